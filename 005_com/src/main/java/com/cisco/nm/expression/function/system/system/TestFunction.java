/*
 * Echoes back its single string parameter unchanged, and rejects any other parameter count with a
 * WrongNumberOfParameters FunctionException.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;

import java.util.List;

public class TestFunction extends Function {

    public TestFunction() {
        super ("test", "test function", new String[] {"param1"});
    }

    @Override
    public String call(List<String> parameters) throws FunctionException {
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }
        return parameters.get(0);
    }
}
