/*
 * Covers start-up: the splash screen handing over to the game, the game's init and login results,
 * a failed channel init, and the forwarding of lifecycle calls to the channel, checked through the
 * channel's log lines.
 */
package com.prilelor.fanxing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jyslh5.web.jyslsdkactivityweb;
import com.obnetia.framework.PrileLorConfig;
import com.obnetia.server.SdkServer;
import com.quicksdk.QuickSDK;

import java.time.Duration;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends GameTestBase {

	@Test
	public void splashOpensTheGameWhichInitsAndLogsIn() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// One second of UI time is enough for the splash to start the game and finish itself.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(jyslsdkactivityweb.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// Builds the game from the exact intent the splash sent.
		Robolectric.buildActivity(jyslsdkactivityweb.class, next).setup();
		// The log line is "onResult 1 " followed by the data, so cutting off that prefix leaves
		// JSON to parse.
		JSONObject init = new JSONObject(awaitResult(1).substring("onResult 1 ".length()));
		assertEquals("1001", init.getString("game_id"));
		assertEquals("9130", init.getString("partner_id"));
		assertEquals("1", init.getString("channel_id"));
		assertEquals("com.prilelor.fanxing", init.getString("game_pkg"));
		awaitResult(5);
	}

	@Test
	public void channelInitFailureGivesTwoAndReportsTheEvent() throws Exception {
		startGame();
		// Makes the channel report an init failure; the game must then give result 2, leave isInit
		// false and post an event.
		QuickSDK.getInstance().getInitNotifier().onFailed("-1", "refused");
		awaitResult(2);
		assertFalse(PrileLorConfig.getInstance().isInit());
		// Polled, since the event goes out on DcHttp's background thread and reaches the server
		// later.
		Map<String, String> event = await(() -> SdkServer.events.isEmpty() ? null : SdkServer.events.get(0));
		assertEquals("channelSDK_init_reslut", event.get("event_name"));
		assertEquals("fail", event.get("event_value"));
	}

	@Test
	public void lifecycleReachesTheChannel() throws Exception {
		ActivityController<jyslsdkactivityweb> game = Robolectric.buildActivity(jyslsdkactivityweb.class).setup();
		awaitResult(5);
		Intent request = new Intent(Intent.ACTION_VIEW);
		// Request code 7 with RESULT_OK, whose value is -1, is what the later check for
		// "onActivityResult 7 -1" looks for.
		game.get().startActivityForResult(request, 7);
		shadowOf(game.get()).receiveResult(request, Activity.RESULT_OK, null);
		shadowOf(getMainLooper()).idle();
		// Runs the rest of the lifecycle so that each forwarded call leaves its log line before
		// the check.
		game.newIntent(new Intent()).pause().stop().restart().resume().pause().stop().destroy();
		StringBuilder calls = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("quicksdk"))
			calls.append(item.msg).append('\n');
		for (String call : new String[] {"onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
				"onDestroy", "onNewIntent", "onActivityResult 7 -1"})
			assertTrue(call, calls.toString().contains(call));
	}
}
