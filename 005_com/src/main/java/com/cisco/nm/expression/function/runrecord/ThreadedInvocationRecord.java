/*
 * Adds a threading key to a removable record and uses that key as the record's lookup key. The key
 * travels as the "threadingKey" XML attribute and as the THREADING_KEY property, and each override
 * hands on to the superclass so the remove-once-used flag is also saved and loaded.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.types.TypeException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class ThreadedInvocationRecord extends RemovableInvocationRecord {
    
    public String getThreadingKey() {
        return threadingKey;

    }

    public void setThreadingKey(String threadingKey_) {
        this.threadingKey = threadingKey_;

    }

    /**
     * Used until a key is set or loaded; XML loading falls back to the same "0".
     */
    private String threadingKey = "0"; // A default threadingKey

    
    /**
     * Loads the threadingKey attribute on the supplied threadedInvocationRecordElement.
     * In the absence of a threadingKey attribute, "0" is used.
     * @param threadedInvocationRecordElement
     * @throws TypeException 
     */
    @Override
    public void loadFromXml(Element threadedInvocationRecordElement) throws TypeException {
        // The key is set before the superclass loads its own elements, and a missing attribute
        // gives "0".
        String threadingKeyAttributeValue = XmlUtilities.getAttributeValue(threadedInvocationRecordElement, "threadingKey", "0");
        setThreadingKey(threadingKeyAttributeValue);
        super.loadFromXml(threadedInvocationRecordElement);
    }


    /**
     * Stores the threadingKey attribute on the supplied threadedInvocationRecordElement.
     */
    @Override
    public void saveToXml(Document document, Element threadedInvocationRecordElement) {
        // The attribute is always written, even when the key is still the default "0".
        XmlUtilities.setAttributeValue(document, threadedInvocationRecordElement, "threadingKey", getThreadingKey());  
        super.saveToXml(document, threadedInvocationRecordElement);
    }

    public static final String THREADING_KEY = "THREADING_KEY";

    @Override
    public ObjectProperties getProperties() {
        ObjectProperties properties = super.getProperties();
        properties.setProperty(THREADING_KEY, getThreadingKey());
        return properties;
    }

    @Override
    public void setPropertiesInternal(ObjectProperties properties) {
        // When the property is absent the key becomes the empty string, not the "0" used by the
        // field and by XML loading.
        setThreadingKey((String)properties.getProperty(THREADING_KEY, ""));
        super.setPropertiesInternal(properties);
    }


    @Override
    public String getKey() {
        // Records are matched by threading key, for example by the container's key lookup.
        return getThreadingKey();
    
    }

}
