/*
 * Defines the checked exception the expression engine raises, carrying a dotted name alongside the
 * message; the constants list the names used for common failures. Every public constructor checks
 * the name with validExceptionName and throws IllegalArgumentException when it fails, so callers
 * get either a well-named exception or that error. setCustomExceptionStack records the chain of
 * item-location paths from a function context and prepends them to the Java stack trace as
 * synthetic frames, so a printed trace shows engine locations before Java ones.
 */
package com.cisco.nm.expression.function;

import com.cisco.nm.location.ItemLocationUtilities;
import com.cisco.nm.util.types.TypeException;

import java.util.ArrayList;
import java.util.Arrays;

public class FunctionException extends Exception {

    /**
     * Generated serial version UID
     */
    private static final long serialVersionUID = -7651878757423129597L;

    /**
     * A builtin function received the wrong number of parameters.
     */
    public static final String XDE_BUILTIN_WRONGNUMBEROFPARAMETERS = "xde.builtin.WrongNumberOfParameters";

    /**
     * A builtin function received a malformed parameter.
     */
    public static final String XDE_BUILTIN_MALFORMED_PARAMETER = "xde.builtin.MalformedParameter";

    /**
     * A file could not be loaded.
     */
    public static final String XDE_IO_FILELOADEXCEPTION = "xde.io.FileLoadException";

    /**
     * A file could not be saved.
     */
    public static final String XDE_IO_FILESAVEEXCEPTION = "xde.io.FileSaveException";

    /**
     * A list index was invalid.
     */
    public static final String XDE_LIST_INVALIDLISTINDEX = "xde.list.InvalidListIndex";

    /**
     * A list was empty.
     */
    public static final String XDE_LIST_EMPTYLIST = "xde.list.EmptyList";

    /**
     * A map was invalid.
     */
    public static final String XDE_MAP_INVALIDMAP = "xde.map.invalidMap";

    /**
     * A list could not be used to build a map.
     */
    public static final String XDE_MAP_INVALIDLISTFORMAP = "xde.map.invalidListForMap";

    /**
     * A regex pattern was invalid.
     */
    public static final String XDE_REGEX_INVALIDPATTERN = "xde.regex.InvalidPattern";

    /**
     * xde.xml.InvalidXPath
     */
    public static final String XDE_XML_INVALIDXPATH = "xde.xml.InvalidXPath";

    /**
     * xde.xml.XPathRunFailed
     */
    public static final String XDE_XML_XPATHRUNFAILED = "xde.xml.XPathRunFailed";

    /**
     * xde.xml.InvalidXPathResult
     */
    public static final String XDE_XML_INVALIDXPATHRESULT = "xde.xml.InvalidXPathResult";

    /**
     * xde.xml.InvalidXmlLocation
     */
    public static final String XDE_XML_INVALIDXMLLOCATION = "xde.xml.InvalidXmlLocation";

    /**
     * xde.xml.InvalidSchema
     */
    public static final String XDE_XML_INVALID_SCHEMA = "xde.xml.InvalidSchema";

    /**
     * xde.xml.InvalidDocument
     */
    public static final String XDE_XML_INVALIDDOC = "xde.xml.InvalidDocument";

    /**
     * xde.cache.FunctionNotFound
     */
    public static final String XDE_CACHE_FUNCTIONNOTFOUND = "xde.cache.FunctionNotFound";

    /**
     * xde.inventory.NoSuchDevice
     */
    public static final String XDE_INV_NO_SUCH_DEVICE = "xde.inventory.NoSuchDevice";

    /**
     * xde.inventory.NoSuchDeviceAttribute
     */
    public static final String XDE_INV_NO_SUCH_DEVICE_ATTRIBUTE = "xde.inventory.NoSuchDeviceAttribute";

    /**
     * xde.profile.NoSuchAttribute
     */
    public static final String XDE_PROFILE_NO_SUCH_ATTRIBUTE = "xde.profile.NoSuchAttribute";

    /**
     * xde.types.InvalidNumber
     */
    public static final String XDE_TYPES_INVALID_NUMBER = "xde.types.InvalidNumber";

    /**
     * xde.types.InvalidInteger
     */
    public static final String XDE_TYPES_INVALID_INTEGER = "xde.types.InvalidInteger";

    /**
     * xde.types.InvalidFloat
     */
    public static final String XDE_TYPES_INVALID_FLOAT = "xde.types.InvalidFloat";

    /**
     * xde.types.InvalidBoolean
     */
    public static final String XDE_TYPES_INVALID_BOOLEAN = "xde.types.InvalidBoolean";

