package com.cisco.nm.pal.client;

import com.cisco.nm.util.types.Value;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * A holder for various properties that may be provided by a PAL action.
 */
public class PALProperties {
    /**
     * Inner class, so each instance is tied to the PALProperties that created it; the map is not
     * synchronized by itself.
     */
    public class PALPropertyMapProvider implements PALPropertyProvider {

        private Map<String, Value> stringToValue = new HashMap<String, Value>();

        public Value get(String name) {
            return stringToValue.get(name);
        }

        public Value put(String name, Value value) {
            return stringToValue.put(name, value);
        }

        public boolean containsKey(String name) {
            return stringToValue.containsKey(name);
        }

        public Set<String> keySet() {
            return stringToValue.keySet();
        }
    }

    public interface PALPropertyProvider {
        Value get(String name);

        Value put(String name, Value value);

        boolean containsKey(String name);

        Set<String> keySet();
    }

    protected PALPropertyProvider propertyProvider;
    {
        // An instance initializer sets this before any constructor body runs; subclasses may
        // replace it.
        propertyProvider = new PALPropertyMapProvider();
    }

    /**
     * Get the value of a property, represented as a String. If the property has
     * a non-String value and you call this method, the value's toString()
     * method will be called and the resulting string will be returned. If you
     * want the actual value of the property (if it is not a string), then call
     * {@link #getPropertyValue}.
     * 
     * @param key
     *            name of the property
     * @return the String value of the property if defined; null if the property
     *         is not defined
     */
    public synchronized String getProperty(String key) {
        return getProperty(key, null);
    }

    public synchronized Value getPropertyValue(String key) {
        return getPropertyValue(key, null);
    }

    /**
     * Get the value of a property, represented as a String. If the property has
     * a non-String value and you call this method, the value's toString()
     * method will be called and the resulting string will be returned. If you
     * want the actual value of the property (if it is not a string), then call
     * {@link #getPropertyValue}.
     * 
     * @param key
     *            name of the property
     * @param defaultString
     *            the string to return if the property is not defined
     * @return the String value of the property if defined; defaultString if the
     *         property is not defined
     */
    public synchronized String getProperty(String key, String defaultString) {
        Value result = propertyProvider.get(key);
        if (result != null) {
            // Uses toString(), not asString(), so the text comes from Value's own toString.
            return result.toString();
        }
        return defaultString;
    }

    public synchronized Value getPropertyValue(String key, Value defaultValue) {
        Value result = propertyProvider.get(key);
        if (result != null) {
            return result;
        }
        return defaultValue;
    }

    /**
     * Set a property value.
     * 
     * @param key
     *            the name of the property
     * @param stringValue
     *            the new value for the property
     * @return the previous value of the property or null if it was not defined
     */
    public synchronized String setProperty(String key, String stringValue) {
        Value result = propertyProvider
                .put(key, new Value(stringValue));
        if (result != null) {
            return result.toString();
        }
        return null;
    }

    public synchronized Value setPropertyValue(String key, Value value) {
        Value result = propertyProvider
                .put(key, value);
        if (result != null) {
            // Equivalent to returning result directly; null means no previous value.
            return result;
        }
        return null;
    }

    /**
     * @param key
     *            name of the property
     * @param defaultObject
     * @return the Object value of the property
     */
    public synchronized Object getObject(String key, Object defaultObject) {
        Value result = getPropertyValue(key);
        // A stored Value is returned even if asObject() gives null; defaultObject is used only
        // when the key is missing.
        if (result != null) {
            return result.asObject();
        }
        return defaultObject;
    }
    /**
     * Get the value of a object property. If the property is not defined,
     * this method will return null.
     * 
     * @param key
     *            the name of the property
     * @return the object value of the property if defined; null if the property
     *         is not defined
     */
    public synchronized Object getObject(String key) {
        return getObject(key, null);
    }

    /**
     * Set a property value.
     * 
     * @param key
     *            the name of the property
     * @param objectValue
     *            the new value for the property
     * @return the previous value of the property or null if it was not defined
     */
    public synchronized Object setObject(String key, Object objectValue) {
        Value result = propertyProvider.put(key, new Value(objectValue));
        if (result != null) {
            return result.asObject();
        }
        return null;
    }

    public synchronized boolean containsKey(String key) {
        return propertyProvider.containsKey(key);
    }

    /**
     * @return a set of all of the keys in this set of properties
     */
    public Set<String> keySet() {
        // Not synchronized, and returns the provider's live key set, so iterating while another
        // thread writes can fail.
        return propertyProvider.keySet();
    }
    
    /**
     * Make this object share the property provider of another PAL property set.
     */
    public void putAll(PALProperties other) {
        // This shares the other provider rather than copying it, so later writes through either
        // object affect both, and this object's own earlier properties are dropped.
        propertyProvider = other.propertyProvider;
    }
    
    public Properties asJavaProperties() {
        Properties newProperties = new Properties();
        for (String key : keySet()) {
            // Each value becomes its toString() text; null-valued entries are skipped.
            String value = getProperty(key);
            if (value != null) {
                newProperties.setProperty(key, value);
            }
        }
        return newProperties;
    }

	public Properties asJavaPropertyValues() {
        Properties newProperties = new Properties();
        for (String key : keySet()) {
            // Stores Value objects directly, so the result is not made of string properties; a
            // null value throws, since Properties does not accept null.
            newProperties.put(key, getPropertyValue(key));
        }
        return newProperties;
	}
}
