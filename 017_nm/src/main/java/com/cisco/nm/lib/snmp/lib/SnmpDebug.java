/*
 * Central debug and logging support for the SNMP library: global flags for packet debug, debug and
 * trace, plus a shared PrintWriter that starts as autoflushing System.err and can be redirected to
 * another stream or a file. The static fatal, error, warning, trace and debug methods forward to
 * one shared instance, whose *Msg methods add a severity word and the simple class name before
 * handing the text to print, which adds optional time and thread stamps. Helpers turn status
 * codes, command bytes and SMI type numbers into text and dump bytes as hex. Static initializers
 * run in textual order, so the message table and date formatter exist before any other class can
 * call in.
 */
package com.cisco.nm.lib.snmp.lib;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.TimeZone;

public final class SnmpDebug implements SnmpStatusEnums, SnmpDataTypeEnums {

    static final public Class _Class;

    /**
     * Pairs of status code and display name, copied into _MsgMapTable once when the class
     * initializes; later edits to this array have no effect unless loadMessageMap is called again.
     */
    public static Object[][] _IdToStringMap = {
        { new Integer(161), "SnmpRequestTimeout" },
        { new Integer(162), "SnmpRequestAborted" },
        { new Integer(163), "SnmpRequestEncodingError" },
        { new Integer(164), "SnmpRequestPacketOverflow" },
        { new Integer(166), "SnmpRequestRefireAfterVbFix" },
        { new Integer(167), "SnmpRequestHandleTooBig" },
        { new Integer(168), "SnmpRequestTooBigImpossible" },
        { new Integer(169), "SnmpInvalidParameters" },
        { new Integer(170), "SnmpIllegalOperation" },
        { new Integer(171), "SnmpIllegalAccess" },
        { new Integer(172), "SnmpUnresolvedMibVar" },
        { new Integer(173), "SnmpIndexError" },
        { new Integer(174), "SnmpUnknownHost" },
        { new Integer(196), "SnmpAuthFailed" },
        { new Integer(197), "SnmpRspAgentLoopDetected" },
        { new Integer(198), "SnmpRspMaxRowsExceeded" },
        { new Integer(225), "SnmpRequestInternalError" },
        { new Integer(226), "SnmpRequestSocketIOError" },
        { new Integer(227), "SnmpUnsupportedVariable" },
        { new Integer(228), "SnmpUnsupportedCommand" },
        { new Integer(229), "SnmpUnsupportedVersion" },
        { new Integer(231), "SnmpOutOfMemory" },
        { new Integer(233), "SnmpRequestUnknownError" },
        { new Integer(194), "SnmpResponsePacketOverflow" },
        { new Integer(193), "snmpRspDecodingError" },
        { new Integer(165), "SnmpRspEndOfTable" },
        { new Integer(209), "SnmpRspNotInTimeWindow" },
        { new Integer(211), "SnmpRspUnknownEngineID" },
        { new Integer(208), "snmpRspUnsupportedSecurityLevel" },
        { new Integer(210), "snmpRspUnknownSecurityName" },
        { new Integer(212), "snmpRspWrongDigests" },
        { new Integer(213), "snmpRspDecryptionErrors" },
        { new Integer(214), "snmpRspUnknownContexts" }
    };

    protected static boolean _ThreadStamping = false;

    protected static boolean _TimeStamping = true;

    /**
     * The instance holds no state of its own; it only gives the protected *Msg methods a receiver.
     */
    protected static SnmpDebug _Instance = new SnmpDebug();
    protected static DateFormat _Formatter;
    /**
     * Every output path in this class writes through this writer. It is null only inside
     * debugFile(String) while a file is being opened, which is why readers check for null.
     */
    private static PrintWriter _pwriter = new PrintWriter(System.err, true);
    private static String _filename = null;
    /**
     * True only when _pwriter wraps a file this class opened, so only such writers get closed on
     * redirection.
     */
    private static boolean _fileOpen = false;
    static boolean _DebugPkt = false;
    static boolean _Debug = false;
    static boolean _Trace = false;
    static Hashtable _MsgMapTable = new Hashtable();

