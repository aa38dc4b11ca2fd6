/*
 * Registers a two-argument boolean OR under the name "or". call checks the argument count,
 * converts the arguments with asBoolean and returns a new Value holding their disjunction.
 */
package com.cisco.nm.expression.function.system.bool;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class OrFunction extends Function {

	public OrFunction() {
		super("or",
				"boolean OR operator.<br>" +
				"Returns a boolean representing the result of (boolexpr1 OR boolexpr2)<br>"+
				"Where OR is the boolean OR operator"
				 ,new String[] {"boolexpr1", "boolexpr2"});

	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters)
			throws FunctionException {
		if (parameters.size() != 2)
			throw new FunctionException(
					"xde.builtin.WrongNumberOfParameters",
					"Incorrect parameter size");
		// Because || short-circuits, the second argument is converted only when the first is
		// false; for example, true, x returns true without calling asBoolean on x.
		if (parameters.get(0).asBoolean() || parameters.get(1).asBoolean()) {
			return new Value(true);
		}

		return new Value(false);
	}
}
