/*
 * Writes one-line log messages to standard output, each stamped with the location of the code that
 * called println. A format spec with <tag> placeholders is parsed into a shared list of
 * formatters, and setFormat replaces that list for every later message. Each println prints a
 * fresh exception's stack trace to a string and reads the caller's frame from it. It splits that
 * frame into message, source, ext, line, method, class and package entries, and each formatter
 * renders from that table in order.
 */
package com.cisco.nm.util;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Log {

   public static PrintWriter _Out = new java.io.PrintWriter(System.out);
   /**
    * The default spec parses into seven formatters: date as HHmmss, " ", source, "@", line, ": "
    * and message.
    */
   private static Vector _FormatterVec = parse("<date:HHmmss> <source>@<line>: <message>");

   private static void addFormatter(Vector v, String s) {
      // Only the tag name is lowercased, after the split; the parameter after ':' keeps its case.
      // Empty tags such as "<>" add nothing.
      s = s.trim();
      if (s.length() < 1) return;
      // This pattern is used when a date tag has no ':' part, as with a bare <date>; the split is
      // at the first ':'.
      String par = "yyMMdd-HHmmss";
      int p = s.indexOf(':');
      if (p > -1) {
	 par = s.substring(p+1);
	 s = s.substring(0, p);
      }
      s = s.toLowerCase();
      if (s.equals("date"))
	 v.addElement(new DateFormatter(par));
      else {
	 v.addElement(new Formatter(s));
      }
   }

   /**
    * Text between tags becomes constant formatters, and the q > p test adds none between adjacent
    * tags. The for loop's p++ steps past the '>' that p points to, so "a<line>b" gives constant
    * "a", tag line and constant "b".
    */
   private static Vector parse(String s) {
      Vector v = new Vector();
      int len = s.length();
      int p, q;
      for (p = 0; p < len; p++) {
	 q = s.indexOf('<', p);
	 if (q < 0) {
	    v.addElement(new ConstFormatter(s.substring(p)));
	    break;
	 }
	 if (q > p) v.addElement(new ConstFormatter(s.substring(p, q)));
	 p = s.indexOf('>', q);
	 if (p < 0) {
	    // unterminated tag: take the rest of the spec
	    addFormatter(v, s.substring(q+1));
	    break;
	 }
	 addFormatter(v, s.substring(q+1, p));
      }
      return v;
   }

   public static void setFormat(String s) {
      _FormatterVec = parse(s);
   }

   /**
    * Rebuilds the spec from each formatter's toString, in parse order.
    */
   public static String getFormat() {
      StringBuffer sb = new StringBuffer();
      Enumeration e = _FormatterVec.elements();
      while (e.hasMoreElements())
	 sb.append(e.nextElement().toString());
      return sb.toString();
   }

   public static String stackTrace(int xseek) {
      try {
	 StringWriter swrt = new java.io.StringWriter();
	 new Exception().printStackTrace(new PrintWriter(swrt));
	 BufferedReader rdr = new BufferedReader(new StringReader(swrt.toString()));
	 // The first line read is the exception header, and the skip loop runs xseek+1 times, starting
	 // with this method's own frame, so xseek 0 returns the trace from the caller onward.
	 String s = rdr.readLine();
	 while (xseek-- >= 0) s = rdr.readLine();
	 StringBuffer sb = new StringBuffer();
	 while ((s = rdr.readLine()) != null) {
	    sb.append(s);
	    sb.append("\n");
	 }
	 return sb.toString();
      } catch (Exception ex) {
	 ex.printStackTrace();
	 return null;
      }
   }

   public static String getCaller(int xseek) {
      try {
	 StringWriter swrt = new java.io.StringWriter();
	 new Exception().printStackTrace(new PrintWriter(swrt));
	 BufferedReader rdr = new BufferedReader(new StringReader(swrt.toString()));
	 String s = rdr.readLine();
	 while (xseek-- >= 0) s = rdr.readLine();
	 // A standard frame line is a tab, "at " and the frame, so trim and substring(3) leave e.g.
	 // com.cisco.nm.Foo.bar(Foo.java:42). If the stack is too short, readLine returns null, and
	 // the exception that follows makes this return null.
	 s = rdr.readLine().trim().substring(3);
	 return s;
      } catch (Exception ex) {
	 ex.printStackTrace();
	 return null;
      }
   }

   public static String thisMethod() {
      // xseek 1 also skips this method's frame, so the result is the frame of whoever called
      // thisMethod.
      return(getCaller(1));
   }

   private static void putSource(Hashtable ht, String s) {
      // Splits at the first dot, so Foo.java gives source Foo and ext java.
      int p = s.indexOf('.');
      if (p < 0)
	 ht.put("source", s);
      else {
	 ht.put("source", s.substring(0, p));
	 ht.put("ext", s.substring(p+1));
      }
   }

   private static String formatMsg(int xseek, String msg) {
      Hashtable ht = new Hashtable();
      // From println, xseek 1 becomes 2 here, so getCaller skips its own frame, this one and
      // println's, and returns println's caller. pln runs later and is never on that stack.
      String s = getCaller(xseek+1);
      ht.put("message", msg);
      int p = s.indexOf('('), q;
      if (p > -1) {
	 q = s.indexOf(')', p);
	 if (q < 0) q = s.length();
	 int r = s.indexOf(':', p);
	 // Only a ':' inside the parentheses marks a line number; a frame such as (Native Method) sets
	 // source alone.
	 if (r > -1 && r < q) {
	    putSource(ht, s.substring(p+1, r));
	    ht.put("line", s.substring(r+1, q));
	 }
	 else {
	    putSource(ht, s.substring(p+1, q));
	 }
	 s = s.substring(0, p);
      }
      // com.cisco.nm.Foo.bar gives method bar, class Foo and package com.cisco.nm, while a name
      // with one dot sets only method.
      p = s.lastIndexOf('.');
      if (p > -1) {
	 ht.put("method", s.substring(p+1));
	 q = s.lastIndexOf('.', p-1);
	 if (q > -1) {
	    ht.put("class", s.substring(q+1, p));
	    ht.put("package", s.substring(0, q));
	 }
      }
      StringBuffer sb = new StringBuffer();
      Enumeration e = _FormatterVec.elements();
      while (e.hasMoreElements()) {
	 Formatter f = (Formatter) e.nextElement();
	 sb.append(f.format(ht));
      }
      return sb.toString();
   }

   private static void pln(String s) {
      _Out.println(s);
      // This PrintWriter was built without auto-flush, so without this flush lines could sit in
      // its buffer.
      _Out.flush();
   }

   public static void println(String s) {
      pln(formatMsg(1, s));
   }

   public static void println() {
      pln(formatMsg(1, ""));
   }

   public static void println(int xseek, String s) {
      // Extra xseek frames are skipped, so a wrapper that calls println(1, s) logs its own
      // caller's location.
      pln(formatMsg(xseek + 1, s));
   }

   public static void println(int xseek) {
      pln(formatMsg(xseek + 1, ""));
   }

   public static void main(String[] argv) {
      // Each argument is tried in turn as a format spec, and the last one stays set.
      for (int i = 0; i < argv.length; i++) {
	 try {
	    String arg = argv[i];
	    setFormat(arg);
	    System.out.println("format = " + Str.quoted(getFormat()));
	    println("Hello World");
	 } catch (Exception ex) {
	    ex.printStackTrace();
	 }
      }
   }

} // Log
