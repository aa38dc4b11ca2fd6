/*
 * Implements map.copy. It reads the first argument through Value.asMap, unlike the other map
 * functions, which use ValueUtils.asInternalMap, and returns that map wrapped in a new Value.
 */
package com.cisco.nm.expression.function.system.map;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;
import java.util.Map;

/**
 * the function <code>map.copy</code>, which copies the given map.
 *
 */
public class MapCopyFunction extends Function {

    public MapCopyFunction() {
        super("map.copy", "Copies the given map, returning the copy", new String[] { "map" });
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Only the first argument is used. Any further arguments are ignored.
        if (parameters.size() < 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        Map<String, Value> map =  parameters.get(0).asMap();
        return new Value(map, false);
    }

}
