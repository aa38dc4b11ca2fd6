package com.cisco.nm.dice.transport;

import com.cisco.nm.util.ProgressIf;

/**
 * lengthOfDelivery gives the units passed to progress.init before deliver is called.
 */
public interface Deliverer {

	public int lengthOfDelivery() throws Exception;

	public void deliver(ProgressIf progress) throws Exception;

}
