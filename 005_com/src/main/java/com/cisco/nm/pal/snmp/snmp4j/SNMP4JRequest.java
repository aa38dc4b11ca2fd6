/*
 * Implements SNMPRequest by building a scalar, row or table operation and handing it to the shared
 * SNMP4JOperationService. The async methods queue it with executeOperation and report failures
 * through the callback, while the sync methods block in executeSyncOperation with throttling on.
 * The cancel registration is cast to CancelController and attached to each operation. The SNMP4J
 * handle is the one given to this request, or failing that the service's current operation handle,
 * resolved each time an operation is built.
 */
package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.expression.function.FunctionCanceledRegistration;
import com.cisco.nm.pal.snmp.SNMPRequest;
import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.SNMPRequestParameters;
import com.cisco.nm.pal.snmp.TableFetchSpec;
import com.cisco.nm.run.CancelController;

import java.util.List;

import org.apache.log4j.Logger;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.TableEvent;

/**
 * SNMP4JRequest class implements the SNMP Operations to be performed as described 
 * in SNMPRequest.
 *
 */
public class SNMP4JRequest implements SNMPRequest{
    public static final Logger logger = Logger.getLogger("XDE.snmp");

    private SNMP4JOperationService opService;
    private SNMP4JAccess snmp4JAccess;

    public SNMP4JRequest() {
        // A null handle makes getSnmp4JAccess fall back to the service's operation handle each
        // time it is called.
        this(null);
    }
    
    public SNMP4JRequest(SNMP4JAccess snmp4JAccess) {
        this.snmp4JAccess = snmp4JAccess;
        // getInstance creates the service if needed but does not start it.
        this.opService = SNMP4JOperationService.getInstance();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getRowAsync( SNMPRequestCallback< ? > callback, FunctionCanceledRegistration cancelRegistraion, List<String> oidList, SNMPRequestParameters  params) throws SNMPRequestException {
        
        GetRowOperation rowOp = null;
        
        try{
            rowOp = new GetRowOperation(params, oidList, getSnmp4JAccess());
            // cancelRegistraion must be a CancelController or null; any other type throws a
            // ClassCastException, which is then reported through the callback.
            rowOp.setCancelController((CancelController)cancelRegistraion);
            
            rowOp.registerCallback((SNMPRequestCallback<List<VariableBinding>>) callback);
            // Passing force true means the op is queued and this method returns before it runs.
            opService.executeOperation(rowOp, true);
        }
        catch(Exception ex){
            // If the operation constructor itself threw, rowOp is still null here and the error
            // message is built without its log prefix.
            callback.snmp4JRequestException(new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_REQUEST_FAILED,
                    params.getDeviceId(), (rowOp != null ? rowOp.getLogMsgPrefix() : "")+ "Failed due to", ex)) ;
        }

   }

