package com.cisco.nm.uid.engine.base;

import com.cisco.nm.uid.extif.LogIf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;

/**
 * Utility class for logging trace, debug, normal, warning, error and fatal
 * messages to stdout and optionally a file. <BR>
 * <BR>
 * <B>Normal initialization</B>: <BR>
 * Class is initialized via instance() on first use. At this point all
 * traces are off, the output is stdout and there is no time or thread
 * stamping.
 */
public class LogMsg {

    /**
     * private constructor for the singleton instance
     */
    private LogMsg() {

        _isSingleton = true;
    }

    /**
     * creates a non-singleton logger, optionally logging to the given file.
     */
    public LogMsg(String filename) {

        // Field initializers have already pointed the stream at System.out. setFile replaces it
        // only for a non-null name.
        _isSingleton = false;
        if (filename != null) {
            setFile(filename);
        }
    }

    /**
     * ************************** static initializes
     * **************************
     */

    static {

        // The formatter set here is replaced by the next line; the default is second precision in
        // the default time zone.
        setFormat(false);
        _Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        LogMsg._Formatter.setTimeZone(TimeZone.getDefault());
    }

    protected static void setFormat(boolean milliseconds) {

        if (milliseconds) {
            _Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");
        } else {
            _Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        }
    }

    /**
     * These can be whatever stream we are initialized with
     */
    protected PrintStream _outStream = _STDOUT;
    /**
     * intance(vs factory) indicator
     */
    protected boolean _isSingleton = true;
    /**
     * should this program identify the thread
     */
    protected boolean _threadStamping = false;
    /**
     * should messages be time stamped
     */
    protected boolean _timeStamping = false;
    /**
     * number of messages before logs flip, so logs cannot get really large
     */
    protected int _maxLogfileSize = 10000;
    /**
     * standard output streams; both refer to System.out
     */
    protected static final PrintStream _STDOUT = System.out;
    /**
     * Both are captured when the class loads, so later System.setOut calls do not change where
     * they point.
     */
    protected static final PrintStream _STDERR = System.out;
    /**
     * these allow configuration uncertainty by listing the package names rather
     * then the Classes (yea and Objects) to be shown
     */
    protected static Hashtable _DebugSet = new Hashtable(15);
    protected static Hashtable _TraceSet = new Hashtable(15);
    protected static volatile LogMsg _Instance;

    /**
     * Static, as are the package sets and the formatter. Setting the interface or enabling a
     * package through any instance, including one built with LogMsg(String), affects every logger.
     */
    protected static LogIf _logIf;
    /**
     * this is the format object, which is not threadsafe
     */
    protected static DateFormat _Formatter;
    /*
     * application name, log file name and the count of messages written to
     * the current log file
     */
    protected String _applicationName;
    protected String _filename;
    protected int _messageCount;

    /**
     * ************************** Initialization and configuration methods
     * *************************
     */

    /**
     * Returns the singleton instance, creating it on first use.
     */
    public static LogMsg instance() {

        if (_Instance == null) {
            createInstance();
        }
        return _Instance;
    }

    protected synchronized static void createInstance() {

        // Re-checked under the class lock, so callers that both saw null in instance() end up
        // sharing one instance.
        if (_Instance == null) {
            _Instance = new LogMsg();
        }
    }

    public void setLogIf(LogIf logIf) {
        _logIf = logIf;
    }

    public LogIf getLogIf() {
        return _logIf;
    }

    /**
     * is mainly here so you can create a class and set a message class in a
     * single line :)
     */
    public static LogMsg setLogInterface(LogIf logIf) {

        instance().setLogIf(logIf);
        return instance();
    }

    /**
     * Sets the application name shown in each message.
     */
    public static void setApplicationName(String appName) {

        // Always sets the singleton's name; instances created with LogMsg(String) keep their own,
        // which is null unless set.
        instance()._applicationName = appName;
    }

    /**
     * static package trace and debug methods. _TraceSet and _DebugSet are
     * package lists of Trace and Debug states
     */
    public static void resetPackageTraceAndDebug() {

        if (_DebugSet != null) {
            for (Enumeration list = _DebugSet.keys(); list.hasMoreElements();) {
                _DebugSet.remove((String) list.nextElement());
            }
        }
        if (_TraceSet != null) {
            for (Enumeration list = _TraceSet.keys(); list.hasMoreElements();) {
                _TraceSet.remove((String) list.nextElement());
            }
        }
    }

    /**
     * to give us a date header for use elsewhere
     */
    public static String timeStamp() {
        synchronized (LogMsg.class) {
            return _Formatter.format(new Date());
        }
    }

