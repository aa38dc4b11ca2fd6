/*
 * Registers a one-argument boolean NOT under the name "not". call rejects any other argument
 * count, converts the argument with asBoolean and returns a new Value holding the opposite.
 */
package com.cisco.nm.expression.function.system.bool;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class NotFunction extends Function {

	public NotFunction() {
		super("not",	"boolean NOT operator.<br>" +
				"returns a boolean representing the result of NOT(boolexpr).<br>"+
				"Where NOT is the boolean NOT operator"
				 ,new String[] {"boolexpr"});

	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters)
			throws FunctionException {
		// Exactly one argument is required; zero arguments or two arguments fail with the
		// wrong-number-of-parameters error code.
		if (parameters.size() != 1)
			throw new FunctionException(
					"xde.builtin.WrongNumberOfParameters",
					"Incorrect parameter size");
		if (parameters.get(0).asBoolean()) {
			return new Value(false);
		}

		return new Value(true);
	}
}
