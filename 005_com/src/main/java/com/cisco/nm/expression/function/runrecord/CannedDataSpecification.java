/*
 * Describes what a recording includes: inventory provider access, device interactions, unkeyed
 * device responses, and function invocations chosen by locator prefix, plus whether inventory
 * falls back to an inner provider. toXmlElement writes each enabled flag as an empty marker
 * element and each function selector under includeFunctionInvocations. fromXmlElement reads the
 * same names back, treating a missing marker as false. The fallback flag is stored only inside
 * includeInventoryProviderAccess. cloneRunRecordConfiguration copies by writing to a scratch
 * element and reading that into a new instance.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProvider;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CannedDataSpecification extends PropertyProvider {

	/**
	 * File extension without a leading dot.
	 */
	public static final String RUN_RECORD_FILE_EXTENSION = "xft";
	
	/**
	 * Defaults for a new instance; fromXmlElement overwrites the include flags from marker
	 * presence.
	 */
	private boolean includeInventoryProviderAccess = true;
	private boolean includeDeviceInteractions = true;
	/**
	 * Each entry selects functions whose location path starts with its item locator.
	 */
	private List<FunctionRecordConfiguration> functionRecordConfigurations = new LinkedList<FunctionRecordConfiguration>();
	private boolean includeUnkeyedDeviceResponses = false;
	private boolean fallbackToInventoryProvider = false;
	
	public Document toXml() {
		Document document = XmlUtilities.createDocument();
		Element xftRecorderConfigElement = XmlUtilities.appendElement(document, document, "cannedDataSpecification");
		toXmlElement(document, xftRecorderConfigElement);
		return document;
	}
	
	/**
	 * Only true flags produce elements. Fallback is nested in the inventory marker, so it is
	 * written only when inventory access is included: include false with fallback true writes
	 * neither, and reading back leaves fallback at its default false.
	 */
	public void toXmlElement(Document document,
			Element xftRecorderConfigElement) {
		if (includeInventoryProviderAccess) {
			Element recordInventoryProviderAccessElem = XmlUtilities.appendElement(document, xftRecorderConfigElement, "includeInventoryProviderAccess");
			if (fallbackToInventoryProvider) {
				XmlUtilities.appendElement(document, recordInventoryProviderAccessElem, "fallbackToInventoryProvider");
			}
		}
		if (includeDeviceInteractions) {
			XmlUtilities.appendElement(document, xftRecorderConfigElement, "includeDeviceInteractions");
		}
		if (includeUnkeyedDeviceResponses) {
			XmlUtilities.appendElement(document, xftRecorderConfigElement, "includeUnkeyedDeviceResponses");
		}
		// Accepts a null or empty list by writing no includeFunctionInvocations element at all.
		if (functionRecordConfigurations != null && functionRecordConfigurations.size() > 0) {
			Element recordFunctionInvocationElem = XmlUtilities.appendElement(document, xftRecorderConfigElement, "includeFunctionInvocations");
			for (FunctionRecordConfiguration functionRecordConfiguration : functionRecordConfigurations) {
				Element functionRecordConfigurationElem = null;
				if (functionRecordConfiguration instanceof FunctionFunctionRecordConfiguration) {
					functionRecordConfigurationElem = XmlUtilities.appendElement(document, recordFunctionInvocationElem, "includeFunction");
				} else if (functionRecordConfiguration instanceof FunctionSetFunctionRecordConfiguration) {
					functionRecordConfigurationElem = XmlUtilities.appendElement(document, recordFunctionInvocationElem, "includeFunctionsInFunctionSet");
				} else 	if (functionRecordConfiguration instanceof PackageFunctionRecordConfiguration) {
					functionRecordConfigurationElem = XmlUtilities.appendElement(document, recordFunctionInvocationElem, "includeFunctionsInPackage");
				} else {
					// Selectors of any other subclass get no element and are not written.
					continue;
				}
				functionRecordConfiguration.toElement(document, functionRecordConfigurationElem);
			}
		}
	}
	
	public void fromXml(Document document) {
		// Reads from the document's root element whatever its name.
		Element xftRecorderConfigElement = document.getDocumentElement();
		fromXmlElement(xftRecorderConfigElement);
	}
	
	/**
	 * Function selectors read here are appended to the current list rather than replacing it.
	 */
	public void fromXmlElement(Element xftRecorderConfigElement) {
		Element recorderInventoryElem = XmlUtilities.findNodeByName(xftRecorderConfigElement, "includeInventoryProviderAccess");
		if (recorderInventoryElem != null) {
			setIncludeInventoryProviderAccess(true);
			Element fallbackToInventoryElem = XmlUtilities.findNodeByName(recorderInventoryElem, "fallbackToInventoryProvider");
			if (fallbackToInventoryElem != null) {
				setFallbackToInventoryProvider(true);
			} else {
				setFallbackToInventoryProvider(false);
			}
		} else {
			setIncludeInventoryProviderAccess(false);
		}
		Element recordDeviceInteractionsElem = XmlUtilities.findNodeByName(xftRecorderConfigElement, "includeDeviceInteractions");
		if (recordDeviceInteractionsElem != null) {
			setIncludeDeviceInteractions(true);
		} else {
			setIncludeDeviceInteractions(false);
		}
		Element recordUnkeyedDeviceResponsesElem = XmlUtilities.findNodeByName(xftRecorderConfigElement, "includeUnkeyedDeviceResponses");
		if (recordUnkeyedDeviceResponsesElem != null) {
			setIncludeUnkeyedDeviceResponses(true);
		} else {
			setIncludeUnkeyedDeviceResponses(false);
		}
		Element recordFunctionInvocationElem = XmlUtilities.findNodeByName(xftRecorderConfigElement, "includeFunctionInvocations");
		if (recordFunctionInvocationElem != null) {
			// Selectors are read grouped by type, package first, then function set, then single
			// function, so their order can differ from the order they were written in.
			List<Element> recordFunctionsInPackageElems = XmlUtilities.findNodesByName(recordFunctionInvocationElem, "includeFunctionsInPackage");
			for (Element recordFunctionsInPackageElem : recordFunctionsInPackageElems) {
				PackageFunctionRecordConfiguration packageFunctionRecordConfiguration = new PackageFunctionRecordConfiguration();
				packageFunctionRecordConfiguration.fromElement(recordFunctionsInPackageElem);
				functionRecordConfigurations.add(packageFunctionRecordConfiguration);
			}
			List<Element> recordFunctionsInFunctionSetElems = XmlUtilities.findNodesByName(recordFunctionInvocationElem, "includeFunctionsInFunctionSet");
			for (Element recordFunctionsInFunctionSetElem : recordFunctionsInFunctionSetElems) {
				FunctionSetFunctionRecordConfiguration functionSetFunctionRecordConfiguration = new FunctionSetFunctionRecordConfiguration();
				functionSetFunctionRecordConfiguration.fromElement(recordFunctionsInFunctionSetElem);
				functionRecordConfigurations.add(functionSetFunctionRecordConfiguration);
			}
			List<Element> recordFunctionElems = XmlUtilities.findNodesByName(recordFunctionInvocationElem, "includeFunction");
			for (Element recordFunctionElem : recordFunctionElems) {
				FunctionFunctionRecordConfiguration functionFunctionRecordConfiguration = new FunctionFunctionRecordConfiguration();
				functionFunctionRecordConfiguration.fromElement(recordFunctionElem);
				functionRecordConfigurations.add(functionFunctionRecordConfiguration);
			}
		}
	}

	public boolean getIncludeInventoryProviderAccess() {
		return includeInventoryProviderAccess;
	}

	public void setIncludeInventoryProviderAccess(
			boolean includeInventoryProviderAccess) {
		this.includeInventoryProviderAccess = includeInventoryProviderAccess;
	}

	public boolean getIncludeDeviceInteractions() {
		return includeDeviceInteractions;
	}

	public void setIncludeDeviceInteractions(boolean includeDeviceInteractions) {
		this.includeDeviceInteractions = includeDeviceInteractions;
	}

	public List<FunctionRecordConfiguration> getFunctionRecordConfigurations() {
		return functionRecordConfigurations;
	}

	public void setFunctionRecordConfigurations(
			List<FunctionRecordConfiguration> functionRecordConfigurations) {
		this.functionRecordConfigurations = functionRecordConfigurations;
		// Replacing the list notifies listeners, which the boolean setters do not.
		notifyListeners();
	}

	public boolean includesFunction(String itemLocationPath) {
		// A null or empty list selects no function.
		if (functionRecordConfigurations == null) {
			return false;
		} else {
			for (FunctionRecordConfiguration functionRecordConfiguration : functionRecordConfigurations) {
				if (functionRecordConfiguration.recordsFunction(itemLocationPath)) {
					return true;
				}
			}
			return false;
		}
	}
	
	/**
	 * The three subclasses differ only in type, which toXmlElement and fromXmlElement map to an
	 * element name.
	 */
	public static abstract class FunctionRecordConfiguration {
		private String itemLocator;

		public String getItemLocator() {
			return itemLocator;
		}

		public void setItemLocator(String itemLocator) {
			this.itemLocator = itemLocator;
		}
		
		public final boolean recordsFunction(String itemLocationPath) {
			// Plain prefix test: locator "a/b" matches "a/b/c" and also "a/bc".
			return (itemLocationPath.startsWith(itemLocator));
		}	
		
		public void fromElement(Element element) {
			// The locator comes from the itemLocator attribute, with an empty default when the
			// attribute is missing.
			setItemLocator(XmlUtilities.getAttributeValue(element, "itemLocator", ""));
		}

		public void toElement(Document document, Element element) {
			XmlUtilities.setAttributeValue(document, element, "itemLocator", getItemLocator());
		}
	};
	
	public static class PackageFunctionRecordConfiguration extends FunctionRecordConfiguration {
		
	}
	
	public static class FunctionSetFunctionRecordConfiguration extends FunctionRecordConfiguration {
		
	}
	
	public static class FunctionFunctionRecordConfiguration extends FunctionRecordConfiguration {
		
	}

	public void fireChange() {
		// Lets callers notify listeners after changing flags, since the boolean setters do not
		// notify.
		notifyListeners();
	}
	
	@Override
	public ObjectProperties getProperties() {
		// Always returns a new empty property set, and setProperties ignores its argument.
		return new ObjectProperties();
	}
	@Override
	public void setProperties(ObjectProperties properties) {
	}

	public boolean getIncludeUnkeyedDeviceResponses() {
		return includeUnkeyedDeviceResponses;
	}

	public void setIncludeUnkeyedDeviceResponses(
			boolean includeUnkeyedDeviceResponses) {
		this.includeUnkeyedDeviceResponses = includeUnkeyedDeviceResponses;
	}
	
	/**
	 * The copy follows the XML rules, so it keeps fallback true only when inventory access is
	 * included, and selectors come back grouped by type.
	 */
	public CannedDataSpecification cloneRunRecordConfiguration() {
		Document document = XmlUtilities.createDocument();
		Element element = XmlUtilities.appendElement(document, document, "root");
		toXmlElement(document, element);
		CannedDataSpecification cannedDataSpecification = new CannedDataSpecification();
		cannedDataSpecification.fromXmlElement(element);
		return cannedDataSpecification;
	}
	
	public boolean getFallbackToInventoryProvider() {
		return fallbackToInventoryProvider;
	}
	
	public void setFallbackToInventoryProvider(boolean fallbackToInventoryProvider) {
		this.fallbackToInventoryProvider = fallbackToInventoryProvider;
	}
}
