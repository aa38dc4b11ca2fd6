/*
 * Implements system.inputStreamClose. The single parameter's underlying object must be an
 * InputStream; it is closed and TRUE is returned. A failed close becomes a FileLoadException
 * carrying the IOException as cause.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * System function to close an input stream.
 */
public class InputStreamCloseFunction extends Function {

	
    public InputStreamCloseFunction() {
        super("system.inputStreamClose",
            "Close an input stream.<br>"
			+ "Closes the input stream associated with the supplied stream handle, and returns TRUE",
            new String[] { "streamHandle" });
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Exactly one stream handle is accepted.
        if (parameters.size() != 1)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                    "Incorrect number of parameters");

		Value paramValue = parameters.get(0);
		// The handle is the raw object inside the Value, not a string form of it.
		Object paramObject = paramValue.asObject();
		// A null object fails this test as well, so it is reported as not being a stream handle.
		if (!(paramObject instanceof InputStream))
			throw new FunctionException("xde.io.FileLoadException","Supplied value was not an input stream handle");
		
		InputStream inputStream = (InputStream)paramObject;

		try {
			// Closing twice is left to the stream's own close behaviour; this function does not
			// track whether the stream was already closed.
			inputStream.close();
		} catch (IOException e) {
			throw new FunctionException("xde.io.FileLoadException", "Unable to close input stream: " + e.getMessage(), e);
		}

		// TRUE is returned on every successful close.
		return new Value(Function.TRUE);
    }

}