    /**
     * xde.types.InvalidXml
     */
    public static final String XDE_TYPES_INVALID_XML = "xde.types.InvalidXml";

    /**
     * xde.types.InvalidList
     */
    public static final String XDE_TYPES_INVALID_LIST = "xde.types.InvalidList";

    /**
     * xde.types.InvalidMap
     */
    public static final String XDE_TYPES_INVALID_MAP = "xde.types.InvalidMap";

    /**
     * xde.types.InvalidObject
     */
    public static final String XDE_TYPES_INVALID_OBJECT = "xde.types.InvalidObject";

    /**
     * xde.types.NotImplemented
     */
    public static final String XDE_TYPES_NOT_IMPLEMENTED = "xde.types.NotImplemented";

    /**
     * xde.xep.ValidationFailed
     */
    public static final String XDE_XEP_VALIDATION_FAILED = "xde.xep.ValidationFailed";

    /**
     * xde.pal.NoSuchActionLoaded
     */
    public static final String XDE_PAL_NO_SUCH_ACTION = "xde.pal.NoSuchActionLoaded";

    /**
     * xde.pal.PALError
     */
    public static final String XDE_PAL_ERROR = "xde.pal.PALError";

    /**
     * xde.workflow.StepNotFound
     */
    public static final String XDE_STEP_NOT_FOUND = "xde.workflow.StepNotFound";

    /**
     * xde.workflow.StepFailed
     */
    public static final String XDE_STEP_FAILED = "xde.workflow.StepFailed";

    /**
     * xde.StackOverflow
     */
    public static final String XDE_STACK_OVERFLOWS = "xde.StackOverflow";

    /**
     * xde.fn.FunctionNotFound
     */
    public static final String XDE_FN_FUNCTION_NOT_FOUND = "xde.fn.FunctionNotFound";

    /**
     * xde.fn.FunctionInvalid
     */
    public static final String XDE_FN_FUNCTION_INVALID = "xde.fn.FunctionInvalid";


    /**
     * xde.fn.CannotRerunFunction
     */
    public static final String XDE_FN_CANNOT_RERUN_FUNCTION = "xde.fn.CannotRerunFunction";

    /**
     * xde.fn.CallFailed
     */
    public static final String XDE_FN_CALL_FAILED = "xde.fn.CallFailed";

    /**
     * xde.fn.CallPerformance
     */
    public static final String XDE_FN_CALL_PERF = "xde.fn.CallPerformance";

    /**
     * xde.operation.NotSupported
     */
    public static final String XDE_OPERATION_NOT_SUPPORTED = "xde.operation.NotSupported";

    /**
     * xde.fn.VariableNotFound
     */
    public static final String XDE_FN_VARIABLE_NOT_FOUND = "xde.fn.VariableNotFound";

    /**
     * xde.fn.InvalidClass
     */
    public static final String XDE_FN_INVALID_CLASS = "xde.fn.InvalidClass";

    /**
     * xml.transaction.error
     */
    public static final String XDE_TRANSACTION_ERROR = "xml.transaction.error";

    /**
     * xde.resource.ResourceNotFound
     */
    public static final String XDE_RESOURCE_NOT_FOUND = "xde.resource.ResourceNotFound";

    /**
     * xde.resource.ResourceLoadError
     */
    public static final String XDE_RESOURCE_LOAD_ERROR = "xde.resource.ResourceLoadError";

    /**
     * xde.resource.ResourceTypeError
     */
    public static final String XDE_RESOURCE_TYPE_ERROR = "xde.resource.ResourceTypeError";

    /**
     * xde.canned.FormatError
     */
    public static final String XDE_CANNED_DATA_FORMAT_ERROR = "xde.canned.FormatError";

    /**
     * xde.canned.StateError
     */
    public static final String XDE_CANNED_DATA_STATE_ERROR = "xde.canned.StateError";

    /*
     * Comma-separated item location paths of the function stack where the
     * exception happened.
     */
    private String customExceptionStack = null;

    /*
     * This is the detailed name such as xde.cache.FunctionNotFound.
     */
    private String name;

    /**
     * Construct an Exception that corresponds to the xde standard
     *
     * @param qualname     is the name of the exception (of the form xde.xep.VariableNotDefined)
     * @param message      is the human-comprehensible message that goes along with it
     */
    public FunctionException(String qualname, String message) {
        // Same as the three-argument form with no cause.
        this(qualname, message, null);
    }

