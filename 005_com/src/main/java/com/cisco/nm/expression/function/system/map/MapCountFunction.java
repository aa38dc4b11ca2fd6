/*
 * Implements map.count. The first argument is converted to a map, and its entry count is returned
 * as a string Value.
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
 * the function <code>map.count</code>, which returns the number of items
 * in the given map.
 *
 */
public class MapCountFunction extends Function {

    public MapCountFunction() {
        super("map.count", "Returns the number of items in a map.", new String[] { "map" });
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Only the first argument is read. Extra arguments are ignored rather than rejected.
        if (parameters.size() < 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        Map<String, Value> map = ValueUtils.asInternalMap(parameters.get(0),
                "map.count map parameter:");

        // The count is built by string concatenation, so a map with three entries yields the
        // string "3", not a numeric Value.
        return new Value("" + map.size());
    }

}
