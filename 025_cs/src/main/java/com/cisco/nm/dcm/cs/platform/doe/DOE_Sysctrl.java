package com.cisco.nm.dcm.cs.platform.doe;

public class DOE_Sysctrl {
    private static final String SYSCTRL = "%SysCtrl";
    private static final String TYPE = "sysctrl";
    
    /**
     * Client stub that can be used to invoke control
     * methods on another DOE.
     */
    static public class Client {
	public Client(DOE doe) {
	    _doe = doe;
	    _requestor = new DOE.Requestor(_doe);
	}

	/**
	 * Executes a command on the target DOE.
	 *
	 * On success the response properties table has a
	 * "_result" entry holding the command result.
	 * @param targetDOE The name of the DOE to send this request.
	 * @param cmd The command to execute.
	 * @param msecs The timeout in milliseconds.
	 * @return The response properties table.
	 */
	public java.util.Properties exec(String targetDOE, String cmd, int msecs) throws DOE.DOEException {
	    java.util.Properties props = new java.util.Properties();
	    props.setProperty("_method", "exec");
	    props.setProperty("cmd", cmd);
	    return invoke(targetDOE, props, msecs);
	}

	/**
	 * Gets ThreadFactory stats.
	 *
	 * The response properties table is composed of the following
	 * property table entries:
	 * "created" -- number of threads created by factory
	 * "started" -- number of threads started
	 * "running" -- number of running threads
	 * "exited" -- number of exited threads
	 * "finalized" -- number of finalized threads
	 * "factory" -- the factory id
	 * @param targetDOE The name of the DOE to send this request.
	 * @param msecs The timeout in milliseconds.
	 * @return The response properties table.
	 */
	public java.util.Properties getThreadStats(String targetDOE, int msecs) throws DOE.DOEException {
	    java.util.Properties props = new java.util.Properties();
	    props.setProperty("_method", "getThreadStats");
	    return invoke(targetDOE, props, msecs);
	}

	/**
	 * Get DOE statistics.
	 *
	 * The response properties table is composed of the following
	 * property table entries:
	 * "subcriptions"     number of active subscriptions
	 * "publishes"        number of publish calls
	 * "receives"         number of receive calls
	 * "dispatches"       number of dispatch calls
	 * "subscribes"       number of subscribe calls
	 * "unsubscribes"     number of unsubscribe calls
	 * "remote-publishes" number of remote publishes
	 * "local-publishes"  number of local publishes
	 * "objectCreates"    number of local objects created
	 * "objectDeletes"    number of local objects deleted
	 * "objects"          objectCreates minus objectDeletes
	 *
	 * @param targetDOE The name of the DOE to send this request.
	 * @param msecs The timeout in milliseconds.
	 * @return The response properties table.
	 */
	public java.util.Properties getStats(String targetDOE, int msecs) throws DOE.DOEException {
	    java.util.Properties props = new java.util.Properties();
	    props.setProperty("_method", "getStats");
	    return invoke(targetDOE, props, msecs);
	}

	/**
	 * Zeros DOE stats.
	 *
	 * @param targetDOE The name of the DOE to send this request.
	 * @param msecs The timeout in milliseconds.
	 * @return response properties table.
	 * @exception DOE.DOEException.IO thrown if a timeout occurs.
	 * @exception DOE.DOEException thrown if DOE.EventListener or communications error occurs.
	 */
	public java.util.Properties zeroStats(String targetDOE, int msecs) throws DOE.DOEException {
	    java.util.Properties props = new java.util.Properties();
	    props.setProperty("_method", "zeroStats");
	    return invoke(targetDOE, props, msecs);
	}

	public java.util.Properties getPersistStoreStats(String targetDOE, int msecs) throws DOE.DOEException {
	    java.util.Properties props = new java.util.Properties();
	    props.setProperty("_method", "getPersistStoreStats");
	    return invoke(targetDOE, props, msecs);
	}

	public java.util.Properties zeroPersistStoreStats(String targetDOE, int msecs) throws DOE.DOEException {
	    java.util.Properties props = new java.util.Properties();
	    props.setProperty("_method", "zeroPersistStoreStats");
	    return invoke(targetDOE, props, msecs);
	}

	/**
	 * Get the list of invokable methods (for debugging).
	 *
	 * The response properties table has one entry:
	 * "xxx" -- the list of methods.
	 * @param targetDOE The name of the DOE to send this request.
	 * @param msecs The timeout in milliseconds.
	 * @return The response properties table.
	 */
	public java.util.Properties listMethods(String targetDOE, int msecs) throws DOE.DOEException {
	    java.util.Properties props = new java.util.Properties();
	    props.setProperty("_method", "listMethods");
	    return invoke(targetDOE, props, msecs);
	}

