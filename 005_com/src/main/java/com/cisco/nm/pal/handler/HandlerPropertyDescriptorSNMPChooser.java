/*
 * Describes an SNMP chooser property of MIB or OID type. It carries a mutable list of other
 * property descriptors that depend on it.
 */
package com.cisco.nm.pal.handler;

import java.util.ArrayList;
import java.util.List;

public class HandlerPropertyDescriptorSNMPChooser extends HandlerPropertyDescriptor
{
   public static enum ChooserType
   {
      MIB, OID
   };
   /**
    * Dependants are kept in insertion order, and duplicates are allowed.
    */
   private List<HandlerPropertyDescriptor> contains;
   private ChooserType type;

   public HandlerPropertyDescriptorSNMPChooser(String name)
   {
      // Defaults to the MIB type.
      this(name, ChooserType.MIB, false);
   }

   public HandlerPropertyDescriptorSNMPChooser(String name, ChooserType cType)
   {
      this(name, cType, false);
   }

   public HandlerPropertyDescriptorSNMPChooser(String name, ChooserType cType, boolean standalone)
   {
      super(name);
      // Replaces the base class's true default, so a chooser is non-standalone unless true is
      // passed.
      setStandalone(standalone);
      this.type = cType;
      this.contains = new ArrayList<HandlerPropertyDescriptor>();
   }

   public ChooserType getType()
   {
      return type;
   }

   public List<HandlerPropertyDescriptor> getDependant()
   {
      // Returns the live list, so changes made by callers affect this descriptor.
      return contains;
   }

   public void addDependant(HandlerPropertyDescriptor dependsOn)
   {
      contains.add(dependsOn);
   }

   @Override
   public Object getDefaultValue()
   {
      return null;
   }

}
