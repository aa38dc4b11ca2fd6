package com.cisco.nm.dice.pkgs.features.snmp.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * Ordered list of communities. addCommunity keeps at most one entry per community string.
 */
public class CommunityTable implements Serializable
{
     Vector _entries; //community table

     public CommunityTable ()
     {
       init();
     }

    public void init()
    {
       _entries = new Vector();
    }


   /*  Create a 'deep copy' of this object */
    public CommunityTable cloneModel()
    {
	   // Returns null if copying fails, so callers must check the result.
	   try
	   {
         return (CommunityTable)Cloner.deepClone(this) ;
       }
       catch (Exception ex)
       {
 	      ex.printStackTrace();
           return null;
       }
    }

   /* Generate command mode for all community entries of the list*/
    public void generateNewCmds (ConfigValues configMode)
    {
       Log.println ("community - generate new cmd");
       Community[] entries = getCommunities();
    	for (int i=0; i< entries.length; i++)
     	 entries[i].generateNewCmds(configMode);
    }

   /* Generate command mode for changed community entries*/
    public void generateModifyCmds (ConfigValues configMode, CommunityTable backup)
    {
       Log.println ("community - generate modify cmd");
       Log.println("new config "+communityNames());
       Log.println("\nold config "+backup.communityNames());
       Community[] bkpEntries = backup.getCommunities();
       Community entry=null;
       for (int i=0; i<bkpEntries.length; i++)
       {
	   	   entry = getCommunity(bkpEntries[i]);

	   	   if (entry==null)
		   	  bkpEntries[i].generateDeleteCmds (configMode);
	   	   else
		   	  entry.generateModifyCmds (configMode,bkpEntries[i]);
       }

       //generate new entries
       Community[] entries = getCommunities();
       for (int i=0; i<entries.length; i++)
       {
	   	   entry = backup.getCommunity(entries[i]);
	   	   if (entry==null)
		   	  entries[i].generateNewCmds(configMode);
       }
    }

   /* Add community entry if it doesn't exist in list */
    public void addCommunity (Community community)
    {
       Log.println("adding community "+community.toString());

        // Matching is by community string. A duplicate is ignored and the first entry is kept.
        Community tmp = getCommunity(community); /* Check if entry with this comm str
						   exists */
       if ( tmp != null)
	   	   return;

       _entries.addElement(community);
    }

   /* Remove community entry from list */
    public void removeCommunity (Community community) throws DiceException
    {
       Log.println("removing community "+community.toString());

        // Removes the stored entry that matches by string, which may be a different object from
        // the argument.
        Community temp = getCommunity (community);
        if (temp==null )
		  throw new DiceException ("This community doesn't exist");
        // A missing entry throws above, so this call always finds something to remove.
        _entries.remove(temp);
	  Log.println("after removing "+communityNames());
     }

 /* Get entry from list matching the given community */
    public Community getCommunity (Community community)
    {
         Community[] list = getCommunities();
         for (int i=0;i<list.length; i++)
         {
           if (list[i].equals(community))
        	    return list[i];
         }
         return null;
    }

 /* Get all entries from list */
    public Community[] getCommunities()
    {
	  // Returns a snapshot array. Changing the array does not change the table.
	  Community[] communities=new Community[_entries.size()];
     _entries.copyInto(communities);
     return communities;
   }


 /* Get all entries from list */
    public Vector getCommunityVector()
    {
      // Returns the live Vector. Changes made through it bypass the duplicate check in
      // addCommunity.
      return _entries;
   }


  public boolean isEmpty ()
  {
	 if (_entries.size()==0)
	   return true;
	 else
	   return false;
  }


    /*  Return String form of all community entries in the list
    */
    public String toString ()
    {
       StringBuffer buf = new StringBuffer ();
       Community[] communities = getCommunities();
       for (int i=0; i<communities.length; i++)
       {
	   	   buf.append(communities[i].toString());
	   	   buf.append("\n");
       }
       return buf.toString();
    }

	public String communityNames()
	{
	  StringBuffer buf = new StringBuffer ();
       Community[] communities = getCommunities();
       for (int i=0; i<communities.length; i++)
       {
	   	   buf.append(communities[i].getCommunityStr());
	   	   buf.append("  ");
       }
       return buf.toString();
    }
}
