/*
 * Defines sixteen bridge-priority constants, the multiples of 4096 from 0 to 61440, as DescrBase
 * values labelled "v" plus the number and described by the bare number. Lookups go by value
 * through _ValueMap, by label through _LabelMap built from _All on first use, and by position in
 * _All. extendWith appends constants at run time and updates all three for each new entry.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class StpBridgePriorityVal extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * _ValueMap must be initialised before the constants below, whose constructors pass it to
     * DescrBase; static fields run in textual order, and _All, declared last, must follow the
     * constants it lists.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    private StpBridgePriorityVal() {};

    private StpBridgePriorityVal( int value, String label, String descr ) {
	super( _ValueMap, value, label, descr );
    }

    /**
     * For each label the value is values[i] if given, else one more than the previous; e.g. with
     * no values, a first new label gets 61441 after v61440. Its index is _ValueMap's current size,
     * and descr comes from descrs[i] when present.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
	if ( null == _LabelMap ) _LabelMap = constructLabelMap( _All );
	StpBridgePriorityVal[] tmp = new StpBridgePriorityVal[ _All.length + labels.length ];
	System.arraycopy( _All, 0, tmp, 0, _All.length );
	int dst = _All.length;
	int value = _All[_All.length-1]._value;
	for (int i=0; i<labels.length; ++i) {
	    String label = labels[i];
	    if ( i < values.length ) value = values[i];
	    else ++ value;
	    StpBridgePriorityVal e = new StpBridgePriorityVal();
	    e._value = value;
	    e._label = label;
	    e._index = _ValueMap.size();
	    if ( i < descrs.length ) e._descr = descrs[i];
	    // A value already present with the same label is skipped and not appended; a different
	    // label throws, as does a new value that reuses an existing label.
	    Object o = _ValueMap.get( new Integer(value) );
	    if ( null != o ) {
		if ( ! ( (StpBridgePriorityVal)o )._label.equals( label ) )
		    throw new Exception( "inconsistent enumeration extension " + e.toAsn1String() );
	    } else {
		if ( null != _LabelMap.get( label ) )
		    throw new Exception( "label of enumeration " + e.toAsn1String() + " already defined" );
		_LabelMap.put( label, e );
		_ValueMap.put( new Integer(value), e );
		tmp[dst++] = e;
	    }
	    
	}
	// tmp was sized for every label, so only the dst entries kept are copied.
	_All = new StpBridgePriorityVal[ dst ];
	System.arraycopy( tmp, 0, _All, 0, dst );
    }

    protected Base lookup( int value ) {
	return (Base) _ValueMap.get( new Integer( value ) );
    }

    protected Base lookup( String label ) {
	return lookupEnum( label );
    }

    /**
     * Builds _LabelMap on the first call, so label lookups work before any extension; e.g. "v8192"
     * returns v8192.
     */
    public static StpBridgePriorityVal lookupEnum( String label ) {
	if ( null == _LabelMap ) _LabelMap = constructLabelMap( _All );
	return (StpBridgePriorityVal) _LabelMap.get( label );
    }

    public static StpBridgePriorityVal lookupEnum( int value ) {
	return (StpBridgePriorityVal) _ValueMap.get( new Integer( value ) );
    }

    /**
     * An unknown value returns text such as "StpBridgePriorityVal(100)" instead of null.
     */
    public static String lookupLabel( int value ) {
	Object o = _ValueMap.get( new Integer( value ) );
	return null == o ? ( "StpBridgePriorityVal(" + value + ")" ) : ( (StpBridgePriorityVal)o )._label;
    }

    /**
     * The index is a position in _All, e.g. 1 gives v4096; null or out of range gives null.
     */
    public static StpBridgePriorityVal lookupIndex ( Integer index ) {
	if ( null != index ) {
	    int i = index.intValue();
	    if ( 0 <= i && i < _All.length ) return _All[i];
	}
	return null;
    }

    public static StpBridgePriorityVal[] getAll() { return _All; }

    /**
     * Values rise in steps of 4096, e.g. v12288 is 3 × 4096 and v61440 is 15 × 4096.
     */
    public static final int v0_Val = 0;
    public static final int v4096_Val = 4096;
    public static final int v8192_Val = 8192;
    public static final int v12288_Val = 12288;
    public static final int v16384_Val = 16384;
    public static final int v20480_Val = 20480;
    public static final int v24576_Val = 24576;
    public static final int v28672_Val = 28672;
    public static final int v32768_Val = 32768;
    public static final int v36864_Val = 36864;
    public static final int v40960_Val = 40960;
    public static final int v45056_Val = 45056;
    public static final int v49152_Val = 49152;
    public static final int v53248_Val = 53248;
    public static final int v57344_Val = 57344;
    public static final int v61440_Val = 61440;

    public static String toAsn1Syntax() { 
	return Base.toAsn1Syntax( _All ); 
    }

    public static final
StpBridgePriorityVal v0 = new StpBridgePriorityVal( v0_Val, "v0", "0" );
    public static final
StpBridgePriorityVal v4096 = new StpBridgePriorityVal( v4096_Val, "v4096", "4096" );
    public static final
StpBridgePriorityVal v8192 = new StpBridgePriorityVal( v8192_Val, "v8192", "8192" );
    public static final
StpBridgePriorityVal v12288 = new StpBridgePriorityVal( v12288_Val, "v12288", "12288" );
    public static final
StpBridgePriorityVal v16384 = new StpBridgePriorityVal( v16384_Val, "v16384", "16384" );
    public static final
StpBridgePriorityVal v20480 = new StpBridgePriorityVal( v20480_Val, "v20480", "20480" );
    public static final
StpBridgePriorityVal v24576 = new StpBridgePriorityVal( v24576_Val, "v24576", "24576" );
    public static final
StpBridgePriorityVal v28672 = new StpBridgePriorityVal( v28672_Val, "v28672", "28672" );
    public static final
StpBridgePriorityVal v32768 = new StpBridgePriorityVal( v32768_Val, "v32768", "32768" );
    public static final
StpBridgePriorityVal v36864 = new StpBridgePriorityVal( v36864_Val, "v36864", "36864" );
    public static final
StpBridgePriorityVal v40960 = new StpBridgePriorityVal( v40960_Val, "v40960", "40960" );
    public static final
StpBridgePriorityVal v45056 = new StpBridgePriorityVal( v45056_Val, "v45056", "45056" );
    public static final
StpBridgePriorityVal v49152 = new StpBridgePriorityVal( v49152_Val, "v49152", "49152" );
    public static final
StpBridgePriorityVal v53248 = new StpBridgePriorityVal( v53248_Val, "v53248", "53248" );
    public static final
StpBridgePriorityVal v57344 = new StpBridgePriorityVal( v57344_Val, "v57344", "57344" );
    public static final
StpBridgePriorityVal v61440 = new StpBridgePriorityVal( v61440_Val, "v61440", "61440" );
    /**
     * The order here fixes each constant's position for lookupIndex and getAll.
     */
    private static StpBridgePriorityVal[] _All = new StpBridgePriorityVal[] {
	v0,
	v4096,
	v8192,
	v12288,
	v16384,
	v20480,
	v24576,
	v28672,
	v32768,
	v36864,
	v40960,
	v45056,
	v49152,
	v53248,
	v57344,
	v61440,
    };

}
