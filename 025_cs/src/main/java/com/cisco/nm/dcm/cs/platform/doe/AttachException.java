/*
 * CORBA user exception carrying a reason and a DOE name; each constructor tags it with the
 * repository id from AttachExceptionHelper.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.UserException;

public final class AttachException extends UserException
{
  public String reason = null;
  public String doeName = null;

  public AttachException ()
  {
    super(AttachExceptionHelper.id());
  } // ctor

  public AttachException (String _reason, String _doeName)
  {
    super(AttachExceptionHelper.id());
    reason = _reason;
    doeName = _doeName;
  } // ctor


  public AttachException (String $reason, String _reason, String _doeName)
  {
    // The message is the repository id, then two spaces, then the extra text.
    super(AttachExceptionHelper.id() + "  " + $reason);
    reason = _reason;
    doeName = _doeName;
  } // ctor

} // class AttachException
