/*
 * Implements the executing side of remote debugging. It listens on a loopback-only port, accepts
 * one debugger connection at a time on a background thread, and passes decoded XML requests (step
 * operations, breakpoints, variable edits) to the GlobalDebugController singleton. In the other
 * direction it implements the callback interface, turning thread and stop events into XML
 * documents sent over the current connection. waitForFirstAttach lets a run block until
 * setDebugBreakpointsOk has been called, which sets the breakpointsReceived flag.
 */
package com.cisco.nm.run.remote;

import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackValueCache;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.run.DebugCallbackInterface;
import com.cisco.nm.run.DebugInterface;
import com.cisco.nm.run.DebugInterface.Operation;
import com.cisco.nm.run.GlobalDebugController;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.workflow.util.XDELogger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RemoteDebugServer extends RemoteDebugSocket implements DebugCallbackInterface {
    /**
     * Current listening socket. It is volatile so the accept thread sees stop() clearing it, which
     * ends that thread's loop.
     */
    private volatile ServerSocket welcomeSocket;
    /**
     * Written by setDebugBreakpointsOk and polled from another thread by waitForFirstAttach. It is
     * reset on every successful start.
     */
    private volatile boolean breakpointsReceived = false;

    
/**
 * A second call while a socket is open only logs and returns. If opening the port fails,
 * welcomeSocket stays null and the accept thread exits at once because its serverSocket is null.
 */
public synchronized void start(final int port) {
	if(welcomeSocket != null) {
		XDELogger.logger.error("Trying to start another XDE remote debugger, port " + port);
		return;
	}
	breakpointsReceived = false;
	try {
		welcomeSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	} catch (IOException e) {
		XDELogger.logger.error("Failed to open server port for XDE remote debugging, port " + port);
	}
	
	final ServerSocket serverSocket = welcomeSocket;
	// start accept handling in new thread and return
	new Thread(new Runnable() {

		@Override
		public void run() {
			// Accepts again after each session ends, so a debugger can reattach. stop() closes the
			// socket, so a blocked accept throws and the error is logged; the identity check then
			// ends the loop.
			while(serverSocket != null && welcomeSocket == serverSocket) {
				waitForAttach(serverSocket, port);
			}
		}}, "XDE Remote Debugger - Server").start();
}

/**
 * Polls every 10 ms until breakpoints are acknowledged or more than waitTimeMs has passed. With
 * 500, for example, it gives up at the first check after 500 ms have elapsed. An interrupt
 * restores the flag and returns early. Nothing is returned, so callers cannot tell which case
 * ended the wait.
 */
public void waitForFirstAttach(long waitTimeMs) {
	XDELogger.logger.info("Waiting " + waitTimeMs + " ms for XDE remote debugger connection");
	long currentTime = System.currentTimeMillis();
	while(!breakpointsReceived) {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return;
		}
		if (System.currentTimeMillis() - currentTime > waitTimeMs) {
			XDELogger.logger.warn("Waiting for XDE remote debugger connection timed out");
			return;
		}
	}
}

private void waitForAttach(final ServerSocket serverSocket, final int port) {
	try {
		XDELogger.logger.info("XDE remote debugger listening, port : " + port);
		Socket connectionSocket = serverSocket.accept();
		XDELogger.logger.info("XDE remote debugger attached, port : " + port);
		// startSocket blocks for the whole session, so the next accept happens only after this
		// connection closes.
		startSocket(connectionSocket);
	} catch (Throwable th) {
		XDELogger.logger.error("XDE remote debugger failed to obtain connection from remote host : " + th.getMessage(), th);
	}
}

/**
 * The listening socket is closed first so no new attach is accepted; the active connection is
 * closed after it.
 */
public synchronized void stop() {
	try {
		if(welcomeSocket != null) {
			welcomeSocket.close();
			welcomeSocket = null;
		}
	} catch (IOException e) {
	}
	stopSocket();
}

	@Override
	public void processRequestDocument(Document requestDocument) {
		Element documentElement = requestDocument.getDocumentElement();
		String type = documentElement.getNodeName();
		
		if (type.equals("performDebugOperation")) {
			// valueOf throws on an unknown operation name. The exception propagates into
			// startSocket's read loop, which logs it and closes the connection.
			Operation operation = Operation.valueOf(documentElement.getAttribute("operation"));
			int runId = Integer.parseInt(documentElement.getAttribute("runId"));
			GlobalDebugController.instance().performDebugOperation(runId, operation);
		} else if(type.equals("setDebugBreakpoints")) {
			List<String> breakpoints = new ArrayList<String>();
			for(Element element : XmlUtilities.getChildElements(documentElement, "breakpoint")) {
				breakpoints.add(element.getAttribute("id"));
			}
			GlobalDebugController.instance().setDebugBreakpoints(breakpoints);
		} else if(type.equals("setVariableValue")) {
			int runId = Integer.parseInt(documentElement.getAttribute("runId"));
    		ItemLocationStackValueCache valueCache = new ItemLocationStackValueCache();
    		valueCache.fromXml(XmlUtilities.findNodeByName(documentElement, "ItemLocationStackValueCache"));
			ItemLocationStackVariable variable = new ItemLocationStackVariable();
			variable.fromXml(XmlUtilities.findNodeByName(documentElement, "ItemLocationStackVariable"), valueCache);
			GlobalDebugController.instance().setVariableValue(runId, variable);
		} else {
			XDELogger.logger.error("XDE remote debugger server unknown request type : " + type);
		}
	}

	@Override
	public void debuggerWaiting(int runId, List<ItemLocationStack> currentStack) {
    	Document document = XmlUtilities.createDocument();
		Element element = (Element) document.appendChild(document.createElement("debuggerWaiting"));
    	element.setAttribute("runId", ""+runId);
    	ItemLocationStackValueCache valueCache = new ItemLocationStackValueCache();
		for (ItemLocationStack itemLocationStack : currentStack) {
    		element.appendChild(itemLocationStack.toXml(document, valueCache));
    	}
    	// The cache is filled while the stacks are written and is appended after them, so it holds
    	// every value they reference.
    	element.appendChild(valueCache.toXml(document));
		sendRequestDocument(document);
	}

	@Override
	public void threadStarted(int runId, String functionName) {
    	Document document = XmlUtilities.createDocument();
		Element element = (Element) document.appendChild(document.createElement("threadStarted"));
		element.appendChild(document.createTextNode(functionName));
    	element.setAttribute("runId", ""+runId);
		sendRequestDocument(document);
	}

	@Override
	public void threadStopped(int runId) {
    	Document document = XmlUtilities.createDocument();
		Element element = (Element) document.appendChild(document.createElement("threadStopped"));
    	element.setAttribute("runId", ""+runId);
		sendRequestDocument(document);
	}

	@Override
	public void setDebugBreakpointsOk() {
		// The flag is set before the reply is sent, so waitForFirstAttach proceeds even if the
		// send fails.
		this.breakpointsReceived = true;
		Document responseDocument = XmlUtilities.stringToDocument("<setDebugBreakpointsOk/>");
		sendRequestDocument(responseDocument);
	}
}
