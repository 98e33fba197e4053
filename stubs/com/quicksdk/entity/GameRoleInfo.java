package com.quicksdk.entity;

import java.util.TreeMap;

/** Stand-in for the QuickSDK channel SDK (sign-in and billing, not rebuilt):  the role report, kept as a map so that it logs whole. */
public class GameRoleInfo extends TreeMap<String, String> {
	public void setServerID(String v) { put("serverID", v); }
	public void setServerName(String v) { put("serverName", v); }
	public void setGameRoleName(String v) { put("gameRoleName", v); }
	public void setGameRoleID(String v) { put("gameRoleID", v); }
	public void setRoleCreateTime(String v) { put("roleCreateTime", v); }
	public void setGameUserLevel(String v) { put("gameUserLevel", v); }
	public void setVipLevel(String v) { put("vipLevel", v); }
	public void setGameBalance(String v) { put("gameBalance", v); }
	public void setPartyName(String v) { put("partyName", v); }
	public void setPartyId(String v) { put("partyId", v); }
	public void setGameRoleGender(String v) { put("gameRoleGender", v); }
	public void setGameRolePower(String v) { put("gameRolePower", v); }
	public void setPartyRoleId(String v) { put("partyRoleId", v); }
	public void setPartyRoleName(String v) { put("partyRoleName", v); }
	public void setProfessionId(String v) { put("professionId", v); }
	public void setProfession(String v) { put("profession", v); }
	public void setFriendlist(String v) { put("friendlist", v); }
}
