/*
 * Singly linked queue with an empty head node. One side fills it through app and eof, while each
 * reader keeps its own position and fetches with getNext.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;

class CmdValueQueue {

	boolean _isFullyPopulated;
	CmdValueQueueElem _head = new CmdValueQueueElem();
	CmdValueQueueElem _tail = _head;

	synchronized void app(CmdValues cv) {
		CmdValueQueueElem e = new CmdValueQueueElem();
		e._cv = cv;
		_tail._next = e;
		_tail = e;
		notifyAll();
	}

	synchronized void eof() {
		_isFullyPopulated = true;
		notifyAll();
	}

	synchronized CmdValueQueueElem getNext(CmdValueQueueElem e) {
		while (e._next == null) {
			if (_isFullyPopulated)
				return null;
			// else wait up to three minutes for the next element
			try {
				// Any wake-up that brings no new element, including a timeout, ends the read with
				// null.
				wait(180000);
				if (e._next == null)
					return null;
			} catch (Exception ex) {
				Log.printStackTrace(ex);
			}
		}
		return e._next;
	}

}