    public static boolean debugPkt() {
        return _DebugPkt;
    }

    public static boolean debug() {
        return _Debug;
    }

    public static boolean trace() {
        return _Trace;
    }

    public static void setTrace(boolean flag) {
        // Turning trace off also turns debug off, while turning it on leaves debug unchanged;
        // together with setDebug this keeps debug from being on while trace is off.
        if ((_Trace = flag) == false)
            _Debug = false;
    }

    public static void setDebug(boolean flag) {
        _Trace = _Debug = flag;
    }

    public static void setPktDebug(boolean flag) {
        _DebugPkt = flag;
    }

    public static String debugFile() {
        return _filename;
    }

    public static synchronized void debugFile(PrintStream newstream) {
        // Closing is limited to a file this class opened, because otherwise the writer wraps
        // System.err or a caller's stream, and closing it would close that stream too.
        if (_fileOpen)
            _pwriter.close();
        _fileOpen = false;
        _filename = null;
        _pwriter = new PrintWriter(newstream, true);
    }

    /**
     * Opening a FileOutputStream replaces any existing file content. On failure the writer falls
     * back to System.err and the IOException is rethrown to the caller.
     */
    public static synchronized void debugFile(String file) throws IOException {
        if (_fileOpen)
            _pwriter.close();
        _fileOpen = false;
        _pwriter = null;
        try {
            FileOutputStream fout = new FileOutputStream(file);
            _pwriter = new PrintWriter(fout, true);
            _fileOpen = true;
            _filename = file;
            System.err
                    .println("Debug message will be logged into file : " + _filename);
        }
        catch (IOException ioe) {
            System.err.println("SnmpDebug::Unable to open debug file."+ioe);
            _pwriter = new PrintWriter(System.err, true);
            throw ioe;
        }
    }

    public static PrintWriter debugStream()
    {
       return _pwriter ;
    }

    public static void println(String classnm, String msg) {
        // The writer is read once into a local so that a concurrent redirection cannot swap it
        // between the null check and the write.
        PrintWriter pw = _pwriter;
        if (pw != null)
            pw.println(classnm + "\n" + "{" + "\n" + msg + "\n" + "}" + "\n");

    }

    /**
     * Translates a snmp command type to a textual representation:
     */
    static public String cmdToString(byte cmd) {

        // Unmatched values fall through to a text that shows the byte as a signed number, e.g.
        // "Unknown Command = -1".
        switch (cmd) {
        case snmpCmdGet:
            return "SnmpGet";
        case snmpCmdGetNext:
            return "SnmpGetNext";
        case snmpCmdGetRsp:
            return "SnmpResponse";
        case snmpCmdSet:
            return "SnmpSet";
        case snmpCmdTrap:
            return "SnmpTrap";
        case snmpCmdGetBulk:
            return "SnmpGetBulk";
        case snmpCmdWalk:
            return "SnmpWalk(*)";
        case snmpCmdInform:
            return "SnmpInform";
        case snmpCmdReport:
            return "SnmpReport";
        }
        return "Unknown Command = " + cmd;
    }

    /**
     *    loadMessageMap() called by the static initializer
     *  _IdToStringMap is the mapping info for enum to string values
     */

    public static void loadMessageMap(Object[][] list) {
        for (int i = 0; i < list.length; i++) {
            Object[] entry = list[i];
            // A duplicate code overwrites the earlier name; Hashtable rejects null keys or values
            // with a NullPointerException.
            _MsgMapTable.put(entry[0], entry[1]);
        }
    }

