package com.cisco.nm.uii.reports;

import java.io.Serializable;
import java.util.ArrayList;

/** MUST be a sequence of SimpleTable objects.
    The objects stored in a StackOfStackedTables must be able to be serialized.
*/
public class StackTableSet extends ArrayList implements Serializable 
{
   /** The title of the table set. */
   protected String _title = null;

   /** A prefix put in front of the title when it is displayed. */
   protected String _titlePrefix = null;

   /** Set the title of the table set. */
   public void setTitle( String s )
   {
      _title = s;
   }

   /** Set the title prefix of the table set. */
   public void setTitlePrefix( String s )
   {
      _titlePrefix = s;
   }
   
   public String getTitle()
   {
      return _title;
   }

   public String getTitlePrefix()
   {
      return _titlePrefix;
   }
}
