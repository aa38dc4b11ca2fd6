package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.dice.AbstractModelController;

/**
 * Same shape as AbstractActionlistModel, but holds Actionlisthttp objects, and adding does not
 * log.
 */
public class AbstractActionlisthttpModel extends AbstractModelController
{
  public Actionlisthttps _actionlists = new Actionlisthttps();
    
  /**
   * Transient, so it is lost on serialization and the backup lookup returns null afterwards.
   */
  public transient AbstractActionlisthttpModel _backup;

  /**
   * Get a collection of actionlists.
   * @return a collection object
   */
  public Actionlisthttps getActionlistsCollection()
  {
    return _actionlists;
  }

  /**
   * Get the Actionlist object from the backup copy.
   * @param pr_name name of the actionlist
   * @return backup actionlist object whose name matches
   */
  public Actionlisthttp getActionlistBackup(String pr_name)
  {
    if (_backup != null)
      return _backup._actionlists.get(pr_name);

    return null;
  }

  /**
   * Add an actionlist object to the collection.
   * @param pr a actionlist object
   * @return actionlist object added to the collection
   */
  public Actionlisthttp addActionlist(Actionlisthttp pr)
  {
    // Replaces any entry already under this name and returns the one displaced, or null.
    return _actionlists.put(pr.getActionlistName(), pr);
  }

  /**
   * Get the Actionlist object by its name
   * @param prname a string value
   * @return actionlist object from the collection
   */
  public Actionlisthttp getActionlist(String prname)
  {
    return _actionlists.get(prname);
  }

  /**
   * Get an array of actionlist objects from the collection.
   * @return an array of actionlist objects
   */
  public Actionlisthttp[] getActionlists()
  {
    return _actionlists.toArray();
  }

	 /**
	  * Names are index-aligned with a single toArray snapshot.
	  */
	 public String[] getActionlistNames()
  {
      Actionlisthttp[] prs = getActionlistsCollection().toArray();
      String[] prnames = new String[prs.length];
      for(int row=0; row< prs.length; row++)
         prnames [row] = prs[row].getActionlistName();
    
      return prnames;
	}
  
}
