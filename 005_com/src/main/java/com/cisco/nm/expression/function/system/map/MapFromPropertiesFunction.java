/*
 * Implements map.fromProperties. The single string argument is parsed as properties-file text, and
 * each loaded property becomes a map entry holding a string Value.
 */
package com.cisco.nm.expression.function.system.map;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * the function <code>map.fromProperties</code> creates a map from property file contents
 *
 */
public class MapFromPropertiesFunction extends Function {

    public MapFromPropertiesFunction() {
        super("map.fromProperties", "Create a map from a String, where the string is the contents of a" +
                " Java properties file", new String[] { "propertiesString"});
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        Properties properties = new Properties();

        String propertiesFileString = parameters.get(0).asString();

        // getBytes and the InputStreamReader both use the platform default charset, so the text is
        // encoded and decoded with the same charset.
        ByteArrayInputStream bais = new ByteArrayInputStream(propertiesFileString.getBytes());
        InputStreamReader reader = new InputStreamReader(bais);

        // Properties.load reads key=value or key:value lines, # and ! comments and backslash
        // continuations. For a repeated key, the last line wins. Only IOException is wrapped as a
        // FunctionException; anything else load throws passes through.
        try {
            properties.load(reader);
        } catch (IOException e) {
            throw new FunctionException("xde.map.invalidMap", "Unable to load properties from properties String", e);
        }

        Map<String, Value> map = new HashMap<String, Value>();
        for(Object keyObj : properties.keySet()) {
            String key = keyObj.toString();
            // For text with the lines a=1 and b=2, the loop builds a map from a to "1" and from b
            // to "2".
            Value value = new Value(properties.getProperty(key).toString());

            map.put(key, value);
        }

        return new Value(map, false);
    }

}
