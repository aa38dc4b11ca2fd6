package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * This class describes an enumeration.
 */
public final class Sync extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * _ValueMap is declared before the constants, so it already exists when their constructors
     * register them through the superclass. Static initializers run in textual order.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * _LabelMap is built lazily from _All on the first label lookup or extension.
     */
    private static Map _LabelMap = null;

    /**
     * The values 0 to 4 match the positions of the built-in entries in _All.
     */
    public static final int none_Val = 0;
    public static final int boot_Val = 1;
    public static final int image_Val = 2;
    public static final int startup_Val = 3;
    public static final int time_Val = 4;

    /**
     * Used only by extendWith, which fills the fields directly instead of registering through the
     * superclass constructor.
     */
    private Sync() {
        // Nothing.
    }

    private Sync(int value, String label, String descr) {
            super (_ValueMap, value, label, descr);
    }

    /**
     * This method extends the enumeration with new definitions.
     *
     * Furthermore the order of definitions in the label array is assumed to
     * be RISING for the values array.
     *
     * @param values
     *        the values of the new definitions, row aligned with the labels
     *        array. May be empty to indicate equal cardinality
     *        (<code> values[i] == (values[i-1] + 1)</code>).
     * @param labels
     *        the names of the new definitions, row aligned with the values
     *        array.
     * @param descrs
     *        optional descriptions, row aligned with the labels array
     *        containing optional descriptions for the labels. May be empty.
     * @throws  Exception
     *          an exception if the new definitions are duplicate or
     *          inconsistent with the already existing definitions.
     */
    public static void extendWith(int[] values, String[] labels,
                                    String[] descrs) throws Exception {
        // The label map is built before extending, so existing labels take part in the duplicate
        // check below.
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);

        Sync[] tmp = new Sync[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // With an empty values array, numbering continues from the last existing value. For
        // example, labels {"a","b"} after time (4) get 5 and 6.
        int value =_All[_All.length-1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                // An explicit value is used here. Labels beyond values.length count up from the
                // last value given.
                value = values[i];
            } else {
                value++;
            }
            Sync e = new Sync();
            e._value = value;
            e._label = label;
            // The index is the map size before this entry is put, so it is the next free position.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            // A repeated value with the same label is accepted and skipped. The same value with a
            // different label throws. On any exception, entries already added in this call stay in
            // both maps, but _All is left unchanged.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((Sync)o)._label.equals(label)) {
                    throw new Exception ("inconsistent enumeration extension " +
                                            e.toAsn1String());
                }
            } else {
                // A new value whose label already exists throws.
                if (_LabelMap.get(label) != null) {
                    throw new Exception ("label of enumeration " +
                        e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // The array is trimmed to the entries actually added, so skipped duplicates leave no gaps.
        _All = new Sync[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    /**
     * This method returns the Sync with the given name.
     *
     * @param label
     *        the label via which it is looked up.
     * @return the enumeration or <code>null</code> if the label is unknown.
     */
    public static Sync lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (Sync) _LabelMap.get(label);
    }

    /**
     * This method returns the Sync for a given value
     *
     * @param value
     *        the value via which it is looked up.
     * @return the enumeration or <code>null</code> if the value is
     *         unknown.
     */
    public static Sync lookupEnum(int value) {
        return (Sync)
            _ValueMap.get(new Integer(value));
    }

    /**
     * This method returns the label of the Sync for a given value
     *
     * @param value
     *        the value via which it is looked up.
     * @return the label or a constructed label if the value is unknown.
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values get a constructed label such as "Sync(7)" instead of null.
        return o == null ? "Sync(" + value + ")" :
                            ((Sync) o)._label;
    }

    /**
     * This method return this Sync for a given index
     * Currently it's defined as follows:
     * Integer[0,N-1], with N the number of enumerations inside this element
     *
     * @param index
     *        the index via which it is looked up
     * @return the Sync or <code>null</code> if the index is
     *         unknown.
     */
    public static Sync lookupIndex(Integer index) {
        // A null or out-of-range index yields null.
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    /**
     * This method returns all enumeration objects used by this enumeration.
     *
     * @return
     *      all enumeration objects of this enumeration.
     */
    public static Sync[] getAll() {
        // Returns the live array, not a copy. Callers must not modify it.
        return _All;
    }

    public static String toAsn1Syntax() {
        return toAsn1Syntax(_All);
    }

    /**
     * Values and labels must not be redefined!
     */
    public static final Sync none =
        new Sync (none_Val, "none", "None");
    public static final Sync boot =
        new Sync (boot_Val, "boot", "Boot Configuration");
    public static final Sync image =
        new Sync (image_Val, "image", "Image");
    public static final Sync startup =
        new Sync (startup_Val, "startup", "Start up Configuration");
    public static final Sync time =
        new Sync (time_Val, "time", "Time");

    /**
     * All enumeration objects must be defined in this table.
     * <p>
     * Dont forget! Products may generate additional values e.g. via
     *  extendWith(...).
     */
    private static Sync[] _All = {
        none,
        boot,
        image,
        startup,
        time};
}