    static public String snmpErrorToString(int errcode) {
        // Codes 0 to 18 index the standard error name array directly; other codes use the map, so
        // 161 gives "SnmpRequestTimeout" while 200 or -1 gives "Unknown Error = 200" or "Unknown
        // Error = -1".
        if (errcode >= 0 && errcode <= 18)
            return SnmpStatusEnums.snmpStdErrorString[errcode];
        Object msg = _MsgMapTable.get(new Integer(errcode));
        if (msg == null)
            return "Unknown Error = " + errcode;
        return (String) msg;
    }

    /**
     * Returns the string version of the SMI number contained in type.
     */

    static public String smiTypeToString(int smiType) {
        switch (smiType) {
        case snmpdtInteger32:
            return "Integer32";
        case snmpdtBitString:
            return "BIT STRING";
        case snmpdtOctet:
            return "OCTET STRING";
        case snmpdtNullObj:
            return "NULL";
        case snmpdtObjid:
            return "OBJECT IDENTIFIER";
        case snmpdtIpAddress:
            return "IpAddress";
        case snmpdtCounter32:
            return "Counter32";
        case snmpdtGauge32:
            return "Gauge32";
        case snmpdtTimeTicks:
            return "TimeTicks";
        case snmpdtOpaque:
            return "Opaque";
        case snmpdtNsap:
            return "NsapAddress";
        case snmpdtCounter64:
            return "Counter64";
        case snmpdtUInteger32:
            return "UInteger32";
        }
        return "UnKnown";
    }

    /**
     * use dumpHexBuffer as follows :
     *      System.out.println("REQ " + SnmpDebug.dumpHexBuffer(new StringBuffer(),
     *                          snmpreq, 0, snmpreq.length).toString());
     */
    static public StringBuffer dumpHexBuffer(StringBuffer sb, byte[] b,
                                             int offset, int len) {
        // Shift binds looser than addition, so this reserves (current length + len) * 2
        // characters.
        sb.ensureCapacity(sb.length() + len << 1);
        int k = 1;
        int get = 0;
        int flen = offset + len;
        // No bounds check is made; offset + len beyond the array ends in
        // ArrayIndexOutOfBoundsException after the earlier bytes are appended.
        for (int i = offset; i < flen; i++) {
            // Masking turns the signed byte into 0..255, so -1 prints as "ff"; 0xA3 gives 163,
            // high nibble 10 as 'a' and low nibble 3, making "a3".
            get = b[i] & 0xFF;
            sb.append(Character.forDigit(get >>> 4, 16));
            sb.append(Character.forDigit(get & 0x0F, 16));
            k++;
            // k starts at 1 and reaches 16 after the fifteenth byte, so each line holds 15 bytes
            // and the count restarts.
            if ((k % 16) == 0) {
                sb.append('\n');
                k = 1;
            }
            else
                sb.append(' ');
        }
        return sb;
    }

    /**
     * Always writes to System.err, whatever the debug writer is.
     */
    static public synchronized void crazyInternalError(Throwable thr) {
        System.err.println("SnmpDebug : Global Internal error");
        thr.printStackTrace();
    }

    static {
        // This block must stay after the _MsgMapTable declaration; placed earlier, the table would
        // still be null here.
        loadMessageMap(_IdToStringMap);
    }

    /**
     * SimpleDateFormat is not thread-safe, so formatting happens under the class lock, the same
     * lock print holds.
     */
    public static synchronized String timeStamp() {
        return _Formatter.format(new Date());
    }

    /**
     * No debug or trace flag is tested here or in the *Msg methods, so callers check debug() or
     * trace() before logging. The added '\n' plus println's own line end leaves a blank line after
     * each entry.
     */
    protected static synchronized void print(String msg) {
        String header = "";
        if (_TimeStamping)
            header = _Formatter.format(new Date()) + " ";
        if (_ThreadStamping)
            header = header + Thread.currentThread().getName() + " ";
        if (_pwriter != null)
            _pwriter.println(header + msg + '\n');
    }

    public static void threadStampingOff() {
        _ThreadStamping = false;
    }

    public static void threadStampingOn() {
        _ThreadStamping = true;
    }

