/*
 * Integer function codes that callers store in the Intent under LSProtocolKeys.LS_FUNCTION_CODE,
 * plus two status values.
 */
package com.altavio.baselib.io;

public class LSProtocolConfigs {
	
	/**
	 * LSDispatch falls back to this when the Intent has no function code.
	 */
	public static final int LS_FUNCTION_CODE_UNKOWN = 0;
	
	public static final int LS_FUNCTION_CODE_INIT = 1000;
	
	public static final int LS_FUNCTION_CODE_LOGIN = 1001;

	public static final int LS_FUNCTION_CODE_PAY = 2002;

	
	public static final int LS_FUNCTION_STATUS_OK = 0;
	
	public static final int LS_FUNCTION_STATUS_ERROR = 1;
	
}
