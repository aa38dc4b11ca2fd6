package com.cisco.nm.pal.inventory.file;

import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.pal.config.PALVersion;
import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsException;
import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsFile;
import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsRegistry;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlUtilitiesException;
import com.cisco.nm.util.XmlVersioningRuntimeException;
import com.cisco.nm.util.XmlVersioningUtils;
import com.cisco.nm.util.types.Value;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*
 * Thread safe in memory representation of the inventory file
 * providing an XML layout and synchronized
 * access to the in memory file representation
 */

public class InventoryFile
{
    public static final int FORMAT_VERSION_1 = 1;


    /**
     * Filled once in the static block from GlobalInventoryFile.inventoryMappingArray. It is used
     * only to translate legacy properties keys.
     */
    private static Map<String, String>  legacyExternalToInternalMap = new HashMap<String, String>();

    /**
     * Holds the built-in default for every public attribute and is the last fallback in
     * getValueInternal. It is mutable and shared by all instances.
     */
    public static InventoryDevice publicGlobalDevice = new InventoryDevice();

    static
    {
        for (InventoryMappingInformation inv : GlobalInventoryFile.inventoryMappingArray)
        {
            publicGlobalDevice.setValue(inv.getInternalName(), inv.getDefaultValue());
            legacyExternalToInternalMap.put(inv.getLegacyExternalName(), inv.getInternalName());
        }
    }

    public static String DEFAULT = "default";
    public static String SYSTEM = "<system>";

    private Map<String, InventoryDevice> privateDevices = new TreeMap<String, InventoryDevice>();

    public InventoryFile()
    {
        clear();
    }

    /*
     * Clear all devices and recreate the default device
     */
    public synchronized void clear()
    {
        privateDevices.clear();
        createOrGetDevice(DEFAULT);
    }

    /*
     * Load define the different methods of reading in the file.
     * We first will attempt to read in the file as XML
     * and if that fails we will then read it in as properties
     */
    public synchronized void load(InputStream is)
    {
        clear();

        StringBuffer result = new StringBuffer();

        try
        {
            byte[] buffer = new byte[256];
            int len = 0;

            // A read returning 0 also ends the loop, not just -1. Each chunk is decoded separately
            // with the platform charset, so a multi-byte character split across the 256-byte
            // boundary can be garbled.
            while ((len = is.read(buffer, 0, 256)) > 0)
            {
                result.append(new String(buffer, 0, len));
            }

            try
            {
                // The whole stream is buffered first because it is consumed twice: once as XML
                // and, if parsing fails, again as properties.
                InputStream docis = new ByteArrayInputStream(result.toString().getBytes());

                Document file = XmlUtilities.inputStreamToDocumentWithException(docis);

                loadNewFile(file);

                docis.close();
            }
            catch (XmlUtilitiesException e)
            {
                InputStream docis = new ByteArrayInputStream(result.toString().getBytes());

                loadLegacyFile(docis);

                docis.close();
            }
        }
        catch (IOException ex)
        {
            PALLogger.logger.warn("Failed to load inventory file : " + ex.getMessage(), ex);
        }
    }


    /*
     * Method for loading the legacy properties file
     */
    private synchronized void loadLegacyFile(InputStream is)
    {
        Properties propertyFile = new Properties();

        try
        {
            propertyFile.load(is);

            for (Map.Entry<Object, Object> entry : propertyFile.entrySet())
            {
                String key = entry.getKey().toString();
                String attributeValue = entry.getValue().toString();

                // lastIndexOf is used so device names may contain dashes. For example
                // "router-1-ip" gives device "router-1" and attribute "ip". Keys without a dash
                // are ignored.
                int dashPos = key.lastIndexOf("-");

                if (dashPos != -1)
                {
                    String deviceName = key.substring(0, dashPos);
                    String attributeName = key.substring(dashPos + 1);

                    // Legacy external names are translated to internal names. Unknown names are
                    // stored unchanged.
                    if (legacyExternalToInternalMap.containsKey(attributeName))
                    {
                        attributeName = legacyExternalToInternalMap.get(attributeName);
                    }

                    setValue(deviceName, attributeName, new Value(attributeValue));
                }
            }
        }
        catch (IOException ex)
        {
            PALLogger.logger.warn("Unable to load inventory properties from file", ex);
        }
    }


