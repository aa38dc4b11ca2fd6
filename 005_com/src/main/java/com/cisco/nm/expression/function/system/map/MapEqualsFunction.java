/*
 * Implements map.eq. Both arguments are converted to maps and compared with Map.equals, and the
 * outcome is returned as a Boolean Value.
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
 * the function <code>map.eq</code>, which checks if two maps hold the same
 * items.
 *
 */
public class MapEqualsFunction extends Function {

    public MapEqualsFunction() {
        super("map.eq", "checks two maps contains the same information",
                new String[] {"map1", "map2"});
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Two maps are required. A third or later argument is ignored.
        if (parameters.size() < 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        Map<String, Value> map1 = ValueUtils.asInternalMap(parameters.get(0),
                "map.eq map1 parameter:");
        Map<String, Value> map2 = ValueUtils.asInternalMap(parameters.get(1),
                "map.eq map2 parameter:");

        // Map.equals compares the entry sets, so key order does not matter and each value is
        // compared with Value.equals. {a:1, b:2} equals {b:2, a:1}, but {a:1} differs from {a:1,
        // b:2}.
        if (map1.equals(map2)) {
            return new Value(Boolean.valueOf(true));
        }

        return new Value(Boolean.valueOf(false));
    }

}