    public static void timeStampingOff() {
        _TimeStamping = false;
    }

    public static void timeStampingOn() {
        _TimeStamping = true;
    }

// The following static methods forward messages to the shared SnmpDebug instance.

    static SnmpDebug instance() {
        return _Instance;
    }

    protected static String className(String fullClassName) {
        // With no dot, lastIndexOf returns -1 and the whole name comes back; "a.b.Foo" gives
        // "Foo".
        return fullClassName
                .substring(fullClassName.lastIndexOf('.') + 1);
    }

    protected static String packageName(String fullClassName) {
        // With no dot this calls substring(0, -1), which throws StringIndexOutOfBoundsException.
        return fullClassName.substring(0, fullClassName.lastIndexOf('.'));
    }

    public final static void fatal(Object instance, String msg) {
        instance().fatalMsg(instance, msg);
    }

    public final static void fatal(String className, String msg) {
        instance().fatalMsg(className, msg);
    }

    public final static void error(Object instance, String msg) {
        instance().errorMsg(instance, msg);
    }

    public final static void error(String className, String msg) {
        instance().errorMsg(className, msg);
    }

    public final static void warning(Object instance, String msg) {
        instance().warningMsg(instance, msg);
    }

    public final static void warning(String className, String msg) {
        instance().warningMsg(className, msg);
    }

    public final static void trace(String pathName, String msg) {
        instance().traceMsg(pathName, msg);
    }

    public final static void trace(Object instance, String msg) {
        instance().traceMsg(instance, msg);
    }

    public final static void debug(Object instance, String msg) {
        instance().debugMsg(instance, msg);
    }

    public final static void debug(String pathName, String msg) {
        instance().debugMsg(pathName, msg);
    }

    protected void fatalMsg(Object instance, String msg) {
        // A null instance throws NullPointerException here; the same holds for every Object
        // overload below.
        String pathName = instance.getClass().getName();
        print("FATAL ERROR " + className(pathName) + ": "
                + msg);
    }

    protected void fatalMsg(String pathName, String msg) {
        print("FATAL ERROR " + className(pathName) + ": "
                + msg);
    }

    protected void errorMsg(Object instance, String msg) {
        String pathName = instance.getClass().getName();
        print("ERROR " + className(pathName) + ": "
                + msg);
    }

    protected void errorMsg(String pathName, String msg) {
        print("ERROR " + className(pathName) + ": "
                + msg);
    }

    protected void warningMsg(Object instance, String msg) {
        String pathName = instance.getClass().getName();
        print("WARNING " + className(pathName) + ": "
                + msg);
    }

    protected void warningMsg(String pathName, String msg) {
        print("WARNING " + className(pathName) + ": "
                + msg);
    }

    protected void traceMsg(String pathName, String msg) {
        // Trace and debug lines carry no severity word, only the simple class name and the
        // message.
        print(className(pathName) + ": " + msg);
    }

    protected void traceMsg(Object instance, String msg) {
        String pathName = instance.getClass().getName();
        print(className(pathName) + ": " + msg);
    }

    protected void debugMsg(Object instance, String msg) {
        String pathName = instance.getClass().getName();
        print(className(pathName) + ": " + msg);
    }

    protected void debugMsg(String pathName, String msg) {
        print(className(pathName) + ": " + msg);
    }
// String formatter for consistent field widths.
    static {
        // Fixed-width fields keep stamped lines aligned, e.g. "yyyy/MM/dd HH:mm:ss" followed by a
        // space in print.
        _Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        _Formatter.setTimeZone(TimeZone.getDefault());
    }
    static Class classCache;
    static {
        Class c = classCache;
        if(c==null){try{
        // A missing class is turned into NoClassDefFoundError so the static initializer fails
        // instead of leaving _Class unset.
        c = Class.forName("com.cisco.nm.lib.snmp.lib.SnmpDebug");
        }catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}
        classCache = c;
        }
        _Class = c;
    }
}
