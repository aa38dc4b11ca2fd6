/*
 * Configures a Velocity handler whose template is a classpath resource named by the
 * velocityHandler.file property. configure reads the property and strips one leading slash. It
 * records the dependency item location, reads the resource into a string, applies the converted
 * parameter name replacements, and passes the text to BaseVelocityHandler.configure.
 * getVelocityFile and getItemLocation return the name and location recorded by configure, so
 * before configure they give null and a location built from null.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;

public class VelocityFileHandler extends BaseVelocityHandler
{
    public static final String VELOCITY_HANDLER_FILE_PROPERTY = "velocityHandler.file";

    /**
     * Holds the resource name without its leading slash once configure has run; null before.
     */
    protected String fileName;

    private String itemLocation;

    public VelocityFileHandler()
    {
        super(true);
    }

    /**
     * Keeps all the base descriptors and adds one file descriptor for the template, with "vtl" as
     * its second argument.
     */
    public HandlerPropertyDescriptor[] getPropertyDescriptors()
    {
        ArrayList<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>();
        result.addAll(Arrays.asList(super.getPropertyDescriptors()));

        result.add(new HandlerPropertyDescriptorFile(VELOCITY_HANDLER_FILE_PROPERTY, "vtl"));

        return result.toArray(new HandlerPropertyDescriptor[0]);
    }

    protected String getVelocityFile()
    {
        return fileName;
    }

    @Override
    protected ItemLocation getItemLocation()
    {
        // A new StaticItemLocation is built on each call from the value stored by configure.
        return new StaticItemLocation(itemLocation);
    }

    public void configure(ClassLoader loader, ConfigureContext configureContext)
            throws HandlerException
    {
        Properties properties = configureContext.getProperties();
        fileName = properties.getProperty(VELOCITY_HANDLER_FILE_PROPERTY);
        if (fileName == null)
        {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "Failed to configure VelocityFileHandler handler, file parameter " + VELOCITY_HANDLER_FILE_PROPERTY + " missing.");
        }

        // ClassLoader resource names take no leading slash, so "/templates/a.vtl" becomes
        // "templates/a.vtl"; only the first slash is removed, and "//a.vtl" keeps one.
        if(fileName.startsWith("/")) {
        	fileName = fileName.replaceFirst("/", "");
        }
        // The dependency location is looked up with the stripped name, the same name used to load
        // the resource.
        itemLocation = configureContext.getDependencyItemLocation(fileName);
        InputStream is = loader.getResourceAsStream(fileName); 
        if (is == null)
        {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,  "Failed to load handler file \"" + fileName + "\"");
        }

        ByteArrayOutputStream templateBuffer = new ByteArrayOutputStream();
        // An IOException while reading fails the configuration.
        try
        {
            try
            {
                byte[] buffer = new byte[256];
                int read;
                // A read of 0 or -1 ends the loop; the bytes are collected whole and decoded once
                // with the platform default charset.
                while ((read = is.read(buffer)) > 0)
                {
                    templateBuffer.write(buffer, 0, read);
                }
            }
            finally
            {
                // Closing in finally releases the stream even when a read fails; an IOException
                // from close also fails the configuration.
                is.close();
            }
        }
        catch (IOException ex)
        {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,  "Failed to read handler file \"" + fileName + "\": " + ex.getMessage());
        }
        
        String templateString = templateBuffer.toString();
        // Each key is replaced as plain text everywhere it occurs, in the map's iteration order,
        // so later entries see the output of earlier ones; for example, a mapping from "oldName"
        // to "newName" turns "$oldName" into "$newName". A key that is also part of a longer word
        // changes that word as well.
        if(configureContext.getConvertedParameterNames() != null) {
        	for(Map.Entry<String, String> entry: configureContext.getConvertedParameterNames().entrySet()) {
        		templateString = templateString.replace(entry.getKey(), entry.getValue());
        	}
        }

        super.configure(loader, configureContext, templateString);
    }
}
