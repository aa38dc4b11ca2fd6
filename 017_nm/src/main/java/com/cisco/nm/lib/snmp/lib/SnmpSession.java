package com.cisco.nm.lib.snmp.lib;

/**
 * This class provides a session in which SNMP operations are performed.
 * Conceptually you can think of a session as a context in which multiple
 * SNMP operations may take place using the same set of parameters.
 * For example using a common set of retry, timeout and SnmpParameter values
 * for some specific purpose. You can have multiple sessions in which you
 * can pickup a set of characteristics and just perform operations to multiple
 * different agents. To make things more practical, a default SnmpPeer
 * may be associated with the session so that all requests may be directed
 * to the agent without having to pass in the SnmpPeer around.
 * <p>
 * Operations on a session are asynchronous. When a user wishes to
 * perform an SNMP operation he
 * may either direct the operation to a managed agent
 * by passing in a SnmpPeer or
 * may direct the operation to the default SnmpPeer associated with the session.
 * <p>
 * While making requests to the session the user also has to implement a
 * SnmpHandlerIf, which is notified when the request completes.
 *
 *	@see com.cisco.nm.lib.snmp.lib.SnmpOptions
 */
public final class SnmpSession implements RetryPolicyIf, SnmpStatusEnums
{

	/**
	 * Class reference.
	 */
	public static final Class _Class = classForName("com.cisco.nm.lib.snmp.lib.SnmpSession");

	/**
	 * Default peer for the overloads that take no SnmpPeer. It stays null when the name
	 * constructor is used, until setDefaultPeer is called.
	 */
	private SnmpPeer _peer = null;
	/**
	 * Each session owns its own SnmpOptions instance. setSnmpOptions writes into it through
	 * setOptions and never replaces the reference.
	 */
	private final SnmpOptions _snmpOptions = new SnmpOptions();
	SnmpParameters 	_param;
	public 	int		_maxRetries = SnmpConst.defaultMaxRetries;
	/**
	 * Held in milliseconds. The default seconds value is scaled by 1000 here to match setTimeout
	 * and getTimeoutInMillis.
	 */
	public 	int		_timeout 	= SnmpConst.defaultTimeoutInSecs * 1000;

	/**
	 * Every session starts with the same default policy object, which computeTimeout forwards to.
	 */
	RetryPolicyIf 	_retryPolicyIf = SnmpConst.defaultRetryPolicy;
	protected int 	_repetitionHint = SnmpConst.MAX_BULKWALK_REPETITION_HINT;
	/**
	 * Incremented each time makeAsyncRequest or snmpGetBulk starts a request, and reported by
	 * countTotalRequest.
	 */
	private int 	_totalReqCount	= 0;
	public String 	_name;

	/**
	 * Names the session after the peer's address, so the peer must not be null.
	 */
	public SnmpSession(SnmpPeer peer)
	{
		_peer = peer;
		_name = peer.getIPAddress() + "Session";
	}

	public SnmpSession(String name)
	{
		_name = name;
	}

	/**
	 * Returns a copy of this session with a cloned SnmpParameters. The
	 * _retryPolicyIf is not cloned and the same policy is assigned to the
	 * clone as is to this session.
	 */
	public Object clone()
	{
		// The clone gets the same default peer and retry policy objects. Options are copied into
		// the clone's own SnmpOptions, and parameters are cloned. _param must be set before
		// cloning.
		SnmpSession clone = new SnmpSession(_name);
		clone.setDefaultPeer(_peer);
		clone.setSnmpOptions(_snmpOptions);
		clone.setSnmpParam((SnmpParameters)_param.clone());
		clone._timeout = _timeout;
		clone._maxRetries = _maxRetries;
		clone._retryPolicyIf = _retryPolicyIf;
		clone._repetitionHint = _repetitionHint;
		return clone;
	}

    /**
     * Returns the name of this session
	 *
	 */
    public final String getName() { return (_name); }

    /**
     * Sets the name of this session. By default the session
	 * is named after the default SnmpPeer
	 * that it is associated with, otherwise it gets the name
	 * passed to the constructor.
	 *
     * @param name new name of the session.
     */
    public final void setName(String name)
    {
		_name = name;
    }

    public SnmpOptions getSnmpOptions() { return(_snmpOptions); }

	public void setSnmpOptions(SnmpOptions options) { _snmpOptions.setOptions(options); }