    public FunctionException(String qualname, String message, Throwable cause) {
        super(message, cause);
        // The name is checked after super has run, but an invalid one makes the constructor throw,
        // so the half-built object never reaches the caller.
        if (validExceptionName(qualname)) {
            name = qualname;
        } else {
            // The cause is built with the private constructor, which skips the name check;
            // building it with a public one would fail the same check and recurse without end. The
            // cause keeps the bad name, the message and the original cause for diagnosis.
            throw new IllegalArgumentException("Invalid XDE exception name: " + qualname + " a valid name is a dot-separated sequence of alphanumeric strings, each string starting with a letter.",
                    new FunctionException(qualname, message, cause, true));
        }
    }

    /**
     * Copies the TypeException's name, message and cause; the name goes through the same check, so
     * a TypeException with an invalid name turns into an IllegalArgumentException here.
     */
    public FunctionException(TypeException ex) {
        this(ex.getName(), ex.getMessage(), ex.getCause());
    }

    // Skips the name check; used to report an invalid name as the cause.
    private FunctionException(String qualname, String message, Throwable th, boolean unused) {
        // No validation here, so this is the only way an instance can hold an invalid name.
        super(message, th);
        name = qualname;
    }

    /**
     * Walks the context stack from its last entry down to index 0, joining item-location paths
     * with commas placed only between entries; for contexts [a, b, c] the result is "c,b,a", and
     * an empty stack gives an empty string.
     */
    public void setCustomExceptionStack(FunctionContext functionContext) {
        StringBuilder stack = new StringBuilder();
        for (int i = functionContext.getStack().getStackContexts().size() - 1; i >= 0; i--) {
            FunctionStackContext stackContext = functionContext.getStack().getStackContexts().get(i);
            stack.append(stackContext.getStackName().getItemLocationPath());
            if (i > 0)
                stack.append(",");
        }
        setCustomExceptionStack(stack.toString());
    }

    /**
     * Stores the string, then turns each comma-separated path, ignoring spaces around commas, into
     * a frame whose class is XDE_ENGINE and whose method is the path, and appends the current Java
     * frames after them. Each call prepends onto the present trace, so calling it twice leaves two
     * sets of engine frames in front. A null argument clears the stored string and adds no frames.
     */
    public void setCustomExceptionStack(String customExceptionStack) {
        this.customExceptionStack = customExceptionStack;
        try {
            ArrayList<StackTraceElement> stackElements = new ArrayList<StackTraceElement>();
            // Prepend the context trace
            if (customExceptionStack != null) {
                String[] strStacks = customExceptionStack.split("\\s*,\\s*");
                for (String strStack : strStacks) {
                    String fileName = ItemLocationUtilities.getFileName(strStack);
                    // A path that yields no file name gets an empty file name in its frame.
                    if (fileName == null)
                        fileName = "";

                    int lineNumber = ItemLocationUtilities.getLineNumber(strStack);
                    stackElements.add(new StackTraceElement("XDE_ENGINE", strStack, fileName, lineNumber));
                }
            }
            // Add the java stack after the context trace
            stackElements.addAll(Arrays.asList(getStackTrace()));
            // The trace is replaced only after the whole list is built, so a failure part way
            // leaves the old trace untouched.
            setStackTrace(stackElements.toArray(new StackTraceElement[stackElements.size()]));
        } catch (Throwable th) {
            // If this doesn't work, keep the original stack trace rather than
            // masking the original exception.
        }
    }

    /**
     * Null until setCustomExceptionStack runs; this is the raw comma-separated string, not the
     * frames.
     */
    public String getCustomExceptionStack() {
        return customExceptionStack;
    }

    /**
     * Always a name that passed validExceptionName, except on the cause built by the private
     * constructor.
     */
    public String getName() {
        return name;
    }

    /**
     * A valid name is one or more dot-separated segments, each starting with a letter and
     * continuing with letters or digits; the Character methods accept non-ASCII letters too.
     * "xde.fn.CallFailed" passes, while "xde..fn", "xde.1fn", "xde.fn-x" and an empty name fail.
     */
    public static boolean validExceptionName(String name) {
        // Leading and trailing dots are rejected up front because String.split drops trailing
        // empty segments, so "xde." would otherwise split to ["xde"] and pass.
        if (name == null || name.length() == 0 || name.startsWith(".") || name.endsWith("."))
            return false;
        String[] bits = name.split("\\.");
        if (bits.length == 0)
            return false;
        for (String bit : bits) {
            // An empty segment comes from two dots in a row, as in "a..b".
            if (bit.length() == 0)
                return false;
            if (!Character.isLetter(bit.charAt(0)))
                return false;
            for (int i = 1; i < bit.length(); i++) {
                if (!Character.isLetterOrDigit(bit.charAt(i)))
                    return false;
            }
        }
        return true;
    }
}
