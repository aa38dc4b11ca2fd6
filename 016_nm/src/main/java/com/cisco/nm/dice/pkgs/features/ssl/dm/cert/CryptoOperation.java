/*
 * Enumeration of crypto operations built on DescrBase. It has five constants with values 1 to 5,
 * each with a label and a description. Lookup by value goes through the static _ValueMap, which
 * each constant's constructor hands to DescrBase. Lookup by label goes through _LabelMap, built
 * lazily from _All. Lookup by index goes through _All. extendWith can append more entries at run
 * time, and it keeps all three structures in step.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class CryptoOperation extends DescrBase {
    static final long serialVersionUID =
              -4763238605719389509L;
    /**
     * This is declared before the constants, so it already exists when their constructors pass it
     * to super. Moving it below them would hand DescrBase a null map.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;
    public static final int generateCsr_Val = 1;
    public static final int importFile_Val = 2;
    public static final int exportFile_Val = 3;
    public static final int exporttoTerm_Val = 4;
    public static final int ImportfromTerm_Val = 5;
    /**
     * extendWith uses this constructor and sets _value, _label, _index and _descr itself. It then
     * registers the entry in both maps by hand.
     */
    private CryptoOperation(){
    }
    private CryptoOperation( int value, String label, String descr ){
        super( _ValueMap, value, label, descr );
    }
    /**
     * Values pair with labels by position, and labels past values.length take the previous value
     * plus one. For example, with _All ending at 5, extendWith({10}, {"a","b"}, {}) adds a=10 and
     * b=11. A value already mapped to the same label is skipped. The same value with a different
     * label throws, and so does a new value whose label is already taken.
     */
    public static void extendWith( int[] values, String[] labels, String[] descrs ) throws Exception {
        if( _LabelMap == null )_LabelMap = constructLabelMap( _All );
        CryptoOperation[] tmp = new CryptoOperation [_All.length + labels.length];
        System.arraycopy( _All, 0, tmp, 0, _All.length );
        int dst = _All.length;
        // Seeding from the last entry makes the first label without an explicit value take that
        // entry's value plus one.
        int value = _All[_All.length - 1]._value;
        for( int i = 0; i < labels.length; i++ ){
            String label = labels[i];
            if( i < values.length ){
                value = values[i];
            } else {
                value++;
            }
            CryptoOperation e = new CryptoOperation();
            e._value = value;
            e._label = label;
            // The index is the count of entries in _ValueMap before this one is added.
            e._index = _ValueMap.size();
            if( i < descrs.length )e._descr = descrs[i];
            Object o = _ValueMap.get( Integer.valueOf( value ) );
            if( o != null ){
                if( ! ((CryptoOperation ) o)._label.equals( label ) ){
                    throw new Exception( "inconsistent enumeration extension " + e.toAsn1String() );
                }
            } else {
                if( _LabelMap.get( label ) != null ){
                    throw new Exception( "label of enumeration " + e.toAsn1String() + " already defined" );
                }
                _LabelMap.put( label, e );
                _ValueMap.put( Integer.valueOf( value ), e );
                tmp[dst++] = e;
            }
        }
        // _All is trimmed to dst, so skipped duplicates leave no null slots.
        _All = new CryptoOperation [dst]; System.arraycopy( tmp, 0, _All, 0, dst );
    }
    protected Base lookup( int value ){ return (Base) _ValueMap.get( Integer.valueOf( value ) ); }
    protected Base lookup( String label ){ return lookupEnum( label ); }
    public static CryptoOperation lookupEnum( String label ){
        if( _LabelMap == null )_LabelMap = constructLabelMap( _All );
        return (CryptoOperation) _LabelMap.get( label );
    }
    public static CryptoOperation lookupEnum( int value ){
        return (CryptoOperation) _ValueMap.get( Integer.valueOf( value ) );
    }
    /**
     * An unknown value yields text such as "CryptoOperation(7)" instead of null.
     */
    public static String lookupLabel( int value ){
        Object o = _ValueMap.get( Integer.valueOf( value ) );
        return o == null? "CryptoOperation(" + value + ")": ((CryptoOperation) o)._label;
    }
    /**
     * A null index or one outside 0 to _All.length-1 returns null.
     */
    public static CryptoOperation lookupIndex( Integer index ){
        if( index != null ){
            int i = index.intValue();
            if( 0 <= i && i < _All.length ){
                return _All[i];
            }
        }
        return null;
    }
    /**
     * Returns the internal array itself, not a copy.
     */
    public static CryptoOperation[] getAll(){ return _All; }
    public static String toAsn1Syntax(){ return Base.toAsn1Syntax( _All ); }
    public static final CryptoOperation generateCsr = new CryptoOperation( 1, "generateCsr","Generate Certificate Signing Request");
    public static final CryptoOperation importFile = new CryptoOperation( 2, "importFile","Import File");
    public static final CryptoOperation exportFile = new CryptoOperation( 3, "exportFile","Export File");
    public static final CryptoOperation exporttoTerm = new CryptoOperation( 4, "exporttoTerm","Export to terminal");
    public static final CryptoOperation ImportfromTerm = new CryptoOperation( 5, "ImportfromTerm","Import from terminal");
    /**
     * This is declared after the constants, so they exist when it is filled; the order here sets
     * their indexes 0 to 4.
     */
    private static CryptoOperation[] _All = {generateCsr,importFile,exportFile,exporttoTerm,ImportfromTerm,};
}
