/*
 * Implements map.new. Arguments are read as key/value pairs, each key is converted to a string,
 * and the pairs are stored in a new HashMap wrapped in a Value.
 */
package com.cisco.nm.expression.function.system.map;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * the function <code>map.new</code>, which creates a map element
 *
 */
public class MapFunction extends Function {

    public MapFunction() {
        super("map.new","Creates a map from pairs of expression values." +
                "<br>If no arguments are given a new empty map is returned." +
                "<br><pre>  e.g. map.new(\"a\", \"b\") returns a map containing the item \"a\" maps to \"b\".<pre>",
                new String[] { ELIPSES });
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // An odd argument count is rejected. Zero arguments passes the check and yields an empty
        // map.
        if (parameters.size() % 2 != 0) {
            throw new FunctionException("xde.map.invalidListForMap", "Map must have a factor of 2 expressions");
        }

        Map<String, Value> map = new HashMap<String, Value>();

        // Pairs are stored left to right, so a repeated key keeps its last value:
        // map.new("a","b","a","c") maps a to "c". Values are stored as passed, without conversion.
        for (int i = 0; i < parameters.size(); i += 2) {
            String key = parameters.get(i).asString();
            Value value = parameters.get(i + 1);

            map.put(key, value);
        }


        return new Value(map, false);
    }

}
