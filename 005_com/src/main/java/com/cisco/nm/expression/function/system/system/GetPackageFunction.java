/*
 * Implements system.getPackage. It takes no parameters and returns the package id of the package
 * that getCurrentPackage resolves for the context.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * System function to get the package id of the currently running package.
 */
public class GetPackageFunction extends PackageResourceFunction {

    public GetPackageFunction() {
        super("system.getPackage", "Returns the name of the package root of the calling function.", new String[] {});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 0)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");

        // getCurrentPackage comes from PackageResourceFunction. Only the id string of the package
        // it returns is placed in the Value.
        return new Value(getCurrentPackage(context).getPackageId());
    }
}
