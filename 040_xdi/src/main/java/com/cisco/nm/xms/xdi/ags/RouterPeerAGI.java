package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeerAG;

/**
 * Base class for RouterPeer Aspect Group Interpreters.
 * Derived classes should override the g$eval(RouterPeerAG) method.
 **/
public abstract class RouterPeerAGI extends AGI
{
	/**
	 * Narrows the device to its routerpeer group; subclasses must accept a null group.
	 */
	public void g$eval(DevRepr d) throws Exception
	{
		g$eval(d.routerpeer);
	}
	public abstract void g$eval(RouterPeerAG routerpeer) throws Exception;
}
