/*
 * Constants for the credit screens' card request: the category code and the sort field it sends.
 */
package unnamed;

/**
 * Fixed values of the credit screens' server queries.
 */
public class CreditConfig {

    /** The card query of the credit score analysis screen: the card it shares. */
    public static class CardQuery {
        public static String categoryCode = "PAGE_LOCATION_SHARE";
        public static String sortField = "show_order";
    }
}
