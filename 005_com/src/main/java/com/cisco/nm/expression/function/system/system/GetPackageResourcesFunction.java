/*
 * Implements system.getPackageResources. A path is resolved with getResource against the calling
 * function's package, and the names of that directory's members are returned as a list value. Any
 * resource that is not a DirectoryResource fails with a ResourceTypeError.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * System function to get the list of files under a package resource.
 */
public class GetPackageResourcesFunction extends PackageResourceFunction {

    public GetPackageResourcesFunction() {
        super("system.getPackageResources", "Returns the list of resources under the given package resource."
                + "<br>This path is a / seperated file path relative to the package root of the calling function.",
                new String[] { "path" });
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 1)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");

        String path = parameters.get(0).asString();

        // The path is a slash-separated path relative to the package root, per the function
        // description.
        Resource resource = getResource(context, path);
        // A null resource also fails this instanceof test, so a missing path produces the same
        // error as a file path.
        if (!(resource instanceof DirectoryResource))
            throw new FunctionException("xde.resource.ResourceTypeError", "File " + path
                    + " is not a directory/container");

        DirectoryResource directoryResource = (DirectoryResource) resource;
        List<Value> result = new ArrayList<Value>();
        // Only each member's name is returned, not a full path, in the order getMembers yields
        // them. An empty directory gives an empty list.
        for (Resource dirResource : directoryResource.getMembers())
            result.add(new Value(dirResource.getName()));

        return new Value(result, false);
    }
}
