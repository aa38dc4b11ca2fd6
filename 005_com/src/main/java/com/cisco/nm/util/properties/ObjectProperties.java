package com.cisco.nm.util.properties;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A map of named object properties.
 */
public class ObjectProperties {
    /**
     * A lookup gives the same result whether a key is absent or stored with a null value.
     */
    private Map<String, Object> properties = new HashMap<String, Object>();

    /**
     * Creates a new instance of ObjectProperties.
     */
    public ObjectProperties() {
    }

    /**
     * Creates a new instance of ObjectProperties.
     * @param properties the properties to copy
     */
    public ObjectProperties(final ObjectProperties properties) {
        // Copies entries one by one into a fresh map, but the values themselves are shared with
        // the source rather than duplicated.
        setProperties(properties);
    }

    /**
     * Returns the Object value associated with the specified property name.
     * If no value is found, the default value will be returned.
     * @param name Name of the property to retrieve a value for.
     * @param defaultValue Default value of the property.
     * @return Object value of the named property.
     */
    public Object getProperty(final String name, final Object defaultValue) {
        Object result = properties.get(name);
        // A stored null also yields defaultValue, so null can never be read back as an explicit
        // value.
        if (result == null) {
            result = defaultValue;
        }
        return result;
    }

	/**
	 * Sets the property value.
	 * @param name          The name of the property setting.
	 * @param value         The value to set.
	 */
    public void  setProperty(final String name, Object value) {
        properties.put(name, value);
    }
    
    public void setProperties(ObjectProperties properties) {
    	// Adds to or overwrites existing keys and never removes keys missing from the source.
    	// Passing this same instance would modify the map while iterating it.
    	for (Iterator<Map.Entry<String, Object>> it = properties.properties.entrySet().iterator(); it.hasNext(); ) {
    		final Map.Entry<String, Object> entry = it.next();
    		setProperty(entry.getKey(), entry.getValue());
    	}
    }

    public Map<String, Object> getProperties() {
        // Returns the live backing map, so changes made by callers bypass setProperty.
        return properties;
    }
}
