/*
 * Keeps the display order of DataTable rows through string keys stored in a precedence column.
 * Rows sort by plain string order of their keys, and placing a row creates a new key that lies
 * strictly between its new neighbours. getPrecedence builds the sorted list of row indexes, and
 * getGuiOrder turns that list into a 1-based position. The table forms of createPrecedence pick
 * the keys above and below the target slot, and the string form builds a key between them.
 */
package com.cisco.nm.dcm.cs.framework.appbase.common;

import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.util.Collections;
import java.util.Vector;

public class Precedence {

    /**
     * Pairs a precedence key (name) with a row index (value) so that a list of rows can be sorted
     * by key.
     */
    public static class OBJECT implements Comparable {
        public String       name;
        public Object       value;
     
        public boolean equals ( Object obj ) {
            return ( obj instanceof OBJECT && name != null && value != null &&
                     name.equals (((OBJECT)obj).name) && value.equals (((OBJECT)obj).value) );
        }
     
        public String toString () {
            return name;
        }
     
        public int compareTo ( Object obj ) {
            try {
                // A null name sorts before any named OBJECT, and two null names are equal.
                if ( name == null )
                    return ( obj instanceof OBJECT && ((OBJECT)obj).name == null ) ? 0 : -1;
                else if ( obj instanceof OBJECT == false )
                    return 1;
                else if ( ((OBJECT)obj).name == null )
                    return 1;
     
                // Compares with the other object's toString, which for an OBJECT is its name.
                return name.compareTo ( obj.toString () );
            }
            catch ( Exception ex ) {
                ex.printStackTrace ();
                return -1;
            }
        }
     
        public OBJECT () {}
     
        public OBJECT ( String name, Object value ) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Padding characters: the lower bound is padded with '"' and the upper bound with '~', so the
     * midpoint search always has room at the end.
     */
    static final char   chTop = '\"';
    static final char   chEnd = '~';
    /**
     * Key given to the first row when the table has no ordered rows.
     */
    static final String HUB = String.valueOf ( '.' );

    public static Vector getPrecedence ( DataTable dt, String colPrec ) {
        if ( dt != null && colPrec  != null ) {
            try {
                Vector vecPrec = new Vector ();
                Vector vecHead = Converter.objectArrayToVector ( dt.getTitles () );

                // Returns an empty list if the table has no rows or lacks the column; null is
                // returned only for null arguments or after an exception.
                if ( dt.size () < 1 || vecHead == null || !vecHead.contains ( colPrec ) )
                    return vecPrec;

                Object[] rowIndices = dt.getRowIndexes ().toArray ();
                Vector vecObj = new Vector ();

                for ( int v = 0; v < rowIndices.length; v++ ) {
                    String rowIndex = (String)rowIndices[v];
                    // Assumes both the row indexes and the precedence values are Strings; any
                    // other type lands in the catch.
                    String prec = (String)dt.getRowColumn ( rowIndex, colPrec );
                    // vecObj excludes rows with status 1
                    if ( dt.getRowStatus ( rowIndex ) != 1 )
                        vecObj.add ( new OBJECT ( prec, rowIndex ) );
                }

                // Sort the rows based on the precedence column values as keys
                Collections.sort ( vecObj );

                // After sorting, only the row indexes are kept, ordered from the top row down.
                for ( int v = 0; v < vecObj.size (); v++ ) {
                    vecPrec.add ( ((OBJECT)vecObj.get ( v )).value );
                }
                return vecPrec;
            }
            catch ( Exception ex ) {
                ex.printStackTrace ();
            }
        }
  
        return null;
    } // getPrecedence

    public static int getGuiOrder ( DataTable dt, String colPrec, String rowIndex ) {
        Vector vecPrec = getPrecedence ( dt, colPrec );
        if ( vecPrec != null && vecPrec.contains ( rowIndex ) ) {
            int order = vecPrec.indexOf ( rowIndex );
            // Converts the 0-based list index to the 1-based GUI order; -1 means the row was left
            // out or is unknown.
            return order < 0 ? -1 : order + 1;
        }
        return -1;  // not found
    } // getGuiOrder
        
    // Create a precedence string for a new row in dt.
    // colPrec is the name of the precedence column.
    // orderNew is the GUI 1-based index of this row: 1 is the top, 2 is second, ...
    // orderOld is the 1-based index of this row: 1 is the top, 2 is second, ...
    // A -1 value for orderOld implies a new row not found in dt.
    // Returns the precedence string or null on error.

