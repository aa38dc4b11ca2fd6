/*
 * Plain IDL struct that pairs the lease obtained on attach with the DOE name; both fields start as
 * null.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.portable.IDLEntity;

public final class AttachInfo implements IDLEntity
{
  public Lease attachLease = null;
  public String doeName = null;

  public AttachInfo ()
  {
  } // ctor

  public AttachInfo (Lease _attachLease, String _doeName)
  {
    attachLease = _attachLease;
    doeName = _doeName;
  } // ctor

} // class AttachInfo
