/*
 * Turns a throwable's stack trace into a String by printing it through a PrintWriter into an
 * in-memory character buffer; main throws and prints one as a quick self-check.
 */
package com.cisco.nm.dcm.cs.platform.util;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

public class StackTrace {
    public static String asString( Throwable e  )
    {
        CharArrayWriter c = new CharArrayWriter ( 1024 );
        e.printStackTrace ( new PrintWriter ( c ) );
        return c.toString ();
    }
    public static void main( String[] args )
    {
        try
        {
            System.out.println( "Testing StackTrace.asString" );
            throw new Exception();
        } catch (Exception e )
        {
            System.out.println( asString ( e ) );
        }
    }
}
