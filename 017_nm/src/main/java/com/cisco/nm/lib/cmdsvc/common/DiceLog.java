package com.cisco.nm.lib.cmdsvc.common;

import com.cisco.nm.util.Log;

/**
 * Writes the command service's log through com.cisco.nm.util.Log, the log of the application.
 */
public class DiceLog extends LogWrapper
{
  private String _name;

  public DiceLog() {
    this( new Object() );
  }

  DiceLog( Object o ) {
    String name = o.getClass().getName();
    _name = name.substring( name.lastIndexOf( "." )+1 );
  }

  protected LogWrapper create( Object o ) {
    return new DiceLog( o );
  }

  public void error( Object o ) { Log.println( "ERROR["+_name+"] "+o ); }
  public void trace( Object o ) { Log.println( "TRACE["+_name+"] "+o ); }
  public void trace() { Log.println( "TRACE["+_name+"] " ); }
  public void debug( Object o ) { Log.println( "DEBUG["+_name+"] "+o ); }
  public void verbose( Object o ) { Log.println( "VERBOSE["+_name+"] "+o ); }
  public void printStackTrace( Throwable t ) { Log.printStackTrace( t ); }
}
