/*
 * Deliverer that forwards both calls to the device context's CLI context, looked up again on each
 * call.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.util.ProgressIf;

class CmdSvcDeliverer implements Deliverer {

	DeviceContext _dc;

	CmdSvcDeliverer(DeviceContext dc) {
		_dc = dc;
	}

	public int lengthOfDelivery() throws Exception {
		return _dc.getCliContext().lengthOfDelivery();
	}

	public void deliver(ProgressIf progress) throws Exception {
		_dc.getCliContext().deliver(progress);
	}

}
