package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.customhandler.snmp.SNMPActionContext;
import com.cisco.nm.pal.snmp.service.SNMPOperation;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Subclass of {@link SNMP4JAsyncGetTask} that can be used to capture and generate an XML document representing the 
 * results when the call to capture the results is asynchronous 
 */
public class SNMP4JAsyncXmlGetTask<A> extends SNMP4JAsyncGetTask<A, Document> 
{
    private SNMPActionContext snmpContext;

    /**
     * See {@link SNMP4JAsyncGetTask}
     */
    public SNMP4JAsyncXmlGetTask(SNMPOperation<A> operation) {
        super(operation);
    }
    
    /**
     * See {@link SNMP4JAsyncGetTask}.
     * Generate XML Results from the operation using the given context.
     */
    public SNMP4JAsyncXmlGetTask(SNMPOperation<A> operation,SNMPActionContext context) {
        super(operation);
        this.snmpContext = context;
    }
    
    /**
     * See {@link SNMP4JAsyncGetTask}. Generate XML Results from the operation and also call the populated callback with the resulted XML.
     */
    public SNMP4JAsyncXmlGetTask(SNMPOperation<A> operation,SNMPRequestCallback<Document> callback,SNMPActionContext context) {
        super(operation,callback);
        this.snmpContext = context;
    }
    
    /**
     * @param context the context used to build the result XML
     */
    public void setContext(SNMPActionContext context) {
        this.snmpContext = context;
    }

    /**
     * Internal use only! Builds the XML Document representing the Get results.
     */
    @Override
    protected Document buildResults()
    {
        // Same lazy caching as the parent, but the document is built through the result handler
        // instead of casting the raw results.
        Document toReturn = results;
        if (toReturn == null) {
            // snmpContext may be null when the single-argument constructor was used and setContext
            // was never called.
            toReturn = buildResultDoc(snmpContext, getOp().getResults());
            results = toReturn;
        }
        return toReturn;
    }
    
    private Document buildResultDoc(SNMPActionContext context,A results)
    {
        SNMP4JResultHandler  resultHandler = new SNMP4JResultHandler();
        resultHandler.setContext(context);
        // The cast assumes the operation is a GetOperationBase; any other type throws
        // ClassCastException. Types other than ROW and SCALAR fall to the table builder.
        switch (((GetOperationBase<?>) getOp()).getOpType()) {
        case ROW : {
            return resultHandler.generateRowResult((List)results);
        }
        case SCALAR : {
            return resultHandler.generateScalarResult((List)results);
        }
        default:
            return resultHandler.generateTableResult((List)results);
        }
    }
}
