/*
 * Simple value holders: an integer range stored as a list of min/max pairs, and a tagged union
 * that keeps either a string or an integer along with an enum saying which constructor filled it.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk;

import java.util.ArrayList;

public class Types {
    
    public static class IntRange {
        public ArrayList<IntMinMax> minMaxs;   
    }
    
    public static class IntMinMax {
        public final int min;
        public final int max;
        
        public IntMinMax( int minI, int maxI ) {
            min = minI;
            max = maxI;
        }
        public String toString() {
            return "<min="+min+", max="+max;
        }
        
    }

    public static class Union {
        private final Object  val;
        private T      t;
        
        enum T {  string, integer
        }
        
        public Union( String s ) {
            val = s;
            t = T.string; 
        }
        
        public Union( Integer i ) {
            val = i;
            t = T.integer; 
        }

        /**
         * A null passed to either constructor is accepted and prints as [null].
         */
        public String toString() {
            if( val == null )
                return "[null]";
            else
                return val.toString();
        }
    }
}