    public static String createPrecedence ( DataTable dt, String colPrec, int orderNew, String rdOldOrder ) {
       // Note: rdOldOrder is the row index of the old row.  null
       // means a new row (not present).
        int orderOld = ( rdOldOrder == null ) ? -1 : getGuiOrder ( dt, colPrec, rdOldOrder );
    // For a row that is not in the ordered list, orderOld is -1, so the row is treated as new.
    return createPrecedence ( dt, colPrec, orderNew, orderOld );
    } // createPrecedence

    public static String createPrecedence ( DataTable dt, String colPrec, int orderNew, int orderOld ) {
        try {
            // With no table, a new row is given the first-row key directly.
            if ( dt == null && colPrec  != null && colPrec.length () > 0 && orderOld == -1 )
                return HUB;

            Vector vecPrec = getPrecedence ( dt, colPrec );
            if ( vecPrec == null ) // Exception condition
                return null;
     
            int size = vecPrec.size();
            if ( size < 1 )
                return HUB;

            // An unchanged position returns the row's existing key, with the index clamped to the
            // range 0 to size-1.
            if ( orderNew == orderOld )
                return (String)dt.getRowColumn ( (String)vecPrec.get(
                                      orderNew < 1 ? 0 : orderNew >= size ?
                                      size - 1 : orderNew - 1 ), colPrec );

            // above is the key of the row shown just before the target slot, or null at the top; a
            // position past the end uses the last row.
            String above = orderNew < 2 ? null : (String)
                           dt.getRowColumn ( (String)vecPrec.get (
                                orderNew > size ? size - 1 : orderNew - 2 ), colPrec );

            // below is the key of the row now at the target slot, or null when appending after the
            // last row.
            String below = orderNew-1 >= size ? null : (String)
                           dt.getRowColumn ( (String)vecPrec.get (
                                orderNew < 1 ? 0 : orderNew - 1 ), colPrec );

            // When an existing row moves down, it still sits above the target slot in the list, so
            // the window shifts down one. For example, with keys A, B, C, moving A from 1 to 2
            // gives above A and below B; since A <= A, above becomes B and below becomes C, and
            // the new key lands between B and C.
            if ( orderOld > 0 && orderOld <= size && below != null ) {
                String old = (String)dt.getRowColumn ( (String)vecPrec.get ( orderOld - 1 ), colPrec );
                if ( above != null && old != null && old.compareTo ( above ) <= 0 ) {
                    above = below;
                    below = orderNew >= size ? null : (String)
                            dt.getRowColumn ( (String)vecPrec.get (
                                    orderNew < 1 ? 0 : orderNew ), colPrec );
                }
            }

            String prec = createPrecedence ( above, below );
            return prec;
        }
        catch ( Exception ex ) {
            ex.printStackTrace ();
        }
        return null;
    } // createPrecedence

    public static String createPrecedence ( String above, String below ) {
        if ( above == null ) above = "";
        if ( below == null ) below = "";
        // Bounds that are equal or inverted cannot hold a key strictly between them, so below is
        // returned unchanged after a warning.
        if ( above.length () > 0 && below.length () > 0 && above.compareTo ( below ) >= 0 ) {
            System.out.println ( "Warning: Precedence.createPrecedence: duplicate precedence encountered: "
                                 + below );
            return below;
        }

        // Pad both bounds to a common length, then take the first character
        // position where a midpoint lies strictly between them.
        int len = Math.max ( above.length (), below.length () ) + 1;
        // For example, above "P" and below "Q" give len 2, up "P\"" and dn "Q~".
        String up = StringUtil.appendString ( above, chTop, len );
        String dn = StringUtil.appendString ( below, chEnd, len );

        String I = "";
        for ( int i = 0; i < len; i++ ) {
            // The midpoint of the two characters at i. In the example, i = 0 gives 'P', which is
            // not above 'P', so 'P' is copied; i = 1 gives (34+126)/2 = 80, 'P', which is above
            // '"', so the result is "PP", between "P" and "Q".
            char Mi = (char)((up.charAt ( i ) + dn.charAt ( i )) / 2);
            if ( up.charAt ( i ) < Mi ) {
                return I + Mi;
            }
            else {
                I = I + up.charAt ( i );
            }
        }
        // Reached only when no position gives a midpoint above the lower character; below is then
        // returned.
        System.out.println ( "Internal error: createPrecedence..............." );
        return below;
    } // createPrecedence

} // Precedence
