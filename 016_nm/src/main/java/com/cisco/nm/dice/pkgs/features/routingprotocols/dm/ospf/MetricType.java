package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

//##################################################################################
/**
 * Metric type of external link.
 */
public final class MetricType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Value-to-instance map, filled by the superclass constructor as each constant is created. It
     * must be initialised above the constants, or they would register into null.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Built lazily from _All on the first label lookup or extension, because _All is assigned only
     * at the end of static initialisation.
     */
    private static Map _LabelMap = null;

    private MetricType() { }


    //----------------------------------------------------------------------------------
    //
    /**
     * Metric type of external link.
     * @param value value of instance to construct
     * @param label label of instance to construct
     * @param descr description of instance to construct
     */
    private MetricType(int value, String label,String descr) {
        super(_ValueMap, value, label, descr);
    }


    //----------------------------------------------------------------------------------
    //
    /**
     * Extend this enumeration with additional entries.
     * @param values values; entries beyond its length use last value + 1
     * @param labels labels
     * @param descrs descriptions; entries beyond its length get none
     */
    public static void extendWith(
        int[] values,String[] labels,String[] descrs) throws Exception
    {
        // The label map must exist before extending, because new labels are checked against it.
        if (_LabelMap == null) { // create label map if not yet done (ie: for 1st extend)
            _LabelMap = constructLabelMap(_All);
        }

        // Sized for the case where every label is new. Entries rejected as duplicate values shrink
        // it at the end.
        MetricType[] tmp = new MetricType[_All.length+labels.length];
        System.arraycopy(_All,0,tmp,0,_All.length);

        int dst = _All.length;

        // Missing values count up from the last existing entry. For example, with _All ending at 2
        // and no values given, labels "A" and "B" get 3 and 4.
        int value = _All[_All.length-1]._value;
        for (int i=0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value += 1;
            }

            MetricType entry = new MetricType();
            entry._value = value;
            entry._label = label;
            entry._index = _ValueMap.size();
            if (i < descrs.length) {
                entry._descr = descrs[i];
            }

            // A value that already exists is accepted only with the same label, and it is not
            // appended to _All. A different label throws.
            Object existing = _ValueMap.get(new Integer(value));
            if (existing != null) {
                if (!(((MetricType)existing)._label).equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + entry.toAsn1String());
                }
            } else {
                // A new value whose label is already taken throws.
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + entry.toAsn1String() + " already defined");
                }
                _LabelMap.put(label,entry);
                _ValueMap.put(new Integer(value),entry);
                tmp[dst++] = entry;
            }
        }

        // Trims the array to the entries actually appended.
        _All = new MetricType[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

    /** Lookup instance based on integer value. */
    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    /** Lookup instance based on String label. */
    protected Base lookup(String label) {
        return lookupEnum(label);
    }


 //----------------------------------------------------------------------------------
    //
    /**
     * Lookup enumerated based on String label.
     * @param label label of enumerated of interest
     * @return enumerated with specified label
     */
    public static MetricType lookupEnum(String label) {
        // Builds the label map on first use.
        if (_LabelMap == null) { // create label map if not yet done
            _LabelMap = constructLabelMap(_All);
        }

        return (MetricType)_LabelMap.get(label);
    }


    //----------------------------------------------------------------------------------
    //
    /**
     * Lookup enumerated based on integer value.
     * @param value value of enumerated of interest
     * @return enumerated with specified value
     */
    public static MetricType lookupEnum(int value) {
        return (MetricType)_ValueMap.get(new Integer(value));
    }


    //----------------------------------------------------------------------------------
    //
    /**
     * Lookup label based on integer value.
     * @param value value of label of interest
     * @return label with specified value
     */
    public static String lookupLabel(int value)
    {
        Object existing = _ValueMap.get(new Integer(value));
        // An unknown value yields "MetricType(n)" rather than null, e.g. "MetricType(7)".
        return (existing == null) ? ("MetricType(" + value + ")")
                                  : ((MetricType)existing)._label;
    }


    //----------------------------------------------------------------------------------
    //
    /**
     * Lookup based on index into all instances.
     * @param index index of enumerated of interest
     * @return enumerated at specified index
     */
    public static MetricType lookupIndex(Integer index)
    {
        // A null or out-of-range index returns null.
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }

        return null;
    }


 //----------------------------------------------------------------------------------
    //
    /**
     * Get all instance of this class.
     * @return array of all instances
     */
    public static MetricType[] getAll()
    {
        return _All;
    }


    //----------------------------------------------------------------------------------
    //
    /**
     * ASN.1 syntax of this enumeration.
     * @return ASN.1 syntax
     */
    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }


    //----------------------------------------------------------------------------------
    //
    /**
     * Define enumerated: External1.
     */
    public static final MetricType External1 =
        new MetricType(1,"External1","Type 1 External route");

    /**
     * Define enumerated: External2.
     */
    public static final MetricType External2 =
        new MetricType(2,"External2","Type 2 External route");



    // define enumerateds
    public static final int External1_Val=1,External2_Val=2;
    /**
     * Must stay below the constant definitions, or it would capture nulls during static
     * initialisation.
     */
    private static MetricType[] _All = {External1,External2};
}
