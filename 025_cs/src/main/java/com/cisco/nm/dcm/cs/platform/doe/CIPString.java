/*
 * Wraps a string so that equality and hashing follow a process-wide case-sensitivity flag, which
 * is off by default, so "Foo" equals "FOO".
 */
package com.cisco.nm.dcm.cs.platform.doe;

public class CIPString {
    private final int hashCode; 
    private final String data;
    private final String dataLowerCase; 
    
    private static boolean caseSensitive = false;
    public static void setCaseSensitivity(boolean c) {
        caseSensitive = c; 
    }
    
    /**
     * The hash is fixed here using the flag as it is now, while equals reads the flag on every
     * call. A null string throws at toLowerCase.
     */
    public CIPString(String str) {
        data = str;
        dataLowerCase = str.toLowerCase(); 
        if (!caseSensitive)
            hashCode = data.toLowerCase().hashCode(); 
        else 
            hashCode = data.hashCode(); 
    }
    
    public String stringValue() { return data; }
    public String toString() { return data; }
    public int hashCode() { return hashCode; }
    public String toLowerCase() { return dataLowerCase; }
    /**
     * A null or non-CIPString argument throws inside the try, and the catch turns that into false.
     */
    public boolean equals(Object obj) {
        if (data == null && obj == null)
            return true;    
        try {
            if ( !caseSensitive) {
                String str = ((CIPString)obj).toLowerCase(); 
                return dataLowerCase.equals(str); 
            } else {
                return data.equals(((CIPString)obj).stringValue());
            }
        } catch (Exception ex){
            return false;
        }
    }
}
