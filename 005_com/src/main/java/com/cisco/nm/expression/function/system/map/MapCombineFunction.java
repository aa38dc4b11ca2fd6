/*
 * Implements map.combine, which merges one or more maps into a fresh HashMap. The first argument's
 * entries go in first, then each later argument's in turn. On a duplicate key, the rightmost map's
 * value wins. putAll only reads the argument maps.
 */
package com.cisco.nm.expression.function.system.map;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The function <code>map.combine</code>, which accepts a list of maps and
 * combines them into a single map.
 *
 */
public class MapCombineFunction extends Function {

    public MapCombineFunction() {
        super("map.combine", "Combines n maps into a single map." +
                "  Returns a new map containing all of the items from the other maps.",
                new String[] {"map", ELIPSES});
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // At least one map is required. A single argument yields a new map holding that map's
        // entries.
        if (parameters.size() < 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }
        Map<String, Value> mainMap = new HashMap<String, Value>();

        Map<String, Value> firstMap = ValueUtils.asInternalMap(parameters.get(0),
                "map.combine map parameter:");
        mainMap.putAll(firstMap);

        for (int i = 1; i < parameters.size(); ++i) {
            // The label passed along carries the zero-based index, e.g. "map.combine parameter 2:"
            // for the third map.
            Map<String, Value> subMap = ValueUtils.asInternalMap(parameters.get(i),
                    "map.combine parameter " + i + ":");

            // Later maps overwrite earlier ones: combining {a:1, b:2} with {b:3} gives {a:1, b:3}.
            mainMap.putAll(subMap);
        }

        return new Value(mainMap, false);
    }

}
