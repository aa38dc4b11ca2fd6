/*
 * Owns the link to one device through a command service or an HTTP service, and runs, as its own
 * thread, a queue of requests. enqRequest on the topmost context creates the queue, starts the
 * thread and notifies it. run then takes requests through deqRequest, executes them and hands
 * failures to each request's receiver. Child contexts replicate the parent's command service,
 * share its HTTP service and repository, and forward every request to the root, so one thread
 * serves the whole tree.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcFactory;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.nm.lib.httpsvc.HttpSvc;
import com.cisco.nm.util.Log;

import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Low-level connection to a device: holds the command/HTTP services
 * and runs a thread that executes queued requests.
 * Child contexts forward their requests to the root context.
**/
public
class
DeviceContext
extends
		Thread
implements
		Serializable
{
	public String _hostname;

	private Protocol _protocol;
	private Platform _platform;
	
	public
	void
	setProtocol(Protocol p) {
		_protocol = p;
	}

	public
	void
	setProtocolPlatform(String protocol, String platform) {
		_protocol = Protocol.lookupEnum(protocol);
		_platform = Platform.getPlatform(platform);
	}
	
	public transient Device _dev;					// backref to the Device
	public transient RequestProgress _requProgress;
	transient Deliverer _deliverer;
	public String _alias;
	
	// execution queue
	transient RequestQueue _requestQueue;

	Long _showRunTransportTimeout;
	
	public
	DeviceContext(String hostname)
	throws		Exception
	{
		_hostname = hostname;
	}


	DeviceContext _root;		// topmost parent; requests are forwarded to it
	DeviceContext _parentDC;

	public DeviceContext(Device dev, String hostname)
	throws
			Exception
	{
		_dev = dev;
		// Stores the resolved numeric address, not the given name. InetAddress.getByName throws
		// when the name cannot be resolved, which fails construction.
		_hostname = InetAddress.getByName(hostname).getHostAddress();
	}
	

	public DeviceContext setShowRunTransportTimeout(long milliseconds) {
		_showRunTransportTimeout = new Long(milliseconds);
		return this;
	}
	
	/**
	 * Children add themselves here in their constructor. Its size numbers the next child's alias,
	 * and addDC walks it.
	 */
	Vector _childDCVec = new Vector();
	transient DAARepositoryIf _daaRepository;
	
	public
	DeviceContext(Device dev, DAARepositoryIf r, String hostname)
	throws		Exception
	{
		this(dev, hostname);
		_daaRepository = r;
	}

	public transient CmdSvc _cmdsvc;
	private transient HttpSvc _httpsvc;
	
	public String
	toString() {
		if (_alias == null  &&  _hostname == null)
			return super.toString();
		else
			if (_alias == null)
				return _hostname;
			else
				if (_hostname == null)
					return _alias;
				else
					return _alias+" ("+_hostname+")";
	}
	
	/**
	 * A parent with alias r1 and two children gives this child the alias r1-3. A failure to
	 * replicate the command service is only logged, leaving _cmdsvc null.
	 */
	public
	DeviceContext(DeviceContext parentDC) {
		_dev = parentDC._dev;
		_hostname = parentDC._hostname;
		_protocol = parentDC._protocol;
		_platform = parentDC._platform;
		_alias = parentDC._alias+"-"+(1+parentDC._childDCVec.size());
		_daaRepository = parentDC._daaRepository;
		
		try {
			_cmdsvc = parentDC.getCmdSvc().replicate(true);
		}
		catch (Exception err) {
			Log.printStackTrace(err);
		}
		
		_httpsvc = parentDC._httpsvc;
		_root = parentDC._root != null  ?  parentDC._root : parentDC;
		_parentDC = parentDC;
		parentDC._childDCVec.addElement(this);		
	}
	
	
	
	/**
	 * Appends this context, then each descendant depth first, so getDCs lists the tree in
	 * pre-order starting with this context.
	 */
	private
	void
	addDC(Vector dcVec) {
		dcVec.addElement(this);
		Enumeration e = _childDCVec.elements();
		while (e.hasMoreElements()) {
			DeviceContext dc = (DeviceContext)e.nextElement();
			dc.addDC(dcVec);
		}
	}
	
	public
	DeviceContext[]
	getDCs() {
		Vector dcVec = new Vector();
		addDC(dcVec);
		DeviceContext[] dcs = new DeviceContext[dcVec.size()];
		dcVec.copyInto(dcs);
		return dcs;
	}
	
	public
	void
	setDAARepository(DAARepositoryIf r) {
		_daaRepository = r;
		if (_cmdsvc != null)
			_cmdsvc.setDAARepository(r);
	}
	
	public
	DAARepositoryIf
	getDAARepository() {
		return _daaRepository;
	}
	
	/**
	 * The repository is handed over before connect, and the Env raw log stream is attached only
	 * when the service has none. The deliverer is replaced last, overriding any deliverer set by
	 * setHttpSvc.
	 */
	public	
	void
	setCmdSvc(CmdSvc cmdsvc)
	throws		Exception
	{
		_cmdsvc = cmdsvc;
		_cmdsvc.setDAARepository(_daaRepository);
		
		_cmdsvc.connect(_hostname);				// connect to Router
		
		if (Env._cmdSvcRawLogStream != null  &&  getRawLogStream() == null)
			setRawLogStream(Env._cmdSvcRawLogStream);
		
		_deliverer = new CmdSvcDeliverer(this);
		System.out.println("Connected to "+this+" via "+_cmdsvc.getProtocol()+".");
	}
	
	/**
	 * Creates the service only when none exists and both hostname and protocol are known, passing
	 * port 0. Otherwise it returns the current value, which may be null.
	 */
	public CmdSvc
	getCmdSvc()
	throws		Exception
	{
		// create cmdsvc if necessary from protocol
		if (_cmdsvc == null  &&  _hostname != null  &&  _protocol != null) {
			CmdSvc cs = CmdSvcFactory.create(_protocol, 
								InetAddress.getByName(_hostname), 0, _platform);
			setCmdSvc(cs);
		}
		return _cmdsvc;
	}

	public
	void
	setRawLogStream(OutputStream out)
	throws		Exception
	{
		if (_cmdsvc != null)
			_cmdsvc.setRawLogStream(out);
	}

	public
	OutputStream
	getRawLogStream()
	throws		Exception
	{
		return _cmdsvc == null  ?  null : _cmdsvc.getRawLogStream();
	}
	
	public
	void
	setHttpSvc(HttpSvc httpsvc) {
		_httpsvc = httpsvc;
		_deliverer = new HttpSvcDeliverer(this);
		System.out.println("Connected to "+this+" via "+_httpsvc.getProtocol()+".");
	}

	public
	HttpSvc
	getHttpSvc() {
		return _httpsvc;
	}
	
	
	/**
	 * The woken thread cannot leave deqRequest's wait until this synchronized method returns. By
	 * then the queue is null, so deqRequest returns null and run's loop ends.
	 */
	public
	synchronized
	void
	close()
	throws		Exception
	{
		if (Env.verbose)
			Log.println("closing DeviceContext");
		notify();
		
		if (_cmdsvc != null)
			_cmdsvc.close();
		if (_httpsvc != null)
			_httpsvc.close();
		_cmdsvc = null;
		_hostname = null;
		_dev = null;
		_requestQueue = null;
	}

	private QueueWaiters _queueWaiters = new QueueWaiters();
	
	public CliContext _rootCliContext;

	/*  Executes queued requests until the queue is dropped
		or the device is closing.
	*/
	public
	void
	run()
	{
		if (Env.verbose)
			Log.println("started: "+"DeviceContext: "+this.getName());
		if (_queueWaiters == null)		// for de-serialization
			_queueWaiters = new QueueWaiters();
		
		while (_requestQueue != null  &&  ! _dev.isClosing()) {
			Request rq = deqRequest();
			if (rq == null) {
				continue;
			}
			_queueWaiters.setRequestsAreActive(true);
			try {
				if (Env.traceRequestQueue  ||  Env.traceRequestSending)
					Log.println("executing  "+rq);
				
				rq.execute(this);
				// Blocks until the request completes when it is marked _mustComplete or when
				// nothing else is queued.
				if (rq._mustComplete  ||  _requestQueue._length < 1)
					rq.waitForCompletion();
			}
			catch (Exception ex) {				// forward to the request's exception receiver
				if (Env.showInternalExceptions) {
					Log.printStackTrace(ex);
					Log.printStackTrace(rq._requestorStackTrace);
				}
				rq.receive(ex);
			}
			finally {
				// With the queue empty, waits for the request, then checks again because
				// enqRequest may have queued more meanwhile. Only a still-empty queue clears the
				// active flag on _queueWaiters, the object waitForEmptyQueue waits on.
				if (isEmptyQueue()) {
					try {
						rq.waitForCompletion();
					}
					catch (Exception ex) {
						Log.printStackTrace(ex);
					}
					
					if (isEmptyQueue())
						_queueWaiters.setRequestsAreActive(false);
				}
			}
		}
		Log.println("terminated: "+"DeviceContext: "+this.getName());
	}
	
	public
	void
	waitForEmptyQueue() {
		_queueWaiters.waitToBeNotified();
	}

	private
	synchronized
	boolean
	isEmptyQueue() {
		return _requestQueue == null  ||  _requestQueue._length <= 0;
	}
	
	/**
	 * Waits on this object's monitor until the notify in enqRequest or close; an interrupt just
	 * repeats the check. Returns null when the device is closing or the queue was dropped, and run
	 * re-checks its loop condition.
	 */
	private
	synchronized			// waits until queue is not empty
	Request
	deqRequest() {
		while (_requestQueue._length <= 0) {
			if (_dev.isClosing()) {
				return null;
			}
			if (Env.traceRequestQueue)
				Log.println("empty request queue --> waiting");
			try {
				wait();
			}
			catch (InterruptedException iex) {
			}
			if (Env.traceRequestQueue)
				Log.println("request queue: notified");
			if(_requestQueue == null) {
				return null;
			}
		}
		
		Request rq = _requestQueue.dequeueFirst();
		if (Env.traceRequestQueue) {
			Log.println("dequeueing "+rq);
			printQueue();
		}
		
		return rq;
	}
	

	/*  Enqueues a request for execution by this context's thread,
	starting the thread on first use.
	Requests of child contexts are forwarded to the root.
	*/
	public
	synchronized
	Request
	enqRequest(Request rq)
	throws 		Exception
	{
		if (_root != null)
			return _root.enqRequest(rq);
		rq._requestorStackTrace = new Exception("request's stacktrace:");
		// The first request on the root creates the queue and the progress tracker, seeded with
		// the device's initial discovery count, and starts this thread.
		if (_requestQueue == null) {
			_requestQueue = new RequestQueue();
			_requProgress = new RequestProgress(_dev.getNumberOfInitialDiscoveryRequests(),
														_dev._uc._progress);
			
			this.start();
		}

		// Progress totals grow by the request's length before it is queued. notify wakes the
		// thread waiting in deqRequest.
		_requProgress.requestsAdded(rq.length());
		rq.setRequProgress(_requProgress);
		_requestQueue.enqueue(rq);
		notify();
		if (Env.traceRequestQueue) {
			Log.println("enqueueing "+rq);
			printQueue();
		}
		
		return rq;
	}
	
	private
	void
	printQueue() {
		Request[] rqs = getPendingRequests();
		for (int i = 0; i < rqs.length; i++) {
			Log.println("   "+i+": "+rqs[i]);
		}
	}
	
	
	public synchronized
	Request[]
	getPendingRequests() {
		return _requestQueue.getAll();
	}
	
	public synchronized
	int
	getNofPendingRequests() {
		return _requestQueue == null  ?  0  :  _requestQueue._length;
	}
	
	/**
	 * Builds the root context on first use; prepareForRefresh drops it so the next call builds a
	 * new one.
	 */
	public
	CliContext
	getCliContext() {
		if (_rootCliContext == null) {
			_rootCliContext = new CliContext(this);
			_rootCliContext._deliveryTitle = "Supervisor";
		}
		return _rootCliContext;
	}
	
	public
	CliContext
	getEnabledCliContext() {
		return getCliContext().createContext_Enabled(null);
	}
	
	public
	CliContext
	getConfTCliContext() {
		return getEnabledCliContext().createContext_Submode(
								new CliCmd("conf t"), new CliCmd("end"));
	}
	
	
	/**
	 * Walks every CliContext under the root and drops its cached show-run response and cache. Any
	 * exception is printed, not rethrown.
	 */
	public
	void
	clearRequestCache() {
		if (_rootCliContext != null)
			try {
				_rootCliContext.visitAll(
						new CliContextVisitorIf() {
							public 
							void
							visit(CliContext ctx)
							throws
									Exception
							{
								if (Env.debug)
									Log.println("clearing cache for "+ctx);
								ctx._showRunRawResponse = null;
								ctx._showRunCache = null;
							}
						});
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
	}
	
	
	/**
	* Resets progress, clears the cached show-run data and
	* drops all pending requests.
	*/
	public
	void
	prepareForRefresh() {
		// Caches are cleared before _rootCliContext is nulled, because clearRequestCache walks
		// that context. Pending requests are then drained under this object's lock, so the worker
		// cannot dequeue at the same time; a request already executing is left alone.
		if (_requProgress != null)
			_requProgress.reset(_dev.getNumberOfInitialDiscoveryRequests());
		
		clearRequestCache();
		
		_rootCliContext = null;
		synchronized (this) {
		if (Env.traceRequestQueue) {
			Log.println("clearing request queue");
			if (_requestQueue != null)
				printQueue();
		}
		
		while (_requestQueue != null  &&  _requestQueue._length > 0) {
			Request rq = _requestQueue.dequeueFirst();
			if (Env.traceRequestQueue)
				Log.println("removing "+rq);
		}
		}
				
		
	}
}
