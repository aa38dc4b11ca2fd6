/*
 * CORBA user exception carrying a reason and the DOE name. Every constructor takes its repository
 * id from DetachExceptionHelper, and the three-argument form appends an extra message after two
 * spaces.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.UserException;

public final class DetachException extends UserException
{
  public String reason = null;
  public String doeName = null;

  public DetachException ()
  {
    super(DetachExceptionHelper.id());
  }

  public DetachException (String _reason, String _doeName)
  {
    super(DetachExceptionHelper.id());
    reason = _reason;
    doeName = _doeName;
  }

  public DetachException (String $reason, String _reason, String _doeName)
  {
    super(DetachExceptionHelper.id() + "  " + $reason);
    reason = _reason;
    doeName = _doeName;
  }

}
