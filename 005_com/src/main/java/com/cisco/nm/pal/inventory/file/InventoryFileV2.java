package com.cisco.nm.pal.inventory.file;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.pal.config.PALVersion;
import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsException;
import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsFile;
import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsListener;
import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsRegistry;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlVersioningRuntimeException;
import com.cisco.nm.util.XmlVersioningUtils;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class InventoryFileV2 implements InventoryDefaultsListener {
	private static final int FORMAT_VERSION_2 = 2;

	private static final String LOCAL = "Local";

	private List<InventoryFileListener> listeners = new ArrayList<InventoryFileListener>();

	/**
	 * Device type attribute names are copied into a set for fast contains checks in getAllValues.
	 */
	private Set<String> deviceTypeAttributes = new HashSet<String>(Arrays.asList(InventoryDefaultsFile.DEVICE_TYPE_ATTRIBUTES));

	private boolean wasConvertedFromV1 = false;

	/**
	 * TreeMap keeps device ids sorted, so getAllDevices and toXml list devices in a stable order.
	 */
	private Map<String,RWCredentialValues> idToCredentials = new TreeMap<String,RWCredentialValues>();

	private boolean useGlobalPropertyFileDefaults = true;

	public void addListener(InventoryFileListener listener) {
		synchronized(listeners) {
			listeners.add(listener);
		}
	}

	public void removeListener(InventoryFileListener listener) {
		synchronized(listeners) {
			listeners.remove(listener);
		}
	}

	private void notifyListeners(InventoryFileListener.ChangeType type, String device) {
		// Callbacks run while the listener lock is held. A listener that adds or removes listeners
		// from another thread blocks until notification ends.
		synchronized(listeners) {
			for(InventoryFileListener listener : listeners) {
				listener.fileChanged(this, type, device);
			}
		}
	}

	/**
	 * Get all attribute information from the inventory file for a given device.  This includes
	 * values read from the file and values read from inventory defaults.
	 *
	 * @param deviceId The device id for which to get values.
	 */
	public synchronized List<NameValueLocation> getAllValues(String deviceId) {
		return getAllValues(deviceId, false);
	}

	/**
	 * Get all attribute information from the inventory file for a given device.  This includes
	 * values read from the file and values read from inventory defaults.
	 *
	 * @param deviceId The device id for which to get values.
	 * @param includeNull If true, include entries for attributes with no values and no defaults.  If false, then
	 * do not include such attributes.
	 */
	public synchronized List<NameValueLocation> getAllValues(String deviceId, boolean includeNull) {
		Set<String> attributeNames = new LinkedHashSet<String>();
		CredentialValues fileCredentials = idToCredentials.get(deviceId);
		List<NameValueLocation> result = new ArrayList<NameValueLocation>();
		List<String> attributesToLookup = new LinkedList<String>();
		for(InventoryMappingInformation inventoryMappingInformation : GlobalInventoryFile.inventoryMappingArray) {
			String internalName = inventoryMappingInformation.getInternalName();
			attributeNames.add(internalName);
			//Only lookup a name against defaults if it's not in the file and is not a device type attribute.
			if((fileCredentials == null || fileCredentials.getCredentialValue(internalName) == null) && !deviceTypeAttributes.contains(internalName)) {
				attributesToLookup.add(internalName);
			}
		}
		// Names set in the file but absent from the mapping array are added after the mapped
		// names. The LinkedHashSet keeps that order and drops duplicates.
		if(fileCredentials != null) {
			attributeNames.addAll(fileCredentials.getCredentialNames());
		}

		String[] lookupAttributeNames = attributesToLookup.toArray(new String[]{});
		InventoryDefaultsRegistry.DefaultsLookupResult lookupResult = getDefaultLookupResult(deviceId, lookupAttributeNames);

		for(String attributeName : attributeNames) {
			NameValueLocation nameValueLocation = getNameValueLocationInternal(deviceId, fileCredentials, lookupResult, attributeName);
			// With includeNull, unresolved attributes appear with an empty value and location
			// "undefined", so callers see every known name.
			if(includeNull && (nameValueLocation == null)) {
				result.add(new NameValueLocation(attributeName, new Value(""), "undefined"));
			}
			if(nameValueLocation != null) {
				result.add(nameValueLocation);
			}
		}

		return result;
	}

	/**
	 * Get defaults information from the inventory defaults.
	 *
	 * @param deviceId The device id for which to get values.
	 * @param lookupAttributeNames The attributes to look up against defaults.
	 */
	private InventoryDefaultsRegistry.DefaultsLookupResult getDefaultLookupResult(String deviceId, String[] lookupAttributeNames) {
		InventoryDefaultsRegistry.DefaultsLookupResult lookupResult = null;
		RWCredentialValues credentialValues = idToCredentials.get(deviceId);

		// Only the device type attributes stored for this device are passed to the registry. When
		// the device has none, the lookup runs with an empty set.
		RWCredentialValues deviceTypeCredentials = new RWCredentialValues();
		for(String deviceTypeCredentialName : InventoryDefaultsFile.DEVICE_TYPE_ATTRIBUTES) {
			if(credentialValues != null && credentialValues.hasCredentialName(deviceTypeCredentialName)) {
				deviceTypeCredentials.setCredentialValue(deviceTypeCredentialName, credentialValues.getCredentialValue(deviceTypeCredentialName));
			}
		}

		try {
			lookupResult = InventoryDefaultsRegistry.getInstance().lookupDefaults(deviceTypeCredentials, lookupAttributeNames);
		} catch (InventoryDefaultsException ide) {
			PALLogger.logger.warn("Failed to look up inventory defaults for device \"" + deviceId + "\": " + ide.getMessage(), ide);
		}
		return lookupResult;
	}

	/**
	 * Get attribute information from the inventory file for a given device.  This includes
	 * values read from the file and values read from inventory defaults.
	 *
	 * @param deviceId The device id for which to get values.
	 * @param fileCredentials The attributes and values read from the file.
	 * @param lookupResult The result of looking up attributes in inventory defaults.
	 * @param attributeName The attribute name for which to get value.
	 */
	private NameValueLocation getNameValueLocationInternal(String deviceId,
			CredentialValues fileCredentials,
			InventoryDefaultsRegistry.DefaultsLookupResult lookupResult, String attributeName) {
		Value value = new Value("");
		String location = "";
		Value fileValue = null;

		if(fileCredentials == null) {
			// A device absent from the file yields null for every attribute here, even when
			// defaults could supply a value.
			if(!useGlobalPropertyFileDefaults) {
				return null;
			} else {
				fileCredentials = new RWCredentialValues(InventoryFile.publicGlobalDevice.getValues());
			}
		}

		fileValue = fileCredentials.getCredentialValueAsValue(attributeName);
		if(fileValue != null) {
			value = fileValue;
			// toXml keeps only locations that start with this "Local" prefix, so the wording here
			// decides which values are written back to the file.
			location = LOCAL + " to " + deviceId;
		} else {
			// When the defaults lookup failed (already logged), an attribute missing from the file
			// resolves to null instead of throwing.
			if(lookupResult == null) {
				return null;
			}
			InventoryDefaultsRegistry.DefaultsFileEntry defaultsFileEntry = lookupResult.getAttributeToDefaultsFileEntry().get(attributeName);
			if(defaultsFileEntry == null) {
				return null;
			}
			Value defaultValue = InventoryDefaultsRegistry.getValueDefaultFromLookupResult(lookupResult, attributeName);
			if(defaultValue == null) {
				return null;
			}

			value = defaultValue;
			location = defaultsFileEntry.toString();
		}

		return new NameValueLocation(attributeName, value, location);
	}

	/**
	 * Get a value for a given device and attribute.
	 *
	 * @param deviceId The device id for which to get value.
	 * @param attributeName The attribute name for which to get value.
	 */
	public Value getValue(String deviceId, String attributeName) {
		CredentialValues fileCredentials = null;
		// The map read, defaults lookup and resolution all run under the lock, like getAllValues.
		synchronized(this) {
			fileCredentials = idToCredentials.get(deviceId);
			// The requested attribute name is passed for lookup against defaults.
			InventoryDefaultsRegistry.DefaultsLookupResult lookupResult = getDefaultLookupResult(deviceId, new String[]{attributeName});
			NameValueLocation nameValueLocation = getNameValueLocationInternal(deviceId, fileCredentials, lookupResult, attributeName);
			if(nameValueLocation != null) {
				return nameValueLocation.getValue();
			}
		}

		return null;
	}

	/**
	 * Set a value for a given device and attribute.
	 *
	 * @param deviceId The device id for which to set value.
	 * @param attributeName The attribute name for which to set value.
	 * @param attributeValue The value to set.
	 */
	public synchronized void setValue(String deviceId, String attributeName, Value attributeValue) {
		RWCredentialValues fileCredentials = idToCredentials.get(deviceId);
		// Setting a value on an unknown device does nothing and sends no notification. The device
		// must first be created.
		if(fileCredentials != null) {
			fileCredentials.setCredentialValueAsValue(attributeName, attributeValue);
			notifyListeners(InventoryFileListener.ChangeType.AttributeChange, deviceId);
		}
	}

	/**
	 * Get Device IDs of all devices in inventory file.
	 *
	 * @return list of device IDs
	 */
	public synchronized List<String> getAllDevices() {
		// A copy is returned, so callers may iterate while devices change.
		return new LinkedList<String>(idToCredentials.keySet());
	}

	/**
	 * Create device in inventory file.
	 *
	 * @param deviceId The device ID.
	 * @param initialCredentials The initial credentials for device.
	 */
	public synchronized void createDevice(String deviceId, RWCredentialValues initialCredentials) {
		addDevice(deviceId, initialCredentials);
		notifyListeners(InventoryFileListener.ChangeType.DeviceCreated, deviceId);
	}

	/**
	 * This is package-level and unsynchronized. It sends no notification and replaces any existing
	 * entry for the id.
	 */
	void addDevice(String deviceId, RWCredentialValues initialCredentials) {
		idToCredentials.put(deviceId, initialCredentials);
	}

	/**
	 * Delete device from inventory file.
	 *
	 * @param deviceId The deviceId to delete.
	 */
	public synchronized void deleteDevice(String deviceId) {
		idToCredentials.remove(deviceId);
		notifyListeners(InventoryFileListener.ChangeType.DeviceDeleted, deviceId);
	}

	/**
	 * Load devices and their attributes from an inventory document.
	 */
	public synchronized void fromXml(Document document) {
		if(document.getDocumentElement() == null) {
			return;
		}

		int fileFormatVersion = XmlVersioningUtils.getFormatVersion(document);

		// Older or equal format versions are accepted. A newer format is rejected so the file is
		// not misread.
		if(fileFormatVersion > FORMAT_VERSION_2) {
			throw new XmlVersioningRuntimeException("Inventory file", FORMAT_VERSION_2, fileFormatVersion, PALVersion.getInstance().getIntegrationVersion(), XmlVersioningUtils.getSdkVersion(document));
		}

		for(Element deviceElement : XmlUtilities.getChildElements(document.getDocumentElement())) {
			String deviceId = deviceElement.getAttribute("id");
			// The device is registered even when its id is empty, but its attributes are then
			// skipped. A repeated id replaces the earlier entry.
			addDevice(deviceId, new RWCredentialValues());
			if(deviceId.length() > 0) {
				for(Element attributeElement : XmlUtilities.getChildElements(deviceElement)) {
					String attributeName = attributeElement.getNodeName();
					String attributeValue;
					if(GlobalInventoryFile.attributeCanBeXML(attributeName)) {
						List<Element> childElements = XmlUtilities.getChildElements(attributeElement);
						// Only the first child element is kept as the XML value. Any siblings are
						// dropped.
						if(!childElements.isEmpty()) {
							Document valueDoc = XmlUtilities.createDocument();
							Node valueElemCopy = valueDoc.importNode(childElements.get(0), true);
							valueDoc.appendChild(valueElemCopy);

							attributeValue = XmlUtilities.prettyPrint(valueDoc);
						} else {
							attributeValue = XmlUtilities.getTextNodes(attributeElement);
						}
					} else {
						attributeValue = XmlUtilities.getTextNodes(attributeElement);
					}

					// This is a plain string setter. Values that were XML end up as pretty-printed
					// text.
					idToCredentials.get(deviceId).
					setCredentialValue(attributeName, attributeValue);
				}
			}
		}

		// A single FileChange notification is sent for the whole load, not one per device.
		fileChanged();
	}

	/**
	 * Tell the inventory file to notify listeners that the file has changed.
	 */
	public void fileChanged() {
		notifyListeners(InventoryFileListener.ChangeType.FileChange, null);
	}

	/**
	 * All devices are removed and listeners are told with a single FileChange event.
	 */
	public synchronized void clear() {
		idToCredentials.clear();
		fileChanged();
	}

	/**
	 * Build an inventory document holding the values stored locally for each device.
	 */
	public synchronized Document toXml() {
		Document document = XmlUtilities.createDocument();
		Element rootElement = (Element) document.appendChild(document.createElementNS(null, "inventory"));

		XmlVersioningUtils.setSdkVersion(document, PALVersion.getInstance().getIntegrationVersion());
		XmlVersioningUtils.setFormatVersion(document, FORMAT_VERSION_2);

		for(String deviceId : getAllDevices()) {
			Element deviceElement = (Element) rootElement.appendChild(document.createElementNS(null, "device"));
			deviceElement.setAttributeNS(null, "id", deviceId);

			for(NameValueLocation nameValueLocation : getAllValues(deviceId)) {
				if(nameValueLocation.getLocation().startsWith(LOCAL)) {
					String attributeName = nameValueLocation.getName();
					String attributeValue = nameValueLocation.getValue().asString();
					Element attributeElement = (Element) deviceElement.appendChild(document.createElementNS(null, attributeName));

					if(GlobalInventoryFile.attributeCanBeXML(attributeName)) {
						// The value is re-parsed so XML-capable attributes round-trip as nested
						// elements rather than escaped text.
						try {
							Document valueDocument = XmlUtilities.stringToDocumentWithException(attributeValue);
							Node valueCopy = document.importNode(valueDocument.getDocumentElement(), true);
							attributeElement.appendChild(valueCopy);
						} catch(Exception e) {
							//value is not an xml document, represent it as text
							attributeElement.appendChild(document.createTextNode(attributeValue));
						}
					} else {
						attributeElement.appendChild(document.createTextNode(attributeValue));
					}
				}
			}
		}

		return document;
	}

	public synchronized boolean wasConvertedFromV1() {
		return wasConvertedFromV1;
	}

	public synchronized void setWasConvertedFromV1(boolean wasConvertedFromV1) {
		this.wasConvertedFromV1 = wasConvertedFromV1;
	}

	/**
	 * @see com.cisco.nm.pal.inventory.defaults.InventoryDefaultsListener#inventoryDefaultsUpdated()
	 */
	@Override
	public void inventoryDefaultsUpdated() {
		notifyListeners(InventoryFileListener.ChangeType.FileChange, null);
	}

	/**
	 * Indicates whether global property file defaults should be used for devices
	 * that have no entry in the inventory file.
	 * @param useGlobalPropertyFileDefaults true: use global property file defaults, false: don't use global property file defaults
	 */
	public void setUseGlobalPropertyFileDefaults(
			boolean useGlobalPropertyFileDefaults) {
		// This field is not synchronized, unlike the other setters, so a change may not be seen at
		// once by threads already resolving values.
		this.useGlobalPropertyFileDefaults = useGlobalPropertyFileDefaults;
	}
}
