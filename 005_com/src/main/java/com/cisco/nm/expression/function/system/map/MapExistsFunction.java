/*
 * Implements map.exists. It converts the first argument to a map, turns the second into a string
 * key, and returns a Boolean Value telling whether that key is present.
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
 * the function <code>map.exists</code>, which checks if a key is in a given
 * map.
 *
 */
public class MapExistsFunction extends Function {

    public MapExistsFunction() {
        super("map.exists", "Checks if the given key is in the map." +
                " Returns the boolean TRUE is the key is in the map, FALSE otherwise.",
                new String[] { "map", "key" });
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Both a map and a key are required. Extra arguments are ignored.
        if (parameters.size() < 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        Map<String, Value> map = ValueUtils.asInternalMap(parameters.get(0),
                "map.exists map parameter:");

        // The key goes through asString, so a non-string key is matched by its string form.
        // Presence depends only on the key, not on the value stored for it.
        return new Value(Boolean.valueOf(map.containsKey(parameters.get(1).asString())));
    }

}
