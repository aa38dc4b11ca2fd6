/*
 * Moves one peer's requests to the network while capping how many are outstanding. send hands a
 * request to a flow inlet tied to a Throttler sized by throttleQlen. When the inlet asks to run,
 * it registers with the shared scheduler. readyToSend then drains it, turning each request into an
 * exec record and executing it. Exec records in flight are held both in the throttler and in a
 * static map keyed by request id that every dispatcher shares. cancel and the static removeWaiting
 * take them out of both.
 */
package com.cisco.nm.lib.snmp.lib;

import com.cisco.nm.lib.snmp.lib.timer.ThreadManager;
import com.objectspace.jgl.Array;
import com.objectspace.jgl.HashMap;
import com.objectspace.jgl.UnaryPredicate;

import java.util.Enumeration;

/**
* Dispatches the requests of a peer to the network. It also throttles the number
* of outstanding requests for the peer.
*/
public class SnmpReqDispatcher 
{
    public static final Class _Class = SnmpReqDispatcher.class;

    SnmpPeer _peer;
    protected Throttler _throttler;
    protected FlowInlet _flowInlet;
    final static ThreadManager _scheduler = SnmpMain.getScheduler();
    /**
     * Shared by all peers, so a request id alone finds its exec record without knowing the peer.
     */
    static HashMap _ActiveSet = new HashMap();
    /**
     * Reused as the lookup key only inside the lock on _ActiveSet, so lookups avoid allocating and
     * cannot overwrite each other's key.
     */
    static MutableInteger _Mint = new MutableInteger();

    /**
     * Returns null when the id is not active. Otherwise it stops the record and frees its
     * throttler slot through the dispatcher of the record's own peer, which may differ from any
     * dispatcher the caller holds.
     */
    static SnmpReqExecRec removeWaiting(int key) 
    {
	SnmpReqExecRec snmpreqexecrec = null;
	synchronized(_ActiveSet) {
	    _Mint.intValue(key);
	    snmpreqexecrec = (SnmpReqExecRec)_ActiveSet.remove(_Mint);
	}
	if (snmpreqexecrec != null) {
	    snmpreqexecrec.stopExec();
	    snmpreqexecrec.getPeer().getReqDispatcher().removeWaiting(snmpreqexecrec);
	}
	return snmpreqexecrec;
    }

    public SnmpReqDispatcher( SnmpPeer apeer, int throttleQlen)
    {
	_peer = apeer;
	_flowInlet = new ReqFlowInlet();
	// The throttler and the inlet refer to each other, so the inlet is built first and is given
	// the throttler afterwards.
	_throttler = new Throttler(throttleQlen, _flowInlet);
	_flowInlet.setThrottle(_throttler);
    }

    protected boolean removeWaiting(SnmpReqExecRec sRec)
    {
	if (SnmpDebug.trace())
	    SnmpDebug.trace(this, new StringBuffer().
			append(_peer.getIPAddress()).
			append(": Removing ReqExecRec from throttler reqid = ").
			append(sRec.getRequestId()).
			toString());
	return _throttler.remove(sRec);
    }

    final void addWaiting(int key, SnmpReqExecRec rec) 
	throws Exception
    {
	if (SnmpDebug.trace())
	    SnmpDebug.trace(this, new StringBuffer().
			append(_peer.getIPAddress()).
			append(": Adding ReqExecRec to throttler reqid = ").
			append(key).
			toString());
	// A fresh key object is stored because the shared _Mint key changes on every lookup.
	_ActiveSet.add(new MutableInteger(key), rec);
	_throttler.add(rec);
    }

    public void send( Request req)
    {
	send( req, false);
    }

    /* Adds the request to the flow control, from where it is
    * dispatched to the network.
    * @param req request to dispatch to network
    */
    public void send( Request req, boolean multiplex)
    {
	if (SnmpDebug.trace())
	    SnmpDebug.trace(this, new StringBuffer().
			append(_peer.getIPAddress()).
			append(": Before Adding Req to FlowInlet reqid = ").
			append(req.getRequestId()).append(", ").
			append(_flowInlet.toString()).
			toString());
	_flowInlet.add( req, multiplex);
    }

