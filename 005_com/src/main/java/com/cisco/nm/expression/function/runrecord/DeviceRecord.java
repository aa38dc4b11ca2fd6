package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyListener;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Each {@code DeviceRecord} holds the inventory attribute values, unkeyed device responses
 * and device interaction record sets for a particular device.
 */
public class DeviceRecord extends InvocationRecord {

	/**
	 * Property key under which getProperties exposes the device ID and setPropertiesInternal reads
	 * it back.
	 */
	public static final String DEVICE_ID = "DEVICE_ID";
	
	private String deviceId;
	private InvocationRecordContainer<AttributeValueRecord> attributeValueRecords;
	private InvocationRecordContainer<UnkeyedDeviceResponseRecord> unkeyedDeviceResponses;
	private InvocationRecordContainer<DeviceInteractionRecordSet> devIntRecordSets;

	/**
	 * Starts with an empty device ID, and each child container is created with this record as its
	 * owner.
	 */
	public DeviceRecord() {
		this.deviceId = "";
		attributeValueRecords = new InvocationRecordContainer<AttributeValueRecord>(this);
		unkeyedDeviceResponses = new InvocationRecordContainer<UnkeyedDeviceResponseRecord>(this);
		devIntRecordSets = new InvocationRecordContainer<DeviceInteractionRecordSet>(this);
	}
	
	/**
	 * Get the device ID for the device record
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * Set the device ID for the device record
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	/**
	 * Get the {@code AttributeValueRecord} for the given attribute name, or null if there is none
	 */
	public AttributeValueRecord getAttributeValueRecord(String attributeName) {
		return attributeValueRecords.getRecordForKey(attributeName);
	}

	/**
	 * Reads attributes first, then unkeyed responses, then interaction sets, the same order
	 * saveToXml writes them in. Records are added to the existing containers, so loading into a
	 * record that already holds data keeps the earlier records too.
	 */
	@Override
	public void loadFromXml(Element element) throws TypeException {
		deviceId = XmlUtilities.getAttributeValue(element, "deviceId");
		List<Element> attributeElements = XmlUtilities.findNodesByName(element, "attribute");
		for (Element attributeElement : attributeElements) {
			AttributeValueRecord attributeValueRecord = new AttributeValueRecord();
			attributeValueRecord.loadFromXml(attributeElement);
			attributeValueRecords.addRecord(attributeValueRecord);
		}
		
		List<Element> unkeyedDeviceResponseElements = XmlUtilities.findNodesByName(element, "unkeyedDeviceResponse");
		for (Element unkeyedDeviceResponseElement : unkeyedDeviceResponseElements) {
			UnkeyedDeviceResponseRecord unkeyedDeviceResponseRecord = new UnkeyedDeviceResponseRecord();
			unkeyedDeviceResponseRecord.loadFromXml(unkeyedDeviceResponseElement);
			unkeyedDeviceResponses.addRecord(unkeyedDeviceResponseRecord);
		}
		
		List<Element> deviceInteractionRecordSetElements = XmlUtilities.findNodesByName(element, "deviceInteractionSet");
		for (Element deviceInteractionRecordSetElement : deviceInteractionRecordSetElements) {
			DeviceInteractionRecordSet deviceInteractionRecordSet = new DeviceInteractionRecordSet();
			deviceInteractionRecordSet.loadFromXml(deviceInteractionRecordSetElement);
			devIntRecordSets.addRecord(deviceInteractionRecordSet);
		}
	}

	/**
	 * Every child record gets its own appended element, named by its kind, so loadFromXml can sort
	 * the children back into the right container by element name.
	 */
	@Override
	public void saveToXml(Document document, Element element) {
		XmlUtilities.setAttributeValue(document, element, "deviceId", deviceId);
		
		for (AttributeValueRecord attributeValueRecord : attributeValueRecords.getChildRecords()) {
			Element attributeElem = XmlUtilities.appendElement(document, element, "attribute");
			attributeValueRecord.saveToXml(document, attributeElem);
		}
		
		for (UnkeyedDeviceResponseRecord unkeyedDeviceResponseRecord : unkeyedDeviceResponses.getChildRecords()) {
			Element unkeyedDeviceResponseElement = XmlUtilities.appendElement(document, element, "unkeyedDeviceResponse");
			unkeyedDeviceResponseRecord.saveToXml(document, unkeyedDeviceResponseElement);
		}
		
		for (DeviceInteractionRecordSet deviceInteractionRecordSet : devIntRecordSets.getChildRecords()) {
			Element deviceInteractionRecordSetElement = XmlUtilities.appendElement(document, element, "deviceInteractionSet");
			deviceInteractionRecordSet.saveToXml(document, deviceInteractionRecordSetElement);
		}
	}
	
