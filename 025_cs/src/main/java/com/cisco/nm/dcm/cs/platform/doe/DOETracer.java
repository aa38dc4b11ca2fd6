/*
 * Keeps one tracer per DOE name in a static table and answers control events addressed to that
 * DOE. The constructor subscribes listeners that reset or report statistics, dump subscribers,
 * reply with the DOE name and switch tracing. The trace methods each format one action into a line
 * through DOETrace. They do nothing when both tracing flags are off, and they skip events flagged
 * as trace events, so the listeners' own replies are never traced.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.util.Hashtable;

public class DOETracer 
{
	// returns the tracer registered under this DOE's name, creating one if none exists
	public static DOETracer getTracer(DOE doe)
	{
	    // The lookup uses only the name, so DOE objects with equal names share one tracer. A new
	    // tracer registers itself in map, so later calls find it.
	    DOETracer dt = (DOETracer) map.get(doe.name());
	    if (dt != null) {
		return dt;
	    }
	    return new DOETracer(doe);
	}
	
	private DOETracer(DOE doe)
	{
	    DOE.println("****** DOETracing is " + doeTracing);
	    this.doe = doe;

	    map.put(doe.name(), this);
	    DOE.println("doe name is " + doe.name());
		
	    setStatsEventListener statsListener = new setStatsEventListener(doe);
		// For a DOE named "alpha", each of these six types is subscribed on scope "alpha/%Stats",
		// all going to the same setStatsEventListener.
		String [] statsTypes = {ZERO_PUBLISH,ZERO_DISPATCH,ZERO_SUBSCRIBE,ZERO_UNSUBSCRIBE,ZERO_GETDOE,ZERO_RECEIVE};
	    Logger logger = this.doe.logger();
		
	    // A single try covers every subscribe, so the first failure skips the rest and is only
	    // logged.
	    try {
                for (int i=0; i <statsTypes.length; i++){
                        doe.subscribe(doe.name() + StatPostFix,statsTypes[i],statsListener);
                        logger.verbose("Subscribed to " + doe.name() + StatPostFix + " of type :" + statsTypes[i]);

                }
                doe.subscribe(doe.name() + DumpSubPostFix, DUMP_SUBSCRIBER, 
                              new DumpSubscriberListener(doe));
	        logger.verbose("Subscribed to " + doe.name() + DumpSubPostFix);
		//
		// answers requests for this DOE's name.
		//
		doe.subscribe(doe.name() + DOENamePostFix, DOENameReqType, 
			      new DOENameListener(doe));
	            // GET_STATS shares the "/%Stats" scope with the zero-reset types; the listeners
	            // are told apart by event type.
	            doe.subscribe(doe.name() + StatPostFix,GET_STATS,new statRequestListener(doe));

	        // This non-static listener changes this tracer's own doeTracing flag.
	        doe.subscribe(doe.name() + ControlPostFix, ENABLE_DISABLE_TRACE, 
	    		                      new EnableDisableListener());
	        logger.verbose("Subscribed to " + doe.name() + ControlPostFix);
	    }
	    catch (Exception ex) {
		logger.error("DOETracer CTOR: " + ex);
	    }

	}
	
	public void getDOETrace(String clientId)
	{
		// The client id goes in the origin field, and every other field is "N/A".
		if (!tracingEnabled()) {
			return;
		}
		// org ID is client id
		DOETrace(doe.name(),
			 GETDOE_ACTION,
			 clientId, 
			 "N/A",/*flowID*/
			 "N/A",/*Listener*/
			 "N/A",/*Event name*/
			 "N/A",/*Event type*/
			 "N/A",/*hop count*/
			 "N/A" /*payload*/ );
		return;
	}

	public void succPublishTrace(DOE_Event event)
	{
		if (!tracingEnabled()) {
			return;
		}
		// This skip keeps replies that the tracer's listeners mark with isTraceEvent(true) out of
		// the trace.
		if (event.isTraceEvent()) {
			return;
		}
		DOETrace(doe.name(),
			 SUCCESSFULL_PUBLISH_ACTION,
			 event.origID(), 
			 event.flowId(),/*flowID*/
			 "N/A",/*Listener*/
			 event.id(),/*Event name*/
			 event.type(),/*Event type*/
			 ""+event.hopCount(),/*hop count*/
			 ""+event.payload() /*payload*/ );
		return;
	}

	public void failedPublishTrace(DOE.Event event, String failCause)
	{
		if (!tracingEnabled()) {
			return;
		}
		if (event.isTraceEvent()) {
			return;
		}
		// The cause is appended right after the payload, so payload "p" with cause "x" gives
		// "pFailure Cause :x".
		DOETrace(doe.name(),
			 FAILED_PUBLISH_ACTION,
			 event.origID(), 
			 event.flowId(),/*flowID*/
			 "N/A",/*Listener*/
			 event.id(),/*Event name*/
			 event.type(),/*Event type*/
			 ""+event.hopCount(),/*hop count*/
			 ""+event.payload() + "Failure Cause :" + failCause /*payload*/ );
		return;
	}

	public void failedSubscribeTrace(String id,String type,String failCause)
	{
		if (!tracingEnabled()) {
			return;
		}
		// No event exists for a failed subscribe, so the requested id and type fill the name and
		// type fields.
		DOETrace(doe.name(),
			 FAILED_SUBSCRIBE_ACTION,
			 "N/A",
			 "N/A",/*flowID*/
			 "N/A",/*Listener*/
			 id,/*Event name*/
			 type,/*Event type*/
			 "N/A",/*hop count*/
			 "Failure Cause :" + failCause /*payload*/ );
		return;
	}
	public void receiveTrace(DOE_Event event,String scope)
	{
		if (!tracingEnabled()) {
			return;
		}
		if (event.isTraceEvent()) {
			return;
		}
	    
		// The scope is tagged "S:" in the listener field to tell it apart from the "L:" listener
		// ids in dispatch traces.
		DOETrace(doe.name(),
			 RECEIVE_ACTION,
			 event.origID(), 
			 event.flowId(),/*flowID*/
			 "S:"+scope,/*Listener*/
			 event.id(),/*Event name*/
			 event.type(),/*Event type*/
			 ""+event.hopCount(),/*hop count*/
			 ""+event.payload() /*payload*/ );
		return;
	}
	public void succPDispatchTrace(DOE_Event event,String listenerId)
	{
		if (!tracingEnabled()) {
			return;
		}
		if (event.isTraceEvent()) {
			return;
		}

		DOETrace(doe.name(),
			 SUCCESSFULL_DISPATCH_PUBLISH_ACTION,
			 event.origID(), 
			 event.flowId(),/*flowID*/
			 "L:"+listenerId,/*Listener*/
			 event.id(),/*Event name*/
			 event.type(),/*Event type*/
			 ""+event.hopCount(),/*hop count*/
			 ""+event.payload() /*payload*/ );
		return;
	}

	public void succDispatchTrace(DOE.Event event,String listenerId)
	{
		if (!tracingEnabled()) {
			return;
		}
		if (event.isTraceEvent()) {
			return;
		}
	    
		DOETrace(doe.name(),
			 SUCCESSFULL_DISPATCH_ACTION,
			 event.origID(), 
			 event.flowId(),/*flowID*/
			 "L:"+listenerId,/*Listener*/
			 event.id(),/*Event name*/
			 event.type(),/*Event type*/
			 ""+event.hopCount(),/*hop count*/
			 ""+event.payload() /*payload*/ );
		return;
	}

	public void failedDispatchTrace(DOE_Event event,String listenerId,String failCause)
	{
		if (!tracingEnabled()) {
			return;
		}
		if (event.isTraceEvent()) {
			return;
		}
	    
		DOETrace(doe.name(),
			 FAILED_DISPATCH_ACTION,
			 event.origID(), 
			 event.flowId(),/*flowID*/
			 "L:"+listenerId,/*Listener*/
			 event.id(),/*Event name*/
			 event.type(),/*Event type*/
			 ""+event.hopCount(),/*hop count*/
			 ""+event.payload()+ " Fail Cause : " + failCause /*payload*/ );
		return;
	}

	public void DOETrace(String id, 
			             String EventAction,String origId,String flowId,
			             String listenerId,String eventId,String eventType,
			             String hopCount,String msg)
	{

		// Console output is one line with every field labelled, written through DOE.println.
		if (consoleTracing) {
                    DOE.println("DOEName:" + id + " Action: " +  EventAction + " OrigId:" + origId + " FlowId:" + flowId + " Listener:" + listenerId + " Event Scope: " + eventId + " Event Type:" + eventType  + " hop Count:" + hopCount + " Msg:" + msg);

		}

		if (doeTracing) {
                        System.err.println("DOE Tracing is currently broken - see DOETracer.java");
		}
		return;
	}

        public boolean consoleTracingEnabled() { 
           return consoleTracing; 
        }
        public boolean doeTracingEnabled() { 
           return doeTracing; 
        }
        /**
         * Every trace method checks this first; it is true if either flag is on.
         */
        public boolean tracingEnabled() {
           return consoleTracing || doeTracing;
        }

	/**
	 * Answers a name request by publishing the DOE name plus a newline to the requester's replyTo
	 * scope, flagged as a trace event.
	 */
	static class DOENameListener implements DOE.EventListener
	{
		private DOE doe;
		DOENameListener(DOE doe)
		{
			this.doe = doe;
		}

		public void call(DOE.Event ev)
		{
		    try{

			DOE.Event resp = new DOE.Event(null, DOENameRespType, doe.name() + "\n");
			resp.id(ev.replyTo());
			resp.isTraceEvent(true);
			doe.publish(resp);

		    }
		    catch (DOE.DOEException.IO ex) {
			this.doe.logger().error("DOENameListener.call :" + ex);
		    }
		    catch (Exception ex) {
			this.doe.logger().error("DOENameListener.call :" + ex);
		    }

		}
	}

	class EnableDisableListener implements DOE.EventListener
	{
		public void call(DOE.Event ev)
		{
			try {
			    // The payload must be a Boolean. Anything else, including null, is caught and
			    // logged, and the flag stays unchanged.
			    doeTracing  = ((Boolean) ev.payload()).booleanValue();
				
			} catch (Exception ex) {
				doe.logger().error("EnableDisableListener.call : " + ex);
			}
		}
	}

	/**
	 * Publishes the subscriber dump to the requester's replyTo scope. A Boolean payload picks
	 * debug detail, and a null or non-Boolean payload ends in the logged catch.
	 */
	static class DumpSubscriberListener implements DOE.EventListener
	{
		private DOE doe;
		DumpSubscriberListener(DOE doe)
		{
			this.doe = doe;
		}

		public void call(DOE.Event ev)
		{
		    try {
			Boolean showDebug = (Boolean) ev.payload();
			
			String out = doe.dumpSubscribers(showDebug.booleanValue());
			
			DOE.Event resp = new DOE.Event(null, DumpSubscriberRespType, out);
			resp.id(ev.replyTo());
			resp.isTraceEvent(true);
			doe.publish(resp);
		    }
		    catch (DOE.DOEException.IO ex) {
			this.doe.logger().error("DumpSubscriberListener.call :" + ex);
		    }
		    catch (Exception ex) {
			this.doe.logger().error("DumpSubscriberListener.call :" + ex);
		    }
		}
	}

	/**
	 * Replies to a stats request with nine counters in a fixed order. The requester must read them
	 * by index: 0 publish, 1 receive, 2 dispatch, 3 getDOE, 4 subscribe, 5 unsubscribe, 6 active
	 * subscribe, 7 local publish, 8 remote publish.
	 */
	static class statRequestListener implements DOE.EventListener
	{
		private DOE doe;
		
		statRequestListener(DOE doe)
		{
			this.doe = doe;
		}

		public void call(DOE.Event event)
		{
		    try {
			int []stats = new int [9];
			stats[0] = doe.stats().publishCount();
			stats[1] = doe.stats().receiveCount();
			stats[2] = doe.stats().dispatchCount();
			stats[3] = doe.stats().getDOECount();
			stats[4] = doe.stats().subscribeCount();
			stats[5] = doe.stats().unsubscribeCount();
			stats[6] = doe.stats().activeSubscribeCount();
			stats[7] = doe.stats().localPublishCount();
			stats[8] = doe.stats().remotePublishCount();
		    
			DOE.Event resp = new DOE.Event(null,"*",stats);
			resp.isTraceEvent(true);
			// Only the DOE's IO exception is caught here; any other exception leaves this method.
			doe.reply(event,resp);
		    }
		    catch (DOE.DOEException.IO ex) {
			this.doe.logger().error("statRequestListener.call :" + ex);
		    }
                }
	}

	/**
	 * Resets the single counter that matches the event type. There is no reset for GET_STATS, and
	 * unknown types are ignored.
	 */
	static class setStatsEventListener implements DOE.EventListener {
		DOE doe;
		setStatsEventListener(DOE doe){this.doe = doe;}
		public void call(DOE.Event event) {
			if (event.type().equals(ZERO_PUBLISH)) {
				doe.stats().zeroPublishCount();
				return;
			}
			if (event.type().equals(ZERO_DISPATCH)) {
				doe.stats().zeroDispatchCount();
				return;
			}
			if (event.type().equals(ZERO_RECEIVE)) {
				doe.stats().zeroReceiveCount();
				return;
			}
			if (event.type().equals(ZERO_GETDOE)) {
				doe.stats().zerogetDOECount();
				return;
			}
			if (event.type().equals(ZERO_SUBSCRIBE)) {
				doe.stats().zeroSubscribeCount();
				return;
			}			
			if (event.type().equals(ZERO_UNSUBSCRIBE)) {
				doe.stats().zeroUnsubscribeCount();
				return;
			}			
			return;
		}
	}

	public final static String ZERO_PUBLISH       = "zero_publish_count";
	public final static String ZERO_DISPATCH      = "zero_dispatch_count";
	public final static String ZERO_GETDOE 	      = "zero_getDOE_count";
	public final static String ZERO_RECEIVE       = "zero_receive_count";
	public final static String ZERO_SUBSCRIBE     = "zero_subscribe_count";
	public final static String ZERO_UNSUBSCRIBE   = "zero_unsubscribe_count";
	public final static String GET_STATS          = "get_stats";
	public final static String ENABLE_DISABLE_TRACE = "enable_disable_trace";
	public final static String DUMP_SUBSCRIBER    = "dump_subscriber";
	public final static String DumpSubscriberRespType = "dump_subscriber_resp";
	public final static String DOENameReqType     = "DOE_name_req";
	public final static String DOENameRespType    = "DOE_name_resp";

	public final static String SUCCESSFULL_PUBLISH_ACTION = "Publish";
	public final static String FAILED_PUBLISH_ACTION      = "FailedPublish";
	public final static String FAILED_SUBSCRIBE_ACTION    = "FailedSubscribe";
	public final static String SUCCESSFULL_DISPATCH_ACTION = "SuccessDispatch";
	public final static String FAILED_DISPATCH_ACTION      = "FailedDispatch";
	public final static String SUCCESSFULL_DISPATCH_PUBLISH_ACTION= "DispatchPublish";
	public final static String RECEIVE_ACTION             = "receive";
	public final static String GETDOE_ACTION      = "GetDOE";
	public final static String DOE_TRACE_TYPE     = "DOE_Trace";
	public final static String NOT_USED           = "";
	/**
	 * The scope for each control listener is the DOE name followed by one of these suffixes, for
	 * example "alpha/%EnableDisable".
	 */
	public final static String StatPostFix        = "/%Stats";
	public final static String DumpSubPostFix     = "/%DumpSubscriber";
	public final static String DOENamePostFix     = "/%DoeName";
        public final static String ControlPostFix     = "/%EnableDisable";
        public final static String DumpSubRespPostFix = "/%DumpSubResp";
	
    /**
     * Both flags are read from system properties when each tracer is built. doeTracing can change
     * later through EnableDisableListener.
     */
    private boolean consoleTracing = Boolean.getBoolean("doe.consoleTrace");
    private boolean doeTracing     = Boolean.getBoolean("doe.DOETrace");
    private DOE doe;
    /**
     * Shared by all tracers in the JVM and keyed by DOE name; Hashtable synchronizes each get and
     * put on its own.
     */
    private static Hashtable map = new Hashtable();
}
