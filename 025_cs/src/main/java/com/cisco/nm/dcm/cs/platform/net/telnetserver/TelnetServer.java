/*
 * Runs a telnet listener by owning an Acceptor and registering itself as that acceptor's listener.
 * Each accepted socket becomes a TelnetSession, which is delivered to the session arrival
 * listeners. startServer and stopServer create and tear down the acceptor, and changing the
 * address or port while running restarts it. Session listener lists are copied on change like the
 * acceptor's, so delivery uses a snapshot.
 */
package com.cisco.nm.dcm.cs.platform.net.telnetserver;

import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.IOException;
import java.net.Socket;
import java.util.Vector;

public class TelnetServer implements AcceptorEventListener {

	public static final int STANDARD_PORT = 23;
	private int port;
	private String ipAddr;
	private Acceptor acceptor = null;
	private transient Vector sessionArrivalListeners;
	/**
	 * Milliseconds to pause after each session is handed out; 0 means no pause.
	 */
	private int delay = 0;
	private Logger logger;
	
	public TelnetServer(String serverAddr, int serverPort) {
		ipAddr = serverAddr;
		port = serverPort;
		logger = Logger.getLogger("/Telnet/Server");
	}

	public TelnetServer(int serverPort) {
		this(null, serverPort);
	}
	public TelnetServer() {
		this(null, STANDARD_PORT);
	}

	public void startServer() throws IOException {
		if (acceptor == null) {
			newAcceptor();
			logger.info("Telnet server started on port " + port);
		}
	}

	public void stopServer() {
		if (acceptor != null) {
			acceptor.terminate();
			acceptor.removeAcceptorEventListener(this);
			acceptor = null;

			logger.info("Telnet server stopped on port " + port);
		}
	}

	private void newAcceptor() throws IOException {
			Acceptor a = new Acceptor(ipAddr, port);
			a.addAcceptorEventListener(this);
			a.start();
			// Assigned only after start succeeds, so a bind failure leaves the server stopped and
			// startServer can be retried.
			acceptor = a;
	}

	/**
	 * Runs on the acceptor's thread, so the sleep of delay milliseconds slows how fast further
	 * connections are accepted.
	 */
	public void onAccept(Socket s) {
		fireOnSessionArrived(new SessionArrivalEvent
						     (this, new TelnetSession(s)));
		try { 
			Thread.sleep(delay);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Takes effect at once when running, otherwise at the next startServer; a failed rebind
	 * propagates the IOException and leaves the server stopped.
	 */
	public void setAddr(String ipAddr) throws IOException {
		this.ipAddr = ipAddr;
		if (acceptor != null) {
			stopServer();
			startServer();
		}
	}

	public void setPort(int newPort) throws IOException {
		if (acceptor != null) {
			stopServer();
			// The port changes between stop and start so that the restart binds the new port.
			port = newPort;
			startServer();
		} else {
			port = newPort;
		}
	}

	public int getPort() {
		return port;
	}

	public synchronized void removeSessionArrivalListener (SessionArrivalListener listener) {
		if (sessionArrivalListeners != null && sessionArrivalListeners.contains(listener)) {
			Vector copy = (Vector)sessionArrivalListeners.clone();
			copy.removeElement(listener);
			sessionArrivalListeners = copy;
		}
	}

	public synchronized void addSessionArrivalListener (SessionArrivalListener listener) {
		Vector copy =
			(sessionArrivalListeners == null) ?
			new Vector(2) : (Vector)sessionArrivalListeners.clone();
		if (!copy.contains(listener)) {
			copy.addElement(listener);
			sessionArrivalListeners = copy;
		}
	}

	protected void fireOnSessionArrived(SessionArrivalEvent e) {
		if (sessionArrivalListeners != null) {
			Vector listeners = sessionArrivalListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			((SessionArrivalListener)listeners.elementAt(i)).onSessionArrived(e);
		} else {
			// With no listeners the new session is closed at once.
			e.getSession().close();
		}
	}

	public void setDelay(int newDelay) {
		this.delay = newDelay;
	}

	public int getDelay() {
		return delay;
	}

}
