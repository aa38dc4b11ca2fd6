package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Returns as a byte array the file contents of the given package resource.<br>
 * This path is a / seperated file path relative to the package root of the calling function.
 */
public class LoadPackageResourceBytesFunction extends BaseLoadPackageResourceFunction {
    
    public LoadPackageResourceBytesFunction() {
        super("system.loadPackageResourceBytes", "Returns as a byte array the file contents of the given package resource.<br>This path is a / seperated file path relative to the package root of the calling function.", new String[] {"path"});
    }
    
    /**
     * @see com.cisco.nm.expression.function.Function#call
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Resolution and parameter checks happen in the base class, relative to the calling
        // function's package; a missing or non-file resource fails there.
        FileResource fileResource = getFileResource(context, parameters);
        // The whole file is read into memory as bytes, so large resources cost their full size per
        // call.
        return new Value(fileResource.getContentsAsBuffer());
    }
}
