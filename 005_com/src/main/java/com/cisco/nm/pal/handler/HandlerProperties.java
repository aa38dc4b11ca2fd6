/*
 * A PALProperties set with handler-specific key names. Its helpers store a handler's output under
 * the OUTPUTS key, either as a string or as a Value.
 */
package com.cisco.nm.pal.handler;

import com.cisco.nm.pal.client.PALProperties;
import com.cisco.nm.util.types.Value;

@SuppressWarnings("serial")
public class HandlerProperties extends PALProperties
{
   /**
    * The keys are public and non-final, so any code can reassign them.
    */
   public static String OUTPUTS = "OUTPUTS";
   public static String ACTION_NAME = "ACTION_NAME";
   public static String SDK_VERSION = "SDK_VERSION";

   public void setOutputProperty(String value)
   {
      setProperty(OUTPUTS, value);
   }

   public void setOutputPropertyValue(Value value)
   {
      setPropertyValue(OUTPUTS, value);
   }
}
