/*
 * Exception that carries zero or more underlying throwables. Each printStackTrace variant prints
 * this exception's own trace, then a "Caused by:" line and each stored cause's trace in order.
 */
package com.cisco.nm.xms.xdi;

import java.io.PrintStream;
import java.io.PrintWriter;

/** The Exception class
 */
public class SdiException extends Exception
{
    /**
     * Stored causes; null for the no-argument and message constructors, so only this exception's
     * own trace is printed.
     */
    private Throwable[] _exs;

    /** Default constructor
     */
    public SdiException()
    { }

    /** constructor taking
     * @param msg message used in super class
     */
    public SdiException(String msg)
    { super(msg); }

    public SdiException(Throwable ex)
    {
        // The message is copied from the cause, so passing null throws a NullPointerException
        // here.
        super(ex.getMessage());
        _exs = new Throwable[] { ex };
    }

    /**
     * No message is set here; the array is kept as given.
     */
    public SdiException(Throwable[] exs)
    { _exs = exs; }

    public void printStackTrace() {
        super.printStackTrace(System.err);
        if ( _exs == null ) return;
        System.err.println("Caused by:");
        for ( int i = 0; i < _exs.length; i++ )
            _exs[i].printStackTrace();
    }

    public void printStackTrace(PrintStream ps) {
        super.printStackTrace(ps);
        if ( _exs == null ) return;
        ps.println("Caused by:");
        for ( int i = 0; i < _exs.length; i++ )
            _exs[i].printStackTrace(ps);
    }

    public void printStackTrace(PrintWriter pw) {
        super.printStackTrace(pw);
        if ( _exs == null ) return;
        pw.println("Caused by:");
        for ( int i = 0; i < _exs.length; i++ )
            _exs[i].printStackTrace(pw);
    }
}
