/*
 * Resolves a handler class name to a live handler object. pathConverter rewrites older class names
 * to current ones, newObjectInstanceWithException builds the instance through
 * ExtensionClassFactory, and newHandlerInstance checks that the result is a Handler. The
 * package-aware overload first tries that direct path. If it yields nothing, it searches the PHA
 * functions that getPackageHandlers collects from the package and from the exported function sets
 * of its dependencies. All creation failures come out as HandlerException with
 * ERROR_HANDLER_ERROR.
 */
package com.cisco.nm.pal.handler;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.extensionclasses.ExtensionClassFactory;
import com.cisco.nm.packages.descriptor.PackageDependency;
import com.cisco.nm.packages.descriptor.PackageDescriptor;
import com.cisco.nm.pal.customhandler.js.JavaScriptParserHandler;
import com.cisco.nm.pal.function.pha.PhaFunction;
import com.cisco.nm.pal.function.pha.PhaFunctionRegistrySet;

import java.util.ArrayList;
import java.util.List;

public class HandlerFactory {

	/**
	 * Returns the name unchanged unless it matches one of the known older prefixes or the
	 * JavaScript handler name, so current names pass straight through.
	 */
	static public String pathConverter(String handlerClassName) {

		// The prefix swap runs first, so the customhandler remapping below also applies to names
		// that arrived under the mgmt prefix.
		if( handlerClassName.startsWith("com.cisco.mgmt.") ) {
			handlerClassName = handlerClassName.replace("com.cisco.mgmt.", "com.cisco.nm.");
		}
		if( handlerClassName.startsWith("com.cisco.nm.pal.handler.") ) {

			handlerClassName = handlerClassName.replace("com.cisco.nm.pal.handler.", "com.cisco.nm.pal.customhandler.");

			// Each pair is a class suffix and the subpackage it moves into. The leading dot keeps
			// ".CLIHandler" from matching ".CachedCLIHandler", which has its own entry.
			String [][]replacements = new String[][] {
					{".CLIHandler", "cli"},
					{".CLIInbuiltHandler", "cli"},
					{".CachedCLIHandler", "cli"},
					{".PerlParserHandler", "perl"},
					{".PerlTemplaterHandler", "perl"},
					{".SNMP4JTransportHandler", "snmp"},
					{".SNMPRequestTemplaterHandler", "snmp"},
					{".SNMPResultHandler", "snmp"},
					{".SNMPTransportHandler", "snmp"}
			};

			// Only the first matching suffix is applied. For example, ...pal.handler.CLIHandler
			// first becomes ...pal.customhandler.CLIHandler and then
			// ...pal.customhandler.cli.CLIHandler.
			for( String [] replacement : replacements ) {
				if( handlerClassName.endsWith(replacement[0]) ) {
					String subPath = replacement[1];
					handlerClassName = handlerClassName.replace(replacement[0], "." + subPath + replacement[0]);
					break;
				}
			}
		}

		// Tested after the remapping, so pal.handler.JavaScriptHandler also lands here and is
		// swapped for the JavaScriptParserHandler class name.
		if( handlerClassName.equals("com.cisco.nm.pal.customhandler.JavaScriptHandler") ) {
			handlerClassName = JavaScriptParserHandler.class.getCanonicalName();
		}

		return handlerClassName;
	}

