package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyListener;
import com.cisco.nm.util.types.TypeException;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Contains a collection of device interaction records. A device interaction records
 * set is associated with key which contains a handler locator and class name.
 */
public class DeviceInteractionRecordSet extends InvocationRecord {

    static public final String HANDLER_LOCATOR = "HANDLER_LOCATOR";
    static public final String HANDLER = "HANDLER";

    private String handlerLocator = "";
    private String handlerClass = "";
    private InvocationRecordContainer<DeviceInteractionRecord> deviceInteractionRecords;

    public DeviceInteractionRecordSet() {
        this.deviceInteractionRecords = new InvocationRecordContainer<DeviceInteractionRecord>(this);
    }

    public String getHandlerClass() {
        return this.handlerClass;
    }

    public void setHandlerClass(final String handlerClass) {
        this.handlerClass = handlerClass;
    }

    public String getHandlerLocator() {
        return this.handlerLocator;
    }

    public void setHandlerLocator(final String handlerLocator) {
        this.handlerLocator = handlerLocator;
    }

    /**
     * Saves the device interaction records into the XML file.
     *
     * @param parentDocument -
     *            The document to add records to.

     * @param deviceInteractionRecordsElement -
     *            The node to add the records to.
     */
    @Override
    public void saveToXml(Document parentDocument, Element deviceInteractionRecordsElement) {
        XmlUtilities.setAttributeValue(parentDocument, deviceInteractionRecordsElement, "handlerClass", this
                .getHandlerClass());
        // Version 2 is always written, so records saved here skip every legacy conversion in
        // loadFromXml.
        XmlUtilities.setAttributeValue(parentDocument, deviceInteractionRecordsElement, "formatVersion", "2");
        // The locator attribute is left out when blank, and loadFromXml then reads it back as an
        // empty string.
        if (this.handlerLocator != null && this.handlerLocator.trim().length() > 0) {
            XmlUtilities.setAttributeValue(parentDocument, deviceInteractionRecordsElement, "handlerLocator",
                    this.handlerLocator);
        }

        // Records keep their container order, and each subclass maps to its own element name; any
        // other subclass is silently not saved.
        for (DeviceInteractionRecord deviceInteractionRecord : this.deviceInteractionRecords.getChildRecords()) {
            Element deviceInteractionRecordElement = null;
            if (deviceInteractionRecord instanceof DeviceInteractionNormalResponse) {
                deviceInteractionRecordElement = XmlUtilities.appendElement(parentDocument,
                        deviceInteractionRecordsElement, "deviceInteraction");
            } else if (deviceInteractionRecord instanceof DeviceInteractionExceptionResponse) {
                // device interaction exceptions
                deviceInteractionRecordElement = XmlUtilities.appendElement(parentDocument,
                        deviceInteractionRecordsElement, "deviceInteractionException");
            }

            if (deviceInteractionRecordElement != null) {
                deviceInteractionRecord.saveToXml(parentDocument, deviceInteractionRecordElement);
            }
        }
    }

