package com.cisco.nm.dcm.cs.platform.dispatcher;

import java.util.List;

public interface ClientMBean {
	/**
	 * Counts every event handed to dispatch, including ones later dropped.
	 */
	long getRxCnt(); // ATTR: number of messages posted.

	long getTxCnt();  // ATTR: number of messages dispatched.

	long getDropCnt(); // ATTR: number of messages dropped.

	void resetCounts(); // OP: reset all counters.

	long getBufSize();  // ATTR: number of messages in queue, not sent.

	long getBufCapacity();  // ATTR: client queue capacity

	void flushBuffer(); // OP: flush buffer

	void clearBuffer(); // OP: clear buffer w/o dispatch

	List<String> showBuffer(); // OP: show events in buffer
}
