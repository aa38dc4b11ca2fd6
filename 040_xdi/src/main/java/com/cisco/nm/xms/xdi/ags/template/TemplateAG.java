/*
 * Holds all templates and stores itself in a DevRepr's template field.
 */
package com.cisco.nm.xms.xdi.ags.template;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class TemplateAG extends AG {
	public TemplateIf[] allTemplates;

	public void g$assignToDevRepr(DevRepr dr) {
		dr.template = this;
	}
}
