/*
 * Turns an SNMP request, described by an SNMPActionContext read from the handler properties, into
 * a scalar, row or table fetch through an SNMP4JRequest, and reports the outcome through an
 * SNMPTransportHandlerImplCallback rather than a return value. handleAsync first asks for canned
 * responses to replay. When there are none, it builds SNMPRequestParameters with getParams, where
 * device inventory credentials are overridden by handler properties. It then either fetches
 * synchronously and feeds the list straight to a TransportRequestCallback, or hands that callback
 * to the asynchronous request. The callback optionally records the result in canned form, stores
 * the list under the handler's output property and signals completion, while failures are reported
 * through the callback's exception method.
 */
package com.cisco.nm.pal.customhandler.snmp;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.expression.function.runrecord.CannedDataProvider;
import com.cisco.nm.expression.function.runrecord.XftRecorder;
import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerInventory;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.SNMPRequestParameters;
import com.cisco.nm.pal.snmp.TableFetchSpec;
import com.cisco.nm.pal.snmp.snmp4j.FileBasedSNMP4JResponse;
import com.cisco.nm.pal.snmp.snmp4j.SNMP4JRequest;
import com.cisco.nm.pal.snmp.snmp4j.SNMPRequestCallback;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * This TransportHandler implementation is responsible for taking a request for
 * SNMP service, converting it into a SNMP4J request, and handing the
 * response back to the caller's callback.
 * 
 */
public class SNMP4JTransportHandler extends SNMPTransportHandlerImpl 
{

	/**
	 * One request object is created per handler instance and reused by every handleAsync call,
	 * whatever the operation or transport mode.
	 */
	protected SNMP4JRequest request;

	/**
	 * Only the callback-driven path is supported: calling this synchronous entry point always
	 * fails with a handler error, so callers must go through handleAsync.
	 */
	@Override
	public void handle(ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties) throws HandlerException {
		throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Synchronous SNMP4J handler implementation called");
	}

	public SNMP4JTransportHandler()
	{
		super();
		request = new SNMP4JRequest();
	}
	
	/**
	 * Results and errors both flow back through the callback, and the method itself returns
	 * nothing. Exceptions raised while preparing or issuing the request are caught below and
	 * passed to the callback's exception method.
	 */
	public void handleAsync(SNMPTransportHandlerImplCallback callback, ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties)
	{
		// The property name comes from the owning handler. Its value is the subject used for
		// credential lookup, canned replay, recording and error reports.
		String subject = handlerProperties.getProperty(getHandler().getDeviceIdParameterName());
		// Without a subject nothing can be looked up, so the error goes to the callback and the
		// method returns before any request is made.
		if (subject == null) {
			callback.snmpTransportHandlerImplException(new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
								"No device id property could be found"));
			return;
		}
			
