/*
 * Implements map.empty. It converts the first argument to a map and returns a Boolean Value that
 * is TRUE exactly when the map has no entries.
 */
package com.cisco.nm.expression.function.system.map;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;
import java.util.Map;

/**
 * the function <code>map.empty</code>, which returns TRUE if the map is
 * empty, FALSE otherwise.
 */
public class MapEmptyFunction extends Function {

    public MapEmptyFunction() {
        super("map.empty", "Checks if the map is empty." +
                "  Returns the boolean TRUE if the map is empty, FALSE otherwise.", new String[] { "map" });
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Extra arguments beyond the map are ignored.
        if (parameters.size() < 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        Map<String, Value> map = ValueUtils.asInternalMap(parameters.get(0),
                "map.empty map parameter:");

        // The Value wraps a Boolean, unlike map.count, which returns a string. Boolean.valueOf
        // hands back the shared TRUE or FALSE instance.
        return new Value(Boolean.valueOf(map.isEmpty()));
    }

}
