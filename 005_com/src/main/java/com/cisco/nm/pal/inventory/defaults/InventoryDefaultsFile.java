/*
 * Holds one inventory defaults document in memory and converts it to and from XML. load parses a
 * stream and hands the DOM to fromXML, which may validate it against a schema chosen by its format
 * version. fromXML then fills the description, the example device-type attributes, the device-type
 * tests and the per-attribute default values. save runs the reverse path through toXML and
 * pretty-prints the result. The five DEVICE_TYPE_ATTRIBUTES split the two roles: they may appear
 * only in tests and the example, while every other attribute may only receive a default. Each
 * loaded test gets a back-reference to this file so it can find its own position in the test list.
 */
package com.cisco.nm.pal.inventory.defaults;

import com.cisco.nm.inventorytest.InventoryTest;
import com.cisco.nm.inventorytest.InventoryTestItem;
import com.cisco.nm.schemas.SchemaMgmt;
import com.cisco.nm.schemas.SchemaProvider;
import com.cisco.nm.schemas.SchemaUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.validation.Schema;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class InventoryDefaultsFile {
    /**
     * Names of the device-type attributes. fromXML keeps only these in the example, rejects tests
     * that require any other attribute, and rejects defaults for any of these.
     * InventoryDefaultsProvider asks its inner provider for exactly these names for each subject.
     */
    public static final String[] DEVICE_TYPE_ATTRIBUTES = new String[] {"DEVICE_VENDOR", "DEVICE_MODEL", "software", "variant", "version"};
    /**
     * Highest format version accepted and the only one written; documents with a larger version
     * are refused, and smaller ones validate against the older schema.
     */
    private static final int FORMAT_VERSION = 2;
    private String description = "";
    private List<InventoryTest> deviceTypeTests = new ArrayList<InventoryTest>();
    /**
     * Insertion-ordered, as is the defaults map, so toXML writes example entries and defaults back
     * in the order they were read.
     */
    private Map<String,String> exampleDeviceTypeAttributes = new LinkedHashMap<String,String>();
    private Map<String,Value> defaults = new LinkedHashMap<String,Value>();
    private String extendsFile = null; // file that this file extends

    public InventoryDefaultsFile() {
    }

    /**
     * Returns the live list, not a copy; InventoryDefaultsInventoryTest.getParentIndex searches
     * this same list.
     */
    public List<InventoryTest> getDeviceTypeTests() {
        return deviceTypeTests;
    }

    /**
     * Also the live map, so changes made by callers are what toXML writes out.
     */
    public Map<String, Value> getDefaults() {
        return defaults;
    }

    public String getExtendsFile() {
        return extendsFile;
    }

    public void fromXML(Document document) throws InventoryDefaultsException {
        // Validate against the schema unless JMX is initialized and resource validation is switched off
        if (!JmxMgmt.isInitialized() || SchemaMgmt.getInstance().getValidateResources()) {
            String fileFormatString = document.getDocumentElement().getAttribute("fileFormatVersion");
            String schemaFile = null;
            if (fileFormatString == null) {
                throw new InventoryDefaultsException("Unable to interpret defaults file, no file format version");
            }
            Integer fileFormatVersion = null;
            try {
                fileFormatVersion = Integer.parseInt(fileFormatString);
            } catch (NumberFormatException nfe) {
                throw new InventoryDefaultsException("Unable to interpret defaults file, file format version is not a number: " + fileFormatString);
            }
            // Examples: "2" selects xdeInventoryDefaultsV2.xsd, "1" selects
            // xdeInventoryDefaults.xsd, "3" fails here, and a non-numeric value such as "v2" has
            // already failed in the parse above.
            if (fileFormatVersion > FORMAT_VERSION) {
                throw new InventoryDefaultsException("Unable to interpret defaults file, unknown file format version: " + fileFormatString);
            }
            // Backwards compatible
            else if (fileFormatVersion < FORMAT_VERSION) {
                schemaFile = "xdeInventoryDefaults.xsd";
            }
            else if (fileFormatVersion.equals(FORMAT_VERSION)) {
                schemaFile = "xdeInventoryDefaultsV2.xsd";
            }

            Schema defaultsSchema = null;
            try {
                defaultsSchema = SchemaProvider.getInstance().getSchema(schemaFile);
            } catch (Exception e) {
                throw new InventoryDefaultsException("Unable to interpret defaults file, could not obtain schema: " + e.getMessage(), e);
            }
            try {
                XmlUtilities.validate(document, defaultsSchema);
            } catch (Exception e) {
                throw new InventoryDefaultsException("Unable to interpret defaults file, document failed to validate: " + e.getMessage(), e);
            }
        }

        // Built once per call and shared by the example filter, the test check and the default
        // check below.
        Set<String> allowedAttributeSet = new HashSet<String>(Arrays.asList(DEVICE_TYPE_ATTRIBUTES));
        Element documentElement = document.getDocumentElement();
        // extendsFile (optional)
        extendsFile = XmlUtilities.getAttributeValue(documentElement, "extendsFile");
        // description (optional)
        Element descElement = XmlUtilities.findNodeByName(documentElement, "description");
        if (descElement != null) {
            description = XmlUtilities.getTextNodes(descElement);
        }
        // example
        Element exampleElement = XmlUtilities.findNodeByName(documentElement, "example");
        // Cleared first so the example holds only entries from this document; child elements whose
        // names are not device-type attributes are dropped silently.
        exampleDeviceTypeAttributes.clear();
        if (exampleElement != null) {
            List<Element> childElements = XmlUtilities.getChildElements(exampleElement);
            for (Element childElement : childElements) {
                String attributeName = childElement.getNodeName();
                // Only device type attributes are kept in the example
                if (allowedAttributeSet.contains(attributeName)) {
                    exampleDeviceTypeAttributes.put(attributeName, XmlUtilities.getTextNodes(childElement));
                }
            }
        }
        // device type tests (optional)
        List<Element> deviceTypeTestElements = XmlUtilities.findNodesByName(documentElement, "test");
        for (Element deviceTypeTestElement : deviceTypeTestElements) {
            InventoryDefaultsInventoryTest deviceTypeTest = new InventoryDefaultsInventoryTest();
            // The back-reference must be set before getParentIndex is called, because that method
            // dereferences it.
            deviceTypeTest.setFile(this);
            deviceTypeTest.load(null, deviceTypeTestElement);

            // Check that the inventory attributes used by the tests are allowed
            for (InventoryTestItem testItem : deviceTypeTest.getTestItems()) {
                // For example, a test item that requires "hostname" makes the whole load fail, and
                // the message lists the allowed names.
                for (String attribute : testItem.getRequiredInventory()) {
                    if (!allowedAttributeSet.contains(attribute)) {
                        throw new InventoryDefaultsException(
                            "Defaults file device type test refers to attribute: \"" + attribute + "\"" +
                            ", but only allowed attributes are: " + StringUtils.join(allowedAttributeSet, ", "));
                    }
                }
            }
            deviceTypeTests.add(deviceTypeTest);
        }

        // defaults (optional)
        List<Element> defaultElements = XmlUtilities.findNodesByName(documentElement, "default");
        for (Element defaultElem : defaultElements) {
            String attribute = XmlUtilities.getAttributeValue(defaultElem, "attribute");
            // Device type attributes may only be used in device type tests, not given defaults
            if (allowedAttributeSet.contains(attribute)) {
                throw new InventoryDefaultsException(
                    "File tries to define default for attribute: \"" + attribute + "\", but this attribute is only allowed in a device type test ");
            }
            Value value = getElemValue(defaultElem);
            // A repeated attribute replaces the earlier value but keeps its first position,
            // because LinkedHashMap order is fixed at first insertion.
            defaults.put(attribute, value);
        }
    }

    public void toXML(Document document) throws InventoryDefaultsException {
        Element inventoryDefaultsElem = document.createElementNS("http://www.vendor.example/cfr2", "inventoryDefaults");
        // The document must not already have a root element, because DOM allows only one; save
        // meets this by passing a fresh document.
        document.appendChild(inventoryDefaultsElem);
        // Always writes the current FORMAT_VERSION and refers to the V2 schema, so a file read as
        // version 1 is written back as version 2.
        XmlUtilities.setAttributeValue(document, inventoryDefaultsElem, "fileFormatVersion", "" + FORMAT_VERSION);
        SchemaUtils.setSchemaReference(document, "http://www.vendor.example/cfr2", "xdeInventoryDefaultsV2.xsd");

        // extendsFile (optional)
        if (extendsFile != null && extendsFile.trim().length() > 0) {
            XmlUtilities.setAttributeValue(document, inventoryDefaultsElem, "extendsFile", extendsFile);
        }
        // Not optional, so always add
        XmlUtilities.appendCDataElement(document, inventoryDefaultsElem, "description", description, "");
        // example
        Element exampleElem = XmlUtilities.appendElement(document, inventoryDefaultsElem, "example");
        for (Map.Entry<String, String> entry : exampleDeviceTypeAttributes.entrySet()) {
            XmlUtilities.appendTextElement(document, exampleElem, entry.getKey(), entry.getValue());
        }
        // tests (optional)
        for (InventoryTest deviceTypeTest : deviceTypeTests) {
            Element testElement = XmlUtilities.appendElement(document, inventoryDefaultsElem, "test");
            // The element is appended first and then filled by the test's own save.
            deviceTypeTest.save(document, testElement);
        }
        // defaults (optional)
        for (Map.Entry<String, Value> entry : defaults.entrySet()) {
            Element defaultElement = XmlUtilities.appendElement(document, inventoryDefaultsElem, "default");

            Value value = entry.getValue();
            Document asXml = null;
            try {
                // A value that cannot be rendered as XML, through a null result or a
                // TypeException, falls back to its string form as a text node. Otherwise its root
                // element is deep-copied in with importNode, since a DOM node cannot be moved
                // directly into another document.
                asXml = value.asXml();
            } catch (TypeException te) {
            }
            if (asXml == null) {
                String strValue = value.asString();
                defaultElement.appendChild(document.createTextNode(strValue));
            } else {
                // Only a single root node is supported as the default's XML value
                 defaultElement.appendChild(document.importNode(asXml.getDocumentElement(), true));
            }
            XmlUtilities.setAttributeValue(document, defaultElement, "attribute", entry.getKey());
        }
    }

    public void save(OutputStream outputStream) throws Exception {
        Document document = XmlUtilities.createDocument();
        toXML(document);
        // getBytes encodes the pretty-printed text with the platform default charset.
        outputStream.write(XmlUtilities.prettyPrint(document).getBytes());
    }

    public void load(InputStream inputStream) throws Exception {
        Document document = XmlUtilities.inputStreamToDocumentWithException(inputStream);
        // Parse failures and every InventoryDefaultsException raised by fromXML propagate to the
        // caller unchanged.
        fromXML(document);
    }

    public String getDescription() {
        return description;
    }

    public Map<String, String> getExampleDeviceTypeAttributes() {
        // Returns a copy, unlike the test list and the defaults map, so callers cannot change the
        // stored example.
        return new LinkedHashMap<String, String>(exampleDeviceTypeAttributes);
    }

    private Value getElemValue(Element element) {
        // Two options
        // 1) perhaps we have sub-elements, in which case treat them as a bunch of XML
        // 2) Sub-elements not present, so treat text of the element as its value
        List<Element> childElements = XmlUtilities.getChildElements(element);
        // Example: a default element whose only content is the text abc yields a string Value
        // "abc". With child elements, only the first child and its subtree become the root of a
        // new document, and any later sibling elements are ignored.
        if (childElements.isEmpty()) {
            return new Value(XmlUtilities.getTextNodes(element));
        } else {
            // Presume single root element. That will be the root element of the document.
            Document elemDoc = XmlUtilities.createDocument();
            Node elemTextElemCopy = elemDoc.importNode(childElements.get(0), true);
            elemDoc.appendChild(elemTextElemCopy);
            // Remove whitespace text between the child elements
            XmlUtilities.removeWhitespace(elemDoc);
            // normalizeDocument then merges the adjacent text nodes left behind after whitespace
            // removal.
            elemDoc.normalizeDocument();
            return new Value(elemDoc, false);
        }
    }
}
