package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.software.SoftwareAG;

/**
 * Base class for Software Aspect Group Interpreters.
 * Derived classes should override the g$eval(SoftwareAG) method.
 **/
public abstract class SoftwareAGI extends AGI
{
	/**
	 * Forwards only the software group; a null field arrives as null.
	 */
	public void g$eval(DevRepr d) throws Exception
	{
		g$eval(d.software);
	}
	public abstract void g$eval(SoftwareAG software) throws Exception;
}
