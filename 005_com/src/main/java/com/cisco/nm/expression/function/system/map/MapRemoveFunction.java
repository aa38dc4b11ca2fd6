/*
 * Implements map.remove. It converts the first argument to a map, removes the entry keyed by the
 * second argument's string form, and returns the map.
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
 * the function <code>map.remove</code>, which removes a value from the given
 * map.
 *
 */
public class MapRemoveFunction extends Function {

    public MapRemoveFunction() {
        super("map.remove", "Modifies the given map by removing the key and value mapping from the map." +
                "The modified map is returned.", new String[] { "map", "key" });
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Extra arguments after the key are ignored.
        if (parameters.size() < 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        Value mapValue = parameters.get(0);

        Map<String, Value> map = ValueUtils.asInternalMap(mapValue,
                "map.remove map parameter:");

        // Removing a key that is absent leaves the map unchanged and raises no error.
        map.remove(parameters.get(1).asString());

        // A MAP-typed argument is returned as the same Value object. Any other argument yields a
        // new Value around the converted map.
        if (mapValue.getValueType() == Value.ValueType.MAP) {
            return mapValue;
        }

        return new Value(map, false);
    }

}
