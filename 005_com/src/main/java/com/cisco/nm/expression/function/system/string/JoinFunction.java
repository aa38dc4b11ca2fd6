/*
 * Decodes its second argument into a list of strings with StringListType.fromString and joins the
 * items, putting the first argument between neighbours. The result type is found by running the
 * function.
 */
package com.cisco.nm.expression.function.system.string;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.StringListType;
import com.cisco.nm.util.types.Value;

import java.util.Iterator;
import java.util.List;

public class JoinFunction
extends Function
{
    public JoinFunction()
    {
        super("string.join",
                "Join a list of strings using separator between items." +
             "<br><pre>    e.g. string.join(\"-\", list.new(\"a\", \"b\")) returns \"a-b\".</pre>",
             new String[] { "separator", "list"});
    }
    
    public String call(List<String> parameters)
    throws FunctionException
    {
        // Exactly a separator and a list are required; other counts fail before the list is
        // decoded.
        if(parameters.size() != 2)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size, expected a separator and a list");
        
        String separator = parameters.get(0);
        List<String> list = StringListType.fromString(parameters.get(1));
        
        StringBuffer result = new StringBuffer();
        // The separator is added only when another item follows, so none appears at either end.
        // Example: separator - with items a, b, c gives a-b-c; a single item gives just that item;
        // an empty list gives the empty string.
        for(Iterator<String> iterator = list.iterator(); iterator.hasNext(); )
        {
            String item = iterator.next();
            result.append(item);
            if(iterator.hasNext())
                result.append(separator);
        }
        return result.toString();
    }
    
    /**
     * The result type comes from running the function on the parameters through
     * getTypeFromExecution.
     */
    public Value getType(List<Value> parameters)
    {
        return getTypeFromExecution(parameters);
    }
}