    /*
     * Method for loading the new version one of the XML file
     */
    private synchronized void loadNewFile(Document file)
    {
        if (file.getDocumentElement() == null)
        {
            return;
        }

        // check the inventory file version

        int fileFormatVersion = XmlVersioningUtils.getFormatVersion(file);

        // Older or equal format versions load, and newer ones are rejected. This runtime exception
        // is not caught by load().
        if (fileFormatVersion > FORMAT_VERSION_1)
        {
            throw new XmlVersioningRuntimeException("Inventory file", FORMAT_VERSION_1, fileFormatVersion,
                    PALVersion.getInstance().getIntegrationVersion(), XmlVersioningUtils.getSdkVersion(file));
        }

        // load each of the elements under the root

        for (Element deviceElement : XmlUtilities.getChildElements(file.getDocumentElement()))
        {
            String deviceName = deviceElement.getAttribute("name");

            // Device elements with a missing or empty name attribute are skipped along with all
            // their children.
            if (deviceName.length() > 0)
            {
                createOrGetDevice(deviceName);

                for (Element attributeElement : XmlUtilities.getChildElements(deviceElement))
                {
                    String attributeName = attributeElement.getNodeName();

                    // XML-capable attributes without child elements are stored as plain text, the
                    // same way as other attributes.
                    if (GlobalInventoryFile.attributeCanBeXML(attributeName))
                    {
                        List<Element> childElements = XmlUtilities.getChildElements(attributeElement);

                        if (!childElements.isEmpty())
                        {
                            // create a new document and deep copy the child document
                            // use the document as the value

                            Document valueDoc = XmlUtilities.createDocument();

                            // Only the first child element is kept as the XML value, so any
                            // further siblings are dropped.
                            Node valueElemCopy = valueDoc.importNode(childElements.get(0), true);

                            valueDoc.appendChild(valueElemCopy);

                            setValue(deviceName, attributeName, new Value(valueDoc, false));
                        }
                        else
                        {
                            setValue(deviceName, attributeName, new Value(XmlUtilities.getTextNodes(attributeElement)));
                        }
                    }
                    else
                    {
                        setValue(deviceName, attributeName, new Value(XmlUtilities.getTextNodes(attributeElement)));
                    }

                }
            }
        }
    }


    /*
     * Save the inventory file in XML format
     */
    public synchronized void save(OutputStream os)
    {
        Document document = XmlUtilities.createDocument();
        Element rootElement = (Element)document.appendChild(document.createElementNS(null,
                "inventory"));

        XmlVersioningUtils.setSdkVersion(document, PALVersion.getInstance().getIntegrationVersion());
        XmlVersioningUtils.setFormatVersion(document, FORMAT_VERSION_1);

        // write out all the attributes under each of the device elements

        for (Map.Entry<String, InventoryDevice> entry : privateDevices.entrySet())
        {
            Element deviceElement = (Element)rootElement
                    .appendChild(document.createElementNS(null, "device"));

            deviceElement.setAttributeNS(null, "name", entry.getKey());

            for (Map.Entry<String, Value> attribute : entry.getValue().getValues().entrySet())
            {
                String attributeName = attribute.getKey();
                String attributeValue = attribute.getValue().asString();


                Element attributeElement = (Element)deviceElement.appendChild(document.createElementNS(null,
                        attributeName));

                // check to see if the value is XML

                if (GlobalInventoryFile.attributeCanBeXML(attributeName))
                {
                    try
                    {
                        // Values of XML-capable attributes are re-parsed so they are written as
                        // nested elements. If parsing fails for any reason, the raw string is
                        // written as a text node instead.
                        Document valueDocument = XmlUtilities.stringToDocumentWithException(attributeValue);

                        // import the document and deep copy the node

                        Node valueCopy = document.importNode(valueDocument.getDocumentElement(), true);

                        attributeElement.appendChild(valueCopy);
                    }
                    catch (Exception e)
                    {
                        attributeElement.appendChild(document.createTextNode(attributeValue));
                    }
                }
                else
                {
                    attributeElement.appendChild(document.createTextNode(attributeValue));
                }
            }
        }

        try
        {
            // getBytes uses the platform charset, which may differ from the encoding declared in
            // the XML.
            os.write(XmlUtilities.prettyPrint(document).getBytes());
        }
        catch (IOException ex)
        {
            PALLogger.logger.warn("Failed to save inventory file", ex);
        }
    }

