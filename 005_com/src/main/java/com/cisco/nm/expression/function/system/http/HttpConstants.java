package com.cisco.nm.expression.function.system.http;

import com.cisco.nm.expression.function.Constant;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.pal.customhandler.http.HttpHandler;
import com.cisco.nm.util.types.Value;

/**
 * Constants for xDE functions that work with HTTP. Defines constants for the values of http.verb
 * and http.content_type.
 */
public class HttpConstants {

    /**
     * Adds in constants for HTTP verbs and content types. Adding the HTTP verb constants results
     * in there being constants such as http.verb.GET and http.verb.POST, with values that make them
     * equivalent to the string values GET, POST etc.
     *
     * @param fset The function registry set.
     */
    public static void addHttpConstants(FunctionRegistrySet fset) {
        // Get the HTTP verbs from the HttpHandler class
        for (HttpHandler.Verb contentType : HttpHandler.Verb.values()) {
            // Each constant's name and value both come from the enum's toString, so http.verb.GET
            // evaluates to "GET".
            fset.addFunction(new Constant("http.verb." + contentType, new Value(
                            contentType.toString()), "HTTP verb constant for " + contentType));
        }

        // Get the HTTP content types from the HttpHandler class
        for (HttpHandler.PayloadContentType contentType : HttpHandler.PayloadContentType.values()) {
            // Content-type constants follow the same pattern, named after the enum constant and
            // valued with its string form.
            fset.addFunction(new Constant("http.content_type." + contentType, new Value(
                            contentType.toString()), "HTTP content type constant for "
                            + contentType));
        }
    }
}
