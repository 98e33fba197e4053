/*
 * One call hands a filled DcPayParam to the plug-in to start a payment.
 */
package com.obnetia.framework.plugin;

import com.obnetia.framework.bean.DcPayParam;

public interface IPayPlugin {

	void pay(DcPayParam payParam);
}
