/*
 * Routes Intent requests to the Login and Pay hooks that subclasses implement, and loads a product
 * table from a binary asset. dispatchInvokeActivity reads an integer function code from the Intent
 * and calls the matching hook on the caller's thread. Init fills the shared goods map, which
 * subclasses can then read. The other two methods are fixed to return false.
 */
package com.altavio.baselib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.altavio.baselib.io.LSProtocolConfigs;
import com.altavio.baselib.io.LSProtocolKeys;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public abstract class LSDispatch implements LSStandard{
	/**
	 * Outer key is the first value of each record read by Init; the inner map holds all of that
	 * record's key/value pairs.
	 */
	protected final HashMap<String, HashMap<String, String>> goods = new HashMap<String, HashMap<String, String>>(); 
	
	
	public abstract void Login(Context ctx, Intent intent, Handler handler);
	
	public abstract void Pay(Context ctx, Intent intent, Handler handler);
	
	public abstract void Exit(Context ctx, Intent intent, Handler handler);
	
	
	public final boolean dispatchInvokeActivity(Context ctx, Intent intent,
			Handler handler) {
		// A missing extra yields 0, which matches no case, so no hook runs.
		int functionCode = intent.getIntExtra(LSProtocolKeys.LS_FUNCTION_CODE,
				LSProtocolConfigs.LS_FUNCTION_CODE_UNKOWN);
		switch (functionCode) {
		case LSProtocolConfigs.LS_FUNCTION_CODE_LOGIN:
			Login(ctx, intent, handler);
			break;
		case LSProtocolConfigs.LS_FUNCTION_CODE_PAY:
			Pay(ctx, intent, handler);
			break;
		default:
			break;
		}
		// The result is false whatever code was dispatched.
		return false;
	}

	public final boolean dispatchExecute(Context ctx, Intent intent,
			Handler handler) {
		return false;
	}

	/**
	 * Asset layout is two big-endian ints (record count, pairs per record) followed by
	 * modified-UTF strings alternating key, value. An IOException is only printed: records read
	 * before it stay in goods, and true is still returned.
	 */
	public final boolean Init(Activity ctx, Intent intent, Handler handler) {
		try (InputStream is = ctx.getAssets().open("goodInfo.data");
				DataInputStream dis = new DataInputStream(is)) {
			
			// For example, counts 2 and 3 mean 12 readUTF calls, 6 per record.
			int recordCount = dis.readInt();
			int pairCount = dis.readInt();
			
			for(int i = 0; i < recordCount; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				
				String goodkey = "";
				
				// each record holds pairCount key/value pairs; the first value keys the record
				for(int j = 0; j < pairCount; j++) {
					String key = dis.readUTF();
					String value = dis.readUTF();
					
					if(j == 0) {
						goodkey = value;
					}
					map.put(key, value);
				}
				// Records whose first value repeats replace the earlier one; if pairCount is 0 the key
				// is the empty string.
				goods.put(goodkey, map);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	
	}

}
