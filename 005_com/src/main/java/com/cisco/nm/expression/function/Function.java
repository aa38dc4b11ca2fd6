package com.cisco.nm.expression.function;

import com.cisco.nm.util.SchemaDoc;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;
import java.util.regex.Pattern;

import javax.xml.validation.Schema;

import org.apache.log4j.Logger;

/**
 * An XDE function or service. This is the base class for all expression functions available in an engine.
 */
public abstract class Function extends FunctionSignature {

    /** Results for shortcutting functions */
    public static String FALSE = "FALSE";
    public static String TRUE = "TRUE";
    public static String CANCELED = "CANCELED";
    public static String EXCEPTION = "EXCEPTION";
    public static final Logger logger = Logger.getLogger("XDE.function");

    /** XDE function meta tags */
    private String[] metaTags;

    /** Description of the function */
    private String description;
    /** Schema documentation for the function */
    private SchemaDoc schemaDoc = new SchemaDoc(null);
    /** Parent registry */
    private FunctionRegistrySet registrySet;
    /** The location mapping for the function (for error messages etc */
    private String executionElementId;

    /**
     * @param name
     * @param description
     * @param parameterNames
     * @param schema
     * @param metaTags
     */
    public Function(String name, String description, String[] parameterNames, Schema schema, String[] metaTags) {
        this(name, description, parameterNames, schema);
        this.metaTags = metaTags;
    }

    /**
     * @param schema schema documentation for the function.
     */
    public Function(String name, String description, String[] parameterNames, Schema schema) {
        this(name, description, parameterNames);
        this.schemaDoc.setSchema(schema);
        metaTags = new String[0];
    }

    /**
     * Create a function with a name and parameter types.
     * 
     * @param name
     * @param parameterTypes
     */
    public Function(String name, String description, String[] parameterTypes) {
        super(name, parameterTypes);
        this.description = description;
        metaTags = new String[0];
    }

    /**
     * Call the function from within a given context and report the result or exception to the callback.
     * 
     * @param callback
     * @param functionContext
     * @param parameters
     */
    public void callAsync(FunctionCallback callback, FunctionContext functionContext, List<Value> parameters) {

        // Every outcome, including runtime errors, goes to the callback; callers waiting on it are
        // never left without a call.
        try {
            // Issue straight synchronous call and callback
            Value result = call(functionContext, parameters);
            callback.functionResult(functionContext, this, result);
        } catch (FunctionException fe) {
            callback.functionException(functionContext, this, fe);
        } catch (Throwable th) {
            // Non-function throwables are wrapped so callbacks only ever receive a
            // FunctionException.
            callback.functionException(functionContext, this, new FunctionException("xde.fn.CallFailed", th
                    .getMessage(), th));
        }
    }

    /**
     * The underlying function. By default calls the string based version and wraps its result in a value.
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Parameters are flattened to strings, so subclasses overriding only the string form lose
        // any typing of the inputs.
        return new Value(call(ValueUtils.asStrings(parameters)));
    }

    /**
     * Throws a function exception unless overridden.
     * 
     */
    public String call(List<String> parameters) throws FunctionException {
        throw new FunctionException("Error", "Function.call not overridden.");
    }

    /**
     * Function set (or null)
     */
    public void setFunctionRegistrySet(FunctionRegistrySet registrySet) {
        this.registrySet = registrySet;
    }

    /**
     * Function info.
     */
    public FunctionRegistrySet getFunctionRegistrySet() {
        return registrySet;
    }

    /**
     * @return schema documentation
     */
    public Schema getSchema() {
        return schemaDoc.getSchema();
    }

    /**
     * Get the description for the function.
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return xde meta tags
     */
    public String[] getMetaTags() {
        return metaTags;
    }

    /**
     * @return the logger
     */
    public Logger getLogger() {
        return logger;
    }