    /*
     * Set the attribute name on the device with the value
     */
    public synchronized void setValue(String deviceName, String attributeName, Value attributeValue)
    {
        InventoryDevice inventoryDevice = createOrGetDevice(deviceName);

        inventoryDevice.setValue(attributeName, attributeValue);
    }

    /*
     * Get the attributes value for a specific device
     */
    public synchronized Value getValue(String deviceName, String attributeName)
    {
        // Never returns null, because getValueInternal always builds a NameValueLocation. The
        // wrapped Value can still be null when the attribute is unknown on the device, on
        // "default" and on the global device.
        return getValueInternal(deviceName, attributeName).getValue();
    }

    /*
     * Method that returns all of the values where devices made up of the format :
     * global -> default -> specific devices
     */

    public synchronized List<NameValueLocation> getAllValues(String deviceName)
    {
        List<NameValueLocation> result = new ArrayList<NameValueLocation>();
        Set<String> visitedAttributeNames = new HashSet<String>();

        // Gather attributes of the global device corresponding to publicly defined attributes.
        for (InventoryMappingInformation inventory : GlobalInventoryFile.inventoryMappingArray)
        {
            String attributeName = inventory.getInternalName();
            visitedAttributeNames.add(attributeName);
            // Every public attribute appears even if no device sets it. Its value then comes from
            // the global defaults with location SYSTEM.
            result.add(getValueInternal(deviceName, attributeName));
        }

        InventoryDevice inventoryDevice = privateDevices.get(deviceName);

        // Gather private "default" device attributes not already in the list.

        Set<String> defaultCustomAttributeNames = new HashSet<String>(privateDevices.get(DEFAULT).getValues().keySet());
        // Public attribute names are removed first so each name appears only once in the result.
        // The per-device loop below relies on the same visited set.
        defaultCustomAttributeNames.removeAll(visitedAttributeNames);

        for (String defaultCustomAttributeName : defaultCustomAttributeNames)
        {
            result.add(getValueInternal(deviceName, defaultCustomAttributeName));
        }

        visitedAttributeNames.addAll(defaultCustomAttributeNames);

        // If both the device is not the default device and the device exists in the list of priviate devices then
        // collect the additional values for the passed in device

        if ((inventoryDevice != null) && (!deviceName.equals(DEFAULT)))
        {
            Set<String> deviceCustomAttributeNames = new HashSet<String>(inventoryDevice.getValues().keySet());
            deviceCustomAttributeNames.removeAll(visitedAttributeNames);

            for (String deviceCustomAttributeName : deviceCustomAttributeNames)
            {
                result.add(getValueInternal(deviceName, deviceCustomAttributeName));
            }
        }

        return result;
    }

    /*
     * Return the list of all devices and ensure that default exists as the first entry
     */

    public synchronized List<String> getAllDevices()
    {
        List<String> result = new ArrayList<String>();

        // "default" is always first, whether or not it is currently in the map. The rest follow
        // the TreeMap's sorted key order.
        result.add(DEFAULT);

        for (String device : privateDevices.keySet())
        {
            if (!device.equals(DEFAULT))
            {
                result.add(device);
            }
        }

        return result;
    }

