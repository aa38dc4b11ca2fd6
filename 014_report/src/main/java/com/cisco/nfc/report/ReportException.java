package com.cisco.nfc.report;

/**
 *  The ReportException is thrown by the report engine upon error.
 */
public class ReportException extends Exception
{

    /**
     *  Constructs a new report exception
     * @param msg Message to be used on Exception
     */
    public ReportException (String msg)
    {
        // Creates an exception with a message only.
        super (msg);
    }

      /**
     *  Constructs a new report exception
     * @param msg Message to be used on Exception
     * @param t the nested throwable
     */
    public ReportException (String msg, Throwable t)
    {
        // Creates an exception that keeps the underlying cause.
        super (msg, t);
    }

    /**
     *  Constructs a new report exception
     * @param t the nested throwable
     */
    public ReportException (Throwable t)
    {
        // Creates an exception that takes its message from the cause.
        super (t);
    }
}
