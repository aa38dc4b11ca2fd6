/*
 * Exposes "idrange.idInRange" to expressions. It takes an id-set string and an id string and
 * returns a boolean Value.
 */
package com.cisco.nm.workflow.function.builtin.idrange;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.customhandler.VelocityUtils;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Returns true if the given id exists in the id range set.
 *
 */
public class IdInRangeFunction extends Function
{

    public IdInRangeFunction()
    {
        super("idrange.idInRange", //$NON-NLS-1$
              "Returns true if the given id exists in the id range set.",
              new String[] { "idSet", "id" });
    }

    /**
     * 
     * @see com.cisco.nm.expression.function.Function#call(com.cisco.nm.expression.function.FunctionContext,
     *      java.util.List)
     */
    public Value call (FunctionContext context,
                       List<Value> parameters)
        throws FunctionException
    {
        // Both arguments are read as strings by position, so callers must pass at least two; with
        // fewer, List.get throws IndexOutOfBoundsException.
        String idSet = parameters.get(0).asString();
        String id = parameters.get(1).asString();
        
        String result = VelocityUtils.vlanNotInRange(idSet, id);
        // The helper's string result is wrapped in a Value, read as a Boolean and negated, so a
        // result that reads as false yields true and one that reads as true yields false.
        return new Value(!(new Value(result).asBoolean().booleanValue()));
    }

}
