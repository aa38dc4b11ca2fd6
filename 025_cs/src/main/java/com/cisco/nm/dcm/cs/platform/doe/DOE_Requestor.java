package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Request/response over DOE events. Each request gets an xid, and the shared RequestorSubscriber
 * routes replies to that xid back to the waiting Future.
 */
class DOE_Requestor {

	/**
	 * Sentinel response, compared by identity, that checkReachablity stores to wake a waiter whose
	 * scope became unreachable.
	 */
	private static final DOE.Event finito=new DOE.Event(null,null,null); // bogus response value
	private Logger logger;

    /**
     * The system property chooses asyncReceive, which turns IO exceptions into a null return, over
     * receive.
     */
    private boolean requestorOldSemantics = Boolean.getBoolean("doe.requestor.oldSemantics");
    private boolean overrideTimeout = true;
    private final RequestorSubscriber requestorSubscriber;
    private final DOE doe;

    /**
     * One subscriber per doeCore listens on "<name>/%RequestorListener" for every reply type and
     * dispatches by xid.
     */
    static class RequestorSubscriber
    {
        
        RequestorSubscriber(DOE doe) {
        	this.doe = doe;
        	listener = new RequestorDispatchListener(this, doe.doeCore.logger);
        	id = doe.name() + "/%RequestorListener";
        	try {
        		subscription = doe.subscribe(id, "*", listener);
        	}
                catch (Exception e) {
        		e.printStackTrace(System.err);
                    // Failing to subscribe is fatal. Without it, no request could ever receive a
                    // reply.
                    throw new Error(""+e);
                }
        }

        /**
         * xid wraps back to 0 on overflow. This keeps every issued xid at 0 or above, since -1
         * means "no xid".
         */
        synchronized long registerListener(DOE.EventListener listener) {
            xid++;
            if (xid < 0)
        		// Avoid -1, that is used to check for no xid.
                xid = 0;
            requestorMap.put(new Long(xid), listener);
            return(xid);
        }
    
        synchronized void unregisterListener(long xid) {
            requestorMap.remove(new Long(xid));
        }
        
        synchronized DOE.EventListener removeListener(long xid) {
        	DOE.EventListener listener = (DOE.EventListener)requestorMap.get(new Long(xid));
        	if (listener == null)
        		return(null);
        	requestorMap.remove(new Long(xid));
            return(listener);
        }
    
    	String id() {
            return(id);
        }

        /**
         * Wakes every pending request whose scope is no longer reachable and returns how many
         * there were.
         */
        int checkReachablity() {
        	ArrayList unreachables = new ArrayList();
        	synchronized(this) {
        		Set entries = requestorMap.entrySet();
                for (Iterator it = entries.iterator(); it.hasNext();) {
                    Map.Entry entry = (Map.Entry)it.next();
                    // The cast holds only because every registered listener is a
                    // RespEventListener.
                    RespEventListener listener = (RespEventListener)entry.getValue();
                    listener.getRequestor();
                    Future f = listener.f;
                    String scope = f.reqId;
                    if (doe.doeCore.isScopeIllegal(scope)) {
						doe.logger().warning("DOE_Requestor.RequestorSubscriber.checkReachablity: " +
							"illegal scope \""+scope+"\"" +
							" - this should usually not happen");
					}
                    if (false == doe.isScopeReachable(f.reqId))
						unreachables.add(f);
				}
        	}
            // Waiters are notified outside of the above sync block so that
            // the rs lock is not held while locking each Future.
        	Future[] futs = (Future[])unreachables.toArray(new Future[0]);
        	for (int i=0; i<futs.length; i++) {
        		Future f = futs[i];
        		synchronized (f) {
        			doe.logger().warning("DOE Request preempted: "+f);
        			f.response = finito;
        			f.notifyAll();
        		}
        	}
        	return(unreachables.size());
        }
        
		private static class RequestorDispatchListener implements DOE.EventListener {
            private final RequestorSubscriber rs;
        	private final Logger logger;

			private RequestorDispatchListener(RequestorSubscriber rs, Logger logger) {
    			this.rs = rs;
    			this.logger = logger;
			}

			public void call(DOE.Event ev) {
            	long xid = ev.xid();
				// The xid is removed on dispatch, so a duplicate reply with the same xid is
				// dropped.
				DOE.EventListener listener = rs.removeListener(xid);
            	if (listener == null) {
                	if (xid!=-1) // Log only if xid is not -1
				    	logger.verbose("There is no listener associated with this xid: "+xid+ " " +ev);
                	return;
            	}
				listener.call(ev);
        	}
        
        }

        private final Hashtable      requestorMap = new Hashtable();
        private final String         id;
        private final DOE.Subscription subscription;
        private final DOE.EventListener listener;
        long xid = 0;
        final DOE doe;
    }
    
