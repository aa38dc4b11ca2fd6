/*
 * Lets an object that implements LeaseOpsOperations, without extending the skeleton, act as a
 * servant: each lease call is passed unchanged to the current delegate.
 */
package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Tie servant for a lease object; forwards all operations to a delegate.
 */
public class LeaseOpsPOATie
 extends LeaseOpsPOA
{
  private LeaseOpsOperations _impl;
  /**
   * Optional; when it is null, _default_POA falls back to the inherited default.
   */
  private org.omg.PortableServer.POA _poa;

  public LeaseOpsPOATie(LeaseOpsOperations delegate) 
  {
    this._impl = delegate;
  }

  public LeaseOpsPOATie(LeaseOpsOperations delegate, org.omg.PortableServer.POA poa) 
  {
    this._impl = delegate;
    this._poa = poa;
  }

  public LeaseOpsOperations _delegate() 
  {
    return this._impl;
  }

  public void _delegate(LeaseOpsOperations delegate) 
  {
    // Replaces the delegate, so later calls go to the new implementation.
    this._impl = delegate;
  }

  public org.omg.PortableServer.POA _default_POA() 
  {
    if (_poa != null)
	return _poa;
    else
	return super._default_POA();
  }

  public long getExpiration()
    throws UnknownLeaseException
  {
    return _impl.getExpiration();
  }

  public void cancel()
    throws UnknownLeaseException
  {
    _impl.cancel();
  }

  public long renew( long in_expiration)
    throws LeaseDeniedException, UnknownLeaseException
  {
    return _impl.renew( in_expiration);
  }

} // class LeaseOpsPOATie
