/*
 * Sequential reader of parsed running-configuration command values. The public constructor starts
 * a reader thread on a pipe, sends show running-config into the pipe and then closes it. read
 * walks the queue from the head, returning null at the end or on timeout.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.xms.cliparser.CmdValues;

public class CmdValuesStream {

	CmdValueQueue            _queue;
	CmdValueQueueElem        _elem;

	public CmdValuesStream(ExceptionReceiverIf exr, CliContext cc) throws Exception {
		_queue = new CmdValueQueue();
		_elem = _queue._head;
		Pipe pipe = new Pipe();
		Thread srrth = new ShowRunReaderThread(exr, pipe._in, cc.getCliParserInfo(), _queue);
		srrth.setName("CmdValuesStream.ShowRunReaderThread");
		srrth.start();
		try {
			cc.getCmdSvc().send("show running-config", pipe._out);
		} finally {
			pipe._out.close(); // force eof here
		}
	}

	CmdValuesStream(CmdValueQueue queue) {
		_queue = queue;
		_elem = _queue._head;
	}

	public CmdValues read() {
		_elem = _queue.getNext(_elem);
		return _elem == null ? null : _elem._cv;
	}

}
