package com.cisco.nm.workflow.function.xtx;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.xtx.parser.engine.XtxEngine;
import com.cisco.nm.xtx.parser.rule.XtxRules;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Represents a function using an XTX rule
 */
public class XtxFunction extends Function{

    /**
     * XTX rules for these functions
     */
    private XtxRules rules;

    /**
     * Create an XtxFunction
     *
     * @param rules XTX rules
     * @param name name of the function
     * @param description function description
     * @param paramNames names of the parameters
     */
    public XtxFunction(XtxRules rules, String name, String description, String[] paramNames) {
        super(name, description, paramNames);
        this.rules = rules;
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        try{
            // Only the first parameter is read; any further ones are ignored, and an empty list
            // throws, which is reported as a FunctionException.
            Value value = parameters.get(0);
            // A fresh engine and parse state per call, so one XtxFunction can be called repeatedly
            // without results from an earlier call leaking in.
            ParseInformation parseInformation = new ParseInformation();
            XtxEngine engine = new XtxEngine(rules, parseInformation);
            engine.parse(value);
            Document output = engine.getParseResult();
            Value result = new Value(output, false);
            return result;
        }
        catch(Exception ex){
            // Only the message of the cause is passed on, so the original exception type and stack
            // trace are not kept in the FunctionException.
            throw new FunctionException("Failed to run xtx function", ex.getMessage());
        }
    }

}
