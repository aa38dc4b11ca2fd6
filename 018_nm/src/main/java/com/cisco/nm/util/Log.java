package com.cisco.nm.util;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  The Log class provides a straightforward debugging log mechanism.
 *  <code>Log._Out</code> is public and by default wraps <code>System.out</code>,
 *  but it can be changed, say to <code>System.err</code> or a file reached
 *  through a <code>FileWriter</code>.  Log lines are formatted according to
 *  the format set with <code>setFormat</code>.
 */

public class Log {

	/**
	 * This is preferably set to System.Out.  Do not print to it 
	 * directly but use the methods to print to it.
	 */
	public static PrintWriter _Out =  new PrintWriter(System.out);
	/**
	 * Rotating log file that receives the log lines while _useRotationLog is set.
	 */
	public static RotationLog _Log = new RotationLog();
	/**
	 * This is to toggle between _Out or _Log to be the destination of logging
	 */
	public static boolean _useRotationLog = true;
	/**
	 * This is to toggle between printing or not printing stack traces with print (line) statements.
	 */
	public static boolean _PrintStackTraces = false;

	// _FirstMilliSecs is millisecs when this class first loaded, used for computing relative seconds
	// when printing out.
	final static long _FirstMilliSecs = System.currentTimeMillis();

	/**
	 * _FormatterVec is a vector of Formatters, which expand Hashtables of string items for printing.
	 * Each Formatter is a ConstFormatter, a DateFormatter, a MilliSecsFormatter, a RelSecsFormatter
	 * or a plain Formatter for a named item.  The vector is present to speed
	 * stringification of a log line, which is expected to be done frequently (as opposed
	 * to just once when the vector is loaded).
	 */
	private static Vector _FormatterVec = parse("<relsecs> <package>.<class>.<method>(<source>:<line>) <message>");

	/**
	 * Turns one tag body into a formatter. Only "date" uses a parameter, taken after the first
	 * colon; without one the pattern is "yyMMdd-HHmmss". For example "date:HHmm" gives a
	 * DateFormatter with "HHmm". A blank tag adds nothing.
	 */
	private static void addFormatter(Vector vec, String tag) {
		tag = tag.trim();
		if (tag.length() < 1) {
			return;
		}
		String par = "yyMMdd-HHmmss";
		int p = tag.indexOf(':');
		if (p > -1) {
			par = tag.substring(p+1);
			tag = tag.substring(0, p);
		}
		if (tag.equals("date")) {
			vec.addElement(new DateFormatter(par));
		} else if (tag.equals("millisecs")) {
			vec.addElement(new MilliSecsFormatter());
		} else if (tag.equals("relsecs")) {
			vec.addElement(new RelSecsFormatter());
		} else {
			vec.addElement(new Formatter(tag));
		}
	}

	/**
	 * Splits a spec into constant and tag formatters, kept in spec order. "<method>: " yields a
	 * Formatter for "method", then a ConstFormatter for ": ". An empty spec yields an empty
	 * vector, so every line then formats to "".
	 */
	private static Vector parse(String formatSpec) {
		Vector vec = new Vector();
		int len = formatSpec.length();
		for (int p = 0; p < len; p++) {
			int q = formatSpec.indexOf('<', p);
			if (q < 0) {
				vec.addElement(new ConstFormatter(formatSpec.substring(p)));
				break;
			}
			if (q > p) {
				vec.addElement(new ConstFormatter(formatSpec.substring(p, q)));
			}
			// p lands on the '>' and the loop's p++ resumes just past it, so a spec ending in '>'
			// adds no empty trailing constant.
			p = formatSpec.indexOf('>', q);
			if (p < 0) {
				// unterminated tag: take the rest of the spec
				addFormatter(vec, formatSpec.substring(q+1));
				break;
			}
			addFormatter(vec, formatSpec.substring(q+1, p));
		}
		return vec;
	}