	/**
	 * Returns previously stored inventory for the given attribute name, or null if there is none
	 * @throws CannedDataException if the stored value cannot be parsed
	 */
	public Value retrieveInventory(String attributeName) throws CannedDataException {
		// A missing attribute gives null rather than an exception. Only a record that is present
		// but has a bad type or contents leads to CannedDataException, via createValue.
		AttributeValueRecord attributeValueRecord = getAttributeValueRecord(attributeName);
		if (attributeValueRecord == null) {
			return null;
		}
		String valueContents = attributeValueRecord.getValueContents();
		String valueType = attributeValueRecord.getValueType();
		return createValue(valueType, valueContents);
	}

	@Override
	public String toString() {
		return "Device " + deviceId;
	}

	@Override
	public void recursivelyAddListener(PropertyListener listener) {
		addListener(listener);
		attributeValueRecords.recursivelyAddListener(listener);
		unkeyedDeviceResponses.recursivelyAddListener(listener);
		devIntRecordSets.recursivelyAddListener(listener);
	}

	@Override
	public void recursivelyRemoveListener(PropertyListener listener) {
		removeListener(listener);
		attributeValueRecords.recursivelyRemoveListener(listener);
		unkeyedDeviceResponses.recursivelyRemoveListener(listener);
		devIntRecordSets.recursivelyRemoveListener(listener);
	}

	@Override
	public ObjectProperties getProperties() {
		ObjectProperties properties = super.getProperties();
		properties.setProperty(DEVICE_ID, getDeviceId());
		return properties;
	}
	
	@Override
	protected void setPropertiesInternal(ObjectProperties properties) {
		// A missing DEVICE_ID property becomes the empty string. The ID is set before the
		// superclass step, so it is already in place when that step runs.
		setDeviceId(properties.getProperty(DEVICE_ID, "").toString());
		super.setPropertiesInternal(properties);
	}

	/**
	 * Picks the child container that matches the record's type. Types this class does not hold
	 * fall through to the superclass, which returns null.
	 */
	@Override
	public InvocationRecordContainer<?> getContainerForRecord(InvocationRecord record) {
		if (record instanceof AttributeValueRecord) {
			return attributeValueRecords;
		} else if (record instanceof UnkeyedDeviceResponseRecord) {
			return unkeyedDeviceResponses;
		} else if (record instanceof DeviceInteractionRecordSet) {
			return devIntRecordSets;
		} else { 
			return super.getContainerForRecord(record);
		}
	}

	/**
	 * Returns a new list each time, holding attributes, then unkeyed responses, then interaction
	 * sets. Changing this list does not change the containers.
	 */
	@Override
	public List<InvocationRecord> getChildRecords() {
		LinkedList<InvocationRecord> children = new LinkedList<InvocationRecord>();
		children.addAll(attributeValueRecords.getChildRecords());
		children.addAll(unkeyedDeviceResponses.getChildRecords());
		children.addAll(devIntRecordSets.getChildRecords());
		return children;
	}
	
	public List<UnkeyedDeviceResponseRecord> getUnkeyedDeviceResponseRecords() {
		return unkeyedDeviceResponses.getChildRecords();
	}
	
	/**
	 * The device ID is the key, so two devices with the same ID clash in any container that looks
	 * records up by key.
	 */
	@Override
	public String getKey() {
		return deviceId;
	}