    /**
     * Loads device interaction records from the XML file.
     *
     * @param deviceInteractionRecordsElement -
     *            The node that contains the records.
     * @throws TypeException
     *             the exception
     */
    @Override
    public void loadFromXml(Element deviceInteractionRecordsElement) throws TypeException {
        // Files without a formatVersion attribute count as version 1 and get the legacy
        // conversions below; a non-numeric value throws NumberFormatException.
        Integer formatVersion = Integer.parseInt(XmlUtilities.getAttributeValue(deviceInteractionRecordsElement,
                "formatVersion", "1"));

        String handlerLocatorValue = XmlUtilities.getAttributeValue(deviceInteractionRecordsElement, "handlerLocator",
                "");
        // Legacy locators end in a handler segment that now sits under HandlerChain with a number
        // one higher, e.g. "a/Handler0" becomes "a/HandlerChain/Handler1". If "Handler" does not
        // occur, lastIndexOf gives -1 and substring throws; a non-numeric suffix fails in
        // parseInt.
        if (formatVersion < 2 && handlerLocatorValue.length() > 0) {
            // Need to move handler locator from last "dispatch" to HandlerChain
            int handlerPartIndex = handlerLocatorValue.lastIndexOf("Handler");
            String initialPart = handlerLocatorValue.substring(0, handlerPartIndex);
            String handlerPart = handlerLocatorValue.substring(handlerPartIndex);
            int handlerNumber = Integer.parseInt(handlerPart.replace("Handler", ""));
            handlerLocatorValue = initialPart + "HandlerChain/Handler" + Integer.toString(handlerNumber + 1);
        }
        this.setHandlerLocator(handlerLocatorValue);

        // Store the handler class. Old records of some handler types need converting below.
        String handlerClassAttributeValue = XmlUtilities.getAttributeValue(deviceInteractionRecordsElement,
                "handlerClass");
        this.setHandlerClass(handlerClassAttributeValue);

        List<Element> deviceInteractionRecordElements = XmlUtilities.getChildElements(deviceInteractionRecordsElement);
        for (Element deviceInteractionRecordElement : deviceInteractionRecordElements) {
            // Legacy CLI and TL1 responses hold every chunk in one record; each chunk becomes its
            // own record under the same threading key, in document order.
            if (deviceInteractionRecordElement.getNodeName().equals("deviceInteraction")
                    && formatVersion < 2
                    && (handlerClassAttributeValue.equals("com.cisco.nm.pal.customhandler.cli.CLIHandler") || handlerClassAttributeValue
                            .equals("com.cisco.nm.pal.customhandler.tl1.TL1TransportHandler"))) {
                // Old CLI and TL1 records hold their responses as cliChunks; split them into
                // individual records.
                DeviceInteractionNormalResponse cliChunksResponse = new DeviceInteractionNormalResponse();
                cliChunksResponse.loadFromXml(deviceInteractionRecordElement);

                String threadingKey = cliChunksResponse.getThreadingKey();

                // Now we have something like this:
                // <?xml version="1.0" encoding="UTF-8" standalone="no"?>
                // <cliChunks>
                // <cliChunk index="0">
                // <cliCommand>sho ver</cliCommand>
                // <response>IOS ready, all is good, yada yada yada</response>
                // </cliChunk>
                // <cliChunk index="1">
                // <cliCommand/>
                // <response>More text</response>
                // </cliChunk>
                // </cliChunks>
                // We want to break this apart and store each record individually underneath the singular threading key.
                String cliChunksValue = cliChunksResponse.getResponseValue();
                // The response value must be well-formed XML with a cliChunks root; only the
                // response text of each chunk is kept, and the cliCommand is dropped.
                Document cliChunksDoc = XmlUtilities.stringToDocument(cliChunksValue);
                Element cliChunksElem = cliChunksDoc.getDocumentElement();
                NodeList cliChunkElems = cliChunksElem.getElementsByTagName("cliChunk");
                for (int i = 0; i < cliChunkElems.getLength(); ++i) {
                    Element cliChunkElem = (Element) cliChunkElems.item(i);
                    String responseText = XmlUtilities.getNodeContentsByName(cliChunkElem, "response");

                    // Split records keep the default STRING type because only the key and value
                    // are set.
                    DeviceInteractionNormalResponse deviceInteractionRecord = new DeviceInteractionNormalResponse();
                    deviceInteractionRecord.setThreadingKey(threadingKey);
                    deviceInteractionRecord.setResponseValue(responseText);
                    this.deviceInteractionRecords.addRecord(deviceInteractionRecord);
                }
            } else if (deviceInteractionRecordElement.getNodeName().equals("deviceInteraction")
                    && formatVersion < 2
                    && handlerClassAttributeValue.equals("com.cisco.nm.pal.customhandler.http.HttpHandler")) {
                // Convert old HTTP records into full httpResponse documents.
                DeviceInteractionNormalResponse cannedHttpResponse = new DeviceInteractionNormalResponse();
                cannedHttpResponse.loadFromXml(deviceInteractionRecordElement);
                convertHttpResponse(cannedHttpResponse);
                this.deviceInteractionRecords.addRecord(cannedHttpResponse);
            } else {
                // This is the case for most cases: we don't have anything smart to do.
                DeviceInteractionRecord deviceInteractionRecord = null;
                // Unknown child element names are skipped without error.
                if (deviceInteractionRecordElement.getNodeName().equals("deviceInteraction")) {
                    // device interaction responses
                    deviceInteractionRecord = new DeviceInteractionNormalResponse();
                } else if (deviceInteractionRecordElement.getNodeName().equals("deviceInteractionException")) {
                    // device interaction exceptions
                    deviceInteractionRecord = new DeviceInteractionExceptionResponse();
                }

                if (deviceInteractionRecord != null) {
                    deviceInteractionRecord.loadFromXml(deviceInteractionRecordElement);
                    this.deviceInteractionRecords.addRecord(deviceInteractionRecord);
                }
            }
        }

    }

