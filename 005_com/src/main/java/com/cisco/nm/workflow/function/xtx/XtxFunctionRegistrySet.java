/*
 * Loads one XTX rule file from the package resource and registers a single function that applies
 * those rules to its first argument. The function's name is the file name with ".xtx" removed.
 * `create` must run before `validate`, because rule-load failures are not thrown but stored as
 * problems, and `validate` later copies them into the package's problem list.
 */
package com.cisco.nm.workflow.function.xtx;

import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionRegistrySetException;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.xtx.parser.rule.XtxRules;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a set of functions that uses XTX scripts
 */
public class XtxFunctionRegistrySet extends FunctionRegistrySet{

    /**
     * Problems created by this registry set
     */
    private List<ValidateProblem> creationProblems = new ArrayList<ValidateProblem>();

    /**
     * Create a function registry set representing XTX scripts
     *
     * @param pack package containing the script
     * @param packageEntryResource root resource for the registry set
     */
    public XtxFunctionRegistrySet(com.cisco.nm.packages.Package pack, Resource packageEntryResource) {
        super(pack, packageEntryResource);
    }

    @Override
    public void create(ClassLoader parentClassLoader) throws FunctionRegistrySetException {
        if (!(getResource() instanceof FileResource)) {
            throw new FunctionRegistrySetException("Got Directory, Expecting a File");
        }

        FileResource fileResource = (FileResource) getResource();
        
        XtxRules rules = new XtxRules();
        try{
            InputStream is = null;
            try{
                is = fileResource.getContents();
                rules.load(is);
            }
            finally{
                try{
                    // If `getContents` failed, `is` is still null; the exception from this call is
                    // swallowed, so the original load error still reaches the outer handler.
                    is.close();
                }
                catch(Exception ex){
                    // ignore failures on close
                }
            }
        }
        catch(Exception ex){
            creationProblems.add(new ValidateProblem(this, "Failed to load XTX rule :" + ex.getMessage()));
            // No function is added for this file, and the failure surfaces only when `validate`
            // runs.
            return;
        }

        // `replace` drops every ".xtx" occurrence, so "ping.xtx" becomes "ping". The single
        // parameter name matches `XtxFunction.call` reading only index 0.
        XtxFunction function = new XtxFunction(rules, getResource().getName().replace(".xtx", ""),
                "Run xtx rules over an input document", new String[] { "inputDocument" });
        addFunction(function);
    }

    @Override
    public void validate(PackageValidationContext validationContext) {
        super.validate(validationContext);
        validationContext.getProblems().addAll(creationProblems);
    }
}
