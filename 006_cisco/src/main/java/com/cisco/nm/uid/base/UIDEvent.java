/*
 * Base event carrying an integer id beside the EventObject source; the id constants are public
 * static fields.
 */
package com.cisco.nm.uid.base;

import java.util.EventObject;

/**
 * A superclass for all the UID base events
 */
public class UIDEvent extends EventObject
{
   public static int NO_EVENT = 0;
   public static int VALUE_CHANGE_EVENT = 1;
   public static int REPAINT_EVENT = 2;
   
   public UIDEvent(Object source, int id)
   {
      super(source);
      _id = id;
   }
   
   /**
    * The field initializer runs before the constructor body, so the id passed to the constructor
    * always replaces NO_EVENT.
    */
   int _id = NO_EVENT;
   public int getID()
   {
      return _id;
   }
}