	/**
	 * Invoke setReachabilityCheck method on a remote DOE.
	 * 
	 * @param targetDOE The name of the DOE to send this request.
	 * @param value Whether the reachability check is enabled.
	 * @param msecs The timeout in milliseconds.
	 * @return The response properties table.
	 */
	public java.util.Properties setReachabilityCheck(String targetDOE, boolean value, int msecs) throws DOE.DOEException {
	    java.util.Properties props = new java.util.Properties();
	    props.setProperty("_method", "setReachabilityCheck");
	    props.setProperty("value", "" + value);
	    return invoke(targetDOE, props, msecs);
	}

	/**
	 * Invoke isScopeLocal method on a remote DOE.
	 * 
	 * @param targetDOE The name of the DOE to send this request.
	 * @param scope The name of the scope to check.
	 * @param msecs The timeout in milliseconds.
	 * @return The response properties table.
	 */
	public java.util.Properties isScopeLocal(String targetDOE, String scope, int msecs) throws DOE.DOEException {
	    java.util.Properties props = new java.util.Properties();
	    props.setProperty("_method", "isScopeLocal");
	    props.setProperty("scope", scope);
	    return invoke(targetDOE, props, msecs);
	}

	/**
	 * Invoke isScopeReachable method on a remote DOE.
	 * 
	 * @param targetDOE The name of the DOE to send this request.
	 * @param scope The name of the scope to check.
	 * @param msecs The timeout in milliseconds.
	 * @return The response properties table.
	 */
	public java.util.Properties isScopeReachable(String targetDOE, String scope, int msecs) throws DOE.DOEException {
	    java.util.Properties props = new java.util.Properties();
	    props.setProperty("_method", "isScopeReachable");
	    props.setProperty("scope", scope);
	    return invoke(targetDOE, props, msecs);
	}


	// private methods

	// invokes operation with properties table request
	// and returns properties table response.
	// If operation times-out then DOEException.IO is thrown.
	// If the DOE.EventListener throws an error or the DOE
	// communications fail, then a DOEException is thrown.
	private java.util.Properties invoke(String targetDOE, java.util.Properties props, int msecs) throws DOE.DOEException.IO, DOE.DOEException {
	    DOE.Event req = new DOE.Event(targetDOE + "/" + SYSCTRL, TYPE, props);
	    DOE.Event resp = _requestor.request(req, msecs);
	    if (resp == null) {
		throw new DOE.DOEException.IO("timeout");
	    }
	    props = (java.util.Properties)resp.payload();
	    // If DOE.EventListener threw an exception,
	    // the response props table will contain "_exception" property entry.
	    String error;
	    if ((error = props.getProperty("_exception")) != null) {
		throw new DOE.DOEException(error);
	    }
	    return props;
	}

	// members
	private DOE _doe;
	private DOE.Requestor _requestor;
    }

    /**
     * The server listener that listens and responds to
     * client requests.
     */
    static public class Server {
	public Server(DOE doe) {
	    _doe = doe;
            _id = _doe.name() + "/" + SYSCTRL;
	    try {
		_threadStatsSub = _doe.subscribe(_id, TYPE, new SysctrlListener(doe));
	    }
	    catch (DOE.DOEException ex) {
		_doe.logger().error("DOE_Sysctrl CTOR: " + ex.getMessage());
	    }
	}

	// the listener that listens to client requests
	static class SysctrlListener implements DOE.EventListener {
	    SysctrlListener(DOE doe) {
		this.doe = doe;
	    }

	    // DOE.EventListener interface

	    // invoked when client request has been received
	    // props._method should contain method string.
	    // We dispatch to the proper method to handle the
	    // request and then reply to the client.
	    public void call(DOE.Event event) {
		java.util.Properties props = (java.util.Properties)event.payload();
		String method = props.getProperty("_method");
		Throwable _throw = null;
		try {
		    java.lang.reflect.Method m = (java.lang.reflect.Method)methodMap.get(method);
		    if (m == null) {
			throw new NoSuchMethodException(cmdPrefix + method);
		    }
		    props = (java.util.Properties)m.invoke(this, new Object[]{props});
		}
		catch (NoSuchMethodException ex) {
		    doe.logger().error("DOE SysctrlListener: unknown method: " + method);
		    _throw = new Exception("unknown method: " + method);
		}
		catch (IllegalAccessException ex) {
		    _throw = new Exception("illegal access: " + ex.getMessage());
		}
		catch (java.lang.reflect.InvocationTargetException ex) {
		    Throwable tex = ex.getTargetException();
		    _throw = new Exception("InvocationTargetException: " + tex + ": " + tex.getMessage());
		}
		if (_throw != null) {
		    doe.logger().error("DOE SysctrlListener: " + _throw.getMessage());
		    props = new java.util.Properties();
		    props.setProperty("_exception", "" + _throw.getMessage());
		}
		// reply to the requesting client
		try {
		    doe.reply(event, new DOE.Event(null, null, props));    
		}
		catch (DOE.DOEException ex) {
		    doe.logger().error("DOE SysctrlListener: " + ex.getMessage());
		}
	    }


