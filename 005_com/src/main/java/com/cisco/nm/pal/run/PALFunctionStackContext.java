/*
 * Holds one PAL function call's parameters, function context and current item location as a frame
 * on the function stack, and builds the debugger's view of that frame. The location can be moved
 * with setItemLocation and a return value recorded with setReturnValue. getDebugStack then reads
 * both: it turns each parameter into a named variable, adds the system variables for the context,
 * and appends the return value last when one was set.
 */
package com.cisco.nm.pal.run;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionStackContext;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.pal.client.PALProperties;
import com.cisco.nm.run.DebugController;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PALFunctionStackContext extends FunctionStackContext
{
    private PALProperties parameters;
    private FunctionContext functionContext;
    private ItemLocation itemLocation;
    private Value returnValue;
    
    public PALFunctionStackContext(PALProperties parameters, FunctionContext functionContext, ItemLocation itemLocation)
    {
        this.parameters = parameters;
        this.functionContext = functionContext;
        this.itemLocation = itemLocation;
    }
    
    /**
     * Replaces the location that getStackName reports and that getDebugStack uses as the frame
     * path.
     */
    public void setItemLocation(ItemLocation itemLocation)
    {
        this.itemLocation = itemLocation;
    }

    @Override
    public void setReturnValue(Value value)
    {
        this.returnValue = value;
    }

    @Override
    public ItemLocation getStackName()
    {
        return itemLocation;
    }
    
    @Override
    public ItemLocationStack getDebugStack(boolean includeVariables) {
        List<ItemLocationStackVariable> debugScope = new ArrayList<ItemLocationStackVariable>();
        if (includeVariables) {
            for (Map.Entry<Object, Object> entry : parameters.asJavaPropertyValues().entrySet()) {
                Value value = null;
                // Values that are already of type Value are kept as they are; any other object is
                // wrapped from its string form, so an Integer 5 shows as "5".
                if (entry.getValue() instanceof Value) {
                    value = (Value)entry.getValue();
                } else {
                    value = new Value(entry.getValue().toString());
                }
                debugScope.add(new ItemLocationStackVariable(entry.getKey().toString(), value, true));
            }
            addSystemVariables(functionContext, debugScope);
            // The __return__ entry appears only after setReturnValue has been given a non-null
            // value.
            if (returnValue != null) {
                debugScope.add(new ItemLocationStackVariable("__return__", returnValue, false));
            }
        }
        // When includeVariables is false the scope list stays empty, but the frame and path are
        // still reported.
        return new ItemLocationStack(DebugController.getDebugFrame(), itemLocation.getItemLocationPath(),
            debugScope);
    }

}