    private class RespEventListener implements DOE.EventListener {
    	private final Future f;
    	
    	RespEventListener(Future f) {this.f = f;}
    	
    	DOE_Requestor getRequestor() {return(DOE_Requestor.this);}
    	
		public void call(DOE.Event ev) {
            synchronized (f) {
            	f.response = ev;
				// notify, not notifyAll: only the requesting thread waits on this Future for a
				// reply.
				f.notify();
            }
		}
    }

	/**
	 * Empty; does nothing.
	 */
	public static void kludgeClearMap() {
    }
    
	public DOE_Requestor(DOE doe) {
        requestorSubscriber    = doe.doeCore.getRequestorSubscriber();
        this.doe = doe;
        logger = doe.doeCore.logger;
	}

    public DOE.Event request(DOE.Event event) throws DOE.DOEException.IO {
        return(request(event, -1));
    }

    
	/**
	 * msecs is -1 to wait with no time limit.
	 */
	public DOE.Event request(DOE.Event event, int msecs) throws DOE.DOEException.IO {
		Future f = asyncRequest(event, msecs);
        if (requestorOldSemantics) {
            return asyncReceive(f, msecs);
        } else {
            return receive(f, msecs);
        }

	}

	public class Future {
		/**
		 * f.xid and the other fields start at -1, and xid goes back to -1 once the request is
		 * finished or abandoned. finalize uses that value to spot listeners still registered.
		 */
		Future(DOE.Event request, long xid, int cnt, long adj, int msecs) {
			this(request, msecs);
			this.xid = xid;
			this.cnt = cnt;
			this.adj = adj;
			this.msecs = msecs;
		}
		
		Future(DOE.Event request, int msecs) {
			this.request = new DOE.Event(request);
			this.reqId = request.id();
			this.reqType = request.type();
			this.msecs = msecs;
            
            // Check if scope is legal
            if (doe.doeCore.isScopeIllegal(this.reqId)) {
				doe.logger().error("DOE_Requestoer.Future.<init>: " +
					"illegal scope \""+this.reqId+"\"");
			}


		}

		/**
		 * A Future collected while its xid is still registered is unregistered here, so the map
		 * does not keep its listener.
		 */
		protected void finalize() {
			if (xid!=-1) {
				doe.logger().warning("DOE_Requestoer.Future.finalize: rogue future: "+xid);
				requestorSubscriber.unregisterListener(xid);
			}
		}

		public String toString() {
			StringBuffer buf = new StringBuffer("[Future: ");
			buf.append(reqId);
			buf.append(":");
			buf.append(reqType);
			buf.append(" xid=");
			buf.append(xid);
			buf.append(" cnt=");
			buf.append(cnt);
			buf.append(" adj=");
			buf.append(adj);
			buf.append(" timeout(msecs)=");
			buf.append(msecs);
			buf.append("]: ");
			if (request!=null)
				buf.append(request.payload());
			return buf.toString();
		}

		public int count() {return cnt;}
		
		private long     	xid = -1;
		private int	     	cnt = -1;
		private long     	adj = -1; // time adjustment for subscription time
		private int	     	msecs = -1;
		private final String	reqId; // request identifiers
		private final String 	reqType;
        private final DOE.Event request; // for error message and Event-driven processing
		private DOE.Event response;
	}

	public Future asyncRequest(DOE.Event event, int msecs)
	throws DOE.DOEException.IO
	{
    	doe.fillEvent(event);
    	
		doe.cbufLogger().userLog(CBufLogger.Action.REQUEST, CBufLogger.Status.STARTING, 
			event);

		// We must send the event after we register the listener. But we send
		// it after we have the number of dispatches, so that request can
		// return null if there was no subscriber. So we use the f as a mutex
		// to keep the reply from being dispatch interleaved with the send.
        Future f = new Future(event,msecs);
    	// The listener is registered and the xid set under f's lock before publishing, so a reply
    	// cannot be dispatched before f.xid is valid.
    	synchronized (f) {
			DOE.EventListener listener = new RespEventListener(f);
			long xid0 = requestorSubscriber.registerListener(listener);
			f.xid = xid0;
			event.replyTo(requestorSubscriber.id()); // constant field
			event.xid(xid0);
    	}
        
        // try to send the event without the mutex
        long before = System.currentTimeMillis();
        int cnt;
        try {
			cnt = doe.publishRaw(event);
        }
        catch (DOE.DOEException.IO e) {
           	requestorSubscriber.unregisterListener(f.xid);
           	f.xid = -1;
            throw e;
        }
        // If nobody received the event, the listener is unregistered and NotReachable is thrown,
        // rather than waiting for a reply that will never come.
        if (cnt == 0) {
        	requestorSubscriber.unregisterListener(f.xid);
        	f.xid = -1;
			logger.debug("Requestor.request: no subscriber for "+event);
			DOE.DOEException.NotReachable ex = new DOE.DOEException.NotReachable("no subscriber for event");
		    doe.cbufLogger().userLog(CBufLogger.Action.REQUEST,
				CBufLogger.Status.EXCEPTION, event, ex);
        	throw(ex);
        }
		long after = System.currentTimeMillis();
		
		f.cnt = cnt;
		// The time spent publishing is later taken off the timeout; for example, 5000 ms with 120
		// ms of publishing leaves 4880 ms of wait.
		f.adj = after-before;

		return(f);
	}
	
