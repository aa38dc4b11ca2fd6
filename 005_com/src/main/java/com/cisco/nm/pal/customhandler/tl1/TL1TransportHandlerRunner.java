/*
 * Runs one TL1 command against a named device outside any handler chain and returns the text of
 * the device's reply. runHandler builds the device inventory from the function context and wraps
 * the command in a small tl1Conv XML conversation. That conversation goes to a freshly configured
 * TL1TransportHandler as its input property, together with DEVICE_ID. The handler runs
 * synchronously while the thread's context class loader is temporarily swapped to the handler's
 * loader. The output property is then parsed as XML, and the text of its first response element is
 * returned; each failing step throws an exception that names the device.
 */
package com.cisco.nm.pal.customhandler.tl1;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.HandlerCallbackSync;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerInventory;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.inventory.InventoryProviderException;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This is a helper class used to run a TL1TransportHandler without a BP Handler
 * chain. This class creates its own HandlerContext and is not run by the PAL
 * framework.
 */
public class TL1TransportHandlerRunner
{
    public String runHandler(String deviceName, String command,
        FunctionContext functionContext) throws HandlerException
    {
        HandlerInventory handlerInventory;
        try
        {
            handlerInventory = new HandlerInventory(functionContext);
        }
        catch (InventoryProviderException ex)
        {
            // An inventory failure stops the call before any document is built or any handler is
            // created.
            throw new CliException(CliException.CliErrorCode.ERROR_TL1,
                deviceName, "Failed to get device inventory for device "
                    + deviceName);
        }

        Document document = XmlUtilities.createDocument();

        // The tree is tl1Conv/tl1Interaction holding one textCommand and one expectResponse; the
        // command goes in as a text node, so the DOM escapes any XML special characters in it when
        // serialised.
        Element tl1ConvElem = document.createElement("tl1Conv");
        tl1ConvElem.setAttribute("formatVersion", "1");
        document.appendChild(tl1ConvElem);

        Element tl1InteractionElem = document.createElement("tl1Interaction");
        tl1ConvElem.appendChild(tl1InteractionElem);

        Element textCommandElem = document.createElement("textCommand");
        tl1InteractionElem.appendChild(textCommandElem);
        textCommandElem.appendChild(document.createTextNode(command));

        Element expectResponseElem = document.createElement("expectResponse");
        expectResponseElem.setAttribute("allowPartial", "true");
        expectResponseElem.setAttribute("allowDeny", "true");
        tl1InteractionElem.appendChild(expectResponseElem);

        // The handler input is set as a string property, so the DOM is serialised here before the
        // handler exists.
        String cliDoc = XmlUtilities.prettyPrint(document.getDocumentElement());

        TL1TransportHandler tl1TransportHandler = new TL1TransportHandler();

        // The input property name is asked of the handler before configure runs; DEVICE_ID carries
        // the target device name.
        HandlerProperties handlerProperties = new HandlerProperties();
        handlerProperties.setProperty(tl1TransportHandler.getInPropertyName(),
            cliDoc);
        handlerProperties.setProperty("DEVICE_ID", deviceName);

        ThreadLocalUtils context = new ThreadLocalUtils();
        HandlerContext handlerContext = new HandlerContext(handlerInventory,
            functionContext);

        // The caller's loader is saved so the finally block can put it back whether the run
        // succeeds or throws.
        ClassLoader previousContextClassLoader = Thread.currentThread()
            .getContextClassLoader();
        try
        {
            Thread.currentThread().setContextClassLoader(
                tl1TransportHandler.getClass().getClassLoader());

            // configure receives an empty property set, an empty meta-tag list and an empty list
            // for the context, because no chain definition supplies them here.
            ConfigureContext configureContext = new ConfigureContext(
                new ArrayList<>());
            configureContext.setProperties(new Properties());
            configureContext.setMetaTags(new ArrayList<>());
            tl1TransportHandler.configure(this.getClass().getClassLoader(),
                configureContext);

            HandlerCallbackSync.runHandler(tl1TransportHandler, context,
                handlerContext, handlerProperties);
        }
        catch (HandlerException ex)
        {
            // HandlerExceptions pass through unchanged; any other exception, checked or runtime,
            // is wrapped with the device name and its message.
            throw ex;
        }
        catch (Exception ex)
        {
            throw new DeviceHandlerException(
                HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                deviceName, "Failed to run command on device : "
                    + ex.getMessage());
        }
        finally
        {
            Thread.currentThread().setContextClassLoader(
                previousContextClassLoader);
        }

        // The output is read from the same properties object the handler was given, and only after
        // the run returned normally.
        String result = handlerProperties
            .getProperty(tl1TransportHandler.getOutPropertyName());

        if (result == null)
        {
            throw new DeviceHandlerException(
                HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                deviceName, "Null result from device");
        }

        // The reply must itself parse as XML, and only the first response element is used even
        // when several are present.
        document = XmlUtilities.stringToDocument(result);
        if (document == null)
        {
            throw new DeviceHandlerException(
                HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                deviceName, "Invalid document from device");
        }

        NodeList responseNodes = document.getElementsByTagName("response");

        if (responseNodes.getLength() == 0)
        {
            throw new DeviceHandlerException(
                HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                deviceName, "Incorrect response from device");
        }

        String actualResult = XmlUtilities.getTextNodes(responseNodes.item(0));

        return actualResult;
    }
}
