package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Base for system functions that retrieve the file contents of a package resource.
 */
public abstract class BaseLoadPackageResourceFunction extends PackageResourceFunction {

    /**
     * Creates a function with the given signature.
     * @param name the name of this function
     * @param description description of the purpose of this function
     * @param paramNames an array of parameter names (used for signatures)
     */
    protected BaseLoadPackageResourceFunction(String name, String description, String[] paramNames) {
        super(name, description, paramNames);
    }

    /**
     * Returns the file resource for the system function invocation.
     * 
     * @param context the function context
     * @param parameters the parameters of the function call
     * @return the file resource
     * @throws FunctionException if the parameter count is wrong or the resource is not a file resource
     */
    protected FileResource getFileResource(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 1)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");

        String resourcePath = parameters.get(0).asString();

        Resource resource = getResource(context, resourcePath);
        if (!(resource instanceof FileResource)) {
            throw new FunctionException("xde.resource.ResourceTypeError", "Resource \"" + resourcePath
                    + "\" is not a file resource");
        }

        FileResource fileResource = (FileResource) resource;
        return fileResource;
    }

}