	public DOE.Event receive(Future future, int msecs) throws DOE.DOEException.IO {
		Future f = future;
		int cnt = f.cnt;

		// The DOE-wide override replaces msecs, and the minimum raises it. Both apply whenever
		// overrideTimeout is true (the default) or msecs is -1.
		if (overrideTimeout || msecs == -1) {
		    if (0 != doe.requestTimeoutOverride()) {
		        msecs = doe.requestTimeoutOverride();
		    }            
		    if (0 != doe.requestMinTimeoutOverride()) {
		        msecs = Math.max(msecs, doe.requestMinTimeoutOverride());
		    }    
		}

		// subtract total time through publish
		// from the requested msecs.
		if (msecs != -1) {
            msecs -= f.adj;
		    if (msecs < 0) {
		        msecs = 0;
		    }
		}
        // A timeout of 0 becomes 1 ms, because wait(0) would block forever.
        if (msecs == 0) {
            msecs = 1;
        }
        
		synchronized (f){
			// if subscribers != 0, just wait for a response
			if (cnt == 0) {
				logger.debug("Requestor.request: no subscriber for "+f);
				requestorSubscriber.unregisterListener(f.xid);
				f.xid = -1;
				DOE.DOEException.NotReachable ex = new DOE.DOEException.NotReachable("no subscriber for "+f);
		    	doe.cbufLogger().userLog(CBufLogger.Action.REQUEST,
					CBufLogger.Status.EXCEPTION, f.request, ex);
		    	throw(ex);
			}
			do {
				if (future.response == null) { 
					// Response not yet processed. Wait under timeout constraint.
					try {
						if (msecs == -1) {
							// No timeout. Wait indefinitely.
							f.wait();
							continue;
						}
						else {
							// Timeout. Wait under limited time.
							f.wait(msecs);
							if (future.response == null) {
								// Timed out
								logger.warning("DOE Request Time Out: "+f);
								requestorSubscriber.unregisterListener(f.xid);
								f.xid = -1;
		    					doe.cbufLogger().userLog(CBufLogger.Action.REQUEST,
									CBufLogger.Status.TIMEOUT, f.request);
								return(null);
							}
						}
					}
					catch (InterruptedException e) {
						// Interrupted: abandon the request and keep the interrupt status.
						Thread.currentThread().interrupt();
						logger.warning("DOE Request interrupted: "+f);
						requestorSubscriber.unregisterListener(f.xid);
						f.xid = -1;
						return(null);
					}
				}
				if (future.response == finito) {
					// We got here because of checkReachablity(), which marks
					// requests whose scope is unreachable.
					logger.warning("DOE_Requestor: short-circuiting "+f);
					requestorSubscriber.unregisterListener(f.xid);
					f.xid = -1;
					DOE.DOEException.NotReachable ex = new DOE.DOEException.NotReachable("lost DOE connection");
		    		doe.cbufLogger().userLog(CBufLogger.Action.REQUEST,
						CBufLogger.Status.EXCEPTION, f.request, ex);
		    		throw(ex);
				}
				
				// Responses may arrive out of order, so check that the
				// response belongs to this request and ignore any other.
				// If the right response does not come back eventually
				// then we will time out anyway.

				// Expected response received
				if (future.response.xid() == f.xid)
					break;
				// Wrong response received
				logger.warning("DOE_Requestor: bad xid: want "+f.xid+", got "+future.response.xid());
                future.response = null;
				// wait again and hope to receive the right response later
			} while (true);
			// finished the wait
			f.xid = -1;
    		doe.cbufLogger().userLog(CBufLogger.Action.REQUEST,
				CBufLogger.Status.COMPLETED, f.request);
			return(future.response);		
		}

	}
	
	public DOE.Event asyncReceive(Future future, int msecs) {
        try {
            return receive(future, msecs);
        } catch (DOE.DOEException.IO e) {
            return null;
        }
	}

	public void close() {}
    
	public void overrideTimeout(boolean overrideTimeout) {
		this.overrideTimeout  = overrideTimeout;
	}


}
