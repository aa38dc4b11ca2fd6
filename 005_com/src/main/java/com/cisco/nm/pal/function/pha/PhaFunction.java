package com.cisco.nm.pal.function.pha;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.handler.Handler;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Function class to assert the existence of a handlers only
 * 
 * @returns Value of true
 */
public class PhaFunction extends Function {
	private Handler handler; // handler to assert existence of

	/**
	 * Constructor to create, then assert the existence of a handler.
	 * 
	 * @param functionName
	 *            name of Function
	 * @param handler
	 *            to assert existence of
	 */
	public PhaFunction(String functionName, Handler handler) {
		// No parameter names are declared; any arguments passed to call are ignored.
		super(functionName, "Asserts the handlers existance", new String[0]);

		this.handler = handler;
	}

	/**
	 * Gets the handler class asserting existance of
	 * 
	 * @return handler class asserting existance of
	 */

	public Class<?> getHandlerClass() {
		return handler.getClass();
	}

	/**
	 * Creates a new instance of the handler asserting existance of
	 * 
	 * @return handler Object
	 * @throws FunctionException
	 *             if handler package returns an incorrect class type
	 */

	public Handler createNewHandler() throws FunctionException {
		// The fresh instance comes from the registry set's class factory, not from cloning this
		// handler, so per-call state is never shared with the registered instance.
		Object newHandlerObject = PhaFunctionRegistrySet
				.createClass(handler.getClass());

		// A null result also fails this test, and would then throw on getClass() while building
		// the message.
		if (!(newHandlerObject instanceof Handler)) {
			throw new FunctionException("xde.fn.InvalidClass",
					"Handler package returned incorrect class type : "
							+ newHandlerObject.getClass().getCanonicalName());
		}

		Handler newHandler = (Handler) newHandlerObject;

		return newHandler;
	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters)
			throws FunctionException {
		// The check happens at registration: the function exists only if the handler loaded, so
		// calling it has nothing left to test and always answers true.
		return new Value(TRUE);
	}

}
