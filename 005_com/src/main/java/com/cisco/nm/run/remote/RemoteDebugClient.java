/*
 * Implements the front-end side of a remote debug connection. It connects to a RemoteDebugServer
 * over a socket and turns each DebugInterface request into a small XML document sent through the
 * inherited framed channel. XML messages from the server are decoded back into calls on the
 * callback set with setCallbackInterface. The read loop runs on its own thread, so callbacks
 * arrive on that thread, not the caller's. Each message is named by its root element, and these
 * names must match those RemoteDebugServer sends and parses.
 */
package com.cisco.nm.run.remote;

import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackValueCache;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.run.DebugCallbackInterface;
import com.cisco.nm.run.DebugInterface;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.workflow.util.XDELogger;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RemoteDebugClient extends RemoteDebugSocket implements DebugInterface {
   /**
    * Receives decoded server messages. Set it before start, since messages can arrive as soon as
    * the read thread runs and processRequestDocument calls it without a null check.
    */
   private DebugCallbackInterface actualCallbackInterface;

   
/**
 * The connection is opened on the caller's thread, so an unreachable host throws to the caller.
 * The read loop is then handed to a named background thread and start returns at once; failures
 * inside the loop are only logged.
 */
public void start(String host, final int port) throws Exception {
	final Socket clientSocket = new Socket(host, port);
	// start socket handling in new thread and return
	new Thread(new Runnable() {

		@Override
		public void run() {
			try {
				startSocket(clientSocket);
			} catch (Throwable th) {
				XDELogger.logger.error("XDE remote debugger failed to obtain connection from remote host : " + th.getMessage(), th);
			}
		}}, "XDE Remote Debugger - Client").start();
    }

    public void setCallbackInterface(DebugCallbackInterface callbackInterface) {
        this.actualCallbackInterface = callbackInterface;
    }
    
    public void stop() {
    	stopSocket();
    }

	@Override
	public void performDebugOperation(int runId, Operation operation) {
    	Document document = formDebugElement("performDebugOperation");
    	document.getDocumentElement().setAttribute("operation", operation.toString());
    	document.getDocumentElement().setAttribute("runId", ""+runId);
    	sendRequestDocument(document);
	}

	@Override
	public void setVariableValue(int runId, ItemLocationStackVariable variable) {
    	// The variable and the value cache are written with the same cache instance, and the cache
    	// element is appended after the variable so it holds every value the variable refers to.
    	// The server reads both back.
    	Document document = formDebugElement("setVariableValue");
    	document.getDocumentElement().setAttribute("runId", ""+runId);
    	ItemLocationStackValueCache valueCache = new ItemLocationStackValueCache();
    	document.getDocumentElement().appendChild(variable.toXml(document, valueCache));
    	document.getDocumentElement().appendChild(valueCache.toXml(document));
    	sendRequestDocument(document);
	}

	@Override
	public void setDebugBreakpoints(List<String> breakpoints) {
    	Document document = formDebugElement("setDebugBreakpoints");
    	for (String breakpoint : breakpoints) {
    		// Writes one empty element per id; for example, [a, b] becomes two breakpoint elements
    		// with id="a" and id="b" under the root.
    		Element breakpointElement = (Element)document.getDocumentElement().appendChild(document.createElement("breakpoint"));
    		breakpointElement.setAttribute("id", breakpoint);
    	}
    	sendRequestDocument(document);
	}

	@Override
	public void processRequestDocument(Document requestDocument) {
		Element documentElement = requestDocument.getDocumentElement();
		String messageType = documentElement.getNodeName();
		
    	if(messageType.equals("debuggerWaiting")) {
    		int runId = Integer.parseInt(documentElement.getAttribute("runId"));
    		List<ItemLocationStack> result = new ArrayList<ItemLocationStack>();
    		ItemLocationStackValueCache valueCache = new ItemLocationStackValueCache();
    		// The shared value cache is read first, because each stack's fromXml resolves its
    		// values through it.
    		valueCache.fromXml(XmlUtilities.findNodeByName(documentElement, "ItemLocationStackValueCache"));
    		
    		for(Element ItemLocationStackElement : XmlUtilities.getChildElements(documentElement, "ItemLocationStack")) {
    			ItemLocationStack stack = new ItemLocationStack();
    			stack.fromXml(ItemLocationStackElement, valueCache);
    			result.add(stack);
    		}
    		
    		actualCallbackInterface.debuggerWaiting(runId, result);
    	} else if(messageType.equals("threadStarted")) {
    		int runId = Integer.parseInt(documentElement.getAttribute("runId"));
    		// The function name travels as the element's text content.
    		String functionName = XmlUtilities.getTextNodes(documentElement);
    		actualCallbackInterface.threadStarted(runId, functionName);
    	} else if(messageType.equals("threadStopped")) {
    		int runId = Integer.parseInt(documentElement.getAttribute("runId"));
    		actualCallbackInterface.threadStopped(runId);
    	} else if(messageType.equals("setDebugBreakpointsOk")) {
    		actualCallbackInterface.setDebugBreakpointsOk();
    	} else {
    		XDELogger.logger.error("XDE remote debugger client unknown request type : " + messageType);
    	}
	}
	
	private Document formDebugElement(String messageType) {
    	Document document = XmlUtilities.createDocument();
		document.appendChild(document.createElement(messageType));
		return document;
	}
}
