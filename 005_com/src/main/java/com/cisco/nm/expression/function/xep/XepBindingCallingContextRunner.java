/*
 * Chooses which bindings of an extension point to run and hands them to one of two runners. run
 * first rejects the call if any bound function is not more invokable than the extension point
 * function. It then builds an InventoryTestEngine over the bindings, fetches the device inventory
 * the rules name, and finds the bindings whose tests pass. Under RUN_AS_RULES only the first
 * passing binding runs, through XepBindingCallingContextRunAsRules. Otherwise every passing
 * binding runs in turn through XepBindingCallingContextExtensionPt. checkSchema is shared by both
 * runners to validate XML results.
 */
package com.cisco.nm.expression.function.xep;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.inventorytest.InventoryTestContainer;
import com.cisco.nm.inventorytest.InventoryTestEngine;
import com.cisco.nm.inventorytest.InventoryTestEngineArgumentProvider;
import com.cisco.nm.pal.client.PALException;
import com.cisco.nm.pal.client.PALInventoryException;
import com.cisco.nm.pal.handler.HandlerInventory;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;

public class XepBindingCallingContextRunner {

	public static void run(List<XepBindingContainer> allBindingContainers, Function xepFunction,
			FunctionCallback callback, FunctionContext functionContext, List<Value> parameters,
			XepFileEntry.ExecutionStrategy executionStrategy, String resultCombineStrategy, Schema boundFunctionSchema) {

		// Verify that the signatures of all of the invokeable bindings are
		// compatible with that of the extension point.
		List<InventoryTestContainer> testContainers = new ArrayList<InventoryTestContainer>();
		// A single incompatible binding fails the whole call before anything runs. The error goes
		// to the callback and the method returns.
		for (XepBindingContainer bindingContainer : allBindingContainers) {
			if (!bindingContainer.getFunction().moreInvokableThan(xepFunction)) {
				callback.functionException(functionContext, xepFunction,
						new FunctionException("xde.fn.CallFailed", "Bound function "
								+ bindingContainer.getFunction().getFunctionAndSignature()
								+ " has a call signature incompatible with the XEP function "
								+ xepFunction.getFunctionAndSignature()));
				return;
			}
			testContainers.add(bindingContainer);
		}

		boolean runAsRules = executionStrategy == XepFileEntry.ExecutionStrategy.RUN_AS_RULES;
		InventoryTestEngine engine = new InventoryTestEngine(testContainers, runAsRules);
		// The first parameter is taken as the device identifier. "<null>" only labels messages
		// when there are no parameters.
		String deviceIdentifier = "<null>";
		if (!parameters.isEmpty()) {
			deviceIdentifier = parameters.get(0).asString();
		}
		CredentialValues requiredRulesInventory;
		String[] requiredRulesInventoryNames = engine.getRequiredRulesInventory();
		// Inventory is fetched only when the engine's rules name attributes. Those need a device,
		// so an empty parameter list is reported as an error. When no attributes are named, an
		// empty credential set is used instead.
		if (requiredRulesInventoryNames.length > 0) {
			if (parameters.isEmpty()) {
				callback.functionException(functionContext, xepFunction,
						new FunctionException("xde.fn.CallFailed",
								"A XEP binding requires the use of inventory, but no device is in the xep signature"));
				return;
			}
			try {
				HandlerInventory handlerInventory = new HandlerInventory(functionContext);
				requiredRulesInventory = handlerInventory.getCredentials(deviceIdentifier,
						requiredRulesInventoryNames);
			} catch (Exception ex) {
				// Any exception while fetching inventory is reported as an INVENTORY_ERROR that
				// names the device.
				callback.functionException(functionContext, xepFunction, new PALException(
						PALException.PALErrorCode.INVENTORY_ERROR, deviceIdentifier,
						"Exception while fetching inventory for extension point", ex, null, functionContext));
				return;
			}
		} else {
			requiredRulesInventory = new RWCredentialValues();
		}

		// Create our ArgumentProvider
        InventoryTestEngineArgumentProvider argumentsProvider = new InventoryTestEngineArgumentProvider() {
        	
			// Supplies each binding's named call arguments, built by XepBindingContainer, so the
			// tests can read them alongside the inventory.
			@Override
        	public CredentialValues getCredentials(InventoryTestContainer container) {
        		return ((XepBindingContainer)container).getParameterCredentials();
        	}
        };
		
		if (runAsRules) {
			// Calculate the invokeable function that we should run
			InventoryTestContainer container = engine.getFirstPassingTest(argumentsProvider, requiredRulesInventory, functionContext);

			// If we didn't match a function, report that no rule matched.
			if (container == null) {
				// No passing test means no rule matched. The exception carries the inventory
				// values that were tested, to show why none matched.
				PALInventoryException baseException = new PALInventoryException("Failed to find matching extension point", requiredRulesInventory.getAllCredentialValuesAsValues());
				callback.functionException(
						functionContext,
						xepFunction,
						new PALException(PALException.PALErrorCode.NO_PAL_RULE,deviceIdentifier, "No rule test for function \"" + xepFunction.getItemLocationPath() 
								+ "\" matched for device \"" + deviceIdentifier + "\""
								+ ". For a rule test to succeed, every test variable/value in the rule must be " + "set on the device. "
								+ "Either this device is not recognized by your inventory provider or the set "
								+ "of attributes for the device does not match any rule test in the action. ",
								baseException, null, functionContext));
				return;
			}

			XepBindingCallingContextRunAsRules runner = new XepBindingCallingContextRunAsRules(xepFunction, callback, functionContext, parameters, executionStrategy, resultCombineStrategy, boundFunctionSchema);
			runner.run((XepBindingContainer)container);
		} else {
			// The engine fills result with the passing tests, which are then cast back. Every
			// container given to the engine was added from allBindingContainers as a
			// XepBindingContainer.
			List<InventoryTestContainer> result = new ArrayList<InventoryTestContainer>();
			engine.getAllPassingTests(argumentsProvider, requiredRulesInventory, functionContext, result);
			List<XepBindingContainer> bindingContainers = new ArrayList<XepBindingContainer>();
			for (InventoryTestContainer r : result) {
				bindingContainers.add((XepBindingContainer) r);
			}
			XepBindingCallingContextExtensionPt runner = new XepBindingCallingContextExtensionPt(xepFunction,
					callback, functionContext, parameters, executionStrategy, resultCombineStrategy, boundFunctionSchema);
			runner.run(bindingContainers);
		}
	}

	/**
	 * Parses the result's string form as XML and validates it against the schema. A parse failure
	 * raises "xde.types.InvalidXml" and a validation failure raises "xde.xep.ValidationFailed",
	 * each naming the function's location path.
	 */
	public static void checkSchema(Value bindingResult, Function function, Schema boundFunctionSchema)
			throws FunctionException {
		Document resultDocument;
		try {
			resultDocument = XmlUtilities.stringToDocument(bindingResult.asString());
		} catch (Exception e) {
			throw new FunctionException("xde.types.InvalidXml", "Function " + function.getItemLocationPath()
					+ " has a XML schema specified but one of the results was not XML: " + e.getMessage());
		}
		try {
			XmlUtilities.validate(resultDocument, boundFunctionSchema);
		} catch (Exception e) {
			throw new FunctionException("xde.xep.ValidationFailed", "Function "
					+ function.getItemLocationPath()
					+ " has a XML schema specified but one of the "
					+ "results did not validate against the schema: " + e.getMessage());
		}
	}
}
