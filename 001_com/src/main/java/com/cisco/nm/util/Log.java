package com.cisco.nm.util;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** Log class.
  * can write out error with user defined format.
  * can write out error format with source function
  * name and line number.
  * <p>Format parameters match the names of java source
  * code items, namely
  * <code>&lt;date:yyMMdd-HHmmss&gt;</code>,  <code>&lt;package&gt;</code>,
  * <code>&lt;class&gt;</code>,  <code>&lt;method&gt;</code>,
  * <code>&lt;source&gt;</code>,  <code>&lt;ext&gt;</code>,
  * <code>&lt;line&gt;</code>, and  <code>&lt;relsecs&gt;</code>.<p>
  * <table>
  * <tr><th>Class field</th><th>Description</th></tr>
  * <tr><td><code>_Out</code></td<td>Output PrintWriter.</td></tr>
  * <th><td><code>_PrintStackTraces</code></td></th><td>Print entire stack trace for each message.</td></tr>
  * </table>
  */
public class Log {

    /**
     * Default output stream. Defaults to <code>System.out</code>.
     */
    public static PrintWriter _Out = new PrintWriter(System.out);
    /**
     * Flag: Should stack traces be printed as well?
     */
    public static boolean     _PrintStackTraces = false;

    /**
     * 'milli-secs since start of program (real time)' read only once and remembered
     * since program start.
     */
    final static long _FirstMilliSecs = System.currentTimeMillis();

    /**
     * Determines how messages are printed.
     * A vector of format elements, initialized with the default format.
     */
    private static Vector _FormatterVec = parse("<relsecs> <package>.<class>.<method>(<source>:<line>) <message>");


    /**
     * Elapsed time wraps at this period, which keeps the relative seconds to a fixed width.
     */
    private static final long MAX_MILLISECS =        100000000L; // > 27.78 hours

    /**
     * Appends the formatter for the given tag to the format structure.
     */
    private static void addFormatter(Vector vec, String tag) {
	tag = tag.trim();
	if (tag.length() < 1) {
	    return;
	}
	// Only the date tag uses the text after the colon; for other tags it is cut off and ignored.
	String par = "yyMMdd-HHmmss";
	int p = tag.indexOf(':');
	if (p > -1) {
	    par = tag.substring(p+1);
	    tag = tag.substring(0,p);
	}
	if (tag.equals("date")) {
	    vec.addElement(new DateFormatter(par));
	} else
	if (tag.equals("millisecs")) {
	    vec.addElement(new MilliSecsFormatter());
	} else
	if (tag.equals("relsecs")) {
	    vec.addElement(new RelSecsFormatter());
	} else {
	    vec.addElement(new Formatter(tag));
	}
    }

    /**
     * Parses the specified format specification and returns the resulting
     * list of formatters.
     * The <code>formatSpec</code> is a sequence of
     * <code>&lt;tag&gt;</code> items and constant strings,
     * e.g. "[&lt;date&gt;] &lt;class&gt; &lt;method&gt; : &lt;message&gt;". The
     * items are substituted as follows:
     * <table>
     * <tr><td>&lt;date&gt;</td><td>current date</td></tr>
     * <tr><td>&lt;class&gt;</td><td>class name within package</td></tr>
     * <tr><td>&lt;ext&gt;</td><td>file extension (usually java)</td></tr>
     * <tr><td>&lt;method&gt;</td><td>current method name</td></tr>
     * <tr><td>&lt;message&gt;</td><td>message to be printed</td></tr>
     * <tr><td>&lt;package&gt;</td><td>source package name</td></tr>
     * <tr><td>&lt;source&gt;</td><td>source file name without extension<td></tr>
     * <tr><td>&lt;line&gt;</td><td>current line number within file</td></tr>
     * </table>
     */
    private static Vector parse(String formatSpec) {
	Vector vec = new Vector();
	int    len = formatSpec.length();
	for (int p = 0; p < len; p++) {
	    // Text outside angle brackets becomes constant output, and a tag with no closing bracket
	    // runs to the end of the spec.
	    int q = formatSpec.indexOf('<', p);
	    if (q < 0) {
		vec.addElement(new ConstFormatter(formatSpec.substring(p)));
		break;
	    }
	    if (q > p) {
		vec.addElement(new ConstFormatter(formatSpec.substring(p,q)));
	    }
	    // After the closing bracket is found, the loop increment moves past it to the next
	    // character.
	    p = formatSpec.indexOf('>', q);
	    if (p < 0) {
		addFormatter(vec, formatSpec.substring(q+1));
		break;
	    }
	    addFormatter(vec, formatSpec.substring(q+1,p));
	}
	return vec;
    }



