/*
 * Registers "cast.javaInstanceOf", which loads the Java class named by its second argument and
 * tells whether the object in its first argument is an instance of it.
 */
package com.cisco.nm.expression.function.system.cast;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class CastJavaInstanceOfFunction extends Function {

	public CastJavaInstanceOfFunction() {
		super("cast.javaInstanceOf", "Checks if the given object is of the given java class",new String[] {"object", "instanceClassName"});
	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters)
	throws FunctionException {
		Value value = parameters.get(0);
		String className = parameters.get(1).asString();
		Class<?> clas;
		try {
			// The class is looked up by name on every call. An unknown name becomes a call-failed
			// FunctionException with the lookup error as its cause.
			clas = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new FunctionException("xde.fn.CallFailed","Java class " + className + " not found", e);
		}
		Object object = value.asObject();
		// A null object gives false; subclasses and implementers of the named class give true.
		boolean result = object != null && clas.isAssignableFrom(object.getClass());
		return new Value(result);
	}
}
