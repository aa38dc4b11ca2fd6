/*
 * Static utilities: null-safe equality checks, reflective deep equality with cycle tracking,
 * string and array helpers, an OS version check, and MD5 hex digests. The main method prints the
 * digest of each command-line argument.
 */
package com.cisco.nm.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

// Static helper methods

public class Helper
{


//-------------------------------------------------------------------------------
//
//Object comparisons 
//
//-------------------------------------------------------------------------------

    static public boolean areEqual(String obj1, String obj2) { return ((obj1 == obj2) || ((obj1 != null) && obj1.equals(obj2))); }
    static public boolean areEqual(Integer obj1, Integer obj2) { return ((obj1 == obj2) || ((obj1 != null) && obj1.equals(obj2))); }
    /**
     * Two nulls compare equal; a null compared with a non-null is unequal.
     */
    static public boolean areEqual(Object obj1, Object obj2) { return ((obj1 == obj2) || ((obj1 != null) && obj1.equals(obj2))); }


	/**
	 * Any reflection failure inside the recursion is printed, and the objects are reported as
	 * unequal.
	 */
	public static boolean areDeeplyEqual(Object obj1, Object obj2) {
	    try {
			return areDeeplyEqualRecursion(new VisitedObjects(), obj1, obj2);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}
	


	static class VisitedObjects {
		Map<Object, Object> visited = new IdentityHashMap<Object, Object>();
	}
	
	
	/**
	 * Checks run in this order: identity, null, exact class, java.lang value types, the visited
	 * pair, and then array elements or fields.
	 */
	private static boolean areDeeplyEqualRecursion(VisitedObjects visits, Object obj1, Object obj2) throws Exception {
		if (obj1 == obj2)
			return true;

		if ((obj1 == null) || (obj2 == null)) 
			return false;
		
		Class<?> cl1 = obj1.getClass();
		Class<?> cl2 = obj2.getClass();
		if (cl2 != cl1)
			return false;
		
		String className = cl1.getName();
		// Classes in java.lang such as String and Integer are compared with equals rather than
		// field by field.
		if (className.startsWith("java.lang."))
			return areEqual(obj1, obj2);

		// The visited map is keyed by identity and records each pair of objects already compared.
		// A pair seen again counts as equal, which cuts off cycles.
		@SuppressWarnings("unchecked")
		Map<Object, Object> partners = (Map<Object, Object>) visits.visited.get(obj1);
		if (partners == null) {
			partners = new IdentityHashMap<Object, Object>();
			visits.visited.put(obj1, partners);
		}
		if (partners.put(obj2, obj2) != null)
			return true;
		
		// Arrays must have equal length, and their elements are compared pairwise in order.
		if (cl1.isArray()) {
			int len = Array.getLength(obj1);
			if (len != Array.getLength(obj2))
				return false;
			for (int i = 0; i < len; i ++) 
				if (!areDeeplyEqualRecursion(visits, Array.get(obj1, i), Array.get(obj2, i)))
					return false;
		}
		else {
		    // Walks up the superclass chain, so inherited fields and static fields are compared
		    // too.
		    while (cl1 != null) {
                Field[] fs = cl1.getDeclaredFields();
                for (int i = 0; i < fs.length; i ++) {
                    Field f = fs[i];
                    // Non-public fields are opened with setAccessible; if that is refused, the
                    // exception reaches areDeeplyEqual and the result is false.
                    if (!Modifier.isPublic(f.getModifiers()))
                    	f.setAccessible(true);
        			if (!areDeeplyEqualRecursion(visits, f.get(obj1), f.get(obj2)))
        				return false;
                }
                cl1 = cl1.getSuperclass();
            }
		}
		
		return true;
	}
	

//-------------------------------------------------------------------------------
//
//Strings 
//
//-------------------------------------------------------------------------------

    public static boolean isEmpty(final String s) {
		return s == null ||
		       s.length() < 1;
	}


   /**
    * True for null, for an empty array, or when every element is null or empty; for example,
    * {null, ""} is empty but {"", "a"} is not.
    */
   public static boolean isEmpty(final String[] arr) {
        if (arr != null &&
            arr.length > 0) {
			for (int i = 0; i < arr.length; i++) {
				if (!isEmpty(arr[i])) {
					return false;
				}
			}
		}
		return true;
	}




    /**
     * Treats null and "" as equal even though areEqual does not.
     */
    public static boolean areEqualOrBothEmpty(final String s1, final String s2) {
        return areEqual(s1, s2) ||
               (isEmpty(s1) && isEmpty(s2));
	}




    /**
     * A lone "\n" is returned unchanged because the length must exceed one; a null argument
     * throws.
     */
    public static String removeLastCharIfNewline(final String s) {
        if (s.endsWith("\n") &&
            s.length() > 1) {
			return s.substring(0, s.length() - 1);
		} else {
			return s;
		}
	}




	/**
	 * Any parse failure, including null or non-numeric text, returns 0, so 0 cannot be told apart
	 * from a real zero.
	 */
	public static int intValue(final String s) {
		try {
			return Integer.parseInt(s);
		}
		catch (Exception e) {
		}
		return 0;
	}





//-------------------------------------------------------------------------------
//
//Object arrays 
//
//-------------------------------------------------------------------------------

   @SuppressWarnings({ "rawtypes", "unchecked" })
   public static void addElements(final Vector v, final Object[] items) {
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				v.addElement(items[i]);
			}
		}
	}




    /**
     * The items array must hold at least t.size() elements; values are filled in the Hashtable's
     * enumeration order.
     */
    public static void copyValuesInto(final Hashtable<?, ?> t, final Object[] items) {
		int dst = 0;
		for (Enumeration<?> enumeration = t.elements(); enumeration.hasMoreElements(); ) {
			items[dst++] = enumeration.nextElement();
		}
	}


    public static String[] toStringArray(final Vector<?> v) {
		if (v == null) {
			return null;
		} else {
			String[] result;
            result = new String[v.size()];
			v.copyInto(result);
			return result;
		}
	}



    /**
     * Returns a new array one element longer; a null s returns arr unchanged, and a null arr is
     * treated as empty.
     */
    public static String[] append(String[] arr, final String s) {
        if (s == null) { return arr; }//if
        if (arr == null) { arr = new String[0]; }//if
        String[] na = new String[arr.length + 1];
        System.arraycopy(arr, 0, na, 0, arr.length);
        na[arr.length] = s;
        return na;
	}




