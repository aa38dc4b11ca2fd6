/*
 * Callback contract that receives one poll's results and may throw DcmEmsException.
 */
package com.cisco.nm.dcm.cs.ems.erl.poller;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

public interface PollResultAdapter {
	
	public void processPollResult( PollResults pResults ) throws DcmEmsException;

}
