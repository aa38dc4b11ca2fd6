package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.template.TemplateAG;

/**
 * Base class for Template Aspect Group Interpreters.
 * Derived classes should override the g$eval(TemplateAG) method.
 **/
public abstract class TemplateAGI extends AGI
{
	/**
	 * Forwards only the template group; subclasses must accept a null group.
	 */
	public void g$eval(DevRepr d) throws Exception
	{
		g$eval(d.template);
	}
	public abstract void g$eval(TemplateAG template) throws Exception;
}
