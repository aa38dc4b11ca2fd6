/*
 * Holds the metadata of one attribute as string fields that all start empty, plus a list of child
 * elements. Name, Type, KeyIndex and Access can be filled from a Property by tag name, and the
 * rest only through setters. getTagVal reads most fields back by tag, for the path lookups of a
 * parent such as MDCommand.
 */
package com.cisco.nm.dcm.cs.framework.metadata;

import java.util.Vector;

public class MDAttribute extends MDBase implements MD
{

   private static final long serialVersionUID = 1L;

   private String type = "";
   private String syntaxString = "";
   private String optional = "";
   private String defValue = "";
   private String validator = "";
   private String keyIndex = "";
   private String access = "";


   private Vector mdElements = new Vector();

   public MDAttribute()
   {
   }

   /**
    * Copies the property's value into the field picked by the property's name, and ignores any
    * other name, such as Syntax. The value is cast to String, so a non-String value throws
    * ClassCastException.
    */
   public void setAttribute(Property p)
   {
      String n = p.getName();
      String val = (String)p.getValue();
      if (n.equals("Name")) {
         name = val;
      } else if (n.equals("Type")) {
         type = val;
      } else if (n.equals("KeyIndex")) {
         keyIndex = val;
      } else if (n.equals("Access")) {
         access = val;
      }
   }

   public void setType(String type)
   {
      this.type = type;
   }

   public String getType()
   {
      return type;
   }

   public void setKeyIndex(String ki)
   {
      keyIndex = ki;
   }

   public String getKeyIndex()
   {
      return keyIndex;
   }

   public void setAccess(String ac)
   {
      access = ac;
   }

   public String getAccess()
   {
      return access;
   }

   public void setSyntax(String syntax)
   {
      syntaxString = syntax;
   }

   public String getSyntax()
   {
      return syntaxString;
   }

   public void setOptional(String opt)
   {
      optional = opt;
   }

   public String getOptional()
   {
      return optional;
   }

   public void setDefault(String dv)
   {
      defValue = dv;
   }

   public String getDefault()
   {
      return defValue;
   }

   public void setValidator(String val)
   {
      validator = val;
   }

   public String getValidator()
   {
      return validator;
   }

   /**
    * Each call appends one element instead of replacing the list. getMDElements returns this same
    * Vector, so changes made through it show here.
    */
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
      String s = "( name="+name+" "+"type="+type+" "+"keyIndex="+keyIndex+" "+
         "descShort=\""+descShort+"\" "+"descLong=\""+descLong+"\" "+
         "syntax="+syntaxString+" "+"optional="+optional+" "+"defValue="+defValue+" "+
         "validator="+validator+" "+")";
      return s;
   }

   /**
    * The path in args is ignored, since an attribute has no children. A known tag gives a
    * one-element array: tag Type with type int gives {int}. Access and any unknown tag give an
    * empty array, not null.
    */
   public String[] getTagVal(String args[], String tag)
   {
      Vector v = new Vector();

      if (tag.equals("Name")) {
         v.add(name);
      } else if (tag.equals("Type")) {
         v.add(type);
      } else if( tag.equals("DescShort")) {
         v.add(descShort);
      } else if (tag.equals("DescLong")) {
         v.add(descLong);
      } else if (tag.equals("Syntax")) {
         v.add(syntaxString);
      } else if (tag.equals("Optional")) {
         v.add(optional);
      } else if (tag.equals("DefValue")) {
         v.add(defValue);
      } else if (tag.equals("Validator")) {
         v.add(validator);
      } else if (tag.equals("KeyIndex")) {
         v.add(keyIndex);
      }
      String s[] = new String[v.size()];
      for (int i=0; i<v.size(); i++) {
         s[i] = (String)v.get(i);
      }
      return s;
   }

};
