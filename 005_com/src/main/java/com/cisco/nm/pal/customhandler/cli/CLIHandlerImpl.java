package com.cisco.nm.pal.customhandler.cli;

import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.HandlerCallback;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.InOutHandler;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.run.threadpool.UnboundedThreadPool;
import com.cisco.nm.workflow.util.XDELogger;

/**
 * CLIHandlerImpl provides an abstract base class for actual implementations of the generic CLI
 * handler.
 */
public abstract class CLIHandlerImpl
{
   /**
    * Set through setHandler by the owning CLIHandler before configure; getHandler returns null
    * until then.
    */
   private InOutHandler cliHandler;

   /** Tell this class which handler it is working for */
   public void setHandler(InOutHandler cliHandler)
   {
      this.cliHandler = cliHandler;
   }

   /** Pass through option for other classes to get the handler this class works for */
   public InOutHandler getHandler()
   {
      return cliHandler;
   }

   /**
    * Run the CLI Handler synchronously. This method must be overridden by implementations of the
    * CLIHandler to do the real work (performing the actual commands needed to run the CLI
    * configuration provided).
    */
   public abstract void handle(final ThreadLocalUtils utils, final HandlerContext handlerContext,
         final HandlerProperties handlerProperties) throws HandlerException;

   /**
    * Default async path for implementations that only provide the synchronous handle. The work is
    * moved onto the session runner's synchronous transport pool so the calling thread is not
    * blocked.
    */
   public void handleAsync(final HandlerCallback callback, final ThreadLocalUtils utils,
         final HandlerContext handlerContext, final HandlerProperties handlerProperties)
   {
      XDELogger.logger.warn("Performance warning, synchronous CLI Handler implementation called");
      // The callback is later invoked on a thread from this pool, not on the caller's thread.
      UnboundedThreadPool executor = handlerContext.getFunctionContext().getFunctionRunnerFactoryInstance().getSessionRunner().getThreadPoolSyncTransport();
      executor.execute(new Runnable() {
         public void run()
         {
            try
            {
               handle(utils, handlerContext, handlerProperties);
               // The result is reported only if handle returns normally; exactly one callback
               // method is called per run.
               callback.handlerResult(handlerContext, getHandler());
            }
            catch (HandlerException he)
            {
               callback.handlerException(handlerContext, getHandler(), he);
            }
            catch (Throwable th)
            {
               // Non-handler failures are wrapped as device errors. DEVICE_ID is read under that
               // fixed name here, even if a subclass configures a different device id property.
               String deviceId = handlerProperties.getProperty("DEVICE_ID");
               HandlerException he = new DeviceHandlerException(HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, deviceId, th.getMessage(), th);
               callback.handlerException(handlerContext, getHandler(), he);
            }
         }
      });
   }

   // Implementations should override this to do initial configuration.
   public void configure(ClassLoader loader, ConfigureContext configureContext)
   {
   }

   // Implementations should override this to specify descriptors for custom properties.
   public HandlerPropertyDescriptor[] getPropertyDescriptors()
   {
      // Null means no custom properties; CLIHandler treats it the same as an empty array.
      return null;
   }
}
