package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Function which is a constant.
 */
public class Constant extends Function {

    /** Actual value of this constant */
    private Value value;

    /**
     * A null description is omitted, and the result always
     * carries the value section.
     */
    private static String createDescription(Value value, String description) {
        StringBuilder buffer = new StringBuilder();
        if (description != null) {
            buffer.append(description);
        }

        buffer.append("<br><br><b>Constant Value:</b><br><br>");
        buffer.append(value.asString());

        return buffer.toString();
    }

    /**
     * Create a constant with the given name and value, and possibly a description.
     * 
     * @param name name of the constant
     * @param value constant value
     * @param description may be null.
     */
    public Constant(String name, Value value, String description) {
        // No parameter names and no schema; the tags mark the function as a constant and exclude
        // it from automatic debugging.
        super(name, createDescription(value, description), new String[0], null, new String[] { "Constant",
                "noAutoDebug" });
        this.value = value;
    }

    /**
     * Constants cannot be extended
     * 
     * @see com.cisco.nm.expression.function.Function#call(FunctionContext, java.util.List)
     */
    @Override
    public final Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Any argument at all is rejected, so a constant can only be called with an empty list.
        if (parameters.size() != 0) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                    "Attempt to call a constant with arguments");
        }
        return value;
    }

    /**
     * The constant's value doubles as its guaranteed return type, so type inference sees the
     * actual value.
     */
    @Override
    public Value getType(List<Value> parameters) {
        return value;
    }

    /**
     * @see com.cisco.nm.expression.function.FunctionSignature#getFunctionAndSignature()
     */
    @Override
    public final String getFunctionAndSignature() {
        // Constants have no parameters, so the signature is just the name, without brackets.
        return getName();
    }

    /**
     * @see com.cisco.nm.expression.function.FunctionSignature#getFunctionAndSignatureAsVars()
     */
    @Override
    public String getFunctionAndSignatureAsVars() {
        return getName();
    }

    /**
     * @return the constant value
     */
    public Value getValue() {
        return value;
    }

}
