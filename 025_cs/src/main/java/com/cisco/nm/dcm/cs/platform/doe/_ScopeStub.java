package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Client stub of the interface Scope, a node of the DOE event tree that holds subscriptions: marshals each call for the remote object.
 * In the form the IDL-to-Java compiler gives.
 */
public class _ScopeStub extends org.omg.CORBA.portable.ObjectImpl implements Scope
{

  public int publish (String id, String type, byte[] msg, short timeToLive)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("publish", true);
      $out.write_string (id);
      $out.write_string (type);
      JavaObjectHelper.write ($out, msg);
      $out.write_short (timeToLive);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return publish (id, type, msg, timeToLive);
    } finally {
      _releaseReply ($in);
    }
  }

  public Subscription subscribe (String matchingString, String contractType, CallBack plugin, String key, String publisherDOE, String subscriberDOE) throws com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionNotAllowedException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
      $out.write_string (matchingString);
      $out.write_string (contractType);
      CallBackHelper.write ($out, plugin);
      $out.write_string (key);
      $out.write_string (publisherDOE);
      $out.write_string (subscriberDOE);
      $in = _invoke ($out);
      Subscription $result = SubscriptionHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:com/cisco/nm/dcm/cs/platform/doe/Scope/SubscriptionNotAllowedException:1.0"))
        throw com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionNotAllowedExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return subscribe (matchingString, contractType, plugin, key, publisherDOE, subscriberDOE);
    } finally {
      _releaseReply ($in);
    }
  }

  public Subscription resubscribe (Subscription subRef, CallBack plugin) throws com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionExistsException, com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionNotAllowedException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("resubscribe", true);
      SubscriptionHelper.write ($out, subRef);
      CallBackHelper.write ($out, plugin);
      $in = _invoke ($out);
      Subscription $result = SubscriptionHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:com/cisco/nm/dcm/cs/platform/doe/Scope/SubscriptionExistsException:1.0"))
        throw com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionExistsExceptionHelper.read ($in);
      if (_id.equals ("IDL:com/cisco/nm/dcm/cs/platform/doe/Scope/SubscriptionNotAllowedException:1.0"))
        throw com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionNotAllowedExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return resubscribe (subRef, plugin);
    } finally {
      _releaseReply ($in);
    }
  }

  public boolean unsubscribe (Subscription subRef)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("unsubscribe", true);
      SubscriptionHelper.write ($out, subRef);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return unsubscribe (subRef);
    } finally {
      _releaseReply ($in);
    }
  }

  public Scope create (String scope, boolean temporary) throws com.cisco.nm.dcm.cs.platform.doe.ScopePackage.CouldNotCreateException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("create", true);
      $out.write_string (scope);
      $out.write_boolean (temporary);
      $in = _invoke ($out);
      Scope $result = ScopeHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:com/cisco/nm/dcm/cs/platform/doe/Scope/CouldNotCreateException:1.0"))
        throw com.cisco.nm.dcm.cs.platform.doe.ScopePackage.CouldNotCreateExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return create (scope, temporary);
    } finally {
      _releaseReply ($in);
    }
  }

  public String doe ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("doe", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return doe ();
    } finally {
      _releaseReply ($in);
    }
  }

  public long tstamp ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("tstamp", true);
      $in = _invoke ($out);
      long $result = $in.read_longlong ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return tstamp ();
    } finally {
      _releaseReply ($in);
    }
  }

  public Lease attach (String nodeId, String[] contexts, org.omg.CORBA.Object[] ctxObjList)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("attach", true);
      $out.write_string (nodeId);
      contextsHelper.write ($out, contexts);
      NamingContextListHelper.write ($out, ctxObjList);
      $in = _invoke ($out);
      Lease $result = LeaseHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return attach (nodeId, contexts, ctxObjList);
    } finally {
      _releaseReply ($in);
    }
  }

  public boolean detach (String nodeId, String[] contexts, Lease attachLease)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("detach", true);
      $out.write_string (nodeId);
      contextsHelper.write ($out, contexts);
      LeaseHelper.write ($out, attachLease);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return detach (nodeId, contexts, attachLease);
    } finally {
      _releaseReply ($in);
    }
  }

  public Subscription[] getSubscriptions ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getSubscriptions", true);
      $in = _invoke ($out);
      Subscription[] $result = SubscriptionSeqHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getSubscriptions ();
    } finally {
      _releaseReply ($in);
    }
  }

  public void ping ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("ping", true);
      $in = _invoke ($out);
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      ping ();
      return;
    } finally {
      _releaseReply ($in);
    }
  }

  public String[] getChildren ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getChildren", true);
      $in = _invoke ($out);
      String[] $result = StringSeqHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getChildren ();
    } finally {
      _releaseReply ($in);
    }
  }

  public boolean verifyMe (CallBack plugin)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("verifyMe", true);
      CallBackHelper.write ($out, plugin);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return verifyMe (plugin);
    } finally {
      _releaseReply ($in);
    }
  }

  public Lease attach_r1 (String nodeId, String[] contexts, org.omg.CORBA.Object[] ctxObjList, String nodeType)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("attach_r1", true);
      $out.write_string (nodeId);
      contextsHelper.write ($out, contexts);
      NamingContextListHelper.write ($out, ctxObjList);
      $out.write_string (nodeType);
      $in = _invoke ($out);
      Lease $result = LeaseHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return attach_r1 (nodeId, contexts, ctxObjList, nodeType);
    } finally {
      _releaseReply ($in);
    }
  }

  public boolean detach_r1 (String nodeId, String[] contexts, Lease attachLease)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("detach_r1", true);
      $out.write_string (nodeId);
      contextsHelper.write ($out, contexts);
      LeaseHelper.write ($out, attachLease);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return detach_r1 (nodeId, contexts, attachLease);
    } finally {
      _releaseReply ($in);
    }
  }

  public Lease attach_r2 (String doe, String nodeId, String[] contexts, org.omg.CORBA.Object[] ctxObjList, String nodeType)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("attach_r2", true);
      $out.write_string (doe);
      $out.write_string (nodeId);
      contextsHelper.write ($out, contexts);
      NamingContextListHelper.write ($out, ctxObjList);
      $out.write_string (nodeType);
      $in = _invoke ($out);
      Lease $result = LeaseHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return attach_r2 (doe, nodeId, contexts, ctxObjList, nodeType);
    } finally {
      _releaseReply ($in);
    }
  }

  public boolean detach_r2 (String doe, String nodeId, String[] contexts, Lease attachLease)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("detach_r2", true);
      $out.write_string (doe);
      $out.write_string (nodeId);
      contextsHelper.write ($out, contexts);
      LeaseHelper.write ($out, attachLease);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return detach_r2 (doe, nodeId, contexts, attachLease);
    } finally {
      _releaseReply ($in);
    }
  }

  public AttachInfo attach_r3 (String doe, String nodeId, Ctx[] contexts, NV[] props, com.cisco.nm.dcm.cs.platform.doe.NVListHolder outErr) throws AttachException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("attach_r3", true);
      $out.write_string (doe);
      $out.write_string (nodeId);
      CtxListHelper.write ($out, contexts);
      NVListHelper.write ($out, props);
      $in = _invoke ($out);
      AttachInfo $result = AttachInfoHelper.read ($in);
      outErr.value = NVListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:com/cisco/nm/dcm/cs/platform/doe/AttachException:1.0"))
        throw AttachExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return attach_r3 (doe, nodeId, contexts, props, outErr);
    } finally {
      _releaseReply ($in);
    }
  }

  public boolean detach_r3 (String doe, String nodeId, Ctx[] contexts, Lease attachLease, NV[] props, com.cisco.nm.dcm.cs.platform.doe.NVListHolder outErr) throws DetachException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("detach_r3", true);
      $out.write_string (doe);
      $out.write_string (nodeId);
      CtxListHelper.write ($out, contexts);
      LeaseHelper.write ($out, attachLease);
      NVListHelper.write ($out, props);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      outErr.value = NVListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:com/cisco/nm/dcm/cs/platform/doe/DetachException:1.0"))
        throw DetachExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return detach_r3 (doe, nodeId, contexts, attachLease, props, outErr);
    } finally {
      _releaseReply ($in);
    }
  }

  public long renewLeases (String doe, Lease[] leases, long duration) throws LeaseDeniedException, UnknownLeaseException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("renewLeases", true);
      $out.write_string (doe);
      LeaseSeqHelper.write ($out, leases);
      $out.write_longlong (duration);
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
      return renewLeases (doe, leases, duration);
    } finally {
      _releaseReply ($in);
    }
  }

  private static String[] __ids = {
    "IDL:com/cisco/nm/dcm/cs/platform/doe/Scope:1.0"};

  public String[] _ids ()
  {
    return __ids.clone ();
  }
} // class _ScopeStub
