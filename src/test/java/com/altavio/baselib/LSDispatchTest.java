/*
 * Checks LSDispatch through a subclass that records calls. The routing test feeds intents carrying
 * a "node" extra to dispatchInvokeActivity and compares what was recorded. The init test reads the
 * goods map that Init fills. The activity, handler and recorder are fields that both routing
 * checks and the final execute call share, so assertRoutes clears the record before each case.
 */
package com.altavio.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LSDispatchTest {

	/**
	 * Login and Pay append their name and their three arguments in order, so a routed call shows
	 * up as four entries, while the other hooks do nothing.
	 */
	static class Recorder extends LSDispatch {
		final List<Object> calls = new ArrayList<Object>();
		public void Login(Context ctx, Intent intent, Handler handler) { calls.addAll(Arrays.asList("Login", ctx, intent, handler)); }
		public void Pay(Context ctx, Intent intent, Handler handler) { calls.addAll(Arrays.asList("Pay", ctx, intent, handler)); }
		public void Exit(Context ctx, Intent intent, Handler handler) {}
		public void init(Activity ctx, Handler handler, Intent intent) {}
		public void destroy(Context ctx, Handler handler, Intent intent) {}
		public void invokeActivity(Context ctx, Handler handler, Intent intent) {}
		public void execute(Context ctx, Handler handler, Intent intent) {}
	}

	private final Activity activity = Robolectric.buildActivity(Activity.class).get();
	private final Handler handler = new Handler();
	private final Recorder channel = new Recorder();

	@Test
	public void routesByFunctionCode() {
		// Code 1001 must reach Login and 2002 must reach Pay. An intent with no code, or an
		// unmapped one such as 1000, must reach neither, and dispatchInvokeActivity is expected to
		// return false in every case.
		assertRoutes(new Intent().putExtra("node", 1001), "Login");
		assertRoutes(new Intent().putExtra("node", 2002), "Pay");
		assertRoutes(new Intent(), null);
		assertRoutes(new Intent().putExtra("node", 1000), null);
		assertFalse(channel.dispatchExecute(activity, new Intent(), handler));
	}

	private void assertRoutes(Intent intent, String method) {
		channel.calls.clear();
		assertFalse(channel.dispatchInvokeActivity(activity, intent, handler));
		// An intent that is not routed must leave the record empty.
		assertEquals(method == null ? Arrays.asList()
				: Arrays.asList(method, activity, intent, handler), channel.calls);
	}

	@Test
	public void initLoadsEveryShippedGood() {
		// Init is expected to succeed and to key each good by its goodID, with a record holding
		// only goodID and money.
		assertTrue(channel.Init(activity, new Intent(), handler));
		String[][] shipped = { { "101", "6" }, { "102", "30" }, { "103", "98" } };
		// Equal sizes together with the per-id checks below mean Init added no goods beyond the
		// three listed.
		assertEquals(shipped.length, channel.goods.size());
		for (String[] good : shipped) {
			HashMap<String, String> record = new HashMap<String, String>();
			record.put("goodID", good[0]);
			record.put("money", good[1]);
			assertEquals(record, channel.goods.get(good[0]));
		}
	}
}
