/*
 * Typed enumeration of TLS version rollback actions built on DescrBase, where each constant has a
 * numeric value, a label and a description. The constants are held in _All, indexed by value in
 * _ValueMap and by label in a lazily built _LabelMap. Static lookups map values, labels and
 * positions back to constants. extendWith appends further elements at runtime, checking each
 * against both maps.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class TLSVersionRollbackAction extends DescrBase
{
	static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared above the constants so it already exists when their constructors pass it to the
     * superclass; static fields initialize in textual order, so moving this below them would hand
     * those constructors null.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Built from _All on first use by lookupEnum(String) or extendWith, then kept up to date only
     * by extendWith.
     */
    private static Map _LabelMap = null;

    private TLSVersionRollbackAction() {}
    
    private TLSVersionRollbackAction(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        TLSVersionRollbackAction[] tmp = new TLSVersionRollbackAction[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        // continue: auto-generate values after the last element
        int value = _All[_All.length-1]._value;

        // Example: with _All ending at ALLOW_CURRENT (2), labels {A, B} and no values give A=3,
        // B=4, while values {5} give A=5, B=6.
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            // if values does not contain enough values, auto-generate
            // the value from the previous one, incremented by one
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            TLSVersionRollbackAction e = new TLSVersionRollbackAction();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length){
                e._descr = descrs[i];
            }
            // A value already mapped is accepted only under the same label and is then not
            // appended again; a new value must also bring an unused label, otherwise an Exception
            // is thrown and _All is left as it was.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((TLSVersionRollbackAction)o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
                }
                // enumeration element does already exist in _All
            } else {
                // new value for enumeration element
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        _All = new TLSVersionRollbackAction[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    // ******** private interface/protected interface *********

    protected Base lookup(int value)
    {
        return (Base)_ValueMap.get(new Integer(value) );
    }

    protected Base lookup(String label)
    {
	   return lookupEnum(label);
    }

    public static TLSVersionRollbackAction lookupEnum(String label)
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (TLSVersionRollbackAction)_LabelMap.get(label);
    }

    public static TLSVersionRollbackAction lookupEnum(int value)
    {
        return (TLSVersionRollbackAction)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields placeholder text instead of null, e.g. 7 gives
        // TLSVersionRollbackAction(7).
        return o == null ? "TLSVersionRollbackAction("+value+")" : ((TLSVersionRollbackAction)o)._label;
    }

    public static TLSVersionRollbackAction lookupIndex(Integer index){
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    /**
     * Returns the array itself, which extendWith replaces with a new one, so later calls are
     * needed to see appended elements.
     */
    public static TLSVersionRollbackAction[] getAll()
    {
        return _All;
    }
    
    public static String toAsn1Syntax()
    {
    	return Base.toAsn1Syntax(_All);
    }


    // ******** Enumeration elements **************

    public static final TLSVersionRollbackAction REJECT = new TLSVersionRollbackAction(0, "REJECT", "Disabled");
    public static final TLSVersionRollbackAction ALLOW_ANY = new TLSVersionRollbackAction(1, "ALLOW_ANY", "Allow Any Version");
    public static final TLSVersionRollbackAction ALLOW_CURRENT = new TLSVersionRollbackAction(2, "ALLOW_CURRENT", "Allow Negotiated Version");

    /**
     * Declared after the constants so it holds them already built; extendWith continues numbering
     * from its last element.
     */
    private static TLSVersionRollbackAction[] _All =
    {
        REJECT,
        ALLOW_ANY,
        ALLOW_CURRENT
    };

    public static final int REJECT_Val = 0;
    public static final int ALLOW_ANY_Val = 1;
    public static final int ALLOW_CURRENT_Val = 2;

}
