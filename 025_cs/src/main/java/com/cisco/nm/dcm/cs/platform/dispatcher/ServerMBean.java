package com.cisco.nm.dcm.cs.platform.dispatcher;

import com.cisco.nm.dcm.cs.platform.service.Service2;

import java.util.List;

/**
 * Management view of the Server that is also a Dispatcher, so clients can send events to it
 * remotely.
 */
public interface ServerMBean extends Service2, Dispatcher {
	long getRxCnt(); // ATTR: number of messages posted.

	long getTxCnt();  // ATTR: number of messages dispatched.

	long getDropCnt(); // ATTR: number of messages dropped.

	void resetCounts(); // OP: reset all counters.

	/**
	 * Counts events waiting in the server buffer for a retry.
	 */
	long getBufSize();  // ATTR: number of messages in queue, not sent.

	void flushBuffer(); // OP: flush buffer

	void clearBuffer(); // OP: clear buffer w/o dispatch

	Server.Status getStatus();

	List<String> showBuffer(); // OP: show events in buffer
}
