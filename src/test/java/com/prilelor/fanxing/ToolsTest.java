/*
 * Robolectric tests of the game's helper code. Each test runs against the activity that
 * startGame() yields from GameTestBase. The tests cover reading a copied account off the clipboard
 * into a login dialog, downloading an APK from a local HTTP server while recording the handler's
 * message codes, and the view tree that WebPayView builds.
 */
package com.prilelor.fanxing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnetia.framework.PrileLorConfig;
import com.obnetia.framework.recharge.WebPayView;
import com.prilelor.gameapi.util.CopyLoginUtils;
import com.quicksdk.download.ApkDownloader;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ToolsTest extends GameTestBase {

	private Activity game;

	@Before
	public void start() throws InterruptedException {
		// @Before runs ahead of every test, so no test sees the activity or dialogs left by
		// another.
		game = startGame().get();
	}

	@Test
	public void copiedAccountFillsTheLoginDialog() {
		ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
		// The assertions below expect "tester01" and "pw123456" to be pulled out of this text.
		// IsCopyLogin answers false when it finds an account here, yet it still shows a dialog.
		clipboard.setPrimaryClip(ClipData.newPlainText("", "您的账号为tester01，密码为pw123456"));
		assertFalse(CopyLoginUtils.IsCopyLogin(game));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The fields sit in the first child of the dialog's content root, with the account at
		// index 0 and the password at index 1. Reordering the dialog's views breaks these lookups.
		ViewGroup fields = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("tester01", ((EditText) fields.getChildAt(0)).getText().toString());
		assertEquals("pw123456", ((EditText) fields.getChildAt(1)).getText().toString());
	}

	@Test
	public void withoutACopiedAccountTheLoginDialogShows() {
		// The flag is static, shared state, so the test puts it back to false before it ends. With
		// no account on the clipboard, IsCopyLogin answers true for both flag values.
		PrileLorConfig.JYSL_SLIMTOR_LIMIT_REG_FLAG = true;
		assertTrue(CopyLoginUtils.IsCopyLogin(game));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.dismiss();
		PrileLorConfig.JYSL_SLIMTOR_LIMIT_REG_FLAG = false;
		assertTrue(CopyLoginUtils.IsCopyLogin(game));
		// This checks the Dialog reference taken before dismiss(), so the second call must show
		// that same dialog object again.
		assertTrue(dialog.isShowing());
	}

	@Test
	public void apkDownloadSavesTheFileOrStops() throws Exception {
		// The fixed seed 1 gives the same 300000 bytes on every run.
		byte[] apk = new byte[300000];
		new Random(1).nextBytes(apk);
		// Port 0 lets the system pick a free port, which is read back to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, apk.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(apk);
			}
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
		List<Integer> messages = new ArrayList<Integer>();
		// Each message's what code is appended in arrival order.
		Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));

		ApkDownloader downloader = new ApkDownloader(game, handler);
		downloader.download(url, "game.apk");
		// The lambda yields true once code 5 is in the list and null before then. By that point,
		// codes 2 and 3 must be the first two recorded.
		await(() -> messages.contains(5) ? true : null);
		assertEquals(Arrays.asList(2, 3), messages.subList(0, 2));
		// The file saved under prepareSaveDir() must match the served bytes exactly.
		File saveDir = new File(downloader.prepareSaveDir());
		assertArrayEquals(apk, Files.readAllBytes(new File(saveDir, "game.apk").toPath()));

		downloader = new ApkDownloader(game, handler);
		downloader.download(url, "other.apk");
		// The download is cancelled as soon as it starts. After code 6 arrives, the save directory
		// may hold only game.apk, so no other.apk file may be left behind.
		downloader.cancel();
		await(() -> messages.contains(6) ? true : null);
		assertArrayEquals(new String[] {"game.apk"}, saveDir.list());

		// The name "../x" points outside the save directory. Here the test only waits for code 4
		// and does not inspect the file system.
		new ApkDownloader(game, handler).download(url, "../x");
		await(() -> messages.contains(4) ? true : null);
		server.stop(0);
	}

	@Test
	public void webPayViewHoldsOneCentredWhitePanel() {
		WebPayView view = new WebPayView(game);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);
		assertEquals(1, view.getChildCount());
		LinearLayout panel = (LinearLayout) view.getChildAt(0);
		assertEquals(LinearLayout.HORIZONTAL, panel.getOrientation());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) panel.getLayoutParams();
		// getRules() is indexed by the verb, and TRUE here means the panel is centred in the view.
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
		ShapeDrawable background = (ShapeDrawable) panel.getBackground();
		assertEquals(Color.WHITE, background.getPaint().getColor());
		assertTrue(background.getShape() instanceof RoundRectShape);
		// At density 2.75, 1 dp is 2.75 px. The expected 2 shows that dpToPx drops the fraction
		// instead of rounding to 3.
		game.getResources().getDisplayMetrics().density = 2.75f;
		assertEquals(2, WebPayView.dpToPx(game, 1));
	}
}
