package com.cisco.nm.expression.function.system.capability;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * xdecapability.setCapability(capability,enabled)<br>
 * Set the XDE capability and return the origin one.  
 * <p>The capabilities are used to enable or disable functions within xDE.
 * @see CapabilityConstants for more details and the list of all strings 
 */
public class SetCapabilityFunction extends Function {

	public SetCapabilityFunction() {
		super("xdecapability.setCapability", "Set the XDE capabilities for current run",new String[]{"capability","enabled"});
	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters)
			throws FunctionException {
		// No size check is made here, so fewer than two parameters fail at get.
		String capability = parameters.get(0).asString();
		boolean enabled = parameters.get(1).asBoolean();
		// The old state must be read before the set, because the function returns the previous
		// setting.
		boolean previousEnabled = context.getCapabilities().getCapabilityEnabled(capability);
		context.getCapabilities().setCapabilityEnabled(capability, enabled);
		return new Value(previousEnabled);
	}

}
