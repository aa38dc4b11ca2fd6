/*
 * Static string helpers: Java-identifier checks, Java-style quoting and escaping with matching
 * readers, fixed-width padding, character splitting, and hex and percent encodings. They also
 * marshal "-name=value" argument arrays into '&'-joined query text and back, and expand ${name}
 * property macros. unquoted and unquotedStringArray read back what quoted writes, and
 * ecmaUnmarshalled undoes ecmaMarshalled. The only mutable shared state is the blank string that
 * lb and rb grow and keep.
 */
package com.cisco.nm.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class Str {

   public static boolean isJavaIdentifier(String s) {
      if (s == null) return false;
      int len = s.length();
      if (len < 1) return false;
      if (!Character.isJavaIdentifierStart(s.charAt(0))) return false;
      for (int p = 1; p < len; p++)
	 if (!Character.isJavaIdentifierPart(s.charAt(p))) return false;
      return true;
   }

   public static boolean isJavaQualifiedName(String s) {
      if (s == null) return false;
      int len = s.length();
      int p = 0;
      // Each dot-separated segment must start with an identifier-start character, and after a '.'
      // the outer loop demands a new start. So "a..b" and "java." fail, "java.util" passes, and
      // keywords are not checked.
      while (p < len) {
	 if (!Character.isJavaIdentifierStart(s.charAt(p))) return false;
	 p++;
	 while (true) {
	    if (p >= len) return true;
	    char ch = s.charAt(p);
	    if (ch == '.') {
	       p++;
	       break;
	    }
	    if (!Character.isJavaIdentifierPart(ch)) return false;
	    p++;
	 }
      }
      // empty name or trailing '.'
      return false;
   }

   public static boolean isValidDevicePackageName(String s) {
      if (s == null) return false;
      int len = s.length();
      if (len < 1) return false;
      // Uppercasing makes the letter test case-insensitive; the first character may be a letter or
      // '_', and later ones may also be digits.
      int ch = Character.toUpperCase(s.charAt(0));
      if (!('A' <= ch && 'Z' >= ch) && ch != '_') return false;
      for (int p = 1; p < len; p++) {
         ch = Character.toUpperCase(s.charAt(p));
	 if (!('A' <= ch && 'Z' >= ch) && !('0' <= ch && '9' >= ch) && ch != '_')
	    return false;
      }
      return true;
   }

   public static String quoted(String s) {
      if (s == null) return "null";
      StringBuffer sb = new StringBuffer();
      sb.append("\"");
      int n = s.length();
      for (int i = 0; i < n; i++) {
	 char c = s.charAt(i);
	 // Inside double quotes a single quote needs no backslash, so it stays bare. A null string
	 // gives the bare word null, which unquotedStringArray reads back as a null element.
	 if (c == '\'')
	    sb.append("'");
	 else
	    sb.append(escaped(c));
      }
      sb.append("\"");
      return sb.toString();
   }

   public static String quoted(char c) {
      StringBuffer sb = new StringBuffer();
      sb.append("'");
      if (c == '"')
	 sb.append("\"");
      else
	 sb.append(escaped(c));
      sb.append("'");
      return sb.toString();
   }

   public static String quoted(String[] sa) {
      if (sa == null) return "null";
      StringBuffer sb = new StringBuffer();
      sb.append("{");
      for (int i = 0; i < sa.length; i++) {
	 // Gives e.g. {"a",null} with no spaces, the layout unquotedStringArray reads.
	 if (i > 0) sb.append(",");
	 sb.append(quoted(sa[i]));
      }
      sb.append("}");
      return sb.toString();
   }

   public static String escaped(char c) {
      StringBuffer sb = new StringBuffer();
      switch (c) {
      case '\b':
	 sb.append("\\b");
	 break;
      case '\t':
	 sb.append("\\t");
	 break;
      case '\n':
	 sb.append("\\n");
	 break;
      case '\f':
	 sb.append("\\f");
	 break;
      case '\r':
	 sb.append("\\r");
	 break;
      case '"':
	 sb.append("\\\"");
	 break;
      case '\'':
	 sb.append("\\'");
	 break;
      case '\\':
	 sb.append("\\\\");
	 break;
      default:
	 if (c >= 0x20 && (0x7f > c || c > 0xa0) && 0xff > c)
	    sb.append(c);
	 else {
	    sb.append("\\u");
	    // OR-ing in 0x10000 makes toHexString give five digits, and dropping the first keeps four
	    // with leading zeros: 0x01 becomes "10001", then "0001".
	    sb.append(Integer.toHexString(0x10000 | (c & 0xFFFF)).substring(1, 5));
	 }
	 break;
      }
      return sb.toString();
   }

   /** s with the characters that HTML gives a meaning to (&amp; &lt; &gt; &quot;) as entities; null stays null. */
   public static String htmlEscaped(String s) {
      if (s == null) return null;
      // '&' goes first; replacing it later would turn an "&lt;" already written into "&amp;lt;".
      return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
   }

   /**
    * Unlike quoted, this adds no surrounding quotes and also escapes single quotes.
    */
   public static String escaped(String s) {
      if (s == null) return "null";
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < s.length(); i++)
	 sb.append(escaped(s.charAt(i)));
      return sb.toString();
   }

   /**
    * Splits at each sep outside double quotes; the quotes stay in the parts, and a backslash
    * inside quotes escapes the next character. Null gives an empty array.
    */
   public static String[] splitQuoted(String s, String sep) {
      if (s == null) return new String[0];
      Vector parts = new Vector();
      boolean inQuotes = false;
      int start = 0;
      for (int p = 0; p < s.length(); p++) {
	 char c = s.charAt(p);
	 // Skips the escaped character, so \" inside quotes does not end the quoted part.
	 if (inQuotes && c == '\\') p++;
	 else if (c == '"') inQuotes = !inQuotes;
	 else if (!inQuotes && s.startsWith(sep, p)) {
	    parts.addElement(s.substring(start, p));
	    start = p + sep.length();
	    // Setting p one before the text after sep lets the loop's p++ land on it, stepping over a
	    // separator of any length. Splitting a,"b,c",d at "," gives a, "b,c" and d.
	    p = start - 1;
	 }
      }
      // The text after the last separator is always added, so a trailing separator yields a final
      // empty part.
      parts.addElement(s.substring(start));
      String[] sa = new String[parts.size()];
      parts.copyInto(sa);
      return sa;
   }

   public static String unquoted(String s) {
      // A leading quote is optional, and reading stops at the first unescaped double quote. The
      // input "a\tb" x, quotes included, gives a, a tab and b, and drops the x.
      if (s == null) return null;
      StringBuffer sb = new StringBuffer();
      int p = 0;
      p = parseQuotedString(s, p, sb);
      return sb.toString();
   }

   /**
    * Decodes escapes into sb and returns the index just past the closing quote, or the length if
    * there is none; unquotedStringArray resumes from that index. Escapes other than b, t, n, f, r
    * and u give the character itself, so \" \' \\ give " ' \, and a backslash at the very end is
    * dropped.
    */
   private static int parseQuotedString(String s, int p, StringBuffer sb) {
      if (p < s.length() && s.charAt(p) == '"') ++p;
      int len = s.length();
      loop:
      while (p < len) {
	 char c = s.charAt(p);
	 switch(c) {
	 case '\\':
	    if (++p >= len) break loop;
	    c = s.charAt(p);
	    switch (c) {
	    case 'b':
	       sb.append("\b");
	       break;
	    case 't':
	       sb.append("\t");
	       break;
	    case 'n':
	       sb.append("\n");
	       break;
	    case 'f':
	       sb.append("\f"); 
	       break;
	    case 'r':
	       sb.append("\r"); 
	       break;
	    case 'u':
	       if ((p + 4) < len) {
		  try {
		     char d = (char) Integer.parseInt(s.substring(++p, p + 4), 16);
		     sb.append(d);
		     p += 3;
		     break;
		  } catch (Exception ex) {
		  };
	       }
	       sb.append('\\'); // if we didn't break, output as is
	       sb.append(c);   
	       break;
	    default:
	       sb.append(c);
	    }
	    break;
	 case '"':
	    p++;
	    break loop;
	 default:
	    sb.append(c);
	 }
	 p++;
      }
      return p;
   }

   private static int skipWhitespace(String s, int p) {
      int len = s.length();
      while (p < len && Character.isWhitespace(s.charAt(p))) ++p;
      return p;
   }

   public static String[] unquotedStringArray(String s) {
      int p = 0;
      // Input that does not start with '{' gives null, "{}" gives an empty array, and {"a", null}
      // gives a and a null element. Any other character, including the closing '}', ends the loop,
      // and commas between elements are optional.
      if (s != null && s.startsWith("{")) {
	 Vector v = new Vector();
	 ++p; // skip {
	 int len = s.length();
	 while (true) {
	    p = skipWhitespace(s, p);
	    if (p >= len) break;
	    char c = s.charAt(p);
	    if (c == '"') {
	       StringBuffer sb = new StringBuffer();
	       p = parseQuotedString(s, p, sb);
	       v.addElement(sb.toString());
	    }
	    else if (c != 'n' || !"null".equals(s.substring(p, p+4)))
	       break; // pathological value
	    else { // we have a "null"
	       v.addElement(null);
	       p += 4;
	    }
	    p = skipWhitespace(s, p);
	    if (p < len && s.charAt(p) == ',') p++;
	 }
	 String[] sa = new String[v.size()];
	 v.copyInto(sa);
	 return sa;
      }
      return null;
   }

   /**
    * True only for text Integer.parseInt accepts, so "2147483648" and null both give false.
    */
   public static boolean isNumber(String s) {
      try {
	 Integer.parseInt(s);
	 return true;
      }
      catch (NumberFormatException ex) {
	 return false;
      }
   }

   /**
    * The platform line separator, or "\n" when the property is unset.
    */
   public final static String EOL = System.getProperty("line.separator", "\n");

   // --------------- Blanks --------------------------------
   private static String _Blanks = "                                ";

   /**
    * Left-justified.
    */
   public static String lb(String s, int len) {
      if (s == null) return null;
      int n = s.length();
      if (n == len) return s;
      if (n > len) return s.substring(0, len);    // shorten
      // Pads with spaces or truncates to exactly len: lb("ab", 5) gives "ab" followed by three
      // spaces.
      int p = len - n;
      // Doubles the shared blank string until it covers the padding.
      String blanks = _Blanks;
      while (p > blanks.length()) {
	 blanks += blanks;
      }
      // Storing the grown string back spares later calls the doubling; it only ever grows.
      _Blanks = blanks;
      return s + blanks.substring(0, p);
   }

   /**
    * Right-justified.
    */
   public static String rb(String s, int len) {
      if (s == null) return null;
      int n = s.length();
      if (n == len) return s;
      // Truncation keeps the first len characters here too, not the last.
      if (n > len)  return s.substring(0, len); // shorten
      int p = len - n;
      String blanks = _Blanks;
      while (p > blanks.length()) {
	 blanks += blanks;
      }
      _Blanks = blanks;
      // rb("ab", 5) gives three spaces followed by "ab".
      return blanks.substring(0, p) + s;
   }

   /**
    * Empty parts are kept, and a string without the separator gives a one-element array holding
    * it: split("a,,b", ',') gives a, "" and b. The array starts at four slots and doubles when
    * full. It is copied to the exact size unless it already has exactly one slot beyond the parts
    * stored.
    */
   public static String[] split(String s, char c) {
      if (s == null) return new String[0];
      String[] sa = new String[4];
      int i = 0, j = s.indexOf(c);
      if (j < 0) return new String[] { s };

      String name = s.substring(0, j);
      int p = j + 1;
      while (true) {
	 if (i >= sa.length) {
	    String[] sax = new String[2*sa.length];
	    System.arraycopy(sa, 0, sax, 0, sa.length);
	    sa = sax;
	 }
	 sa[i++] = name;
	 j = s.indexOf(c, p);
	 if (j < 0) {
	    name = s.substring(p);
	    if (i + 1 == sa.length) {
	       sa[i] = name;
	       return sa;
	    }
	    String[] sax = new String[i+1];
	    System.arraycopy(sa, 0, sax, 0, i);
	    sax[i] = name;
	    return sax;
	 }
	 name = s.substring(p,j);
	 p = j+1;
      }
   }

   public static String[] getStrings(Enumeration e) {
      Vector v = new Vector();
      while (e.hasMoreElements()) {
	 v.addElement(e.nextElement().toString());
      }
      String[] sa = new String[v.size()];
      v.copyInto(sa);
      return sa;
   }

   public static String[] getKeys(Hashtable t) {
      return Str.getStrings(t.keys());
   }

   /**
    * Values come in key-enumeration order, each looked up by its key and turned to a string.
    */
   public static String[] getValues(Hashtable t) {
      Vector v = new Vector();
      for (Enumeration e = t.keys(); e.hasMoreElements();)
	 v.addElement(t.get(e.nextElement()).toString());
      String[] sa = new String[v.size()];
      v.copyInto(sa);
      return sa;
   }

   /**
    * Replaces the text after the last '.': ("a.b.txt", "xml") gives a.b.xml, and a name without a
    * dot gets ".xml" appended.
    */
   public static String changeExtension(String s, String ext) {
      int p = s.lastIndexOf('.');
      if (p > -1)
	 return s.substring(0,p+1)+ext;
      else
	 return s + "." + ext;
   }

   public static String withoutExtension(String s) {
      int p = s.lastIndexOf('.');
      if (p > -1)
	 return s.substring(0,p);
      else
	 return s;
   }

   public static String toHexString(byte[] barray) {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < barray.length; i++) {
	 // & 0xFF turns a negative byte into 0 to 255, so -1 gives "ff"; values below 16 get a leading
	 // zero to keep two digits per byte.
	 int v = barray[i] & 0xFF;
	 if (v < 16) sb.append("0");
	 sb.append(Integer.toHexString(v));
      }
      return sb.toString();
   }

   public static byte[] fromHexString(String s) {
      int len = s.length();
      byte[] barray = new byte[len / 2];
      for (int i = 0; i < len; i+=2) {
	 // Each two-digit pair becomes one byte, and the cast wraps 128 to 255 to negative, so "ff"
	 // gives -1, undoing toHexString.
	 barray[i/2] = (byte) (Integer.parseInt(s.substring(i, i+2), 16) & 0xFF);
      }
      return barray;
   }

   /**
    * For com.x.Foo.bar(Foo.java:1), q is the dot before the method name and p the dot before that,
    * giving Foo. Without a '(' the text after the last dot is returned, so com.x.Foo gives Foo.
    */
   public static String getUnqualifiedClassname(String s) {
      int p = s.indexOf('(');
      int q = p > -1 ? s.lastIndexOf('.', p) : s.length();
      p = s.lastIndexOf('.', q - 1);
      return s.substring(p < 0 ? 0 : p + 1, q);
   }

   /**
    * Returns the text inside the parentheses, e.g. Foo.java:1. A missing ')' takes the rest, and
    * no '(' gives null.
    */
   public static String getSourceInfo(String s) {
      int p = s.indexOf('('), q;
      if (p > -1) {
	q = s.indexOf(')', p);
	return s.substring(p+1, q < p ? s.length() : q);
      }
      else {
	 return null;
      }
   }

   public static String chrrep(char c, int count) {
      if (count < 0) return null;
      StringBuffer sb = new StringBuffer(count);
      for (int i = 0; i < count; i++)
	 sb.append(c);
      return sb.toString();
   }

   /**
    * Each ${name} is replaced by its property value, and an unset name is dropped. A "${" with no
    * later '}' is copied as is with the rest, and values are not rescanned because q moves past
    * the '}'. With home=/u, "${home}/x" gives "/u/x".
    */
   public static String expandPropMacros(String s, Properties props) {
      if (s == null) return null;
      StringBuffer sb = new StringBuffer();
      int q = 0;
      while (true) {
	 int p = s.indexOf("${", q);
	 if (p < 0) break;
	 int r = s.indexOf('}', p);
	 if (r < 0) break;
	 sb.append(s.substring(q, p));
	 String var = s.substring(p+2, r);
	 String val = props.getProperty(var);
	 if (val != null) sb.append(val);
	 q = r + 1;
      }
      sb.append(s.substring(q));
      return sb.toString();
   }

   /**
    * fsEscaped escapes these characters besides controls, space and everything from 0x7F up. '%'
    * is among them, so fsUnescaped can reverse it.
    */
   private static final String ILLEGAL_CHARS = "\"*/:<>?!\\|%\\^&'";

   public static String fsEscaped(String s) {
      if (s == null) return null;
      StringBuffer sb = new StringBuffer();
      int n = s.length();
      for (int i = 0; i < n; i++) {
	 char c = s.charAt(i);
	 if (c <= 0x20 || 0x7F <= c || ILLEGAL_CHARS.indexOf(c) > -1) {
	    // Only the low eight bits are written, as '%' and two lowercase hex digits, so a space
	    // becomes %20.
	    int v = c & 0xFF;
	    sb.append("%");
	    if (v < 16) sb.append("0");
	    sb.append(Integer.toHexString(v));
	 }
	 else
	    sb.append(c);
      }
      return sb.toString();
   }

   public static String fsUnescaped(String s) {
      if (s == null) return null;
      StringBuffer sb = new StringBuffer();
      int n = s.length();
      for (int i = 0; i < n; i++) {
	 char c = s.charAt(i);
	 // Decodes only when two characters follow the '%', so "%25" gives '%'. A shorter tail is
	 // copied as is, and non-hex digits make parseInt throw.
	 if (c == '%' && i + 2 < n) {
	    sb.append((char) Integer.parseInt(s.substring(i+1, i+3), 16));
	    i += 2;
	 }
	 else
	    sb.append(c);
      }
      return sb.toString();
   }

   public static String ecmaEscaped(String s) {
      if (s == null) return null;
      StringBuffer sb = new StringBuffer();
      int n = s.length();
      for (int i = 0; i < n; i++) {
	 char c = s.charAt(i);
	 // Only ASCII letters, digits and "-_." pass through; a space becomes %20 and '=' becomes %3d.
	 if (c < 0x80 && (Character.isLetterOrDigit(c) || "-_.".indexOf(c) > -1)) {
	    sb.append(c);
	 }
	 else {
	    int v = c & 0xFF;
	    sb.append("%");
	    if (v < 16) sb.append("0");
	    sb.append(Integer.toHexString(v));
	 }
      }
      return sb.toString();
   }

   public static String ecmaUnescaped(String s) {
      if (s == null) return null;
      StringBuffer sb = new StringBuffer();
      int n = s.length();
      for (int i = 0; i < n; i++) {
	 char c = s.charAt(i);
	 if (c == '%') {
	    try {
	       // If the two characters are missing or not hex, the exception is swallowed, i stays put
	       // and the '%' is kept. So "a%2Fb" gives a/b, while "50%" stays 50%.
	       c = (char) Integer.parseInt(s.substring(i+1, i+3), 16);
	       i += 2;
	    }
	    catch (Exception ex) {
	    };
	 }
	 sb.append(c);
      }
      return sb.toString();
   }

   // Uses ECMA escaping
   public static String ecmaMarshalled(String[] sa) {
      if (sa == null) return "";
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < sa.length; i++) {
	 String arg = sa[i];
	 if (arg == null) continue;
	 if (sb.length() > 0) sb.append("&");
	 // A "-name=value" argument drops its dash, and name and value are escaped apart so the '='
	 // survives. Other arguments are escaped whole, so any '=' in them becomes %3d and
	 // ecmaUnmarshalled never splits them. {"-host=a b", "x"} gives host=a%20b&x, and null
	 // elements are skipped.
	 if (arg.startsWith("-")) {
	    int p = arg.indexOf('=', 1);
	    if (p > -1) {
	       sb.append(ecmaEscaped(arg.substring(1, p)));
	       sb.append("=");
	       sb.append(ecmaEscaped(arg.substring(p+1)));
	    }
	    else
	       sb.append(ecmaEscaped(arg));
	 }
	 else
	    sb.append(ecmaEscaped(arg));
      }
      return sb.toString();
   }

   // Uses ECMA unescaping
   public static String[] ecmaUnmarshalled(String cgiArgs) {
      Vector argVec = new Vector();
      StringTokenizer st = new StringTokenizer(cgiArgs, "&");
      while (st.hasMoreTokens()) {
	 String arg = st.nextToken();
	 if (arg.length() < 1) continue;
	 int p = arg.indexOf('=');
	 if (p > -1) {
	    String var = ecmaUnescaped(arg.substring(0, p));
	    String val = ecmaUnescaped(arg.substring(p+1));
	    // Restores the dash, so host=a%20b&x comes back as -host=a b and x.
	    arg = "-" + var + "=" + val;
	 }
	 else
	    arg = ecmaUnescaped(arg);
	 argVec.addElement(arg);
      }
      String args[] = new String[argVec.size()];
      argVec.copyInto(args);
      return args;
   }

   /**
    * Returns the value of the first "-name=value" element whose name equals argName. A "-name"
    * with no '=' never matches, and no match gives null.
    */
   public static String getArg(String[] sa, String argName) {
      if (sa == null) return null;
      for (int i = 0; i < sa.length; i++) {
	 String arg = sa[i];
	 if (arg != null && arg.startsWith("-")) {
	    int p = arg.indexOf('=', 1);
	    if (p > -1)
	       if (argName.equals(arg.substring(1, p)))
		  return arg.substring(p+1);
	 }
      }
      return null;
   }

   private static void populate(Vector v, String[] sa) {
      if (sa == null) return;
      for (int i = 0; i < sa.length; i++) {
	 String s = sa[i];
	 if (s != null)
	    v.addElement(s);
      }
   }

   /**
    * Null arrays count as empty and null elements are dropped, so concat(null, null) gives an
    * empty array.
    */
   public static String[] concat(String[] sa1, String[] sa2) {
      Vector v = new Vector();
      Str.populate(v, sa1);
      Str.populate(v, sa2);
      String[] sa = new String[v.size()];
      v.copyInto(sa);
      return sa;
   }

   public static void main(String[] argv) {
      // Parses each argument as a {...} array literal and prints it back through quoted; an
      // argument not starting with '{' prints null.
      for (int i = 0; i < argv.length; i++) {
	 String arg = argv[i];
	 String[] sa = Str.unquotedStringArray(arg);
	 System.out.println(arg + " --> " + quoted(sa));
      }
   }

   // Class reference for this class, resolved lazily by name.
   public final static Class _Class = (Str.cachedClass != null) ? Str.cachedClass : (Str.cachedClass = Str.loadClass("com.cisco.nm.util.Str"));
   /**
    * It has no initializer, so the value stored while _Class is initialized is not reset
    * afterwards. It is still null at that point, so loadClass runs once.
    */
   static Class cachedClass;

   /**
    * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, which a
    * static field initializer may throw.
    */
   static Class loadClass(String name) {
      try {
	 return Class.forName(name);
      }
      catch (ClassNotFoundException e) {
	 throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
