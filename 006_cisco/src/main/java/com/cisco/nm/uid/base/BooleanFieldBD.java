/*
 * Boolean form field; setVal returns the previous value and calls notifyChange only when the value
 * actually changes. A new field starts false, so create notifies only when given true.
 */
package com.cisco.nm.uid.base;

public class BooleanFieldBD extends FieldBD {
    public boolean _value;
    public int     _grpID;

    public boolean setVal(boolean v)              { boolean ov = _value; _value = v; if (v != ov) {notifyChange();} return ov; }
    public boolean getVal()                       { return _value; }
    public String getStringVal()                  { return _value ? "true" : "false"; }

    public void setGroupID(int grpID)             { _grpID = grpID; }

    public static BooleanFieldBD create(String alias, boolean value) {
	BooleanFieldBD f = new BooleanFieldBD();
	f.setAlias(alias);
	f.setVal(value);
	return f;
    }
}
