/*
 * Copies five config values into PrileLorConfig's static fields, so JyslSDK.init must have run
 * first: PlatformConfig reads its asset through that activity.
 */
package com.obnetia.framework;

import com.obnetia.framework.util.PlatformConfig;

/**
 * Loads the SDK's IDs and flags from the config asset.
 */
public class DcInit {

	private static final DcInit INSTANCE = new DcInit();

	public static DcInit getInstance() {
		return INSTANCE;
	}

	public void beginInit() {
		PlatformConfig config = PlatformConfig.getInstance();
		PrileLorConfig.JYSL_GAMEID = config.getData("JYSL_GAMEID", "");
		PrileLorConfig.JYSL_PARTNERID = config.getData("JYSL_PARTNERID", "");
		PrileLorConfig.JYSL_CHANNEL_ID = config.getData("JYSL_CHANNEL_ID", "");
		// A missing key gives 0, but a non-numeric value throws NumberFormatException out of
		// beginInit, leaving the next flag unset.
		PrileLorConfig.IS_REPORT_LEVEL = Integer.parseInt(config.getData("IS_REPORT_LEVEL", "0"));
		PrileLorConfig.JYSL_SLIMTOR_LIMIT_REG_FLAG = Boolean.parseBoolean(config.getData("JYSL_SLIMTOR_LIMIT_REG_FLAG", "false"));
	}
}
