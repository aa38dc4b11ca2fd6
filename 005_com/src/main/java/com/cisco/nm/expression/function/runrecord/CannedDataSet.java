/*
 * Holds recorded inventory values, device interaction responses and function invocation results,
 * and replays them on request. Records live in two containers owned by this set: device records
 * keyed by device id, and function invocation record sets keyed by a key derived from the function
 * locator. Store methods create the device record or record set on first use and then add a record
 * to it. Retrieve methods look up the container and hand the request to the child record.
 * loadFromXml and saveToXml use the same element names, and the fallback flag decides whether
 * inventory the canned data lacks is asked of an inner provider. Store and retrieve methods are
 * synchronized on this instance, while XML load/save and listener methods are not.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.expression.function.FunctionCannedResponses;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.inventory.InventoryProvider;
import com.cisco.nm.pal.inventory.InventoryProviderException;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.PropertyListener;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CannedDataSet extends InvocationRecord implements FunctionCannedResponses {
	/**
	 * One set per key from FunctionInvocationRecordSet.getFnInvocationKey; the container is given
	 * this data set as its owner.
	 */
	private InvocationRecordContainer<FunctionInvocationRecordSet> fnInvRecordSets = new InvocationRecordContainer<FunctionInvocationRecordSet>(this);
	/**
	 * Device records looked up by device id through getRecordForKey.
	 */
	private InvocationRecordContainer<DeviceRecord> invRecords = new InvocationRecordContainer<DeviceRecord>(this);
	/**
	 * When true, retrieveInventory asks the inner InventoryProvider for whatever the canned data
	 * and credential provider cannot supply.
	 */
	private boolean fallbackToInventoryProvider = false;

	@Override
	public void loadFromXml(Element cannedDataSetElement) throws TypeException {
		// Device records are read before function invocation sets; this method does not clear
		// either container before adding.
		List<Element> deviceElements = XmlUtilities.findNodesByName(cannedDataSetElement, "deviceRecord");
		for (Element deviceElement : deviceElements) {
			DeviceRecord deviceRecord = new DeviceRecord();
			deviceRecord.loadFromXml(deviceElement);
			invRecords.addRecord(deviceRecord);
		}
		List<Element> functionInvocationSetElements = XmlUtilities.findNodesByName(cannedDataSetElement, "functionInvocationSet");
		for (Element functionInvocationSetElement : functionInvocationSetElements) {
			FunctionInvocationRecordSet fnInvRecordSet = new FunctionInvocationRecordSet();
			fnInvRecordSet.loadFromXml(functionInvocationSetElement);
			fnInvRecordSets.addRecord(fnInvRecordSet);
		}
		// A nested cannedDataSpecification element wins, and there the flag is a
		// fallbackToInventoryProvider child of includeInventoryProviderAccess; otherwise the
		// attribute written by saveToXml is read.
		Element xftRecorderConfigElem = XmlUtilities.findNodeByName(cannedDataSetElement, "cannedDataSpecification");
		if (xftRecorderConfigElem != null) {
			CannedDataSpecification cannedDataSpecification = new CannedDataSpecification();
			cannedDataSpecification.fromXmlElement(xftRecorderConfigElem);
			this.fallbackToInventoryProvider = cannedDataSpecification.getFallbackToInventoryProvider();
		} else {
			String fallbackSetting = cannedDataSetElement.getAttribute("fallbackToInventoryProvider");
			if (fallbackSetting != null) {
				// parseBoolean yields true only for "true" ignoring case, so any other attribute
				// text sets the flag to false.
				this.fallbackToInventoryProvider = Boolean.parseBoolean(fallbackSetting);
			}
		}
	}

	/**
	 * Always writes the fallback flag as an attribute, never as a nested cannedDataSpecification,
	 * so loadFromXml reads it back through the attribute branch.
	 */
	public void saveToXml(Document document, Element cannedDataSetElement) {
		for (DeviceRecord inventoryEntry : invRecords.getChildRecords()) {
			Element deviceElement = XmlUtilities.appendElement(document, cannedDataSetElement, "deviceRecord");
			inventoryEntry.saveToXml(document, deviceElement);
		}
		for (FunctionInvocationRecordSet fnInvRecordSet : fnInvRecordSets.getChildRecords()) {
			Element functionInvocationSetElement = XmlUtilities.appendElement(document,  cannedDataSetElement, "functionInvocationSet");
			fnInvRecordSet.saveToXml(document, functionInvocationSetElement);
		}
		cannedDataSetElement.setAttribute("fallbackToInventoryProvider", Boolean.toString(fallbackToInventoryProvider));
	}

	public synchronized void storeInventory(String deviceId, String attributeName, Value value) {
		// The device record is created on the first store for this id.
		DeviceRecord deviceRecord = ensureDeviceRecord(deviceId);
		deviceRecord.storeInventory(attributeName, value);
	}
	
	/**
	 * Returns the existing record or creates one, sets its id and adds it; every caller is
	 * synchronized, so the check and add happen under the instance lock.
	 */
	private DeviceRecord ensureDeviceRecord(String deviceId) {
		DeviceRecord deviceRecord = invRecords.getRecordForKey(deviceId);
		if (deviceRecord == null) {
			deviceRecord = new DeviceRecord();
			deviceRecord.setDeviceId(deviceId);
			invRecords.addRecord(deviceRecord);
		}
		return deviceRecord;
	}

	/**
	 * For each attribute the value comes from the credential provider first, then the device's
	 * canned data, then the inner provider if fallback is on; attributes with no value anywhere
	 * are left out. Example: fallback off, device record holds no value for "x", credential
	 * provider returns null, so the result has no "x".
	 */
	public synchronized CredentialValues retrieveInventory(String deviceId, String[] attributeNames,
            CredentialProvider credentialProvider,
            InventoryProvider innerProvider) throws InventoryProviderException {
		RWCredentialValues resultValues = new RWCredentialValues();
		DeviceRecord deviceRecord = invRecords.getRecordForKey(deviceId);
		// With no device record and fallback on, the whole request goes to the inner provider and
		// the credential provider is not consulted here.
		if (deviceRecord == null && fallbackToInventoryProvider) {
			return innerProvider.getCredentials(credentialProvider, deviceId, attributeNames);
		}
		for (String attributeName : attributeNames) {
			Value value = credentialProvider.getCredentialValue(deviceId, attributeName);
			if (value == null) {
				if (deviceRecord != null) {
					try {
						value = deviceRecord.retrieveInventory(attributeName);
					} catch (CannedDataException cde) {
						// Callers see only InventoryProviderException, with the canned-data cause
						// attached.
						throw new InventoryProviderException("Unable to retrieve canned inventory data: " +
						      cde.getMessage(), cde);
					}
				}
				if (value == null && fallbackToInventoryProvider) {
					String innerValue = innerProvider.getCredential(credentialProvider, deviceId, attributeName);
					if (innerValue != null) {
						// The inner provider returns a String, so it is wrapped in a Value before
						// storing.
						value = new Value(innerValue);
					}
				}
			}
			if (value != null) {
				resultValues.setCredentialValueAsValue(attributeName, value);
			}
		}
		return resultValues;
	}

	public synchronized DeviceInteractionRecord retrieveDeviceInteractionRecord(String threadingKey,
	        String deviceId, String handlerLocator,
	        String handlerClass) {
		DeviceRecord deviceRecord = invRecords.getRecordForKey(deviceId);
		// An unknown device gives null rather than creating a record, unlike the store methods.
		if (deviceRecord == null) {
			return null;
		}
		return deviceRecord.retrieveDeviceInteractionRecord(threadingKey, handlerLocator, handlerClass);
	}
	
	public synchronized UnkeyedDeviceResponseRecord retrieveUnkeyedDeviceResponseRecord(String deviceId) {
		DeviceRecord deviceRecord = invRecords.getRecordForKey(deviceId);
		if (deviceRecord != null) {
			return deviceRecord.retrieveUnkeyedDeviceResponseRecord();
		}
		return null;
	}

	public synchronized void storeDeviceInteractionRecord(String threadingKey, String deviceId,
            String handlerLocator, String handlerClass, Value response) {
		// The response is kept as its value type name and its string form, tagged with the
		// threading key.
		DeviceInteractionRecord record = createDeviceInteractionRecord(deviceId, handlerLocator, handlerClass, false);
		record.setThreadingKey(threadingKey);
		((DeviceInteractionNormalResponse)record).setResponseType(response.getValueType().name());
		((DeviceInteractionNormalResponse)record).setResponseValue(response.asString());
	}
	
	public synchronized void storeUnkeyedDeviceResponse(String deviceId, String responseString) {
		DeviceRecord deviceRecord = ensureDeviceRecord(deviceId);
		deviceRecord.storeUnkeyedDeviceResponse(responseString);
	}

	private DeviceInteractionRecord createDeviceInteractionRecord(String deviceId, String handlerLocator,
            String handlerClass, boolean isException) {
		DeviceRecord deviceRecord = ensureDeviceRecord(deviceId);
		return deviceRecord.createDeviceInteractionRecord(handlerLocator, handlerClass, isException);
	}

	public synchronized void storeDeviceInteractionRecord(String threadingKey, String deviceId,
            String handlerLocator, String handlerClass, HandlerException handlerException) {
		// Keeps the handler error code name and message instead of a response value.
		DeviceInteractionRecord record = createDeviceInteractionRecord(deviceId, handlerLocator, handlerClass, true);
		record.setThreadingKey(threadingKey);
		((DeviceInteractionExceptionResponse)record).setHandlerErrorCode(handlerException.getCode().name());
		((DeviceInteractionExceptionResponse)record).setHandlerErrorMessage(handlerException.getMessage());
	}

	public synchronized FunctionInvocationRecord retrieveFunctionInvocationRecord(String threadingKey, String functionLocator) {
		// The locator is turned into the same key createFunctionInvocationRecord uses, so stores
		// and retrievals meet in one record set.
		String key = FunctionInvocationRecordSet.getFnInvocationKey(functionLocator);
		FunctionInvocationRecordSet recordSet = fnInvRecordSets.getRecordForKey(key);
		if (recordSet == null) {
			return null;
		} else {
			FunctionInvocationRecord record = recordSet.retrieveRecordForThreadingKey(threadingKey);
			// An empty set is removed after retrieval, so a later lookup for the same locator
			// returns null instead of searching an empty set.
			if (recordSet.isEmpty()) {
				fnInvRecordSets.removeRecord(recordSet);
			}
			return record;
		}
	}

	private void initFunctionInvocationRecordSet(String functionLocator, FunctionInvocationRecordSet recordSet) {
		recordSet.setFunctionLocator(functionLocator);
	}

	public synchronized void storeFunctionInvocationRecord(String threadingKey, String functionLocator, Value result) {
		// The result is kept as its value type name plus its string form.
		FunctionInvocationRecord record = createFunctionInvocationRecord(functionLocator, false);
		record.setThreadingKey(threadingKey);
		((FunctionInvocationNormalResult)record).setResultType(result.getValueType().name());
		((FunctionInvocationNormalResult)record).setResultValue(result.asString());
	}

	/**
	 * Gets or creates the record set for the locator's key, then adds a new exception or normal
	 * record; callers set the threading key afterwards and cast to the subtype matching
	 * isException.
	 */
	private FunctionInvocationRecord createFunctionInvocationRecord(String functionLocator,
            boolean isException) {
		String key = FunctionInvocationRecordSet.getFnInvocationKey(functionLocator);
		FunctionInvocationRecordSet recordSet = fnInvRecordSets.getRecordForKey(key);
		if (recordSet == null) {
			recordSet = new FunctionInvocationRecordSet();
			initFunctionInvocationRecordSet(functionLocator, recordSet);
			fnInvRecordSets.addRecord(recordSet);
		}
		FunctionInvocationRecord record;
		if (isException) {
			record = new FunctionInvocationExceptionResult();
		} else {
			record = new FunctionInvocationNormalResult();
		}
		recordSet.storeRecord(record);
		return record;
	}

	public synchronized void storeFunctionInvocationRecord(String threadingKey, String functionLocator,
            String exceptionName, String exceptionMessage) {
		FunctionInvocationRecord record = createFunctionInvocationRecord(functionLocator, true);
		record.setThreadingKey(threadingKey);
		((FunctionInvocationExceptionResult)record).setFunctionExceptionName(exceptionName);
		((FunctionInvocationExceptionResult)record).setFunctionExceptionMessage(exceptionMessage);
	}

	public Document saveToDocument() {
		// Wraps saveToXml output in a new document whose root element is cannedDataSet.
		Document runRecordDoc = XmlUtilities.createDocument();
		Element runRecordElement = XmlUtilities.appendElement(runRecordDoc, runRecordDoc, "cannedDataSet");
		saveToXml(runRecordDoc, runRecordElement);
		return runRecordDoc;
	}
	
	public boolean mayRequireDeviceInteraction() {
		// True as soon as any device record reports it; false when there are no device records.
		for (DeviceRecord invRecord : invRecords.getChildRecords()) {
			if(invRecord.mayRequireDeviceInteraction()) {
				return true;
			}
		}
		return false;
	}

	public void recursivelyAddListener(PropertyListener listener) {
		// Registers on this record, then on every child in both containers.
		addListener(listener);
		invRecords.recursivelyAddListener(listener);
		fnInvRecordSets.recursivelyAddListener(listener);
	}

	public void recursivelyRemoveListener(PropertyListener listener) {
		removeListener(listener);
		invRecords.recursivelyRemoveListener(listener);
		fnInvRecordSets.recursivelyRemoveListener(listener);
	}

	public InvocationRecordContainer<?> getContainerForRecord(
         InvocationRecord record) {
		// Chooses the owning container by the child's type; any other type gives null.
		if (record instanceof FunctionInvocationRecordSet) {
			return fnInvRecordSets;
		} else if (record instanceof DeviceRecord) {
			return invRecords;
		}
		return null;
	}

	public List<InvocationRecord> getChildRecords() {
		// A new list, device records first and then function invocation sets; changing it leaves
		// the containers untouched.
		List<InvocationRecord> children = new LinkedList<InvocationRecord>();
		children.addAll(invRecords.getChildRecords());
		children.addAll(fnInvRecordSets.getChildRecords());
		return children;
	}

	@Override
   public synchronized void setCannedResponses(String deviceStr, List<String> responses) {
		// The device record is created even when the list is empty; responses are appended in list
		// order.
		DeviceRecord deviceRecord = ensureDeviceRecord(deviceStr);
		for (String response : responses) {
			deviceRecord.storeUnkeyedDeviceResponse(response);
		}
	}
	
	@Override
	public String getKey() {
		// The root data set has no key of its own.
		return null;
	}

	/**
	 * Retrieves the unkeyed device responses for a particular device.
	 * 
	 * @param deviceId the device
	 * @return the unkeyed device responses as values
	 */
   public synchronized List<Value> getAllUnkeyedDeviceResponses(String deviceId) {
		// An unknown device gives an empty list; each stored response string is wrapped in a new
		// Value.
		List<Value> result = new LinkedList<Value>();
		DeviceRecord deviceRecord = invRecords.getRecordForKey(deviceId);
	   if (deviceRecord != null) {
		   List<UnkeyedDeviceResponseRecord> unkeyedDeviceResponseRecords = deviceRecord.getUnkeyedDeviceResponseRecords();
		   for (UnkeyedDeviceResponseRecord unkeyedDeviceResponseRecord : unkeyedDeviceResponseRecords) {
		   	result.add(new Value(unkeyedDeviceResponseRecord.getResponse()));
		   }
	   }
		return result;
   }
   
   /**
    * Only later retrieveInventory calls see the new setting.
    */
   public void setFallbackToInventoryProvider(boolean fallbackToInventoryProvider) {
   	this.fallbackToInventoryProvider = fallbackToInventoryProvider;
   }

	public boolean getFallbackToInventoryProvider() {
	   return fallbackToInventoryProvider;
   }
}
