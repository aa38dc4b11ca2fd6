/*
 * Defines YES and NO constants (values 2 and 3) on top of DescrBase, with static lookups by value,
 * by label and by position in _All, and extendWith to append constants at run time. _LabelMap is
 * built from _All on first use.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Response extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Static fields initialise in textual order, so _ValueMap must stay above YES and NO, whose
     * constructors pass it to DescrBase, and _All must stay below them.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    private Response() {};

    private Response( int value, String label, String descr ) {
	super( _ValueMap, value, label, descr );
    }

    /**
     * Each label takes values[i] when given, else the previous value plus one; e.g. one new label
     * with no values starts from NO's 3 and gets 4. A known value with the same label is skipped,
     * with another label throws, and a new value reusing a label throws.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
	if ( null == _LabelMap ) _LabelMap = constructLabelMap( _All );
	Response[] tmp = new Response[ _All.length + labels.length ];
	System.arraycopy( _All, 0, tmp, 0, _All.length );
	int dst = _All.length;
	int value = _All[_All.length-1]._value;
	for (int i=0; i<labels.length; ++i) {
	    String label = labels[i];
	    if ( i < values.length ) value = values[i];
	    else ++ value;
	    Response e = new Response();
	    e._value = value;
	    e._label = label;
	    e._index = _ValueMap.size();
	    if ( i < descrs.length ) e._descr = descrs[i];
	    Object o = _ValueMap.get( new Integer(value) );
	    if ( null != o ) {
		if ( ! ( (Response)o )._label.equals( label ) )
		    throw new Exception( "inconsistent enumeration extension " + e.toAsn1String() );
	    } else {
		if ( null != _LabelMap.get( label ) )
		    throw new Exception( "label of enumeration " + e.toAsn1String() + " already defined" );
		_LabelMap.put( label, e );
		_ValueMap.put( new Integer(value), e );
		tmp[dst++] = e;
	    }
	    
	}
	// Skipped duplicates leave unused slots in tmp, so only the dst entries kept are copied.
	_All = new Response[ dst ];
	System.arraycopy( tmp, 0, _All, 0, dst );
    }

    protected Base lookup( int value ) {
	return (Base) _ValueMap.get( new Integer( value ) );
    }

    protected Base lookup( String label ) {
	return lookupEnum( label );
    }

    public static Response lookupEnum( String label ) {
	if ( null == _LabelMap ) _LabelMap = constructLabelMap( _All );
	return (Response) _LabelMap.get( label );
    }

    public static Response lookupEnum( int value ) {
	return (Response) _ValueMap.get( new Integer( value ) );
    }

    /**
     * An unknown value yields a placeholder such as "Response(7)" rather than null.
     */
    public static String lookupLabel( int value ) {
	Object o = _ValueMap.get( new Integer( value ) );
	return null == o ? ( "Response(" + value + ")" ) : ( (Response)o )._label;
    }

    /**
     * The index is a position in _All; null or out of range gives null.
     */
    public static Response lookupIndex ( Integer index ) {
	if ( null != index ) {
	    int i = index.intValue();
	    if ( 0 <= i && i < _All.length ) return _All[i];
	}
	return null;
    }

    public static Response[] getAll() { return _All; }

    public static final int YES_Val = 2;
    public static final int NO_Val = 3;

    public static String toAsn1Syntax() { 
	return Base.toAsn1Syntax( _All ); 
    }

    public static final
Response YES = new Response( YES_Val, "YES", "Yes" );
    public static final
Response NO = new Response( NO_Val, "NO", "No" );
    private static Response[] _All = new Response[] {
	YES,
	NO,
    };

}
