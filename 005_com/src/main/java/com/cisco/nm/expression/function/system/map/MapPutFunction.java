/*
 * Implements map.put. The first argument is converted to a map, the remaining arguments are
 * written into it as key/value pairs, and the map is returned.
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
 * the function <code>map.put</code>, which adds one or more key and value
 * pairs to the map
 *
 */
public class MapPutFunction extends Function {

    public MapPutFunction() {
        super("map.put", "Modifies a map by adding one or more key and value pairs to the map." +
                " The modified map is returned." +
                "<pre>  e.g. map.put(\"map\", \"a\", \"b\") add the item \"a\" maps to \"b\".<pre>",
                new String[] {"map", "key", "value", Function.ELIPSES});
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // The count must be odd and at least three: the map plus one or more complete pairs. So 3
        // or 5 arguments pass, while 2 or 4 are rejected.
        if (parameters.size() < 3 || parameters.size() % 2 != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        Value mapValue = parameters.get(0);
        Map<String, Value> map = ValueUtils.asInternalMap(mapValue,
                "map.put map parameter:");

        for (int i = 1; i < parameters.size(); i += 2) {
            // Keys are converted with asString, and values are stored as passed. A repeated key is
            // overwritten by the later pair.
            map.put(parameters.get(i).asString(), parameters.get(i + 1));
        }

        // A MAP-typed argument is handed back as the same Value object. Any other argument yields
        // a new Value around the converted map.
        if (mapValue.getValueType() == Value.ValueType.MAP) {
            return mapValue;
        }

        return new Value(map, false);
    }

}
