/*
 * Registers a catalogue of JavaScript names in a function registry set: Math and Number constants,
 * global values, constructors, Math functions, global helpers and JSON methods. Each entry carries
 * its name, its parameter names where it has any, and a description. All entries are added in the
 * constructor, which then publishes the set through the static instance field. create adds
 * nothing, and validate runs only the base validation. Overloads appear as separate entries for
 * the same name with different parameter lists.
 */
package com.cisco.nm.expression.function.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionRegistrySetException;
import com.cisco.nm.expression.function.system.js.NullJsConstant;
import com.cisco.nm.expression.function.system.js.NullJsFunction;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.resource.Resource;

/**
 * Registry for system JS functions.
 * 
 */
public class SystemJSFunctionRegistrySet extends FunctionRegistrySet
{
    /** The name of the internal resource of the registry */
    public static final String INTERNAL_FILE_NAME = "system_js";

    /** The instance of the function registry set */
    public static SystemJSFunctionRegistrySet instance = null;

    /**
     * Creates an instance of this function registry set.
     * 
     * @param pack the package that contains the resource
     * @param packageEntryResource the resource of the package 
     */
    public SystemJSFunctionRegistrySet(com.cisco.nm.packages.Package pack, Resource packageEntryResource)
    {
        // The base class must be set up with the package and resource before any addFunction call,
        // so this call stays first.
        super(pack, packageEntryResource);
        //
        // Math constants
        //
        addFunction(new NullJsConstant("Math.E", "Returns Euler's number (approx. 2.718)"));
        // Constants are registered with only a name and a description, with no parameter list.
        addFunction(new NullJsConstant("Math.LN2", "Returns the natural logarithm of 2 (approx. 0.693)"));
        addFunction(new NullJsConstant("Math.LN10", "Returns the natural logarithm of 10 (approx. 2.302)"));
        addFunction(new NullJsConstant("Math.LOG2E", "Returns the base-2 logarithm of E (approx. 1.442)"));
        addFunction(new NullJsConstant("Math.LOG10E", "Returns the base-10 logarithm of E (approx. 0.434)"));
        addFunction(new NullJsConstant("Math.PI", "Returns PI (approx. 3.14159)"));
        addFunction(new NullJsConstant("Math.SQRT1_2", "Returns the square root of 1/2 (approx. 0.707)"));
        addFunction(new NullJsConstant("Math.SQRT2", "Returns the square root of 2 (approx. 1.414)"));

        //
        // Javascript constants
        //
        addFunction(new NullJsConstant("Number.MAX_VALUE", "Returns the largest number possible in JavaScript"));
        // Names keep their JavaScript dotted form, so an entry is identified by the full text,
        // such as Number.MIN_VALUE, rather than by a separate object and member.
        addFunction(new NullJsConstant("Number.MIN_VALUE", "Returns the smallest number possible in JavaScript"));
        addFunction(new NullJsConstant("Number.NEGATIVE_INFINITY",
                "Represents negative infinity (returned on overflow)"));
        addFunction(new NullJsConstant("Number.POSITIVE_INFINITY", "Represents infinity (returned on overflow)"));
        // Global values such as NaN, undefined and Infinity carry no prefix.
        addFunction(new NullJsConstant("NaN", "Not-a-Number value"));
        addFunction(new NullJsConstant("undefined", "Indicates that a variable has not been assigned a value"));
        addFunction(new NullJsConstant("Infinity", "A numeric value that represents positive/negative infinity"));

        //
        // Javascript functions
        //
        addFunction(new NullJsFunction("XML", new String[] {}, "Constructs a JavaScript XML object."));
        // A second XML entry, with one named parameter, sits beside the empty one, so XML() and
        // XML(value) are distinct entries.
        addFunction(new NullJsFunction("XML", new String[] { "value" },
                "Constructs a JavaScript XML object with an initial value."));
        // Date, Array, Math.max and Math.min each take Function.ELIPSES as their only parameter
        // name, in place of a list of named parameters.
        addFunction(new NullJsFunction("Date", new String[] { Function.ELIPSES }, "Constructs a JavaScript Date object."));
        addFunction(new NullJsFunction("RegExp", new String[] { "pattern", "modifiers" },
                "Constructs a JavaScript Regular Expression."));
        // An empty parameter array declares a call with no arguments.
        addFunction(new NullJsFunction("Object", new String[] {}, "Constructs a JavaScript Object."));
        addFunction(new NullJsFunction("Array", new String[] { Function.ELIPSES }, "Constructs a JavaScript Array."));
        // String gets an empty entry here, a one-parameter entry named value just below, and
        // another one-parameter entry named str among the global functions.
        addFunction(new NullJsFunction("String", new String[] {}, "Constructs a JavaScript String."));
        addFunction(new NullJsFunction("String", new String[] { "value" },
                "Constructs a JavaScript String with an initial value"));

        //
        // Math functions
        //
        addFunction(new NullJsFunction("Math.abs", new String[] { "x" }, "Returns the absolute value of x"));
        // Each Math entry takes its parameter names from the array; the single-argument functions
        // all name their parameter x.
        addFunction(new NullJsFunction("Math.acos", new String[] { "x" }, "Returns the arccosine of x, in radians"));
        addFunction(new NullJsFunction("Math.asin", new String[] { "x" }, "Returns the arcsine of x, in radians"));
        addFunction(new NullJsFunction("Math.atan", new String[] { "x" },
                "Returns the arctangent of x as a numeric value between -PI/2 and PI/2 radians"));
        // The parameter names are given in the order x, then y.
        addFunction(new NullJsFunction("Math.atan2", new String[] { "x", "y" },
                "Returns the arctangent of the quotient of its arguments"));
        addFunction(new NullJsFunction("Math.ceil", new String[] { "x" }, "Returns x, rounded upwards to the nearest integer"));
        addFunction(new NullJsFunction("Math.cos", new String[] { "x" }, "Returns the cosine of x (x is in radians)"));
        addFunction(new NullJsFunction("Math.exp", new String[] { "x" }, "Returns the value of E to the power of x"));
        addFunction(new NullJsFunction("Math.floor", new String[] { "x" }, "Returns x, rounded downwards to the nearest integer"));
        addFunction(new NullJsFunction("Math.log", new String[] { "x" }, "Returns the natural logarithm (base E) of x"));
        // max and min use the same ELIPSES parameter name as Date and Array.
        addFunction(new NullJsFunction("Math.max", new String[] { Function.ELIPSES }, "Returns the number with the highest value"));
        addFunction(new NullJsFunction("Math.min", new String[] { Function.ELIPSES }, "Returns the number with the lowest value"));
        addFunction(new NullJsFunction("Math.pow", new String[] { "x", "y" }, "Returns the value of x to the power of y"));
        // random declares no parameters.
        addFunction(new NullJsFunction("Math.random", new String[] {}, "Returns a random number between 0 and 1 "));
        addFunction(new NullJsFunction("Math.round", new String[] { "x" }, "Rounds x to the nearest integer"));
        addFunction(new NullJsFunction("Math.sin", new String[] { "x" }, "Returns the sine of x (x is in radians)"));
        addFunction(new NullJsFunction("Math.sqrt", new String[] { "x" }, "Returns the square root of x"));
        addFunction(new NullJsFunction("Math.tan", new String[] { "x" }, "Returns the tangent of an angle"));
        //
        // JavaScript functions
        //
        addFunction(new NullJsFunction("decodeURI", new String[] { "uri" }, "Decodes a URI"));
        addFunction(new NullJsFunction("decodeURIComponent", new String[] { "uri" }, "Decodes a URI component"));
        addFunction(new NullJsFunction("encodeURI", new String[] { "uri" }, "Encodes a URI"));
        addFunction(new NullJsFunction("encodeURIComponent", new String[] { "uri" }, "Encodes a URI component"));
        addFunction(new NullJsFunction("escape", new String[] { "str" }, "Encodes a string"));
        // eval is listed like any other entry, by its name and parameter names.
        addFunction(new NullJsFunction("eval", new String[] { "str" },
                "Evaluates a string and executes it as if it was script code"));
        addFunction(new NullJsFunction("isFinite", new String[] { "obj" }, "Determines whether a value is a finite, legal number"));
        addFunction(new NullJsFunction("isNaN", new String[] { "obj" }, "Determines whether a value is an illegal number"));
        addFunction(new NullJsFunction("Number", new String[] { "obj" }, "Converts an object's value to a number"));
        addFunction(new NullJsFunction("parseFloat", new String[] { "str" }, "Parses a string and returns a floating point number"));
        addFunction(new NullJsFunction("parseInt", new String[] { "str" }, "Parses a string and returns an integer"));
        // parseInt has one entry without radix and one with it, giving separate one-argument and
        // two-argument forms.
        addFunction(new NullJsFunction("parseInt", new String[] { "str", "radix" }, "Parses a string and returns an integer"));
        addFunction(new NullJsFunction("String", new String[] { "str" }, "Converts an object's value to a string"));
        addFunction(new NullJsFunction("unescape", new String[] { "str" }, "Decodes an encoded string"));
        
        // JSON
        addFunction(new NullJsFunction("JSON.parse", new String[] { "text" }, "Converts a JavaScript Object Notation (JSON) string into an object."));        
        // stringify has a one-argument entry and a three-argument entry; no two-argument form is
        // registered.
        addFunction(new NullJsFunction("JSON.stringify", new String[] { "value" }, "Converts a JavaScript value to a JavaScript Object Notation (JSON) string."));        
        addFunction(new NullJsFunction("JSON.stringify", new String[] { "value", "replacer", "space" }, "Converts a JavaScript value to a JavaScript Object Notation (JSON) string, using an optional replacer function and indent space integer"));

        // instance is assigned only after every entry has been added, so anyone reading it sees a
        // fully populated set; each new construction replaces the previous reference.
        instance = this;
    }

    /**
     * Creates the function registry set; there is nothing to create for this set.
     * @param parentClassLoader the class loader used to create this set
     * 
     * @throws FunctionRegistrySetException never thrown by this implementation
     */
    @Override
    public void create(ClassLoader parentClassLoader) throws FunctionRegistrySetException
    {

    }

    /**
     * Validates the function registry set
     * 
     * @param validationContext the context used to validate the package
     */
    @Override
    public void validate(PackageValidationContext validationContext)
    {
        // Only the base validation runs; the entries added in the constructor bring no checks of
        // their own.
        super.validate(validationContext);
    }
}