    /**
     * The name is converted before loading, so callers may pass either old or current names. A
     * FunctionException is rewrapped with its message and kept as the cause.
     */
    static public Object newObjectInstanceWithException(ClassLoader classLoader, String handlerClassName) throws HandlerException {

    	handlerClassName = pathConverter(handlerClassName);

        try {
            return ExtensionClassFactory.newObjectInstanceWithException(classLoader, handlerClassName);
        }
        catch(FunctionException e) {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, e.getMessage(), e);
        }
    }

    static public Handler newHandlerInstance(ClassLoader classLoader, String handlerClassName) throws HandlerException
    {
    	Object object = newObjectInstanceWithException(classLoader, handlerClassName);
    	// A null object is let through and returned as null, and the package-aware overload treats
    	// that as "not found". Only a non-null object of the wrong type is rejected.
    	if (object != null && ! (object instanceof Handler))
    		throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Error creating handler : " + handlerClassName + " : Returned class does not implement Handler");
    	return (Handler) object;
    }

    /**
     * The direct-creation failure is held back rather than thrown, so a package-provided handler
     * can still satisfy the request.
     */
    static public Handler newHandlerInstance(com.cisco.nm.packages.Package pack, ClassLoader classLoader, String handlerClassName) throws HandlerException
    {
        HandlerException exception = null;
        Handler result = null;
        try {
        	result = newHandlerInstance(classLoader, handlerClassName);
        }
        catch (HandlerException ex) {
        	exception = ex;
        }

        // The fallback runs only when a package is given and the direct attempt produced no
        // handler, whether it failed or returned null.
        if( result == null && pack != null)
        {
            //try the package methods
            List<PhaFunction> phaFunctions = new ArrayList<PhaFunction>();
            getPackageHandlers(pack, phaFunctions);

            for(PhaFunction phaFunction : phaFunctions)
            {
                String thisName = phaFunction.getHandlerClass().getCanonicalName();

                // This compares against the caller's unconverted name. The loop does not stop at a
                // match, so each match creates a handler and the last one is kept.
                if(thisName.equals(handlerClassName))
                {
                    try
                    {
                        result = phaFunction.createNewHandler();
                    }
                    catch (FunctionException e)
                    {
                    	// A failure here is thrown at once and replaces any exception held from
                    	// the direct attempt.
                    	throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Error creating handler : " + handlerClassName + " : " + e.getMessage(), e);
                    }
                }
            }
        }
        
        // The original direct-creation error is reported only when the fallback found nothing. If
        // neither path failed nor found anything, null is returned.
        if(result == null && exception != null)
        	throw exception;

        return result;
    }

    /**
     * Appends to the caller's list: first every PHA function of the package itself, then those of
     * each dependency. Dependencies missing from the repository are skipped, and duplicates are
     * not removed.
     */
    static public void getPackageHandlers(com.cisco.nm.packages.Package pack, List<PhaFunction> functions)
    {
    	addPackageHandlers(pack, functions, true);

    	for (PackageDependency dependency : pack.getPackageDescriptor().getPackageDependencies()) {
    		com.cisco.nm.packages.Package dependentPackage = pack.getPackageRepository().getPackage(dependency.getIndependentPackageId());
    		if (dependentPackage != null)
    			addPackageHandlers(dependentPackage, functions, false);
    	}
    }

    /**
     * The local flag bypasses the export check. For a dependency, only sets whose name appears in
     * that dependency's own exported files are added.
     */
    static private void addPackageHandlers(com.cisco.nm.packages.Package pack, List<PhaFunction> functions, boolean local)
    {
    	PackageDescriptor pd = pack.getPackageDescriptor();
        for(FunctionRegistrySet functionSet : pack.getFunctionSets())
        {
            if (functionSet instanceof PhaFunctionRegistrySet)
            {
            	PhaFunctionRegistrySet phaFunctionSet = (PhaFunctionRegistrySet) functionSet;
            	if (local || pd.getExportedFiles().contains(phaFunctionSet.getName()))
            	{
                    for(Function function : phaFunctionSet.getAllFunctions())
                    {
                        // Assumes every function in a PHA set is a PhaFunction; any other type
                        // fails here with ClassCastException.
                        PhaFunction phaFunction = (PhaFunction)function;
                        functions.add(phaFunction);
                    }
            	}
            }
        }
    }

    /**
     * Only static methods are offered, so instances are not created.
     */
    private HandlerFactory()
    {
    }
}
