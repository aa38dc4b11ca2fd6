/*
 * Joins any number of string arguments in their given order with no separator between them, and
 * reports its result type by running itself.
 */
package com.cisco.nm.expression.function.system.string;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class ConcatFunction
extends Function
{
    public ConcatFunction()
    {
        super("string.concat",
                "Concatenate strings." +
                 "<br>Returns the result of all of the arguments concatinated together." +
                 "<br><pre>    e.g. string.concat(\"a\", \"b\") would return \"ab\"</pre>",
                new String[] { ELIPSES });
    }
    
    public String call(List<String> parameters)
    throws FunctionException
    {
        // Example: arguments a, b and c give abc; an empty argument list gives the empty string.
        StringBuffer buffer = new StringBuffer();
        for(String parameter: parameters)
            buffer.append(parameter);
        return buffer.toString();
    }
    
    /**
     * The result type is found by running the call on the given parameters through the inherited
     * getTypeFromExecution.
     */
    public Value getType(List<Value> parameters)
    {
        return getTypeFromExecution(parameters);
    }
}
