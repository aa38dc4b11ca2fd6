package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Returns as a String the file contents of the given package resource.<br>
 * This path is a / seperated file path relative to the package root of the specified package.
 */
public class PackageLoadPackageResourceFunction extends BasePackageLoadPackageResourceFunction {
    
    public PackageLoadPackageResourceFunction() {
        super("system.loadPackageResource", "Returns as a String the file contents of the given package resource.<br>This path is a / seperated file path relative to the package root of the specified package.", new String[] {"package", "path"});
    }
    
    /**
     * @see com.cisco.nm.expression.function.Function#call
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // The path is resolved against the package named in the first argument.
        FileResource fileResource = getFileResource(context, parameters);
        // Bytes are decoded with the platform default charset, so non-ASCII content can vary by
        // host.
        String buffer = new String(fileResource.getContentsAsBuffer());
        return new Value(buffer);
    }
}
