/*
 * Adds a flag saying whether a record is dropped from its container once it has been used,
 * defaulting to true. The flag is carried through the property map under REMOVE_RECORD_ONCE_USED
 * and written to XML only when it is false.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.types.TypeException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class RemovableInvocationRecord extends InvocationRecord {

    public void setRemoveRecordOnceUsed(boolean removeRecordOnceUsed) {
        this.removeRecordOnceUsed = removeRecordOnceUsed;
    }
    
    public boolean getRemoveRecordOnceUsed() {
        return removeRecordOnceUsed;
    }
    
    /**
     * Defaults to true, so a record that never sets the flag is removed after its first use.
     */
    private boolean removeRecordOnceUsed = true;
    public static final String REMOVE_RECORD_ONCE_USED = "REMOVE_RECORD_ONCE_USED";

    @Override
    public ObjectProperties getProperties() {
        ObjectProperties properties = super.getProperties();
        // Adds the flag to the properties from the superclass, so subclasses that extend
        // getProperties keep it.
        properties.setProperty(REMOVE_RECORD_ONCE_USED, getRemoveRecordOnceUsed());
        return properties;
    }

    @Override
    public void saveToXml(Document document, Element unkeyedDeviceResponseElement) {
        //write elements only if the value changes from the default of true;
        if (!removeRecordOnceUsed) {
            // Only false is written; a missing element therefore means true when the record is
            // loaded.
            XmlUtilities.appendTextElement(document, unkeyedDeviceResponseElement, "removeRecordOnceUsed", "false");
        }
    }
    
    @Override
    public void loadFromXml(Element deviceInteractionRecordsElement) throws TypeException {
        Element responseElement = XmlUtilities.findNodeByName(deviceInteractionRecordsElement, "removeRecordOnceUsed");
     // The flag is left unchanged when the element is absent, which keeps the default of true.
     if (responseElement != null) {
            setRemoveRecordOnceUsed(Boolean.parseBoolean(XmlUtilities.getTextContent(responseElement)));
        }
    }


    @Override
    public void setPropertiesInternal(ObjectProperties properties) {
        // A missing property is read as "true", and any text other than "true" (ignoring case)
        // parses to false.
        setRemoveRecordOnceUsed(
            Boolean.parseBoolean(properties.getProperty(REMOVE_RECORD_ONCE_USED,  "true").toString()));
        super.setPropertiesInternal(properties);
    }

}
