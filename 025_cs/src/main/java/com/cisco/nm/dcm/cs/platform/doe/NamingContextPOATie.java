/*
 * Adapts any NamingContextOperations implementation to the skeleton without making it extend the
 * skeleton class. Each operation called by the inherited _invoke is forwarded unchanged to a
 * delegate object. The delegate can be replaced at run time through the setter. An optional POA,
 * given at construction, overrides the inherited default POA. Return values and declared
 * exceptions pass straight back from the delegate to _invoke for marshalling.
 */
package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Tie class: NamingContextOperations
 */
public class NamingContextPOATie extends NamingContextPOA {
	/**
	 * All forwarded calls read this field at the time of the call, so a delegate swapped in
	 * through _delegate(...) takes effect from the next request. If it holds null, any forwarded
	 * call throws NullPointerException.
	 */
	private NamingContextOperations _impl;
	/**
	 * This stays null when the one-argument constructor is used, and _default_POA then falls back
	 * to the inherited choice.
	 */
	private org.omg.PortableServer.POA _poa;

    /**
     * No POA is stored, so the servant uses whatever default POA the inherited Servant logic
     * supplies.
     */
    public NamingContextPOATie(NamingContextOperations delegate) {
		_impl = delegate;
	}

	/**
	 * Stores the POA so _default_POA returns it. Implicit activation through _this then happens in
	 * this POA rather than the inherited default.
	 */
	public NamingContextPOATie(NamingContextOperations delegate, org.omg.PortableServer.POA poa) {
		_impl = delegate;
		_poa = poa;
	}

	public NamingContextOperations _delegate() {
		return _impl;
	}

	/**
	 * Replaces the target of all later forwarded calls. There is no locking, so requests already
	 * running may still use the previous delegate.
	 */
	public void _delegate(NamingContextOperations delegate) {
		_impl = delegate;
	}

	/**
	 * A non-null POA from the two-argument constructor wins. Otherwise the inherited Servant
	 * behaviour decides.
	 */
	public org.omg.PortableServer.POA _default_POA() {
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}

	/**
	 * Forwards directly. Any NotFound, InvalidName or CannotProceed from the delegate propagates
	 * to _invoke, which writes it into an exception reply.
	 */
	public java.lang.String[] listContexts(java.lang.String[] ctx)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		return _impl.listContexts(ctx);
	}

	/**
	 * The parameter is called name here rather than name_. Java matches overrides by type, so it
	 * still implements the interface method.
	 */
	public void bindContext(java.lang.String[] name, org.omg.CORBA.Object nc, boolean createMiddleNodes)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		_impl.bindContext(name, nc, createMiddleNodes);
	}

	public void rebindContext(java.lang.String[] name, org.omg.CORBA.Object nc, boolean createMiddleNodes)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		_impl.rebindContext(name, nc, createMiddleNodes);
	}

	public void unbindContext(java.lang.String[] name)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		_impl.unbindContext(name);
	}

	public org.omg.CORBA.Object resolveContext(java.lang.String[] name)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		return _impl.resolveContext(name);
	}

	/**
	 * addContext, along with bindContext, bindCorbaObj and createLocalObj, may also let
	 * AlreadyBound through from the delegate.
	 */
	public void addContext(java.lang.String[] name, boolean createMiddleNodes)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		_impl.addContext(name, createMiddleNodes);
	}

	public void checkContext(java.lang.String[] name)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		_impl.checkContext(name);
	}

	public java.lang.String[] listCorbaObjs(java.lang.String[] ctx)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		return _impl.listCorbaObjs(ctx);
	}

	public void bindCorbaObj(java.lang.String[] name, org.omg.CORBA.Object obj, boolean createMiddleNodes)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		_impl.bindCorbaObj(name, obj, createMiddleNodes);
	}

	public void rebindCorbaObj(java.lang.String[] name, org.omg.CORBA.Object obj, boolean createMiddleNodes)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		_impl.rebindCorbaObj(name, obj, createMiddleNodes);
	}

	public void unbindCorbaObj(java.lang.String[] name)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		_impl.unbindCorbaObj(name);
	}

	public org.omg.CORBA.Object resolveCorbaObj(java.lang.String[] name)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		return _impl.resolveCorbaObj(name);
	}

	public void assignBase(java.lang.String[] ctx)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		_impl.assignBase(ctx);
	}

	public java.lang.String[] listLocalObjs(java.lang.String[] ctx)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		return _impl.listLocalObjs(ctx);
	}

	/**
	 * All six arguments are passed in the same order they were unmarshalled, including both byte
	 * arrays as received.
	 */
	public void createLocalObj(java.lang.String[] name, java.lang.String className, byte[] arg, boolean createMiddleNodes, java.lang.String path, byte[] userSecInfo)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		_impl.createLocalObj(name, className, arg, createMiddleNodes, path, userSecInfo);
	}

	public void deleteLocalObj(java.lang.String[] name)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		_impl.deleteLocalObj(name);
	}

	/**
	 * The delegate's boolean is returned as it is, and the skeleton writes it with write_boolean.
	 */
	public boolean hasLocalObj(java.lang.String[] name)
			throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName, com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed {
		return _impl.hasLocalObj(name);
	}

} // class NamingContextPOATie
