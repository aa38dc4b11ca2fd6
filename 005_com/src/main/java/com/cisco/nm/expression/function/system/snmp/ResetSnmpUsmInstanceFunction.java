package com.cisco.nm.expression.function.system.snmp;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.snmp.snmp4j.SNMPv3UsmManager;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Provides a parameterless expression function that asks an SNMPv3 USM manager, built with a null
 * constructor argument, to reset its User Security Model. It returns an empty-string Value and no
 * details of the reset.
 */
public class ResetSnmpUsmInstanceFunction extends Function {

    public ResetSnmpUsmInstanceFunction() {
        super("system.resetSnmpUsmInstanceFunction",
                "Removes the current SNMPv3 User Security Model(USM) instance and re-creates it.<br>", new String[] {});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {

        // Any argument is an error because the declared parameter list is empty.
        if (parameters.size() != 0) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                    "Incorrect number of parameters");
        }

        SNMPv3UsmManager usmManager = new SNMPv3UsmManager(null);
        usmManager.resetUserSecurityModel();

        // The empty string carries no information; callers get no report of what the reset
        // changed.
        Value result = new Value("");
        return result;
    }

}
