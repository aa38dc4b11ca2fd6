/*
 * Defines a typed enumeration of certificate destinations (Local Hard Disk, Copy and Paste, Remote
 * System, Redundant SSLSM) with lookups by value, label and position, plus extendWith for adding
 * members at run time. Members live in three shared statics: _ValueMap keyed by value, a lazily
 * built _LabelMap keyed by label, and the ordered _All array, whose positions serve as the indices
 * used by the column and field types.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import java.util.Map;

public final 
class DestinationType
    extends com.cisco.nm.util.enum_.DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;
    
    /**
     * Must be declared above the constants: static initialisers run in textual order, and each
     * constant passes this map to the base constructor.
     */
    private static Map _ValueMap = new java.util.HashMap();
    private static Map _LabelMap = null;
    
    public static final int LOCAL_Val = 0;
    public static final int COPYPASTE_Val = 1;
    public static final int REMOTE_Val = 2;
    public static final int SSLSM_Val = 3;
    
    
    private 
    DestinationType() {}
    
    
    private 
    DestinationType(final int value, final String label, final String descr) {
	super(_ValueMap, value, label, descr);
    }
    
    
    /**
     * Each new label takes the matching entry of values, or one more than the previous value once
     * values runs out. For example, with no values, adding labels A and B after SSLSM (3) gives 4
     * and 5. A value already present with the same label is skipped; with a different label it
     * throws. A new value whose label is already taken also throws. _All is then trimmed to the
     * members actually added.
     */
    public static void 
    extendWith(final int[] values, final String[] labels, final String[] descrs)
	throws java.lang.Exception
    {   
	if (_LabelMap == null) {
	    _LabelMap = constructLabelMap(_All);
	}
	
	DestinationType[] tmp = new DestinationType[_All.length+labels.length];
	System.arraycopy(_All, 0, tmp, 0, _All.length);
	
	int dst = _All.length;
	int value = _All[_All.length-1]._value;
	
	for (int i = 0; i < labels.length; ++i) {
	    String label = labels[i];
	    
	    if (i < values.length) {
		value = values[i];
	    } else {
		value += 1;
	    }
	    
	    DestinationType e = new DestinationType();
	    e._value = value;
	    e._label = label;
	    // The member's position equals the map size just before it is inserted.
	    e._index = _ValueMap.size();
	    
	    if (i < descrs.length) {
		e._descr = descrs[i];
	    }
	    
	    Object previous = _ValueMap.get(new Integer(value));
	    
	    if (previous != null) {
		if (! ((DestinationType)previous)._label.equals(label)) {
		    throw new java.lang.Exception
			(new StringBuffer().append("inconsistent enumeration extension ")
			 .append(e.toAsn1String())
			 .toString());
		}
	    } else {
		if (_LabelMap.get(label) != null) {
		    throw new java.lang.Exception
			(new StringBuffer().append("label of enumeration ")
			 .append(e.toAsn1String())
			 .append(" already defined")
			 .toString());
		}
		_LabelMap.put(label, e);
		_ValueMap.put(new Integer(value), e);
		tmp[dst++] = e;
	    }
	}
	_All = new DestinationType[dst];
	System.arraycopy(tmp, 0, _All, 0, dst);
    }
    
    
    protected com.cisco.nm.util.enum_.Base 
    lookup(final int value) {
	return (com.cisco.nm.util.enum_.Base)_ValueMap.get(new Integer(value));
    }
    
    
    protected com.cisco.nm.util.enum_.Base 
    lookup(final String label) {
	return lookupEnum(label);
    }
    
    
    public static DestinationType 
    lookupEnum(final String label) {
	if (_LabelMap == null) {
	    _LabelMap = constructLabelMap(_All);
	}
	return (DestinationType)_LabelMap.get(label);
    }
    
    
    public static DestinationType
    lookupEnum(final int value) {
	return (DestinationType)_ValueMap.get(new Integer(value));
    }
    
    
    /**
     * An unknown value yields text such as DestinationType(9) instead of null.
     */
    public static String
    lookupLabel(final int value) {
	Object o = _ValueMap.get(new Integer(value));
	
	return o == null
	    ? new StringBuffer().append("DestinationType(").append(value).append(")").toString()
	    : ((DestinationType)o)._label;
    }
    
    
    /**
     * A null or out-of-range index gives null.
     */
    public static DestinationType
    lookupIndex(final Integer index) {
	if (index != null) {
	    int i = index.intValue();
	    if (0<=i && i<_All.length) {
		return _All[i];
	    }
	}
	return null;
    }
    
    
    public static DestinationType[]
    getAll() {
	return _All;
    }
    
    
    public static String
    toAsn1Syntax() {
	return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }
    
    
    public static final DestinationType LOCAL =
	new DestinationType(LOCAL_Val, "LOCAL", "Local Hard Disk");
    
    public static final DestinationType COPYPASTE =
	new DestinationType(COPYPASTE_Val, "COPYPASTE", "Copy and Paste");
    
    public static final DestinationType REMOTE =
	new DestinationType(REMOTE_Val, "REMOTE", "Remote System");
    
    public static final DestinationType SSLSM =
	new DestinationType(SSLSM_Val, "SSLSM", "Redundant SSLSM");
    
    /**
     * Declared after the constants so they already exist when the array is filled; its order
     * defines the indices used by lookupIndex.
     */
    private static DestinationType[] _All =
    {
	LOCAL,
	COPYPASTE,
	REMOTE,
	SSLSM
    };
    
}
