/*
 * Holds one tagged element with a name, a value and an attribute list, plus a closed flag that
 * starts false and is set to true only by close.
 */
package com.cisco.nm.dcm.cs.framework.metadata;

import java.io.Serializable;
import java.util.Vector;

public class MDElement implements Serializable
{
   public static final String _id = "$Header:$";

   private String name = "";
   private Vector attList = null;
   private Object value;
   private boolean closed;

   public MDElement()
   {
      closed = false;
   }

   public MDElement(String n)
   {
      name = n;
      closed = false;
   }

   public boolean isClosed()
   {
      return closed;
   }

   public void close()
   {
      closed = true;
   }

   /**
    * Creates the list on first use, so callers never get null, and after setAttList(null) the next
    * call makes a fresh empty one. toString goes through here, so printing an element also creates
    * its list.
    */
   public Vector getAttList()
   {
      if (attList == null)
         attList = new Vector();
      return attList;
   }

   public void setAttList(Vector v)
   {
      attList = v;
   }

   public Object getValue()
   {
      return value;
   }

   public void setValue(Object v)
   {
      value = v;
   }

   public String getTag()
   {
      return name;
   }

   public void setTag(String tag)
   {
      name = tag;
   }

   public String toString()
   {
      String s;

      if (value == null)
         s = "(name="+ name +" " + "attList="+getAttList().toString()+" "+ "value=null)";
      else
         s = "(name="+ name +" " + "attList="+getAttList().toString()+" "+ "value="+value.toString()+")";
      return s;
   }
}
