/*
 * Provides an expression function that takes a device address and an optional port. It joins them
 * into a host/port string, parses that with SNMP4J's GenericAddress parser, and asks a freshly
 * built USM manager to remove the engine id kept for that address. The call returns an
 * empty-string Value rather than a status.
 */
package com.cisco.nm.expression.function.system.snmp;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.pal.snmp.snmp4j.SNMPv3UsmManager;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.snmp4j.smi.Address;
import org.snmp4j.smi.GenericAddress;

public class RemoveSnmpEngineIdFunction extends Function {

    public RemoveSnmpEngineIdFunction() {
        super("system.removeSnmpEngineIdFunction",
                "Removes the SNMP engine id and engine time " +
                "from the SNMPv3 User Security Model(USM) instance.<br>", new String[] { "deviceAddress",
                        FunctionSignature.ELIPSES });
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {

        String deviceAddress = "";
        String snmpPortNumber = "161";

        if (parameters.size() == 1) {
            deviceAddress = parameters.get(0).asString();
        } else if (parameters.size() == 2) {
            deviceAddress = parameters.get(0).asString();
            snmpPortNumber = parameters.get(1).asString();
        } else {
            // Zero arguments, or three or more, are rejected here even though the signature
            // declares trailing ellipses.
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                    "Incorrect number of parameters");
        }

        // The slash joins host and port in the form GenericAddress.parse reads, so the arguments
        // "host" and "1161" give "host/1161".
        deviceAddress = deviceAddress + "/" + snmpPortNumber;
        Address engineAddress = GenericAddress.parse(deviceAddress);

        SNMPv3UsmManager usmManager = new SNMPv3UsmManager(null);
        usmManager.removeSnmpEngineId(engineAddress);

        Value result = new Value("");
        return result;
    }

}
