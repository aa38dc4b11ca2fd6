/*
 * Runs device CLI work for a handler that reads its input from the CLI_COMMAND property and writes
 * to CLI_RESULT, handing the work to an implementation class chosen by name from CLIHandlerMgmt.
 * configure must run first: it creates that delegate, links it back to this handler, lets it
 * configure itself, adds the device handler meta tag, and then runs the superclass configuration.
 * Requests go through handleAsync only, and the property descriptors offered are the delegate's
 * followed by the superclass's.
 */
package com.cisco.nm.pal.customhandler.cli;

import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerAsync;
import com.cisco.nm.pal.handler.HandlerCallback;
import com.cisco.nm.pal.handler.HandlerCallbackWrapped;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerFactory;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.InOutHandler;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.run.ThreadLocalUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CLIHandler extends InOutHandler implements HandlerAsync
{
   public final static String CLI_COMMAND = "CLI_COMMAND";
   public final static String CLI_RESULT  = "CLI_RESULT";

   /**
    * Stays null until configure succeeds; every later call reads it.
    */
   private CLIHandlerImpl actualHandler;

   public CLIHandler()
   {
      super(CLI_COMMAND, CLI_RESULT);
   }

   @Override
   public void configure(ClassLoader loader, ConfigureContext configureContext) throws HandlerException
   {
      // Determine which actual handler we are using
      CLIHandlerMgmtMBean cliHandlerMgmtMBean = CLIHandlerMgmt.instance();
      // The class name comes from the management singleton, so the delegate is chosen at configure
      // time rather than in code.
      String cliHandlerClassName = cliHandlerMgmtMBean.getCLIHandlerClass();

      // Instantiate it
      actualHandler = (CLIHandlerImpl)HandlerFactory.newObjectInstanceWithException(getClass()
            .getClassLoader(), cliHandlerClassName);
      // A creation failure stops configuration here, before setHandler or the delegate's configure
      // can run.
      if (actualHandler == null)
      {
         throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
               "Failed to create CLIHandler named " + cliHandlerClassName);
      }

      // Tell it who we are
      actualHandler.setHandler(this);

      // Let our implementation finish off it's configuration
      actualHandler.configure(loader, configureContext);

      // We are a device handler to the XDI as we have the special meta data tag
      configureContext.getMetaTags().add("DEVICE_HANDLER_METATAG");

      // Call 'super' to do default configuration
      super.configure(loader, configureContext);
   }

   public void handleAsync(final HandlerCallback callback, final ThreadLocalUtils utils, final HandlerContext handlerContext,
         final HandlerProperties handlerProperties)
   {
      // Run the actual handler
      if (PALLogger.debugEnabled())
         PALLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId() + " handle: actualHandler class" + actualHandler.getClass().getCanonicalName());

      if (actualHandler != null)
      {
         // The callback is wrapped together with this handler before the delegate receives it.
         actualHandler.handleAsync(new HandlerCallbackWrapped(callback, this), utils, handlerContext, handlerProperties);
      }
      else
      {
         // With no delegate, the result is reported straight away and no command is run.
         callback.handlerResult(handlerContext, this);
      }
   }

   public void handle(final ThreadLocalUtils utils, final HandlerContext handlerContext, final HandlerProperties handlerProperties) throws HandlerException
   {
      // Only the asynchronous path is supported, so this call always fails.
      throw new HandlerException(HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, "Synchronous method called");
   }

   @Override
   public HandlerPropertyDescriptor[] getPropertyDescriptors()
   {
      List<HandlerPropertyDescriptor> propertyDescriptors = new ArrayList<HandlerPropertyDescriptor>();
      HandlerPropertyDescriptor[] actualHandlerDescriptorsArray = null;

      if (actualHandler != null)
      {
         actualHandlerDescriptorsArray = actualHandler.getPropertyDescriptors();
      }

      if (actualHandlerDescriptorsArray != null)
      {
         propertyDescriptors.addAll(Arrays.asList(actualHandlerDescriptorsArray));
      }

      HandlerPropertyDescriptor[] propertyDescriptorsArray = super.getPropertyDescriptors();

      if (propertyDescriptorsArray != null)
      {
         propertyDescriptors.addAll(Arrays.asList(propertyDescriptorsArray));
      }

      // No duplicates are removed: a delegate giving 2 descriptors and a superclass giving 3
      // yields 5, with the delegate's 2 first.
      return propertyDescriptors.toArray(new HandlerPropertyDescriptor[0]);
   }
}