    /**
     * Update the HTTP response to the full httpResponse form. Check first if this is
     * already the case, in which case don't need to do anything. If not, wrap the string data in an
     * httpResponse document with a status line and headers.
     *
     * @param cannedHttpResponse The saved HTTP response data for a canned run
     */
    private void convertHttpResponse(DeviceInteractionNormalResponse cannedHttpResponse) {
        String responseValue = cannedHttpResponse.getResponseValue();
        // Any value already containing the text "httpResponse" is left untouched, even when it
        // only appears inside the payload.
        if (!responseValue.contains("httpResponse")) {
            // An XML payload is flattened first so Content-Length matches the embedded text; for
            // example a 12-character flat document gives a header of 12.
            if (cannedHttpResponse.getResponseType().equals("XML")) {
                // Flatten the XML document to do the length calculations.
                Document responseDocument = XmlUtilities.stringToDocument(responseValue);
                String responseDocString = XmlUtilities.toFlatXmlString(responseDocument.getDocumentElement());
                responseValue = "<httpResponse><statusLine statusCode=\"200\"><reasonPhrase>OK</reasonPhrase>" +
                        "<protocolVersion majorVersion=\"1\" minorVersion=\"1\" protocol=\"HTTP\"/></statusLine>" +
                        "<headers><header fieldName=\"Content-Length\">" + responseDocString.length() + "</header>" +
                        "<header fieldName=\"Content-Type\">text/xml</header></headers>" +
                        "<payload type=\"xml\">" + responseDocString + "</payload></httpResponse>";
            } else {
                // Content-Length counts Java characters, not encoded bytes, so it differs from the
                // byte count for non-ASCII text.
                responseValue = "<httpResponse><statusLine statusCode=\"200\"><reasonPhrase>OK</reasonPhrase>" +
                        "<protocolVersion majorVersion=\"1\" minorVersion=\"1\" protocol=\"HTTP\"/></statusLine>" +
                        "<headers><header fieldName=\"Content-Length\">" + responseValue.length() + "</header>" +
                        "<header fieldName=\"Content-Type\">text/plain</header></headers>" +
                        "<payload type=\"string\"><![CDATA[" + responseValue + "]]></payload></httpResponse>";
            }
            // The wrapped value is always XML, whatever the original type was.
            cannedHttpResponse.setResponseType("XML");
            cannedHttpResponse.setResponseValue(responseValue);
        }
    }

    /**
     * Generates the key for the device interaction record.
     *
     * @see com.cisco.nm.expression.function.runrecord.InvocationRecord#getKey()
     */
    public String getKey() {
        return getDeviceInteractionKey(this.getHandlerLocator(), this.getHandlerClass());
    }

