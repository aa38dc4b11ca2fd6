/*
 * Implements map.valuelist. It converts the first argument to a map and returns a new list of its
 * values.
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
 * the function <code>map.valuelist</code>, which returns all the values of
 * the given map in a list.
 *
 */
public class MapValueListFunction extends Function {

    public MapValueListFunction() {
        super("map.valuelist", "returns all the values of a map as a list",
                new String[] { "map" });
    }

    /**
     * {@inheritDoc}
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() < 1) {
            // Extra arguments beyond the map are ignored.
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        Map<String, Value> map = ValueUtils.asInternalMap(parameters.get(0),
                "map.valuelist map parameter:");

        List<Value> list = new ArrayList<Value>();
        // addAll copies references, so the list holds the same Value objects as the map, in the
        // map's value iteration order. An empty map gives an empty list.
        list.addAll(map.values());

        // The list is wrapped with the one-argument Value constructor, unlike map.keylist, which
        // also passes false.
        return new Value(list);
    }

}
