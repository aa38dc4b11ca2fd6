/*
 * Formats one keyed item from a table; a missing key shows as "<key=null>", and a value that is
 * not a String fails the cast.
 */
package com.cisco.nm.util;

import java.util.Hashtable;

// Helps to write log and error messages.

class Formatter{

    String _key; 

    Formatter(){}
    Formatter(String key){ _key = key; }
    String format(Hashtable<?, ?> itemTab){ Object value = itemTab.get(_key); return (value==null)? ("<"+_key+"=null>") : (String)value; }
    public String toString(){ return "<"+_key+">"; }

}
