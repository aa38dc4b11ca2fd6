package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of variant kinds; the base constructor registers each instance in _ValueMap, and
 * _All lists the elements in index order.
 */
public final class VariantType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;

    private VariantType() {
    }
    /**
     * Declared before the constants, so the map exists when their constructors register into it.
     */
    private static Map _ValueMap = new HashMap();

    /**
     * Built lazily from _All on the first label lookup or extension.
     */
    private static Map _LabelMap = null;

    /**
     * Constructor for an enumeration class.
     * 
     * @param value
     *            the integer value associated with this enumeration
     * @param label
     *            the mnemonic name associated with this enumeration, must be
     *            unique in this enumeration class.
     * @param descr
     *            a more verbose description of this enumeration.
     */
    private VariantType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Extend <b>this </b> enumeration class with additional elements.
     * 
     * @param values
     *            explicit values for the new elements; elements beyond
     *            values.length take the previous value incremented by one,
     *            starting from the last value defined in this class
     * @param labels
     *            the mnemonic names of the new elements, must be unique in
     *            this enumeration class.
     * @param descrs
     *            more verbose descriptions of the new elements.
     * @exception Exception
     *                if a value is reused with another label or a passed
     *                label already exists.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {

        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        VariantType[] tmp = new VariantType[_All.length + labels.length];

        System.arraycopy(_All, 0, tmp, 0, _All.length);

        int dst = _All.length;
        // Values not given explicitly continue from the last element of _All; e.g. after TAB (4),
        // values {10} with three labels give 10, 11 and 12.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value++;
            VariantType e = new VariantType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            // A reused value must carry the same label; it is then skipped and not added to _All a
            // second time.
            Object o = _ValueMap.get(new Integer(value));
            // if value has already been treated, then it must
            // have the same label as above
            if (o != null) {
                if (!((VariantType) o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
            else {
                // A new value whose label already exists throws; elements accepted before the
                // throw stay in both maps, but _All keeps its old contents.
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }

        // now reset the list of all enumerations defined in this class
        _All = new VariantType[dst];
        // Trims tmp to dst, since skipped reused values leave unused slots at the end.
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    /**
     * Lookup enumeration object for value
     * 
     * @param value
     * @return Enum Object from enumeration class (same class as this enum Enum
     *         object)
     */
    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    /**
     * Lookup enumeration object for label
     * 
     * @param label
     * @return Enum Object from enumeration class (same class as this enum Enum
     *         object)
     */

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    /**
     * Lookup enumeration object for label
     * 
     * @param label
     * @return <i>VariantType</i>
     */

    static public VariantType lookupEnum(String label) {
        // NOTE: should never be null, may be lazy
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        Object o = _LabelMap.get(label);
        return ((VariantType) o);
    }

    /**
     * Lookup enumeration object for value
     * 
     * @param value
     *            Enumeration value
     * @return <i>VariantType</i>
     */

    public static VariantType lookupEnum(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return ((VariantType) o);
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value gives a placeholder such as "VariantType(7)" instead of null.
        return o == null ? "VariantType(" + value + ")" : ((VariantType) o)._label;
    }

    /**
     * Lookup enumeration object for label index
     * 
     * @param index
     * @return <i>VariantType</i>
     */

    public static VariantType lookupIndex(Integer index) {
        // A null or out-of-range index returns null instead of throwing.
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    /**
     * Lookup all objects in this enumeration class This method may be used in a
     * GUI to display a menu of all labels defined in this enumeration class.
     * 
     * @return an array containing all enumeration objects in this class.
     */
    public static VariantType[] getAll() {
        // Returns the internal array itself; extendWith replaces it with a new array, so a
        // reference held from an earlier call does not show later extensions.
        return _All;
    }

    /**
     * Returns a string representation of the values defined for this derived
     * enumeration class.
     * 
     * @return string representation of the values defined for this derived
     *         enumeration class.
     */
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final VariantType NONE = new VariantType(0, "NONE", "NONE"); // no variant type

    /**
     * Each *_Val int repeats the value of the matching constant for use where an int constant is
     * needed.
     */
    public static final int NONE_Val = 0; // default type - none of the types below

    public static final VariantType BOOLEAN = new VariantType(1, "BOOLEAN", "BOOLEAN"); // boolean variant

    public static final int BOOLEAN_Val = 1; // check box

    public static final VariantType COMBO = new VariantType(2, "COMBO", "COMBO"); // combo box with a list of 'labels'

    public static final int COMBO_Val = 2;

    public static final VariantType RADIO = new VariantType(3, "RADIO", "RADIO"); // radio buttons with a list of 'labels'

    public static final int RADIO_Val = 3;

    public static final VariantType TAB = new VariantType(4, "TAB", "TAB"); // tabs

    public static final int TAB_Val = 4;

    /**
     * Declared after the constants, so it holds initialized instances; the order here defines the
     * indexes that lookupIndex uses.
     */
    private static VariantType[] _All = { NONE, BOOLEAN, COMBO, RADIO, TAB };
}
