/*
 * Managed-object bean of type POLICY_MAP_OBJECT that is cleared when built and offers only the
 * name field.
 */
package com.cisco.nm.dcm.app.appbase.beans;

public class PolicyMapBean extends ManagedObjectBean {
   private static final int[] AVAILABLE_FIELDS 	= new int[]{NAME_FIELD};

   /**
    * Creates a new policy map.
    */
   public PolicyMapBean(){
      super(POLICY_MAP_OBJECT);
      clear();
   }

   public int[] getAvailableFields(){
      return AVAILABLE_FIELDS;
   }
}
