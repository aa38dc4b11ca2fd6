/*
 * CORBA user exception whose repository id comes from its helper and which carries an optional
 * reason string.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.UserException;

public final class UnknownLeaseException extends UserException
{
  public String reason = null;

  public UnknownLeaseException ()
  {
    super(UnknownLeaseExceptionHelper.id());
  } // ctor

  public UnknownLeaseException (String _reason)
  {
    super(UnknownLeaseExceptionHelper.id());
    reason = _reason;
  } // ctor


  public UnknownLeaseException (String $reason, String _reason)
  {
    // The first argument only extends the message, after two spaces; the second becomes reason.
    super(UnknownLeaseExceptionHelper.id() + "  " + $reason);
    reason = _reason;
  } // ctor

} // class UnknownLeaseException