	/**
	 * Lazily creates parameters on first access. The request methods read _param directly, so
	 * setSnmpParam or getSnmpParam must run before any request.
	 */
	public SnmpParameters getSnmpParam()
	{
		if (_param == null) _param = new SnmpParameters();
		return _param;
	}

	public void setSnmpParam(SnmpParameters param) { _param = param; }

    /**
     * Both parts are summed into milliseconds, for example setTimeout(2, 500) gives 2500.
     */
    public void setTimeout(int seconds, int millis) { _timeout = (seconds * 1000 + millis); }

	public int getTimeoutInMillis() { return _timeout; }

	public void setMaxRetry(int attempts) { _maxRetries = attempts; }

    public int getMaxRetry() { return _maxRetries; }

	public RetryPolicyIf getRetryPolicy() { return _retryPolicyIf; }

    public void setRetryPolicy(RetryPolicyIf retryPolicyIf)
    {
		_retryPolicyIf = retryPolicyIf;
	}

	public int getBulkWalkRepetitionHint() { return(_repetitionHint); }

	public void setBulkWalkRepetitionHint(int repetitionHint) { _repetitionHint = repetitionHint; }

	/**
	 * The session acts as a RetryPolicyIf itself by delegating to the current policy. Replacing
	 * the policy with setRetryPolicy changes the timeouts of later calls.
	 */
	public long computeTimeout(Object requestContext, int attemptNumber, long lastTimeoutValue)
	{
		return(_retryPolicyIf.computeTimeout(requestContext, attemptNumber, lastTimeoutValue));
	}

 	/**
	* Set a default SnmpPeer for this session. All requests that do not
	* specify a SnmpPeer as a parameter are directed to the default SnmpPeer.
	* <b>NOTE:</b> The default SnmpPeer may be overwritten later.
	*/

	public final void setDefaultPeer(SnmpPeer peer) { _peer = peer; }


	/**
	 * Gets the default SnmpPeer for this session. If no default is set
	 * then null will be returned.
	 */

	public final SnmpPeer getDefaultPeer() { return(_peer); }

	public String toString() { return ("SnmpSession : " + _name); }

	public int countTotalRequest() { return _totalReqCount; }

	/**
	 * Equality is identity only. A clone is never equal to its source.
	 */
	public boolean equals(Object obj)
	{
		if (obj == this) return true;
		else return false;
	}

	/**
	 * Send an SNMP Get request to the agent. The request is sent
	 * asynchronously and the handler is notified on receipt of a
	 * response or a timeout.
	 * @param peer the SnmpPeer to which request is to be sent.
	 * @param snmpHandler a handler that will be notified for
	 * receipt of response or timedout.
	 * @param vbs 	SnmpVarbindList of oids to get.
	 * @param snmpOptions options to use for this request. If null then the session options are used.
	 * @return A SnmpRequest handle for the request.
	 * @see com.cisco.nm.lib.snmp.lib.SnmpHandlerIf
	 * @see com.cisco.nm.lib.snmp.lib.SnmpRequest
	 * @exception SnmpException Thrown if unable to send request for some reason.
	 */

	public final SnmpRequest snmpGet(SnmpPeer peer, SnmpHandlerIf snmpHandler,
			SnmpVarbindList vbs, SnmpOptions snmpOptions)
			throws SnmpException
	{
		// The request-type byte selects the operation. makeAsyncRequest compares it with snmpCmdSet to
		// decide whether the Get permission applies.
		return (makeAsyncRequest(peer, (byte)-96, snmpHandler, vbs, snmpOptions));
	}

	/**
	 * @see com.cisco.nm.lib.snmp.lib.SnmpSession#snmpGet(SnmpPeer, SnmpHandlerIf, SnmpVarbindList, SnmpOptions)
	 */
	public final SnmpRequest snmpGet(SnmpPeer peer, SnmpHandlerIf handler,
		SnmpVarbindList vbs) throws SnmpException
	{
		return snmpGet(peer, handler, vbs, _snmpOptions);
	}

	/**
	 * @see com.cisco.nm.lib.snmp.lib.SnmpSession#snmpGet(SnmpPeer, SnmpHandlerIf, SnmpVarbindList, SnmpOptions)
	 */
	public final SnmpRequest snmpGet(SnmpHandlerIf handler, SnmpVarbindList vbs)
		throws SnmpException
	{
		// Sends to the default peer, which may be null if none was set.
		return snmpGet(_peer, handler, vbs, _snmpOptions);
	}