    /**
     * static methods to indicate one can output a trace or debug message
     */
    public static boolean isDebugEnabled(Class aClass) {
        return isDebugEnabled(aClass.getName());
    }

    public static boolean isDebugEnabled(Object instance) {
        return isDebugEnabled(instance.getClass().getName());
    }

    public static boolean isDebugEnabled(String pathName) {
        return (_DebugSet.get(packageName(pathName)) != null);
    }

    public static boolean isTraceEnabled(Class aClass) {
        return isTraceEnabled(aClass.getName());
    }

    public static boolean isTraceEnabled(Object instance) {
        return isTraceEnabled(instance.getClass().getName());
    }

    public static boolean isTraceEnabled(String pathName) {
        return (_TraceSet.get(packageName(pathName)) != null);
    }

    /**
     * static methods to control what information is stamped on a log. Turning
     * on and off time and thread
     */
    public static void threadStampingOff() {
        instance().setThreadStamping(false);
    }

    public static void threadStampingOn() {
        instance().setThreadStamping(true);
    }

    public static void timeStampingOff() {
        instance().setTimeStamping(false);
    }

    public static void timeStampingOn() {
        instance().setTimeStamping(true);
    }

    /**
     * static methods to control what messages are output based on the runtime
     * environment configuration of <BR>
     * the source code.
     */
    public static void enableDebug(String packageName) {

        // A null package switches on the three default packages instead.
        if (packageName == null) {
            enableDebug();
        } else {
            // The notice goes through print, which applies no package filter, so it is always
            // written.
            instance().print("Debug enabled for package " + packageName);
            _DebugSet.put(packageName, new Object());
        }
    }

    protected static void enableDebug() {

        // The default packages.
        enableDebug("com.cisco.nm.uid.base");
        enableDebug("com.cisco.nm.uid.engine");
        enableDebug("com.cisco.nm.uid.engine.base.components");
    }

    /*** Disable a package completely ***/
    public static void disable(String packageName) {

        // Unlike the other switches, null has no default meaning here. The notice is printed
        // first, then Hashtable rejects the null key with a NullPointerException.
        instance().print("Messages disabled for package " + packageName);
        _TraceSet.remove(packageName);
        _DebugSet.remove(packageName);
    }

    public static void disableDebug(String packageName) {

        if (packageName == null) {
            disableDebug();
        } else {
            instance().print(
                    "Debug messages disabled for package " + packageName);
            _DebugSet.remove(packageName);
        }
    }

    protected static void disableDebug() {

        // The default packages.
        disableDebug("com.cisco.nm.uid.base");
        disableDebug("com.cisco.nm.uid.engine");
        disableDebug("com.cisco.nm.uid.engine.base.components");
    }

    public static void enableTrace(String packageName) {

        if (packageName == null) {
            enableTrace();
        } else {
            instance().print("Trace enabled for package " + packageName);
            _TraceSet.put(packageName, new Object());
        }
    }

    protected static void enableTrace() {

        // The default packages.
        enableTrace("com.cisco.nm.uid.base");
        enableTrace("com.cisco.nm.uid.engine");
        enableTrace("com.cisco.nm.uid.engine.base.components");
    }

    public static void disableTrace(String packageName) {

        if (packageName == null) {
            disableTrace();
        } else {
            instance().print("Trace disabled for package " + packageName);
            _TraceSet.remove(packageName);
        }
    }

    protected static void disableTrace() {

        // The default packages.
        disableTrace("com.cisco.nm.uid.base");
        disableTrace("com.cisco.nm.uid.engine");
        disableTrace("com.cisco.nm.uid.engine.base.components");
    }

    /**
     * instance non-static methods
     */
    public synchronized void setFile(String file) {

        if (file == null) {
            return;
        }
        if (_filename != null) {
            // Names are compared after trimming, so setting the same file again keeps the open
            // stream and does not rotate it. Changing to another file does not reset the message
            // count, so the new file may flip early.
            if (file.trim().equals(_filename.trim())) {
                System.err.println("messages will remian logged to file: "
                        + _filename);
                return;
            }
        }
        _filename = file;
        System.err.println("messages will be logged to file: " + file);
        // Rotation starts the new file empty, and an existing file of that name is kept only as
        // its backup.
        flipLogs();
    }

    public synchronized void setTimeStamping(boolean isOn) {

        _timeStamping = isOn;
    }

    public synchronized void setThreadStamping(boolean isOn) {
        _threadStamping = isOn;
    }

    /**
     * Replaces the formatter shared by every instance and by timeStamp(); true adds ".SSS"
     * milliseconds.
     */
    public static void setMillisecondStamps(boolean isOn) {

        setFormat(isOn);
    }

