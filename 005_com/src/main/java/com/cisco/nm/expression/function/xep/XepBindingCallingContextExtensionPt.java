/*
 * Runs a list of bound functions one at a time, asynchronously, and hands a single combined value
 * to the caller's callback. run seeds the inherited iterator with the binding containers. For each
 * item, processIterationItem starts the bound function with this object as its callback.
 * functionResult then uses the execution strategy and the result to decide whether to continue or
 * halt. On success, the collected results are merged by combineResults according to the combine
 * strategy name. Any failure is passed to the caller's functionException instead.
 */
package com.cisco.nm.expression.function.xep;

import com.cisco.nm.capabilities.Capabilities;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRunner;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.async.AsyncIterator;
import com.cisco.nm.util.types.Value;

import java.util.LinkedList;
import java.util.List;

import javax.xml.validation.Schema;

public class XepBindingCallingContextExtensionPt extends AsyncIterator<XepBindingContainer, FunctionException>
		implements FunctionCallback {
	
	private Function xepFunction;
	private FunctionCallback callback;
	private FunctionContext functionContext;
	private List<Value> parameters;
	/**
	 * Counts the results handled so far. Only its zero value is tested, to stop after the first
	 * binding under RUN_FIRST or RUN_AS_RULES.
	 */
	private int iterationCount = 0;
	/**
	 * Holds the non-null results in the order their bindings finished. combineResults reads it
	 * once the iteration ends.
	 */
	private LinkedList<Value> results = new LinkedList<Value>();
	private XepFileEntry.ExecutionStrategy executionStrategy;
	private String resultCombineStrategy;
	private Schema boundFunctionSchema;

	public XepBindingCallingContextExtensionPt(
			Function xepFunction, 
			FunctionCallback callback,
			FunctionContext functionContext,
			List<Value> parameters,
			XepFileEntry.ExecutionStrategy executionStrategy,
			String resultCombineStrategy,
			Schema boundFunctionSchema) {
		super(FunctionException.class);
		this.xepFunction = xepFunction;
		this.callback = callback;
		this.functionContext = functionContext;
		this.parameters = parameters;
		this.executionStrategy = executionStrategy;
		this.resultCombineStrategy = resultCombineStrategy;
		this.boundFunctionSchema = boundFunctionSchema;
	}

	/**
	 * Call once to start. The iteration moves on only when functionResult calls continueIteration,
	 * so the bindings never run concurrently.
	 */
	public void run(List<XepBindingContainer> bindingContainers) {
		initializeIterator(bindingContainers.iterator());
		startIteration();
	}

	@Override
	protected void processIterationItem(XepBindingContainer activeBinding) throws Throwable {
		Function boundFunction = activeBinding.getFunction();
		if (PALLogger.debugEnabled()) {
			PALLogger.logger.debug("Extension point " + this.xepFunction.getFunctionAndSignature() + " calling function " + boundFunction.getFunctionAndSignature()
					+ " : " + boundFunction.getItemLocationPath());
		}
        // Passing this object as the callback routes the bound function's outcome to
        // functionResult or functionException.
        FunctionRunner.runFunctionAsync(this, boundFunction, this.functionContext, this.parameters);
	}

	@Override
	public void functionResult(FunctionContext functionContext, Function function, Value bindingResult) {
		// The schema check runs only when a schema was supplied and the context enables the
		// schema-check capability. A failing check halts the whole extension point with that
		// exception.
		if (boundFunctionSchema != null) {
			boolean schemaCheck = functionContext
					.getCapabilities()
					.getCapabilityEnabled(Capabilities.Capability.SCHEMA_CHECK_FUNCTIONS.toString());
			if (schemaCheck) {
				try {
					XepBindingCallingContextRunner.checkSchema(bindingResult, function, boundFunctionSchema);
				} catch (FunctionException ex) {
					haltIterationWithException(ex);
					return;
				}
			}
		}
		if (bindingResult != null) {
			results.add(bindingResult);
		}
		// An exit in the function context skips the remaining bindings, but the results gathered
		// so far still go through combineResults.
		if (functionContext.getExited()) {
			haltIterationWithSuccess();
			return;
		}
		if ((iterationCount == 0) && ((executionStrategy == XepFileEntry.ExecutionStrategy.RUN_FIRST) || (executionStrategy == XepFileEntry.ExecutionStrategy.RUN_AS_RULES))) {
			// Only run the first binding
			haltIterationWithSuccess();
			return;
		}
		iterationCount++;
		// Under RUN_UNTIL_NON_NULL, a non-string result or a non-empty string stops the run, while
		// a null or empty-string result moves on. For example, results "" and then 5 stop after
		// the second binding.
		if ((executionStrategy == XepFileEntry.ExecutionStrategy.RUN_UNTIL_NON_NULL) && (bindingResult != null)) {
			if (bindingResult.getValueType() != Value.ValueType.STRING) {
				// If the value is not a string, we will stop on the first hit.
				haltIterationWithSuccess();
				return;
			} else if (!bindingResult.asString().equals("")) {
				// If result is not the empty string, we will stop on the first hit.
				haltIterationWithSuccess();
				return;
			}
		}
		// Continue the iteration
		continueIteration();
	}

	@Override
	public void functionException(FunctionContext functionContext, Function function, FunctionException ex) {
		haltIterationWithException(ex);
	}

	@Override
	protected void finishedIterationWithSuccess() throws Throwable {
		Value result = this.combineResults();
		callback.functionResult(functionContext, xepFunction, result);
	}

	/**
	 * For results ["", "a", "b"]: NONE gives "", LIST gives the whole list, FIRST gives "", LAST
	 * gives "b" and FIRST_NON_NULL gives "a". LIST is tested before the emptiness check, so LIST
	 * with no results yields an empty list rather than "".
	 */
	private Value combineResults() throws FunctionException {
		if (resultCombineStrategy.equals("NONE")) {
			return new Value("");
		}
		// If we are collecting all of the results, don't bother comparing
		if (resultCombineStrategy.equals("LIST")) {
			return new Value(results);
		}
		// If our list is empty, we will always return the empty string
		if (results.isEmpty()) {
			return new Value("");
		}
		// Return the first result
		if (resultCombineStrategy.equals("FIRST")) {
			return results.getFirst();
		}
		// Return the last result
		if (resultCombineStrategy.equals("LAST")) {
			return results.getLast();
		}
		// Return First non-null result
		if (resultCombineStrategy.equals("FIRST_NON_NULL")) {
			for (Value result : results) {
				if (result.getValueType() == Value.ValueType.STRING) {
					if (!result.asString().equals("")) {
						// Found a non-empty string, return the result
						return result;
					}
				} else {
					// Found a non string, return the result
					return result;
				}
			}
			// Didn't find a non-empty string.  Return the 
			// empty string.
			return new Value("");

		}
			// Strategy names are matched exactly and case-sensitively, and any other name throws
			// here.
			throw new FunctionException("xde.fn.CallFailed", "Unknown result combine strategy: " + resultCombineStrategy);
	}


	@Override
	protected FunctionException processIterationException(Throwable th) {
		// Wraps any throwable raised while processing an item in a FunctionException with code
		// "xde.fn.CallFailed", keeping the original as the cause.
		return new FunctionException("xde.fn.CallFailed", "Extension point failed : " + th.getMessage(), th);
	}

	@Override
	protected void finishedIterationWithException(FunctionException ex) {
		callback.functionException(functionContext, xepFunction, ex);
	}
	
}
