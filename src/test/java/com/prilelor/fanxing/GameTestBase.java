package com.prilelor.fanxing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.jyslh5.web.jyslsdkactivityweb;
import com.obnetia.server.SdkServer;

import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Runs the app under Robolectric against the SDK server stand-in, and reads what it logs. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	@BeforeClass
	public static void startServer() throws Exception {
		SdkServer.start();
	}

	/** Starts the game and waits for its login, so that no request of it is left in flight. */
	static ActivityController<jyslsdkactivityweb> startGame() throws InterruptedException {
		// setup runs create, start and resume.
		ActivityController<jyslsdkactivityweb> game = Robolectric.buildActivity(jyslsdkactivityweb.class).setup();
		// Waiting for result 5 keeps this login's request from spilling into the test.
		awaitResult(5);
		// From here on, each test sees only its own log lines.
		ShadowLog.clear();
		return game;
	}

	/** Runs the UI thread until what is looked for is found, for 10 s at most. */
	static <T> T await(Supplier<T> found) throws InterruptedException {
		// 500 rounds with a 20 ms sleep each make the 10 s, plus the idle time.
		for (int i = 0; i < 500; i++) {
			// Runs posted UI work, such as toasts and callbacks, before each check.
			shadowOf(getMainLooper()).idle();
			T value = found.get();
			if (value != null)
				return value;
			Thread.sleep(20);
		}
		fail("not found in time");
		// fail throws, so this return is never reached.
		return null;
	}

	/** Waits for a log line of the tag that starts with the prefix. */
	static String awaitLog(String tag, String prefix) throws InterruptedException {
		return await(() -> {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
				if (item.msg.startsWith(prefix))
					return item.msg;
			return null;
		});
	}

	/** Waits for a result code that the game received, and returns the line with its data. */
	static String awaitResult(int code) throws InterruptedException {
		// The trailing space keeps 1 from matching 11 or 13.
		return awaitLog("jyslsdkactivityweb", "onResult " + code + " ");
	}
}
