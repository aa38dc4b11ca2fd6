package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.dice.AbstractModelController;
import com.cisco.nm.util.Log;

/**
 * Holds the named Actionlist collection. _backup, when set, is a second copy that
 * getActionlistBackup reads from.
 */
public class AbstractActionlistModel extends AbstractModelController
{
  public Actionlists _actionlists = new Actionlists();
    
  /**
   * Transient, so it is not serialized and is null after deserialization. getActionlistBackup then
   * returns null.
   */
  public transient AbstractActionlistModel _backup;

  /**
   * Get a collection of actionlists.
   * @return a collection object
   */
  public Actionlists getActionlistsCollection()
  {
    return _actionlists;
  }

  /**
   * Get the Actionlist object from the backup copy.
   * @param pr_name name of the actionlist
   * @return backup actionlist object whose name matches
   */
  public Actionlist getActionlistBackup(String pr_name)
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
  public Actionlist addActionlist(Actionlist pr)
  {
    Log.println("adding actionlist " + pr);
    // Keyed by the actionlist's own name. A same-named entry is replaced and returned, or null
    // comes back.
    return _actionlists.put(pr.getActionlistName(), pr);
  }

  /**
   * Get the Actionlist object by its name
   * @param prname a string value
   * @return actionlist object from the collection
   */
  public Actionlist getActionlist(String prname)
  {
    return _actionlists.get(prname);
  }

  /**
   * Get an array of actionlist objects from the collection.
   * @return an array of actionlist objects
   */
  public Actionlist[] getActionlists()
  {
    return _actionlists.toArray();
  }

  /**
   * Print all actionlists.
   *
   */
  public void printActionlists() {
    Actionlist pr = new Actionlist();

    ActionlistsKeysIterator it = _actionlists.keysIterator();
    while (it.hasNext())
    {
      pr = _actionlists.get(it.next());
      pr.print();
    }
  }

  /**
   * Names line up by index with one toArray snapshot and follow its order.
   */
  public String[] getActionlistNames()
  {
     Actionlist[] prs = getActionlistsCollection().toArray();
    String[] prnames = new String[prs.length];
    for(int row=0; row< prs.length; row++)
        prnames [row] = prs[row].getActionlistName();
    
     return prnames;
	}
}
