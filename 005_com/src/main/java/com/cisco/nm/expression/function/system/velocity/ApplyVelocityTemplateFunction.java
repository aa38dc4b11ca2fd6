/*
 * Renders a Velocity template string against a map. The second parameter must convert to a map of
 * Values; it is wrapped in a StringValueMapVelocityContext, chained under a VelocityUtilsContext
 * that adds the helper objects, and that chain is wrapped in a plain VelocityContext passed to the
 * thread utilities for rendering.
 */
package com.cisco.nm.expression.function.system.velocity;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.List;
import java.util.Map;

import org.apache.velocity.VelocityContext;

public class ApplyVelocityTemplateFunction extends Function {
    public ApplyVelocityTemplateFunction() {
        super("velocity.applyTemplateToMap", "Run velocity using a given template string and a context formed from a map", new String[] {"template", "contextMap"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }
        // A template parameter that is not a string is converted with asString rather than
        // rejected.
        String template = parameters.get(0).asString();

        Map<String, Value> contextMap;
        try {
            contextMap = parameters.get(1).asMap();
        } catch (TypeException e) {
            // A second parameter that cannot become a map is reported as xde.map.invalidMap, with
            // the TypeException kept as cause.
            throw new FunctionException("xde.map.invalidMap", "Invalid map supplied", e);
        }

        StringValueMapVelocityContext innerVelocityContext = new StringValueMapVelocityContext(contextMap);

        // Lookups check the utility keys (system, utilMethods, VelocityUtils) before the map, so a
        // map entry with one of those names is hidden from the template.
        VelocityUtilsContext utilsContext = new VelocityUtilsContext(context, innerVelocityContext);
        VelocityContext velocityContext = new VelocityContext(utilsContext);

        String result = FunctionContext.getFunctionThreadUtils().applyVelocityTemplate(template, "velocity.applyTemplateToMap", velocityContext);
        return new Value(result);
    }

}
