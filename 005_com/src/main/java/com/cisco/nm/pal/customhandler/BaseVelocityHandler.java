/*
 * Base for handlers that render a Velocity template into a text result written to the CLI_COMMAND
 * output. Subclasses supply the template text to configure, plus the template file name and item
 * location. configure records the class loader and the property names to read at run time, and
 * parses the template once. handle picks the cached or a freshly parsed template, optionally reads
 * a map of extra context values, runs the template through VelocityHandlerUtilities with the
 * device id, and stores the text. configure must run before handle, since handle reads fields that
 * only configure sets.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.handler.InOutHandler;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.apache.velocity.runtime.parser.node.SimpleNode;

/**
 * This class provides an abstract class which can be used in the creation of a
 * VelocityHandler.
 *
 */
public abstract class BaseVelocityHandler extends InOutHandler
{
    public static final String DEVICE_ID_PROPERTY = "device_id_property";
    private static final String VELOCITY_CONTEXT_MAP_VARIABLE = "context_map_variable";
    private SimpleNode cachedSimpleNode;
    private String templateString;
    private String velocityContextMapVariable;
    private boolean cacheTemplate;
    private ClassLoader loader;
    /**
     * Property name, not the device id itself; handle reads the device id from the property so
     * named.
     */
    private String deviceIdParameterName = "DEVICE_ID";

    public BaseVelocityHandler(boolean cacheTemplate)
    {
        // No input property; the output goes to CLI_COMMAND.
        super(null, "CLI_COMMAND");
        this.cacheTemplate = cacheTemplate;
    }

    @Override
    public HandlerPropertyDescriptor[] getPropertyDescriptors()
    {
        ArrayList<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>();
        // declares the name of the property in the properties that holds the device id
        result.add(new HandlerPropertyDescriptorString(DEVICE_ID_PROPERTY, HandlerPropertyDescriptorString.StringType.VariableReference,"DEVICE_ID"));
        result.addAll(Arrays.asList(super.getPropertyDescriptors()));
        // Added with no default; configure treats a missing value as an empty string, meaning no
        // context map.
        result.add(new HandlerPropertyDescriptorString(VELOCITY_CONTEXT_MAP_VARIABLE));
        return result.toArray(new HandlerPropertyDescriptor[0]);
    }

    protected abstract String getVelocityFile();

    protected abstract ItemLocation getItemLocation();

    /*
     * Subclasses call this with the template text; the parsed template is kept
     * only when cacheTemplate is set, otherwise it is parsed again on every handle().
     */
    public void configure(ClassLoader loader, ConfigureContext configureContext, String templateString) throws HandlerException
    {
        super.configure(loader, configureContext);
        this.templateString = templateString;
        this.loader = loader;
        velocityContextMapVariable = configureContext.getProperties().getProperty(VELOCITY_CONTEXT_MAP_VARIABLE,"");
        deviceIdParameterName = configureContext.getProperties().getProperty(DEVICE_ID_PROPERTY,"DEVICE_ID");
        // Parsed here even when not cached, with the configure context passed in; handle re-parses
        // with null in its place.
        SimpleNode simpleNode = VelocityHandlerUtilities.parseTemplate(configureContext, templateString, getVelocityFile());
        if (cacheTemplate)
        {
            cachedSimpleNode = simpleNode;
        }
    }

    @SuppressWarnings("unchecked")
    public void handle(ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties) throws HandlerException
    {
        // With the default setting this reads property DEVICE_ID; a configured device_id_property
        // value such as MY_DEV makes it read MY_DEV instead.
        String deviceStr = handlerProperties.getProperty(deviceIdParameterName);
        SimpleNode simpleNode;
        if (cacheTemplate)
        {
            simpleNode = cachedSimpleNode;
        }
        else
        {
            // Without caching the template text is parsed on each call, with no configure context
            // to pass.
            simpleNode = VelocityHandlerUtilities.parseTemplate(null,templateString, getVelocityFile());
        }
        Map<String, Value> velocityContextMap = null;
        // An empty variable name skips the lookup, leaving the map null.
        if (!velocityContextMapVariable.isEmpty())
        {
            // An unset variable also leaves the map null; a set one that is not a map ends the
            // call with an exception.
            Value velocityContextMapValue = handlerProperties.getPropertyValue(velocityContextMapVariable, null);
            if (velocityContextMapValue != null)
            {
                try {
                    velocityContextMap = velocityContextMapValue.asInternalMap();
                }
                catch (TypeException e)
                {
                    throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Variable " + velocityContextMapVariable + " does not contain a valid map ",e);
                }
            }
        }
        // A null parse result is treated as a template that did not compile; with caching every
        // call fails here until the handler is configured again.
        if (simpleNode == null) {
		throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Velocity template is not compliled, errors may exist in the velocity syntax please check the validation logs.");
	}

		String result = VelocityHandlerUtilities.runVelocityTemplate(deviceStr, loader, simpleNode, handlerContext, handlerProperties, velocityContextMap, getItemLocation());
        // Stored as a plain string under the output property, which the constructor set to
        // CLI_COMMAND.
        handlerProperties.setProperty(getOutPropertyName(), result);
        // The guard avoids building the debug message, which holds the whole generated text, when
        // debug logging is off.
        if (PALLogger.debugEnabled())
        {
            PALLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId() + " VelocityHandler generated : " + result);
        }
    }

}
