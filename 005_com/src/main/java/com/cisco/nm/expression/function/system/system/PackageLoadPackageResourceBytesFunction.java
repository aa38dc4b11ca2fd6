package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Returns as a byte array the file contents of the given package resource.<br>
 * This path is a / seperated file path relative to the package root of the specified package.
 */
public class PackageLoadPackageResourceBytesFunction extends BasePackageLoadPackageResourceFunction {
    
    public PackageLoadPackageResourceBytesFunction() {
        super("system.loadPackageResourceBytes", "Returns as a byte array the file contents of the given package resource.<br>This path is a / seperated file path relative to the package root of the specified package.", new String[] {"package", "path"});
    }
    
    /**
     * @see com.cisco.nm.expression.function.Function#call
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // The named package, not the caller's, is searched; lookup failures are raised by the base
        // class.
        FileResource fileResource = getFileResource(context, parameters);
        // The whole file is read into memory as bytes.
        return new Value(fileResource.getContentsAsBuffer());
    }
}
