/*
 * Implements map.keylist. It converts the first argument to a map and returns a new list holding
 * one string Value per key.
 */
package com.cisco.nm.expression.function.system.map;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * the function <code>map.keylist</code>.
 * Will return all the keys associated with the given map in a list.
 *
 */
public class MapKeyListFunction extends Function {

    public MapKeyListFunction() {
        super("map.keylist", "Returns all the keys of a map as a new list of Strings.",
                new String[] { "map" });
    }

    /**
     * {@inheritDoc}
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Extra arguments beyond the map are ignored.
        if (parameters.size() < 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        Map<String, Value> map = ValueUtils.asInternalMap(parameters.get(0),
                "map.keylist map parameter:");

        List<Value> values = new ArrayList<Value>();
        // The list follows the iteration order of the map's key set and is not sorted here. An
        // empty map gives an empty list.
        for (String s : map.keySet()) {
            // Each key is wrapped in a new Value, so the list shares none of the map's Value
            // entries.
            values.add(new Value(s));
        }

        return new Value(values, false);
    }

}
