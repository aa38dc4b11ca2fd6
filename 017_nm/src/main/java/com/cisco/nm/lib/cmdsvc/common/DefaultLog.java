/*
 * Console logger used by LogWrapper when no other type is set. It writes tagged lines, where error
 * and stack traces go to _errStream and trace, debug and verbose go to _logStream. create keeps
 * one instance per runtime class in a shared map.
 */
package com.cisco.nm.lib.cmdsvc.common;

import java.io.PrintStream;
import java.util.HashMap;

public class DefaultLog extends LogWrapper
{
  private String _name;
  private static HashMap _loggerMap = new HashMap();
  
  /**
   * Both setters are no-ops, so only a direct assignment changes these streams, and the change
   * affects every instance.
   */
  public static PrintStream _logStream = System.out;
  public static PrintStream _errStream = System.err;

  DefaultLog( Object o ) {
    String name = o.getClass().getName();
    // Keeps the text after the last dot, e.g. "com.cisco.nm.lib.cmdsvc.TelnetSession" becomes
    // "TelnetSession".
    if( name.indexOf( "." ) != -1 ) name = name.substring( name.lastIndexOf( "." )+1 );
    _name = name;
  }

  DefaultLog() {
    this( new Object() );
  }

  //-- Static methods -----------------------------------------------

  // Intentionally no-ops: the streams stay fixed
  public static void setLogStream( PrintStream logStream ) {}
  public static void setErrStream( PrintStream errStream ) {}

  public static synchronized void println() { _logStream.println(); }
  public static synchronized void println( Object o ) { _logStream.println( o ); }

  //---------------------------------------------------------------

  protected LogWrapper create( Object o ) {
    Class c = o.getClass();
    synchronized( _loggerMap ) {
      // The first object of a class fixes the cached logger's name; later calls for that class
      // reuse it.
      if( !_loggerMap.containsKey( c ) ) {
        _loggerMap.put( c, new DefaultLog( o ) );
      }
      return (LogWrapper)_loggerMap.get( c );
    }
  }

  public synchronized void error( Object o ) {
    _errStream.println( "ERROR["+_name+"] "+o );
  }

  public synchronized void trace( Object o ) {
    _logStream.println( "TRACE["+_name+"] "+o );
  }

  public synchronized void trace() {
    _logStream.println( "TRACE["+_name+"] " );
  }

  public synchronized void debug( Object o ) {
    _logStream.println( "DEBUG["+_name+"] "+o );
  }

  public synchronized void verbose( Object o ) {
    _logStream.println( "VERBOSE["+_name+"] "+o );
  }

  public synchronized void printStackTrace( Throwable t ) {
    t.printStackTrace( _errStream );
  }


}
