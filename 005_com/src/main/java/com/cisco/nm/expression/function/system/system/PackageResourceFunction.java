package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.expression.function.FunctionStackContext;
import com.cisco.nm.expression.function.FunctionStackContextExecutable;
import com.cisco.nm.location.ItemLocationUtilities;
import com.cisco.nm.packages.Package;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.util.types.Value;

import java.util.LinkedList;
import java.util.List;

import javax.xml.validation.Schema;

/**
 * Abstract base class for system functions requiring resource paths
 */
public abstract class PackageResourceFunction extends Function {
    /**
     * Constructor
     * @param name name of the function
     * @param description description of the function
     * @param paramNames names of parameters
     */
    public PackageResourceFunction(String name, String description, String[] paramNames) {
        super(name, description, paramNames);
    }
    
    /**
     * Constructor
     * @param name
     * @param description
     * @param paramNames
     * @param xsl
     * @param nonBreakingBoundaryFnParamNames
     */
    public PackageResourceFunction(String name, String description, String[] paramNames, Schema xsl,
            String[] nonBreakingBoundaryFnParamNames) {
        super(name, description, paramNames, xsl, nonBreakingBoundaryFnParamNames);
    }
    
    /**
     * Helper function to get a resource
     * @param context
     * @param path path of the resource
     * @return the resource
     * @throws FunctionException
     */
    protected static Resource getResource(FunctionContext context, String path) throws FunctionException {
        // Resolves against the package of the innermost stack context, so the result depends on
        // which function is running.
        Package functionPackage = PackageResourceFunction.getCurrentPackage(context);
        return PackageResourceFunction.getResource(context, functionPackage, path);
    }
    
    /**
     * Helper function to get current package
     * @param context
     * @return package
     * @throws FunctionException
     */
    protected static Package getCurrentPackage(FunctionContext context) throws FunctionException {
        // Only the current stack context is used, unlike getStackContext which searches downward
        // for one with imports.
        FunctionStackContext instanceContext = context.getStack().getStackContext();
        if (instanceContext == null) {
            throw new FunctionException("xde.fn.CallFailed", "Empty stack context");
        }
        // The package name comes from the location path of the running item; a path without a
        // package yields null and the call fails.
        String packageName = ItemLocationUtilities.getPackageName(instanceContext.getStackName().getItemLocationPath());
        if (packageName == null) {
            throw new FunctionException("xde.fn.CallFailed", "Failed to get a package from the current execution state");
        }
        // Each failure step gets its own message so a caller can tell a missing context, a missing
        // name and an unknown package apart.
        Package functionPackage = context.getPackageRepository().getPackage(packageName);
        if (functionPackage == null) {
            throw new FunctionException("xde.fn.CallFailed", "Failed to locate package called " + packageName
                + ", specified by the current execution state");
        }
        return functionPackage;
    }
    
    /**
     * Helper function to get a resource
     * @param context
     * @param functionPackage
     * @param path
     * @return resource
     * @throws FunctionException
     */
    protected static Resource getResource(FunctionContext context, Package functionPackage, String path)
    throws FunctionException {
        // Callers may pass the result of a repository lookup directly, so a null package is
        // reported here rather than raising a NullPointerException.
        if (functionPackage == null) {
            throw new FunctionException("xde.fn.CallFailed", "Failed to locate package from the current execution state");
        }
        // The path is resolved against the package's root resource; a missing entry returns null
        // and becomes ResourceNotFound.
        Resource resource = functionPackage.getPackageResource().getResourceByPath(path);
        if (resource == null) {
            throw new FunctionException("xde.resource.ResourceNotFound", "Failed to find file " + path
                + " in package " + functionPackage.getPackageId());
        }
        return resource;
    }
    
    /** Looks up the function based on the method signature.
     * @param functionName the name of the function to lookup
     * @param arity the arity of the function, i.e. the number of parameters it takes
     * @return the looked up function, if any, need not be executable
     * @throws FunctionException if the function could not be found
     */
    protected static Function lookupFunction(FunctionContext context,
            String functionName, int arity)
    throws FunctionException {
        FunctionStackContextExecutable stack =
            PackageResourceFunction.getStackContext(context);
        // Lookup uses the imports of the nearest executable context, so the same name can resolve
        // differently depending on the calling stack.
        Function func =  PackageResourceFunction.getCurrentPackage(context).lookupFunction(stack.getImports(),
                new FunctionSignature(functionName, arity));
        // Name and arity must both match, e.g. a function "f" taking 2 parameters is not found by
        // a lookup for arity 3.
        if (func == null) {
            throw new FunctionException("xde.fn.FunctionNotFound", "Failed to find function \"" + functionName
                    + "\" with arity " + arity);
        }
        return func;
    }
    
    /** looks up all the functions based on the function name.
     * @param functionName the name of the function to lookup
     * @return the looked up functions, if any, need not be executable
     * @throws FunctionException if the current package or executable stack context cannot be found
     */
    protected static List<Function> lookupFunctions(FunctionContext context,
            String functionName)
    throws FunctionException {
        
        FunctionStackContextExecutable stack = 
            PackageResourceFunction.getStackContext(context);
        List<Function> functions = new LinkedList<Function>();
        // Unlike lookupFunction, no match is not an error: an empty list is returned.
        PackageResourceFunction.getCurrentPackage(context).allFunctionsWithName(stack.getImports(), functionName, functions);
        return functions;
    }
    
    private static FunctionStackContextExecutable getStackContext(FunctionContext context)
    throws FunctionException {
        FunctionStackContextExecutable instanceContext = null;
        
        // search from the top of the stack for the nearest executable context that has imports
        for (int i = context.getStack().getStackContexts().size() - 1; i >= 0; i--) {
            FunctionStackContext stackContext = context.getStack().getStackContexts().get(i);
            if ((stackContext instanceof FunctionStackContextExecutable)
                    && ((FunctionStackContextExecutable) stackContext).getImports() != null) {
                instanceContext = (FunctionStackContextExecutable) stackContext;
                break;
            }
        }
        // An empty stack or one with no executable context that has imports fails here.
        if (instanceContext == null) {
            throw new FunctionException("xde.fn.CallFailed",
                    "Failed to find an executable instance on the stack context");
        }
        return instanceContext;
    }
    
    /**
     * @see com.cisco.nm.expression.function.Function#getType
     */
    public Value getType(List<Value> parameters) {
        // No static result type is declared for these functions.
        return null; 
    }
}
