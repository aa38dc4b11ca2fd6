package com.cisco.nm.expression.function.system.map;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;
import java.util.Map;

/**
 * the function <code>map.get</code>, which gets a value from the given
 * map, using the given key.  If there is no mapping for the given key the
 * empty string is returned.
 *
 */
public class MapGetFunction extends Function {
    public MapGetFunction() {
        super("map.get", "Gets a value for the given key from a map." +
                "  If there is no mapping for the key the empty string is returned.",
                new String[] { "map", "key" });
    }

    /**
     * Only the first two parameters are read.
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() < 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        Map<String, Value> map = ValueUtils.asInternalMap(parameters.get(0),
                "map.get map parameter:");

        // A missing key and a key mapped to null both give the empty string, so callers cannot
        // tell them apart from an empty-string value.
        Value result = map.get(parameters.get(1).asString());

        if (result == null) {
            result = new Value("");
        }

        return result;
    }

}
