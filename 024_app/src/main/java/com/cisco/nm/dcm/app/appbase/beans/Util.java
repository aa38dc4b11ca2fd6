/*
 * Static text-conversion helpers that turn numbers, integer ranges, lists, maps, IPv4 addresses
 * and enums into strings and back, and escape text for HTML, JavaScript, URLs and identifiers.
 * Lists are joined and split on a delimiter, and any delimiter inside an item is written as a
 * percent-hex escape. That escape is what lets formatList/parseList, formatMap/parseMap and
 * encodeServiceObject/decodeServiceObject round-trip. The Perl5 helpers share an opaque handle:
 * initPerl5 builds it, and replacePerl5 and matchPerl5 read it. Besides constants, the only static
 * state is the language-to-charset table, which is filled once in a static initializer and then
 * only read by getHtmlContentType.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceObjectHelper;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectHttpRuleMatch;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.MatchResult;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;
import org.apache.oro.text.regex.Perl5Substitution;

@SuppressWarnings("unchecked")
public class Util
{
    public static final String[] EMPTY_STR_ARR = new String[0];
    /**
     * Parameter-type list for reflective lookup of static methods that take one String; parseEnum
     * uses it to find the to<Name> and valueOf methods.
     */
    public static final Class[] STRING_ARG = new Class[] { String.class };


    // *********** NUMBERS *******************
    public static String formatIntRange(int[] range)
    {
        // Collapses runs of consecutive values into "first-last" and joins groups with ", ". For
        // example, [5,1,2,3,7] sorts to [1,2,3,5,7]. The values 2 and 3 each equal last_val+1, so
        // they only extend the run. At 5 the run closes as "-3" and a new group starts, giving
        // "1-3, 5, 7". A null array gives "".
        StringBuffer retval = new StringBuffer();
         if (range != null) {
             // Sorts the caller's array in place, so the argument comes back reordered. Duplicates
             // are not merged: for [2,2] the second 2 is not last_val+1, so the result is "2, 2".
             Arrays.sort(range);
             int first_val = Integer.MIN_VALUE;
             int last_val = Integer.MIN_VALUE;
             for (int i = 0; i < range.length; i++) {
                 int val = range[i];
                 if (val == last_val+1) {
                     // add nothing.  last_val increments below
                 }
                 else {
                     // if there was a range use the now on gap to signify
                     if (last_val != Integer.MIN_VALUE && last_val > first_val) {
                         retval.append("-").append(last_val);
                     }

                     // begin new range
                     if (retval.length() > 0) {
                         retval.append(", ");
                     }
                     retval.append(val);
                     first_val = val;
                 }
                 last_val = val;
             }
             // When the loop ends, the last group is still open, so it is closed here only if it
             // spans more than one value.
             if (last_val > first_val) {
                 retval.append("-").append(last_val);
             }

         }
         return retval.toString();
    }

    public static String formatIntRange(List range)
    {
        // Number entries are used directly; any other entry goes through parseInt, so an
        // unparsable entry counts as 0 in the range.
        int[] irange = null;
        if (range != null) {
            irange = new int[range.size()];
            for (ListIterator i = range.listIterator(); i.hasNext(); ) {
                Object o = i.next();
                Number n = (o instanceof Number) ? (Number) o : new Integer(parseInt(o));

                // After next(), nextIndex()-1 is the position of the element just read, which
                // keeps irange aligned with the list.
                irange[i.nextIndex()-1] = n.intValue();
            }
        }
        return formatIntRange(irange);
    }


    public static String formatNumber(long val, Locale locale)
    {
        // Uses the locale's grouping and decimal symbols; for example, 1234567 in Locale.US
        // formats as "1,234,567". The int, long and double overloads differ only in the argument
        // type.
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        return nf.format(val);
    }

    public static String formatNumber(int val, Locale locale)
    {
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        return nf.format(val);
    }

    public static String formatNumber(double val, Locale locale)
    {
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        return nf.format(val);
    }

    public static Number parseNumber(String str, Locale locale)
        throws ParseException
    {
        // NumberFormat.parse reads a number from the start of the string and may ignore trailing
        // text. It throws ParseException only when no number can be read at the start.
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        Number retval = nf.parse(str);

        return retval;
    }

    public static String formatNumber(Object obj, Locale locale)
    {
        // Collections and arrays (Object[] and int[]) are shown as their element count, and a
        // Number is formatted as itself. Null becomes a formatted 0, and the empty string stays
        // "". Any other object is parsed as a double, falling back to 0, so "abc" also shows as
        // "0".
        String retval = "";
        if (obj instanceof Collection) {
            Collection c = (Collection) obj;
            retval = formatNumber(c.size(), locale);
        }
        else if (obj instanceof Object[]) {
            Object[] o = (Object[]) obj;
            retval = formatNumber(o.length, locale);
        }
        else if (obj instanceof int[]) {
            int[] o = (int[]) obj;
            retval = formatNumber(o.length, locale);
        }
        else if (obj instanceof Number) {
            NumberFormat nf = NumberFormat.getNumberInstance(locale);
            retval = nf.format(obj);
        }
        else  if (obj == null){
            retval = formatNumber(0, locale);
        }
        else if (!"".equals(obj)){
            retval = formatNumber(parseDouble(obj, 0), locale);
        }
        return retval;
    }

    public static String formatHex(Number val, int fillsize)
    {
        // Byte is masked to 8 bits and Integer to its low 16 bits; other Number types use
        // longValue. For example, Byte -1 becomes 0xff ("ff"), and Integer 0x12345 becomes "2345".
        long n = 0;
        if (val instanceof Byte) {
            n = ((Byte) val).byteValue() & 0xff;
        }
        else if (val instanceof Integer) {
            n = ((Integer) val).intValue() & 0xffff;
        }
        else {
            n = val.longValue();
        }

        String hex = Long.toHexString(n);
        String retval = null;

        // Left-pads with '0' up to fillsize but never truncates. For example, "ff" with fillsize 4
        // becomes "00ff", while a 5-digit result with fillsize 4 stays at 5 digits.
        int extra = fillsize - hex.length();
        if (extra <= 0) {
            retval = hex;
        }
        else {
            StringBuffer str = new StringBuffer(hex);
            for (int i = 0; i < extra; i++) {
                str.insert(0, '0');
            }
            retval = str.toString();
        }


        return retval;
    }

    public static String formatPercent(double val, Locale locale)
    {
        NumberFormat nf = NumberFormat.getPercentInstance(locale);
        return nf.format(val);
    }

   public static String formatChar(byte val)
   {
        // Only bytes 33 to 126 print as themselves; space, control bytes and negative bytes all
        // show as ".".
        String retval = ".";
        if (val > 32 && val < 127) {
            char ch = (char) val;
            retval = String.valueOf(ch);
        }
        return retval;
    }

    public static String formatObject(Object obj)
    {
        String retval = obj == null ? "" : obj.toString();
        return retval;
    }

    public static boolean isNumeric(String str)
    {
        // Blank or null input counts as numeric, so an empty form field passes this check.
        if (isBlank(str)) {
            return true;
        }
        try {
            // The Double constructor accepts Java's floating-point syntax, including exponents
            // like "1e3", a trailing "f" or "d", and "Infinity". Only "NaN", which parses but is
            // rejected here, and unparsable text return false.
            Double db = new Double(str);
            return !db.isNaN();
        }
        catch (Throwable th) {
            return false;
        }
    }

    public static int[] parseIntRange(String range, int max)
    {
        // The string is split on ",", and each item is split on "-". The max argument only sizes
        // the BitSet initially; larger values still fit because a BitSet grows. A non-numeric item
        // makes Integer.valueOf throw NumberFormatException, and a null range is treated as "".
        BitSet bs = new BitSet(max);
        int max_vlan = 0;
        if (range == null) {
            range = "";
        }
        StringTokenizer st1 = new StringTokenizer(range, ",");
        while (st1.hasMoreTokens()) {
            String subrange = st1.nextToken();

            StringTokenizer st2 = new StringTokenizer(subrange, "-");
            int startval = -1;
            while (st2.hasMoreTokens()) {
                String rangeitem = st2.nextToken().trim();

                // first he must be a number
                Number val = Integer.valueOf(rangeitem);
                // The first number of an item is set and becomes startval. Each later number fills
                // startval+1 up to itself. So "1-3" sets 1, 2 and 3; "5-3" sets only 5, because
                // the loop runs zero times; and "1-3-5" sets 1 to 5, because both ends count from
                // 1.
                if (startval == -1) {
                    bs.set(val.intValue());
                    max_vlan = Math.max(max_vlan, val.intValue());
                    startval = val.intValue();
                }
                else {
                    for (int i = startval+1; i <= val.intValue(); i++) {
                        bs.set(i);
                        max_vlan = Math.max(max_vlan, i);
                    }

                }
            }
        }
        // Reading the BitSet from 0 upward returns values sorted ascending with duplicates
        // removed. For example, "3, 1-3, 7" yields [1,2,3,7].
        int idx = 0;
        int[] arr = new int[bs.cardinality()];
        for (int i = 0; i <= max_vlan; i++) {
            if (bs.get(i)) {
                arr[idx++] = i;
            }
        }
        return arr;
    }

    public static boolean isInIntRange(int val, String range)
    {
        // Items are tried in order, and the loop stops at the first one that contains val.
        // Unparsable numbers become 0 through parseInt. A null or empty range splits into one
        // empty item that parses as 0, so only val 0 matches it.
        boolean retval = false;
        if (range == null) {
            range = "";
        }
        String[] items = range.split(",");
        for (String rangeitem: items) {
            rangeitem = rangeitem.trim();

            int p = rangeitem.indexOf('-', 1); // start at 1 so a leading minus
                                               // sign is not taken as a range
            if (p > 0) {
                // With the search starting at index 1, "-3--1" splits at index 2 into a=-3 and
                // b=-1. An item like "-4" has no '-' past its first character, so it is read as a
                // single value.
                int a = parseInt(rangeitem.substring(0, p));
                int b = parseInt(rangeitem.substring(p+1));
                retval = val >= a && val <= b;
            }
            else {
                int a = parseInt(rangeitem);
                retval = val == a;
            }
            if (retval) {
                break;
            }
        }
        return retval;
    }

    public static String formatList(Object list)
    {
        return formatList(list, ",");
    }

    public static String formatList(Object obj, String splitter)
    {
        // Object[] is wrapped directly, an int[] is copied as strings, and other collections are
        // copied into a list. Any other non-null object is returned as String.valueOf(obj), and
        // null returns "".
        List list = null;
        if (obj instanceof Object[]) {
            list = Arrays.asList((Object[]) obj);
        }
        if (obj instanceof int[]) {
            int[] objarr = (int[]) obj;
            list = new ArrayList(objarr.length);
            for (int i = 0; i < objarr.length; i++) {
                list.add(String.valueOf(objarr[i]));
            }
        }
        else if (obj instanceof List) {
            list = (List) obj;
        }
        else if (obj instanceof Collection) {
            Collection c = (Collection) obj;
            list = new ArrayList(c);
        }

        String retval;
        if (list == null) {
            retval = obj == null ? "" : String.valueOf(obj);
        }
        else {
            // Each delimiter character is written as "%" plus its lowercase hex code, zero-padded
            // to two digits, so "," becomes "%2c" and "^" becomes "%5e". parseList reverses this
            // escape when it splits.
            StringBuffer replace = new StringBuffer();
            for (int i = 0; i < splitter.length(); i++) {
                char ch = splitter.charAt(i);
                replace.append("%");
                if (ch < 16) {
                    replace.append("0");
                }
                replace.append(Integer.toHexString(ch));
            }
            String replacestr = replace.toString();

            StringBuffer sb = new StringBuffer();
            for (Iterator i = list.iterator(); i.hasNext(); ) {
                Object itemobj = i.next();
                String item = itemobj == null ? "" : itemobj.toString();

                // Escaping delimiters inside items keeps the item count stable. For example,
                // ["a,b", "c"] becomes "a%2cb,c", which parseList splits back into two items.
                item = replace(item, splitter, replacestr);
                sb.append(item);
                if (i.hasNext()) {
                    sb.append(splitter);
                }
            }
            retval = sb.toString();
        }
        return retval;
    }

    public static String formatJavascriptList(List list)
    {
        // Builds a JavaScript array literal of double-quoted strings. Each item's toString goes
        // through encodeQuotes so that quotes, backslashes, newlines and '<' cannot end the
        // literal. A null list gives "[]".
        StringBuffer retval = new StringBuffer("[");
        if (list != null) {
            for (Iterator i = list.iterator(); i.hasNext(); ) {
                String item = i.next().toString();
                retval.append("\"").append(encodeQuotes(item)).append("\"");

                if (i.hasNext()) {
                    retval.append(",");
                }
            }
        }
        retval.append("]");
        return retval.toString();
    }

    public static String formatJavascriptList(Object[] arr)
    {
        List l = arr == null ? null : Arrays.asList(arr);
        return formatJavascriptList(l);
    }

    public static int arrayIndexOf(int[] arr, int obj)
    {
        // Returns the first matching index, or -1 when the array is null or has no match.
        int retval = -1;
        for (int i = 0; arr != null && i < arr.length && retval == -1; i++) {
            if (arr[i] == obj) {
                retval = i;
            }
        }
        return retval;
    }

    public static int arrayIndexOf(Object[] arr, Object obj)
    {
        // A null element matches a null obj; otherwise equals is called on the element, not on
        // obj.
        int retval = -1;
        for (int i = 0; arr != null && i < arr.length && retval == -1; i++) {
            if ((arr[i] == null && obj == null) || (arr[i] != null && arr[i].equals(obj))) {
                retval = i;
            }
        }
        return retval;
    }

    public static boolean arrayIsEmpty(Object[] arr)
    {
        // True for a null array, an empty array, or an array whose elements are all null.
        boolean retval = true;
        for (int i = 0; retval && arr != null && i < arr.length; i++) {
            if (arr[i] != null) {
                retval = false;
            }
        }
        return retval;
    }

    public static boolean not(boolean b)
    {
        return !b;
    }

    public static double parseDouble(Object o, double d)
    {
        // Returns d when o is null or its toString is not a valid double.
        double retval = d;
        if (o != null) {
            String s = o.toString();

            try {
                retval = Double.parseDouble(s);
            }
            catch (NumberFormatException ignore) {
                // do nothing
            }
        }
        return retval;
    }

    public static int parseLocalleInt(Object o, int d, Locale locale)
    {
        // Parses with the locale's NumberFormat, so grouping separators are accepted and trailing
        // text is ignored. intValue drops any fraction: in Locale.US, "1,234.9kb" gives 1234. d is
        // returned only when no number can be read at the start.
        int retval = d;
        if (o != null) {
            String s = o.toString();
            NumberFormat nf = NumberFormat.getNumberInstance(locale);

            try {
                Number n = nf.parse(s);
                retval = n.intValue();
            }
            catch (ParseException ignore) {
                // do nothing - return the default intValue
            }
        }
        return retval;
    }

    public static int parseInt(Object o)
    {
        return parseInt(o, 0);
    }

    public static int parseInt(Object o, int d)
    {
        // Integer.parseInt rejects grouping separators, decimals and surrounding spaces, so " 5"
        // or "5.0" return d.
        int retval = d;
        if (o != null) {
            String s = o.toString();

            try {
                retval = Integer.parseInt(s);
            }
            catch (NumberFormatException ignore) {
                // do nothing - return the default intValue
            }
        }
        return retval;
    }

    public static Integer parseInteger(Object o, Integer d)
    {
        Integer retval = d;
        if (o != null) {
            String s = o.toString();

            try {
                retval = Integer.parseInt(s);
            }
            catch (NumberFormatException ignore) {
               // do nothing - return the default intValue
            }
        }
        return retval;
    }

    public static long parseLong(Object o, long d)
    {
        // A Number argument converts directly through longValue, which truncates fractions.
        // Anything else is parsed from its toString, and d is returned when parsing fails.
        long retval = d;
        if (o != null) {
            if (o instanceof Number) {
                Number n = (Number) o;
                retval = n.longValue();
            }
            else {
                String s = o.toString();

                try {
                    retval = Long.parseLong(s);
                }
                catch (NumberFormatException ignore) {
                    // do nothing - return the default intValue
                }
            }
        }
        return retval;
    }

    public static Long parseLongObject(Object o, Long d)
    {
        Long retval = d;
        if (o != null) {
            if (o instanceof Number) {
                Number n = (Number) o;
                retval = n.longValue();
            }
            else {
                String s = o.toString();

                try {
                    retval = Long.parseLong(s);
                }
                catch (NumberFormatException ignore) {
                    // do nothing - return the default intValue
                }
            }
        }
        return retval;
    }


    public static boolean parseBoolean(Object o)
    {
        // Only the exact lowercase text "true" gives true; "TRUE", "yes" and null all give false.
        boolean retval = Boolean.TRUE.toString().equals(String.valueOf(o));
        return retval;
    }

    public static <T extends Enum> T parseEnum(String enumstr, Class<T> enumclass)
    {
        // Tries three lookups in order and stops at the first non-null result: a static
        // to<SimpleName>(String) on the enum, then valueOf(String), then a match on toString(). It
        // returns null for a null string or when nothing matches. Failures in the reflective steps
        // are swallowed, and the next step is tried.
        T retval = null;
        if (enumstr != null) {
            // try find a to<Enum> method
            if (retval == null) {
                try {
                    // Strips the package and any outer-class prefix. For example, the class name
                    // "a.b.Outer$Color" yields "Color", so the method looked up is "toColor".
                    String[] nameparts = enumclass.getName().split("\\.");
                    String np = nameparts[nameparts.length-1];
                    nameparts = np.split("\\$");
                    np = nameparts[nameparts.length-1];
                    Method m = enumclass.getMethod("to"+np, STRING_ARG);
                    if (m != null) {
                        // A String[] is an Object[], so invoke takes it as the argument array and
                        // passes enumstr as the single argument.
                        retval = (T) m.invoke(null, new String[]{enumstr});
                    }
                }
                catch (Exception ignore) {
                    // do nothing - try valueOf
                }
            }

            // try find a valueOf method
            if (retval == null) {
                try {
                    // For an unknown name, the enum's valueOf throws IllegalArgumentException,
                    // which invoke wraps in InvocationTargetException. The catch below absorbs it,
                    // so the toString() scan still runs.
                    Method m = enumclass.getMethod("valueOf", STRING_ARG);
                    if (m != null) {
                        retval = (T) m.invoke(null, new String[]{enumstr});
                    }
                }
                catch (Exception ignore) {
                    // do nothing - try iterate list
                }
            }

            // iterate to find the enum using toString()
            if (retval == null) {
                // Covers enums whose toString differs from the constant name; the comparison is
                // exact and case-sensitive.
                T[] enumvals = enumclass.getEnumConstants();
                if (enumvals != null) {
                    for (T enumval: enumvals) {
                        if (enumval != null && enumval.toString().equals(enumstr)) {
                            retval = enumval;
                            break;
                        }
                    }
                }
            }
        }
        return retval;
    }

    public static String formatEnum(Enum v)
    {
        String retval = v == null ? "" : v.toString();
        return retval;
    }

    public static String replace(String src, String match, String replace)
    {
        // Performs a literal, non-regex replacement of every occurrence. Null src or match are
        // treated as "". The input comes back unchanged when match is empty, not found, or equal
        // to the replacement.
        if (src == null) {
            src = "";
        }
        if (match == null) {
            match = "";
        }
        String retval = src;

        boolean found = match.length() > 0 && src.indexOf(match) >= 0 && !match.equals(replace);
        if (!found) {
        }
        else {
            StringBuffer buf = new StringBuffer();
            int idx = -1;
            int last_idx = 0;
            // indexOf treats the starting -1 as 0. Scanning resumes after each replaced match, so
            // replacement text is never rescanned. For example, replacing "," with "%2c" in "a,,b"
            // gives "a%2c%2cb".
            while ((idx = src.indexOf(match, idx)) >= 0) {
                buf.append(src.substring(last_idx, idx));
                buf.append(replace);
                idx += match.length();
                last_idx = idx;
            }
            if (last_idx < src.length()) {
                buf.append(src.substring(last_idx));
            }
            retval = buf.toString();
        }

        return retval;
     }

    public static Object initPerl5(String match, String replace)
        throws MalformedPatternException
    {
        // Multiline mode lets ^ and $ match at line breaks inside the input.
        Perl5Matcher matcher = new Perl5Matcher();
        matcher.setMultiline(true);

        Perl5Compiler compiler = new Perl5Compiler();
        Pattern pattern = compiler.compile(match);

        Perl5Substitution subs = null;
        if (replace != null && replace.length() > 0) {
            subs = new Perl5Substitution(replace);
        }
        // Returns the handle as a three-slot array: matcher, compiled pattern, and substitution.
        // The slot is null when no replacement text was given. replacePerl5 and matchPerl5 cast
        // these slots by position, so the order must not change. The same matcher object is reused
        // by every call made with this handle.
        return new Object[] {matcher, pattern, subs};
    }

    public static String replacePerl5(Object perldata, String src)
    {
        // Returns src unchanged if the handle is not an Object[].
        String retval = src;
        if (perldata instanceof Object[]) {
            Object[] perlarr = (Object[]) perldata;
            Perl5Matcher matcher = (Perl5Matcher) perlarr[0];
            Pattern pattern = (Pattern) perlarr[1];
            // A handle built without replacement text substitutes "", so every match is deleted.
            Perl5Substitution subs = perlarr[2] == null ?
                new Perl5Substitution("") : (Perl5Substitution) perlarr[2];

            // substitute every match in the input
            retval = org.apache.oro.text.regex.Util.substitute
                (matcher, pattern, subs, src, org.apache.oro.text.regex.Util.SUBSTITUTE_ALL);
        }
        return retval;
    }

    public static List<String> matchPerl5(Object perldata, String src)
    {
        // Uses contains, so only the first match anywhere in src is examined. It returns capture
        // groups 1 to n-1 and leaves out group 0, the whole match. For example, the pattern
        // "(\d+)-(\d+)" on "vlan 10-20" gives ["10","20"].
        List<String> retval = null;
        if (perldata instanceof Object[]) {
            Object[] perlarr = (Object[]) perldata;
            Perl5Matcher matcher = (Perl5Matcher) perlarr[0];
            Pattern pattern = (Pattern) perlarr[1];

            if (matcher.contains(src, pattern)) {
                MatchResult mr = matcher.getMatch();

                int num_groups = mr.groups();
                retval = new ArrayList<String>(num_groups-1);
                for (int i = 1; i < num_groups; i++) {
                    String val = mr.group(i);
                    retval.add(val);
                }
            }
        }
        // No match, or a handle that is not an array, yields an empty list rather than null.
        if (retval == null) {
            retval = new ArrayList<String>(0);
        }
        return retval;
    }

    public static boolean isBlank(Object o)
    {
        // Non-string objects are checked by their String.valueOf. trim removes all characters up
        // to and including space, so a whitespace-only value counts as blank.
        String s = o == null ? null : String.valueOf(o);
        return s == null || s.length() == 0 || s.trim().length() == 0;
    }

    public static String blank(String s)
    {
        // Returns one space per character of s, and "" for null.
        StringBuffer rv = new StringBuffer();
        for (int i = 0; s != null && i < s.length(); i++) {
            rv.append(' ');
        }
        return rv.toString();
    }

    public static String pad(String src, int srclen, int len, String padstr)
    {
        // Centers src by adding padstr alternately on the right and the left until len - srclen
        // pieces are added. srclen comes from the caller rather than src.length(), so a display
        // width can be passed in. For example, pad("ab", 2, 5, "*"): num=3 gives "ab*", then
        // "*ab*", then "*ab**". Any odd extra piece goes on the right.
        if (src == null) {
            src = "";
        }
        // num counts padstr pieces, not characters, so a multi-character padstr adds that many
        // copies. A zero or negative num returns src, or "" when src was null.
        int num = (len - srclen);

        StringBuffer retval = null;
        while (num > 0) {
            if (retval == null) {
                retval = new StringBuffer(src);
            }

            retval.append(padstr);
            if (--num > 0) {
                retval.insert(0, padstr);
                --num;
            }
        }
        return retval == null ? src : retval.toString();
    }

    public static int[] parseEnumList(String str, List enums)
    {
        // Returns null for null or empty str; otherwise it returns one index into enums for each
        // accepted item, in input order.
        int[] retval = null;
        if (str != null && str.length() > 0) {
            List strlist = parseList(str);
            List<Integer> l = new ArrayList(strlist.size());
            for (int i = 0; i < strlist.size(); i++) {
                String v = (String) strlist.get(i);

                v = v.toLowerCase();
                int val = -1;
                // Each item is matched case-insensitively as a prefix of the enum names, and the
                // first name that matches wins. For enums ["Low","Medium","High"], "m" gives 1 and
                // "hi" gives 2. An empty item gives 0, because every name starts with "".
                for (int j = 0; j < enums.size() && val == -1; j++) {
                    String e = (String) enums.get(j);
                    e = e.toLowerCase();

                    if (e.startsWith(v)) {
                        val = j;
                    }
                }
                // If no name matches, the item is read as a numeric index. Indexes outside 0 to
                // size-1 are dropped, so "m, 0, 7" yields [1,0].
                if (val == -1) {
                    val = parseInt(v, -1);
                }

                if (val > -1 && val < enums.size()) {
                    l.add(Integer.valueOf(val));
                }
            }
            retval = new int[l.size()];
            for (ListIterator i = l.listIterator(); i.hasNext(); ) {
                Integer ival = (Integer) i.next();
                retval[i.nextIndex()-1] = ival;
            }
        }
        return retval;
    }

    public static Object encodeQuotes(Object obj)
    {
        // Escapes text for a quoted JavaScript string. Backslash, both quote marks and '<' become
        // octal escapes, newline becomes \n, and carriage returns are removed. Nothing is
        // allocated until the first character that needs escaping. At that point, the untouched
        // prefix is copied into strbuf, and the input string is returned as-is when nothing
        // changes. For example, a"b becomes a\042b.
        StringBuffer strbuf = null;
        String retval = obj == null ? "" : obj.toString();
        int sz = retval.length();
        for (int i = 0; i < sz; i++) {
            char ch = retval.charAt(i);

            String newch = null;
            switch (ch) {
                case '\\': newch = "\\134";
                    break;
                case '"' : newch = "\\042";
                    break;
                case '\'': newch = "\\047";
                    break;
                case '\n': newch = "\\n";
                    break;
                case '\r': newch = "";
                    break;
                case '<' : newch = "\\074";
                    break;
                    // do nothing - keep running with newch==null
            }

            if (newch == null) {
                if (strbuf != null) {
                    strbuf.append(ch);
                }
            }
            else {
                if (strbuf == null) {
                    strbuf = new StringBuffer();
                    for (int j = 0; j < i; j++) {
                        char ch2 = retval.charAt(j);
                        strbuf.append(ch2);
                    }
                }

                strbuf.append(newch);
            }
        }
        return strbuf == null ? retval : strbuf.toString();
    }

    public static Object encodeHtml(Object obj)
    {
        // Replaces the HTML special characters, plus backslash, with entity references and removes
        // carriage returns. It uses the same lazy copy as encodeQuotes. For example, <a & b>
        // becomes &lt;a &amp; b&gt;.
        StringBuffer strbuf = null;
        String retval = obj == null ? "" : obj.toString();
        int sz = retval.length();
        for (int i = 0; i < sz; i++) {
            char ch = retval.charAt(i);

            String newch = null;
            switch (ch) {
                case '\\': newch = "&#92;";
                    break;
                case '<' : newch = "&lt;";
                    break;
                case '>' : newch = "&gt;";
                    break;
                case '"' : newch = "&quot;";
                    break;
                case '\'': newch = "&#39;";
                    break;
                case '&':  newch = "&amp;";
                    break;
                case '\r': newch = "";
                    break;
            }

            if (newch == null) {
                if (strbuf != null) {
                    strbuf.append(ch);
                }
            }
            else {
                if (strbuf == null) {
                    strbuf = new StringBuffer();
                    for (int j = 0; j < i; j++) {
                        char ch2 = retval.charAt(j);
                        strbuf.append(ch2);
                    }
                }

                strbuf.append(newch);
            }
        }
        return strbuf == null ? retval : strbuf.toString();
    }

    public static String unHtml(Object obj)
    {
        // Removes every tag span from '<' through the next '>', so "a<b>c</b>" becomes "ac". An
        // unclosed '<' removes the rest of the text.
        StringBuffer strbuf = null;
        String retval = obj == null ? "" : obj.toString();
        boolean intag = false;
        int sz = retval.length();
        for (int i = 0; i < sz; i++) {
            char ch = retval.charAt(i);

            // Characters inside a tag are dropped. A '>' is dropped only when it closes a tag, so
            // a stray '>' outside any tag is kept.
            boolean remove = intag;
            switch (ch) {
                case '<':
                    intag = true;
                    remove = true;
                    break;
                case '>':
                    intag = false;
                    break;
            }

            if (remove) {
                if (strbuf == null) {
                    strbuf = new StringBuffer();
                    for (int j = 0; j < i; j++) {
                        char ch2 = retval.charAt(j);
                        strbuf.append(ch2);
                    }
                }
            }
            else {
               if (strbuf != null) {
                    strbuf.append(ch);
                }

            }
        }
        return strbuf == null ? retval : strbuf.toString();
    }

    public static String encodeVarname(String name)
    {
        // Maps every character other than a letter, a digit or '_' to '_'. name must be non-null.
        // Unicode letters count as letters.
        char[] chars = null;

        int sz = name.length();
        for (int i = 0; i < sz; i++) {
            char ch = name.charAt(i);

            if (!Character.isLetterOrDigit(ch) && ch != '_') {
                if (chars == null) {
                    chars = new char[name.length()];
                    name.getChars(0, name.length(), chars, 0);
                }
                chars[i] = '_';
            }
        }

        String retval = name;
        if (chars != null) {
            retval = new String(chars);
        }

        // do not permit a starting digit
        if (retval.length() > 0 && Character.isDigit(retval.charAt(0))) {
            retval = "X"+retval;
        }
        return retval;
    }

    public static String encodeMgmtId(String name)
    {
        // Replaces whitespace, '%', '&', '#' and '?' with '_' and leaves the length unchanged.
        // Null gives "".
        char[] chars = null;

        int sz = name == null ? 0 : name.length();
        for (int i = 0; i < sz; i++) {
            char ch = name.charAt(i);

            if (Character.isWhitespace(ch) || ch == '%' || ch == '&' || ch == '#' || ch == '?') {
                if (chars == null) {
                    chars = new char[name.length()];
                    name.getChars(0, name.length(), chars, 0);
                }
                chars[i] = '_';
            }
        }

        String retval = chars != null ? new String(chars) : (name == null ? "" : name);
        return retval;
    }

    public static String encodeUrlParameter(String name)
    {
        if (name == null) {
            name = "";
        }
        // The one-argument URLEncoder.encode uses the platform default charset, and it writes
        // spaces as "+".
        return URLEncoder.encode(name);
    }

    public static String decodeUrlParameter(String name)
    {
        if (name == null) {
            name = "";
        }
        // URLDecoder turns "+" back into a space. It throws IllegalArgumentException on a
        // malformed "%" escape.
        return URLDecoder.decode(name);
    }

    public static List<String> parseList(Object list)
    {
        return parseList(list, ",");
    }

    public static List<String> parseList(Object list, String splitter)
    {
        // Null gives an empty list. Collections and arrays are not split: each element becomes one
        // item through formatObject, so null elements become "". Any other object is split as text
        // on the splitter.
        List<String> retval;

        if (list == null) {
            retval = new ArrayList<String>(0);
        }
        else if (list instanceof Collection) {
            Collection c = (Collection) list;
            retval = new ArrayList<String>(c.size());
            for (Object o: c) {
                retval.add(formatObject(o));
            }
        }
        else if (list.getClass().isArray()) {
            int len = Array.getLength(list);
            retval = new ArrayList<String>(len);
            for (int i = 0; i < len; i++) {
                retval.add(formatObject(Array.get(list, i)));
            }
        }
        else {

            StringBuffer replace = new StringBuffer();
            for (int i = 0; i < splitter.length(); i++) {
                char ch = splitter.charAt(i);
                replace.append("%");
                if (ch < 16) {
                    replace.append("0");
                }
                replace.append(Integer.toHexString(ch));
            }
            String replace_str = replace.toString();

            String str_list = formatObject(list);
            // Delimiters are returned as tokens so that empty items between them can be detected.
            // Each real item has the percent-hex escape from formatList turned back into the
            // splitter, and is then trimmed.
            StringTokenizer st = new StringTokenizer(str_list, splitter, true);
            retval = new ArrayList<String>();

            // last_delim starts true for non-empty input, so a leading splitter yields a leading
            // "". For example, "a,,b," gives ["a", "", "b", ""], and ",a" gives ["", "a"]. An
            // empty string gives an empty list.
            boolean last_delim = st.countTokens() > 0;
            while (st.hasMoreTokens()) {
                String val = st.nextToken();
                if (!val.equals(splitter)) {
                    val = replace(val, replace_str, splitter);
                    retval.add(val.trim());
                }
                else if (last_delim) {
                    // consecutive splitters produce an empty entry
                    retval.add("");
                }
                last_delim = val.equals(splitter);
            }
            // A trailing splitter means one more empty item follows it.
            if (last_delim) {
                retval.add("");
            }
        }
        return retval;
    }

    public static int[] parseIntList(List lst)
    {
        // Unparsable elements become 0 through parseInt, and a null list gives an empty array.
        int sz = lst == null ? 0 : lst.size();

        int[] retval = new int[sz];
        for (int i = 0; i < retval.length; i++) {
            String val = lst.get(i).toString();
            retval[i] = parseInt(val);
        }
        return retval;
    }

    public static int[] parseIntList(Object[] lst)
    {
        int sz = lst == null ? 0 : lst.length;
        int[] retval = new int[sz];
        for (int i = 0; i < retval.length; i++) {
            String val = lst[i].toString();
            retval[i] = parseInt(val);
        }
        return retval;
    }


    public static long parseIP(String ipval)
    {
        long retval = 0;

        String[] vals = ipval.split("\\.");
        if (vals.length == 4) {
            int a = parseInt(vals[0], -1);
            int b = parseInt(vals[1], -1);
            int c = parseInt(vals[2], -1);
            int d = parseInt(vals[3], -1);
            if (a >= 0 && b >= 0 && c >= 0 && d >= 0) {
                retval =
                    (((a << 24) & 0xff000000) |
                     ((b << 16) & 0x00ff0000) |
                     ((c << 8)  & 0x0000ff00) |
                     ((d << 0)  & 0x000000ff));
            }
        }
        return retval;
    }

    public static String formatIP(long ipval)
    {
        // Uses only the low 32 bits of ipval and prints the four bytes from most significant to
        // least.
        StringBuffer retval = new StringBuffer();
        long a = (ipval >> 24) & 0xFF;
        long b = (ipval >> 16) & 0xFF;
        long c = (ipval >> 8)  & 0xFF;
        long d = (ipval >> 0)  & 0xFF;
        retval.append(a).append(".").append(b).
            append(".").append(c).
            append(".").append(d);
        return retval.toString();
    }

    public static String[] parseIPRange(String str)
    {
        Set<String> ipaddrs = null;

        if (!isBlank(str)) {
            List lst = parseList(str.trim());
            ipaddrs = new HashSet<String>();
            for (Object o: lst) {
                String ipitem = String.valueOf(o).trim();

                int p;
                if ((p = ipitem.indexOf("-")) > 0) {
                    long ip1 = parseIP(ipitem.substring(0, p));
                    long ip2 = parseIP(ipitem.substring(p+1));

                    // A zero end means parseIP failed on it, so the range is rejected.
                    if (ip1 == 0 || ip2 == 0) {
                        throw new IllegalArgumentException("Bad range: " + ipitem);
                    }
                    // A difference of up to 256 is allowed, so one range expands to at most 257
                    // addresses.
                    if (Math.abs(ip1 - ip2) > 256) {
                        throw new IllegalArgumentException("Range too large: " + ipitem);
                    }
                    for (long ip = Math.min(ip1, ip2); ip <= Math.max(ip1, ip2); ip += 1) {
                        ipaddrs.add(formatIP(ip));
                    }
                }
                else if ((p = ipitem.indexOf("/")) > 0){
                    throw new IllegalArgumentException("subnet range not implemented: " + ipitem);
                }
                else {
                    long ip = parseIP(ipitem);
                    ipaddrs.add(formatIP(ip));
                }
            }
        }
        // The set removes duplicate addresses, so the order of the returned array is not defined.
        String[] retval = ipaddrs == null ?
            new String[0] : ipaddrs.toArray(new String[ipaddrs.size()]);
        return retval;
    }

    public static String[] toStringArray(Collection c)
    {
        // Null elements become the text "null" through String.valueOf.
        String[] retval = new String[c.size()];
        int idx = 0;
        for (Object o: c) {
            retval[idx++] = String.valueOf(o);
        }
        return retval;
    }

    public static Map<String, String> parseMap(String mapstr, String splitter1, String splitter2)
    {
        // Splits on splitter1 into pairs and then on splitter2 into key and value. For example,
        // parseMap("a=1;b=;c", ";", "=") gives {a=1, b="", c=null}. Parts after the second are
        // ignored, and a repeated key keeps its last value.
        List items = parseList(mapstr, splitter1);
        Map<String, String> retval = new HashMap(items.size());
        for (Iterator i = items.iterator(); i.hasNext(); ) {
            String pair = (String) i.next();
            List mapitem = parseList(pair, splitter2);

            if (mapitem.size() > 0) {
                String key = (String) mapitem.get(0);
                String val = mapitem.size() > 1 ? (String) mapitem.get(1) : null;

                retval.put(key, val);
            }
        }
        return retval;
    }

    public static String formatMap(Map map, String splitter1, String splitter2)
    {
        // Reverses parseMap, escaping splitter2 inside keys and values and splitter1 inside whole
        // pairs. A null value is written as "" and therefore parses back as "", not null. Pair
        // order follows the map's iteration order.
        List items = new ArrayList(map.size());
        for (Iterator i = map.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry me = (Map.Entry) i.next();

            List mapitem = new ArrayList(2);
            mapitem.add(me.getKey());
            mapitem.add(me.getValue());

            items.add(formatList(mapitem, splitter2));
        }

        String retval = formatList(items, splitter1);
        return retval;
    }

    public static String formatLengthTuple(Object obj, String attrPrefix)
        throws SecurityException, NoSuchMethodException, IllegalArgumentException,
               IllegalAccessException, InvocationTargetException
    {
        // For a prefix P, calls the getters getPType, getPValue, getPLower and getPHigher. It
        // expects their results to be an InspectHttpRuleMatch.LengthOperator and three Integers.
        // It returns the four values as a comma list, with nulls written as "". Reflection
        // failures propagate to the caller.
        Class[] params = new Class[0];
        Method m1 = obj.getClass().getMethod("get"+attrPrefix+"Type", params);
        Method m2 = obj.getClass().getMethod("get"+attrPrefix+"Value", params);
        Method m3 = obj.getClass().getMethod("get"+attrPrefix+"Lower", params);
        Method m4 = obj.getClass().getMethod("get"+attrPrefix+"Higher", params);

        Object[] args = new Object[0];
        InspectHttpRuleMatch.LengthOperator lo =
            (InspectHttpRuleMatch.LengthOperator) m1.invoke(obj, args);
        Integer val = (Integer) m2.invoke(obj, args);
        Integer lower = (Integer) m3.invoke(obj, args);
        Integer higher = (Integer) m4.invoke(obj, args);

        List< String> list = new ArrayList(4);
        list.add(formatObject(lo));
        list.add(formatObject(val));
        list.add(formatObject(lower));
        list.add(formatObject(higher));

        String retval = formatList(list);
        return retval;
    }

    public static void parseLengthTuple(Object obj, String attrPrefix, String str)
        throws SecurityException, NoSuchMethodException, IllegalArgumentException,
               IllegalAccessException, InvocationTargetException
    {
        // Input with anything other than exactly four items is ignored, and no setter is called.
        List<String> vals = parseList(str);
        if (vals.size() == 4) {
            boolean isunset = isBlank(vals.get(0));

            // A blank first item clears all four attributes to null. Otherwise the operator name
            // must match a constant exactly, or valueOf throws IllegalArgumentException. Blank or
            // unparsable numbers become 0.
            InspectHttpRuleMatch.LengthOperator lo = isunset ? null :
                InspectHttpRuleMatch.LengthOperator.valueOf(vals.get(0));
            Integer val = isunset ? null : Integer.valueOf(parseInt(vals.get(1)));
            Integer lower = isunset ? null : Integer.valueOf(parseInt(vals.get(2)));
            Integer higher = isunset ? null : Integer.valueOf(parseInt(vals.get(3)));

            Class[] params = new Class[] { InspectHttpRuleMatch.LengthOperator.class };
            // getMethod needs exact parameter types, so the setters must take LengthOperator and
            // Integer, not int.
            Method m1 = obj.getClass().getMethod("set"+attrPrefix+"Type", params);
            params = new Class[] { Integer.class };
            Method m2 = obj.getClass().getMethod("set"+attrPrefix+"Value", params);
            Method m3 = obj.getClass().getMethod("set"+attrPrefix+"Lower", params);
            Method m4 = obj.getClass().getMethod("set"+attrPrefix+"Higher", params);

            // One argument array is reused for the four setter calls. These run in the order type,
            // value, lower, higher.
            Object[] args = new Object[1];
            args[0] = lo;
            m1.invoke(obj, args);
            args[0] = val;
            m2.invoke(obj, args);
            args[0] = lower;
            m3.invoke(obj, args);
            args[0] = higher;
            m4.invoke(obj, args);
        }
    }

    public static Object reverseGet(Map m, Object val)
    {
        // Returns the first key whose value equals val, in the map's iteration order, or null. val
        // must be non-null.
        Object retval = null;
        // The loop runs while the result is still blank. A matching key that is null or whitespace
        // therefore does not end the search, and a later match replaces it.
        for (Iterator i = m.entrySet().iterator(); i.hasNext() && isBlank(retval); ) {
            Map.Entry me = (Map.Entry) i.next();
            if (val.equals(me.getValue())) {
                retval = me.getKey();
            }
        }
        return retval;
    }

    public static Object reverseGetAll(Map m, Object val)
    {
        // Returns null when no value equals val, the single key when exactly one does, and an
        // ArrayList of keys when several do.
        Object retval = null;
        for (Iterator i = m.entrySet().iterator(); i.hasNext();) {
            Map.Entry me = (Map.Entry) i.next();
            if (val.equals(me.getValue())) {
                if (retval == null) {
                    retval = me.getKey();
                }
                else if (!(retval instanceof List)) {
                    Object o = retval;
                    retval = new ArrayList();
                    ((List)retval).add(o);
                    ((List)retval).add(me.getKey());
                }
                else {
                    ((List)retval).add(me.getKey());
                }
            }
        }
        return retval;
    }

    /**
     * Maps a locale's language code to the charset that getHtmlContentType announces. The "" entry
     * is the fallback for any code not listed.
     */
    private static final Map<String, String> LANGUAGE_CHARSETS = new HashMap();
    static {
        LANGUAGE_CHARSETS.put("ar", "ISO-8859-6");    // Arabic
        LANGUAGE_CHARSETS.put("ar","ISO-8859-6");     // Arabic
        LANGUAGE_CHARSETS.put("be","ISO-8859-5");     // Byelorussian
        LANGUAGE_CHARSETS.put("bg","ISO-8859-5");     // Bulgarian
        LANGUAGE_CHARSETS.put("ca","ISO-8859-1");     // Catalan
        LANGUAGE_CHARSETS.put("cs","ISO-8859-2");     // Czech
        LANGUAGE_CHARSETS.put("da","ISO-8859-1");     // Danish
        LANGUAGE_CHARSETS.put("de","ISO-8859-1");     // German
        LANGUAGE_CHARSETS.put("el","ISO-8859-7");     // Greek
        LANGUAGE_CHARSETS.put("en","ISO-8859-1");     // English
        LANGUAGE_CHARSETS.put("es","ISO-8859-1");     // Spanish
        LANGUAGE_CHARSETS.put("et","ISO-8859-1");      // Estonian
        LANGUAGE_CHARSETS.put("fi","ISO-8859-1");      // Finnish
        LANGUAGE_CHARSETS.put("fr","ISO-8859-1");      // French
        LANGUAGE_CHARSETS.put("hr","ISO-8859-2");      // Croatian
        LANGUAGE_CHARSETS.put("hu","ISO-8859-2");      // Hungarian
        LANGUAGE_CHARSETS.put("is","ISO-8859-1");      // Icelandic
        LANGUAGE_CHARSETS.put("it","ISO-8859-1");      // Italian
        LANGUAGE_CHARSETS.put("iw","ISO-8859-8");      // Hebrew
        LANGUAGE_CHARSETS.put("ja","Shift_JIS");      // Japanese
        LANGUAGE_CHARSETS.put("ko","EUC_KR");         // Korean
        LANGUAGE_CHARSETS.put("lt","ISO-8859-2");     // Lituanian
        LANGUAGE_CHARSETS.put("lv","ISO-8859-2");     // Latvian, Lettish
        LANGUAGE_CHARSETS.put("mk","ISO-8859-5");     // Macedonian
        LANGUAGE_CHARSETS.put("nl","ISO-8859-1");     // Dutch
        LANGUAGE_CHARSETS.put("no","ISO-8859-1");     // Norwegian
        LANGUAGE_CHARSETS.put("pl","ISO-8859-2");     // Polish
        LANGUAGE_CHARSETS.put("pt","ISO-8859-1");     // Portuguese
        LANGUAGE_CHARSETS.put("ro","ISO-8859-2");     // Romanian
        LANGUAGE_CHARSETS.put("ru","ISO-8859-5");     // Russian
        LANGUAGE_CHARSETS.put("sh","ISO-8859-5");     // Serbo-Croatian
        LANGUAGE_CHARSETS.put("sk","ISO-8859-2");     // Slovak
        LANGUAGE_CHARSETS.put("sl","ISO-8859-2");     // Slovenian
        LANGUAGE_CHARSETS.put("sq","ISO-8859-2");     // Albanian
        LANGUAGE_CHARSETS.put("sr","ISO-8859-5");     // Serbian
        LANGUAGE_CHARSETS.put("sv","ISO-8859-1");     // Swedish
        LANGUAGE_CHARSETS.put("th","TIS620");         // Thai
        LANGUAGE_CHARSETS.put("tr","ISO-8859-9");     // Turkish
        LANGUAGE_CHARSETS.put("uk","ISO-8859-5");     // Ukrainian
        LANGUAGE_CHARSETS.put("zh","GB2312");           // Simplified Chinese
        LANGUAGE_CHARSETS.put("","UTF-8");     // Unkown
    }

    public static String getHtmlContentType(Locale loc)
    {
        // A null locale and any unlisted language both fall back to UTF-8. For example,
        // Locale.JAPANESE gives "text/html; charset=Shift_JIS".
        String code = loc == null ? "" : loc.getLanguage();
        String charset = LANGUAGE_CHARSETS.get(code);
        if (charset == null) {
            charset = LANGUAGE_CHARSETS.get("");
        }
        String retval = "text/html; charset="+charset;
        return retval;
    }

    public static int getFirstDigitPos(String s)
    {
        // Returns the index of the first digit, or -1 if s has none; s must be non-null.
        int retval = -1;
        for (int i = 0; i < s.length() && retval == -1; i++) {
            char ch = s.charAt(i);
            if (Character.isDigit(ch)) {
                retval = i;
            }
        }
        return retval;
    }

    public static int compareStringNumber(String s1, String s2)
    {
        // Compares strings shaped like a text prefix followed by a number. Prefixes are compared
        // case-insensitively, and ties are broken numerically. For example, "Gi10" and "gi9" have
        // equal prefixes, 10 - 9 = 1, so "Gi10" sorts after "gi9". Null sorts like "".
        s1 = (s1 == null ? "" : s1);
        s2 = (s2 == null ? "" : s2);

        String st1 = s1;
        String st2 = s2;
        int n1 = 0;
        int n2 = 0;

        // The whole tail from the first digit must parse as an int. For "eth1/2" the tail "1/2"
        // fails, so the entire string becomes the prefix, with number 0.
        int split1 = getFirstDigitPos(s1);
        if (split1 >= 0) {
            try {
                n1 = Integer.parseInt(s1.substring(split1));
                st1 = s1.substring(0, split1);
            }
            catch (NumberFormatException ignore) {}
        }

        int split2 = getFirstDigitPos(s2);
        if (split2 >= 0) {
            try {
                n2 = Integer.parseInt(s2.substring(split2));
                st2 = s2.substring(0, split2);
            }
            catch (NumberFormatException ignore) {}
        }
        int retval = st1.compareToIgnoreCase(st2);
        if (retval == 0) {
            // Both numbers are non-negative ints, so this subtraction cannot overflow.
            retval = n1 - n2;
        }
        return retval;
    }

    public static final Comparator STRING_NUMER_COMPARATOR = new Comparator() {
            public int compare(Object o1, Object o2)
            {
                // String.valueOf turns null elements into "null" before comparing.
                String s1 = String.valueOf(o1);
                String s2 = String.valueOf(o2);
                return compareStringNumber(s1, s2);
            }
        };

    public static int[] dupArray(int[] arr)
    {
        // arr must be non-null; the copy is shallow, which for primitives means a full independent
        // copy.
        int[] retval = new int[arr.length];
        System.arraycopy(arr, 0, retval, 0, arr.length);
        return retval;
    }

    public static long[] dupArray(long[] arr)
    {
        long[] retval = new long[arr.length];
        System.arraycopy(arr, 0, retval, 0, arr.length);
        return retval;
    }

    public static Map<String, String> getRMOValueMap(ServiceObject sobj)
    {
        // Reads every column that ServiceObjectHelper.ColAttr reports for the object. List values
        // are joined with formatList, other values use String.valueOf, and null values stay null.
        // setRMOValueMap reads back this same shape.
        Map<String, String> retval = new HashMap<String, String>();
        ServiceObjectHelper.ColAttr colattr = new ServiceObjectHelper.ColAttr(sobj);
        for (String colname: colattr.getColumns()) {
            Object colval = colattr.getAttrValueFromColumn(colname);

            if (colval instanceof List) {
                colval = formatList(colval);
            }

            retval.put(colname, colval == null ? null : String.valueOf(colval));
        }
        return retval;
    }

    public static void setRMOValueMap(ServiceObject sobj, Map<String, String> values)
        throws Exception
    {
        // Only keys that are columns of sobj are applied; other keys are skipped without error.
        ServiceObjectHelper.ColAttr colattr = new ServiceObjectHelper.ColAttr(sobj);
        Set<String> sobj_cols = colattr.getColumns();
        for (Iterator<Map.Entry<String, String>> i = values.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry<String, String> me = i.next();
            String key = me.getKey();
            String val = me.getValue();

            if (sobj_cols.contains(key)) {
                Object origval = colattr.getAttrValueFromColumn(key);
                Object newval;
                // The current value's type decides the conversion: a List column gets a Vector
                // built from parseList. A null string therefore yields an empty Vector.
                if (origval instanceof List) {
                    // List columns are read as comma-separated values, as in getRMOValueMap.
                    newval = new Vector(parseList(val));
                }
                else {
                    newval = val;
                }
                try {
                    colattr.setAttrValueByColumn(key, newval);
                }
                catch (Throwable badval) {
                    // If the column rejects a non-null blank value, the value is retried as null.
                    // Any other failure is rethrown, and Throwables that are not Exceptions are
                    // wrapped in an Exception.
                    if (newval != null && isBlank(newval)) {
                        colattr.setAttrValueByColumn(key, null);
                    }
                    else {
                        throw (badval instanceof Exception) ? (Exception) badval : new Exception(badval);
                    }
                }
            }
        }
    }

    public static String encodeServiceObject(ServiceObject pmap)
    {
        // Produces a "^"-joined list: the marker "**new**" first, then alternating keys and
        // values. A "^" inside any key or value is escaped as "%5e", and null values become "".
        // decodeServiceObject expects exactly this layout.
        Map<String, String> rmovals = Util.getRMOValueMap(pmap);

        List<String> vals = new ArrayList<String>(rmovals.size()*2+1);
        vals.add(Util.formatObject("**new**"));
        for (Map.Entry<String, String> me: rmovals.entrySet()) {
            vals.add(Util.formatObject(me.getKey()));
            vals.add(Util.formatObject(me.getValue()));
        }

        return Util.formatList(vals, "^");
    }

    public static ServiceObject decodeServiceObject(
        int owner_type, Class<? extends ServiceObject> category, String sostr)
    {
        ServiceObject retval = null;
        List<String> pmvals = Util.parseList(sostr, "^");
        // Index 0 holds the marker and is skipped. Pairs are read from index 1, so the item count
        // must be odd, as encodeServiceObject produces. With an even count, the last get(i+1) goes
        // past the end of the list.
        Map<String, String> rmovals = new HashMap<String, String>(pmvals.size()/2);
        for (int i = 1; i < pmvals.size(); i += 2) {
            String key = pmvals.get(i);
            String val = pmvals.get(i+1);

            // Pairs with a blank key are dropped; values are kept as-is, including "".
            if (!Util.isBlank(key)) {
                rmovals.put(key, val);

            }
        }
        // The empty object comes from VirtualServerBean.constructServiceObject for the given owner
        // type and category. The decoded values are then written into it.
        retval = VirtualServerBean.constructServiceObject(owner_type, category);
        // A decode failure is printed and then raised to the caller.
        try {
            Util.setRMOValueMap(retval, rmovals);
        }
        catch (Exception bad) {
            System.out.println("failed to decode="+sostr+" e="+bad);
            throw new IllegalArgumentException("failed to decode service object", bad);
        }

        return retval;
    }


    public static class URL {
        public String urlstring, protocol, username,
            password, host, port, path, filename;

       public URL (String src) {
           // The input must contain "://"; without it, substring(0, -1) throws
           // StringIndexOutOfBoundsException.
           int p1 = src.indexOf("://");
           protocol = src.substring(0, p1);
           src = src.substring(p1+"://".length());

           // User info is whatever precedes the first "@", split at its first ":". With no "@",
           // fixed default credentials are set, and substring(p1+1) with p1 = -1 keeps src whole.
           p1 = src.indexOf("@");
           if (p1 > 0) {
               String sub1 = src.substring(0, p1);
               int p3 = sub1.indexOf(":");
               if (p3 > 0) {
                   username = sub1.substring(0, p3);
                   password = sub1.substring(p3+1);
               }
               else {
                   username = sub1;
                   password = "";
               }
               src = src.substring(p1+1);
           }
           else {
               username = "anonymous";
               password = "foo@bar.example";
               src = src.substring(p1+1);
           }


           host = null;
           port = null;
           // Host and port come from the text before the first "/", and port is "" when no ":" is
           // present. With no "/", host and port stay null, and the whole remainder becomes the
           // filename.
           p1 = src.indexOf("/");
           if (p1 > 0) {
               String sub1 = src.substring(0, p1);
               int p3 = sub1.indexOf(":");
               if (p3 > 0) {
                   host = sub1.substring(0, p3);
                   port = sub1.substring(p3+1);
               }
               else {
                   host = sub1;
                   port = "";
               }
               src = src.substring(p1);
           }

           p1 = src.lastIndexOf("/");
           // path keeps everything up to and including the last "/", and filename is the part
           // after it.
           path = p1 >= 0 ? src.substring(0, p1+1) : "";
           filename = src.substring(p1+1);
       }
    }

    public static final String URL_ROWID_REPLACEMENT =
        "[rowid]";
    public static final String URL_PROMPT_REPLACEMENT =
        "[prompt:";
    public static final String URL_PROMPTEND_REPLACEMENT =
        "]";
}
