package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Base for system functions that retrieve the file contents of a resource in a named package.
 */
public abstract class BasePackageLoadPackageResourceFunction extends PackageResourceFunction {

    /**
     * Creates a function with the given signature.
     * @param name the name of this function
     * @param description description of the purpose of this function
     * @param paramNames an array of parameter names (used for signatures)
     */
    protected BasePackageLoadPackageResourceFunction(String name, String description, String[] paramNames) {
        super(name, description, paramNames);
    }

    /**
     * Returns the file resource for the system function invocation.
     * 
     * @param context the function context
     * @param parameters the parameters of the function call; the first parameter is the packageid, 
     *        the second is the package resource.
     * @return the file resource
     * @throws FunctionException if the parameter count is wrong or the resource is not a file resource
     */
    protected FileResource getFileResource(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 2)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");

        String packageName = parameters.get(0).asString();
        com.cisco.nm.packages.Package pack = context.getPackageRepository().getPackage(packageName);

        String resourcePath = parameters.get(1).asString();

        Resource resource = getResource(context, pack, resourcePath);
        if (!(resource instanceof FileResource)) {
            throw new FunctionException("xde.resource.ResourceTypeError", "Resource \"" + resourcePath
                    + "\" is not a file resource");
        }

        FileResource fileResource = (FileResource) resource;
        return fileResource;
    }

}
