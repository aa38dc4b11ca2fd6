/*
 * Static helpers that parse template text once into a SimpleNode and later render that node
 * against a context. parseTemplate records any failure as a handler problem on the configure
 * context, when one is given, and then throws HandlerException. runVelocityTemplate builds a chain
 * of contexts and pushes a VelocityFunctionStackContext onto the function context's stack for the
 * length of the render. It attaches the debugging handler only while debugging and sets the
 * thread's Velocity resource class loader just for the render. Nested finally blocks undo the
 * class loader and the stack push whether rendering succeeds or fails.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionThreadUtils;
import com.cisco.nm.expression.function.system.velocity.VelocityFunctionStackContext;
import com.cisco.nm.expression.function.system.velocity.VelocityUtilsContext;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.FileLineHandlerProblem;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProblem;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.util.types.Value;

import java.util.Map;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.runtime.directive.MacroParseException;
import org.apache.velocity.runtime.parser.TemplateParseException;
import org.apache.velocity.runtime.parser.node.SimpleNode;

public class VelocityHandlerUtilities
{
    public static SimpleNode parseTemplate(ConfigureContext configureContext, String templateString) throws HandlerException
    {
        // With no file name, any problems recorded carry a null file name.
        return parseTemplate(configureContext, templateString, null);
    }

    public static SimpleNode parseTemplate(ConfigureContext configureContext, String templateString, String fileName) throws HandlerException
    {
        try
        {
            FunctionThreadUtils functionThreadUtils = FunctionContext.getFunctionThreadUtils();
            // The parser is always given the name "template"; fileName is used only in reported
            // problems.
            SimpleNode simpleNode = functionThreadUtils.parseVelocityTemplate(templateString, "template");
            return simpleNode;
        }
        catch (Exception e)
        {
            // Without a configure context no problem is recorded, but the HandlerException is
            // still thrown.
            if (configureContext != null)
            {
                if (e instanceof TemplateParseException)
                {
                    TemplateParseException te = (TemplateParseException)e;
                    configureContext.addHandlerProblem(new FileLineHandlerProblem(fileName, "Error parsing velocity template at line " + 
                            te.getLineNumber(), HandlerProblem.Severity.ERROR, te.getLineNumber()));
                } 
                else if (e instanceof MacroParseException)
                {
                    MacroParseException te = (MacroParseException)e;
                    configureContext.addHandlerProblem(new FileLineHandlerProblem(fileName, "Error parsing velocity template at line " + 
                            te.getLineNumber(), HandlerProblem.Severity.ERROR, te.getLineNumber()));
                }
                else
                {
                    configureContext.addHandlerProblem(new HandlerProblem(fileName, "Error parsing velocity template", 
                            HandlerProblem.Severity.ERROR));
                }
            }
            // The message joins the exception's canonical class name and message, and the
            // exception is kept as the cause.
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,  "Could not parse velocity template " + 
                    e.getClass().getCanonicalName() + ":" + e.getMessage(), e);
        }
    }

    /**
     * Builds three layers: HandlerPropertiesVelocityContext holds the device id, properties,
     * credential provider and caller's map; VelocityUtilsContext wraps it; the VelocityContext on
     * top chains lookups to those inner contexts.
     */
    public static String runVelocityTemplate(String deviceId, ClassLoader classLoader, SimpleNode simpleNode,
                HandlerContext handlerContext, HandlerProperties handlerProperties, Map<String, Value> velocityContextMap,
                ItemLocation velocityItemLocation) throws HandlerException
    {
        HandlerPropertiesVelocityContext innerVelocityContext = new HandlerPropertiesVelocityContext(deviceId, 
                handlerProperties, handlerContext.getFunctionContext().getCredentialProvider(), velocityContextMap);
        VelocityUtilsContext utilsContext = new VelocityUtilsContext(handlerContext.getFunctionContext(), innerVelocityContext);

        VelocityContext velocityContext = new VelocityContext(utilsContext);

        return runVelocityTemplate(velocityContext, velocityItemLocation, handlerContext.getFunctionContext(), classLoader, simpleNode, handlerProperties);
    }

    public static String runVelocityTemplate(VelocityContext velocityContext, ItemLocation velocityItemLocation, 
            FunctionContext functionContext, ClassLoader classLoader, SimpleNode simpleNode)
                throws HandlerException
    {
        // Passes null handler properties, and that null reaches the debugging handler's
        // information provider when debugging is on.
        return runVelocityTemplate(velocityContext, velocityItemLocation, functionContext, classLoader, simpleNode, null);
    }

    public static String runVelocityTemplate(VelocityContext velocityContext, ItemLocation velocityItemLocation, 
            FunctionContext functionContext, ClassLoader classLoader, SimpleNode simpleNode, HandlerProperties handlerProperties)
                throws HandlerException
    {
        // This stack context ties the render to its item location; the debugging handler updates
        // its line number.
        VelocityFunctionStackContext stackContext = new VelocityFunctionStackContext(velocityContext, velocityItemLocation);
        String result = null;
        try
        {
            // If the push fails, nothing has been added, so the error is rethrown as
            // UNSPECIFIED_ERROR before the try whose finally removes the context.
            functionContext.getStack().addStackContext(stackContext);
        }
        catch (FunctionException e1)
        {
            throw new HandlerException(HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, e1.getMessage(), e1);
        }
        try
        {
            // The debugging handler is attached only when the debug controller reports debugging,
            // so ordinary runs render without per-reference callbacks.
            if (functionContext.getDebugController().getDebugging())
            {
                VelocityDebuggingEventHandler.addHandler(stackContext, functionContext, handlerProperties, velocityContext);
            }

            FunctionThreadUtils functionThreadUtils = FunctionContext.getFunctionThreadUtils();

            try
            {
                // Set the class loader before and allow the class to be garbage collected after.
                functionThreadUtils.getVelocityResourceLoaderThreadImpl().setClassLoader(classLoader);

                result = functionThreadUtils.renderVelocityTemplate(simpleNode, velocityContext);
            }
            catch (Throwable e)
            {
                throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Failed to execute velocity template " + e.getMessage(), e);
            }
            finally
            {
                // Clearing the loader after each render stops the thread from keeping a reference
                // to the handler's class loader.
                functionThreadUtils.getVelocityResourceLoaderThreadImpl().setClassLoader(null);
            }
        }
        finally
        {
            // Runs after the class loader is cleared, for both success and failure, so the stack
            // never keeps a finished template's context.
            functionContext.getStack().removeStackContext(stackContext);
        }

        return result;
    }

}