//-------------------------------------------------------------------------------
//
// OS 
//
//-------------------------------------------------------------------------------


	public static boolean isOSNonMatch(String matchOsName, String matchFirstOsVersion) {
		// True only when os.name matches exactly and the first differing numeric version component
		// is lower. System 10.4.11 against 10.5 gives true, while 10.5 against 10.5.1 gives false
		// because the loop stops at the shorter version. A non-numeric component throws, and the
		// method then returns false.
		try {
			if (!matchOsName.equals(System.getProperty("os.name"))) { return false; }
			StringTokenizer sysT = new StringTokenizer(System.getProperty("os.version"), ".");
			StringTokenizer matchT = new StringTokenizer(matchFirstOsVersion, ".");
			while (sysT.hasMoreTokens() && matchT.hasMoreTokens()) {
				int sys = Integer.parseInt(sysT.nextToken());
				int match = Integer.parseInt(matchT.nextToken());
				if (sys < match) {
					return true;
				}
				if (sys > match) {
					return false;
				}
			}
		}
		catch (Exception ex) {
			if (UtilEnv.debug) { Log.printStackTrace(ex); }
		}
		return false;
	}


     public static String toMD5String(byte[] data) throws NoSuchAlgorithmException{
        MessageDigest hasher;
        hasher = MessageDigest.getInstance("MD5");
        hasher.update(data);
        return Str.toHexString(hasher.digest());
     }


    public static void main(String[] args){
        for( int i = 0; i < args.length; i++ ){
            String arg = args[i];
            try { 
                // getBytes uses the platform default charset, so the digest of non-ASCII arguments
                // depends on that charset.
                System.out.println(Str.quoted(arg) + " --> " + toMD5String(arg.getBytes()));
            } catch(Exception ex){ ex.printStackTrace(); }
        }//for
    }



	
    
    
}
