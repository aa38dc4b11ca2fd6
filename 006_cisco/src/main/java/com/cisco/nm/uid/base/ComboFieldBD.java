package com.cisco.nm.uid.base;

import com.cisco.nm.util.Helper;

/**
 * This class provides the implementation of access methods for Combo Fields.
 */
public class ComboFieldBD extends FieldBD
{

	public ComboValue _value = new ComboValue();

	/**
	 * add elements of the combo box
	 * @param elem the element to be added
	 */
	public void add(String elem) { _value.add(elem); } 
	public void add(String[] elems) { _value.add(elems); } 


	/**
	 * set the value of the combo box
	 * @param v the value to be set
	 * @return old value
	 */
	public String setVal(String v) {
		// The old text is captured before the overwrite so a real change can be detected.
		String ov = _value.toString();
		_value.setAdhocVal(v);
		// Reset because the value is set directly rather than picked from _elems.
		_value._index = -1;
		// No notification is sent when the text is unchanged.
		if (!Helper.areEqual(v,ov)) {
			notifyChange();
		}
		return ov;
	}

	/**
	 * Removes only the choices; the current value stays.
	 */
	public void clear() { _value.clearElems(); } 

	/**
	 * get the string value
	 * @return the value
	 */
	public String getStringVal() { return _value.toString(); }
	
}