    @SuppressWarnings("unchecked")
    @Override
    public void getScalarAsync( SNMPRequestCallback< ? > callback,  FunctionCanceledRegistration cancelRegistraion, List<String> oidList, SNMPRequestParameters  params) throws SNMPRequestException {

        GetScalarOperation scalarOp = null;
        
        try{
            scalarOp = new GetScalarOperation(params, oidList, getSnmp4JAccess());
            scalarOp.setCancelController((CancelController)cancelRegistraion);
            
            scalarOp.registerCallback((SNMPRequestCallback<List<VariableBinding>>) callback);
            opService.executeOperation(scalarOp, true);
        }
        catch(Exception ex){
            callback.snmp4JRequestException(new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_REQUEST_FAILED,
                    params.getDeviceId(), (scalarOp != null ? scalarOp.getLogMsgPrefix() : "")+ "Failed due to", ex)) ;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getTableAsync( SNMPRequestCallback< ? > callback, FunctionCanceledRegistration cancelRegistraion, List<String> oidList, SNMPRequestParameters  params ){
        
        TableFetchSpec.WalkType walkType = params.getWalkType();
        
        GetTableOperation tableOp = null;
        
        // Operation selection sits outside the try, so an exception here goes to the caller
        // instead of the callback.
        switch(walkType){
            case ROW_BY_ROW_DENSE:
                tableOp = new GetDenseTableOperation(getSnmp4JAccess(), params, oidList);
                break;
            case ROW_BY_ROW_SPARSE:
                tableOp = new GetTableOperation(getSnmp4JAccess(), params, oidList);
                break;
            case COL_BY_COL:
                // A column walk sends one OID per PDU; this is written into the caller's params
                // object, so the change stays after the call.
                params.setOidsPerPdu(1);
                tableOp = new GetWalkOperation(getSnmp4JAccess(), params, oidList);
        }
        
        try{
            tableOp.setCancelController((CancelController)cancelRegistraion);
            tableOp.registerCallback((SNMPRequestCallback<List<TableEvent>>) callback);
            opService.executeOperation(tableOp, true);
        }
        catch(Exception ex){
            callback.snmp4JRequestException(new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_REQUEST_FAILED,
                    params.getDeviceId(), tableOp.getLogMsgPrefix()+ "Failed due to", ex)) ;
        }
    }
    
    /**
     * Prefers the handle set on this request and otherwise returns the service's current operation
     * handle.
     */
    public SNMP4JAccess getSnmp4JAccess() {
        if(snmp4JAccess != null){
            return snmp4JAccess;
        }
        return opService.getOperationSnmpAccess();
    }
    
    public void setSnmp4JAccess(SNMP4JAccess snmp4jAccess) {
        snmp4JAccess = snmp4jAccess;
    }

    @Override
    public List<Object> getScalar(List<String> oidList, SNMPRequestParameters params)
        throws SNMPRequestException {
        // The two-argument overloads pass a null cancel registration.
        return getScalar(oidList, params, null);
    }

    @Override
    public List<List<Object>> getTable(List<String> oidList, SNMPRequestParameters params)
        throws SNMPRequestException {
        return getTable(oidList, params, null);
    }

    @Override
    public List<Object> getRow(List<String> oidList, SNMPRequestParameters params)
        throws SNMPRequestException {
        return getRow(oidList, params, null);
    }
    
    @Override
    public List getScalar(List<String> oidList, SNMPRequestParameters params, FunctionCanceledRegistration dCont)
        throws SNMPRequestException {
        GetScalarOperation scalarOp = new GetScalarOperation(params, oidList, getSnmp4JAccess());
        scalarOp.setCancelController((CancelController)dCont);
        return opService.executeSyncOperation(scalarOp, true);
    }

    @Override
    public List getTable(List<String> oidList, SNMPRequestParameters params, FunctionCanceledRegistration dCont)
        throws SNMPRequestException {
        
        // Uses the same walk-type selection as getTableAsync, including the one-OID-per-PDU change
        // for column walks.
        TableFetchSpec.WalkType walkType = params.getWalkType();
        
        GetTableOperation tableOp = null;
        
        switch(walkType){
            case ROW_BY_ROW_DENSE:
                tableOp = new GetDenseTableOperation(getSnmp4JAccess(), params, oidList);
                break;
            case ROW_BY_ROW_SPARSE:
                tableOp = new GetTableOperation(getSnmp4JAccess(), params, oidList);
                break;
            case COL_BY_COL:
                params.setOidsPerPdu(1);
                tableOp = new GetWalkOperation(getSnmp4JAccess(), params, oidList);
        }
        tableOp.setCancelController((CancelController)dCont);
        return opService.executeSyncOperation(tableOp, true);
    }

    @Override
    public List getRow(List<String> oidList, SNMPRequestParameters params, FunctionCanceledRegistration dCont)
        throws SNMPRequestException {
        GetRowOperation rowOp = new GetRowOperation(params, oidList, getSnmp4JAccess());
        rowOp.setCancelController((CancelController)dCont);
        return opService.executeSyncOperation(rowOp, true);
    }
   
}