	/**
	 * Stores the given inventory data for the given attribute on the device
	 */
	public void storeInventory(String attributeName, Value value) {
		// Reuses an existing record for the attribute so that each name keeps one entry, and
		// overwrites its type and contents. The type is stored by enum name, so retrieveInventory
		// can turn it back through createValue.
		AttributeValueRecord attributeValueRecord = null;
		attributeValueRecord = getAttributeValueRecord(attributeName);
		if (attributeValueRecord == null) {
			attributeValueRecord = new AttributeValueRecord();
			attributeValueRecord.setAttributeName(attributeName);
			attributeValueRecords.addRecord(attributeValueRecord);
		}
		attributeValueRecord.setValueType(value.getValueType().name());
		attributeValueRecord.setValueContents(value.asString());
	}

	/**
	 * Return the next stored unkeyed device response record, or {@code null}
	 * if there is none.
	 */
	public UnkeyedDeviceResponseRecord retrieveUnkeyedDeviceResponseRecord() {
		// retrieveFirst takes responses in the order they were stored, so replay returns them in
		// the same order they were recorded.
		return unkeyedDeviceResponses.retrieveFirst();
	}
	
	/**
	 * Stores an unkeyed device response to be returned by a later call to
	 * {@code retrieveUnkeyedDeviceResponseRecord()}.
	 */
	public void storeUnkeyedDeviceResponse(String responseString) {
		UnkeyedDeviceResponseRecord unkeyedDeviceResponseRecord = new UnkeyedDeviceResponseRecord();
		unkeyedDeviceResponseRecord.setResponse(responseString);
		unkeyedDeviceResponses.addRecord(unkeyedDeviceResponseRecord);
	}
	
	/**
	 * @return {@code true} iff the device has stored unkeyed responses from device interactions
	 */
	public boolean containsUnkeyedResponses() {
		return !unkeyedDeviceResponses.isEmpty();
	}

	/**
	 * Returns the stored {@code DeviceInteractionRecord} for the given stage parameters,
	 * or {@code null} if there is none.  An emptied record set is removed.
	 */
	public DeviceInteractionRecord retrieveDeviceInteractionRecord(String threadingKey, String handlerLocator, String handlerClass) {
		// Record sets are looked up by a key made from the handler locator and handler class. The
		// threading key then picks a record inside that set.
		String key = DeviceInteractionRecordSet.getDeviceInteractionKey(handlerLocator, handlerClass);
		DeviceInteractionRecordSet recordSet = devIntRecordSets.getRecordForKey(key);
		if (recordSet == null) {
			return null;
		}
		DeviceInteractionRecord record = recordSet.retrieveRecordForThreadingKey(threadingKey);
		// An emptied set is dropped, so mayRequireDeviceInteraction turns false once every stored
		// interaction has been used.
		if (recordSet.isEmpty()) {
			devIntRecordSets.removeRecord(recordSet);
		}
		return record;
	}
	
	/**
	 * Creates a new DeviceInteractionRecord for the given stage parameters and the 
	 * exception / normal status.
	 */
	public DeviceInteractionRecord createDeviceInteractionRecord(String handlerLocator, String handlerClass, boolean isException) {
		// Creates the set for this handler the first time it is needed. Later records for the same
		// locator and class go into that same set.
		String key = DeviceInteractionRecordSet.getDeviceInteractionKey(handlerLocator, handlerClass);
		DeviceInteractionRecordSet recordSet = devIntRecordSets.getRecordForKey(key);
		if (recordSet == null) {
			recordSet = new DeviceInteractionRecordSet();
			recordSet.setHandlerLocator(handlerLocator);
			recordSet.setHandlerClass(handlerClass);
			devIntRecordSets.addRecord(recordSet);
		}
		DeviceInteractionRecord record;
		if (isException) {
			record = new DeviceInteractionExceptionResponse();
		}
		else {
			record = new DeviceInteractionNormalResponse();
		}
		// The new record is stored before it is returned, so the caller fills in a record that the
		// tree already holds.
		recordSet.storeRecord(record);
		return record;
	}
	
	/**
	 * Returns {@code true} iff the device has any stored device interaction record sets.
	 */
	public boolean mayRequireDeviceInteraction() {
		// Counts record sets, not records, which works because retrieveDeviceInteractionRecord
		// removes sets once they are emptied.
		return  devIntRecordSets.getChildRecords().size() != 0;
	}
	
}
