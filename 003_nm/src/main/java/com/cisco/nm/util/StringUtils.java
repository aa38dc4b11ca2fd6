package com.cisco.nm.util;

import java.util.StringTokenizer;
import java.util.Vector;

/* Small, general text manipulation functions
 * that users of Strings or Vectors seem to
 * do RIGHT A LOT
 */

public class StringUtils {

    public static int characterCount(String s, char c) {
        int count = 0;
        int startAt = 0;
        do {
            startAt = s.indexOf(c, startAt);
            if( startAt != -1) {
                count += 1;
                // The search resumes one past each hit, so every occurrence counts once.
                startAt += 1;
            }
        } while(startAt != -1);
        return count;
    }

    public static String arrayToString(String[] s) {

        String abc = null;

        // A null array is caught here and gives null. The final trim also cuts leading spaces of
        // the first element and trailing spaces of the last.
        try {
            int len = s.length;
            StringBuffer verbose = new StringBuffer();
            for(int i = 0; i < len; i++) {
                verbose.append(s[i]);
                verbose.append(" ");
            }
            
            abc = new String(verbose);
            abc = abc.trim();

        } catch( NullPointerException e ) {}
        return abc;
    }

    public static String[] stringToArray(String s) {

        String stringArray[] = null;
        // A null s gives null. Splitting is on whitespace, and no empty entries appear.
        if ( s != null ) { 
            StringTokenizer st = new StringTokenizer(s);
            stringArray = new String[st.countTokens()];
            int stringIndex = 0;
            while ( st.hasMoreTokens() )
                stringArray[stringIndex++] = st.nextToken();
        }
        return stringArray;
    }

    public static String exceptionMessage(Exception e) {
        //
        // Some exceptions are nested within others, such as those passed
        // by the IIOP interface, and they have the string that is
        // interesting --after-- a colon.
        //
        String msg = null;
        String abc = e.getMessage();
        if (abc != null) {
            // Without a colon, ix is -1 and the whole message is kept. "x: y" gives " y", with the
            // leading space kept.
            int ix = abc.indexOf(':');
            abc = abc.substring(ix+1);
         }
        if (abc == null) {
            abc = e.toString();
        }
        return abc;
    }

    public static String exceptionString(Exception e) {
        String s;
        if ((s = e.getMessage()) == null) {
            s = e.toString();
        }
        return s;
    }

    /* Splits a String at each occurrence of the split particle;
     * empty fragments are dropped.
     */
    public static Vector split(String basic, String splitparticle) {

        int bottom = 0; // previous point of splitting (or beginning)
        int top = 0;    // next point of splitting
        Vector frags = new Vector();

        // This whole 'find some splitting point in the big String
        // from position "bottom" loop automatically merges
        // repeats of the split particle by setting bottom
        // to beyond the start of the junk after the find and
        // allowing you to start looking the next time around for
        // after the last string of nastiness
        while ((top = basic.indexOf(splitparticle, bottom)) >= 0) {
            // Leading, trailing and repeated particles yield no fragment. "a,,b" split on ","
            // gives [a, b].
            if (top > bottom) {
               frags.addElement(basic.substring(bottom, top));
               bottom = top + splitparticle.length();
            }
            // See if you're at a double leading splitparticle -
            // Leading splitparticles should be ignored?
            if (top == bottom) {
                bottom += Math.max(splitparticle.length(), 1);
            }
        }

        // Terminal case
        if (bottom < basic.length()) {
            frags.addElement(basic.substring(bottom));
        }

        return frags;
    }

    /**
     * Reconstitutes the portion of the Vector from 'from' to 'to' inclusive
     * as a String with a join String between each fragment
     * @exception NullPointerException if 'parts' is null
     */
    public static String join(Vector parts, int from, int to, String glue) {
        StringBuffer reconstituted = new StringBuffer();

        for (int i = from; i <= to; i++) {
            reconstituted.append(parts.elementAt(i));
            if (i < to) {
                // If not the end, add the special 'glue' String
                reconstituted.append(glue);
            }
        }

        return reconstituted.toString();
    }

    /**
     * A more likely method for this to be called than the one taking a 'from'
     * and 'to'.
     * @exception NullPointerException if 'parts' is null
     * @exception ClassCastException if 'parts' holds a single element that isn't a String
     */
    public static String join(Vector parts, String glue) {

        // A single fragment is returned as is. An empty Vector gives "" because the loop runs from
        // 0 to -1.
        if (parts.size() == 1) {
            return (String)parts.elementAt(0);
        } else {
            return join(parts, 0, parts.size() - 1, glue);
        }
    }

