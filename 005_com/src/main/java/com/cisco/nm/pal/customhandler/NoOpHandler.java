package com.cisco.nm.pal.customhandler;

import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.InOutHandler;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.types.Value;

/**
 * This class implements a simple no-operation handler.
 * 
 */
public class NoOpHandler extends InOutHandler {
   /**
    * Constructor with no input or output parameters.
    */
   public NoOpHandler() {
      super(null, HandlerProperties.OUTPUTS);
   }

   /**
    * This method implements the operation.
    * 
    * @param utils
    *           thread local utilities
    * @param handlerContext
    *           handler context
    * @param handlerProperties
    *           handler properties
    * @throws HandlerException
    *            handlerException
    */
   @Override
   public void handle(ThreadLocalUtils utils, HandlerContext handlerContext,
         HandlerProperties handlerProperties) throws HandlerException {
      handlerProperties.setPropertyValue(getOutPropertyName(), new Value(""));
   }

}
