package com.cisco.nm.expression.function.system.capability;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * xdecapability.getCapability(capability)<br>
 * Get the XDE capability and return the origin one.  
 * <p>The capabilities are used to enable or disable functions within xDE.
 * @see CapabilityConstants for more details and the list of all strings 
 */
public class GetCapabilityFunction extends Function {

	/**
	 * Reads whether a capability is enabled for the current context without changing it.
	 */
	public GetCapabilityFunction() {
		super("xdecapability.getCapability", "Get the XDE capabilities for current run",new String[]{"capability"});
	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters)
			throws FunctionException {
		// No size check is made here, so an empty parameter list fails at get(0).
		String capability = parameters.get(0).asString();
		boolean previousEnabled = context.getCapabilities().getCapabilityEnabled(capability);
		return new Value(previousEnabled);
	}

}
