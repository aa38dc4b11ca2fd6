package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

/**
 * Threaded records of a single function call; each one either replays a value or throws the
 * recorded exception.
 */
public abstract class FunctionInvocationRecord extends ThreadedInvocationRecord {

	/**
	 * Returns either the normal return value, or throws a FunctionException.
	 * @throws CannedDataException if a value cannot be parsed from the record
	 * @throws FunctionException a function exception recorded as the invocation result
	 */
	public abstract Value replay() throws FunctionException, CannedDataException;

}
