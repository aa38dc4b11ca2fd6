/*
 * Abstract base holding the name and the short and long descriptions shared by metadata nodes such
 * as MDAttribute. Its help and tag lookups answer for this node alone and never descend into a
 * path.
 */
package com.cisco.nm.dcm.cs.framework.metadata;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public abstract class MDBase implements MDInterface, MD, Serializable
{

   protected String name = "";
   protected String descShort = "";
   protected String descLong = "";

   public void print()
   {
      System.out.println(getName());
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public String getName()
   {
      return name;
   }

   public  String getDefault(String args[])
   {
      return null;
   }

   /**
    * Both branches build the same single entry, name mapped to descLong, so args has no effect.
    * Hashtable refuses null keys and values, so a null name or descLong throws
    * NullPointerException.
    */
   public  Hashtable getHelp(String args[])
   {
      Hashtable helpInfo = new Hashtable();
      if (args == null || args.length == 0) {
         helpInfo.put(name, descLong);
         return helpInfo;
      }
      helpInfo.put(name, descLong);
      return helpInfo;
   }

   public void setDescShort(String help)
   {
      descShort = help;
   }

   public  String getDescShort(String args[])
   {
      return descShort;
   }

   public void setDescLong(String help)
   {
      descLong = help;
   }

   public String getDescLong(String args[])
   {
      return descLong;
   }

 
   public String toString()
   {
      String s = "( name="+name+" "+"descShort=\""+descShort+"\" "+"descLong=\""+descLong+"\" "+" )";
      return s;

   }


   /**
    * Answers only Name, DescShort and DescLong, each as a one-element array; any other tag gives
    * an empty array.
    */
   public  String[] getTagVal(String args[], String tag)
   {
      Vector v = new Vector();

      if( tag.equals("Name")) {
         v.add(this.name);
      } else if( tag.equals("DescShort")) {
         v.add(this.descShort);
      } else if (tag.equals("DescLong")) {
         v.add(this.descLong);
      }
      String s[] = new String[v.size()];
      for( int i=0; i<v.size(); i++) {
         s[i] = (String)v.get(i);
      }
      return s;
   }
}
