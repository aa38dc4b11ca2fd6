/*
 * Registers a name for a JavaScript constant so it appears in the function registry with a
 * description, while refusing to be evaluated as an expression function. It declares no
 * parameters, reports no result type, and its signature is just the bare name.
 */
package com.cisco.nm.expression.function.system.js;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class NullJsConstant extends Function {
    
    private static String createDescription(String description) {
        StringBuilder buffer = new StringBuilder();
        // Every description starts with this fixed heading line, followed by the caller's text.
        buffer.append("Bulit-in JavaScript Constant Value.<br>");
        buffer.append(description);
        return buffer.toString();
    }

    public NullJsConstant(String name,String description) {
        // Passes null and the Constant and noAutoDebug markers to the parent constructor alongside
        // the empty parameter list.
        super(name,createDescription(description),new String [] {},null,new String[]{"Constant", "noAutoDebug"});
    }

    @Override
    public final Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Always fails. The method is final, so subclasses cannot make the constant callable.
        throw new FunctionException("xde.fn.FunctionInvalid", "Cannot directly call a JS function constant");
    }

    @Override
    public Value getType(List<Value> parameters) {
        return null;
    }

    @Override
    public final String getFunctionAndSignature() {
        // Gives just the name with no parentheses, so the constant is not shown as a call.
        return getName();
    }

    @Override
    public String getFunctionAndSignatureAsVars() {
        return getName();
    }

	

}
