package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.io.IOException;

/**
 * Base class defining how commands are sent to a device during a Session.
 * Semantics are defined in the implementation.
 */
public abstract class SessionWriter
{
  /**
   * Implementations decide what insertLineDelim does; the two-argument form below always passes
   * true.
   */
  abstract public void write( Session currentSession, String str, boolean insertLineDelim ) throws IOException, CmdSvcException;
  public void write( Session currentSession, String str ) throws IOException, CmdSvcException {
    write( currentSession, str, true );
  }

  public SessionWriter( String name ) {
    _name = name;
  }

  /**
   * Shared writers created once when this class loads; every caller gets the same object.
   */
  public static final SessionWriter Char = new CharWriter();
  public static final SessionWriter Block = new BlockWriter();

  public String _name;
  LogWrapper log;

  public String toString() {
    return _name;
  }
}
