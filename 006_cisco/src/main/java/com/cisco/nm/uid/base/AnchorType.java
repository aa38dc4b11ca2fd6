/*
 * Typed enumeration of nine compass anchor positions, values 10 through 18, built on DescrBase.
 * Each constant hands _ValueMap to the DescrBase constructor, and the value lookups read that map.
 * _All keeps the constants in declaration order so that a position in it serves as an index, and
 * _LabelMap is built from _All on the first label lookup. extendWith appends further values at run
 * time after checking them against both maps.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class AnchorType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must stay above the constants, which pass it to their constructor during class
     * initialization; declared below them it would still be null at that point.
     */
    private static Map     _ValueMap  = new HashMap();
    private static Map     _LabelMap  = null; 
	
    // Initialization of enum values

    public static final int     CENTER_Val = 10;
    public static final int     NORTH_Val = 11;
    public static final int     NORTHEAST_Val = 12;
    public static final int     EAST_Val = 13;
    public static final int     SOUTHEAST_Val = 14;
    public static final int     SOUTH_Val = 15;
    public static final int     SOUTHWEST_Val = 16;
    public static final int     WEST_Val = 17;
    public static final int     NORTHWEST_Val = 18;




    private AnchorType() {
    }
    
    private AnchorType(int value, String label, String descr) {
	super(_ValueMap, value, label, descr);
    }

    /**
     * Values come from values[i] while that array lasts, otherwise counting up from the previous
     * value; e.g. with _All ending at NORTHWEST (18), extendWith({20}, {"A","B"}, {}) adds A=20
     * and B=21. A value already present with the same label is skipped, while the same value with
     * another label, or a new value whose label is taken, throws. If it throws part-way, entries
     * added earlier in that call are already in both maps but _All is not replaced.
     */
    public static void extendWith(int [] values, String [] labels, String [] descrs) throws Exception {
	if (_LabelMap == null) {
	    _LabelMap = constructLabelMap(_All);
	}

	AnchorType [] tmp = new AnchorType[_All.length + labels.length];
	System.arraycopy(_All, 0, tmp, 0, _All.length);
	int dst = _All.length;
	String label;

	// Auto-numbering starts from the last element's value, so _All must not be empty.
	int value = _All[_All.length - 1]._value;


	Object o;
	for (int i = 0; i < labels.length; i++) {
	    label = labels[i];
	    if (i < values.length) {
		value = values[i];
	    } else {
		value++;
	    }
	    AnchorType e = new AnchorType();
	    e._value = value;
	    e._label = label;
	    e._index = _ValueMap.size();
	    if (i < descrs.length) {
		e._descr = descrs[i];
	    }

	    o = _ValueMap.get(new Integer(value));
	    if (o != null) {
		if (! ((AnchorType) o)._label.equals(label)) {
		    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
		}
	    } else {
		if (_LabelMap.get(label) != null) {
		    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
		}
		_LabelMap.put(label, e);
		_ValueMap.put(new Integer(value), e);
		tmp[dst++] = e;
	    } 
	}
	// Trims tmp to the elements actually added, since skipped values leave unused slots at its
	// end.
	_All = new AnchorType[dst];
	System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int i) { return (Base) _ValueMap.get(new Integer(i)); }
    protected Base lookup(String label) { return lookupEnum(label); }

    public static AnchorType lookupEnum(String label) { 
	if (_LabelMap == null) {
	    _LabelMap = constructLabelMap(_All);
	}
	return (AnchorType) _LabelMap.get(label); 
    }

    public static AnchorType lookupEnum(int value) { return (AnchorType) _ValueMap.get(new Integer(value)); }
    /**
     * Unknown values render as text instead of null, e.g. lookupLabel(99) gives "AnchorType(99)".
     */
    public static String lookupLabel(int value) { 
	Object o = _ValueMap.get(new Integer(value)); 
	return o == null ? "AnchorType(" + value + ")" 
	    : ((AnchorType) o)._label; 
    }

    /**
     * Maps a position in _All back to its element; a null or out-of-range index gives null rather
     * than throwing.
     */
    public static AnchorType lookupIndex(Integer index) { 
	int i;
	if (index != null) {
	    i = index.intValue(); 
	    if (0 <= i && i < _All.length) {
		return _All[i];
	    }
	}
	return null; 
    }

    public static AnchorType[] getAll() { return _All; }    
    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }    

           public static final AnchorType CENTER= new AnchorType(10, "CENTER", "CENTER"); 
           public static final AnchorType NORTH= new AnchorType(11, "NORTH", "NORTH"); 
           public static final AnchorType NORTHEAST= new AnchorType(12, "NORTHEAST", "NORTHEAST"); 
           public static final AnchorType EAST= new AnchorType(13, "EAST", "EAST"); 
           public static final AnchorType SOUTHEAST= new AnchorType(14, "SOUTHEAST", "SOUTHEAST"); 
           public static final AnchorType SOUTH= new AnchorType(15, "SOUTH", "SOUTH"); 
           public static final AnchorType SOUTHWEST= new AnchorType(16, "SOUTHWEST", "SOUTHWEST"); 
           public static final AnchorType WEST= new AnchorType(17, "WEST", "WEST"); 
           public static final AnchorType NORTHWEST= new AnchorType(18, "NORTHWEST", "NORTHWEST"); 


 /**
  * Declared after the constants so that it is filled with them and not with nulls.
  */
 private static AnchorType [] _All = { 
    CENTER, NORTH, NORTHEAST, EAST, SOUTHEAST, SOUTH, SOUTHWEST, WEST, NORTHWEST, 
 };

}