    public void setLogFileSize(int size) {
        _maxLogfileSize = size;
    }

    /**
     * static entry points that forward to the singleton instance
     */

    // Fatal 
    public static final void fatal(String className, String msg) {
        // Static entry points always log through the singleton, never through an instance made
        // with LogMsg(String).
        instance().fatalMsg(className, msg);
    }
    public static final void fatal(Object instance, String msg) {
        instance().fatalMsg(instance.getClass().getName(), msg);
    }

    // Error
    public static final void error(String className, String msg) {
        instance().errorMsg(className, msg);
    }
    public static final void error(Object instance, String msg) {
        instance().errorMsg(instance.getClass().getName(), msg);
    }

    // Warning
    public static final void warning(String className, String msg) {
        instance().warningMsg(className, msg);
    }
    public static final void warning(Object instance, String msg) {
        instance().warningMsg(instance.getClass().getName(), msg);
    }

    // Message
    public static final void message(String className, String msg) {
        instance().messageMsg(className, msg);
    }
    public static final void message(Object instance, String msg) {
        instance().messageMsg(instance.getClass().getName(), msg);
    }

    // Trace
    public static final void trace(String className, String msg) {
        instance().traceMsg(className, msg);
    }
    public static final void trace(Object instance, String msg) {
        instance().traceMsg(instance.getClass().getName(), msg);
    }

    // Debug
    public static final void debug(String className, String msg) {
        instance().debugMsg(className, msg);
    }
    public static final void debug(Object instance, String msg) {
        instance().debugMsg(instance.getClass().getName(), msg);
    }

    // printStackTrace, reported as an error
    public static final void printStackTrace(Object instance, String msg, Throwable aThrowable) {
        instance().printStackTraceMsg(instance, msg, aThrowable);
    }
    

    /**
     * ************************** Internal Helper Methods
     * *****************************
     */
    protected void fatalMsg(Object instance, String msg) {

        String fatalMsg = "FATAL ERROR : " + msg;
        if (_logIf != null) {
            _logIf.fatal(instance, buildDisplayString(msg));
        } else {
            print(instance, fatalMsg);
        }
    }

    protected void fatalMsg(String pathName, String msg) {

        String fatalMsg = "FATAL ERROR " + className(pathName) + ": " + msg;
        if (_logIf != null) {
            // The LogIf gets the short class name and the stamped message; the "FATAL ERROR"
            // prefix appears only on the print path.
            _logIf.fatal(className(pathName), buildDisplayString(msg));
        } else {
            print(fatalMsg);
        }
    }

    protected void errorMsg(Object instance, String msg) {

        String errorMsg = "ERROR : " + msg;
        if (_logIf != null) {
            _logIf.error(instance, buildDisplayString(msg));
        } else {
            print(instance, errorMsg);
        }
    }

    protected void errorMsg(String pathName, String msg) {

        String errorMsg = "ERROR " + className(pathName) + ": " + msg;
        if (_logIf != null) {
            // The LogIf gets the short class name and the stamped message without the "ERROR"
            // prefix.
            _logIf.error(className(pathName), buildDisplayString(msg));
        } else {
            print(errorMsg);
        }
    }

    protected void warningMsg(Object instance, String msg) {

        String warningMsg = "WARNING : " + msg;
        if (_logIf != null) {
            _logIf.warning(instance, buildDisplayString(msg));
        } else {
            print(instance, warningMsg);
        }
    }

    protected void warningMsg(String pathName, String msg) {

        String warningMsg = "WARNING " + className(pathName) + ": " + msg;
        if (_logIf != null) {
            // The LogIf gets the short class name and the stamped message without the "WARNING"
            // prefix.
            _logIf.warning(className(pathName), buildDisplayString(msg));
        } else {
            print(warningMsg);
        }
    }

    protected void messageMsg(Object instance, String msg) {

        String message = "MESSAGE : " + msg;
        print(instance, message);
    }

    protected void messageMsg(String pathName, String msg) {

        // Plain messages never go to the LogIf and are never filtered by package; they are always
        // printed.
        String message = "MESSAGE " + className(pathName) + ": " + msg;
        print(message);
    }

    protected void traceMsg(Object instance, String msg) {

        if (_TraceSet.get(packageName(instance.getClass().getName())) != null) {
            if (_logIf != null) {
                _logIf.trace(instance, buildDisplayString(msg));
            } else {
                print(instance, msg);
            }
        }
    }

