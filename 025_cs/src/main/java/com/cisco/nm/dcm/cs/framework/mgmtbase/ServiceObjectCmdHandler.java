package com.cisco.nm.dcm.cs.framework.mgmtbase;

import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;

/**
 * Service object command handler interface, service object 
 * commands are developed in this format, and are generic,
 * reusable for all service objects.
 *
 */
public interface ServiceObjectCmdHandler {

	/**
	 * interface to process a service object 
	 * management command
	 * @param req - the management request
	 * @return the management response
	 * @throws MgmtException
	 */
	public MgmtCommandEvent.Response processMgmtReq(MgmtCommandEvent.Request req) throws MgmtException;

}
