/*
 * Works out the back end's base addresses once, when the class loads, and keeps them in constants.
 * Each host goes through server(), so setting the system property sends both API_HOST and WEB_HOST
 * to that one value, and the derived URLs follow. The property must be set before this class is
 * first touched, because later changes never reach the constants.
 */
package unnamed;

/**
 * The one setting for the back end's address: the system property {@code smallcredit.server}
 * (for example {@code http://127.0.0.1:8080}), else the hosts the code names.
 */
public final class ServerConfig {

    public static final String PROPERTY = "smallcredit.server";

    /** Host of the versioned API ({@code /v1/...}). */
    public static final String API_HOST = server("https://garen.credit-app.example");

    /** Host of the older {@code /index.php/...} API and of the uploaded images. */
    public static final String WEB_HOST = server("https://api.credit-app.example");

    /**
     * Derived from API_HOST; with the property set to S, this becomes S + "/v1/".
     */
    public static final String API_BASE_URL = API_HOST + "/v1/";

    /**
     * Derived from WEB_HOST; with the property set to S, this becomes S + "/Uploads/", on the same
     * host as the API.
     */
    public static final String IMAGE_BASE_URL = WEB_HOST + "/Uploads/";

    private ServerConfig() {
    }

    /** The configured server when the setting is given, else {@code host}. */
    public static String server(String host) {
        String configured = System.getProperty(PROPERTY);
        // A missing or empty property falls back to host; any other value is returned unchanged,
        // with no check or trimming.
        return configured == null || configured.isEmpty() ? host : configured;
    }
}
