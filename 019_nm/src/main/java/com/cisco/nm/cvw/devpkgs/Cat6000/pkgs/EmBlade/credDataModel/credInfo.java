/*
 * Wraps a Vector of credData entries, created with room for five and growing by five, with add,
 * indexed get, size and empty checks.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel;

import java.io.Serializable;
import java.util.Vector;

public class credInfo implements Serializable
{
   public Vector creds;

   public void addCredInfo(credData blade)
   {
      creds.addElement(blade);
   }
   
   public credData getCredObject(int index)
   {
      return ((credData)creds.get(index) );
   }

   public int getCredInfoSize()
   {
      int Size=creds.size();
         
      return Size;
   }

   public boolean isEmptyCredInfo()
   {
      return creds.isEmpty();
   }

   /**
    * Returns the live Vector itself, so changes made through it change this object.
    */
   public Vector returnLoginDB()
   {
      return creds;
   }

   public String returnString()
   {
      return creds.toString();
   }
   
   public credInfo()
   {
      creds = new Vector(5,5);
   }
}