	    // prefix of the methods that clients can invoke
	    static private final String cmdPrefix = "_CMD_";
	    private final DOE doe;

	    // do "exec" command -- returns "_result" or "_exception"
	    private java.util.Properties _CMD_exec(java.util.Properties reqProps) {
		String cmd = reqProps.getProperty("cmd");
		java.util.Properties props = new java.util.Properties();
		String result;
		try {
		    result = doe.exec(cmd);
		}
		catch (DOE.DOEException ex) {
		    props.setProperty("_exception", ex.getMessage() + " (" + ex + ")");
		    return props;
		}
		props.setProperty("_result", result);
		return props;
	    }

	    // get thread factory stats.
	    private java.util.Properties _CMD_getThreadStats(java.util.Properties reqProps) {
		ThreadFactory factory = doe.getThreadFactory();
		java.util.Properties props = new java.util.Properties();
		props.setProperty("created", "" + factory.getNumCreated());
		props.setProperty("started", "" + factory.getNumStarted());
		props.setProperty("running", "" + factory.getNumRunning());
		props.setProperty("exited", "" + factory.getNumExited());
		props.setProperty("finalized", "" + factory.getNumFinalized());
		props.setProperty("factory", factory.id());
		return props;
	    }

	    // list the invokable methods
	    private java.util.Properties _CMD_listMethods(java.util.Properties reqProps) {
		java.util.Properties props = new java.util.Properties();
		props.put("xxx", "" + methodMap.keySet());
		return props;
	    }

	    // get doe stats
	    private java.util.Properties _CMD_getStats(java.util.Properties reqProps) {
		com.cisco.nm.dcm.cs.platform.doe.Stats stats = doe.stats();
		com.cisco.nm.dcm.cs.platform.doe.NamingServiceServer.Stats nsStats = doe.getNamingServiceStats();
		java.util.Properties props = new java.util.Properties();
		props.setProperty("subcriptions", "" + stats.activeSubscribeCount());
                props.setProperty("publishes", "" + stats.publishCount());
                props.setProperty("receives", "" + stats.receiveCount());
                props.setProperty("dispatches", "" + stats.dispatchCount());
                props.setProperty("subscribes", "" + stats.subscribeCount());
                props.setProperty("unsubscribes", "" + stats.unsubscribeCount());
                props.setProperty("local-publishes", "" + stats.localPublishCount());
                props.setProperty("remote-publishes", "" + stats.remotePublishCount());
		props.setProperty("objectCreates", "" + nsStats.getCreateLocalObjectCount());
		props.setProperty("objectDeletes", "" + nsStats.getDeleteLocalObjectCount());
		props.setProperty("objects", "" + (nsStats.getCreateLocalObjectCount() - nsStats.getDeleteLocalObjectCount()));
		return props;
	    }

	    // zero doe stats
	    private java.util.Properties _CMD_zeroStats(java.util.Properties reqProps) {
		doe.stats().zeroAllCounts();
		doe.getNamingServiceStats().zeroAllCounts();
		return new java.util.Properties();
	    }

	    // set reacahbility check
	    private java.util.Properties _CMD_setReachabilityCheck(java.util.Properties reqProps) {
		Boolean v = new Boolean(reqProps.getProperty("value"));
		boolean value = v.booleanValue();
		// invert the specified value
		doe.doeCore.reachabilityDisable = !value;
		return new java.util.Properties();
	    }

	    private java.util.Properties _CMD_isScopeLocal(java.util.Properties reqProps) {
		String scope = reqProps.getProperty("scope");
		boolean val = doe.isScopeLocal(scope);
		java.util.Properties props = new java.util.Properties();
		props.setProperty("_result", "" + val);
		return props;
	    }
	    private java.util.Properties _CMD_isScopeReachable(java.util.Properties reqProps) {
		String scope = reqProps.getProperty("scope");
		boolean val = doe.isScopeReachable(scope);
		java.util.Properties props = new java.util.Properties();
		props.setProperty("_result", "" + val);
		return props;
	    }


	    // hash of the methods available to be invoked by client
	    static private final java.util.HashMap methodMap = new java.util.HashMap();
	    static {
		// populate methodMap with _CMD_ methods
		java.lang.reflect.Method[] m = SysctrlListener.class.getDeclaredMethods();
		for (int i = 0; i < m.length; ++i) {
		    String name = m[i].getName();
		    if (name.startsWith(cmdPrefix)) {
			Class[] c = m[i].getParameterTypes();
			if (c.length == 1 && c[0] == java.util.Properties.class) {
			    name = name.substring(cmdPrefix.length());
			    methodMap.put(name, m[i]);
			}
		    }
		}
	    }
	}

	private final DOE _doe;
	private DOE.Subscription _threadStatsSub;
        private final String _id;
    }

}
