/*
 * String keys for Intent extras passed between callers and LSDispatch; lookups match these strings
 * exactly, so changing one breaks any sender still using the old text.
 */
package com.altavio.baselib.io;

public class LSProtocolKeys {
	/**
	 * LSDispatch.dispatchInvokeActivity reads this extra as an int, so senders must store an int
	 * under it.
	 */
	public static final String LS_FUNCTION_CODE = "node"; //功能号
		
		public static final String LS_FUNCTIONI_ORDER = "order"; //订单号
		
		public static final String LS_FUNCTIONI_STATUS = "status"; //返回的响应状态
		public static final String LS_FUNCTION_GOOD_ID = "goodID"; //商品编号
		
		public static final String LS_FUNCTION_MONEY = "money"; //金额
		public static final String LS_FUNCTION_GOOD_SIZE = "size"; //购买数量
		
		public static final String LS_FUNCTION_GOOD_TOTAL = "total"; //总价
		
		public static final String LS_FUNCTION_STATE = "state"; //状态
		
		public static final String LS_FUNCTION_PAY_UID = "PAY_UID"; //用户的支付统一编号
		/**
		 * Extras under this key and under goodID are separate entries even though both describe a
		 * product number.
		 */
		public static final String LS_FUNCTION_PRODUCTID = "PRODUCTID"; //商品编号
		public static final String LS_FUNCTION_CHANNELID = "CHANNELID"; //渠道编号

}
