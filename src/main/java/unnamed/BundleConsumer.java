/*
 * Lets a page be filled from a Bundle passed to it, instead of only through its own creation
 * arguments.
 */
package unnamed;

import android.os.Bundle;

/**
 * A page that shows what a Bundle hands it (the credit score analysis pages take the analysis and
 * the agency's score this way when another agency is selected).
 */
public interface BundleConsumer {

    void applyBundle(Bundle args);
}
