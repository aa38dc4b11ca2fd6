package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Client stub of the interface LeaseOps, a lease granted by a remote DOE: marshals each call for the remote object.
 * In the form the IDL-to-Java compiler gives.
 */
public class _LeaseOpsStub extends org.omg.CORBA.portable.ObjectImpl implements LeaseOps
{

  public long getExpiration () throws UnknownLeaseException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getExpiration", true);
      $in = _invoke ($out);
      long $result = $in.read_longlong ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:com/cisco/nm/dcm/cs/platform/doe/UnknownLeaseException:1.0"))
        throw UnknownLeaseExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getExpiration ();
    } finally {
      _releaseReply ($in);
    }
  }

  public void cancel () throws UnknownLeaseException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("cancel", true);
      $in = _invoke ($out);
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:com/cisco/nm/dcm/cs/platform/doe/UnknownLeaseException:1.0"))
        throw UnknownLeaseExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      cancel ();
      return;
    } finally {
      _releaseReply ($in);
    }
  }

  public long renew (long in_expiration) throws LeaseDeniedException, UnknownLeaseException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("renew", true);
      $out.write_longlong (in_expiration);
      $in = _invoke ($out);
      long $result = $in.read_longlong ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:com/cisco/nm/dcm/cs/platform/doe/LeaseDeniedException:1.0"))
        throw LeaseDeniedExceptionHelper.read ($in);
      if (_id.equals ("IDL:com/cisco/nm/dcm/cs/platform/doe/UnknownLeaseException:1.0"))
        throw UnknownLeaseExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return renew (in_expiration);
    } finally {
      _releaseReply ($in);
    }
  }

  private static String[] __ids = {
    "IDL:com/cisco/nm/dcm/cs/platform/doe/LeaseOps:1.0"};

  public String[] _ids ()
  {
    return __ids.clone ();
  }
} // class _LeaseOpsStub
