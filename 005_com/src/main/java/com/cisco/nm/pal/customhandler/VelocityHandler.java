/*
 * Configures a Velocity handler whose template text is written inline in the
 * velocityHandler.template property rather than loaded from a file. configure records the
 * handler's own item location, requires the property and passes its text to
 * BaseVelocityHandler.configure. getItemLocation returns the location recorded there.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

public class VelocityHandler extends BaseVelocityHandler
{
    public static final String VELOCITY_HANDLER_TEMPLATE_PROPERTY = "velocityHandler.template";

    private String itemLocation;

    public VelocityHandler()
    {
        super(true);
    }

    public HandlerPropertyDescriptor[] getPropertyDescriptors()
    {
        ArrayList<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>();
        result.addAll(Arrays.asList(super.getPropertyDescriptors()));
        // Adds the inline template as a VariableAssist string property whose default is "".
        result.add(new HandlerPropertyDescriptorString(VELOCITY_HANDLER_TEMPLATE_PROPERTY, HandlerPropertyDescriptorString.StringType.VariableAssist, ""));

        return result.toArray(new HandlerPropertyDescriptor[0]);
    }

    protected String getVelocityFile()
    {
        // No file backs the inline template, so a fixed label,
        // "VelocityHandler:velocityHandler.template", stands in for the file name.
        return "VelocityHandler:" + VELOCITY_HANDLER_TEMPLATE_PROPERTY;
    }

    @Override
    protected ItemLocation getItemLocation()
    {
        return new StaticItemLocation(itemLocation);
    }

    public void configure(ClassLoader loader, ConfigureContext configureContext)
            throws HandlerException
    {
        // Set before the property check, so the location is recorded even when configure then
        // fails.
        itemLocation = configureContext.getHandlerItemLocation();

        Properties properties = configureContext.getProperties();
        String templateString = properties.getProperty(VELOCITY_HANDLER_TEMPLATE_PROPERTY);
        // Only a missing property is rejected; an empty template string is passed on and parsed.
        if (templateString == null)
        {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "Required property " + VELOCITY_HANDLER_TEMPLATE_PROPERTY + " is missing");
        }
        super.configure(loader, configureContext, templateString);
    }
}
