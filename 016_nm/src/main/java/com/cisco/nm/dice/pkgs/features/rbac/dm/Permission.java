/*
 * Defines the permissions CREATE through DEBUG as DescrBase members, each with an int value, a
 * label and a description. Lookups go by value through _ValueMap, by label through the lazily
 * built _LabelMap, and by position through _All; extendWith appends further members to all three
 * at run time.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of permissions available in RBAC model
 */
public final class Permission extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * This must stay declared above the constants, because static initializers run in textual
     * order and each constant passes this map to the DescrBase constructor; declared below them,
     * it would still be null.
     */
    static private Map _ValueMap = new HashMap();
    static private Map _LabelMap = null;

    private Permission() {}

    private Permission(int value, String label, String descr)
    {
        super(_ValueMap,value,label,descr);
    }

    static public void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if(_LabelMap == null) { _LabelMap = constructLabelMap(_All); }

        Permission[] tmp = new Permission[_All.length + labels.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst = _All.length;
        // Missing values continue from the last member. With the built-in members this starts at
        // DEBUG's 4, so empty values with labels {"A","B"} give A=5 and B=6, while values {10}
        // with the same labels give A=10 and B=11.
        int value = _All[_All.length - 1]._value;

        for(int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if(i < values.length) value = values[i];
            else value ++;

            Permission e = new Permission();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if(i < descrs.length) e._descr = descrs[i];

            // A value that is already present with the same label is skipped without error, so
            // repeating an extension adds nothing; the same value with a different label throws.
            Object o = _ValueMap.get(new Integer(value));
            if(o != null) {
                if(!((Permission)o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            }
            else {
                if(_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label,e);
                _ValueMap.put(new Integer(value),e);
                tmp[dst++] = e;
            }
        } // for
        // Trims tmp to the entries actually added. If an exception was thrown earlier, members
        // already put into the two maps stay there while _All keeps its old array.
        _All = new Permission[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

    protected Base lookup(int value) { return (Base)_ValueMap.get(new Integer(value)); }
    protected Base lookup(String label) { return lookupEnum(label); }

    static public Permission lookupEnum(String label) {
        if(_LabelMap == null) { _LabelMap = constructLabelMap(_All); }
     return (Permission)_LabelMap.get(label);
    }

    static public Permission lookupEnum(int value) { return (Permission)_ValueMap.get(new Integer(value)); }

    static public String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return o == null ? "Permission(" + value + ")" : ((Permission)o)._label;
    }

    /**
     * Index is a position in _All, not the int value; a null or out-of-range index gives null, so
     * 2 gives MODIFY and 5 gives null before any extension.
     */
    static public Permission lookupIndex(Integer index) {
        if(index != null) {
            final int i = index.intValue();
            if(0 <= i && i < _All.length) { return _All[i]; }
        }
        return null;
    }

    static public Permission[] getAll() { return _All; }
    static public String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    static public final Permission CREATE = new Permission(0, "CREATE", "Create");
    static public final Permission DELETE = new Permission(1, "DELETE", "Delete");
    static public final Permission MODIFY = new Permission(2, "MODIFY", "Modify");
    static public final Permission MONITOR = new Permission(3, "MONITOR", "Monitor");
    static public final Permission DEBUG = new Permission(4, "DEBUG", "Debug");

    static private Permission[] _All = new Permission[] {
      CREATE,
      DELETE,
      MODIFY,
      MONITOR,
      DEBUG
    }; // _All;

    static public final int CREATE_Val = 0;
    static public final int DELETE_Val = 1;
    static public final int MODIFY_Val = 2;
    static public final int MONITOR_Val = 3;
    static public final int DEBUG_Val = 4;
} // Permission
