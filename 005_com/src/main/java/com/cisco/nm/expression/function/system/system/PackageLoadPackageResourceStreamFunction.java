package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Returns an input stream handle for the given package resource.<br>
 * This path is a / seperated file path relative to the package root of the specified package.
 */
public class PackageLoadPackageResourceStreamFunction extends BasePackageLoadPackageResourceFunction {
    
    public PackageLoadPackageResourceStreamFunction() {
        super("system.loadPackageResourceStream", "Returns an input stream handle for the given package resource.<br>This path is a / seperated file path relative to the package root of the specified package.", new String[] {"package", "path"});
    }
    
    /**
     * @see com.cisco.nm.expression.function.Function#call
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // The path is resolved against the named package by the base class.
        FileResource fileResource = getFileResource(context, parameters);
        // Returns a live stream handle; the bytes are read as the script consumes them.
        return new Value(fileResource.getContents());
    }
}
