/*
 * Runs a loaded action by name, taking its named parameters from a map. It looks up all functions
 * with the action name and picks a ParFunction whose parameter names cover the map's keys. It then
 * converts the map into that function's positional argument order and calls the function
 * asynchronously with a wrapped callback. callAsyncInternal throws the errors raised while
 * validating or selecting, and callAsync turns them into callback errors.
 */
package com.cisco.nm.expression.function.system.fn;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionCallbackWrapped;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.system.PackageResourceFunction;
import com.cisco.nm.pal.function.par.ParFunction;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RunActionFunction extends PackageResourceFunction
{

	public RunActionFunction()
	{
		super("pal.runAction", "Run a PAL action using an xDE map $paramMap specifying the action params. The parameter $actionName must include the XPA package name",
				new String[] { "device", "actionName", "paramMap" }, null,
				new String[] { "progressFunction", "resultDocFunction", "DeviceInteraction", "CacheInteraction" });
	}

	@Override
	public void callAsync(FunctionCallback callback, FunctionContext context, List<Value> parameters)
	{
		try
		{
			callAsyncInternal(callback, context, parameters);
		}
		catch (FunctionException fe)
		{
			// Argument and lookup errors thrown synchronously therefore reach the caller through
			// the callback, the same way results do.
			callback.functionException(context, this, fe);
		}
	}

	private void callAsyncInternal(FunctionCallback callback, FunctionContext context, List<Value> parameters) throws FunctionException
	{
		// At least three arguments are required. Arguments beyond the third are never read.
		if (parameters.size() < 3)
		{ throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Wrong number of params supplied"); }
		String deviceIdentifier = parameters.get(0).asString();
		String actionName = parameters.get(1).asString();
		Map<String, Value> paramMap = parameters.get(2).asMap();

		// name used to check function exists
		List<Function> functions = lookupFunctions(context, actionName);
		if (functions != null && functions.size() > 0)
		{
			Set<String> paramNames = paramMap.keySet();
			ParFunction xpaFunction = null;
			// Functions that are not a ParFunction are skipped. The loop stops at the first
			// ParFunction whose parameter names contain every map key. If none qualifies,
			// xpaFunction holds the last ParFunction examined, and that one is used.
			for (Function function : functions)
			{
				if (!(function instanceof ParFunction))
					continue;
				xpaFunction = (ParFunction) function;
				Set<String> functionParameters = new HashSet<String>(Arrays.asList(xpaFunction.getParamNames()));
				if (functionParameters.containsAll(paramNames))
					break;
			}

			// no function found
			if (xpaFunction == null)
			{ throw new FunctionException("xde.pal.NoSuchActionLoaded", "No action found loaded with name: " + actionName + ", Check the relevant .xpa file is imported and contains the action."); }

			ArrayList<Value> paramValues = new ArrayList<Value>();
			// The device identifier is stored under the key device and replaces any entry with
			// that name. It is then picked up if the action declares a device parameter.
			paramMap.put("device", new Value(deviceIdentifier));

			// Arguments follow the action's declared parameter order, and any name missing from
			// the map gets an empty-string value. For example, the names [device, port] with the
			// map {port: 5} and device r1 give [r1, 5].
			for (String parameterName : xpaFunction.getParamNames())
			{
				Value paramValue = paramMap.get(parameterName);
				if (paramValue == null)
				{
					paramValue = new Value("");
				}
				paramValues.add(paramValue);
			}

			// The action reports through a FunctionCallbackWrapped, which is built from the
			// caller's callback and this function.
			xpaFunction.callAsync(new FunctionCallbackWrapped(callback, this), context, paramValues);
		}
		else
		{
			// This error is thrown when the name lookup returns null or an empty list. It uses the
			// same code as when no ParFunction is found.
			throw new FunctionException("xde.pal.NoSuchActionLoaded", "No action found loaded with name: " + actionName + ", Check the relevant .xpa file is imported and contains the action.");
		}
	}
}