    /**
     * Generates the key for the device interaction record based on the handler name and class name.
     *
     * @param handlerLocatorValue -
     *            The handler locator.

     * @param handlerClassValue -
     *            The handler class name.
     */
    static public String getDeviceInteractionKey(final String handlerLocatorValue, final String handlerClassValue) {
        // The key joins locator and class with underscores; for example "L" and "C" give
        // "dev_L_C_". An underscore inside either part can make two different pairs produce the
        // same key.
        return "dev_" + handlerLocatorValue + "_" + handlerClassValue + "_";
    }

    /**
     * Indicates whether the container is empty.
     *
     * @return true if the container is empty; otherwise, false.
     */
    public boolean isEmpty() {
        return this.deviceInteractionRecords.isEmpty();
    }

    /**
     * Returns a value used as the label of this object in the GUI.
     *
     * @return The label of the object.
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Shows the simple class name; a class with no dot is shown whole, because lastIndexOf
        // returns -1.
        String text = this.handlerClass.substring(this.handlerClass.lastIndexOf(".") + 1) + " response in "
                + this.handlerLocator;

        return text;
    }

    /**
     * Returns an {@link ObjectProperties} object used to display this object in the GUI.
     *
     * @return The property object.
     * @see com.cisco.nm.expression.function.runrecord.InvocationRecord#getProperties()
     */
    @Override
    public ObjectProperties getProperties() {
        ObjectProperties properties = super.getProperties();
        properties.setProperty(HANDLER_LOCATOR, this.getHandlerLocator());
        properties.setProperty(HANDLER, this.getHandlerClass());
        return properties;
    }

    /***
     * Sets properties from the packed properties.
     *
     * @param properties -
     *            The packed properties.
     */
    @Override
    public void setPropertiesInternal(final ObjectProperties properties) {
        // Missing properties become empty strings, which gives the key "dev___" when both are
        // missing.
        this.setHandlerLocator((String) properties.getProperty(HANDLER_LOCATOR, ""));
        this.setHandlerClass((String) properties.getProperty(HANDLER, ""));
        super.setPropertiesInternal(properties);
    }

    /**
     * Attach a property listener to this and all descendent objects.
     *
     * @param listener - The property listener object
     */
    @Override
    public void recursivelyAddListener(PropertyListener listener) {
        // The listener is added to this set and to every record in the container, so removal must
        // go through recursivelyRemoveListener to detach both.
        this.addListener(listener);
        this.deviceInteractionRecords.recursivelyAddListener(listener);
    }

    /**
     * Remove a property listener from this and all descendent objects.
     *
     * @param listener - The property listener object
     */
    @Override
    public void recursivelyRemoveListener(PropertyListener listener) {
        this.removeListener(listener);
        this.deviceInteractionRecords.recursivelyRemoveListener(listener);
    }

    /**
     * Returns the container for the device interaction records.
     */
    @Override
    public InvocationRecordContainer<?> getContainerForRecord(InvocationRecord record) {
        // Device interaction records belong in this set's own container; every other record type
        // goes to the inherited container lookup.
        if (record instanceof DeviceInteractionRecord) {
            return this.deviceInteractionRecords;
        } else {
            return super.getContainerForRecord(record);
        }
    }

    /**
     * Retrieves a device interaction record from a collection.
     *
     * @param threadingKey -
     *            The unique key for the thread.

     * @return The record stored for the threading key.
     */
    public DeviceInteractionRecord retrieveRecordForThreadingKey(String threadingKey) {
        return this.deviceInteractionRecords.retrieveRecordForKey(threadingKey);
    }

    /**
     * Adds a device interaction record into a collection
     *
     * @param record -
     *            The device interaction record which has the threading key as a
     *            unique identifier.
     */
    public void storeRecord(DeviceInteractionRecord record) {
        // The record's threading key is what retrieveRecordForThreadingKey later looks it up by.
        this.deviceInteractionRecords.addRecord(record);
    }

    /**
     * Returns the collection of the device interaction records.
     */
    @Override
    public List<InvocationRecord> getChildRecords() {
        // A new list is returned, so adding or removing items in it does not change the stored
        // records.
        return new LinkedList<InvocationRecord>(this.deviceInteractionRecords.getChildRecords());
    }
}
