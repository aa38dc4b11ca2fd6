/*
 * Holds three integer-coded states, notsupported (1), enabled (2) and disabled (3), as shared
 * instances that callers find by number, by label or by position in _All. A value-keyed map, a
 * label map built from _All on first need, and the _All array are static state shared by every
 * method. extendWith writes both maps and replaces _All, so later lookups and getAll see the added
 * entries.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

public final class cfrElmiNeighborArStatus extends com.cisco.nm.util.enum_.Base {

    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Declared above the constants on purpose: static fields initialise in text order, so moving
     * this map below them would hand null to the base constructor.
     */
    private static java.util.Map _ValueMap = new java.util.HashMap();
    /**
     * Stays null until lookupEnum(String) or extendWith first needs it, then is built from
     * whatever _All holds at that moment.
     */
    private static java.util.Map _LabelMap = null;

    // Do not allow outside instances
    private cfrElmiNeighborArStatus() { }

    private cfrElmiNeighborArStatus(int value, String label) {
        super(_ValueMap, value, label);
    }

    /**
     * Each new label takes values[i] when present, otherwise one more than the previous value,
     * counting on from the last entry of _All; with disabled (3) last, values {10} and labels
     * {"a","b"} give a = 10 and b = 11, while an empty values array gives a = 4 and b = 5.
     */
    public static void extendWith(int[] values, String[] labels) throws Exception {
        if (_LabelMap == null)
            _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap(_All);

        cfrElmiNeighborArStatus[] tmp = new cfrElmiNeighborArStatus[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) value = values[i];
            else value++;
            cfrElmiNeighborArStatus e = new cfrElmiNeighborArStatus();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            Object o = _ValueMap.get(new Integer(value));
            // A value already in the map with the same label is skipped without error; the same
            // value with a different label throws.
            if (o != null) {
                if (!((cfrElmiNeighborArStatus) o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            } else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _ValueMap.put(new Integer(value), e);
                _LabelMap.put(label, e);
                tmp[dst++] = e;
            }
        }
        // Trims tmp to the entries actually kept, since skipped values leave unused slots at its
        // end.
        _All = new cfrElmiNeighborArStatus[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected com.cisco.nm.util.enum_.Base lookup(int value) {
        return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value));
    }

    protected com.cisco.nm.util.enum_.Base lookup(String label) {
        return lookupEnum(label);
    }

    public static cfrElmiNeighborArStatus lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap(_All);
        return (cfrElmiNeighborArStatus) _LabelMap.get(label);
    }

    public static cfrElmiNeighborArStatus lookupEnum(int value) {
        return (cfrElmiNeighborArStatus) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        if (o == null) return "cfrElmiNeighborArStatus(" + value + ")";
        return ((cfrElmiNeighborArStatus) o)._label;
    }

    public static cfrElmiNeighborArStatus lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    /**
     * Returns the live array; extendWith replaces it rather than growing it, so an array fetched
     * earlier misses later additions.
     */
    public static cfrElmiNeighborArStatus[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }

    /**
     * notsupported (1)
     */
    public static final cfrElmiNeighborArStatus notsupported = new cfrElmiNeighborArStatus(cfrElmiNeighborArStatus.notsupported_Val, "notsupported");

    /**
     * enabled (2)
     */
    public static final cfrElmiNeighborArStatus enabled = new cfrElmiNeighborArStatus(cfrElmiNeighborArStatus.enabled_Val, "enabled");

    /**
     * disabled (3)
     */
    public static final cfrElmiNeighborArStatus disabled = new cfrElmiNeighborArStatus(cfrElmiNeighborArStatus.disabled_Val, "disabled");

    private static cfrElmiNeighborArStatus[] _All = {
        notsupported,
        enabled,
        disabled
    };

    /**
     * These are compile-time constants, so the instance initialisers above can use them although
     * they appear later in the class.
     */
    public final static int notsupported_Val = 1;
    public final static int enabled_Val = 2;
    public final static int disabled_Val = 3;
}
