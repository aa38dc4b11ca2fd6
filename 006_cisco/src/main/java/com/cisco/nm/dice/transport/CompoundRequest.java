/*
 * Request made of child requests that run one at a time in list order, each waited for before the
 * next starts; after the last one the compound itself is marked completed. Children sit in a
 * vector that fixes the order and, when keyed, also in a map that lets preferChildRequest move a
 * pending child to the front. Progress tracking is handed on to the children. length sums the
 * children's lengths only when progress is shown.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CompoundRequest extends Request {

	private Hashtable _requestMap = new Hashtable();
	private Vector    _requestVec = new Vector();

	public CompoundRequest(ExceptionReceiverIf exr, String key, int prio) {
		super(exr, key, prio);
	}

	public CompoundRequest(ExceptionReceiverIf exr, int prio) {
		super(exr, "compound request", prio);
	}

	public CompoundRequest add(Request rq) {
		// With duplicate keys the map keeps the latest request, while the vector keeps both.
		if (rq._key != null)
			_requestMap.put(rq._key, rq);
		_requestVec.addElement(rq);
		// If progress is already attached, the new child joins it and the total grows by the
		// child's length.
		if (_requProgress != null) {
			rq.setRequProgress(_requProgress);
			_requProgress.requestsAdded(rq.length());
		}
		return this;
	}

	void execute(DeviceContext dc) throws Exception {
		while (true) {
			Request rq = getNextRequest();
			if (rq == null) {
				break;
			}
			if (Env.traceRequestQueue || Env.traceRequestSending)
				Log.println("executing  " + rq);
			rq.execute(dc);
			rq.waitForCompletion();
		}
		setCompleted();
	}

	void setRequProgress(RequestProgress rp) {
		Enumeration e = _requestVec.elements();
		while (e.hasMoreElements()) {
			Request rq = (Request) e.nextElement();
			rq.setRequProgress(rp);
		}
	}

	int length() {
		int n = 0;
		if (_showProgress) {
			Enumeration e = _requestVec.elements();
			while (e.hasMoreElements()) {
				Request rq = (Request) e.nextElement();
				n += rq.length();
			}
		}
		return n;
	}

	private synchronized Request getNextRequest() {
		if (_requestVec.size() < 1)
			return null;
		Request rq = (Request) _requestVec.elementAt(0);
		_requestVec.removeElementAt(0);
		// Once its key is removed here, a child already taken for execution can no longer be
		// preferred.
		if (rq._key != null)
			_requestMap.remove(rq._key);
		return rq;
	}

	public synchronized void preferChildRequest(String key) {
		Object o = _requestMap.get(key);
		if (o == null) {
			if (Env.traceRequestQueue)
				Log.println("no such child request " + Str.quoted(key));
		} else {
			if (Env.traceRequestQueue)
				Log.println("prefering child request " + Str.quoted(key));
			_requestVec.removeElement(o);
			_requestVec.insertElementAt(o, 0);
		}
	}

}
