/*
 * Turns one Velocity template file into a registry set holding a single function. create reads the
 * file and parses it through the thread's function utilities. It then registers a VelocityFunction
 * named after the file with ".vtl" removed. Parse failures are not thrown but kept as problems,
 * with a line number when the exception carries one. validate adds those problems to the
 * validation context after the base validation.
 */
package com.cisco.nm.workflow.function.velocity;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionRegistrySetException;
import com.cisco.nm.expression.function.FunctionThreadUtils;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.resource.FileLineValidateProblem;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.StringUtilities;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.velocity.runtime.directive.MacroParseException;
import org.apache.velocity.runtime.parser.TemplateParseException;
import org.apache.velocity.runtime.parser.node.SimpleNode;

public class VelocityFunctionRegistrySet extends FunctionRegistrySet {
    /**
     * Filled only by create when parsing or registration fails; validate copies them into each
     * validation context it is given.
     */
    private List<ValidateProblem> creationProblems = new ArrayList<ValidateProblem>();
    
    public VelocityFunctionRegistrySet(com.cisco.nm.packages.Package pack,Resource packageEntryResource) {
        super(pack, packageEntryResource);
    }
    
    @Override
    public void create(ClassLoader loader) throws FunctionRegistrySetException {
        if (!(getResource() instanceof FileResource)) {
            throw new FunctionRegistrySetException("Got Directory, Expecting a File");
        }
        FileResource fileResource = (FileResource)getResource();
        String inputString;
        // getContents is called outside the try, so if it throws there is no stream to close; read
        // failures inside the try abort creation with an exception instead of a problem.
        InputStream is = fileResource.getContents();
        try {
            inputString = StringUtilities.stringFromInputStream(is);
        } catch (Exception ex) {
            throw new FunctionRegistrySetException("Failed to read resource contents", ex);
        } finally {
            // Errors from close are ignored so they cannot replace the read result or its
            // exception.
            try {
                is.close();
            } catch (Exception ex) {
            }
        }
        // Parsing, naming and registration share one try, so any failure leaves no function
        // registered and records a problem instead.
        try {
            FunctionThreadUtils functionThreadUtils = FunctionContext.getFunctionThreadUtils();
            
            SimpleNode simpleNode = functionThreadUtils.parseVelocityTemplate(inputString, "template");
            // For example, report.vtl yields a function called report; every occurrence of ".vtl"
            // in the name is removed.
            VelocityFunction function = new VelocityFunction(simpleNode, getResource().getName().replace(".vtl", ""),
                    "Run velocity given a map of properties", new String[] { "$propertyMap" });
            addFunction(function);
        } catch (Exception e) {
            // Each problem is located at this registry set's own path.
            ItemLocation itemLocation = new StaticItemLocation(getItemLocationPath());
            // Both parse exception types carry a line number, which is kept so the problem points
            // at that line; any other exception gets a problem without one.
            if (e instanceof TemplateParseException) {
                TemplateParseException te = (TemplateParseException)e;
                creationProblems.add(new FileLineValidateProblem(itemLocation,
                        "Error parsing velocity template at line " + te.getLineNumber() + " : " + e.getMessage(),
                        ValidateProblem.Severity.ERROR, te.getLineNumber()));
            } else if (e instanceof MacroParseException) {
                MacroParseException te = (MacroParseException)e;
                creationProblems.add(new FileLineValidateProblem(itemLocation,
                        "Error parsing velocity template at line " + te.getLineNumber() + " : " + e.getMessage(),
                        ValidateProblem.Severity.ERROR, te.getLineNumber()));
            } else {
                creationProblems.add(new ValidateProblem(itemLocation, 
                        "Error parsing velocity template : " + e.getMessage(), ValidateProblem.Severity.ERROR));
            }
        }
    }
    
    @Override
    public void validate(PackageValidationContext validationContext) {
        super.validate(validationContext);
        validationContext.getProblems().addAll(creationProblems);
    }
}
