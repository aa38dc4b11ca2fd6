/*
 * Implements system.cachefunction. The function is looked up in the named package by its name and
 * by the number of remaining arguments. Those arguments are forwarded to it, and its outcome flows
 * back through a FunctionCallbackWrapped built from the caller's callback and this function. All
 * errors are reported through the callback rather than thrown, because callAsync returns nothing.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionCallbackWrapped;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * System function that caches the result of a call to a function.
 */
public class CacheFunction extends Function {

    public CacheFunction() {
        super(
                "system.cachefunction",
                "Caches the function call so it's not re-evaluated in the same function run.<br>"
                        + "Forces the function to cache the function called (when caching is enabled via the capabilities).<br>"
                        + "Performs no action and simply returns the function result.", new String[] { "packageid",
                        "function", Function.ELIPSES }, null,
                new String[] { "CacheInteraction" });
    }

    @Override
    public void callAsync(FunctionCallback callback, FunctionContext context, List<Value> parameters) {
        // First entry is the packageid
        if (parameters.size() < 2) {
            // At least a package id and a function name are needed. Further arguments are
            // optional.
            callback.functionException(context, this, new FunctionException("xde.builtin.WrongNumberOfParameters",
                    "Incorrect parameter size"));
            return;
        }

        String packageId = parameters.get(0).asString();
        com.cisco.nm.packages.Package pack = context.getPackageRepository().getPackage(packageId);
        if (pack == null) {
            // An unknown package id is reported with the same FunctionNotFound code as an unknown
            // function.
            callback.functionException(context, this, new FunctionException("xde.fn.FunctionNotFound",
                    "Failed to find package id " + packageId));
            return;
        }

        String functionName = parameters.get(1).asString();

        // The arity is the parameter count minus two. For ("pkg", "f", a, b) the lookup is for f
        // with two parameters, and the error text reads f/2.
        Function function = pack.getFunction(new FunctionSignature(functionName, parameters.size() - 2));
        if (function == null) {
            callback.functionException(context, this, new FunctionException("xde.fn.FunctionNotFound",
                    "Failed to find function " + functionName + "/" + (parameters.size() - 2) + " in package "
                            + packageId));
            return;
        }

        // The first two entries are dropped, so the callee receives only its own arguments, in
        // their original order.
        ArrayList<Value> newParameters = new ArrayList<Value>();
        for (int i = 2; i < parameters.size(); i++)
            newParameters.add(parameters.get(i));

        // The call is delegated with the same context. This method itself stores nothing.
        function.callAsync(new FunctionCallbackWrapped(callback, this), context, newParameters);
    }

    @Override
    public Value getType(List<Value> parameters) {
        // No static type is reported for this function's result.
        return null;
    }
}
