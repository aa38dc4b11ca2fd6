/*
 * Applies a named parse type to a string. It resolves the type from a new ParseTypeSet, checks
 * that the input matches it, and returns the type's processed form of the input as a string Value.
 * Unknown type names and non-matching input each raise a call-failed FunctionException, so a
 * result is produced only for input the chosen type accepts.
 */
package com.cisco.nm.expression.function.system.string;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.parsetypes.ParseType;
import com.cisco.nm.util.parsetypes.ParseTypeSet;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class ApplyParseTypeFunction extends Function {
    public ApplyParseTypeFunction() {
        super(
                "string.applyParseType",
                "Applies the parse type to the given input string."
                        + "Returns the new string or throws an exception if the parse type doesn't exist.",
                new String[] { "parseType", "inputString" });
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        String parseTypeName = parameters.get(0).asString();
        String inputString = parameters.get(1).asString();

        // A fresh set is built on every call; nothing is kept in this function between calls.
        ParseTypeSet set = new ParseTypeSet();

        ParseType type = set.getType(parseTypeName);

        if (type == null) {
            throw new FunctionException("xde.fn.CallFailed", "Failed to find built in parse type " + parseTypeName);
        }
        
        // The match check runs before processItem, so processing only ever sees input the type has
        // accepted.
        if (!type.matches(inputString)) {
        	throw new FunctionException("xde.fn.CallFailed", "String cannot be transformed by " + parseTypeName + " parse type.");
        }

        String result = type.processItem(inputString);
        return new Value(result);
    }
}
