package com.obnetia.framework;

import com.obnetia.framework.bean.DcRoleParam;

/**
 * The SDK's state: the IDs and flags that DcInit loads, the session of the logged-in user, and the
 * role info that the game sets before each role report.
 */
public class PrileLorConfig {

	public static String JYSL_GAMEID, JYSL_PARTNERID, JYSL_CHANNEL_ID;
	public static int IS_REPORT_LEVEL;
	public static boolean JYSL_SLIMTOR_LIMIT_REG_FLAG;

	/**
	 * The session fields stay null until a login sets them. A null sUid counts as logged out.
	 */
	public static String sUid, sAccount, sNewUid, sToken, sUserName;

	/**
	 * The game must set these before createRole, enterGame and roleUpLevel report them.
	 */
	public static DcRoleParam onCreateRoleInfo, onEnterRoleInfo, onLevelUpRoleInfo;

	private static final PrileLorConfig INSTANCE = new PrileLorConfig();
	/**
	 * isInit stays false when the channel init fails.
	 */
	private boolean isInit, isLogin;

	public static PrileLorConfig getInstance() {
		return INSTANCE;
	}

	public boolean isInit() {
		return isInit;
	}

	public void setIsInit(boolean isInit) {
		this.isInit = isInit;
	}

	public void setIsLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}
}
