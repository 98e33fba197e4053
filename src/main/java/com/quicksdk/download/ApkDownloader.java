/*
 * Downloads a file from a URL into a per-product directory on a background thread and reports
 * progress through the supplied Handler. download starts at most one worker, guarded by the
 * isDownloading flag. The worker streams into a timestamp-named .apk file, publishes
 * whole-megabyte counts for getTotalSizeMb and getDownloadedMb, and renames the file to the
 * requested name at end of stream. cancel sets a flag that the read loop checks after each write,
 * after which the partial file is deleted.
 */
package com.quicksdk.download;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.quicksdk.ex.ExUtils;
import com.quicksdk.utility.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ApkDownloader {
	private static final String LOG_TAG = "BaseLib U";
	/**
	 * Both flags are volatile because the worker thread and the callers of download and cancel
	 * read and write them from different threads.
	 */
	private volatile boolean isDownloading = false, cancelled = false;
	public String fileName = "";
	private Activity activity;
	private Handler handler;
	private String saveDir = "";
	/**
	 * Whole megabytes from integer division, written by the worker and read through the getters.
	 */
	private int totalSizeMb = 0, downloadedMb = 0;

	public ApkDownloader(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		// The target directory is chosen and created once, when the object is constructed.
		this.saveDir = prepareSaveDir();
	}

	private void deleteApk() {
		File f = new File(this.saveDir, this.fileName);
		if (f.exists())
			f.delete();
	}

	public final void cancel() {
		this.cancelled = true;
	}

	/**
	 * Canonicalizing both paths resolves ".." and links, so a name such as "../x.apk" that escapes
	 * saveDir is rejected with an IOException before any network work.
	 */
	private File resolveInSaveDir(String name) throws IOException {
		File base = new File(this.saveDir).getCanonicalFile();
		File target = new File(base, name).getCanonicalFile();
		if (!target.getPath().startsWith(base.getPath() + File.separator))
			throw new IOException("Invalid file name: " + name);
		return target;
	}

	public final void download(final String url, final String name) {
		// A call made while a download is still running is ignored and sends no message.
		if (!this.isDownloading) {
			this.isDownloading = true;
			// Clears any cancel request left over from an earlier download.
			this.cancelled = false;
			Thread downloadThread = new Thread() {
				@Override
				public final void run() {
					HttpURLConnection conn = null;
					InputStream in = null;
					FileOutputStream fos = null;
					try {
						File newName = resolveInSaveDir(name);

						URL u = new URL(url);
						conn = ((HttpURLConnection) u.openConnection());

						// Requesting identity encoding keeps the body uncompressed, so the
						// reported content length refers to the bytes actually read.
						conn.setRequestProperty("Accept-Encoding", "identity");
						conn.connect();

						int length = conn.getContentLength();

						// Integer division floors to whole megabytes: 5,242,880 bytes gives 5,
						// while anything under 1,048,576 bytes, or an unknown length of -1, gives
						// 0.
						totalSizeMb = length / 1024 / 1024;
						handler.sendMessage(handler.obtainMessage(2));

						in = conn.getInputStream();

						// Data goes to a timestamp-named file and only takes the requested name
						// once the stream ends.
						fileName = System.currentTimeMillis() + ".apk";

						File apkFile = new File(saveDir, fileName);
						fos = new FileOutputStream(apkFile);
						int totalDownloaded = 0, singleRead = 0;
						byte[] buf = new byte[512];
						// read from the input stream and update the progress.
						do {
							singleRead = in.read(buf);
							totalDownloaded += singleRead;
							downloadedMb = totalDownloaded / 1024 / 1024;
							// Message 3 is sent after every read, including the final one that
							// returns -1, before the end-of-stream check.
							handler.sendMessage(handler.obtainMessage(3));
							if (singleRead <= 0) {
								// At end of stream the finished file is moved to the resolved
								// name, and message 5 follows.
								apkFile.renameTo(newName);
								handler.sendEmptyMessage(5);
								break;
							}

							fos.write(buf, 0, singleRead);

						} while (!cancelled);
						// A normal finish leaves the loop through break with cancelled still
						// false, so this branch handles a cancel: it deletes the partial file,
						// clears the flag and sends message 6.
						if (cancelled) {
							File f = new File(saveDir, fileName);
							if (f.exists())
								f.delete();
							cancelled = false;
							handler.sendEmptyMessage(6);
						}
						fos.close();
						in.close();
					} catch (Exception ex) {
						Log.e(LOG_TAG, "beginDownload ex");
						ExUtils.printThrowableInfo(ex);
						// Message 4 carries the exception's message as its object.
						handler.sendMessage(handler.obtainMessage(4, ex.getMessage()));
						try {
							if (fos != null)
								fos.close();
							if (in != null)
								in.close();
						} catch (IOException e) {
						}
						if (conn != null)
							conn.disconnect();
						File f = new File(saveDir, fileName);
						if (f.exists())
							f.delete();
						return;
					} finally {
						Log.d(LOG_TAG, "download finish");
						// Runs on every exit path, including the early return in the catch block,
						// so a new download can start afterwards.
						isDownloading = false;
					}
				}
			};
			downloadThread.start();
		}
	}

	/**
	 * Refreshed by the worker on every read, so polling after message 3 gives the latest count.
	 */
	public final int getDownloadedMb() {
		return this.downloadedMb;
	}

	public final int getTotalSizeMb() {
		return this.totalSizeMb;
	}

	/**
	 * Uses external storage when it is mounted and the activity's cache directory otherwise, both
	 * under gameApk and the product code; mkdirs creates any missing parents.
	 */
	public final String prepareSaveDir() {
		String saveDirPath = "/gameApk/" + AppConfig.getInstance().getProductCode();
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
			saveDirPath = Environment.getExternalStorageDirectory() + saveDirPath;
		else
			saveDirPath = this.activity.getCacheDir() + saveDirPath;
		File saveDir = new File(saveDirPath);
		if (!saveDir.exists())
			saveDir.mkdirs();
		Log.e("quicksdk", "path:" + saveDirPath);
		return saveDirPath;
	}
}
