/*
 * Checks the account flow against the SDK server started by GameTestBase. Each test begins with a
 * fresh game that has already logged in. It then drives the channel's login, logout or
 * switch-account notifier and waits for the result codes the game receives.
 */
package com.prilelor.fanxing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obnetia.framework.PrileLorConfig;
import com.prilelor.fanxing.plugin.ProxyUserPlugin;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends GameTestBase {

	@Before
	public void startAndLogIn() throws Exception {
		// Clears the session first, so any values seen afterwards must come from this start's
		// login.
		PrileLorConfig.sUid = PrileLorConfig.sToken = null;
		startGame();
	}

	private static UserInfo channelUser(String uid, String token) {
		UserInfo user = new UserInfo();
		user.setUID(uid);
		user.setToken(token);
		return user;
	}

	@Test
	public void loginSetsTheSession() throws Exception {
		assertEquals("uqk_10001", PrileLorConfig.sUid);
		assertEquals(36, PrileLorConfig.sToken.length());
	}

	@Test
	public void refusedLoginShowsTheMessageAndLogsInAgain() throws Exception {
		// An empty token makes the server refuse the login; the game is expected to show a toast
		// and then log in again as the first user.
		QuickSDK.getInstance().getLoginNotifier().onSuccess(channelUser("qk_8", ""));
		assertEquals("登录验证失败", await(ShadowToast::getTextOfLatestToast));
		assertTrue(awaitResult(5).contains("uqk_10001"));
	}

	@Test
	public void logoutGivesSevenAndLogsInAgain() throws Exception {
		new ProxyUserPlugin().logout();
		awaitResult(7);
		awaitResult(5);
	}

	@Test
	public void switchAccountChecksTheNewUserAfterADelay() throws Exception {
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(channelUser("qk_9", "t9"));
		awaitResult(7);
		// Together with the 1 ms step below, this pins the check to a 1500 ms delay: nothing is
		// sent by 1499 ms, and the new user's result arrives after 1500.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1499));
		assertTrue(ShadowLog.getLogsForTag("DcHttp").isEmpty());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(awaitResult(5).contains("uqk_9"));
	}
}