    protected void traceMsg(String pathName, String msg) {

        // Traces from packages not in _TraceSet are dropped before reaching either the LogIf or
        // the stream. Fatal, error and warning messages skip this check.
        if (_TraceSet.get(packageName(pathName)) != null) {
            if (_logIf != null) {
                _logIf.trace(className(pathName), buildDisplayString(msg));
            } else {
                print(className(pathName) + ": " + msg);
            }
        }
    }

    protected void debugMsg(Object instance, String msg) {

        if (_DebugSet.get(packageName(instance.getClass().getName())) != null) {
            if (_logIf != null) {
                _logIf.debug(instance, buildDisplayString(msg));
            } else {
                print(instance, msg);
            }
        }
    }

    protected void debugMsg(String pathName, String msg) {

        // Same package filter as trace, checked against _DebugSet.
        if (_DebugSet.get(packageName(pathName)) != null) {
            if (_logIf != null) {
                _logIf.debug(className(pathName), buildDisplayString(msg));
            } else {
                print(className(pathName) + ": " + msg);
            }
        }
    }

    protected void printStackTraceMsg(Object instance, String msg, Throwable aThrowable) {

		// The stack trace is rendered into one string, so it goes out as a single message and
		// counts once toward rotation.
		StringWriter aWriter = new StringWriter();
		PrintWriter aPrinter = new PrintWriter(aWriter);
        aThrowable.printStackTrace(aPrinter);

        if (_logIf != null) {
            _logIf.error(instance, buildDisplayString(msg) + "\n" + aWriter.toString());
        } else {
            print(instance, msg + "\n" + aWriter.toString());
        }
    }
        
    /**
     * Prefixes the message with the enabled time, thread and application name
     * stamps.
     */
    public synchronized String buildDisplayString(String msg) {

        // Stamps come in a fixed order, each followed by a space: time, thread name, application
        // name, then the message. With all three on, this gives "<time> main App text".
        String fullMsg = "";
        if (_timeStamping) {
            fullMsg = timeStamp() + " ";
        }
        if (_threadStamping) {
            fullMsg += Thread.currentThread().getName() + " ";
        }
        if (_applicationName != null) {
            fullMsg += _applicationName + " ";
        }
        fullMsg += msg;
        return fullMsg;
    }

    public synchronized void print(Object instance,
            String msg) {

        if (_filename != null) {
            _messageCount++;
            // Rotation counts only while a file is set, and a size of zero or less turns it off.
            // With the default 10000, the 10001st message flips the file and becomes the first
            // line of the new one. The counter then restarts at 0, so each later file holds 10001
            // lines.
            if (_maxLogfileSize > 0 && _messageCount > _maxLogfileSize) {
                flipLogs();
                _messageCount = 0;
            }
        }
        // Lines from this overload start with the caller's full class name and a colon, placed
        // before the stamps.
        _outStream.println(instance.getClass().getName() + ":"
                + buildDisplayString(msg));
    }

    public synchronized void print(String msg) {

        if (_filename != null) {
            _messageCount++;
            if (_maxLogfileSize > 0 && _messageCount > _maxLogfileSize) {
                flipLogs();
                _messageCount = 0;
            }
        }
        _outStream.println(buildDisplayString(msg));
    }

    protected static String className(String fullClassName) {

        return fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
    }

    protected static String packageName(String fullClassName) {
        // Matching is on the exact package. "com.a.b.C" gives "com.a.b", so enabling "com.a" does
        // not cover classes in "com.a.b". A name with no dot makes lastIndexOf return -1, and
        // substring then throws StringIndexOutOfBoundsException, so callers must pass a dotted
        // name.
        return fullClassName.substring(0, fullClassName.lastIndexOf('.'));
    }

    protected void flipLogs() {
        if (_outStream != null && (_outStream != _STDOUT ||
                _outStream != _STDERR)) {
            _outStream.close();
        }
        _outStream = null;

        // An existing file of this name is moved to "<name>_backup", replacing any older backup.
        // Only one previous generation is kept, and the reopened file starts empty rather than
        // appending.
        File file = new File(_filename);
        if (file.exists()) {
            File flipFile = new File(_filename + "_backup");
            if (flipFile.exists()) {
                flipFile.delete();
            }
            file.renameTo(flipFile);
        }
        try {
            FileOutputStream fout = new FileOutputStream(file);
            _outStream = new PrintStream(fout);
        } catch (IOException ex) {
            // If the file cannot be opened, output falls back to the System.out captured at class
            // load. System.err is pointed there too, so the notice below lands on the same stream.
            _outStream = _STDERR;
            // Make all default output go to _STDERR
            System.setOut(_STDERR);
            System.setErr(_STDERR);
            System.err.println("Unable to open debug file. Using stdout and stderr " + ex);
        }
    }

}
