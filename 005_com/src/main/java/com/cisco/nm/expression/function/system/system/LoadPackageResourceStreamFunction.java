package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Returns an input stream handle for the given package resource.<br>
 * This path is a / seperated file path relative to the package root of the calling function.
 */
public class LoadPackageResourceStreamFunction extends BaseLoadPackageResourceFunction {
    
    public LoadPackageResourceStreamFunction() {
        super("system.loadPackageResourceStream", "Returns an input stream handle for the given package resource.<br>This path is a / seperated file path relative to the package root of the calling function.", new String[] {"path"});
    }
    
    /**
     * @see com.cisco.nm.expression.function.Function#call
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // The path is resolved relative to the calling function's package by the base class.
        FileResource fileResource = getFileResource(context, parameters);
        // Returns a live stream handle rather than the bytes, so the contents are read only as the
        // script consumes them.
        return new Value(fileResource.getContents());
    }
}
