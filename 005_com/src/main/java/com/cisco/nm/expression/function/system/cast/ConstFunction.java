/*
 * Registers "const", which builds a new Value from its single argument so that a callee cannot
 * change the caller's original. The conversion used is chosen by the argument's type, and getType
 * is overridden to return null.
 */
package com.cisco.nm.expression.function.system.cast;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**Returns a copy of the given parameter.<br>
 *When used as an INOUT argument to another function, this prevents the
 *modification of the caller's variable<br> e.g. MyInOutFunction(const(dontModifyThisParamter))
 * 
 */
public class ConstFunction extends Function {

	public ConstFunction() {
		super("const",
				"Returns a copy of the given parameter.<br>"+
				"When used as an INOUT argument to another xDE function " +
				"this prevents the original parameter from being modified.<br>"+
				"e.g. MyInOutFunction(const(dontModifyThisParamter))",
				  new String[] {"param"});
	}  


	@Override
	public Value call(FunctionContext context, List<Value> parameters)
	throws FunctionException {
		if (parameters.size() != 1) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters","Incorrect parameter size");
		}
		Value value = parameters.get(0);
		// Each case re-reads the value with the accessor matching its type and wraps the result in
		// a fresh Value. For example, a MAP argument goes through asMap and is wrapped with false
		// as the second argument, while a STRING argument goes through asString.
		switch (value.getValueType()) {
		case XML:
			return new Value(value.asXml(),false);
		case LIST: 
			return new Value(value.asList(),false);
		case MAP:
			return new Value(value.asMap(),false);
		case STRING:
			return new Value(value.asString());
		case BOOLEAN:
			return new Value(value.asBoolean());
		case FLOAT:
			return new Value(value.asFloat());
		case INTEGER: 
			return new Value(value.asInteger());
		// Types not listed here fall through and return the same Value instance, so no new Value
		// is built for them.
		default:
			return value;
		}
	}
	/**
	 * Unlike the other functions shown, this one overrides getType and always returns null,
	 * whatever parameters are given.
	 */
	@Override
	public Value getType(List<Value> parameters) {
		return null;
	}
}
