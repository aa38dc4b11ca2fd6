/*
 * Button for a group of a given ButtonType, whose label is the type's description.
 */
package com.cisco.nm.uid.base;

public class StdGroupButtonBD extends ButtonBD
{
   public ButtonType _type;

   public StdGroupButtonBD(ButtonType type)
   {
      _type = type;
      _label = type.getDescr();
   }
}
