/*
 * Plain mutable bean for one purchase. Nothing is checked, so unset strings stay null and unset
 * numbers zero.
 */
package com.obnetia.framework.bean;

/**
 * What the game buys: the product, its price, the role that pays, and the server's order id.
 */
public class DcPayParam {

	/**
	 * No check here: PayTest gives a null product id and expects the refusal to come back from the
	 * server as result 11.
	 */
	private String productId;
	private String productName;
	private String productDesc;
	/**
	 * A float, so a price such as 6.5 is kept as given; PayTest sees it reach the channel as
	 * amount=6.5.
	 */
	private float price;
	private String orderID;
	private String extension;
	private String roleId;
	private String roleName;
	private int roleLevel;
	/**
	 * A long, unlike DcRoleParam's role create time, which is kept as a string.
	 */
	private long createTime;
	private String serverId;
	private String serverName;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
