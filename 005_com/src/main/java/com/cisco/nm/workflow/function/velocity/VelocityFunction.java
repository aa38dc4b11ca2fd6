/*
 * Runs a parsed Velocity template as a function. call takes the first parameter as a map of
 * properties and layers it under a utilities context and a VelocityContext. It then renders the
 * stored template node with the package's class loader and returns the rendered text as a string
 * Value. Template handler failures are rethrown as FunctionException.
 */
package com.cisco.nm.workflow.function.velocity;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.velocity.AbstractValueMapVelocityContext;
import com.cisco.nm.expression.function.system.velocity.StringValueMapVelocityContext;
import com.cisco.nm.expression.function.system.velocity.VelocityUtilsContext;
import com.cisco.nm.pal.customhandler.VelocityHandlerUtilities;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;
import java.util.Map;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.runtime.parser.node.SimpleNode;

public class VelocityFunction extends Function {
    private SimpleNode simpleNode;
    
    public VelocityFunction(SimpleNode simpleNode, String name,
            String description, String[] paramNames) {
        super(name, description, paramNames);
        this.simpleNode = simpleNode;
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters)
            throws FunctionException {
        // Only the first parameter is read, matching the single $propertyMap parameter declared by
        // the registry set.
        Value value = parameters.get(0);
        
        Map<String, Value> valueMap = ValueUtils.asInternalMap(value, "Failed to obtain propertymap");
        AbstractValueMapVelocityContext parameterContext = new StringValueMapVelocityContext(valueMap);
        VelocityUtilsContext utilsContext = new VelocityUtilsContext(context, parameterContext);
        // The VelocityContext wraps the utilities context as its inner context, so names not set
        // on it directly are looked up there.
        VelocityContext velocityContext = new VelocityContext(utilsContext);
        ClassLoader classLoader = getFunctionRegistrySet().getPackage().getPackageClassLoader();
        String result;
        try {
            result = VelocityHandlerUtilities.runVelocityTemplate(velocityContext,
                    getFunctionRegistrySet(),
                    context,
                    classLoader, simpleNode);
        } catch (HandlerException e) {
            // The handler error is wrapped with the xde.fn.CallFailed code, keeping its message
            // and its cause.
            throw new FunctionException("xde.fn.CallFailed", "Failed to execute velocity template : " + e.getMessage(), e);
        }
        return new Value(result);
    }

}