    public void remove( Array m, UnaryPredicate unarypredicate)
    {
	_flowInlet.remove( m, unarypredicate);
    }

    public boolean remove( Request aReq)
    {
	if (SnmpDebug.trace())
	    SnmpDebug.trace(this, new StringBuffer(). 
			append(_peer.getIPAddress()).
			append(": Before Removing Req from FlowInlet reqid = ").
			append(aReq.getRequestId()).
			append(", ").append(_flowInlet.toString()).
			toString());
	return _flowInlet.remove(aReq);
    }

    void cancel(Enumeration enumeration)
    {
	while (enumeration.hasMoreElements()) {
	    Object obj = enumeration.nextElement();
	    if ((obj instanceof Request))
		cancel((Request)obj);
	}
    }

    /**
     * The request is marked cancelled first. If the inlet no longer holds it, it is taken to be
     * already dispatched, and its exec record is removed by request id.
     */
    void cancel(Request req)
    {
	req.cancel();
	if (!_flowInlet.remove(req))
	    removeWaiting(req.getRequestId());
    }

    public boolean isEmpty()
    {
	return _flowInlet.isEmpty();
    }


    public void getActiveRequests(Array Active)
    {
	_flowInlet.getAllObjects(Active);
    }

    /**
     * The limit lives in the throttler, so SnmpPeer reads and writes it here once the dispatcher
     * exists.
     */
    public int getMaxOutstandingReq()
    {
	return _throttler.getMaxValue();
    }

    public void setMaxOutstandingReq(int throttleMax) 
    {
	_throttler.setMaxValue(throttleMax);
    }

    /* @return false by default
    */
    public boolean allowMultiplex()
    {
	return false;
    }

    public void setMultiplex(boolean b) { }

    public void allowMultiplex(boolean b) { }
    public String toString() {
	return new StringBuffer().append(_peer.getIPAddress()).
	    append(", Mplex=").append(allowMultiplex()).
	    append(", ").append(_flowInlet.toString()).
	    toString();
    }

    /**
     * A null exec record means nothing is sent. Exceptions are printed and swallowed, so one
     * failing request does not stop the drain loop in readyToSend.
     */
    void dispatchOneRequest(SnmpRequest req)
    {
	try {
	    SnmpReqExecRec exec = req.createExecRecord();
	    if (exec == null)
		return;
	    if (SnmpDebug.trace())
		SnmpDebug.trace(this, new StringBuffer().
			    append("Dispatching request : ").
			    append(exec.getRequestId()).
			    toString());
	    exec.execute();
	} catch (Exception exception)
	    { exception.printStackTrace(); }	
    }

    protected final SnmpRequest next()
    {
	return (SnmpRequest)_flowInlet.next();
    }

    protected void readyToSend() 
    {
	if (SnmpDebug.trace())
	    SnmpDebug.trace(this, new StringBuffer().
			append(toString()).
			append(" => Scheduled To run...").
			toString());
	SnmpRequest snmprequest;
	// Keeps dispatching until the inlet yields null, which happens when it is empty or has no
	// request ready.
	while ( (snmprequest = next()) != null) {
	    dispatchOneRequest(snmprequest);
	}
    }

    /**
     * Routes the inlet's callbacks to the enclosing dispatcher.
     */
    class ReqFlowInlet extends FlowInlet 
    {
	protected void readyToSend()
	{
	    SnmpReqDispatcher.this.readyToSend();
	}

	protected void scheduleMe()
	{
	    if (SnmpDebug.trace())
		SnmpDebug.trace(this, new StringBuffer().
			    append(SnmpReqDispatcher.this._peer.getIPAddress()).
			    append(", Dispatcher requesting to get scheduled. => ").
			    append(super.toString()).
			    toString());		
	    // The inlet registers itself, not the dispatcher, with the scheduler shared by all
	    // dispatchers.
	    SnmpReqDispatcher._scheduler.add(this);
	}
   }
  
}
