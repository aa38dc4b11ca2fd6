/*
 * Holds one device response text together with the remove-once-used flag. The response is saved as
 * a CDATA "response" element beside the inherited flag element and is carried as the RESPONSE
 * property. Its key is null.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.types.TypeException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Supports record and replay of a device response not tied to a threading key,
 * ie a response that would normally be interpreted as the response to the most recent device interaction.
 *
 */
public class UnkeyedDeviceResponseRecord extends RemovableInvocationRecord {
    
    public String getResponse() {
        return response;
    }
    
    public void setResponse(String response) {
        this.response = response;
    }
    
    private String response = "";   
    
    @Override
    public void saveToXml(Document document, Element unkeyedDeviceResponseElement) {
        // A null, empty or whitespace-only response writes no element. On load it then stays at
        // its default of the empty string.
        if (response != null && response.trim().length() > 0) {
            XmlUtilities.appendCDataElement(document, unkeyedDeviceResponseElement, "response", response);   
        }
        super.saveToXml(document, unkeyedDeviceResponseElement);
    }

    @Override
    public void loadFromXml(Element deviceInteractionRecordsElement) throws TypeException {
        Element responseElement = XmlUtilities.findNodeByName(deviceInteractionRecordsElement, "response");
        // Without a "response" element the current response is kept, and the superclass still
        // reads the flag.
        if (responseElement != null) {
            setResponse(XmlUtilities.getTextContent(responseElement));
        }        
        super.loadFromXml(deviceInteractionRecordsElement);
    }
    
    @Override
    public String toString() {
        return "unkeyed response";
    }

    @Override
    public ObjectProperties getProperties() {
        ObjectProperties properties = super.getProperties();
        properties.setProperty(RESPONSE, getResponse());
        return properties;
    }

    @Override
    public void setPropertiesInternal(ObjectProperties properties) {
        // An absent property sets the response to the empty string before the superclass applies
        // the flag.
        setResponse((String)properties.getProperty(RESPONSE, ""));
        super.setPropertiesInternal(properties);
    }
    
    public static final String RESPONSE = "RESPONSE";

    @Override
    public String getKey() {
        // Returns null because these records are not tied to a threading key.
        return null;
    }

}
