package com.quicksdk.entity;

/** Stand-in for the QuickSDK channel SDK (sign-in and billing, not rebuilt):  the channel user. */
public class UserInfo {
	private String uid, token;

	public String getUID() {
		return uid;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
