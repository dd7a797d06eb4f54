/*
 * String values that user-info calls send to the server.
 */
package unnamed;

public class ApiConstants {

    public static class UserInfo {
        /** SMS code type of a password reset. */
        public static final String FINDPWD = "findpwd";
    }
}
