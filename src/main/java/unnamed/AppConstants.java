/*
 * String codes grouped by topic into nested classes; each value is a fixed string that is sent or
 * compared exactly as written.
 */
package unnamed;

/**
 * Fixed values the app sends to the back end or compares with its answers.
 */
public class AppConstants {

    /** The {@code credit_name} of an authorisation query: 0 中智诚, 1 中诚信, 2 考拉, 3 中智诚+中诚信, 4 全部. */
    public static class Agency {
        /**
         * The code that queries the default agency selection; other codes from the list above
         * select fewer agencies.
         */
        public static final String DEFAULT_AGENCY = "4";
    }

    /** The agencies' {@code mechanism} names. */
    public static class Mechanism {
        public static final String KAOLA = "kaola";
        public static final String ZHONGZHICHENG = "zhongzhicheng";
        public static final String ZHONGCHENGXIN = "zhongchengxin";
        public static final String QIANHAIZX = "qianhaizx";
        public static final String TIANYI = "tianyi";
        public static final String HUADAO = "huadao";
    }
}
