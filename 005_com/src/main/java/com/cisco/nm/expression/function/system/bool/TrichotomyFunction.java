/*
 * Registers a three-argument conditional under the name "trichotomy". call checks that there are
 * exactly three arguments and converts the first with asBoolean. It then returns the second or
 * third argument Value itself, neither copied nor converted.
 */
package com.cisco.nm.expression.function.system.bool;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**Trichotomy operator.  If first argument evaluates to TRUE then the second argument is used.<br>
 *Otherwise the 3rd argument parameter is used 
 * 
 */
public class TrichotomyFunction extends Function {

	public TrichotomyFunction() {
		super("trichotomy",
				"The trichotomy operator, " +
						"if condition is TRUE it returns trueexpr, else falseexpr.<br>" +
						"<pre>" +
						"    e.g.  ternary(TRUE, \"a\", \"b\") returns \"a\".",
						new String[] { "condition", "trueexpr", "falseexpr" });
		
		
	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters)
			throws FunctionException {
		if (parameters.size() != 3)
			throw new FunctionException(
					"xde.builtin.WrongNumberOfParameters",
					"Incorrect parameter size");
			// The Boolean from asBoolean is unboxed by booleanValue. For example, (TRUE, "a", "b")
			// yields the very Value object passed as "a", and the third argument is left
			// untouched.
			Boolean condition = parameters.get(0).asBoolean();
			if (condition.booleanValue()) { 
				return parameters.get(1);
			} else { 
				return parameters.get(2);
			}
	}
}
