/*
 * Models the two integer-coded states enabled (1) and disabled (2) as shared instances, with
 * static lookups from number, label or position in _All to an instance, and from number to label.
 * The instances, a map keyed by value, a lazily built map keyed by label and the _All array form
 * one static registry that extendWith can grow at run time and that every lookup reads.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

public final class cfrElmiRemoteStatus extends com.cisco.nm.util.enum_.Base {

    static final long serialVersionUID = -4763238605719389509L;
    private static java.util.Map _ValueMap = new java.util.HashMap();
    /**
     * Built from _All only when lookupEnum(String) or extendWith first needs it, so it reflects
     * _All at that moment.
     */
    private static java.util.Map _LabelMap = null;

    // Do not allow outside instances
    private cfrElmiRemoteStatus() { }

    private cfrElmiRemoteStatus(int value, String label) {
        super(_ValueMap, value, label);
    }

    /**
     * Counting starts after the last entry of _All; with disabled (2) last, labels {"x","y","z"}
     * and values {5} give x = 5, y = 6 and z = 7, since labels past the end of values continue one
     * above the previous value.
     */
    public static void extendWith(int[] values, String[] labels) throws Exception {
        if (_LabelMap == null)
            _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap(_All);

        cfrElmiRemoteStatus[] tmp = new cfrElmiRemoteStatus[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) value = values[i];
            else value++;
            cfrElmiRemoteStatus e = new cfrElmiRemoteStatus();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((cfrElmiRemoteStatus) o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            } else {
                // Reached only for a value not yet in the map; its label must also be new,
                // otherwise the extension throws at this label.
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _ValueMap.put(new Integer(value), e);
                _LabelMap.put(label, e);
                tmp[dst++] = e;
            }
        }
        _All = new cfrElmiRemoteStatus[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected com.cisco.nm.util.enum_.Base lookup(int value) {
        return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value));
    }

    protected com.cisco.nm.util.enum_.Base lookup(String label) {
        return lookupEnum(label);
    }

    public static cfrElmiRemoteStatus lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = com.cisco.nm.util.enum_.Base.constructLabelMap(_All);
        return (cfrElmiRemoteStatus) _LabelMap.get(label);
    }

    public static cfrElmiRemoteStatus lookupEnum(int value) {
        return (cfrElmiRemoteStatus) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        if (o == null) return "cfrElmiRemoteStatus(" + value + ")";
        return ((cfrElmiRemoteStatus) o)._label;
    }

    /**
     * Returns null for a null index or one outside 0 to _All.length - 1, so with the two built-in
     * entries only 0 and 1 find anything.
     */
    public static cfrElmiRemoteStatus lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public static cfrElmiRemoteStatus[] getAll() {
        return _All;
    }

    /**
     * Passes the current _All to the base class, so the text includes any entries added by
     * extendWith.
     */
    public static String toAsn1Syntax() {
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }

    /**
     * enabled (1)
     */
    public static final cfrElmiRemoteStatus enabled = new cfrElmiRemoteStatus(cfrElmiRemoteStatus.enabled_Val, "enabled");

    /**
     * disabled (2)
     */
    public static final cfrElmiRemoteStatus disabled = new cfrElmiRemoteStatus(cfrElmiRemoteStatus.disabled_Val, "disabled");

    private static cfrElmiRemoteStatus[] _All = {
        enabled,
        disabled
    };

    public final static int enabled_Val = 1;
    public final static int disabled_Val = 2;
}
