/*
 * Checked exception carrying an optional message; callers must catch or declare it.
 */
package com.cisco.nm.uid.dapi;

public class EndOfColumnException extends Exception
{

    public EndOfColumnException(){}
    public EndOfColumnException(String msg)
    {
        super(msg);
    }
}
