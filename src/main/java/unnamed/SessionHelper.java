/*
 * Holds no state or behaviour; its @Inject constructor only lets Dagger create instances.
 */
package unnamed;

import javax.inject.Inject;

/**
 * The logged-in session, for screens that are handed one; the session itself lives in AppContextHolder.
 */
public class SessionHelper {

    @Inject
    public SessionHelper() {
    }
}
