/*
 * Holds the fixed values the registration flow sends.
 */
package unnamed;

public class RegisterConstants {

    public static class Defaults {
        /** SMS code type of a registration. */
        public static final String type = "register";
    }
}