    /**
     * @param metaTag
     * @return true if the function has this metatag
     */
    public boolean hasMetaTag(String metaTag) {
        // Throws NullPointerException if the meta tags were set to null through the five-argument
        // constructor.
        for (String functionMetatag : this.metaTags) {
            if (functionMetatag.equals(metaTag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the function description
     */
    public String getDocDescription() {
        StringBuilder buffer = new StringBuilder();
        // Functions without an assigned registry set are described with the orphan placeholder.
        buffer.append("Function <b>").append(getFunctionAndSignature()).append("</b> - ").append(
                getFunctionRegistrySet() == null ? "orphanFunction" : getFunctionRegistrySet().getName()).append("<br>");
        final String desc = getDescription();
        if (desc != null && desc.length() > 0) {
            buffer.append(desc).append("<br>");
        }

        if (getMetaTags() != null && getMetaTags().length > 0) {
            buffer.append("<br><b>Meta Tags:</b><br>");
            for (String tag : getMetaTags()) {
                buffer.append("    ").append(tag).append(" - ").append(FunctionMetatagsDescription.getDescription(tag))
                        .append("<br>");
            }
        }

        return buffer.toString();
    }

    /**
     * Set the description for this function.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * A type that this function is guaranteed to return if successful. But may return other types too.
     * 
     * If this function is not guaranteed to return a type, it just returns null.
     * 
     * @param parameters the parameters being passed to the function at runtime. Values may be typed as well.
     * @return a type that is guaranteed to be returned by this function, or null, no type is guaranteed.
     */
    public Value getType(List<Value> parameters) {

        // With a schema document, the type is a value built from that document; otherwise no type
        // is guaranteed.
        if (schemaDoc.getDocument() != null) {
            return new Value(schemaDoc.getDocument(), false);
        } else {
            return null;
        }
    }

    /**
     * Call the function in a fresh context and return the result of the call.
     * 
     * @param parameters the parameters being passed to the function at runtime. Values may be typed as well.
     * @return the result of running the function, or null.
     */
    public Value getTypeFromExecution(List<Value> parameters) {
        // Runs the function for real in a fresh context and blocks until the callback fires; any
        // failure becomes null.
        try {
            FunctionCallbackSync callback = new FunctionCallbackSync();
            callAsync(callback, new FunctionContext(), parameters);
            // The finished flag is checked under the callback's lock so a notify issued before the
            // wait is not lost.
            synchronized (callback) {
                while (!callback.finished) {
                    try {
                        // Interrupts are swallowed and the wait resumes, so this call cannot be
                        // interrupted out of.
                        callback.wait();
                    } catch (InterruptedException e) {
                        // keep waiting until the call has finished
                    }
                }
            }
            // If we received an exception ignore it.
            if (callback.th != null) {
                return null;
            }
            return callback.result;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The item's location
     */
    public String getItemLocationPath() {

        // For example mappings.
        if (executionElementId != null) {
            return executionElementId;
        }

        // The item's package.
        FunctionRegistrySet functionRegistrySet = getFunctionRegistrySet();
        // Functions not attached to any registry set report a fixed placeholder location.
        if (functionRegistrySet == null) {
            return "orphanFunction";
        }

        // Just return the package when not a system package
        if (!functionRegistrySet.getPackage().getPackageId().equals("system")) {
            return functionRegistrySet.getItemLocationPath();
        }

        // Add the function.
        return functionRegistrySet.getItemLocationPath() + "@" + getFunctionAndSignature();
    }

    /**
     * Set the location mapping for function (if being used in an example mapping)
     * 
     * @param executionElementId the location mapping for this function execution
     */
    public void setExecutionElementId(String executionElementId) {
        this.executionElementId = executionElementId;
    }

    /**
     * We store the compiled pattern once because compiling the Pattern is expensive.
     */
    private static final Pattern validFunctionPatter = Pattern.compile("^[a-zA-Z][0-9a-zA-Z_\\.]*$");

    /**
     * Validate Function name against the valid function name pattern
     * 
     * @param name Name to validate
     * @return true if valid, false otherwise
     */
    public static boolean validFunctionName(String name) {
        // The name must start with a letter, followed by letters, digits, underscores or dots;
        // "a.b_1" matches, "1a" and "" do not.
        return validFunctionPatter.matcher(name).matches();
    }
}
