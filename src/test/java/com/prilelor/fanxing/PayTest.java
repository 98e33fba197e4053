/*
 * Drives ProxyPayPlugin and ProxyUserPlugin on a started game and reads what they hand to the
 * channel from the log tagged quicksdk. The pay tests cover paying with no login, an order placed
 * and then answered by the channel three ways, and an order the server refuses. The other tests
 * check role reports and the back-key prompt.
 */
package com.prilelor.fanxing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.jyslh5.web.jyslsdkactivityweb;
import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.bean.DcPayParam;
import com.obnetia.framework.bean.DcRoleParam;
import com.prilelor.fanxing.plugin.ProxyPayPlugin;
import com.prilelor.fanxing.plugin.ProxyUserPlugin;
import com.quicksdk.Payment;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class PayTest extends GameTestBase {

	/**
	 * Sets only the product, a price of 6.5 and the role; the other fields stay null or zero.
	 */
	private static DcPayParam order(String productId) {
		DcPayParam param = new DcPayParam();
		param.setProductId(productId);
		param.setPrice(6.5f);
		param.setRoleId("r1");
		return param;
	}

	@Test
	public void payBeforeLoginLogsInAndPlacesNoOrder() throws Exception {
		startGame();
		// Clearing the uid makes pay see no logged-in user, so it must start a login instead of an
		// order.
		PrileLorConfig.sUid = null;
		new ProxyPayPlugin().pay(order("p1"));
		awaitLog("quicksdk", "login ");
		awaitResult(5);
		// Every request logged so far is checked for the order path, so no order went out before
		// or after the login.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DcHttp"))
			assertFalse(item.msg.contains("sdk/order"));
	}

	@Test
	public void payPlacesTheOrderThenTheChannelAnswers() throws Exception {
		startGame();
		ProxyPayPlugin plugin = new ProxyPayPlugin();
		plugin.pay(order("p1"));
		String sent = awaitLog("quicksdk", "pay ");
		// The regex requires amount=6.5 and a cpOrderID of O followed by 32 word characters.
		assertTrue(sent, sent.matches("pay \\{amount=6.5, count=70, cpOrderID=O\\w{32}, .*"));
		// With no answer set, the channel payment ends as result 11; PAID gives 9 and CANCELLED
		// gives 13, each set just before its own pay call.
		awaitResult(11);
		Payment.getInstance().setNextAnswer(Payment.PAID);
		plugin.pay(order("p1"));
		awaitResult(9);
		Payment.getInstance().setNextAnswer(Payment.CANCELLED);
		plugin.pay(order("p1"));
		awaitResult(13);
	}

	@Test
	public void refusedOrderGivesElevenWithoutChannelPayment() throws Exception {
		startGame();
		// A null product id gets the order refused by the server, so the game sees 11 and the
		// channel gets no pay call.
		new ProxyPayPlugin().pay(order(null));
		assertTrue(awaitResult(11).contains("获取订单号失败"));
		assertTrue(ShadowLog.getLogsForTag("quicksdk").isEmpty());
	}

	private static DcRoleParam role(String roleId, String power) {
		DcRoleParam role = new DcRoleParam();
		role.setRoleId(roleId);
		role.setRoleLevel(12);
		role.setRolePower(power);
		return role;
	}

	@Test
	public void roleReportsReachTheChannel() throws Exception {
		startGame();
		PrileLorConfig.onCreateRoleInfo = role("c", "");
		PrileLorConfig.onEnterRoleInfo = role("e", "900");
		PrileLorConfig.onLevelUpRoleInfo = role("l", null);
		ProxyUserPlugin user = new ProxyUserPlugin();
		user.createRole();
		// The report-level flag is set to 0 before the enter and level-up reports; under that
		// value all three reports are expected below.
		PrileLorConfig.IS_REPORT_LEVEL = 0;
		user.enterGame();
		user.roleUpLevel();
		List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("quicksdk");
		// Reports are read in the order made. The create report carries true and turns an empty
		// power into 1, the enter report keeps 900, and the level-up report turns a null power
		// into 1.
		assertTrue(reports.get(0).msg.matches("setGameRoleInfo true .*gameRoleID=c, .*gameRolePower=1, gameUserLevel=12,.*"));
		assertTrue(reports.get(1).msg.matches("setGameRoleInfo false .*gameRoleID=e, .*gameRolePower=900, partyId.*"));
		assertTrue(reports.get(2).msg.matches("setGameRoleInfo false .*gameRoleID=l, .*gameRolePower=1, partyId.*"));
	}

	@Test
	public void backAsksBeforeExiting() throws Exception {
		jyslsdkactivityweb game = startGame().get();
		game.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(dialog).getTitle());
		// The negative button closes the prompt without finishing the game.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}
}
