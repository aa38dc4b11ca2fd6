/*
 * Runs PAL actions named "package.action" as functions from the package repository. The
 * property-map overload finds the function by arity and orders the supplied values by the
 * function's parameter names. It builds a FunctionContext from the PALContext and hands off to the
 * varargs overload. That overload puts the device identifier first, attaches an XFT recorder when
 * one matches, runs the function and turns a FunctionException into a PALException. The String
 * overload wraps the property-map form with a new PALContext.
 */
package com.cisco.nm.pal.main;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.expression.function.runrecord.XftRecordingController;
import com.cisco.nm.expression.function.runrecord.XftRecordingController.XftRecordingRunData;
import com.cisco.nm.pal.client.PAL;
import com.cisco.nm.pal.client.PALContext;
import com.cisco.nm.pal.client.PALException;
import com.cisco.nm.pal.client.PALException.PALErrorCode;
import com.cisco.nm.pal.client.PALProperties;
import com.cisco.nm.runner.PackageRepositoryRunner;
import com.cisco.nm.transaction.TransactionControl;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

public class PALImplementation implements PAL {

	/**
	 * Source of both the package lookup and the function run.
	 */
	private PackageRepositoryRunner packageRepositoryRunner;

	/**
	 * Records an action's run as an XFT when a recording specification matches it; made at the
	 * first action, once the PAL's management beans are up.
	 */
	private XftRecordingController xftRecordingController;

	public PALImplementation(PackageRepositoryRunner packageRepositoryRunner) {
		this.packageRepositoryRunner = packageRepositoryRunner;
	}

	@Override
	public String invokeAction(String deviceIdentifier, String actionName, PALProperties actionParams) throws PALException {
		// A new PALContext leaves debug, transaction and credential settings at its defaults; a
		// null result is returned as null rather than calling asString on it.
		Value result = invokeAction(deviceIdentifier, actionName, actionParams, new PALContext());
		if(result == null) {
			return null;
		}
		return result.asString();
	}

	@Override
	public Value invokeAction(String deviceIdentifier, String actionName, PALProperties actionParams, PALContext palContext) throws PALException {
		// The package id is the text before the first dot, e.g. "snmp.getTable" gives "snmp"; a
		// name with no dot is rejected before any lookup.
		int dot = actionName.indexOf('.');
		if(dot == -1) {
			//XXX better Exception here
			throw new PALException(PALErrorCode.NO_RULE, deviceIdentifier, "Invalid actionname format : "+actionName);
		}
		String packageId = actionName.substring(0, dot);
		com.cisco.nm.packages.Package pack = packageRepositoryRunner.getPackageRepository().getPackage(packageId);
		if(pack == null) {
			throw new PALException(PALErrorCode.NO_RULE, deviceIdentifier, "No pal package found for actionName : "+actionName);
		}
		// Arity is the property count plus one for the device argument that the varargs overload
		// adds, e.g. two properties look up a function taking three parameters.
		Function function = pack.getFunction(new FunctionSignature(actionName, actionParams.keySet().size() + 1));
		if(function == null) {
			// With no overload of that arity, the first function of that name picks the error:
			// MISSING_MANDATORY_INPUT if one of its non-device parameters has no property,
			// otherwise UNRECOGNIZED_INPUT.
			List<Function> allFunctions = pack.getFunctions(actionName);
			if(allFunctions.isEmpty()) {
				throw new PALException(PALErrorCode.NO_RULE, deviceIdentifier, "No action found for actionName : "+ actionName);
			}
			Function firstFunction = allFunctions.get(0);
			for(String paramName : firstFunction.getParamNames()) {
				if(paramName.equals("device")) {
					continue;
				}
				if(!actionParams.containsKey(paramName)) {
					throw new PALException(PALErrorCode.MISSING_MANDATORY_INPUT, deviceIdentifier, "No action found for actionName : "+ actionName + " with the supplied number of parameters");
				}
			}
			throw new PALException(PALErrorCode.UNRECOGNIZED_INPUT, deviceIdentifier, "No action found for actionName : "+ actionName + " with the supplied number of parameters");
		}

		List<Value> parameters = new ArrayList<Value>();
		// Values are collected in the function's declared parameter order, not the map's order;
		// "device" is skipped because the varargs overload supplies it from deviceIdentifier.
		for(String paramName : function.getParamNames()) {
			if(paramName.equals("device")) {
				continue;
			}
			Value value = actionParams.getPropertyValue(paramName);
			if (value == null) {
				throw new PALException(PALErrorCode.MISSING_MANDATORY_INPUT, deviceIdentifier, "No parameter called "+paramName+" found for actionName : "+ actionName);
			}
			parameters.add(value);
		}

		FunctionContext context = new FunctionContext();
		context.setDebugController(palContext.getDebugController());
		// The transaction provider is passed on only when it is also a TransactionControl;
		// otherwise the context keeps its default.
		if(palContext.getTransactionProvider() instanceof TransactionControl) {
			context.setTransactionControl(palContext.getTransactionProvider());
		}
		context.setCredentialProvider(palContext.getCredentialProvider());

		return invokeAction(context, deviceIdentifier, actionName, parameters.toArray(new Value[0]));
	}

	@Override
	public Value invokeAction(FunctionContext context, String deviceIdentifier, String actionName,
			Value... params) throws PALException {
		int dot = actionName.indexOf('.');
		if(dot == -1) {
			//XXX better Exception here
			throw new PALException(PALErrorCode.NO_RULE, deviceIdentifier, "Invalid actionname format : "+actionName);
		}
		String packageId = actionName.substring(0, dot);

		// The device identifier becomes argument 0 and the caller's values shift up by one, so two
		// params give a three-element array.
		Value[] parameters = new Value[params.length + 1];
		parameters[0] = new Value(deviceIdentifier);
		for(int i = 0; i < params.length; i++) {
			parameters[i+1] = params[i];
		}
		XftRecordingRunData recording;
		// The lock lets only one thread at a time create the controller and look up a recorder, so
		// concurrent first calls share one controller.
		synchronized (this) {
			if (xftRecordingController == null)
				xftRecordingController = new XftRecordingController();
			recording = xftRecordingController.getXftRecorder(actionName, null, packageId, actionName);
		}
		if (recording != null)
			context.setXftRecorder(recording.getXftRecorder());
		try {
			Value result = packageRepositoryRunner.runFunction(context, packageId, actionName, false, parameters);
			return result;

		} catch (PALException ex) {
			// Rethrown as is so the FunctionException clause below cannot wrap it as
			// HANDLER_ERROR.
			throw ex;
		} catch (FunctionException ex) {
			// Only a FunctionException named "xde.xep.ValidationFailed" becomes VALIDATION_ERROR;
			// any other name, null included, becomes HANDLER_ERROR; both keep the device id and
			// the original as cause.
			if(ex.getName() != null && ex.getName().equals("xde.xep.ValidationFailed")) {
				throw new PALException(PALException.PALErrorCode.VALIDATION_ERROR, parameters[0].asString(), ex.getMessage(), ex);
			}
			throw new PALException(PALException.PALErrorCode.HANDLER_ERROR, parameters[0].asString(), ex.getMessage(), ex);
		} finally {
			// Saving in finally stores the XFT even when the run throws.
			if (recording != null)
				xftRecordingController.saveXft(recording);
		}
	}
}