	/**
	 * Send an SNMP GetNext request to the agent. The request is sent
	 * asynchronously and the handler is notified on receipt of a
	 * response or a timeout.
	 *
	 * @param agent the SnmpPeer to which request is to be sent.
	 * @param handler a handler that will be notified for
	 * receipt of response or timedout.
	 * @param vbsNext list of oids for which GetNext is to be issued.
	 * @param snmpOptions optional specify the options for this request. If null then the session options are used.
	 * @return A SnmpRequest handle for the request.
	 * @exception SnmpException Thrown if unable to send request for some reason.
	 */

	public final SnmpRequest snmpGetNext(SnmpPeer agent, SnmpHandlerIf handler,
			SnmpVarbindList vbsNext, SnmpOptions snmpOptions)
			throws SnmpException
	{
		return (makeAsyncRequest(agent, (byte)-95, handler, vbsNext, snmpOptions));
	}

	/**
	 * @see com.cisco.nm.lib.snmp.lib.SnmpSession#snmpGetNext(SnmpPeer, SnmpHandlerIf, SnmpVarbindList, SnmpOptions)
	 */
	public final SnmpRequest snmpGetNext(SnmpPeer agent, SnmpHandlerIf handler,
			SnmpVarbindList vbsNext) throws SnmpException
	{
		return (snmpGetNext(agent, handler, vbsNext, _snmpOptions));
	}

	/**
	 * @see com.cisco.nm.lib.snmp.lib.SnmpSession#snmpGetNext(SnmpPeer, SnmpHandlerIf, SnmpVarbindList, SnmpOptions)
	 */
	public final SnmpRequest snmpGetNext(SnmpHandlerIf handler,
			SnmpVarbindList vbsNext) throws SnmpException
	{
		return (snmpGetNext(_peer, handler, vbsNext, _snmpOptions));
	}

	/**
	 * Issues a specific SNMP Set to the peer. If the list is
	 * empty, if parameters indicate that we cannot perform Sets,
	 * or if a varbind has no valid value then <b>SnmpException</b> is thrown.
	 * @param agent is the agent to which sets are to be sent.
	 * @param handler is the handler to be notified on completion
	 * @param vbsSet is the varbind list to set.
	 * @param snmpOptions optional specify the options for this request. If null then the session options are used.
	 * @return returns the <b>SnmpRequest</b> handle.
	 * @exception SnmpException Thrown if unable to send request for some reason.
	 */

	public final SnmpRequest snmpSet(SnmpPeer agent, SnmpHandlerIf handler,
			  SnmpVarbindList vbsSet, SnmpOptions snmpOptions) throws SnmpException
	{
		// All three checks run before any request object is created, so a rejected Set sends
		// nothing. An empty list is rejected first, then missing Set permission, then varbinds
		// without a valid value.
		SnmpRequest request = null;
		if (vbsSet.isEmpty())
		{
			throw new SnmpException("Varbind list is empty for SNMP Set.", 170);
		}
		if (!_param.allowSnmpSets())
		{
			throw new SnmpException("Parameters may not have been configured for doing SNMP SET's.", 170);
		}

		if (!vbsSet.checkForValidValues())
		{
			throw new SnmpException("One or more varbind has no valid value.", 170);
		}
		// snmpCmdSet is the value makeAsyncRequest exempts from the Get permission check, because Set
		// permission was already checked above.
		request = makeAsyncRequest(agent, (byte)-93, handler, vbsSet, snmpOptions);
		return (request);
	}

	/**
	 * @see com.cisco.nm.lib.snmp.lib.SnmpSession#snmpSet(SnmpPeer, SnmpHandlerIf, SnmpVarbindList, SnmpOptions)
	 */
	public final SnmpRequest snmpSet(SnmpPeer agent, SnmpHandlerIf handler,
			  SnmpVarbindList vbsSet)
		throws SnmpException
	{
		return snmpSet(agent, handler, vbsSet, _snmpOptions);
	}

	/**
	 * @see <code>SnmpSession::snmpSet(SnmpPeer, SnmpHandlerIf, SnmpVarbindList, SnmpOptions)</code>
	 */
	public final SnmpRequest snmpSet(SnmpHandlerIf handler,
			  SnmpVarbindList vbsSet)
		throws SnmpException
	{
		return snmpSet(_peer, handler, vbsSet, _snmpOptions);
	}

