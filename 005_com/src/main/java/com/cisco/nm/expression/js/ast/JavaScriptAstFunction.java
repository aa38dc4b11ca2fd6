package com.cisco.nm.expression.js.ast;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Class representing a JS function definition in the AST tree. Provides AST compile time information on the function to
 * other JS functions in the AST tree, but like all the other functions does not contain a copy of the JavaScript
 * function.
 * 
 * 
 */
public class JavaScriptAstFunction extends Function
{

    /**
     * Function to return the combined description for the function.
     * 
     * @param description
     *          The text description of the specific function.
     * @return A combined description for the function.
     */
    private static String createDescription(String description)
    {
        StringBuilder buffer = new StringBuilder();
        buffer.append("Locally defined JavaScript function.<br>");
        buffer.append(description);
        return buffer.toString();
    }

    /**
     * Constructs a new XDE AST function.
     * 
     * @param name
     *          The name of the function.
     * @param paramNames
     *          The list (array) of parameter names for the function.
     * @param description
     *          A description for the function.
     */
    public JavaScriptAstFunction(String name, String[] paramNames, String description)
    {
        // No return type and no extra names are given; the description gets a fixed prefix.
        super(name, createDescription(description), paramNames, null, new String[0]);
    }

    /**
     * Throws a {@code FunctionException} stating that the function can't be directly called.
     * 
     * @param context
     *          The function context.
     * @param parameters
     *          The parameters.
     * @return This method will never return.
     * @throws FunctionException
     */
    @Override
    public final Value call(FunctionContext context, List<Value> parameters) throws FunctionException
    {
        // JS-defined functions only carry compile-time information, so any direct XDE call fails.
        throw new FunctionException("xde.fn.FunctionInvalid", "Cannot directly call a JS defined function");
    }

    @Override
    public Value getType(List<Value> parameters)
    {
        // always return null
        return null;
    }
}
