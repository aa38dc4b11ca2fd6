package com.cisco.nm.util;

import java.util.Hashtable;

/**
 * Builds constant tables from arrays.
 */
public class HashtableFactory
{
    /**
     * Keys and values alternate: { key1, value1, key2, value2, ... }.
     */
    public static Hashtable create(String[] keysAndValues)
    {
	Hashtable t = new Hashtable();
	for (int i=0; i+1<keysAndValues.length; i+=2)
	    t.put(keysAndValues[i], keysAndValues[i+1]);
	return t;
    }

    /**
     * Maps keys[i] to values[i].
     */
    public static Hashtable create(String[] keys, int[] values)
    {
	Hashtable t = new Hashtable();
	for (int i=0; i<keys.length; i++)
	    t.put(keys[i], new Integer(values[i]));
	return t;
    }

    /**
     * Maps every key to the same value.
     */
    public static Hashtable create(int value, String[] keys)
    {
	Hashtable t = new Hashtable();
	for (int i=0; i<keys.length; i++)
	    t.put(keys[i], new Integer(value));
	return t;
    }
}
