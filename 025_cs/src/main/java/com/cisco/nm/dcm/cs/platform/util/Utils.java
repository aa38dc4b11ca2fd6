package com.cisco.nm.dcm.cs.platform.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * String and array helpers shared by the server parts: splitting command arguments, searching
 * string arrays, quoting and escaping.
 */
public class Utils
{
    private Utils()
    {
    }

    /** Splits at white space; a double-quoted part, quotes kept, is one token. */
    public static String[] splitStr(String str)
    {
        ArrayList list = new ArrayList();
        if (str == null)
            return new String[0];
        StringBuffer tok = null;
        boolean quoted = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!quoted && Character.isWhitespace(c)) {
                if (tok != null)
                    list.add(tok.toString());
                tok = null;
                continue;
            }
            if (c == '"')
                quoted = !quoted;
            if (tok == null)
                tok = new StringBuffer();
            tok.append(c);
        }
        if (tok != null)
            list.add(tok.toString());
        return (String[]) list.toArray(new String[list.size()]);
    }

    /** Splits at each delimiter; empty tokens between two delimiters are kept. */
    public static String[] splitStr(String str, char delim)
    {
        ArrayList list = new ArrayList();
        if (str == null)
            return new String[0];
        int start = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == delim) {
                list.add(str.substring(start, i));
                start = i + 1;
            }
        }
        list.add(str.substring(start));
        return (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * Splits at white space like {@link #splitStr(String)}, but a backslash escapes the next
     * character (white space or quote), which is kept without the backslash; quotes are dropped.
     */
    public static String[] splitEscapedStr(String str)
    {
        ArrayList list = new ArrayList();
        if (str == null)
            return new String[0];
        StringBuffer tok = null;
        boolean quoted = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '\\' && i + 1 < str.length()) {
                if (tok == null)
                    tok = new StringBuffer();
                tok.append(str.charAt(++i));
                continue;
            }
            if (c == '"') {
                quoted = !quoted;
                if (tok == null)
                    tok = new StringBuffer();
                continue;
            }
            if (!quoted && Character.isWhitespace(c)) {
                if (tok != null)
                    list.add(tok.toString());
                tok = null;
                continue;
            }
            if (tok == null)
                tok = new StringBuffer();
            tok.append(c);
        }
        if (tok != null)
            list.add(tok.toString());
        return (String[]) list.toArray(new String[list.size()]);
    }

    /** The array's elements joined by single spaces; "null" for a null array. */
    public static String flattenStrarr(Object[] arr)
    {
        if (arr == null)
            return "null";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            if (i > 0)
                sb.append(' ');
            sb.append(arr[i]);
        }
        return sb.toString();
    }

    /** The elements in brackets, separated by commas. */
    public static String arrayToString(Object[] arr)
    {
        return arr == null ? "null" : "[" + join(arr, ", ") + "]";
    }

    private static String join(Object[] arr, String sep)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            if (i > 0)
                sb.append(sep);
            sb.append(arr[i]);
        }
        return sb.toString();
    }

    /** Index of the first element equal to str, or -1. */
    public static int indexOfString(String[] arr, String str)
    {
        if (arr == null)
            return -1;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == null ? str == null : arr[i].equals(str))
                return i;
        }
        return -1;
    }

    /** Index of the first element equal to str, case ignored, or -1. */
    public static int indexOfStringIgnoreCase(String[] arr, String str)
    {
        if (arr == null)
            return -1;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == null ? str == null : arr[i].equalsIgnoreCase(str))
                return i;
        }
        return -1;
    }

    public static boolean arraycontains(Object[] arr, Object obj)
    {
        if (arr == null)
            return false;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == null ? obj == null : arr[i].equals(obj))
                return true;
        }
        return false;
    }

    /** True when both arrays are null, or hold equal strings in the same order. */
    public static boolean equalsStrings(String[] a, String[] b)
    {
        return java.util.Arrays.equals(a, b);
    }

    /**
     * Cuts the buffer to its first width characters and returns the rest, or "" when nothing
     * was cut.
     */
    public static String splitString(StringBuffer sb, int width)
    {
        if (sb.length() <= width)
            return "";
        String rest = sb.substring(width);
        sb.setLength(width);
        return rest;
    }

    /** The two parts joined by a space, a null part left out. */
    public static String concat(String s1, String s2)
    {
        if (s1 == null || s1.length() == 0)
            return s2;
        if (s2 == null || s2.length() == 0)
            return s1;
        return s1 + " " + s2;
    }

    /** The first four bytes, big-endian, as an int (an IPv4 address). */
    public static int arrayToInt(byte[] b)
    {
        int v = 0;
        for (int i = 0; i < 4 && i < b.length; i++)
            v = (v << 8) | (b[i] & 0xff);
        return v;
    }

    /** The string without one pair of enclosing double quotes. */
    public static String stripQuotes(String str)
    {
        if (str != null && str.length() >= 2 && str.startsWith("\"") && str.endsWith("\""))
            return str.substring(1, str.length() - 1);
        return str;
    }

    public static int parseInt(String str, int def)
    {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception ex) {
            return def;
        }
    }

    /**
     * Index of the first ch at or after from that is not escaped; an escape character escapes
     * the one after it. When ch is the escape character itself, the first escape is found.
     */
    public static int indexOf(String str, char ch, char escape, int from)
    {
        for (int i = from; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == ch)
                return i;
            if (c == escape)
                i++;
        }
        return -1;
    }

    /** Every occurrence of from replaced by to. */
    public static String replace(String str, String from, String to)
    {
        if (str == null || from == null || from.length() == 0)
            return str;
        return str.replace(from, to);
    }

    /** The string without the unescaped ch characters; escaped ones are kept, without escape. */
    public static String remove(String str, char ch, char escape)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == escape && i + 1 < str.length() && str.charAt(i + 1) == ch)
                sb.append(str.charAt(++i));
            else if (c != ch)
                sb.append(c);
        }
        return sb.toString();
    }

    /** True for a dotted Java class name such as "a.b.ClassName". */
    public static boolean isClassPath(String str)
    {
        if (str == null || str.indexOf('.') < 0)
            return false;
        String[] parts = splitStr(str, '.');
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].length() == 0 || !Character.isJavaIdentifierStart(parts[i].charAt(0)))
                return false;
            for (int j = 1; j < parts[i].length(); j++)
                if (!Character.isJavaIdentifierPart(parts[i].charAt(j)))
                    return false;
        }
        return Character.isUpperCase(parts[parts.length - 1].charAt(0));
    }

    /** A time in milliseconds as the log messages show it. */
    public static String formatLogMsgDateTime(long millis)
    {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS").format(new Date(millis));
    }
}
