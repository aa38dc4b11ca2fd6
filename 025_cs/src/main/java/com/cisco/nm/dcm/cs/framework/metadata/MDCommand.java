/*
 * Represents a command node whose children, kept in mdElements as MDInterface objects such as
 * tables, attributes and nested commands, form a tree addressed by arrays of names. getDescShort,
 * getHelp and getTagVal share one walk. A null or empty path answers for this node. Otherwise the
 * first name is matched against the children in insertion order, and the rest of the path is
 * handed to that child, so each name descends one level. A name that matches no child makes the
 * walk return null.
 */
package com.cisco.nm.dcm.cs.framework.metadata;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class MDCommand implements MDInterface, Serializable
{

   private static final long serialVersionUID = 1L;

   private String name = "";
   private String helpString = "";
   private String descShort = "";
   private String descLong = "";
   private Vector mdElements = new Vector();

   public MDCommand()
   {
   }

   /**
    * Prints this name, then each child's own print output. An element added through setMDElements
    * that is not an MDInterface makes the cast throw ClassCastException, here and in the lookups.
    */
   public void print()
   {
      System.out.println(getName());
      for (int i = 0; i < mdElements.size(); i++)
         ((MDInterface)mdElements.get(i)).print();
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public String getName()
   {
      return name;
   }

   public void setHelp(String help)
   {
      helpString = help;
   }

   public  String getDefault(String args[])
   {
      return null;
   }

   public void setDescShort(String help)
   {
      descShort = help;
   }

   /**
    * The first child whose name equals args[0] wins, so a duplicate name later in the list is
    * never reached. With one name, the child's own short description is returned. With more, the
    * remaining names go down: {t1, a1} asks child t1 for getDescShort({a1}). Only s[0] is used,
    * and it exists whenever a match was found, since a match means the list has at least one
    * element.
    */
   public String getDescShort(String args[])
   {
      if( args == null || args.length == 0) {
         return descShort;
      }
      String s[] = new String[mdElements.size()];
      boolean found = false;
      int m;
      for( m = 0; m<mdElements.size(); m++) {
         MDInterface mdi = (MDInterface)mdElements.get(m);
         if( mdi.getName().equals(args[0])) {
            found = true;
            System.out.println("match found in MDCommand");
            break;
         }
      }
      if( found == false) {
         return null;
      } else if( args.length == 1) {
         String s1 = ((MDInterface)mdElements.get(m)).getDescShort(null);
         s[0] = new String(s1);
      } else {
         // first arg already matched go one level deeper
         String s2[] = new String[args.length-1];
         int l = 0;
         for( int i=1; i<args.length; i++) {
            s2[l++] = new String(args[i]);
         }
         System.out.println("s2="+s2[0]);
         String s3 = ((MDInterface)mdElements.get(m)).getDescShort(s2);
         System.out.println("s3="+s3);
         s[0] = s3;
      }
      return s[0];
   }

   public void setDescLong(String help)
   {
      descLong = help;
   }

   /**
    * Unlike getDescShort, this ignores the path and returns this node's long description.
    */
   public String getDescLong(String args[])
   {
      return descLong;
   }

   /**
    * With no path, the table maps this command's name to its long description and each child's
    * name to its short description. A child with the same name as the command overwrites that
    * first entry, and a null short description throws NullPointerException from Hashtable.
    */
   public Hashtable getHelp(String args[])
   {
      Hashtable helpInfo = new Hashtable();
      boolean found;
      if( args == null || args.length == 0) {
         helpInfo.put(name, descLong);
         for(int i=0; i<mdElements.size(); i++) {
            MDInterface mdi = (MDInterface)mdElements.get(i);
            String s = mdi.getDescShort(null);
            helpInfo.put(mdi.getName(), s);
         }
         return helpInfo;
      } else {
         int m;
         found = false;
         for( m = 0; m<mdElements.size(); m++) {
            MDInterface mdi = (MDInterface)mdElements.get(m);
            if( mdi.getName().equals(args[0])) {
               found = true;
               break;
            }
         }
         if( found == false) {
            return null;
         } else {
            String s1[] = null;
            // When only one name was given, s1 stays null rather than becoming an empty array, so
            // the child answers for itself: {t1} calls t1.getHelp(null).
            if( args.length > 1) {
               s1 = new String[args.length-1];
               int l = 0;
               for( int i=1; i<args.length; i++) {
                  s1[l++] = new String(args[i]);
               }
            }
            // The child's entries are copied into a fresh table, and a null from the child is
            // passed up unchanged.
            Hashtable ht = ((MDInterface)mdElements.get(m)).getHelp(s1);
            if( ht == null) {
               return null;
            }
            Enumeration e = ht.keys();
            while( e.hasMoreElements()) {
               Object key = e.nextElement();
               helpInfo.put(key, ht.get(key));
            }
            return helpInfo; 
         }
      }
   }

   public void setMDElements(Object v)
   {
      mdElements.add(v);
   }

   public Vector getMDElements()
   {
      return mdElements;
   }

   public String toString()
   {
      String s = "( name="+name+" "+"DescShort=\""+descShort+"\" "+"DescLong=\""+descLong+"\" TableElements=( ";
      for (int i = 0; i < mdElements.size(); i++) {
         s += mdElements.get(i).toString();
      }
      s += " )";
      return s;
   }
   /**
    * The parameter name hides the field, so this node's own name is read through this.name.
    */
   public  String[] getTagVal(String name[], String tag)
   {
      Vector v = new Vector();

      if( name == null || name.length == 0) {
         if (tag.equals("Name")) {
            v.add(this.name);
         } else if (tag.equals("Help")) {
            v.add(this.helpString);
         } else if( tag.equals("DescShort")) {
            v.add(this.descShort);
         } else if (tag.equals("DescLong")) {
            v.add(this.descLong);
         } else if( tag.equals("Table")) {
            for (int i = 0; i < mdElements.size(); i++) {
               MDInterface mdi = (MDInterface)mdElements.get(i);
               if( mdi instanceof MDTable) {
                  v.add(mdi.getName());
               }
            }
         } else if( tag.equals("Attribute")) {
            for (int i = 0; i < mdElements.size(); i++) {
               MDInterface mdi = (MDInterface)mdElements.get(i);
               if( mdi instanceof MDAttribute) {
                  v.add(mdi.getName());
               }
            }
         } else if( tag.equals("Command")) {
            for (int i = 0; i < mdElements.size(); i++) {
               MDInterface mdi = (MDInterface)mdElements.get(i);
               if( mdi instanceof MDCommand) {
                  v.add(mdi.getName());
               }
            }
         }
         String s[] = new String[v.size()];
         for( int i=0; i<v.size(); i++) {
            s[i] = (String)v.get(i);
         }
         return s;
      }
      boolean found = false;
      int m;
      for( m = 0; m<mdElements.size(); m++) {
         MDInterface mdi = (MDInterface)mdElements.get(m);
         if( mdi.getName().equals(name[0])) {
            found = true;
            break;
         }
      }
      if( found == false) {
         return null;
      } else {
         // Follows the same descent as getHelp: the rest of the path, or null when none is left,
         // goes to the matching child, and that child's getTagVal decides the result.
         String s1[] = null;
         if( name.length > 1) {
            s1 = new String[name.length-1];
            int l = 0;
            for( int i=1; i<name.length; i++) {
               s1[l++] = new String(name[i]);
            }
         }
         String s[] = ((MDInterface)mdElements.get(m)).getTagVal(s1, tag);
         return s;
      }
   }
}