    /*
     * Create a new device. If the device already exists then the request is ignored
     */

    public synchronized void createDevice(String deviceName)
    {
        createOrGetDevice(deviceName);
    }

    /*
     * Delete the device from the inventory.
     */

    public synchronized void deleteDevice(String deviceName)
    {
        privateDevices.remove(deviceName);
        // Deleting "default" recreates it empty, so the rule that the default device exists still
        // holds.
        createOrGetDevice(DEFAULT);
    }

    public synchronized InventoryDevice createOrGetDevice(String deviceName)
    {
        InventoryDevice inventoryDevice = privateDevices.get(deviceName);

        if (inventoryDevice == null)
        {
            inventoryDevice = new InventoryDevice();

            privateDevices.put(deviceName, inventoryDevice);
        }

        return inventoryDevice;
    }

    /*
     * Method that returns the value from the correct device and location
     */

    private synchronized NameValueLocation getValueInternal(String deviceName, String attributeName)
    {
        // Lookup order is the named device, then "default", then publicGlobalDevice. The returned
        // location records which one answered: the device name, DEFAULT or SYSTEM.
        Value value = null;

        InventoryDevice inventoryDevice = privateDevices.get(deviceName);

        if (inventoryDevice != null)
        {
            value = inventoryDevice.getValue(attributeName);
        }

        if (value != null)
        {
            return new NameValueLocation(attributeName, value, deviceName);
        }

        // value not found on the device try the default

        inventoryDevice = privateDevices.get(DEFAULT);

        if (inventoryDevice != null)
        {
            value = inventoryDevice.getValue(attributeName);
        }

        if (value != null)
        {
            return new NameValueLocation(attributeName, value, DEFAULT);
        }

        // not found on the default try the public devices

        value = publicGlobalDevice.getValue(attributeName);

        // Reached even when the global device has no such attribute, so callers must handle a null
        // value with location SYSTEM.
        return new NameValueLocation(attributeName, value, SYSTEM);
    }


