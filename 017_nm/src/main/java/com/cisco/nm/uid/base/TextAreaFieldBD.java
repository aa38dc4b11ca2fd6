/*
 * Holds a text area's string value; setVal stores the new value and returns the previous one, and
 * getStringVal returns the same value as getVal.
 */
package com.cisco.nm.uid.base;

public class TextAreaFieldBD extends FieldBD {

    String _value;
    
    public String getKindName() {
        return "TextAreaField";
    }
    public String setVal(String v) {
        String ov = _value;
        _value = v;
        return ov;
    }
    
    public String getVal() {
        return _value;
    }
    
    public String getStringVal() {
        return getVal();    
    }
    
   public static final Class _Class;
   static { _Class = TextAreaFieldBD.class; }
}