 	/**
	 * Starts an SNMP walk.
	 * @param agent is the agent to which requests are to be sent.
	 * @param handler is the handler to be notified during the walk.
	 * @param vbWalk is the varbind list to walk.
	 * @param oidUntil oid until which walk is to be performed.
	 * @param snmpOptions optional specify the options for this request. If null then the session options are used.
	 * @return returns the <b>SnmpRequest</b>
	 * @exception SnmpException Thrown if unable to create a walk or send request for some reason.
	 */

	public final SnmpRequest snmpWalkUntil(SnmpPeer agent, SnmpHandlerIf handler,
			  SnmpVarbindList vbWalk, SnmpOid oidUntil, SnmpOptions snmpOptions) throws SnmpException
	{
		// Walks are gated by Get permission, not by a separate setting.
		if (!_param.allowSnmpGets())
		{
			throw new SnmpException("Parameters may not have been configured for doing SNMP Walk.", 170);
		}

		SnmpWalk request = new SnmpWalk(this, agent, handler);
		// A null argument falls back to the session options. The options are set on the walk
		// before it is started.
		if (snmpOptions == null) snmpOptions = _snmpOptions;
		request.setOptions(snmpOptions);
		request.startWalking(vbWalk, oidUntil);
		return (request);
	}

	/**
	 * @see com.cisco.nm.lib.snmp.lib.SnmpSession#snmpWalkUntil(SnmpPeer, SnmpHandlerIf, SnmpVarbindList, SnmpOid, SnmpOptions)
	 */
	public final SnmpRequest snmpWalkUntil(SnmpPeer agent, SnmpHandlerIf handler, SnmpVarbindList vbWalk, SnmpOid oidUntil)
		throws SnmpException
	{
		return snmpWalkUntil(agent, handler, vbWalk, oidUntil, _snmpOptions);
	}

	/**
	 * @see com.cisco.nm.lib.snmp.lib.SnmpSession#snmpWalkUntil(SnmpPeer, SnmpHandlerIf, SnmpVarbindList, SnmpOid, SnmpOptions)
	 */
	public final SnmpRequest snmpWalkUntil(SnmpHandlerIf handler, SnmpVarbindList vbWalk, SnmpOid oidUntil)
		throws SnmpException
	{
		// use the default peer
		return snmpWalkUntil(_peer, handler, vbWalk, oidUntil, _snmpOptions);
	}

	/**
	 * Starts an SNMP bulk walk.
	 * @param agent is the agent to which requests are to be sent.
	 * @param handler is the handler to be notified during the walk.
	 * @param vbWalk is the varbind list to walk.
	 * @param oidUntil oid until which walk is to be performed.
	 * @param snmpOptions optional specify the options for this request. If null then the session options are used.
	 * @param repetitionHint number of repetitions hint to pass to agent.
	 * @exception SnmpException Thrown if unable to create a walk or send request for some reason.
	 */

	public final SnmpRequest snmpBulkWalkUntil(SnmpPeer agent,
				SnmpHandlerIf handler, SnmpVarbindList vbWalk, SnmpOid oidUntil,
				SnmpOptions snmpOptions, int repetitionHint) throws SnmpException
	{
		if (!_param.allowSnmpGets())
		{
			throw new SnmpException("Parameters may not have been configured for doing SNMP BulkWalk.", 170);
		}

		SnmpBulkWalk request = new SnmpBulkWalk(this, agent, handler);
		if (snmpOptions == null) snmpOptions = _snmpOptions;
		request.setOptions(snmpOptions);
		request.startWalking(vbWalk, oidUntil, repetitionHint);
		return (request);
	}

	/**
	 * @see com.cisco.nm.lib.snmp.lib.SnmpSession#snmpBulkWalkUntil(SnmpPeer, SnmpHandlerIf, SnmpVarbindList, SnmpOid, SnmpOptions, int)
	 */
	public final SnmpRequest snmpBulkWalkUntil(SnmpPeer agent, SnmpHandlerIf handler,
		SnmpVarbindList vbWalk, SnmpOid oidUntil, SnmpOptions snmpOptions) throws SnmpException
	{
		// Uses the session's repetition hint when the caller gives none.
		return snmpBulkWalkUntil(agent, handler, vbWalk, oidUntil, snmpOptions, _repetitionHint);
	}

