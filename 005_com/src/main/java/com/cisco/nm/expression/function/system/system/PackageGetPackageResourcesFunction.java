/*
 * Lists the names of the members of a directory resource inside a named package, for the
 * expression function system.getPackageResources. The package is looked up by name in the
 * context's package repository, and the path is resolved through the inherited getResource helper.
 * The member names are returned as a list Value, in the order getMembers yields them.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.packages.Package;
import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns a list of resources under the given package resource path.
 * This path is a / seperated file path relative to the package root of the specified package.
 */
public class PackageGetPackageResourcesFunction extends PackageResourceFunction {
    
    public PackageGetPackageResourcesFunction() {
        super("system.getPackageResources", "Returns the list of resources under the given package resource.<br>This path is a / seperated file path relative to the package root of the specified package.", new String[] {"package", "path"});
    }
    
    /**
     * @see com.cisco.nm.expression.function.Function#call
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Both the package name and the path are required, so any other count fails here.
        if (parameters.size() != 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size"); 
        }
        String packageName = parameters.get(0).asString();
        String path = parameters.get(1).asString();
        
        // A null package is not checked here; getResource below rejects it with the CallFailed
        // error.
        Package pack = context.getPackageRepository().getPackage(packageName);
        
        // getResource throws ResourceNotFound when the path matches nothing, so resource is
        // non-null from here on.
        Resource resource = getResource(context, pack, path);
        // A path that names something other than a DirectoryResource, such as a file, fails with
        // ResourceTypeError.
        if (!(resource instanceof DirectoryResource)) {
            throw new FunctionException("xde.resource.ResourceTypeError", "File " + path + " is not a directory/container"); 
        }
        DirectoryResource directoryResource = (DirectoryResource)resource;
        List<Value> result = new ArrayList<Value>();
        for (Resource dirResource: directoryResource.getMembers()) {
            // Only each member's name is kept, not its path or its type.
            result.add(new Value(dirResource.getName()));
        }
        return new Value(result, false);
    }
}