	/**
	 * formatSpec is a string containing constant strings interleaved with strings
	 * which are property keys, surrounded by <> pairs.  For example, to capture the
	 * method name:
	 *<pre>
	 *		Log.setFormat("<method>: ");
	 *</pre>
	 *
	 * @param formatSpec a string.
	 */
	public static void setFormat(String formatSpec) {
		// A new vector is assigned rather than the old one edited, so a formatMsg already
		// enumerating keeps the previous formatters.
		_FormatterVec = parse(formatSpec);
	}
	/**
	 * getFormat gets the existing format.  The result can be passed to
	 * <code>setFormat</code> later on if you want to turn a particular format
	 * off, do something, then turn it back on.
	 * @return the format
	 */
	public static String getFormat() {
		StringBuffer sb = new StringBuffer();
		for (Enumeration e = _FormatterVec.elements(); e.hasMoreElements();) {
			sb.append(e.nextElement().toString());
		}
		return sb.toString();
	}
	/**
	 * Get stack trace back to caller of this method.  If some methods are called
	 * before this point, it is possible to skip them with the level argument.  For
	 * example, if Alpha calls Log.stackTrace, this will be the first element of
	 * the trace, as:
	 *<pre>
	 Log.PrintStackTraces: java.lang.Exception
	 at Log.stackTrace(Log.java:507)
	 at Alpha.whatever(Alpha.java:507)
	 at Sigma.doit(Sigma.java:231)
	 at Pi.doit(Pi.java:777)
	 at Pi.doit(Pi.java:555)
	 at Omega.doit(Omega.java:987)
	 </pre>
	 * Calling stackTrace(1) from Alpha produces the subset of lines
	 * <pre>
	 at Sigma.doit(Sigma.java:231)
	 at Pi.doit(Pi.java:777)
	 at Pi.doit(Pi.java:555)
	 at Omega.doit(Omega.java:987)
	 </pre>
	 * @param level a nonneg integer.  Return trace that is only this many levels
	 *  above the caller.
	 * @return a stack trace.
	 */
	public static String stackTrace(int level) {
		try {
			StringWriter swrt = new StringWriter();
			new Exception().printStackTrace(new PrintWriter(swrt));
			BufferedReader rdr = new BufferedReader(new StringReader(swrt.toString()));
			// The first line is the exception's own header, not a frame, and is discarded.
			String s = rdr.readLine();
			// Runs level+1 times. It skips this method's frame plus level more, so level 0 starts
			// at the direct caller. A negative level keeps this method's frame.
			while (level-- >= 0) {
				rdr.readLine();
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
	 * getCaller returns the name of the method that called this method.
	 * <code>getCaller(0)</code> is self.
	 * @param level Generalizes the previous to the previous's previous.
	 * @return string containing file, line, method, as possible.
	 */
	public static String getCaller(int level) {
		try {
			StackTraceElement[] stes = new Exception().getStackTrace();
			// stes[0] is this method, hence level+1; level 0 gives the frame that called
			// getCaller. A level past the top of the stack is caught and yields null.
			return stes[level+1].toString();
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	/**
	 * thisMethod returns the name of this (calling) method.
	 *
	 * @return string containing file, line, method, as possible.
	 *
	 */
	public static String thisMethod() {
		// 1 skips thisMethod's own frame.
		return getCaller(1);
	}
	/**
	 * formatMsg returns the input <code>msg</code> formatted by the current format
	 *
	 * @param level zero means return the formatted value of <code>msg</code>.
	 * <code>level</code> one means to add the caller method, and so forth.
	 *
	 * @param msg string to format.
	 * @return formatted string
	 *
	 */
	public static String formatMsg(int level, String msg) {
		StackTraceElement[] stes = new Exception().getStackTrace();
		// stes[0] is formatMsg, so level 0 selects its direct caller. Unlike getCaller, a level
		// past the top of the stack throws ArrayIndexOutOfBoundsException.
		StackTraceElement ste = stes[level+1];
		Hashtable itemTab = new Hashtable();
		itemTab.put("message", String.valueOf(msg));
		// A negative number means unknown, and the "line" item is then left out.
		int ln = ste.getLineNumber();
		if (ln >= 0) {
			itemTab.put("line", Integer.toString(ln));
		}
		String fn = ste.getFileName();
		if (fn != null) {
			int p;
			// Split at the first dot: "Log.java" gives source "Log" and ext "java".
			if ((p = fn.indexOf('.')) < 0) {
				itemTab.put("source", fn);
			} else {
				itemTab.put("source", fn.substring(0, p));
				itemTab.put("ext", fn.substring(p+1));
			}
		}
		itemTab.put("method", ste.getMethodName());
		String cn = ste.getClassName();
		if (cn != null) {
			int p;
			// Split at the last dot: "com.cisco.nm.util.Log" gives class "Log" and package
			// "com.cisco.nm.util". A nested class keeps its "$" suffix in class.
			if ((p = cn.lastIndexOf('.')) < 0) {
				itemTab.put("class", cn);
			} else {
				itemTab.put("class", cn.substring(p+1));
				itemTab.put("package", cn.substring(0, p));
			}
		}
		StringBuffer sb = new StringBuffer();
		for (Enumeration e = _FormatterVec.elements(); e.hasMoreElements();) {
			// Every element of _FormatterVec must be a Formatter or a subclass, or this cast
			// fails.
			Formatter formatter = (Formatter) e.nextElement();
			sb.append(formatter.format(itemTab));
		}
		return sb.toString();
	}
	/**
	 * Not synchronized itself; the public print methods that call it are. Each line goes to the
	 * rotating log or to _Out, never both.
	 */
	static void pln(String s) {
		if (_useRotationLog) {
			_Log.write(s + "\n");
		} else {
			_Out.println(s);
			_Out.flush();
		}
	}
	/**
	 * println prints out the input string <code>msg</code> as a newline-terminated
	 * line of output from caller's level.
	 *
	 * @param msg string to print out
	 *
	 */
	public static synchronized void println(String msg) {
		// 1 skips println's own frame, so the line names println's caller.
		pln(formatMsg(1, msg));
		if (_PrintStackTraces) {
			pln(stackTrace(1));
		}
	}
	/**
	 * println prints an empty newline-terminated
	 * line of output from the caller's level
	 */
	public static synchronized void println() {
		pln(formatMsg(1, ""));
		if (_PrintStackTraces) {
			pln(stackTrace(1));
		}
	}
	/**
	 * println prints the input string <code>msg</code> as a
	 * line of output, from <code>level</code> levels up
	 *
	 * @param level level in the stack page
	 *
	 * @param msg string to print out.
	 *
	 */
	public static synchronized void println(int level, String msg) {
		// level+1 so that level 0 means the direct caller, as with the println without a level.
		pln(formatMsg(level+1, msg));
		if (_PrintStackTraces) {
			pln(stackTrace(level+1));
		}
	}
	/**
	 * printStackTrace prints out a stack trace from the caller's level.
	 */
	public static void printStackTrace() {
		printStackTrace(new Exception());
	}
	/**
	 * printStackTrace prints out a stack trace from <code>t</code>.
	 * If _PrintStackTraces is set, it then prints out the own caller's stack trace.
	 * @param t exception which calls for a stack trace
	 */
	public synchronized static void printStackTrace(Throwable t) {
		pln(formatMsg(1, "stack trace:"));
		if (t instanceof CompoundException) {
			pln(((CompoundException) t).toXml());
		} else {
			// Goes to standard error, bypassing pln, so it reaches neither _Log nor _Out.
			t.printStackTrace();
		}
		if (_PrintStackTraces) {
			pln(stackTrace(1));
		}
	}
	/**
	 * systemExit should be used in place of <code>System.exit</code>.
	 * This prints out the caller of this method.
	 * This logs the <code>status</code> argument, then calls <code>System.exit</code>.
	 * @param status status passed to <code>System.exit</code>.
	 */
	public static void systemExit(int status) {
		// 1 makes the logged line name systemExit's caller.
		println(1, "calling System.exit(" + status + ")");
		StackTraceElement[] stes = new Exception().getStackTrace();
		// Starts at 2 to skip systemExit and its caller, which the logged line already names.
		// These frames go to System.out whatever _useRotationLog says.
		for (int i = 2; i < stes.length; i++) {
			System.out.println("          " + stes[i]);
		}
		System.exit(status);
	}
	/**
	 * printMemInfo gets the current state of the memory manager and
	 * prints it out, with some string associated.
	 *
	 * @param prefix a string associated with the current run point,
	 * used to say what is executing.
	 *
	 */
	public static void printMemInfo(String prefix) {
		Runtime rt = Runtime.getRuntime();
		// Requests a collection first so free memory leaves out reclaimable garbage, as far as the
		// VM honours it. All figures are in bytes.
		rt.gc();
		long fm = rt.freeMemory();
		long tm = rt.totalMemory();
		long xm = rt.maxMemory();
		println(1, prefix + ": total=" + tm + " free=" + fm + " used=" + (tm - fm) + " max=" + xm);
	}
	private static final long MAX_MILLISECS = 100000000L;
	public static String getRelSecsStr() {
		// Elapsed milliseconds wrap every 100000 seconds. Adding 100000000 pads the value to nine
		// digits, and the leading "1" is then dropped. 1234 ms gives "100001234", then
		// "00001.234".
		String s = Long.toString(MAX_MILLISECS + (System.currentTimeMillis() - _FirstMilliSecs) % MAX_MILLISECS);
		int p = s.length() - 3;
		return s.substring(1, p) + "." + s.substring(p);
	}
	private static void proc1() {
		systemExit(0);
	}
	private static void proc2() {
		proc1();
	}
	public static void main(String[] args) {
		proc2();
		printMemInfo("");
		for (int i = 0; i < args.length; i++) {
			try {
				String arg = args[i];
				Log.setFormat(arg);
				System.out.println("format = " + Str.quoted(Log.getFormat()));
				Log.println("Hello World");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		printMemInfo("");
	}
}