	/**
	 * @see com.cisco.nm.lib.snmp.lib.SnmpSession#snmpBulkWalkUntil(SnmpPeer, SnmpHandlerIf, SnmpVarbindList, SnmpOid, SnmpOptions)
	 */
	public final SnmpRequest snmpBulkWalkUntil(SnmpPeer agent, SnmpHandlerIf handler,
		SnmpVarbindList vbWalk, SnmpOid oidUntil) throws SnmpException
	{
		return snmpBulkWalkUntil(agent, handler, vbWalk, oidUntil, _snmpOptions);
	}

	/**
	 * @see com.cisco.nm.lib.snmp.lib.SnmpSession#snmpBulkWalkUntil(SnmpPeer, SnmpHandlerIf, SnmpVarbindList, SnmpOid, SnmpOptions)
	 */
	public final SnmpRequest snmpBulkWalkUntil(SnmpHandlerIf handler, SnmpVarbindList vbWalk, SnmpOid oidUntil)
		throws SnmpException
	{
		return snmpBulkWalkUntil(_peer, handler, vbWalk, oidUntil, _snmpOptions);
	}

	/**
	 * Send an SNMP GetBulk request to the agent.
     *
	 * @param agent the SnmpPeer to which request is to be sent.
	 * @param handler a handler that will be notified for receipt of response or timedout.
	 * @param vbNonRepeaters SnmpVarbindList of oids to getnext.
	 * @param nonRepeaters the number of vbs to getnext at the begin of the list
	 * @param maxRepetitions the number of times the rest of the vbs to getnext
     * @param snmpOptions options for this request. If null then the session options are used.
	 * @return A SnmpRequest handle for the request.
	 * @see com.cisco.nm.lib.snmp.lib.SnmpHandlerIf
	 * @see com.cisco.nm.lib.snmp.lib.SnmpRequest
	 * @exception SnmpException Thrown if unable to send request for some
	 * 							reason.
	 */
	public final SnmpRequest snmpGetBulk(SnmpPeer agent, SnmpHandlerIf handler,
							  SnmpVarbindList vbNonRepeaters, int nonRepeaters,
							  int maxRepetitions, SnmpOptions snmpOptions)
							  throws SnmpException
	{
		// GetBulk is gated by Get permission, like Get, GetNext and walks.
		if (!_param.allowSnmpGets())
		{
			throw new SnmpException("Parameters may not have been configured for doing SNMP Bulk.", 170);
		}
		SnmpGetBulkRequest request = new SnmpGetBulkRequest(this, agent, handler);
		// The session options are used when none are given. They are set before start is called.
		if (snmpOptions == null) snmpOptions = _snmpOptions;
		request.setOptions(snmpOptions);
		request.start(vbNonRepeaters, nonRepeaters, maxRepetitions, true);
		_totalReqCount++;
		return (request);
	}

	/**
	 * Internal send request. Requests other than Set require the
	 * parameters to allow SNMP Gets.
	 */

	final SnmpRequest makeAsyncRequest(SnmpPeer agent, byte reqType,  SnmpHandlerIf handler,
			  SnmpVarbindList vb, SnmpOptions snmpOptions) throws SnmpException
	{
		// Every request type except snmpCmdSet needs Get permission here.
		if (reqType != snmpCmdSet && !_param.allowSnmpGets())
		{
			throw new SnmpException("Parameters may not have been configured for doing SNMP GET's.", 170);
		}
		SnmpRequest request = new SnmpRequest(this, agent, handler, reqType);
		// A null options argument means the session options. These are applied before start.
		if (snmpOptions == null) snmpOptions = _snmpOptions;
		request.setOptions(snmpOptions);
		request.start(vb, true, false);
		_totalReqCount++;
		return request;
	}

	/**
	 * Prints debugging information for this snmp session.
	 *
	 * @param msg the message to be printed.
	 */
	protected void debugMessage(String msg)
	{
		SnmpDebug.println(getClass().getName(), toString() + " : " + msg);
	}

	/**
	 * Loads the class with the given fully qualified name.
	 */
	static Class classForName(String className)
	{
		// Wraps the checked exception into an Error so this can be used in static field
		// initializers, which cannot throw checked exceptions.
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
