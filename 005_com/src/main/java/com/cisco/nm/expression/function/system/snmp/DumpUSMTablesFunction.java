/*
 * Provides an expression function that takes no parameters and returns, wrapped in a Value, the
 * XML Document produced by an SNMPv3 USM manager's table dump. Each call builds its own manager,
 * passing null to its constructor, and hands the resulting Document straight to the Value
 * constructor without further processing.
 */
package com.cisco.nm.expression.function.system.snmp;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.snmp.snmp4j.SNMPv3UsmManager;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;

public class DumpUSMTablesFunction extends Function {

    public DumpUSMTablesFunction() {
        super("system.dumpUSMTablesFunction",
                "Dumps the current state of the USM. " +
                "Dumps the user table, the time table and the mpv3 table" +
                "<br>", new String[] {});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {

        // Any argument is rejected because the declared parameter list is empty.
        if (parameters.size() != 0) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                    "Incorrect number of parameters");
        }

        SNMPv3UsmManager usmManager = new SNMPv3UsmManager(null);
        Document tables = usmManager.dumpUsmTables();
        return new Value(tables);
    }

}
