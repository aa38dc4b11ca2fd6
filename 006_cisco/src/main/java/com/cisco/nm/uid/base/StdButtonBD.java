/*
 * Describes a button of a given ButtonType: its label is the type's description, an optional help
 * tag goes to setHelpTag, and setComponent links it to a ComponentBD.
 */
package com.cisco.nm.uid.base;

public class StdButtonBD extends ButtonBD
{
   public ButtonType _type;
   public ComponentBD _componentBD;

   public StdButtonBD(ButtonType type)
   {
      this(type, null);
   }

   public StdButtonBD(ButtonType type, String helpTag)
   {
      _type = type;
      _label = type.getDescr();
      setHelpTag(helpTag);
   }

   public void setComponent(ComponentBD componentBD)
   {
      _componentBD = componentBD;
   }
}
