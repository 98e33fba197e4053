/*
 * Loads platform_config.properties once, on the first getInstance, so JyslSDK.init must have run
 * by then. If the asset cannot be read, the error is logged and every lookup returns its default.
 */
package com.obnetia.framework.util;

import com.obnetia.openapi.JyslSDK;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * The config asset, read once through the game's activity.
 */
public class PlatformConfig {

	private static final String CONFIG_ASSET = "platform_config.properties";
	private static PlatformConfig INSTANCE;
	private final Properties data = new Properties();

	/**
	 * Synchronized, so the UI thread and a DcHttp thread cannot both load the file.
	 */
	public static synchronized PlatformConfig getInstance() {
		if (INSTANCE == null)
			INSTANCE = new PlatformConfig();
		return INSTANCE;
	}

	private PlatformConfig() {
		try (Reader in = new InputStreamReader(JyslSDK.getInstance().getActivity().getAssets().open(CONFIG_ASSET), "UTF-8")) {
			data.load(in);
		} catch (IOException e) {
			DcLogUtil.e("PlatformConfig", "cannot read " + CONFIG_ASSET + ": " + e);
		}
	}

	public String getData(String key, String defaultValue) {
		return data.getProperty(key, defaultValue);
	}
}
