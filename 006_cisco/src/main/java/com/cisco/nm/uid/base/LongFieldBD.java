package com.cisco.nm.uid.base;

import com.cisco.nm.util.Helper;

/** Textual input of a long (or numeric) constant.
*/
public class LongFieldBD extends FieldBD {
    /** Modify the current value of the field.
    */
    public Long setVal(Long newVal) {
	// Returns the previous value and notifies listeners only when Helper.areEqual says it changed.
	Long oldVal = _value;
	_value = newVal;
	if(!Helper.areEqual(newVal, oldVal)) notifyChange();
	return oldVal;
    }
    
    /** Modify the current long value of the field.
     */
    public void setVal(long newVal) {
	setVal(new Long(newVal));
    }
    
    /** Get the current value of the field.
     */
    public Long getVal() {
	return _value;
    }
    
    /** Get the current value of the field in string form.
     */
    public String getStringVal() {
	// An unset value is shown as an empty string, not "null".
	return (_value == null) ? "" : _value.toString();
    }
    
    /** Set the minimum allowed value.
     */
    public void setMin(long newMin) {
	// The bounds are only stored; setVal does not check against them.
	_min = newMin;
    }
    
    /** Set the maximum allowed value.
     */
    public void setMax(long newMax) {
	_max = newMax;
    }

    /** Create a new instance with alias "label" and current value "newVal".
    * @param label label of this field
    * @param newVal new value
    */
    public static LongFieldBD create(String label, long newVal) {
	// The alias is set before the value, so the change notice already carries the label.
	LongFieldBD f = new LongFieldBD();
	f.setAlias(label);
	f.setVal(newVal);
	return f;
    }

    /** Create a new instance with alias "label" and current value "newVal".
    * @param label label of this field
    * @param newVal new value
    */
    public static LongFieldBD create(String label, Long newVal) {
	LongFieldBD f = new LongFieldBD();
	f.setAlias(label);
	f.setVal(newVal);
	return f;
    }
    
    public Long _value;
    public int _width;
    /**
     * With these defaults every long value lies within the bounds.
     */
    public long _max = Long.MAX_VALUE;
    public long _min = Long.MIN_VALUE;
}
