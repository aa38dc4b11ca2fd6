/*
 * Handles request outcomes for peers whose parameters hold a list of communities. An
 * authentication failure moves the request on to the next community. For each other outcome it
 * handles, it sets the parameters' queue access flag and notifies a thread waiting on the
 * SnmpParameters object before passing the outcome to the request. checkCommunity ends the request
 * with handleTimeout in two cases: when a flush is pending, and when no community is left, in
 * which case the queues are first reinitialized. Otherwise it puts the next community's timeout
 * and retry count on the session and fires the request again.
 */
package com.cisco.nm.lib.snmp.lib;

import com.objectspace.jgl.InvalidOperationException;

class SnmpExtendedReqEventHandler extends SnmpReqEventHandler {

    private boolean comm_retry;
    public static final Class _Class = com.cisco.nm.lib.snmp.lib.SnmpExtendedReqEventHandler.class$("com.cisco.nm.lib.snmp.lib.SnmpExtendedReqEventHandler");

    static Class class$com$cisco$nm$lib$snmp$lib$SnmpExtendedReqEventHandler;

    public SnmpExtendedReqEventHandler() {
        comm_retry = false;
    }

    protected void dispatch(SnmpRequest r, int slot, int errindex) {

	// Slots of 224 and above go straight to handleError, with no parameters lookup and no notify.
	if (slot >= 224) {
	    r.handleError(slot, errindex);
	    return;
	}

	SnmpParameters snmpParam = (r.getPeer().getDefaultSession()).getSnmpParam();

	switch (slot)
	    {
	    case 0:
			
		if (comm_retry)
		    {
			comm_retry = false;
		    }
		if (SnmpDebug.trace())
		    {
			com.cisco.nm.lib.snmp.lib.SnmpPairStr pair = (SnmpPairStr)snmpParam.getCurrentCommunity();
			SnmpDebug.trace( _Class, "Succeeded : ipaddress : "+ r.getPeer().getIPAddress()+", Community : "+pair.readString()+"/"+pair.writeString() );
		    }
		// The flag is set and notify is called while holding the monitor, as Object.notify
		// requires, and both happen before the request's success handler runs.
		synchronized (snmpParam) {
		    snmpParam.setQueueAccessFlag(true);
		    snmpParam.notify();
		}
		r.handleSuccess(); 
		break;
	    case 1:
		if (SnmpDebug.trace()) {
			com.cisco.nm.lib.snmp.lib.SnmpPairStr pair = (SnmpPairStr)snmpParam.getCurrentCommunity();
			SnmpDebug.trace( _Class, "TooBig : ipaddress : "+ r.getPeer().getIPAddress()+", Community : "+pair.readString()+"/"+pair.writeString() );
		}
		synchronized (snmpParam)
		    {
			snmpParam.setQueueAccessFlag(true);
			snmpParam.notify();
		    }
		r.handleTooBigError();
		break;
	    case 2:
			if (SnmpDebug.trace()) {
			com.cisco.nm.lib.snmp.lib.SnmpPairStr pair = (SnmpPairStr)snmpParam.getCurrentCommunity();
			SnmpDebug.trace( _Class, "NoSuchName : ipaddress : "+ r.getPeer().getIPAddress()+", Community : "+pair.readString()+"/"+pair.writeString() );
			}
		synchronized (snmpParam) {
		    snmpParam.setQueueAccessFlag(true);
		    snmpParam.notify();		    	    
		}		
		r.handleNoSuchName(slot, errindex); 
		break;
	    case 161:
		// authentication failure: try the next community
		try {
		    checkCommunity(r);
		} catch (InvalidOperationException ieox) {
		    ieox.printStackTrace();
		    synchronized (snmpParam) {
			snmpParam.setQueueAccessFlag(true);
			snmpParam.notify();
		    }
		    r.handleTimeout();
		}
		break;
	    default:
			if (SnmpDebug.trace()) {
			com.cisco.nm.lib.snmp.lib.SnmpPairStr pair = (SnmpPairStr)snmpParam.getCurrentCommunity();
			SnmpDebug.trace( _Class, "Error : ipaddress : "+ r.getPeer().getIPAddress()+", Community : "+pair.readString()+"/"+pair.writeString() );
			}

		synchronized (snmpParam) {
		    snmpParam.setQueueAccessFlag(true);
		    snmpParam.notify();		    	    
		}		

		r.handleError(slot, errindex); 
		break;
	    }
    }

    protected void checkCommunity(SnmpRequest r)  throws InvalidOperationException {
	SnmpSession session = (r.getPeer().getDefaultSession());
	SnmpParameters snmpParam = session.getSnmpParam();

	comm_retry = true;

	synchronized (snmpParam) {
	    if (SnmpDebug.trace()) {
			com.cisco.nm.lib.snmp.lib.SnmpPairStr pair = (SnmpPairStr)snmpParam.getCurrentCommunity();
			SnmpDebug.trace( _Class, "ipaddress : "+ r.getPeer().getIPAddress()+", Community : "+pair.readString()+"/"+pair.writeString() );
	    }

	    try {
		// A pending flush takes priority over a retry. The flag is consumed by resetting it to
		// false, waiters are released, and the request times out without trying another community.
		if (snmpParam.getQueueFlushFlag()) {
		    snmpParam.setQueueFlushFlag(false);
		    snmpParam.setQueueAccessFlag(true);
		    snmpParam.notify();
		    r.handleTimeout();
		    return;
		}
		else {
		    snmpParam.moveCommunity();
		}
	    }
	    catch (InvalidOperationException ige)  {
		throw ige;
	    }
	    snmpParam.setQueueAccessFlag(true);
	    snmpParam.notify();
	}

	Object pair = null;

	synchronized(snmpParam) {
	    pair = snmpParam.getNextCommunity();
	}

    // When getNextCommunity returns null, the queues are reinitialized and the current community
    // is set again. Its timeout and retry count are put back on the default session before this
    // request times out.
    if (pair == null) {
	    // no community left: start over from the first one
	    synchronized (snmpParam) {
		    if (SnmpDebug.trace()) {
				SnmpDebug.trace( _Class, r.getPeer().getIPAddress()+" : reinitialize the queues" );
		    }
		    snmpParam.reInitializeQueues();
		    com.cisco.nm.lib.snmp.lib.SnmpPairStr p = (SnmpPairStr)snmpParam.getCurrentCommunity();
		    snmpParam.setCommunity(p);
			synchronized(session) {
		        session.setTimeout(p.timeOut(), 0);
		        session.setMaxRetry(p.retry());
		    }
		    snmpParam.setQueueAccessFlag(true);
		    snmpParam.notify();
	    }
	    r.handleTimeout();
	} else {
	    com.cisco.nm.lib.snmp.lib.SnmpPairStr p = (SnmpPairStr)pair;
	    snmpParam.setCommunity(p);
	    session.setTimeout(p.timeOut(), 0);
	    session.setMaxRetry(p.retry());
		
	    // A request on a session other than the peer's default also gets the community, timeout
	    // and retry copied onto its own session, because only the default session was updated
	    // above.
	    if (r.getSession() != r.getPeer().getDefaultSession()) {
		if (SnmpDebug.trace()) {
			SnmpDebug.trace( _Class, r.getPeer().getIPAddress()+" : cloning");
		}
		r.getSession().getSnmpParam().setCommunity(p);
		r.getSession().setTimeout(p.timeOut(), 0);
		r.getSession().setMaxRetry(p.retry());
	    }

	    // Resends the request with the newly selected community.
	    r.initializeAndFire(false);
	}
    }

    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
