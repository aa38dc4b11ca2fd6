package com.cisco.nm.xms.xdi.interfaces;

import com.cisco.nm.lib.snmp.futureapi.SnmpFuture;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

import java.io.Serializable;

/**
 * Extends Serializable, so implementations travel with serialized state. Any non-transient field
 * an implementation holds must itself be serializable, or writing it fails with
 * NotSerializableException.
 */
public interface ErrorHandlerIf extends Serializable {
    /** 
     * Process error reported in response to snmpget or snmpgetnext. 
     * ShadobException object contains information about the SNMP
     * protocol used in sending request to the device (snmpget 
     * or getnext). It also contains information about the PDU
     * that was used in the request PDU. The request PDU could
     * be null in case of snmpgetnext (use the last successful
     * PDU to determine the error) and non-null in the case of 
     * snmpget.
     * @param ctx  context (device context instance in which this method
     *        is invoked). Handlers could let the user know that the error
     *        could have occurred on a certain device
     * @param ex   error exception thrown by the the context
     * @param f    the SnmpFuture instance that was used for 
     *             making the request.
     */
    void processError(DeviceContext ctx, ShadobException ex,
                      SnmpFuture f, SnmpVarbindList vbs);

}
