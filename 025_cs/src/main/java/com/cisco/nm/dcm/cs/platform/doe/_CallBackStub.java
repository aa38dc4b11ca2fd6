package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Client stub of the interface CallBack, the listener a subscriber gives a scope: marshals each call for the remote object.
 * In the form the IDL-to-Java compiler gives.
 */
public class _CallBackStub extends org.omg.CORBA.portable.ObjectImpl implements CallBack
{

  public void call (byte[] event)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("call", true);
      JavaObjectHelper.write ($out, event);
      $in = _invoke ($out);
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      call (event);
      return;
    } finally {
      _releaseReply ($in);
    }
  }

  public void deactivate ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("deactivate", true);
      $in = _invoke ($out);
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      deactivate ();
      return;
    } finally {
      _releaseReply ($in);
    }
  }

  private static String[] __ids = {
    "IDL:com/cisco/nm/dcm/cs/platform/doe/CallBack:1.0"};

  public String[] _ids ()
  {
    return __ids.clone ();
  }
} // class _CallBackStub