    public static Vector split(String basic, char ch) {
        Vector result = new Vector();
        // StringTokenizer also drops empty tokens between adjacent delimiters.
        StringTokenizer st = new StringTokenizer(basic, new Character(ch).toString());
        while(st.hasMoreTokens()) {
            result.addElement(st.nextToken());
        }
        return result;
    }

    /**
     * Reconstitutes the portion of the Vector from 'from' to 'to' inclusive
     * as a String with a joining character between each fragment
     * @exception NullPointerException if 'parts' is null
     */
    public static String join(Vector parts, int from, int to, char glue) {
        StringBuffer reconstituted = new StringBuffer();

        for (int i = from; i <= to; i++) {
            reconstituted.append(parts.elementAt(i));
            if (i < to) {
                // If not the end, add the special 'glue' String
                reconstituted.append(glue);
            }
        }

        return reconstituted.toString();
    }

    /**
     * A more likely method for this to be called than the one taking a 'from'
     * and 'to'.
     * @exception NullPointerException if 'parts' is null
     * @exception ClassCastException if 'parts' holds a single element that isn't a String
     */
    public static String join(Vector parts, char glue) {

        if (parts.size() == 1) {
            return (String)parts.elementAt(0);
        } else {
            return join(parts, 0, parts.size() - 1, glue);
        }
    }

    /**
     * Replaces all occurrences of 'old' in 'source' to 'newer'
     */
    public static String replace(String source, String old, String newer) {
        // Every match is replaced. replace("a--b", "-", "+") gives "a++b",
        // and "-a" gives "+a".
        StringBuffer replaced = new StringBuffer();
        int from = 0;
        int at;
        while ((at = source.indexOf(old, from)) >= 0) {
            replaced.append(source.substring(from, at));
            replaced.append(newer);
            from = at + old.length();
        }
        replaced.append(source.substring(from));
        return replaced.toString();
    }


    /**
     * Given an object, find the package name the object was from
     */
    public static String classPackageName(Object o) {
        return classPackageName(o.getClass());
    }

    public static String classPackageName(Class c) {
        // "java.util.Vector" gives "java.util".
        Vector v = split(c.getName(), '.');
        // Throw away the class
        v.removeElementAt(v.size() - 1); 
        return join(v, '.');   
    }

    public static String intArrayToString(int[] array) {
        // An empty array gives "", not "{}". {1,2,3} gives "{1,2,3}".
        if (array.length == 0) {
          return "";
        }
        String s = new String("{");
        for (int i=0; i < array.length; i++) {
            if(i==0)
                s = s + array[i];
            else
                s = s + "," + array[i];
        }
        return s + "}";
    }

    public static String intArrayToHexString(int[] array) {
        if (array.length == 0) {
            return "";
        }

        StringBuffer buf = new StringBuffer(array.length * 2);

        for (int i = 0; i < array.length; i ++) {
            // Only the low 8 bits are written. 300 gives "2c".
            int v = array[i] & 0xff;
            char high = Character.forDigit((v / 16), 16);
            char low = Character.forDigit((v % 16), 16);
            buf.append(high);
            buf.append(low);
        }

        return buf.toString();
    }

    public static String intArrayToCharString(int[] array) {
        if (array.length == 0) {
            return "";
        }
		char [] buffArray = new char[array.length];

		for(int i = 0; i < array.length; i++) {
			// Each int is narrowed to its low 16 bits.
			buffArray[i] = (char)array[i];
		}
        
    	String s = new String(buffArray);
        return s;
    }

    public static String asciiStringToOid(String str) {
        int len = str.length();
        StringBuffer oidFormat = new StringBuffer(len << 1);
        for(int i = 0; i < len; i++) {
            // Each char becomes a dotted decimal code. "ab" gives ".97.98", and "" gives "".
            oidFormat.append("." + String.valueOf((int)str.charAt(i)));
        }
        return oidFormat.toString();
    }
    

    /**
     * Returns the Unicode escape form of a character.
     */
     public static String charToUnicodeString(char c) {
    	StringBuffer sb = new StringBuffer();
    	charToUnicodeString(c, sb);
    	return sb.toString();
    }
    
    /**
     * Add a unicode character to a String buffer.
     */
     public static void charToUnicodeString(char c, StringBuffer sb) {
    	sb.append("\\u");
    	String hex = Integer.toHexString((int)c);
    	for(int i = 4 - hex.length(); i > 0; i--) {
    		sb.append('0');
    	}
    	sb.append(hex);
    }
    
}
