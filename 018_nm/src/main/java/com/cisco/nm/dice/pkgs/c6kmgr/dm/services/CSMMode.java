package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

public final class CSMMode extends com.cisco.nm.util.enum_.DescrBase {
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Private constructor for this enumeration class.
     */
    private CSMMode() {}

    /**
     * Private constructor for use in static enumeration table definition.
     */
    private CSMMode(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Extend enumeration with values.
     */
    public static void extendWith(
        int[] values, String[] labels, String[] descrs
        ) throws Exception
    {
        // Values are taken by position. Labels beyond values.length continue from the previous
        // value plus one. With CSM=1 last, values {5} and labels {"A","B"} give A=5 and B=6.
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);

        com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode[] tmp = new com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Counting starts at the value of the last existing entry, so _All must not be empty.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; ++i) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            }
            else {
                value += 1;
            }
            CSMMode e = new CSMMode();
            e._value = value;
            e._label = label;
            // The index is the map size before the put, so a new entry gets the next position.
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            // A repeated value with the same label is accepted but not added to _All again. A
            // different label throws.
            if (o != null) {
                if (((CSMMode)o)._label.equals(label) == false) {
                    throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
                }
            }
            else if (_LabelMap.get(label) != null) {
                throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
            }
            else {
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Trimmed to the entries actually added, since repeats leave tmp partly unused.
        _All = new com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }


    /**
     * Find enumeration by value and return object.
     * @overrides com.cisco.nm.util.enum_.Base
     * @param value The value of the requested enumeration object.
     * @return The enumeration object with the given value.
     */
    protected com.cisco.nm.util.enum_.Base lookup(int value) {
        return (com.cisco.nm.util.enum_.Base)_ValueMap.get(new Integer(value));
    }
    
    /**
     * Find enumeration by label and return object.
     * @overrides com.cisco.nm.util.enum_.Base
     * @param label The label of the requested enumeration object.
     * @return The enumeration object with the given label.
     */
    protected com.cisco.nm.util.enum_.Base lookup(String label) {
        return lookupEnum(label);
    }

    /**
     * Find enumeration by label and return object.
     * @param label The label of the requested enumeration object.
     * @return The enumeration object with the given label.
     */
    public static com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode lookupEnum(String label) {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        return (com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode)_LabelMap.get(label);
    }

    /**
     * Find enumeration by value and return object.
     * @param value The value of the requested enumeration object.
     * @return The enumeration object with the given value.
     */
    public static com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode lookupEnum(int value) {
        return (com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode)_ValueMap.get(new Integer(value));
    }

    /**
     * Find enumeration by value and return label.
     * @param value The value of the requested enumeration object.
     * @return The label of the enumeration object with the given value.
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields a placeholder label such as "CSMMode(7)" instead of null.
        return (o == null)?"CSMMode("+value+")":((com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode)o)._label;
    }

    /**
     * Lookup the enumeration object by index.
     * @param index Object of java.lang.Integer or null.
     * @return The enumeration object with the given index position. If
     * the value of the index object is negative, null will be returned.
     */
    public static com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode lookupIndex(java.lang.Integer index) {
        // Looks up the position in _All, not the enumeration value. Null, negative or out-of-range
        // indexes return null.
        if (index != null && 0 <= index && index < _All.length) {
            return _All[index];
        }
        else {
            return null;
        }
    }


    /**
     * Get array with all enumeration objects.
     * @return An array with all enumeration objects.
     */
    public static com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode[] getAll() {
        // Returns the live array, so callers must not modify it.
        return _All;
    }

    /**
     * Get ASN.1 definitions for all objects.
     * @return A string with the ASN.1 definitions for the enumeration objects.
     */
    public static String toAsn1Syntax() {
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }


    /**
     * Must be declared before RP and CSM. Static initializers run in order, and their constructors
     * use this map.
     */
    private static java.util.Map _ValueMap = new java.util.HashMap();
    /**
     * Built lazily from _All on first label lookup or extension.
     */
    private static java.util.Map _LabelMap = null;
    public static final int RP_Val = 0;
    public static final com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode RP = new com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode(RP_Val, "RP", "RP");
    public static final int CSM_Val = 1;
    public static final com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode CSM = new com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode(CSM_Val, "CSM", "CSM");
    /**
     * Declared after the constants so that it holds the initialized RP and CSM objects.
     */
    private static com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode[] _All = {
        RP,
        CSM
    };
}
