package com.cisco.nm.expression.function.system.cast;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class CastObjectFunction extends Function {

    /**
     * Construct the cast.object function. Takes a single "xml" parameter and converts it to a java object.
     */
    public CastObjectFunction() {
        super("cast.object","Cast/convert the given xml value to a java object.  " +
                "This will only succeed if the given value can be cast to a xml and then to an object.",
                new String[] { "xml" });
    }

    /**
     * Convert the supplied value to a java object.
     */
    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {

        // Exactly one argument is accepted; any other count fails before the value is read.
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                    "Cast must take 1 parameter");
        }

        Value value = parameters.get(0);
        // A value that is already an object passes through unchanged; anything else is rendered as
        // a string and wrapped as an OBJECT value, so the conversion relies on that string form.
        if (value.getValueType() == Value.ValueType.OBJECT) {
            return value;
        } else {
            return new Value(value.asString(), Value.ValueType.OBJECT);
        }
    }
}
