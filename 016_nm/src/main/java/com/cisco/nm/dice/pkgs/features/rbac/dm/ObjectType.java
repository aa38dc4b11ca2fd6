/*
 * Defines a set of object-type constants, each with an int value, a label and a description, plus
 * lookups by value, label and position in _All. _ValueMap holds the constants by value; _LabelMap
 * holds them by label and is built from _All on the first label lookup or extension. extendWith
 * appends more constants at run time, adding them to both maps and replacing _All with a longer
 * array.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ObjectType extends DescrBase
{
    /**
     * Fixed so serialized instances stay readable as long as this value is unchanged.
     */
    static final long serialVersionUID = -4763238605719389509L;

    // must be initialized before the enumeration constants register themselves
    private static Map  _ValueMap = new HashMap();
    
    /**
     * Left null here and filled on demand, because _All is assigned only after the constants
     * further down.
     */
    private static Map  _LabelMap = null;

    /* constructors */
    private ObjectType() { }
    private ObjectType(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }
    public static void extendWith(int[]       values,
                                  String[]    labels,
                                  String[]    descrs)
        throws Exception
    {
        // Builds the label map first so new labels are checked against the existing constants too.
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        ObjectType[] tmp = new ObjectType[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length-1]._value;
        for (int i = 0; i < labels.length; ++i)
        {
            String label = labels[i];
            // Without an explicit value, numbering continues from the previous one, starting at
            // the last entry of _All; e.g. with SERVERFARM (7) last and no values, labels X and Y
            // get 8 and 9.
            if (i < values.length) value = values[i]; else ++value;
            ObjectType e = new ObjectType();
            e._value = value; e._label = label; e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];
            // A value already present with the same label is skipped silently; the same value with
            // a different label, or a new value whose label is taken, throws.
            Object o = _ValueMap.get(new Integer(value));
            if (null != o)
            {
                if (!((ObjectType)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
            }
            else if (null != _LabelMap.get(label))
                throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
            else
            {
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Skipped entries leave tmp partly unused, so _All is cut to dst; e.g. two labels with one
        // already present give 9 entries.
        _All = new ObjectType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }
    /* 'Base' methods */
    protected Base lookup(int value)
    {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) { return lookupEnum(label); }
    public static ObjectType lookupEnum(String label)
    {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        return (ObjectType)_LabelMap.get(label);
    }
    public static ObjectType lookupEnum(int value)
    {
        return (ObjectType)_ValueMap.get(new Integer(value));
    }

    /**
     * Unknown values yield a placeholder, e.g. 42 gives "ObjectType(42)".
     */
    public static String lookupLabel(int value)
    {
    	Object o = _ValueMap.get(new Integer(value));
    	return o == null ? "ObjectType("+value+")" : ((ObjectType)o)._label;
    }

    /**
     * The index is a position in _All: null or out of range gives null, and 0 gives ALL.
     */
    public static ObjectType lookupIndex(Integer index)
    {
        if (null != index)
        {
            int i = index.intValue();
            if (0 <= i && i < _All.length) return _All[i];
        }
        return null;
    }

    /**
     * Returns the shared array itself, not a copy.
     */
    public static ObjectType[] getAll() { return _All; }


    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    /* enumeration constants */
    public  static final int ALL_Val         = 0;
    public  static final ObjectType ALL       = new ObjectType(ALL_Val,"ALL", "All");
    public  static final int ACL_Val         = 1;
    public  static final ObjectType ACL       = new ObjectType(ACL_Val,"ACL", "AccessList");
    public  static final int CLASSMAP_Val    = 2;
    public  static final ObjectType CLASSMAP  = new ObjectType(CLASSMAP_Val,"CLASSMAP", "Class-Map");
    public  static final int INTERFACE_Val   = 3;
    public  static final ObjectType INTERFACE = new ObjectType(INTERFACE_Val,"INTERFACE", "Interface");
    public  static final int POLICYMAP_Val   = 4;
    public  static final ObjectType POLICYMAP = new ObjectType(POLICYMAP_Val,"POLICYMAP", "Policy-Map");
    public  static final int PROBE_Val       = 5;
    public  static final ObjectType PROBE     = new ObjectType(PROBE_Val,"PROBE", "Probe");
    public  static final int REAL_Val        = 6;
    public  static final ObjectType REAL      = new ObjectType(REAL_Val,"REAL", "Real");
    public  static final int SERVERFARM_Val = 7;
    public  static final ObjectType SERVERFARM= new ObjectType(SERVERFARM_Val,"SERVERFARM", "ServerFarm");

    /**
     * Declared after the constants because static fields initialize in textual order; extendWith
     * later replaces it.
     */
    private static ObjectType[] _All = {ALL,ACL,CLASSMAP,INTERFACE,POLICYMAP,PROBE,REAL,SERVERFARM};
}
