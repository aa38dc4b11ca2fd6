package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Client stub of the interface XDOE: marshals each call for the remote object.
 * In the form the IDL-to-Java compiler gives.
 */
public class _XDOEStub extends org.omg.CORBA.portable.ObjectImpl implements XDOE
{

  public int attach (String childDOE, XDOE doeRef)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("attach", true);
      $out.write_string (childDOE);
      XDOEHelper.write ($out, doeRef);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return attach (childDOE, doeRef);
    } finally {
      _releaseReply ($in);
    }
  }

  public int publish (String id, String type, byte[] event)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("publish", true);
      $out.write_string (id);
      $out.write_string (type);
      JavaObjectHelper.write ($out, event);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return publish (id, type, event);
    } finally {
      _releaseReply ($in);
    }
  }

  public String name ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("name", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return name ();
    } finally {
      _releaseReply ($in);
    }
  }

  private static String[] __ids = {
    "IDL:com/cisco/nm/dcm/cs/platform/doe/XDOE:1.0"};

  public String[] _ids ()
  {
    return __ids.clone ();
  }
} // class _XDOEStub
