package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Returns as a String the file contents of the given package resource.<br>
 * This path is a / seperated file path relative to the package root of the calling function.
 */
public class LoadPackageResourceFunction extends BaseLoadPackageResourceFunction {
    
    public LoadPackageResourceFunction() {
        super("system.loadPackageResource", "Returns as a String the file contents of the given package resource.<br>This path is a / seperated file path relative to the package root of the calling function.", new String[] {"path"});
    }
    
    /**
     * @see com.cisco.nm.expression.function.Function#call
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // The path is resolved against the package of the calling function, not a named package.
        FileResource fileResource = getFileResource(context, parameters);
        // Bytes are decoded with the platform default charset, so non-ASCII content can differ
        // between hosts.
        String buffer = new String(fileResource.getContentsAsBuffer());
        return new Value(buffer);
    }
}
