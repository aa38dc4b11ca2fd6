/*
 * Describes a named list-valued handler property that has no default.
 */
package com.cisco.nm.pal.handler;

public class HandlerPropertyDescriptorList extends HandlerPropertyDescriptor
{
   public HandlerPropertyDescriptorList(String name)
   {
      super(name);
   }

   @Override
   public Object getDefaultValue()
   {
      return null;
   }
}
