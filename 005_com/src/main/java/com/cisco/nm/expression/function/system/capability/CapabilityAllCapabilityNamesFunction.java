package com.cisco.nm.expression.function.system.capability;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

/**
 * xdecapability.allCapabilityNames()<br>
 * Returns a list containing all names of built-in xde capabilities.  
 * <p>The capabilities are used to enable or disable functions within xDE.
 * @see CapabilityConstants for more details and the list of all strings 
 */
public class CapabilityAllCapabilityNamesFunction extends Function {

	/**
	 * Takes no parameters; the result lists the values collected by
	 * CapabilityConstants.addConstant.
	 */
	public CapabilityAllCapabilityNamesFunction() {
		super("xdecapability.allCapabilityNames", "Returns a list containing all names of built-in xde capabilities.",new String[0]);
	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters)
			throws FunctionException {
		 // getAllCapabilityNames returns a snapshot copy, so the list is empty if no constants
		 // have been added yet.
		 return new Value(ValueUtils.asValues(CapabilityConstants.getAllCapabilityNames()));
	}

}
