/*
 * Groups the recorded invocations of one function, identified by its locator, in a single
 * InvocationRecordContainer held by this set. Each record is written as a child element whose tag
 * names its subclass: "functionInvocation" for a normal result and "functionInvocationException"
 * for an exception. loadFromXml reads the tag back to choose which class to build. The set's own
 * key is the locator with an "fn_" prefix, while records inside it are looked up by threading key.
 * Listener registration and getContainerForRecord reach down to the contained records so they take
 * part in the record tree.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyListener;
import com.cisco.nm.util.types.TypeException;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A container for a set of {@code FunctionInvocationRecord}s that
 * represent invocations of a certain function, identified by the
 * function's locator.
 */
public class FunctionInvocationRecordSet extends InvocationRecord {
	
	public static final String FUNCTION_LOCATOR = "FUNCTION_LOCATOR";

	private String functionLocator;
	
	private InvocationRecordContainer<FunctionInvocationRecord> functionInvocationRecords;
	
	public FunctionInvocationRecordSet() {
		this.functionLocator = "";
		functionInvocationRecords = new InvocationRecordContainer<FunctionInvocationRecord>(this);
	}
	
	public String getFunctionLocator() {
		return functionLocator;
	}
	public void setFunctionLocator(String functionLocator) {
		this.functionLocator = functionLocator;
	}
	
	@Override
	public void saveToXml(Document document, Element functionInvocationsElement) {
		XmlUtilities.setAttributeValue(document, functionInvocationsElement, "functionLocator", getFunctionLocator());
		for (FunctionInvocationRecord fnInvRecord : functionInvocationRecords.getChildRecords()) {
			Element functionInvocationElement = null;
			// Only the two known subclasses get an element. A record of any other
			// FunctionInvocationRecord subclass is skipped, since its element stays null.
			if (fnInvRecord instanceof FunctionInvocationNormalResult) {
				functionInvocationElement = XmlUtilities.appendElement(document, functionInvocationsElement, "functionInvocation");
			} else if (fnInvRecord instanceof FunctionInvocationExceptionResult) {
				functionInvocationElement = XmlUtilities.appendElement(document, functionInvocationsElement, "functionInvocationException");
			}
			if (functionInvocationElement != null)
				fnInvRecord.saveToXml(document, functionInvocationElement);
		}
	}

	@Override
	public void loadFromXml(Element functionInvocationsElement) throws TypeException {
		setFunctionLocator(XmlUtilities.getAttributeValue(functionInvocationsElement, "functionLocator"));
		// Every child element is taken in document order, and its tag name picks the record class,
		// mirroring the names saveToXml writes.
		List<Element> functionInvocationElements = XmlUtilities.getChildElements(functionInvocationsElement);
		for (Element functionInvocationElement : functionInvocationElements) {
			FunctionInvocationRecord fnInvRecord = null;
			if (functionInvocationElement.getNodeName().equals("functionInvocation")) {
				fnInvRecord = new FunctionInvocationNormalResult();
			} else if (functionInvocationElement.getNodeName().equals("functionInvocationException")){
				fnInvRecord = new FunctionInvocationExceptionResult();
			}
			fnInvRecord.loadFromXml(functionInvocationElement);
			functionInvocationRecords.addRecord(fnInvRecord);
		}
	}
	
	@Override
	public String getKey() {
		// For example, locator "a.b" gives key "fn_a.b". The prefix comes from the static
		// getFnInvocationKey, so a caller can compute a set's key from a locator without an
		// instance.
		return getFnInvocationKey(getFunctionLocator());
	}
	
	/**
	 * The key for the FunctionInvocationRecordSet.  This is not the key used to 
	 * locate FunctionInvocationRecords in the record set.
	 */
	public static String getFnInvocationKey(String functionLocator) {
		return "fn_" + functionLocator;
	}
	
	public boolean isEmpty() {
		return functionInvocationRecords.isEmpty();
	}
	
	/**
	 * Return the record for the given threading key, or null if 
	 * there is none.
	 */
	public FunctionInvocationRecord retrieveRecordForThreadingKey(String threadingKey) {
		return functionInvocationRecords.retrieveRecordForKey(threadingKey);
	}

	@Override
	public String toString() {
		return functionLocator;
	}

	@Override
	public ObjectProperties getProperties() {
		ObjectProperties properties = super.getProperties();
		properties.setProperty(FUNCTION_LOCATOR, getFunctionLocator());
		return properties;
	}
	
	@Override
	public void setPropertiesInternal(ObjectProperties properties) {
		setFunctionLocator((String)properties.getProperty(FUNCTION_LOCATOR, ""));
		super.setPropertiesInternal(properties);
	}

	@Override
	public void recursivelyAddListener(PropertyListener listener) {
		addListener(listener);
		functionInvocationRecords.recursivelyAddListener(listener);
	}
	
	@Override
	public void recursivelyRemoveListener(PropertyListener listener) {
		removeListener(listener);
		functionInvocationRecords.recursivelyRemoveListener(listener);
	}
	
	@Override
	public InvocationRecordContainer<?> getContainerForRecord(InvocationRecord record) {
		// Any FunctionInvocationRecord, normal or exception, goes to the one container. Other
		// types fall back to the superclass, which in InvocationRecord returns null.
		if (record instanceof FunctionInvocationRecord) {
			return functionInvocationRecords;
		} else {
			return super.getContainerForRecord(record);
		}
	}
	
	public void storeRecord(FunctionInvocationRecord record) {
		functionInvocationRecords.addRecord(record);
	}

	@Override
	public List<InvocationRecord> getChildRecords() {
		// The copy widens the element type to InvocationRecord and gives the caller a new list, so
		// adding to or removing from it does not change the container's own list.
		return new LinkedList<InvocationRecord>(functionInvocationRecords.getChildRecords());
	}

}
