package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/** Enumeration {HORIZONTAL, VERTICAL, ABSOLUTE}
 * <p>The layout of the controls of a frame-bot object.
*/
public final class Orientation extends DescrBase {

    /** Serial Version UID is defined as explicit constant.
     */
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the constants, so each constructor below can register itself in this map
     * during class initialisation.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Built lazily from _All on the first label lookup or extension.
     */
    private static Map _LabelMap = null;

    public final static int HORIZONTAL_Val = 0;

    public final static int VERTICAL_Val = HORIZONTAL_Val + 1;

    public final static int ABSOLUTE_Val = VERTICAL_Val + 1;

    public static final Orientation HORIZONTAL =
	new Orientation(HORIZONTAL_Val, "HORIZONTAL", "HORIZONTAL");

    public static final Orientation VERTICAL =
	new Orientation(VERTICAL_Val, "VERTICAL", "VERTICAL");

    public static final Orientation ABSOLUTE =
	new Orientation(ABSOLUTE_Val, "ABSOLUTE", "ABSOLUTE");

    private Orientation() {
    }

    private Orientation(int value, String label, String descr) {
	super(_ValueMap, value, label, descr);
    }

    /**
     * Extends the definition of the Orientation enum class.
     * A simple extension of the enumeration definition.
     * @params values Array of enumeration element values as Java Integers.
     * @params labels Array of enumeration element labels as Java Strings.
     * @params Array of enumeration element descriptions as Java Strings.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
	if(_LabelMap == null)
	    _LabelMap = constructLabelMap(_All);
	Orientation[] tmp = new Orientation[_All.length+labels.length];
	System.arraycopy(_All, 0, tmp, 0, _All.length);
	int dst = _All.length;
	int value = _All[_All.length-1]._value;
	for (int i = 0; i < labels.length; i++) {
	    String  label = labels[i];
	    if(i< values.length)
		value = values[i];
	    else
		value = value+1;
	    Orientation e = new Orientation();

	    e._value = value;
	    e._label = label;
	    // The index is the map size before this element is added, so the first new element gets 3
	    // after the three built-in ones.
	    e._index = _ValueMap.size();

	    if(i < descrs.length)
		e._descr = descrs[i];
	    // A value already present with the same label is skipped. The same value under another
	    // label throws.
	    Object o = _ValueMap.get(new Integer(value));
	    if(o != null) {
		// this is either a redundant extension or an inconsistent eextension
		if(((Orientation) o)._label.equals(label)) {
		    //redundant extension
		    continue;
		} else {
		    // inconsistent extension
		    rollback(tmp, _All.length, dst);
		    throw new Exception("inconsistent enumeration extension "+ e.toAsn1String());
		}
	    } else {
		// OK, so far so good. The value is not yet used. Check, if the label is used already:
		if(_LabelMap.get(label) != null) {
		    // label is already taken, but the value was not used before
		    rollback(tmp, _All.length, dst);
		    throw new Exception("label of enumeration "+ e.toAsn1String()+" already defined");
		}
	    }
	    _LabelMap.put(label, e);
	    _ValueMap.put(new Integer(value), e);
	    tmp[dst++] = e;
	}
	// _All is replaced by a trimmed copy without the skipped elements. Sets built earlier keep the
	// old array.
	_All = new Orientation[dst];
	System.arraycopy(tmp, 0, _All, 0, dst);
    }

    private static void rollback(Orientation[] added, int from, int to) {
	for (int j = from; j < to; j++) {
	    _ValueMap.remove(new Integer(added[j]._value));
	    _LabelMap.remove(added[j]._label);
	}
    }

    protected Base lookup(int value) {
	return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
	return (Base) lookupEnum(label);
    }

    /**
     * Returns the element of the enumeration definition specified by the given lebel.
     * @param label Label to be looked-up as Java String.
     * @returns Enumeration element identified by the given lebel or null if no such element exists.
     */
    public static Orientation lookupEnum(String label) {
	if(_LabelMap == null)
	    _LabelMap = constructLabelMap(_All);
	return (Orientation)_LabelMap.get(label);
    }

    /**
     * Returns the element of the enumeration definition specified by the given value.
     * @param value Value to be looked-up as Java Integer.
     * @returns Enumeration element identified by the given value or null if no such element exists.
     */
    public static Orientation lookupEnum(int value) {
	return (Orientation) _ValueMap.get(new Integer(value));
    }

    /**
     * Returns the label according to the enumeration definition specified by the given value.
     * @param value Value to be looked-up as Java Integer.
     * @returns Plain label string (without formatting) for the given value or "Orientation(value)"
     * for unknown values.
     */
    public static String lookupLabel(int value) {
	Object o =  _ValueMap.get(new Integer(value));
	return (o == null)? "Orientation(" + value + ")" : ((Orientation) o)._label;
    }

    /**
     * Returns the element of the enumeration definition specified by the given index.
     * @param i Index to be looked-up as Java Integer.
     * @returns Enumeration element identified by the given index or null if the index is invalid.
     */
    public static Orientation lookupIndex(Integer i) {
	// The index is a position in _All, so null, negative or out-of-range input gives null.
	if ((i != null) && (0 <= i.intValue()) && (i.intValue() < _All.length)) {
	    return _All[i.intValue()];
	}
	return null;
    }

    /**
     * Returns an array with all the defined elements of the Orientation enumeration in
     * index ascending order. That implies that all the defined labels and values will
     * be returned in the same order as they appear in the ASN.1 definition.
     * @returns An array with all the defined elements of the Orientation enumeration.
     */
    public static Orientation[] getAll() {
	return _All;
    }

    /**
     * Returns an ASN.1 syntax definition for the Orientation enumeration.
     */
    public static String toAsn1Syntax() {
	return Base.toAsn1Syntax(_All);
    }

    /**
     * Declared after the constants so it holds them once built. Its order defines the index of
     * each element.
     */
    private static Orientation[] _All = new Orientation[] {HORIZONTAL, VERTICAL, ABSOLUTE};
}
