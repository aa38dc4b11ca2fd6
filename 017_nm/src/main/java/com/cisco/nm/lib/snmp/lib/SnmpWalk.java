package com.cisco.nm.lib.snmp.lib;

/**
 * Walks the subtree below a root oid by issuing one request after another. It stops when a reply
 * leaves the subtree, carries a varbind exception, or shows an agent loop.
 */
public final class SnmpWalk extends SnmpRequest {
	/**
	 * Used to save the initial SnmpOid for a walk of a subtree
	 * within a given Mib.  This ensures that the getNext value
	 * does not wander out of that subtree.
	 */
	private SnmpOid _oidKey = null;
	
	/**
	 * The previous oid key value is compared
	 * with the new value to allow the detection
	 * of AgentLoop conditions.
	 */
	private SnmpOid _previousOid = null;
	
	/**
	 * The initial varibindlist that is used to request
	 * the assignments.
	 */
	private SnmpVarbindList _ivblst = null;
	
	public SnmpWalk(SnmpSession sess, SnmpPeer peer, SnmpHandlerIf handlerIf) 
	    	 throws SnmpException {
		super(sess, peer, handlerIf, (byte)0xa1);
	}
	
	public final String toString() {
		StringBuffer buf = new StringBuffer(200);
		buf.append(super.toString());
		return buf.toString();
	}
	
	public void startWalking(SnmpVarbindList vbl,SnmpOid rootOid)
	    throws SnmpException {
		// The root bounds the walk. The previous oid starts at the root, so the first reply is
		// compared against it.
		_oidKey = rootOid;
		_previousOid = new SnmpOid(_oidKey);
		// This valueless copy holds the oids last requested, which findAgtLoopAndIncrOid compares
		// against each reply.
		_ivblst = vbl.cloneWithoutValue();
		super.start(vbl, true, false);
    }
	
    public boolean waitForCompletion(long timeoutInMs) throws SnmpException {
    	// A walk reports only through the handler callbacks, so blocking until completion always
    	// throws.
    	throw new SnmpException("Not supported for SnmpWalk objects");
   	}
   	
   /**
    * Handles a successful response: reports the end of the walk or
    * an agent loop, otherwise passes the response to the user and
    * requests the next step of the walk.
    */
   protected void handleSuccess() {
	   // A reply arriving after the walk has ended or been aborted is ignored.
	   if (! inProgress()) {
		   return;
	   }
	      
   	   SnmpVarbindList vbl = getVarbindList();
   	   // Only the first varbind decides whether the walk is over.
   	   if (isWalkComplete(vbl,_oidKey)) {
   	   	   // The status is set before the callback, so the handler can see why the walk ended.
   	   	   setErrorStatusAndIndex(snmpRspEndOfTable,0);
		   super.executeUserCallback(256);
   	   }
   	   else {
   	   	
		   // With this option, repeated oids are stepped past and the walk continues. Otherwise a
		   // repeat stops the walk with status 197 when loop detection is on.
		   if (getOptions().maskAgentLoopRetVal()) {
			   SnmpOid nextOid = vbl.getSnmpVarAt(0).getOid();
			   _previousOid.setOidDots( nextOid.getOidDots(), nextOid.getLength(), true );
			   
			   // findAgtLoopAndIncrOid returns true when there is an agent loop;
			   // the varbinds are then advanced and the user callback is skipped.
			   if ( ! findAgtLoopAndIncrOid(vbl) ) {
				   super.executeUserCallback(256);
			   }
		   }
		   else {
			   if (checkForAgentLoop(vbl.getSnmpVarAt(0).getOid(),_previousOid)) {
				   setErrorStatusAndIndex(snmpRspAgentLoopDetected,0);
				   super.executeUserCallback(256);
				   return;
			   }
			   SnmpOid lastOid = vbl.getSnmpVarAt(0).getOid();
			   _previousOid.setOidDots(lastOid.getOidDots(),lastOid.getLength(),true);
			   super.executeUserCallback(256);
   	   	   }
   	   	   // The callback may have aborted or restarted the request; starting another request then
   	   	   // would overlap it.
   	   	   if (isAborted() || inProgress()) {
			  	return;
		   }
		      
		   try {
				// The reply list becomes the next request, so its oids, including any that were
				// incremented, are the next starting points.
				super.start(vbl,true,true);
		   }
		   catch (SnmpException err) {
			  err.printStackTrace(); 
			  // A failed restart ends the walk through the error path with status 225.
			  handleError(225,0);
		   }
   	   }
   }

   final boolean checkForAgentLoop(SnmpOid nextOid, SnmpOid prevOid) {
   	   if (getOptions().detectAgentLoop()) {
   	   	   // Any result of 0 or less counts as a loop, so a repeated oid is caught too. With
   	   	   // detection off, this never reports a loop.
   	   	   return (! (nextOid.isAbove(prevOid) > 0));
   	   }
   	   return false;
   }

   final boolean isWalkComplete(SnmpVarbindList vbl, SnmpOid inputOid) {
   	   SnmpVar var = vbl.getSnmpVarAt(0);   
   	   // Only the first varbind is tested against the root oid.
   	   return (var.hasVbException() || (! var.getOid().isASubset(inputOid)));
   }

   /**
    * This method compares the returned bindlist with the previous request,
    * if an oid is identical, then the returned oid is incremented so that
    * the next request moves past it.
    *
    * @return boolean true if an agent loop was found, false otherwise or
    *         when the list sizes differ.
    */
   protected boolean findAgtLoopAndIncrOid(SnmpVarbindList rvbl) {
	   boolean agentLoopIndicator = false;
   	   int ii;
   	   SnmpVar invar = null;
   	   SnmpVar outvar = null;
   	   SnmpOid outoid = null;
   	   
   	   // With a different number of varbinds nothing is compared and _ivblst is left as it was.
   	   if (_ivblst.size() != rvbl.size()) {
   	   	   return false;
   	   }
   	   for(ii=0; ii < _ivblst.size(); ii++) {
   	   	   invar = _ivblst.getSnmpVarAt(ii);
   	   	   outvar = rvbl.getSnmpVarAt(ii);
           // A returned oid equal to the one requested is replaced by its incremented, valueless
           // form, so the next request moves past it.
           if (invar.getOid().isAbove(outvar.getOid()) == 0) {
          	  agentLoopIndicator = true;
           	  outoid = outvar.getOid().incrLstSubId();
          	  // Remember the returned varbind for the next comparison.
          	  _ivblst.replaceVariable(outvar,ii);
              rvbl.replaceVariable( new SnmpVar(outoid),  ii);
           }
           else {
           	  // The returned varbind is always recorded, so the next reply is compared with this
           	  // one.
           	  _ivblst.replaceVariable(outvar,ii);
           }
   	   }
   	   return agentLoopIndicator; 
   }
   /**
    * Same pattern as in SnmpVarbindList: the checked exception becomes an error so it can be used
    * in a static initializer.
    */
   static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
         }
     }

    public static final Class _Class =
        SnmpWalk.cachedClass == null ?
        (SnmpWalk.cachedClass = classForName("com.cisco.nm.lib.snmp.lib.SnmpWalk")) :
            SnmpWalk.cachedClass;

    static Class cachedClass;
}