    /**
     * Converts from v1 to v2 format
     *
     * @param inventoryFileV2 the new file
     */
    public void convertToV2(InventoryFileV2 inventoryFileV2)
    {
        // Mark the new inventory as converted and clear it
        inventoryFileV2.setWasConvertedFromV1(true);
        inventoryFileV2.clear();

        Set<String> deviceTypeAttributes = new HashSet<String>(Arrays.asList(InventoryDefaultsFile.DEVICE_TYPE_ATTRIBUTES));

        // Cycle through each device this will be an expensive operation if large amount of devices and
        // attributes exist
        for (String deviceId : getAllDevices())
        {
            // Skip the default device
            if (deviceId.equals(DEFAULT))
            {
                continue;
            }

            // Build up the credentials used for the lookup defaults if needed
            RWCredentialValues deviceTypeCredentials = new RWCredentialValues();

            // Lets build a list of all attributes except the device type attributes
            List<NameValueLocation> allValues = getAllValues(deviceId);
            List<String> attributesToLookup = new ArrayList<String>();

            for (NameValueLocation nameValueLocation : allValues)
            {
                String attributeName = nameValueLocation.getName();
                Value attributeValue = nameValueLocation.getValue();

                // If the attribute is a device type attribute then
                // add it to the list of device type credentials
                if (deviceTypeAttributes.contains(attributeName))
                {
                    if (attributeValue != null)
                    {
                        deviceTypeCredentials.setCredentialValueAsValue(attributeName, attributeValue);
                    }
                }
                else
                {
                    attributesToLookup.add(attributeName);
                }
            }

            // Lets lookup the defaults by supplying the list of non-device type attribute names
            InventoryDefaultsRegistry.DefaultsLookupResult lookupResult = null;

            try
            {
                lookupResult = InventoryDefaultsRegistry.getInstance().lookupDefaults(deviceTypeCredentials, attributesToLookup.toArray(new String[0]));
            }
            catch (InventoryDefaultsException ide)
            {
                PALLogger.logger.warn("Failed to lookup defaults for device \"" +
                        deviceId + "\" from registry therefore file conversion will hardcode values. " +
                        "Exception message: " + ide.getMessage(), ide);
            }

            // Lets build up the new attributes on the device
            inventoryFileV2.addDevice(deviceId, new RWCredentialValues());

            for (NameValueLocation nameValueLocation : allValues)
            {
                String attributeName = nameValueLocation.getName();
                Value attributeValue = nameValueLocation.getValue();
                String location = nameValueLocation.getLocation();

                // If the attribute is a device type attribute then always set it
                if (deviceTypeAttributes.contains(attributeName))
                {
                    setV2Attribute(inventoryFileV2, deviceId, attributeName, attributeValue);
                }
                else
                {
                    // If the attribute existed on the device itself then definitely save it
                    if (location.equals(deviceId))
                    {
                        setV2Attribute(inventoryFileV2, deviceId, attributeName, attributeValue);
                    }
                    else
                    {
                        // not on the device itself now check if the default value matches
                        // and if it matches dont save it to the file

                        if (lookupResult == null)
                        {
                            setV2Attribute(inventoryFileV2, deviceId, attributeName, attributeValue);
                        }
                        else
                        {
                            Value defaultValue = InventoryDefaultsRegistry.getValueDefaultFromLookupResult(lookupResult, attributeName);

                            // Now compare the defaults value against the current value
                            // if the current value is an xml type attribute then check using the
                            // dom otherwise just compare the values directly

                            if ((defaultValue != null) && GlobalInventoryFile.attributeCanBeXML(attributeName))
                            {
                                // How to compare complex xml objects
                                // convert both the default value and the current value to a Document
                                // then strip the whitespace and compare the documents

                                try
                                {
                                    // Whitespace is stripped before comparing so formatting
                                    // differences do not count as changes. Any conversion error
                                    // writes the original value instead.
                                    Document defaultDocument = (Document)defaultValue.asInternalXml();

                                    XmlUtilities.removeWhitespace(defaultDocument);

                                    Document attributeDocument = (Document)attributeValue.asInternalXml();

                                    XmlUtilities.removeWhitespace(attributeDocument);

                                    if (!XmlUtilities.documentsEqual(defaultDocument, attributeDocument))
                                    {
                                        setV2Attribute(inventoryFileV2, deviceId, attributeName, new Value(attributeDocument, false));
                                    }
                                    else
                                    {
                                        PALLogger.logger.debug("Inventory file conversion: omitting value for \"" +
                                                attributeName + "\" on device \"" + deviceId + "\": the same value results from the defaults system.");
                                    }
                                }
                                catch (Exception e)
                                {
                                    setV2Attribute(inventoryFileV2, deviceId, attributeName, attributeValue);
                                }
                            }
                            else
                            {
                                // non-xml attribute or no default value
                                if ((defaultValue != null) && defaultValue.equals(attributeValue))
                                {
                                    PALLogger.logger.debug("Inventory file conversion: omitting value for \"" +
                                            attributeName + "\" on device \"" + deviceId + "\": the same value results from the defaults system.");
                                }
                                else
                                {
                                    setV2Attribute(inventoryFileV2, deviceId, attributeName, attributeValue);
                                }
                            }
                        }
                    }
                }
            }

            // mark the file as changed to force a write
            inventoryFileV2.fileChanged();
        }
    }

    public void setV2Attribute(InventoryFileV2 inventoryFileV2,
                               String deviceId, String attributeName, Value attributeValue)
    {
        // Null values, such as unknown attributes with no default, are never written to the v2
        // file.
        if (attributeValue != null)
        {
            inventoryFileV2.setValue(deviceId, attributeName, attributeValue);
        }
    }

}
