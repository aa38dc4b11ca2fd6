/*
 * A Logger that prints each message's toString to a single PrintStream, which is standard output
 * by default or a given file. The two-argument forms also print the exception's stack trace after
 * the message. Five static flags, all true at start, turn each level on or off for every instance
 * at once.
 */
package com.cisco.nm.xms.xdi.lib;

import com.cisco.nm.xms.xdi.dapi.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class ConsoleLogger implements Logger {
    /**
     * Static rather than per instance, so clearing a flag silences that level in every
     * ConsoleLogger; isDebugEnabled returns this flag.
     */
    public static boolean debug = true;
    public static boolean fatal = true;
    public static boolean info  = true;
    public static boolean error = true;
    public static boolean warn  = true;

    PrintStream _out;

    public
    ConsoleLogger() {
        _out = System.out;
    }

    public
    ConsoleLogger(File file) throws Exception {
        // FileOutputStream truncates an existing file, and a failure to open it propagates out of
        // the constructor.
        _out = new PrintStream(new FileOutputStream(file));
    }

    public
    void debug(Object message) {
        // message.toString() is called directly, so a null message throws NullPointerException
        // whenever the level is enabled.
        if (debug) _out.println(message.toString());
    }
    
    public
    void debug(Object message, Throwable exception) {
        if (debug) {
            _out.println(message.toString());
            // The trace goes to the same stream as the message line, directly beneath it.
            exception.printStackTrace(_out);
        }
    }
    
    public
    void error(Object message) {
        if (error) _out.println(message.toString());
    }
    
    public
    void error(Object message, Throwable exception) {
        if (error) {
            _out.println(message.toString());
            exception.printStackTrace(_out);
        }
    }
    
    public
    void fatal(Object message) {
        if (fatal) _out.println(message.toString());
    }
    
    public
    void fatal(Object message, Throwable exception) {
        if (fatal) {
            _out.println(message.toString());
            exception.printStackTrace(_out);
        }
    }
    
    public
    void info(Object message) {
        if (info) _out.println(message.toString());
    }
    
    public
    void info(Object message, Throwable exception) {
        if (info) {
            _out.println(message.toString());
            exception.printStackTrace(_out);
        }
    }
    
    public
    void warn(Object message) {
        if (warn) _out.println(message.toString());
    }
    
    public
    void warn(Object message, Throwable exception) {
        if (warn) {
            _out.println(message.toString());
            exception.printStackTrace(_out);
        }
    }
    
    public
    boolean isDebugEnabled() {
        return debug;
    }
}
