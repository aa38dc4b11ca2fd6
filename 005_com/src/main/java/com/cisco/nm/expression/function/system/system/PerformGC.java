/*
 * Asks the JVM to run garbage collection through System.gc and returns true; it takes no
 * parameters.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Runs the jvm's garbage collector
 *
 */
public class PerformGC  extends Function{

		public PerformGC() {
			super("system.performGC", 
					"Run the java garbage collector",
					new String[] { } );
		}
		
		public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
			// System.gc is only a request to the JVM, so the true result means the request was
			// made, not that memory was freed.
			System.gc();
			return new Value(Boolean.valueOf(true));
		}
}
