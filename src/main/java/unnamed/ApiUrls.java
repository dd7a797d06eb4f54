/*
 * Full URLs, built from ServerConfig.API_BASE_URL when the class loads.
 */
package unnamed;

/**
 * Server addresses called outside the Retrofit ApiService (uploads through FinalHttp).
 */
public final class ApiUrls {

    /** Multipart upload of the user's head picture: userid, token and the picture as "data". */
    public static final String UPLOAD_HEAD_IMAGE = ServerConfig.API_BASE_URL + "user/upload_head";

    /**
     * Private, since the class only holds constants.
     */
    private ApiUrls() {
    }
}
