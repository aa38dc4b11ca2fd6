/*
 * Gives a title, UI keys and a GroupBD UI, with or without a device context.
 */
package com.cisco.nm.xms.xdi.ags.template;

import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.xms.xdi.DeviceContext;

public abstract interface TemplateUIIf {
	public abstract String getTemplateTitle();
	public abstract String[] getUIKeys();
	public abstract GroupBD getUI();
	public abstract GroupBD getUI(DeviceContext context);
}
