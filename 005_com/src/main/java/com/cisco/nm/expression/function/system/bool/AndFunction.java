/*
 * Registers a two-argument boolean AND under the name "and". The constructor passes the name, help
 * text and parameter names to Function. call checks the argument count, converts each argument
 * with asBoolean and wraps the outcome in a new Value.
 */
package com.cisco.nm.expression.function.system.bool;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class AndFunction extends Function {

	public AndFunction() {
		super("and",
				"boolean AND operator.<br>" +
				"returns a boolean representing the result of (boolexpr1 AND boolexpr2).<br>"+
				"Where AND is the boolean AND operator" ,new String[] {"boolexpr1", "boolexpr2"});

	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters)
			throws FunctionException {
		if (parameters.size() != 2)
			throw new FunctionException(
					"xde.builtin.WrongNumberOfParameters",
					"Incorrect parameter size");
		// Because && short-circuits, the second argument is converted only when the first is true;
		// for example, false and x returns false without converting x.
		if (parameters.get(0).asBoolean() && parameters.get(1).asBoolean()) {
			return new Value(true);
		}

		return new Value(false);
	}
}