		try {

			// Canned data is consulted only when the function context supplies a provider. The
			// replay is keyed by threading key, subject, item location path and handler class
			// name, and a null answer means a live request follows.
			CannedDataProvider cannedDataProvider = handlerContext.getFunctionContext()
					.getCannedDataProvider();
			Value cannedResponses = null;
			if (null != cannedDataProvider) {
				String threadingKey = handlerContext.getFunctionContext()
						.getStack().getThreadingKey();

				cannedResponses = cannedDataProvider
						.replayDeviceInteractionResponse(threadingKey, subject, 
								handlerContext.getItemLocationPath(), getHandler().getClass().getCanonicalName());
			} 
		
			// setup for automatic recording:
			handlerContext.setupXftRecording(subject, getHandler());

			// The in-property must hold an SNMPActionContext. Any other type raises a
			// ClassCastException, which the generic catch below wraps into a
			// DeviceHandlerException carrying the subject.
			SNMPActionContext context = (SNMPActionContext) handlerProperties.getObject(getHandler().getInPropertyName());
			List<String> oidList = context.getRequestOidList();
			// Parameters are built before the operation is chosen, so a HandlerException from the
			// credential lookup reaches the callback even when canned responses would have been
			// used.
			SNMPRequestParameters transParams = getParams(subject, handlerContext.getHandlerInventory(), 
						handlerProperties, context);
			
            XftRecorder xftRecorder = handlerContext.getFunctionContext().getXftRecorder();
            List rawResults = new ArrayList();

            // Create a call back that will parse the request results, and return the result to the handler as a prop
            SNMPTransportHandler pHandler = getHandler();
            SNMPRequestCallback op = null;
            
            // The callback object is created only for live requests. The canned branches never use
            // op, so it can stay null there.
            if (cannedResponses == null) {
            	op = new TransportRequestCallback(pHandler.requestOperation, callback, xftRecorder, handlerContext, subject, context, handlerProperties);
            }
            
			// Each operation group has three branches. A canned replay parses the stored string
			// and completes at once. Synchronous transport blocks on the request, then goes
			// through the callback's completion path, so recording and output storage match the
			// async case. Asynchronous transport returns immediately and the request invokes op
			// later.
			switch (pHandler.requestOperation)
			{
				case SCALAR:
				{
	                if (cannedResponses != null)
	                {
	                    // This is a canned response, just run with it and lets not worry about making the request:
	        			rawResults = FileBasedSNMP4JResponse.getRowOrScalarResult(cannedResponses.asString(), context.getMibDataProvider());
	        			// Canned results are stored directly under the output property and are not
	        			// passed through the recorder again.
	        			handlerProperties.setObject(getHandler().getOutPropertyName(), rawResults);
	        			callback.snmpTransportHandlerImplComplete();
	                }
					else if (transParams.getAsyncTransport() == false)
	                {
	                    // The blocking call runs on the caller's thread, so handleAsync does not
	                    // return until the scalar fetch finishes or throws.
	                    rawResults = request.getScalar(oidList, transParams, handlerContext.getFunctionContext().getCancelController());
	                    op.snmp4JRequestComplete(rawResults);
	                }
					else											
					{
						request.getScalarAsync(op, handlerContext.getFunctionContext().getCancelController(), oidList, transParams);
					}
					break;
				}
				
				// ROW and COMPLEX_ROW share one row fetch, and they use the same canned parser as
				// SCALAR.
				case ROW:
				case COMPLEX_ROW:
				{
	                if (cannedResponses != null)
	                {
	                    // This is a canned response, just run with it and lets not worry about making the request:
	        			rawResults = FileBasedSNMP4JResponse.getRowOrScalarResult(cannedResponses.asString(), context.getMibDataProvider());
	        			handlerProperties.setObject(getHandler().getOutPropertyName(), rawResults);
	        			callback.snmpTransportHandlerImplComplete();
	                }
					else if (transParams.getAsyncTransport() == false)
	                {
						rawResults = request.getRow(oidList, transParams, handlerContext.getFunctionContext().getCancelController());
						
						op.snmp4JRequestComplete(rawResults);
	                }
					else
					{
						request.getRowAsync(op, handlerContext.getFunctionContext().getCancelController(), oidList, transParams);
					}
					break;
				}
				
				// All three table variants use getTable or getTableAsync, and their canned data
				// goes through the separate table parser.
				case TABLE:
				case AUG_TABLE:
				case COMPLEX_TABLE:
				{
	                if (cannedResponses != null)
	                {
	                    // This is a canned response, just run with it and lets not worry about making the request:
	        			rawResults = FileBasedSNMP4JResponse.getTableResult(cannedResponses.asString(), context.getMibDataProvider());
	        			handlerProperties.setObject(getHandler().getOutPropertyName(), rawResults);
	        			callback.snmpTransportHandlerImplComplete();
	                }
					else if (transParams.getAsyncTransport() == false)
	                {
						rawResults = request.getTable(oidList, transParams, handlerContext.getFunctionContext().getCancelController());
	                    op.snmp4JRequestComplete(rawResults);
	                }
					else
					{
						request.getTableAsync(op, handlerContext.getFunctionContext().getCancelController(), oidList, transParams);
					}
					break;
				}
			}
		}
        catch (HandlerException he) 
        {
            // HandlerExceptions reach the callback unchanged. Any other exception is wrapped with
            // the subject so the failing device can be identified.
            PALLogger.logger.error("Failed to perform SNMP Request Operation: " + he.getMessage(), he);
            callback.snmpTransportHandlerImplException(he);
        }
		catch (Exception e)
        {
            PALLogger.logger.error("Failed to perform SNMP Request Operation: " + e.getMessage(), e);
			callback.snmpTransportHandlerImplException( new DeviceHandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, subject, "Failed to perform SNMP Request: " + e.getMessage(), e));
		}
	}
		
	/**
	 * Starts from the SNMPRequestParameters defaults and overlays credentials fetched for the
	 * subject with INVENTORY_KEYS. For several settings a handler property can override the
	 * credential: the credential value is passed as the property's default, so the property wins
	 * when it is present. Numbers or names that fail to parse are logged, and the value already in
	 * params is kept.
	 */
	private SNMPRequestParameters getParams(String subject, HandlerInventory handlerInventory, 
				HandlerProperties handlerProperties, SNMPActionContext context) throws HandlerException
	{
        // This is the listing of all parameters we allow custom handlers to ask for.  Take the default and apply into this:
        CredentialValues inventoryProperties = handlerInventory.getCredentials(subject, SNMPRequestParameters.INVENTORY_KEYS);
        
        SNMPRequestParameters params = new SNMPRequestParameters();
        
        // Get Generic Device Properties
        String agentAddress = inventoryProperties.getCredentialValue("CLI_ADDRESS");
        
        // A missing or empty CLI_ADDRESS falls back to DEVICE_ID as the address to contact. For
        // example, with no CLI_ADDRESS and DEVICE_ID "dev-a", both the device id and the address
        // become "dev-a".
        if (agentAddress == null || agentAddress.length() == 0)
        {
            agentAddress = inventoryProperties.getCredentialValue("DEVICE_ID");
        }
        
        params.setDeviceId(inventoryProperties.getCredentialValue("DEVICE_ID"));
        params.setDeviceIpAddress(agentAddress);
                
        // Get SNMP Specific Properties
        params.setProtocol(inventoryProperties.getCredentialValue("SNMP_TRANSPORT", params.getProtocol()));
        params.setPort(inventoryProperties.getCredentialValue("SNMP_PORT", params.getPort()));
        params.setReadCommunity(inventoryProperties.getCredentialValue("SNMP_READ_CS", params.getReadCommunity()));
        params.setWriteCommunity(inventoryProperties.getCredentialValue("SNMP_WRITE_CS", params.getWriteCommunity()));
        params.setVersion(inventoryProperties.getCredentialValue("SNMP_VERSION", params.getVersion()));
        params.setAuthPassphrase(inventoryProperties.getCredentialValue("SNMP_AUTH_PASSPHRASE", params.getAuthPassphrase()));
        params.setAuthProtocol(inventoryProperties.getCredentialValue("SNMP_AUTH_PROTOCOL", params.getAuthProtocol()));
        params.setPrivPassphrase(inventoryProperties.getCredentialValue("SNMP_PRIV_PASSPHRASE", params.getPrivPassphrase()));
        params.setPrivProtocol(inventoryProperties.getCredentialValue("SNMP_PRIV_PROTOCOL", params.getPrivProtocol()));
        params.setSecurityName(inventoryProperties.getCredentialValue("SNMP_SECURITY_NAME", params.getSecurityName()));
        params.setContextName(inventoryProperties.getCredentialValue("SNMP_CONTEXT_NAME", params.getContextName()));        
        // Async is the default. Only a case-insensitive "sync", such as "SYNC", selects the
        // blocking branch in handleAsync, and any other value keeps async.
        params.setAsyncTransport(!inventoryProperties.getCredentialValue("SNMP_TRANSPORT_MODE", "async").equalsIgnoreCase("sync"));
        
		// Retries and timeout come only from inventory and have no handler-property override. A
		// non-numeric value is logged and the default is kept.
		String retries = inventoryProperties.getCredentialValue("SNMP_RETRIES");
		if (retries != null)
		{
		    try 
		    {
		        params.setRetries(Integer.parseInt(retries));
		    }
		    catch (NumberFormatException e)
		    {
		        PALLogger.logger.warn("Unable to convert retries inventory property to an integer: " + retries);
		    }
		}
		
		String deviceRowsPerPduStr = inventoryProperties.getCredentialValue("SNMP_ROWS_PER_PDU");
		// The maxReps property overrides SNMP_ROWS_PER_PDU. With SNMP_ROWS_PER_PDU of 20 and
		// maxReps of 50 the bulk size is 50, without maxReps it is 20, and with neither the
		// default stays.
		String actionRowsPerPduStr = handlerProperties.getProperty("maxReps", deviceRowsPerPduStr);
		if (actionRowsPerPduStr != null)
		{
		    try 
		    {
		        int rowsPerPdu = Integer.parseInt(actionRowsPerPduStr);
		        params.setRowsPerBulkPdu(rowsPerPdu);
		    }
		    catch (NumberFormatException e)
		    {
                PALLogger.logger.warn("Unable to convert rowsPerBulkPdu inventory property to an integer: " + actionRowsPerPduStr);
		    }
		}
		
		
		// A non-numeric timeout is logged and ignored, and whatever timeout params already holds
		// is kept.
		String timeout = inventoryProperties.getCredentialValue("SNMP_TIMEOUT");
		if (timeout != null)
		{
		    try 
		    {
		        params.setTimeout(Integer.parseInt(timeout));
		    }
		    catch (NumberFormatException e)
		    {
		        PALLogger.logger.warn("Unable to convert timeout inventory property to an integer: " + timeout);
		    }
		}
		
		String deviceForceNext = inventoryProperties.getCredentialValue("SNMP_FORCE_GET_NEXT");
		String actionForceNext = handlerProperties.getProperty("noGetBulk", deviceForceNext);
		if (actionForceNext != null)
		{
		    // Boolean.parseBoolean yields true only for a case-insensitive "true". Any other
		    // non-null text, including a typo, sets get-next forcing to false without a warning.
		    boolean noGetBulk = Boolean.parseBoolean(actionForceNext);
		    params.setForceGetNext(noGetBulk);
		}
		
		// OIDs per PDU are taken from the maxOids property when it parses, otherwise from the size
		// of the requested OID list.
		int oidsPerPdu = calcMaxOids(context.getRequestOidList(), handlerProperties);
		params.setOidsPerPdu(oidsPerPdu);
		
		String deviceWalkTypeStr = inventoryProperties.getCredentialValue("SNMP_WALK_TYPE");
		String actionWalkTypeStr = handlerProperties.getProperty("walkType", deviceWalkTypeStr);
		if (actionWalkTypeStr != null)
		{
		    try 
		    {
		        // valueOf needs the exact enum constant name, case included. Any other name is
		        // logged and the default walk type stays.
		        TableFetchSpec.WalkType toSet = TableFetchSpec.WalkType.valueOf(actionWalkTypeStr);
		        params.setWalkType(toSet);
		    }
		    catch (IllegalArgumentException e)
		    {
                PALLogger.logger.warn("Unable to convert walkType inventory property to a known table walk algorithm name: " + actionWalkTypeStr);
		    }
		}
		
		// This cap is separate from oidsPerPdu above. It comes from SNMP_MAX_OIDS_PER_PDU, or from
		// the maxOidsPerPdu property when that is present.
		String deviceMaxOidsPerPdu = inventoryProperties.getCredentialValue("SNMP_MAX_OIDS_PER_PDU");
		String actionMaxOidsPerPdu = handlerProperties.getProperty("maxOidsPerPdu", deviceMaxOidsPerPdu);
		if (actionMaxOidsPerPdu != null)
		{
		    try 
		    {
		        int totalOidsPerPdu = Integer.parseInt(actionMaxOidsPerPdu);
		        params.setMaxRequestOidsPerPdu(totalOidsPerPdu);
		    }
		    catch (NumberFormatException e)
		    {
                PALLogger.logger.warn("Unable to convert maxOidsPerPdu action transport property to an integer: " + actionMaxOidsPerPdu);
		    }
		}
		
		// maxTableRows has no inventory counterpart and is set only by the handler property.
		String maxTableRowsAction = handlerProperties.getProperty("maxTableRows");
		if (maxTableRowsAction != null)
		{
		    try 
		    {
		        int maxTableRows = Integer.parseInt(maxTableRowsAction);
		        params.setMaxTableRows(maxTableRows);
		    }
		    catch (NumberFormatException e)
		    {
                PALLogger.logger.warn("Unable to convert maxTableRows action transport property to an integer: " + maxTableRowsAction);
		    }
		}
		
		// This follows the same override pattern as noGetBulk, and the same parseBoolean rule
		// applies to malformed text.
		String deviceIgnoreLexOrder = inventoryProperties.getCredentialValue("SNMP_IGNORE_LEX_ORDER");
		String actionIgnoreLexOrder = handlerProperties.getProperty("ignoreLexOrder", deviceIgnoreLexOrder);
		if (actionIgnoreLexOrder != null)
		{
		    boolean ignoreLexOrder = Boolean.parseBoolean(actionIgnoreLexOrder);
		    params.setIgnoreLexicographic(ignoreLexOrder);
		}
		
		return params;
	}
	
	/**
	 * A numeric maxOids property wins outright. Otherwise, including when it fails to parse, the
	 * result is the number of requested OIDs: twelve requested OIDs and no property give 12, and
	 * an empty list gives 0.
	 */
	private int calcMaxOids(List<String> oidsToFetch, HandlerProperties handlerProperties)
	{
	    int perRequestOidCount = 10;
        // Support overriding oidsPerPdu from action transport property
        
        String actionMaxOids = handlerProperties.getProperty("maxOids");
        if (actionMaxOids != null)
        {
            try 
            {
                perRequestOidCount = Integer.parseInt(actionMaxOids);
                return perRequestOidCount;
            }
            catch (NumberFormatException e)
            {
                PALLogger.logger.warn("Unable to convert oidsPerBulkPdu inventory property to an integer: " + actionMaxOids);
            }
        }
        perRequestOidCount = oidsToFetch.size();
	    
	    return perRequestOidCount;
	}
	
	/**
	 * This class is the callback that is used for handling response messages from the SNMP4JRequest Object.
	 *
	 */
	private class TransportRequestCallback implements SNMPRequestCallback<List<?>>
	{
		/**
		 * These fields are captured at construction, so completion can still reach the handler's
		 * context and the original callback when the asynchronous request reports after
		 * handleAsync has returned.
		 */
		private SNMPTransportHandler.TransportOperation transportOperation;
		private SNMPTransportHandlerImplCallback callback;
		private XftRecorder xftRecorder;
		private HandlerContext handlerContext;
		private String subject;
		private SNMPActionContext context;
		private HandlerProperties handlerProperties;
		
		public TransportRequestCallback(SNMPTransportHandler.TransportOperation transportOperation, SNMPTransportHandlerImplCallback callback,
				XftRecorder xftRecorder, HandlerContext handlerContext, String subject, SNMPActionContext context, 
				HandlerProperties handlerProperties)
		{
			this.transportOperation = transportOperation;
			this.callback = callback;
			this.xftRecorder = xftRecorder;
			this.handlerContext = handlerContext;
			this.subject = subject;
			this.context = context;
			this.handlerProperties = handlerProperties;
		}
		
		/**
		 * Records the result when an XftRecorder is present, then stores the list under the output
		 * property and signals completion. Any exception on the way, including one thrown by the
		 * recorder or by the completion call itself, is routed to the callback's exception method.
		 */
		public void snmp4JRequestComplete(List<?> resultList)
        {
            try 
            {
    			if (xftRecorder != null)
    			{
    				// To record -- reproduce the result in the canned response format:
    				String result;
    				
    				// The generator for each group matches the canned parser that handleAsync uses
    				// for that operation. The pretty-printed text is recorded unkeyed for the
    				// subject and also offered to the handler context as a canned recording.
    				switch (transportOperation)
    				{
    	    			case TABLE:
    	    			case AUG_TABLE:
    	    			case COMPLEX_TABLE:
    	    			{
    	    				result = XmlUtilities.prettyPrint(FileBasedSNMP4JResponse.generateTableResult(resultList, context));
    	    				xftRecorder.recordUnkeyedDeviceResponse(subject, result);
    	    				handlerContext.checkForCannedRecording(new Value(result));
    	    				break;
    	    			}
    	    			
    	    			case ROW:
    	    			case COMPLEX_ROW:
    	    			{
    	    				result = XmlUtilities.prettyPrint(FileBasedSNMP4JResponse.generateRowResult(resultList, context));
    	    				xftRecorder.recordUnkeyedDeviceResponse(subject, result);
    	    				handlerContext.checkForCannedRecording(new Value(result));
    	    				break;
    	    			}
    	    			
    	    			case SCALAR:
    	    			{
    	    				result = XmlUtilities.prettyPrint(FileBasedSNMP4JResponse.generateScalarResult(resultList, context));
    	    				xftRecorder.recordUnkeyedDeviceResponse(subject, result);
    	    				handlerContext.checkForCannedRecording(new Value(result));
    	    				break;
    	    			}
    				}
    			}
    			
    			// The list goes into the outer handler's output property, which is the same
    			// property the canned branches fill.
    			handlerProperties.setObject(SNMP4JTransportHandler.this.getHandler().getOutPropertyName(), resultList);
    			
    			callback.snmpTransportHandlerImplComplete();
            }
            catch (Exception e)
            {
                // HandlerExceptions are passed on as they are, and anything else is wrapped with
                // the subject and the original message.
                HandlerException he = (e instanceof HandlerException)?((HandlerException)e):new DeviceHandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, subject, "Failed to perform SNMP Request: " + e.getMessage(), e);
                
                PALLogger.logger.error("Failed to perform SNMP Request Operation: " + e.getMessage(), e);
                callback.snmpTransportHandlerImplException(he);
            }
			
		}
		
		/**
		 * A request failure is logged and then handed to the callback without wrapping.
		 */
		public void snmp4JRequestException(SNMPRequestException e)
        {
			PALLogger.logger.error("Failed to perform SNMP Request Operation: " + e.getMessage(), e);

			callback.snmpTransportHandlerImplException(e);
		}
		
	}
}
