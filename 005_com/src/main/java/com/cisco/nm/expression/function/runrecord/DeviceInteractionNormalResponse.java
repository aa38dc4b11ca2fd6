/*
 * Records one successful device interaction as a value type name and the value as a string.
 * loadFromXml and saveToXml map them to a "type" attribute and a "value" child, after the base
 * class handles its shared fields. getProperties and setPropertiesInternal use the RESPONSE_TYPE
 * and RESPONSE_VALUE keys. replay passes both strings to createValue to rebuild the returned
 * Value.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Contains response data retrieved during a device interaction.
 */
public class DeviceInteractionNormalResponse extends DeviceInteractionRecord {

    static public final String RESPONSE_TYPE = "RESPONSE_TYPE";
    static public final String RESPONSE_VALUE = "RESPONSE_VALUE";

    /**
     * Starts as the STRING type name, but loading from XML or properties replaces it, with an
     * empty string when the entry is absent.
     */
    private String responseType = Value.ValueType.STRING.name();
    private String responseValue = "";

    public String getResponseType() {
        return this.responseType;
    }

    public void setResponseType(final String responseType) {
        this.responseType = responseType;
    }

    public String getResponseValue() {
        return this.responseValue;
    }

    public void setResponseValue(final String responseValue) {
        this.responseValue = responseValue;
    }

    /**
     * Loads the attributes of a given node as properties of the
     * invocation record.
     *
     * @param deviceInteractionRecordElement -
     *            A device interaction normal response record
     * @throws TypeException
     */
    @Override
    public void loadFromXml(Element deviceInteractionRecordElement) throws TypeException {
        super.loadFromXml(deviceInteractionRecordElement);

        // Read the type
        String typeString = XmlUtilities.getAttributeValue(deviceInteractionRecordElement, "type", "");
        // A missing "type" attribute gives an empty string here, which overwrites the STRING
        // default.
        this.setResponseType(typeString);

        // Read the value
        Element valueElement = XmlUtilities.findNodeByName(deviceInteractionRecordElement, "value");
        // If there is no value child, the current value is kept.
        if (valueElement != null) {
            this.setResponseValue(XmlUtilities.getTextContent(valueElement));
        }
    }

    @Override
    public void saveToXml(Document parentDocument, Element element) {
        super.saveToXml(parentDocument, element);

        XmlUtilities.setAttributeValue(parentDocument, element, "type", this.getResponseType());
        // The value is saved as CDATA, so XML or other markup in the response is kept as plain
        // text.
        XmlUtilities.appendCDataElement(parentDocument, element, "value", this.getResponseValue());
    }

    @Override
    public ObjectProperties getProperties() {
        final ObjectProperties properties = super.getProperties();
        properties.setProperty(RESPONSE_TYPE, this.getResponseType());
        properties.setProperty(RESPONSE_VALUE, this.getResponseValue());
        return properties;
    }

    @Override
    public void setPropertiesInternal(final ObjectProperties properties) {
        // Missing properties become empty strings before the base class sets its own fields.
        this.setResponseType((String) properties.getProperty(RESPONSE_TYPE, ""));
        this.setResponseValue((String) properties.getProperty(RESPONSE_VALUE, ""));
        super.setPropertiesInternal(properties);
    }

    @Override
    public String toString() {
        String text = "thread " + this.getThreadingKey() + " response";
        return text;
    }

    @Override
    public Value replay() throws HandlerException, CannedDataException {
        // How the type name is interpreted depends on createValue, so the stored type must be a
        // name that createValue accepts.
        return createValue(this.getResponseType(), this.getResponseValue());
    }
}
