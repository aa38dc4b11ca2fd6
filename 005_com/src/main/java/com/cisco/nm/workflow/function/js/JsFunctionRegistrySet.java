/*
 * Loads one script file from a package as a function registry set. create reads the file into the
 * compiler, compiles it and looks for a declared function named main. If main is found, it
 * registers a JsFunction named after the file, using main's parameters. Otherwise it marks the set
 * as an xpa function and keeps only a warning. validate reports the stored problems, recompiles
 * non-xpa scripts to collect the compiler's problems, and then notifies the repository validator's
 * listeners. getAstInformation reparses the stored script text on each call.
 */
package com.cisco.nm.workflow.function.js;

import com.cisco.nm.expression.ExpressionParser;
import com.cisco.nm.expression.ExpressionValidationContext;
import com.cisco.nm.expression.ast.AstInformation;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionRegistrySetException;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.expression.function.system.SystemJSFunctionRegistrySet;
import com.cisco.nm.expression.js.JavaScriptCompiler;
import com.cisco.nm.expression.js.JavaScriptParser;
import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.StringUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class JsFunctionRegistrySet extends FunctionRegistrySet {
    private JavaScriptCompiler javaScriptCompiler;
    
    /**
     * Context used when compiling the script: only system JS functions are in scope, no variables
     * are declared, and the parser it returns is tied to the given enclosing registry set.
     */
    public static class JavaScriptExpressionValidationContext implements ExpressionValidationContext {
        private ItemLocation itemLocation;
        private FunctionRegistrySet inclosingFunctionRegistrySet;

        public JavaScriptExpressionValidationContext (ItemLocation itemLocation, FunctionRegistrySet inclosingFunctionRegistrySet) {
            this.itemLocation = itemLocation;
            this.inclosingFunctionRegistrySet = inclosingFunctionRegistrySet;
        }

        public ItemLocation getProblemResourceElement() {
            return itemLocation;
        }
        public void functionsInScope(List<Function> functions) {
            // The system registry may not be set; in that case no functions are added here and
            // getMatchingFunction returns null.
            if (SystemJSFunctionRegistrySet.instance != null) {
                functions.addAll(SystemJSFunctionRegistrySet.instance.getAllFunctions());
            }
        }
        public void variablesInScope(Map<String, VariableDeclaration> input) {
        }
        public Function getMatchingFunction(String name, int arity) {
            if (SystemJSFunctionRegistrySet.instance != null) {
                return SystemJSFunctionRegistrySet.instance.getMatchingFunction(new FunctionSignature(name, arity));
            }
            return null;
        }
        public ExpressionParser getExpressionParser() {
            return new JavaScriptParser(this, inclosingFunctionRegistrySet, true);
        }
    }
    
    /**
     * Problems found during create, copied into the validation context by validate; cleared when
     * main is missing so that only the warning remains.
     */
    private List<ValidateProblem> validationProblems = new LinkedList<ValidateProblem>();
    private boolean xpaFunction = false;
    
    public JsFunctionRegistrySet(com.cisco.nm.packages.Package pack, Resource packageEntryResource) {
        super(pack, packageEntryResource);
        this.javaScriptCompiler = new JavaScriptCompiler();
    }
    
    @Override
    public void create(ClassLoader parentClassLoader) throws FunctionRegistrySetException {
        // A directory resource cannot hold a script, so creation fails with an exception rather
        // than recording a problem.
        if (!(getResource() instanceof FileResource)) {
            throw new FunctionRegistrySetException("Got Directory, Expecting a File");
        }
        FileResource fileResource = (FileResource)getResource();
        
        try {
            InputStream is = null;
            try {
                is = fileResource.getContents();
                String scriptContents = StringUtilities.stringFromInputStream(is);
                javaScriptCompiler.setValueString(scriptContents);;
            } finally {
                if (is != null) {
                    is.close();
                }
            }
        } catch (IOException ex) {
            // Read failures are recorded rather than thrown, and the early return leaves no
            // function registered and xpaFunction false.
            validationProblems.add(new ValidateProblem(this, "Failed to read JavaScript file : " + ex.getMessage()));
            return;
        }
        
        // this is done here so that we can add a function for non-xpa scripts to
        // get it's XDE params.
        javaScriptCompiler.compileExpression(
                new JavaScriptExpressionValidationContext(this, this).getExpressionParser(), false);

        Function mainFunction = null;
        // Takes the first declared function named main; the loop stops at the first match.
        for (Function function : javaScriptCompiler.getDeclaredFunctions()) {
            if (function.getName().equals("main")) {
                mainFunction = function;
                break;
            }
        }
        // Without main the file is treated as part of a PAL action: earlier problems are
        // discarded, and validate will not compile it again.
        if (mainFunction == null) {
            xpaFunction = true;
            validationProblems.clear();
            validationProblems.add(new ValidateProblem(this, "Failed to find main function in JavaScript file, asuming it is part of a PAL action", ValidateProblem.Severity.WARNING));
        } else {
            // For example, a file named deploy.xjs yields a function called deploy; every
            // occurrence of ".xjs" in the name is removed, not only a trailing one.
            Function jsFunction = new JsFunction(this, javaScriptCompiler, fileResource.getName().replace(".xjs", ""),
                    "JavaScript function", mainFunction.getParamNames());
            addFunction(jsFunction);
        }
    }
    
    public AstInformation getAstInformation() {
        AstInformation astInformation = new AstInformation(false);
        new JavaScriptExpressionValidationContext(this, this).getExpressionParser().compileScript(
                javaScriptCompiler.getValueString(),
                astInformation);
        return astInformation;
    }
    
    @Override
    public void validate(PackageValidationContext validationContext) {
        super.validate(validationContext);
        validationContext.getProblems().addAll(validationProblems);
        // Non-xpa scripts are compiled again so the compiler's own problems can be added; scripts
        // treated as xpa contribute only the stored warning.
        if (!xpaFunction) {
            javaScriptCompiler.compileExpression(
                    new JavaScriptExpressionValidationContext(this, this).getExpressionParser(), false);
            validationContext.getProblems().addAll(javaScriptCompiler.getValidateProblems());
        }
        // Listeners are notified after every validate call, whether or not any problems were
        // found.
        getPackage().getPackageRepository().getPackageRepositoryValidator().notifyNotificationListeners(this, false);
    }

    public boolean getXpaFunction () {
        return xpaFunction;
    }
}
