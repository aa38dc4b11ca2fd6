/*
 * Runs the single bound function chosen by rule matching and forwards its result, shaped by the
 * combine strategy, to the caller's callback. run starts the function asynchronously with this
 * object as the callback. functionResult may check the result against a schema, and combineResults
 * then builds the final value. Each failure path reports to the caller's functionException and
 * names the extension point function, not the bound one.
 */
package com.cisco.nm.expression.function.xep;

import com.cisco.nm.capabilities.Capabilities;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRunner;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

import javax.xml.validation.Schema;

public class XepBindingCallingContextRunAsRules implements FunctionCallback {

	private Function xepFunction;
	private FunctionCallback callback;
	private FunctionContext functionContext;
	private List<Value> parameters;
	private String resultCombineStrategy;
	private Schema boundFunctionSchema;

	public XepBindingCallingContextRunAsRules(
			Function xepFunction, 
			FunctionCallback callback,
			FunctionContext functionContext,
			List<Value> parameters,
			XepFileEntry.ExecutionStrategy executionStrategy,
			String resultCombineStrategy,
			Schema boundFunctionSchema) {
		this.xepFunction = xepFunction;
		this.callback = callback;
		this.functionContext = functionContext;
		this.parameters = parameters;
		this.resultCombineStrategy = resultCombineStrategy;
		this.boundFunctionSchema = boundFunctionSchema;
	}

	public void run(XepBindingContainer bindingContainer) {
		Function boundFunction = bindingContainer.getFunction();
		if (PALLogger.debugEnabled()) {
			PALLogger.logger.debug("Extension point " + this.xepFunction.getFunctionAndSignature() + " calling function " + boundFunction.getFunctionAndSignature()
					+ " : " + boundFunction.getItemLocationPath());
		}
		FunctionRunner.runFunctionAsync(this, boundFunction, this.functionContext, this.parameters);
	}

	@Override
	public void functionResult(FunctionContext functionContext, Function function, Value bindingResult) {
		// This follows the same schema rule as the iterating runner: the check runs only when a
		// schema is given and the capability is enabled.
		if (boundFunctionSchema != null) {
			boolean schemaCheck = functionContext
					.getCapabilities()
					.getCapabilityEnabled(Capabilities.Capability.SCHEMA_CHECK_FUNCTIONS.toString());
			if (schemaCheck) {
				try {
					XepBindingCallingContextRunner.checkSchema(bindingResult, function, boundFunctionSchema);
				} catch (FunctionException ex) {
					callback.functionException(functionContext, xepFunction, ex);
					return;
				}
			}
		}
		Value finalResult;
		try {
			// A combine failure is reported as an exception instead of a result, so the caller
			// gets exactly one callback.
			finalResult = combineResults(bindingResult);
		} catch (FunctionException e) {
			this.callback.functionException(functionContext, xepFunction, e);
			return;
		}
		this.callback.functionResult(functionContext, xepFunction, finalResult);
	}

	@Override
	public void functionException(FunctionContext functionContext, Function function, FunctionException ex) {
		callback.functionException(functionContext, xepFunction, ex);
	}

	/**
	 * With one result there is nothing to merge. FIRST and LAST both return it, LIST wraps it in a
	 * one-element list, NONE gives "" and FIRST_NON_NULL turns null into "". Under FIRST_NON_NULL
	 * a non-null empty string is returned unchanged.
	 */
	private Value combineResults(Value result) throws FunctionException {

		if (resultCombineStrategy.equals("NONE")) {
			return new Value("");
		}
		// If we are collecting all of the results in a list, create the list.
		if (resultCombineStrategy.equals("LIST")) {
			List<Value> resultList = new ArrayList<Value>();
			resultList.add(result);
			return new Value(resultList);
		}
			

		// Return the first result
		if (resultCombineStrategy.equals("FIRST")) {
			return result;
		}
		// Return the last result
		if (resultCombineStrategy.equals("LAST")) {
			return result;
		}
		// Return First non-null result
		if (resultCombineStrategy.equals("FIRST_NON_NULL")) {
			if (result != null) {
				return result;
			}
			return new Value("");
		}
			// Strategy names are matched exactly, and an unknown name throws.
			throw new FunctionException("xde.fn.CallFailed", "Unknown result combine strategy: " + resultCombineStrategy);
	}

}
