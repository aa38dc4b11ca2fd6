/*
 * Runs a JavaScript file as a parser handler for CLI output. configure reads the optional
 * parser_schema property, compiles the file contents once and reports compile warnings and errors
 * as handler problems. Each handleAsync call builds a fresh top-level scope, binds the input XML
 * to cliChunks and input and a prefilled result document to result, then runs the compiled script
 * and writes the script's result to the output property through the callback. getResult reads
 * schemaName, so configure has to run before handleAsync for the schema attributes to appear; the
 * synchronous handle always throws.
 */
package com.cisco.nm.pal.customhandler.js;

import com.cisco.nm.expression.ExpressionParser;
import com.cisco.nm.expression.ExpressionValidationContext;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.expression.function.system.SystemFunctionRegistrySet;
import com.cisco.nm.expression.function.system.SystemJSFunctionRegistrySet;
import com.cisco.nm.expression.js.JavaScriptCompiler;
import com.cisco.nm.expression.js.JavaScriptCompilerCallback;
import com.cisco.nm.expression.js.JavaScriptContextFactory;
import com.cisco.nm.expression.js.JavaScriptParser;
import com.cisco.nm.expression.js.JavaScriptVariableConversion;
import com.cisco.nm.expression.js.packageimport.XdeImporterTopLevel;
import com.cisco.nm.expression.variable.StaticVariableDeclaration;
import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.FileHandler;
import com.cisco.nm.pal.handler.FileLocationHandlerProblem;
import com.cisco.nm.pal.handler.HandlerAsync;
import com.cisco.nm.pal.handler.HandlerCallback;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProblem;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.resource.FileLocationValidateProblem;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.mozilla.javascript.Context;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JavaScriptParserHandler extends FileHandler implements HandlerAsync {
    
    /**
     * Names under which the input and result are exposed to scripts; cliChunks is also the child
     * element name getResult searches for in the input XML.
     */
    protected static final String VARIABLE_CLI_CHUNKS = "cliChunks";
    protected static final String VARIABLE_INPUT = "input";
    protected static final String VARIABLE_RESULT = "result";
    protected static final Logger logger =
        Logger.getLogger("XDE.javascript");
    
    /**
     * Validation context used while compiling in configure: it tells the parser which variables
     * and functions a script may reference, with every declaration anchored at the given item
     * location.
     */
    public static class JavaScriptParserHandlerResourceValidationContext implements ExpressionValidationContext {
        private ItemLocation itemLocation;
        
        public JavaScriptParserHandlerResourceValidationContext(ItemLocation itemLocation) {
            this.itemLocation = itemLocation;
        }

        public ItemLocation getProblemResourceElement() {
            return itemLocation;
        }

        /**
         * Declares the same three names that handleAsync later binds on the scope, so compile-time
         * checks accept scripts that use them without declaring them.
         */
        public void variablesInScope(Map<String, VariableDeclaration> input) {
            input.put(VARIABLE_CLI_CHUNKS, new StaticVariableDeclaration(VARIABLE_CLI_CHUNKS, getProblemResourceElement(), "Handler input variable as declared in the JavaScript handler."));
            input.put(VARIABLE_INPUT, new StaticVariableDeclaration(VARIABLE_INPUT, getProblemResourceElement(), "Handler input variable as declared in the JavaScript handler."));
            input.put(VARIABLE_RESULT, new StaticVariableDeclaration(VARIABLE_RESULT, getProblemResourceElement(), "Handler output variable as declared in the JavaScript handler.\n" +
                "By default contains the required structure for device parsing."));
        }

        /**
         * Each registry is added only when its singleton instance is set; with neither present the
         * list is left unchanged.
         */
        public void functionsInScope(List<Function> functions) {
            if (SystemFunctionRegistrySet.instance != null) {
                functions.addAll(SystemFunctionRegistrySet.instance.getAllFunctions());
            }
            if (SystemJSFunctionRegistrySet.instance != null) {
                functions.addAll(SystemJSFunctionRegistrySet.instance.getAllFunctions());
            }
        }

        /**
         * Searches the general system registry first and falls back to the JS-specific one, so a
         * signature present in both resolves to the general one; returns null when neither matches
         * or neither registry exists.
         */
        public Function getMatchingFunction(String name, int arity) {
            Function function = null;
            if (SystemFunctionRegistrySet.instance != null) {
                function = SystemFunctionRegistrySet.instance.getMatchingFunction(new FunctionSignature(name, arity));
            }
            if (function == null && SystemJSFunctionRegistrySet.instance != null) {
                function = SystemJSFunctionRegistrySet.instance.getMatchingFunction(new FunctionSignature(name, arity));
            }
            return function;
        }

        /**
         * Each call creates a new parser bound to this context.
         */
        public ExpressionParser getExpressionParser() {
            return new JavaScriptParser(this, null, false);
        }
    }
    
    /**
     * Holds the compiled script: configure compiles into it and every handleAsync call executes
     * this same instance.
     */
    private JavaScriptCompiler javaScriptCompiler = new JavaScriptCompiler();
    
    public JavaScriptParserHandler() {
        super("parser", "xjs", "CLI_RESULT", HandlerProperties.OUTPUTS);
    }
    
    public void configure(ClassLoader classLoader, ConfigureContext configureContext) throws HandlerException {
        super.configure(classLoader, configureContext);
        // A leading slash is stripped, so "/schemas/cli.xsd" becomes "schemas/cli.xsd" before
        // getResult writes it as the schema location.
        schemaName = configureContext.getProperties().getProperty("parser_schema");
        // if the schema starts with a "/" remove the first "/"
        if (schemaName != null) {
            if (schemaName.trim().startsWith("/")) {
                schemaName = schemaName.replaceFirst("/", "");
            }
        }
        // No per-call path exists at configure time, so compile problems are anchored at an empty
        // location.
        JavaScriptParserHandlerResourceValidationContext resourceValidationContext = new JavaScriptParserHandlerResourceValidationContext(new StaticItemLocation(""));
        // Compiles the file contents held by the FileHandler base, which is why this runs after
        // super.configure.
        javaScriptCompiler.setValueString(fileContents);
        javaScriptCompiler.compileExpression(resourceValidationContext.getExpressionParser(), false);
        // Only warning and error severities become handler problems; any other severity is
        // dropped. Problems that carry a file position keep their column and length.
        for (ValidateProblem problem : javaScriptCompiler.getValidateProblems()) {
            if (problem.getSeverity() == ValidateProblem.Severity.WARNING || problem.getSeverity() == ValidateProblem.Severity.ERROR) {
                 if (problem instanceof FileLocationValidateProblem) {
                    FileLocationValidateProblem flProblem = (FileLocationValidateProblem) problem;
                    configureContext.addHandlerProblem(new FileLocationHandlerProblem(fileName, problem.getMessage(), (problem.getSeverity() == ValidateProblem.Severity.WARNING) ? HandlerProblem.Severity.WARNING : HandlerProblem.Severity.ERROR, flProblem.getColumn(), flProblem.getLength()));
                } else {
                    configureContext.addHandlerProblem(new HandlerProblem(fileName, problem.getMessage(), (problem.getSeverity() == ValidateProblem.Severity.WARNING) ? HandlerProblem.Severity.WARNING : HandlerProblem.Severity.ERROR));
                }
            }
        }
    }
    
    public void handle(ThreadLocalUtils threadLocalUtils, HandlerContext handlerContext, HandlerProperties handlerProperties) throws HandlerException {
        // Always throws; the handler is driven through handleAsync instead.
        throw new HandlerException(HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, "Should never be called!!");
    }
    
    public void handleAsync(final HandlerCallback callback, ThreadLocalUtils threadLocalUtils, final HandlerContext handlerContext, final HandlerProperties handlerProperties) {
        // Failures here are reported through the callback and the method returns, rather than
        // throwing.
        if (handlerContext.getItemLocationPath() == null) {
            callback.handlerException(handlerContext, this, new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Failed to execute javascript handler, item location path not set in context"));
            return;
        }
        // Joins path and file name with exactly one slash when the file name lacks one:
        // "devices/r1" with "parse.xjs" or "/parse.xjs" both give "devices/r1/parse.xjs".
        String itemLocationPath = handlerContext.getItemLocationPath() + (fileName.startsWith("/") ? "" : "/") + fileName;
        final ItemLocation itemLocation = new StaticItemLocation(itemLocationPath);
        // A missing input is reported through the callback and the script is not run.
        Value inputValue = handlerProperties.getPropertyValue(getInPropertyName());
        if (inputValue == null) {
            callback.handlerException(handlerContext, this, new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Failed to execute javascript handler input " + getInPropertyName() + " has a null value."));
            return;
        }
        // Re-wraps the input from its internal XML form; if that conversion fails, the original
        // value is kept and processing continues.
        try {
            inputValue = new Value(inputValue.asInternalXml(), false);
        } catch (TypeException e) {
            // ignore invalid value
        }
        // Final so the anonymous callback below can read the result back from the same scope the
        // script ran in.
        final XdeImporterTopLevel jsTopLevelScope;
        try {
            // The finally block leaves the compile context even when scope setup or conversion
            // fails.
            Context cx = JavaScriptContextFactory.enterCompileContext();
            try {
                jsTopLevelScope = new XdeImporterTopLevel(SystemFunctionRegistrySet.getSystemFunctionsTopLevel(), cx, false);
        
                // put directly on top level scope
                Object inputObject = JavaScriptVariableConversion.asXmlObject(cx, jsTopLevelScope, inputValue);
                // The same converted object is bound to both names, so a script that changes it
                // through one name sees the change through the other.
                JavaScriptVariableConversion.putObjectPropertyImpl(jsTopLevelScope, VARIABLE_CLI_CHUNKS, inputObject);
                JavaScriptVariableConversion.putObjectPropertyImpl(jsTopLevelScope, VARIABLE_INPUT, inputObject);
                // result starts as the default document from getResult, converted into the same
                // scope.
                JavaScriptVariableConversion.putObjectPropertyImpl(jsTopLevelScope, VARIABLE_RESULT, JavaScriptVariableConversion.asXmlObject(cx, jsTopLevelScope, getResult(inputValue)));
            } finally {
                JavaScriptContextFactory.leaveCompileContext();
            }
        } catch (Exception ex) {
            callback.handlerException(handlerContext, this, new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Failed to execute JavaScript: " + ex.getMessage(), ex));
            return;
        }
        javaScriptCompiler.executeExpression(new JavaScriptCompilerCallback() {
            
            public void executeExpressionResult(Value result) {
                // Prefers the result variable left on the scope over the expression's return
                // value. The return value survives only when the scope variable is null and the
                // return value is not null; for example, a script that sets result to null but
                // returns a value yields that returned value.
                Object resultObj = JavaScriptVariableConversion.getObjectPropertyImpl(jsTopLevelScope, VARIABLE_RESULT);
                if(resultObj != null || result == null) {
                    result = JavaScriptVariableConversion.asValue(resultObj);
                }

                handlerProperties.setPropertyValue(getOutPropertyName(), result);
                callback.handlerResult(handlerContext, JavaScriptParserHandler.this);
            }
            
            // Execution failures are wrapped in a handler exception with the original as cause.
            public void executeExpressionException(FunctionException functionException) {
                callback.handlerException(handlerContext, JavaScriptParserHandler.this, new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Failed to execute JavaScript: " + functionException.getMessage(), functionException));
            }
        }, jsTopLevelScope, handlerContext.getFunctionContext(), itemLocation, "@");
    }
    
    /**
     * Returns the base descriptors with parser_schema appended last, so configuration can supply
     * the schema property.
     */
    public HandlerPropertyDescriptor[] getPropertyDescriptors() {
        HandlerPropertyDescriptor[] superPropertyDescriptors = super.getPropertyDescriptors();
        int length = superPropertyDescriptors.length;
        HandlerPropertyDescriptor[] propertyDescriptors = new HandlerPropertyDescriptor[length + 1];
        System.arraycopy(superPropertyDescriptors, 0, propertyDescriptors, 0, length);
        propertyDescriptors[length] = new HandlerPropertyDescriptorString("parser_schema");
        return propertyDescriptors;
    }


    private String schemaName;

    /**
     * Builds the default result as a result element holding an iosRequest and an iosResult text
     * element. The cli and response texts of every cliChunk under each cliChunks child are trimmed
     * and concatenated with no separator, so chunks with cli "show ver " and "show ip" give "show
     * vershow ip".
     */
    protected Value getResult(Value inputValue) {
        Document document = XmlUtilities.createDocument();
        Element resultElement = (Element) document.appendChild(document.createElementNS(null, "result"));
        // Schema attributes are added only for a non-blank schema name; otherwise result has no
        // attributes.
        if (schemaName != null && schemaName.trim().length() > 0) {
            resultElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            resultElement.setAttribute("xsi:noNamespaceSchemaLocation", schemaName);
        }
        StringBuilder requestText = new StringBuilder();
        StringBuilder resultText = new StringBuilder();
        // A TypeException leaves both texts empty, but both elements are still created, so the
        // document always has the same shape.
        try {
            Node inputNode = inputValue.asInternalXml();
            for (Element chunks : XmlUtilities.getChildElements(inputNode, VARIABLE_CLI_CHUNKS)) {
                for (Element chunk : XmlUtilities.getChildElements(chunks, "cliChunk")) {
                    requestText.append(XmlUtilities.getNodeContentsByName(chunk, "cli", "").trim());
                    resultText.append(XmlUtilities.getNodeContentsByName(chunk, "response", "").trim());
                }
            }
        } catch (TypeException e) {}
        Element iosRequestElement = (Element) resultElement.appendChild(document.createElementNS(null, "iosRequest"));
        iosRequestElement.appendChild(document.createTextNode(requestText.toString()));
        Element iosResultElement = (Element) resultElement.appendChild(document.createElementNS(null, "iosResult"));
        iosResultElement.appendChild(document.createTextNode(resultText.toString()));
        // Wraps the finished document as the value that handleAsync converts into the script's
        // result variable.
        Value value = new Value(document, false);
        return value;
    }
    

}
