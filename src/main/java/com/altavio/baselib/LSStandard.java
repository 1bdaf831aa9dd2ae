/*
 * Lifecycle contract of init, destroy, invokeActivity and execute, each given a context, a Handler
 * and the request Intent.
 */
package com.altavio.baselib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public interface LSStandard {
	
	public abstract void init(Activity ctx, Handler handler, Intent intent);
	public abstract void destroy(Context ctx, Handler handler, Intent intent);
	/**
	 * The Handler comes before the Intent here, the reverse of LSDispatch's own methods.
	 */
	public abstract void invokeActivity(Context ctx, Handler handler, Intent intent);
	public abstract void execute(Context ctx, Handler handler, Intent intent);
	
}
