/*
 * Runs one CLI command on a named device synchronously and returns the device's text reply.
 * runHandler wraps the command in an execCmdConv/cliConv/send XML document and sets it as the
 * input property of a freshly configured CLIHandler. It runs that handler through
 * HandlerCallbackSync, parses the handler's output property as XML and returns the text of the
 * first response element. Failures at each stage surface as DeviceHandlerException carrying the
 * device name.
 */
package com.cisco.nm.pal.customhandler.cli;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.HandlerCallbackSync;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerInventory;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.inventory.InventoryProviderException;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.runner.client.FunctionRunnerFactory;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CliHandlerRunner {
	
	public String runHandler(String deviceName, String command, FunctionContext functionContext) throws HandlerException {
        // The global runner factory instance is installed on the function context before the
        // inventory and handler are built from it.
        functionContext.setFunctionRunnerFactoryInstance(FunctionRunnerFactory.getFunctionFactoryInstance());
        
        HandlerInventory handlerInventory;
        try {
            handlerInventory = new HandlerInventory(functionContext);
        } catch (InventoryProviderException ex) {
            // The inventory failure is rethrown with a fixed message and without the original
            // exception as its cause.
            throw new DeviceHandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, deviceName, "Failed to get device inventory for device " + deviceName);
        }
        

		Document document = XmlUtilities.createDocument();
		Element execCmdConv = document.createElementNS(null, "execCmdConv");
		document.appendChild(execCmdConv);
		Element cliConv = document.createElementNS(null, "cliConv");
		execCmdConv.appendChild(cliConv);
		Element send = document.createElementNS(null, "send");
		cliConv.appendChild(send);
		// For command "show version" the input becomes <execCmdConv><cliConv><send>show
		// version</send></cliConv></execCmdConv>, with no namespace on any element.
		send.appendChild(document.createTextNode(command));
		
		String cliDoc = XmlUtilities.prettyPrint(document.getDocumentElement());
        
        CLIHandler cliHandler = new CLIHandler();

        HandlerProperties handlerProperties = new HandlerProperties();
        handlerProperties.setProperty(cliHandler.getInPropertyName(), cliDoc);
        // The target device is passed under the literal property name DEVICE_ID.
        handlerProperties.setProperty("DEVICE_ID", deviceName);
        
        ThreadLocalUtils context = new ThreadLocalUtils();
        HandlerContext handlerContext = new HandlerContext(handlerInventory, functionContext);
        ClassLoader previousContextClassLoader = Thread.currentThread().getContextClassLoader();
        try {
            // The handler's own class loader is made current for configure and run, and the
            // previous loader is restored in finally even when either step fails.
            Thread.currentThread().setContextClassLoader(cliHandler.getClass().getClassLoader());

            // Configuration uses an empty list, empty properties and no meta tags.
            ConfigureContext configureContext = new ConfigureContext(new ArrayList());
            configureContext.setProperties(new Properties());
            configureContext.setMetaTags(new ArrayList<>());
            cliHandler.configure(this.getClass().getClassLoader(), configureContext);

            // The reply is read from handlerProperties after this call, so the handler must have
            // written its out property by the time this returns.
            HandlerCallbackSync.runHandler(cliHandler, context, handlerContext, handlerProperties);

        } catch (HandlerException ex) {
            // HandlerExceptions pass through unchanged. Any other exception is wrapped, keeping
            // only its message.
            throw ex;
        } catch (Exception ex) {
            throw new DeviceHandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, deviceName, "Failed to run command on device : " + ex.getMessage());
        } finally {
            Thread.currentThread().setContextClassLoader(previousContextClassLoader);
        }

        String result = handlerProperties.getProperty(cliHandler.getOutPropertyName());
	
        if (result == null) {
        	throw new DeviceHandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, deviceName, "Null result from device");
        }
        
        // The handler output must be XML; a null parse result is reported as an invalid document.
        document = XmlUtilities.stringToDocument(result);
        
        if (document == null) {
        	throw new DeviceHandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, deviceName, "Invalid document from device");	
        }
        
        // Response elements are searched anywhere in the document. Only the first is used, and
        // finding none is an error.
        NodeList responseNodes = document.getElementsByTagName("response");
        
        if (responseNodes.getLength() == 0) {
        	throw new DeviceHandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, deviceName, "Incorrect response from device");	
        }
        
        String actualResult = XmlUtilities.getTextNodes(responseNodes.item(0));
        return actualResult;
	}

}