    /**
     * Assigns the specified format, e.g.
     * "[&lt;date&gt;] &lt;class&gt; &lt;method&gt; : &lt;message&gt;".
     */
    public static void setFormat(String formatSpec) {
	_FormatterVec = parse(formatSpec);
    }

    /**
     * Returns the current format specification.
     */
    public static String getFormat() {
	StringBuffer sb = new StringBuffer();
	Enumeration e = _FormatterVec.elements();
	while (e.hasMoreElements()) {
	    sb.append(e.nextElement().toString());
	}
	return sb.toString();
    }

    /**
     * Returns a stack trace that stops <code>level</code> levels
     * before the current method.
     */
    public static String stackTrace(int level) {
	try {
	    StringWriter swrt = new StringWriter();
	    (new Exception()).printStackTrace(new PrintWriter(swrt));
	    BufferedReader rdr = new BufferedReader(new StringReader(swrt.toString()));
	    String s = rdr.readLine();		// first line is exception line
	    // Also skips the line for this method itself, so level 0 drops one line after the header.
	    while (level-- >= 0) {
		rdr.readLine();			// skip fake levels
	    }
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

    /**
     * Return a String describing the caller of the specified method,
     * skipping that number of levels.
     */
    public static String getCaller(int level) {
	try {
	    StackTraceElement stes[] = (new Exception()).getStackTrace();
	    // Index 0 is this method, so level 0 names the method that called getCaller; a level past
	    // the stack depth is caught and gives null.
	    return stes[level+1].toString();
	} catch (Exception ex) {
	    ex.printStackTrace();
	    return null;
	}
    }

    /**
     * Returns a string naming this method.
     */
    public static String thisMethod() {
	return getCaller(1);
    }


    /**
     * Fills in all the available value strings for the keys
     * such as 'method' and 'line' that correspond to the
     * items of the format specification.
     */
    public static String formatMsg(int level, String msg) {
	StackTraceElement stes[] = (new Exception()).getStackTrace();
	// The +1 skips formatMsg's own frame, so level 1 is the caller of the public println.
	StackTraceElement ste = stes[level+1];
	Hashtable itemTab     = new Hashtable();
	itemTab.put("message", String.valueOf(msg));
	int ln = ste.getLineNumber();
	// A negative line number means the line is unknown, so the tag is left out of the table.
	if (ln >= 0) {
	    itemTab.put("line", Integer.toString(ln));
	}
	String fn = ste.getFileName();
	int    p;
	if (fn != null) {
	    // Only the first dot splits the file name, so "A.b.java" gives source "A" and extension
	    // "b.java".
	    if ((p = fn.indexOf('.')) < 0) {
		itemTab.put("source", fn);
	    } else {
		itemTab.put("source", fn.substring(0,p));
		itemTab.put("ext",    fn.substring(p+1));
	    }
	}
	itemTab.put("method", ste.getMethodName());
	String cn = ste.getClassName();
	if (cn != null) {
	    if ((p = cn.lastIndexOf('.')) < 0) {
		itemTab.put("class", cn);
	    } else {
		itemTab.put("class", cn.substring(p+1));
		itemTab.put("package", cn.substring(0,p));
	    }
	}
	StringBuffer sb = new StringBuffer();
	Enumeration e = _FormatterVec.elements();
	while (e.hasMoreElements()) {
	    Formatter formatter = (Formatter)e.nextElement();
	    sb.append(formatter.format(itemTab));
	}
	return sb.toString();
    }


    static void pln(String s) {
      _Out.println(s);
     _Out.flush();
    }
    /**
     * Print message.
     */
    public static synchronized void println(String msg) {
	// Level 1 points the location tags at the caller of println, not at println.
	pln(formatMsg(1, msg));
	if (_PrintStackTraces) {
	    pln(stackTrace(1));
	}
    }

    /**
     * Print an empty message.
     */
    public static synchronized void println() {
	pln(formatMsg(1, ""));
	if (_PrintStackTraces) {
	    pln(stackTrace(1));
	}
    }

    /**
     * Print message from one level up.
     * Used by methods that want to add some custom context info.
     */
    public static synchronized void println(int level, String msg) {
	// One more is added for this frame, so level 1 reports the caller's caller.
	pln(formatMsg(level+1, msg));
	if (_PrintStackTraces) {
	    pln(stackTrace(level+1));
	}
    }


    /**
     * Prints a stack trace.
     * Within a try-catch clause always call this such that appropriate formatting and
     * debugging occurs. Do not call <code>ex.printStackTrace()</code> directly.
     */
    public static void printStackTrace() {
	printStackTrace(new Exception());
    }

    /**
     * Prints a stack trace.
     * Within a try-catch clause always call this such that appropriate formatting and
     * debugging occurs. Do not call <code>ex.printStackTrace()</code> directly.
     */
    public static synchronized void printStackTrace(Throwable t) {
	pln(formatMsg(1, "stack trace:"));
	if (t instanceof CompoundException) {
	    pln(((CompoundException)t).toXml());
	} else {
	    // A plain Throwable prints to System.err, not to _Out, so its trace may interleave out of
	    // order with the formatted header.
	    t.printStackTrace();
	}
	if (_PrintStackTraces) {
	    pln(stackTrace(1));
	}
    }

    /** Logs the call stack and exits.
     * @param status status to return to os.
     */
    public static void systemExit(int status) {
	Log.println(1, "calling System.exit(" + status + ")");
	StackTraceElement stes[] = (new Exception()).getStackTrace();
	// skip this method and its caller, which was already logged above
	for (int i = 2; i < stes.length; i++) {
	    System.out.println("          " + stes[i]);
	}
	System.exit(status);
    }


    /**
     * Print out memory usage.
     */
    public static void printMemInfo(String prefix) {
	Runtime rt = Runtime.getRuntime();
	// Forcing a collection first makes the free and used figures closer to the live data size.
	rt.gc();
	long fm = rt.freeMemory();
	long tm = rt.totalMemory();
	long xm = rt.maxMemory();
	println(1, prefix + ": total=" + tm + " free=" + fm + " used=" + (tm-fm) + " max=" + xm);
    }

    /**
     * Returns the relative time since program start as a String
     * of the form "sssss.mmm", millisecond resolution.
     */
    public static String getRelSecsStr() {
	// leading 1 is to preserve the desired decimal position such that Strings sort nicely
	String s = Long.toString(MAX_MILLISECS + (System.currentTimeMillis() - _FirstMilliSecs) % MAX_MILLISECS);
	int    p = s.length()-3;
	return s.substring(1, p) + "." + s.substring(p);
    }

    private static void proc1() {
	Log.systemExit(0);
    }

    private static void proc2() {
	proc1();
    }

    /**
     * Test program.
     */
    public static void main(String args[]) {
	proc2();
	Log.printMemInfo("");
	for (int i = 0; i < args.length; i++) {
	    try {
		String arg = args[i];
		Log.setFormat(arg);
		System.out.println("format = " + Str.quoted(getFormat()));
		Log.println("Hello World");
	    } catch (Exception ex) {
		ex.printStackTrace();
	    }
	}
	Log.printMemInfo("");
    }

}
