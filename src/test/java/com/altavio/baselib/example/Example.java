/*
 * Runs a sample channel end to end. Channel maps the lifecycle hooks onto LSDispatch's Init,
 * dispatchInvokeActivity, dispatchExecute and Exit, and it answers Login, Pay and Exit by posting
 * a status Bundle to the caller's handler. The test initializes the channel first so that Pay can
 * find goods, then sends a login, a valid payment, an unknown payment, an intent with no function
 * code, an execute and a destroy. Replies go to a handler on the main looper, so they print only
 * when the test idles that looper.
 */
package com.altavio.baselib.example;

import static com.altavio.baselib.io.LSProtocolConfigs.*;
import static com.altavio.baselib.io.LSProtocolKeys.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.altavio.baselib.LSDispatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** A channel on LSDispatch, and a game driving it through LSStandard. */
@RunWith(RobolectricTestRunner.class)
public class Example {

	static class Channel extends LSDispatch {
		public void init(Activity ctx, Handler handler, Intent intent) { Init(ctx, intent, handler); }
		public void invokeActivity(Context ctx, Handler handler, Intent intent) { dispatchInvokeActivity(ctx, intent, handler); }
		public void execute(Context ctx, Handler handler, Intent intent) { dispatchExecute(ctx, intent, handler); }
		public void destroy(Context ctx, Handler handler, Intent intent) { Exit(ctx, intent, handler); }
		public void Login(Context ctx, Intent intent, Handler handler) { reply(handler, new Bundle(), true); }
		public void Exit(Context ctx, Intent intent, Handler handler) { reply(handler, new Bundle(), true); }

		/**
		 * An unknown good id yields an error reply holding only a status. A known one echoes the
		 * order and charges price times size, where a missing size counts as 1, so price 30 and
		 * size 2 give 60.
		 */
		public void Pay(Context ctx, Intent intent, Handler handler) {
			HashMap<String, String> good = goods.get(intent.getStringExtra(LS_FUNCTION_GOOD_ID));
			Bundle data = new Bundle();
			if (good != null) {
				data.putString(LS_FUNCTIONI_ORDER, intent.getStringExtra(LS_FUNCTIONI_ORDER));
				data.putInt(LS_FUNCTION_GOOD_TOTAL,
						Integer.parseInt(good.get(LS_FUNCTION_MONEY)) * intent.getIntExtra(LS_FUNCTION_GOOD_SIZE, 1));
			}
			reply(handler, data, good != null);
		}

		/**
		 * Every reply carries a status, whether it succeeded or not. obtainMessage binds the
		 * message to this handler, so sendToTarget queues it there rather than calling
		 * handleMessage directly.
		 */
		static void reply(Handler handler, Bundle data, boolean ok) {
			data.putInt(LS_FUNCTIONI_STATUS, ok ? LS_FUNCTION_STATUS_OK : LS_FUNCTION_STATUS_ERROR);
			Message msg = handler.obtainMessage();
			msg.setData(data);
			msg.sendToTarget();
		}
	}

	private final Activity activity = Robolectric.buildActivity(Activity.class).get();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) { System.out.println("  reply " + msg.getData()); }
	};
	private final Channel channel = new Channel();

	@Test
	public void run() {
		channel.init(activity, handler, new Intent());
		game("login", new Intent().putExtra("node", 1001));
		game("pay 2 of good 102", new Intent().putExtra("node", 2002).putExtra("goodID", "102")
				.putExtra("size", 2).putExtra("order", "A1"));
		// Good 999 is not among the goods loaded by init, so Pay replies with the error status.
		game("pay good 999", new Intent().putExtra("node", 2002).putExtra("goodID", "999"));
		// Without a function code nothing is routed, so this step prints no reply.
		game("no function code", new Intent());
		channel.execute(activity, handler, new Intent());
		System.out.println("destroy");
		channel.destroy(activity, handler, new Intent());
		// Flushes the reply that Exit queued during destroy, which otherwise would never print.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void game(String what, Intent intent) {
		System.out.println(what);
		channel.invokeActivity(activity, handler, intent);
		// Idling after each call makes each reply print under its own heading.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
