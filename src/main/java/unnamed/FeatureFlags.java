/*
 * Fixed switches for the card views; both methods always return true, so the code that checks them
 * always takes the enabled branch.
 */
package unnamed;

/**
 * Switches of the card views: this version shows the cards' titles and pictures in the discovery
 * rows (new UI) and on the banner pages (card detail).
 */
public class FeatureFlags {

    public static boolean isNewUi() {
        return true;
    }

    public static boolean isCardDetailEnabled() {
        return true;
    }
}
