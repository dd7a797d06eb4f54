package lecho.lib.hellocharts;

public final class R {

	public static final class drawable {
		/**
		 * 北
		 */
		public static final int bei = 0x7f02001f;
		/**
		 * 东
		 */
		public static final int dong = 0x7f020066;
		/**
		 * 东北
		 */
		public static final int dongbei = 0x7f020067;
		/**
		 * 东南
		 */
		public static final int dongnan = 0x7f020068;
		/**
		 * 南
		 */
		public static final int nan = 0x7f020109;
		/**
		 * 西
		 */
		public static final int xi = 0x7f0201fe;
		/**
		 * 西北
		 */
		public static final int xibei = 0x7f020200;
		/**
		 * 西南
		 */
		public static final int xinan = 0x7f020201;
	}
}
