package com.cisco.nm.dcm.cs.platform.dispatcher;

import com.cisco.nm.dcm.cs.ems.EmsHelper;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;
import com.cisco.nm.xms.ctm.client.CTMCall;
import com.cisco.nm.xms.ctm.client.CTMClient;
import com.cisco.nm.xms.ctm.client.CTMClientProxy;
import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMServerProperties;
import com.cisco.nm.xms.ctm.server.CTMServer;

import java.util.List;

/**
 * Receiving side of the dispatcher. Events that cannot be delivered are held in a Buffer and
 * retried, oldest first, when the next event arrives.
 */
public class Server implements ServerMBean {
	private static Server server; // singleton instance

	public enum Status {
		RUNNING,
		STOPPED
	}

	public static synchronized Server getInstance() {
		if (server != null) {
			return server;
		}

		server = new Server();
		return server;
	}

	/**
	 * The name under which start() publishes this server and which clients use to find it.
	 */
	public static final String DISPATCHER_SERVER_URL = "DispatcherServer-1.0";

	private EventDispatcherImpl impl;
	/**
	 * Null until create() and again after destroy(); dispatch and the MBean operations need it
	 * set.
	 */
	Buffer buffer;

	private String urn;

	private long rxCnt;
	private long txCnt;
	private long dropCnt;

	private Status status = Status.STOPPED;

	private synchronized void _dispatch(MsgBase event) throws DcmEmsException {
		EmsHelper.deliverEvent(event);
	}

	@Override
	public synchronized void dispatch(MsgBase event) {
		rxCnt++;

		// if we're not supposed to be running, just return (w/o counting it as drop)
		if (status == Status.STOPPED) {
			return;
		}

		MsgBase ev;
		// Buffered events are delivered before the new one, so delivery order matches arrival
		// order.
		while ((ev = buffer.peek()) != null) {
			try {
				_dispatch(ev);
				txCnt++;

				/*
				 * Only the top entry, which was just
				 * delivered, is removed; anything queued
				 * behind it stays in order.
				 */
				buffer.dequeue();
			} catch (DcmEmsException e) {
				/*
				 * stop trying buffer, we can't deliver it
				 */
				buffer.enqueue(event);
				// The new event goes behind the undelivered backlog, keeping order; once the
				// buffer is full, the oldest events are evicted.
				return;
			}
		}

		try {
			_dispatch(event);
			txCnt++;
		} catch (DcmEmsException e) {
			/*
			 * The buffer was emptied, but the new event
			 * still can't be delivered. Count that as a drop
			 * and keep the event buffered for a later attempt.
			 */
			dropCnt++;
			buffer.enqueue(event);
		}

	}

	public String hello(String who) {
		return "hello, "+who;
	}

	@Override
	public long getRxCnt() {
		return rxCnt;
	}

	@Override
	public long getTxCnt() {
		return txCnt;
	}

	@Override
	public long getDropCnt() {
		// Reports buffer evictions only; the local dropCnt field is not what this returns.
		return this.buffer.getDropCnt();
	}

	@Override
	public synchronized void resetCounts() {
		dropCnt = 0;
		txCnt = 0;
		rxCnt = 0;
		buffer.resetDropCnt();
	}

	@Override
	public synchronized long getBufSize() {
		return buffer.getSize();
	}

	@Override
	public synchronized void clearBuffer() {
		this.buffer.clear();
	}

	@Override
	public synchronized void flushBuffer() {
		// To flush is to try and deliver the buffered entries,
		// counting each delivered one as sent
		MsgBase ev;
		// A DcmEmsException leaves the head in place and ends the flush, as does a CTMException;
		// undelivered events stay buffered for a later attempt.
		while ((ev = buffer.peek()) != null) {
			try {
				_dispatch(ev);
				txCnt++;
				buffer.dequeue();
			} catch (DcmEmsException e) {
				// can't deliver it now, leave it buffered for a later attempt
				return;
			} catch (CTMException e) {
				// If we can't communicate, give up without counting it
				return;
			}
		}
	}

	@Override
	public synchronized List<String> showBuffer() {
		return buffer.showBuffer();
	}

	@Override
	public Status getStatus() {
		return status;
	}


	@Override
	public void create() throws ServiceException {
		// The buffer is created here, so dispatch must not run before create().
		urn = DISPATCHER_SERVER_URL;
		impl = EventDispatcherImpl.getInstance();
		buffer = new Buffer();
	}

	@Override
	public synchronized void start() throws ServiceException {
		// Publish to the outside world
		CTMServerProperties props = new CTMServerProperties();
		try {
			CTMServer.publish(urn, this, props);
		} catch (CTMException e) {
			String msg = "Error: Could not start Logging Dispatcher Service: "+e.getMessage();
			throw new ServiceException(msg,e);
		}
		// Status changes only after a successful publish, so a failed start leaves the server
		// STOPPED.
		status = Status.RUNNING;
	}

	@Override
	public synchronized void stop() throws ServiceException {
		try {
			CTMServer.unpublish(urn);
		} catch (CTMException e) {
			String msg = "Could not stop Dispatcher Service: "+e.getMessage();
			throw new ServiceException(msg,e);
		}
		// If unpublishing fails, the server stays RUNNING.
		status = Status.STOPPED;
	}

	@Override
	public void destroy() throws ServiceException {
		// There's not much we need to do to "destroy" - just release
		// the references set up in create()
		urn = null;
		impl = null;
		buffer = null;
	}

	@Override
	public boolean isEnabled() throws ServiceException {
		return true;
	}

	@Override
	public void setEnabled(boolean flag) throws ServiceException {
	}

	public static void main(String args[]) throws Exception {
		// Manual smoke test that calls hello through each client-invocation style: by name, by
		// hostname and by IP.
		server = Server.getInstance();
		Object[] argList = new Object[1];
		argList[0] = "zulu";
		String methodName = "hello";
		argList[0] = "foo";
		Object result = CTMClient.invoke(DISPATCHER_SERVER_URL, methodName, argList);
		System.out.println("--"+(String)result+"--");
		argList[0] = "bar";
		result = CTMClient.invoke(DISPATCHER_SERVER_URL, "localhost", methodName, argList);
		System.out.println("--"+(String)result+"--");
		argList[0] = "foobar";
		result = CTMClient.invoke(DISPATCHER_SERVER_URL, "127.0.0.1", methodName, argList);
		System.out.println("--"+(String)result+"--");

		CTMCall call = new CTMCall(DISPATCHER_SERVER_URL);
		argList[0] = "foo.1";
		call.setMethod(methodName, argList);
		result = call.invoke();
		System.out.println("--"+(String)result+"--");
		call = new CTMCall(DISPATCHER_SERVER_URL, "localhost");
		argList[0] = "bar.1";
		call.setMethod(methodName, argList);
		result = call.invoke();
		System.out.println("--"+(String)result+"--");
		result = call.invoke();
		System.out.println("--"+(String)result+"--");
		call = new CTMCall(DISPATCHER_SERVER_URL, "127.0.0.1");
		argList[0] = "foobar.1";
		call.setMethod(methodName, argList);
		result = call.invoke();
		System.out.println("--"+(String)result+"--");

		Dispatcher dispatcher = (Dispatcher) CTMClientProxy.getProxy(Dispatcher.class, "127.0.0.1");
	}
}
