/*
 * Loads action-list entries from the device's running configuration into an abstract action-list
 * model, and later turns the difference between that model and its backup into delivery commands.
 * init waits for the version model, sets the CLI parser from its IOS version, and enqueues a
 * show-run request with this object as response handler. It then blocks until that request
 * completes. The handler's accept parses each command into an Actionlist stored by name. Callers
 * add, edit or delete lists by name, and generateDelivery compares the current collection with the
 * backup: new lists go out with action 1, removed ones with action 2, and lists in both with
 * action 3.
 */
package com.cisco.nm.dice.pkgs.features.actionlist.cli;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.AbstractActionlistModel;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlist;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlists;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.ActionlistsKeysIterator;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ActionlistModel
  extends ModelController
  implements ShowRunResponseHandlerIf, Serializable
{
  public transient ActionlistModel _backup;
  transient AbstractVersionModel _abstractVersionModel;
  public transient AbstractActionlistModel _abstractActionlistModel;
  private Hashtable _hash = new Hashtable();
  
  /**
   * One initial request, matching the single show-run request that init enqueues.
   */
  protected int nofInitialRequests()
  {
    return 1;
  }
  
  public void init()
    throws Exception
  {
    // The version must be constructed first, because the parser info set on the next line is taken
    // from it.
    this._abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
    this._device._dc.getCliContext().setCliParserInfo(this._abstractVersionModel.getIosVersion());
    
    Request rr = this._device._dc.enqRequest(new ShowRunHttpRequest(this, 300, this));
    // Blocks until the running config has been handled, so both models are marked constructed only
    // after the collection is filled.
    rr.waitForCompletion();
    this._abstractActionlistModel.changeState(ModelState.CONSTRUCTED);
    changeState(ModelState.CONSTRUCTED);
  }
  
  public void accept(CmdValuesStream cvs)
    throws Exception
  {
    // Reads until the stream returns null, parsing each command in the order received.
    for (;;)
    {
      CmdValues cv = cvs.read();
      if (cv == null) {
        break;
      }
      parse(cv);
    }
  }
  
  protected void backup()
    throws Exception
  {
    super.backup();
  }
  
  void parse(CmdValues cv)
    throws Exception
  {
    // Only an "action-list" command carrying an actionName value creates a list, and every other
    // command is ignored. A list with submode commands is parsed from them first; a list without
    // them is stored as just its name.
    Actionlist pr = null;
    if ((cv.getCmdName().equals("action-list")) && 
      (cv.containsKey("actionName"))) {
      pr = new Actionlist(cv.getValue("actionName"));
    }
    ConfigValues subCfv = cv.getModeCmdsValues();
    if ((pr != null) && (subCfv != null))
    {
      pr.parse(subCfv);
      this._abstractActionlistModel.getActionlistsCollection().put(pr.getActionlistName(), pr);
    }
    else if (pr != null)
    {
      this._abstractActionlistModel.getActionlistsCollection().put(pr.getActionlistName(), pr);
    }
  }
  
  public Actionlist getActionlist(String name)
  {
    Actionlist rs = new Actionlist(name);
    rs = this._abstractActionlistModel.getActionlist(name);
    return rs;
  }
  
  public String[] getActionlistNames()
  {
    String[] names = this._abstractActionlistModel.getActionlistNames();
    // Sorting is in natural String order, e.g. {"b","a"} becomes {"a","b"}, so getNewActionlists
    // also walks names in that order.
    if (names.length > 1) {
      Arrays.sort(names);
    }
    return names;
  }
  
  public boolean isActionlistExist(String name)
  {
    // A list exists exactly when the model's lookup by name returns non-null.
    Object o = this._abstractActionlistModel.getActionlist(name);
    if (o == null) {
      return false;
    }
    return true;
  }
  
  public void addActionlist(Actionlist actionlist)
    throws DiceException
  {
    String aName = actionlist.getActionlistName();
    // Adding refuses a name already present; edit and delete below refuse a name that is absent.
    // The name follows the message text with no separator.
    if (isActionlistExist(aName)) {
      throw new DiceException("Actionlist already exists" + aName);
    }
    Log.println("adding actionlist" + actionlist.getActionlistName());
    // Writes straight into the model's map, which generateDelivery later compares against the
    // backup's map.
    this._abstractActionlistModel._actionlists.put(aName, actionlist);
  }
  
  public void editActionlist(Actionlist actionlist)
    throws DiceException
  {
    String prName = actionlist.getActionlistName();
    if (!isActionlistExist(prName)) {
      throw new DiceException("Actionlist does not exist" + prName);
    }
    this._abstractActionlistModel._actionlists.put(prName, actionlist);
  }
  
  public void deleteActionlist(String prName)
    throws DiceException
  {
    if (!isActionlistExist(prName)) {
      throw new DiceException("Actionlist does not exist" + prName);
    }
    this._abstractActionlistModel._actionlists.remove(prName);
  }
  
  /**
   * Returns names present in the backup but missing now. For example, backup {A,B} and current
   * {B,C} gives [A]. It needs the model's _backup to be set.
   */
  private Vector getDeletedActionlists()
  {
    AbstractActionlistModel curActionlist = this._abstractActionlistModel;
    AbstractActionlistModel backupActionlist = curActionlist._backup;
    String[] old = backupActionlist.getActionlistNames();
    Vector delActionlists = new Vector(10, 5);
    for (int i = 0; i < old.length; i++) {
      if (!curActionlist._actionlists.containsKey(old[i])) {
        delActionlists.add("" + old[i]);
      }
    }
    return delActionlists;
  }
  
  /**
   * Returns current names missing from the backup, so for backup {A,B} and current {B,C} it gives
   * [C]. The current and backup lists are logged along the way.
   */
  private Vector getNewActionlists()
  {
    AbstractActionlistModel curActionlist = this._abstractActionlistModel;
    AbstractActionlistModel backupActionlist = curActionlist._backup;
    
    Log.println("backupactionlist is " + backupActionlist);
    String[] newActionlists = getActionlistNames();
    Vector retActionlists = new Vector(10, 5);
    Log.println("current actionlists ");
    curActionlist.printActionlists();
    Log.println("backupActionlist ");
    backupActionlist.printActionlists();
    for (int i = 0; i < newActionlists.length; i++) {
      if (!backupActionlist._actionlists.containsKey(newActionlists[i])) {
        retActionlists.add(newActionlists[i]);
      }
    }
    Log.println("new actionlists " + retActionlists.toString());
    return retActionlists;
  }
  
  public void generateDelivery()
  {
    Log.println("in generatedelivery of actionlists. ");
    Log.println("backup is " + this._backup);
    try
    {
      ConfigValues cvs = this._device._dc.getConfTCliContext().getDelivery();
      
      // A copy of the model's lists: the first pass takes the new ones out of it, and the model
      // keeps them.
      Actionlists modifiedActionlists = new Actionlists();
      modifiedActionlists.putAll(this._abstractActionlistModel.getActionlistsCollection());
      Enumeration newActionlists = getNewActionlists().elements();
      if (newActionlists != null) {
        Log.println("new actionlists in gen " + getNewActionlists().toString());
      }
      // Nothing is generated when there is no delivery container; each new list is emitted from
      // the current model.
      while ((cvs != null) && (newActionlists != null) && (newActionlists.hasMoreElements()))
      {
        String pName = (String)newActionlists.nextElement();
        Actionlist p = this._abstractActionlistModel.getActionlist(pName);
        if (p != null)
        {
          // Action 1 asks the list to generate its creation commands, with no previous version.
          int action = 1;
          p.generateDelivery(cvs, action, null);
          if (modifiedActionlists != null) {
            modifiedActionlists.remove(pName);
          }
        }
      }
      // Deleted lists exist only in the backup model, so their backup copy is used to emit removal
      // commands with action 2.
      Enumeration delActionlists = getDeletedActionlists().elements();
      
      Log.println("deleted actionlists in gen " + getDeletedActionlists().toString());
      while ((cvs != null) && (delActionlists != null) && (delActionlists.hasMoreElements()))
      {
        String pName = (String)delActionlists.nextElement();
        if (this._abstractActionlistModel._backup != null)
        {
          Actionlist p = this._abstractActionlistModel._backup.getActionlist(pName);
          if (p != null)
          {
            int action = 2;
            p.generateDelivery(cvs, action, null);
          }
          else
          {
            Log.println("p is null");
          }
        }
      }
      Log.println("actionlists - generated cli for deleted actionlists ");
      
      // What remains in the copy are lists present in both models. For backup {A,B} and current
      // {B,C}, the copy starts as {B,C}, C is removed, and only B is compared.
      ActionlistsKeysIterator modActionlists = modifiedActionlists.keysIterator();
      while ((modActionlists != null) && (modActionlists.hasNext()))
      {
        String pName = modActionlists.next();
        if (pName != null)
        {
          Actionlist p = this._abstractActionlistModel.getActionlist(pName);
          
          Actionlist backupP = this._abstractActionlistModel._backup.getActionlist(pName);
          if (backupP != null)
          {
            // Action 3 passes the backup version so the list can emit only what changed.
            p.generateDelivery(cvs, 3, backupP);
            Log.println("done with modifying actionlist " + pName);
          }
          else
          {
            Log.println(" p or backupp is null");
          }
        }
        else
        {
          Log.println("pName is null");
        }
      }
      Log.println("done with modifying all actionlists");
    }
    catch (Exception e)
    {
      Log.println("exception in generatedelivery of actionlists " + (e.getCause() != null ? e.getCause().toString() : e.toString()));
    }
  }
}
