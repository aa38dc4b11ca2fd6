/*
 * Holds a fixed snapshot of one queue's counters: the global length, per-agent lengths,
 * in-progress and maximum in-progress requests, the executed count and the error count. asXML
 * writes that snapshot as a queue element under a given parent in a DOM document. Values are set
 * once in the constructor and only read afterwards.
 */
package com.cisco.nm.pal.snmp.service;

import com.cisco.nm.util.XmlUtilities;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class QueueOperationsState {

	/**
	 * Per-agent queue lengths keyed by the id written into each device element. The constructor
	 * keeps the caller's map reference, so later changes by the caller show up in the getter and
	 * in asXML.
	 */
	private Map<String, Integer> _agentQueues;
	private int _queueSize;
	private int _inProgress;
	private int _maxInProgress;
	private long _totalExecuted;
	private int _totalErrors;
	private String _queueName;
	
	public QueueOperationsState(
			Map<String,Integer> agentQueueSizes,
			int globalQueueSize,
			int numInProgressRequests,
			int maxInProgressRequests,
			long popCount,
			int errorCount,
			String name) {
		_agentQueues = agentQueueSizes;
		_queueSize = globalQueueSize;
		_inProgress = numInProgressRequests;
		_maxInProgress = maxInProgressRequests;
		_queueName = name;
		_totalExecuted = popCount;
		_totalErrors = errorCount;
	}
	
	public Map<String,Integer> getAgentQueueSizes() {
		return _agentQueues;
	}
	
	public int getGlobalQueueSize(){
		return _queueSize;
	}
	
	public int getNumInProgressRequests() {
		return _inProgress;
	}
	
	public int getMaxInProgressRequests() {
		return _maxInProgress;
	}

	public long getTotalPops() {
		return _totalExecuted;
	}
	
	public int getErrorCount() {
		return _totalErrors;
	}
	
	public String getQueueName() {
		return _queueName;
	}
	
	/**
	 * Appends one queue element to queuesElement. doc must be the owner document of queuesElement,
	 * because the new elements are created through it.
	 */
	public void asXML(Document doc, Element queuesElement) {
		Element queueElem = doc.createElementNS(null, "queue");
		queuesElement.appendChild(queueElem);
		XmlUtilities.appendTextElement(doc, queueElem, "name", _queueName);
		XmlUtilities.appendTextElement(doc, queueElem, "executions", Long.toString(_totalExecuted));
		XmlUtilities.appendTextElement(doc, queueElem, "errors", Integer.toString(_totalErrors));
		XmlUtilities.appendTextElement(doc, queueElem, "currentLength", Integer.toString(_queueSize));
		XmlUtilities.appendTextElement(doc, queueElem, "currentInProgress", Integer.toString(_inProgress));

		Element queueConfigElem = doc.createElementNS(null, "configuration");
		queueElem.appendChild(queueConfigElem);
		XmlUtilities.appendTextElement(doc, queueElem, "maxInProgress", Integer.toString(_maxInProgress));
		// maxLength is always written as Integer.MAX_VALUE, whatever the fields hold.
		XmlUtilities.appendTextElement(doc, queueElem, "maxLength", Integer.toString(Integer.MAX_VALUE));
		

		// perDeviceQueues is written only when the map has at least one entry, and a null map
		// throws here. Each entry becomes a device element with the count as text and the key as
		// its id attribute, so {"r1"=3} gives a device element with id "r1" and text 3.
		if (!_agentQueues.isEmpty()) {
			Element queueDeviceElem = doc.createElementNS(null, "perDeviceQueues");
			queueElem.appendChild(queueDeviceElem);
			for (Map.Entry<String, Integer> curDevice : _agentQueues.entrySet()) {
				Element deviceEntryElem = XmlUtilities.appendTextElement(doc, queueDeviceElem, "device", curDevice.getValue().toString());
				deviceEntryElem.setAttributeNS(null, "id", curDevice.getKey());
			}
		}
	}
}
