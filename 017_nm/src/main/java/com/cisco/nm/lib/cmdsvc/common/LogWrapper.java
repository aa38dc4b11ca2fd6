/*
 * Logging front end with a pluggable type. instance(o) delegates to the current _type's create,
 * and the Env flags that set* toggle are checked by callers before they log.
 */
package com.cisco.nm.lib.cmdsvc.common;

import com.cisco.nm.lib.cmdsvc.Env;

public abstract class LogWrapper
{
  public static void setError(boolean err) { Env._err = err; }
  public static void setTrace(boolean trace) { Env._trace = trace; }
  public static void setDebug(boolean dbg) { Env._dbg = dbg; }

  public abstract void error( Object o );
  public abstract void trace( Object o );
  public abstract void trace();
  public abstract void debug( Object o );
  public abstract void verbose( Object o );
  public abstract void printStackTrace( Throwable t );

  private static LogWrapper _type;

  static {
    // The default type is a DefaultLog, so instance works even if setLogType is never called.
    _type = new DefaultLog( new Object() );
  }

  /**
   * Affects only later instance calls; loggers already handed out, such as field initializers,
   * keep their type.
   */
  public static void setLogType( LogWrapper l ) { _type = l; }
  public static LogWrapper getLogType() { return _type; }

  public static LogWrapper instance( Object o ) {
    return _type.create( o );
  }

  // Must have a way of caching by class
  protected abstract LogWrapper create( Object o );

  public static void println( Object o ) { System.out.println( o ); }

}
