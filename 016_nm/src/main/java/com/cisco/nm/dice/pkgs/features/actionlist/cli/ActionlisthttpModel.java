/*
 * Loads HTTP action lists from the running configuration into an abstract model and builds CLI
 * delivery commands from the difference between that model and its backup. Loading follows the
 * same path as the other action-list model: wait for the version, set the parser, send one
 * show-run request, and parse each command. generateDelivery first adds delete commands (action 2)
 * for lists that are gone. It then adds create commands carrying every header and SSL entry for
 * new lists. For lists in both models it adds one modify command whose submode holds delete and
 * add pairs for changed entries. Delivery relies on the model's _backup being set.
 */
package com.cisco.nm.dice.pkgs.features.actionlist.cli;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.AbstractActionlisthttpModel;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlisthttp;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Alistheader;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Alistssl;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

public class ActionlisthttpModel
  extends ModelController
  implements ShowRunResponseHandlerIf, Serializable
{
  public transient ActionlisthttpModel _backup;
  transient AbstractVersionModel _abstractVersionModel;
  public transient AbstractActionlisthttpModel _abstractActionlistModel;
  
  protected int nofInitialRequests()
  {
    return 1;
  }
  
  public void init()
    throws Exception
  {
    // The parser info set on the next line comes from the version model, so that model must be
    // constructed first.
    this._abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
    this._device._dc.getCliContext().setCliParserInfo(this._abstractVersionModel.getIosVersion());
    
    Request rr = this._device._dc.enqRequest(new ShowRunHttpRequest(this, 300, this));
    // Blocks until the running config has been handled before both models are marked constructed.
    rr.waitForCompletion();
    this._abstractActionlistModel.changeState(ModelState.CONSTRUCTED);
    changeState(ModelState.CONSTRUCTED);
  }
  
  public void accept(CmdValuesStream cvs)
    throws Exception
  {
    for (;;)
    {
      CmdValues cv = cvs.read();
      if (cv == null) {
        break;
      }
      parse(cv);
    }
  }
  
  void parse(CmdValues cv)
    throws Exception
  {
    // A list is stored only if the command is "action-list" with an actionlistname value and also
    // has submode commands. A bare "action-list" line is dropped.
    Actionlisthttp al = null;
    if ((cv.getCmdName().equals("action-list")) && 
      (cv.containsKey("actionlistname"))) {
      al = new Actionlisthttp(cv.getValue("actionlistname"));
    }
    ConfigValues subCfv = cv.getModeCmdsValues();
    if ((al != null) && (subCfv != null))
    {
      al.parse(subCfv);
      this._abstractActionlistModel.getActionlistsCollection().put(al.getActionlistName(), al);
    }
  }
  
  /**
   * Works as get-or-create: a null name gives null, and an unknown name creates an empty list,
   * stores it in the current map and returns it. A lookup alone can therefore make a list count as
   * new at the next delivery.
   */
  public Actionlisthttp getActionlisthttp(String alName)
  {
    AbstractActionlisthttpModel curActionlisthttp = this._abstractActionlistModel;
    if (alName == null) {
      return null;
    }
    Object o = curActionlisthttp._actionlists.get(alName);
    if (o != null) {
      return (Actionlisthttp)o;
    }
    Actionlisthttp al = new Actionlisthttp(alName);
    curActionlisthttp._actionlists.put(al.getActionlistName(), al);
    return al;
  }
  
  public void deleteActionlisthttp(String alName)
    throws DiceException
  {
    // A null name or model, or a name not in the map, returns quietly without an exception.
    AbstractActionlisthttpModel curActionlisthttp = this._abstractActionlistModel;
    if ((alName == null) || (curActionlisthttp == null)) {
      return;
    }
    if (curActionlisthttp._actionlists.containsKey(alName)) {
      curActionlisthttp._actionlists.remove(alName);
    }
  }
  
  public void addActionlisthttp(Actionlisthttp alist)
    throws DiceException
  {
    if (alist == null) {
      throw new DiceException("Actionlisthttp is null");
    }
    // Stored under the list's own name; only a null list is rejected.
    this._abstractActionlistModel._actionlists.put(alist.getActionlistName(), alist);
  }
  
  public String[] getActionListNames()
  {
    // Returned as the model gives them, without the sorting the other model applies.
    String[] names = this._abstractActionlistModel.getActionlistNames();
    return names;
  }
  
  /**
   * Backup names missing from the current map, e.g. backup {A,B} and current {B,C} gives [A].
   */
  private Vector getDeletedAlists()
  {
    AbstractActionlisthttpModel curActionlisthttp = this._abstractActionlistModel;
    AbstractActionlisthttpModel backupActionlisthttp = curActionlisthttp._backup;
    String[] oldAlist = backupActionlisthttp.getActionlistNames();
    Vector delAlists = new Vector(10, 5);
    for (int i = 0; i < oldAlist.length; i++) {
      if (!curActionlisthttp._actionlists.containsKey(oldAlist[i])) {
        delAlists.add("" + oldAlist[i]);
      }
    }
    return delAlists;
  }
  
  /**
   * Current names missing from the backup map, e.g. backup {A,B} and current {B,C} gives [C].
   */
  private Vector getNewAlists()
  {
    AbstractActionlisthttpModel curServerFarm = this._abstractActionlistModel;
    AbstractActionlisthttpModel backupServerFarm = curServerFarm._backup;
    String[] newAlists = this._abstractActionlistModel.getActionlistNames();
    Vector retAlists = new Vector(10, 5);
    for (int i = 0; i < newAlists.length; i++) {
      if (!backupServerFarm._actionlists.containsKey(newAlists[i])) {
        retAlists.add("" + newAlists[i]);
      }
    }
    return retAlists;
  }
  
  /**
   * Keeps the entries of newrs not found in oldrs by equals, in newrs order. For example, old
   * {h1,h2} and new {h2,h3} gives [h3].
   */
  private Vector getNewSubObjects(String[] oldrs, String[] newrs)
  {
    int i = 0;
    Vector newobjs = new Vector();
    Vector oldr = new Vector();
    Vector newr = new Vector();
    oldr.addAll(Arrays.asList(oldrs));
    newr.addAll(Arrays.asList(newrs));
    for (int count = newr.size(); i < count; i++) {
      if (!oldr.contains(newr.elementAt(i))) {
        newobjs.add(newr.elementAt(i));
      }
    }
    return newobjs;
  }
  
  /**
   * The mirror of getNewSubObjects: old {h1,h2} and new {h2,h3} gives [h1].
   */
  private Vector getDeletedSubObjects(String[] oldrs, String[] newrs)
  {
    int i = 0;
    Vector delobjs = new Vector();
    Vector oldr = new Vector();
    Vector newr = new Vector();
    oldr.addAll(Arrays.asList(oldrs));
    newr.addAll(Arrays.asList(newrs));
    for (int count = oldr.size(); i < count; i++) {
      if (!newr.contains(oldr.elementAt(i))) {
        delobjs.add(oldr.elementAt(i));
      }
    }
    return delobjs;
  }
  
  public void generateDelivery()
  {
    // No null check is made on the delivery container here, unlike in the other model.
    ConfigValues cvs = this._device._dc.getConfTCliContext().getDelivery();
    Vector deletedAlists = new Vector(10, 5);
    
    deletedAlists = getDeletedAlists();
    int delSize = deletedAlists.size();
    // Deletes come first. Each is "type modify http <name>" with action 2 and no submode, since
    // removing the list needs no entries.
    for (int i = 0; i < delSize; i++)
    {
      CmdValues subcmd = new CmdValues("action-list");
      String delName = deletedAlists.elementAt(i).toString();
      subcmd.addValue("type", "type");
      subcmd.addValue("modify", "modify");
      subcmd.addValue("http", "http");
      subcmd.addValue("actionlistname", delName);
      subcmd.setAction(2);
      cvs.addCmdValues(subcmd);
    }
    Vector newAlists = new Vector();
    newAlists = getNewAlists();
    // Each new list gets a full create command built from the current model.
    for (int i = 0; i < newAlists.size(); i++) {
      cvs.addCmdValues(getAlistCreateCmds(newAlists.elementAt(i).toString()));
    }
    AbstractActionlisthttpModel curAlist = this._abstractActionlistModel;
    AbstractActionlisthttpModel backupAlist = curAlist._backup;
    String[] oldAlist = backupAlist.getActionlistNames();
    // Only names present in both maps are compared. An unchanged list yields null and adds
    // nothing.
    for (int i = 0; i < oldAlist.length; i++) {
      if (curAlist._actionlists.containsKey(oldAlist[i]))
      {
        Actionlisthttp exAlist = backupAlist.getActionlist(oldAlist[i]);
        Actionlisthttp crAlist = curAlist.getActionlist(oldAlist[i]);
        CmdValues modCmds = generateModifiedAlistCmds(exAlist, crAlist);
        if (modCmds != null) {
          cvs.addCmdValues(modCmds);
        }
      }
    }
  }
  
  /**
   * Builds the "type modify http <name>" command with action 1 and the list's headers and SSL
   * entries in its submode.
   */
  private CmdValues getAlistCreateCmds(String name)
  {
    // The list is read from the current model, and every header is emitted before any SSL entry.
    Actionlisthttp al = this._abstractActionlistModel.getActionlist(name);
    ConfigValues subAlistCfg = new ConfigValues();
    String[] hids = al.getAlheaderIds();
    for (int i = 0; i < hids.length; i++) {
      doHeader(subAlistCfg, al.getAlheader(hids[i]), false);
    }
    String[] sids = al.getAlsslIds();
    for (int i = 0; i < sids.length; i++) {
      doSsl(subAlistCfg, al.getAlssl(sids[i]), false);
    }
    CmdValues alcmd = new CmdValues("action-list");
    alcmd.addValue("type", "type");
    alcmd.addValue("modify", "modify");
    alcmd.addValue("http", "http");
    alcmd.addValue("actionlistname", name);
    alcmd.setAction(1);
    
    alcmd.setModeCmdsValues(subAlistCfg);
    return alcmd;
  }
  
  /**
   * Returns null when nothing changed, so the caller adds nothing. Changed headers and SSL entries
   * are compared for every kept id.
   */
  private CmdValues generateModifiedAlistCmds(Actionlisthttp exAlist, Actionlisthttp crAlist)
  {
    ConfigValues subAlistCfg = new ConfigValues();
    // Headers present only in the current list are added with action 1. Headers present only in
    // the backup are removed with action 2, using the backup copy.
    Vector newst = getNewSubObjects(exAlist.getAlheaderIds(), crAlist.getAlheaderIds());
    int count = newst.size();
    for (int i = 0; i < count; i++) {
      doHeader(subAlistCfg, crAlist.getAlheader((String)newst.get(i)), false);
    }
    Vector del = getDeletedSubObjects(exAlist.getAlheaderIds(), crAlist.getAlheaderIds());
    if (del.size() > 0)
    {
      int count1 = del.size();
      for (int i = 0; i < count1; i++) {
        doHeader(subAlistCfg, exAlist.getAlheader((String)del.get(i)), true);
      }
    }
    {
      // Ids deleted above are skipped, so both lookups find a header.
      String[] oldrc = exAlist.getAlheaderIds();
      for (int i = 0; i < oldrc.length; i++) {
        if (del.contains(oldrc[i])) {
          continue;
        }
        // A changed header is replaced by a delete of the old one and an add of the new one. The
        // name is always compared. Value, pattern, request/response type and operator count as
        // changed only when the current field is non-null, so an old value "x" with a current
        // value of null emits nothing.
        if ((!exAlist.getAlheader(oldrc[i]).getHeadername().equals(crAlist.getAlheader(oldrc[i]).getHeadername())) || (((crAlist.getAlheader(oldrc[i]).getHeadervalue() != null) && (!crAlist.getAlheader(oldrc[i]).getHeadervalue().equals(exAlist.getAlheader(oldrc[i]).getHeadervalue())))) || (((crAlist.getAlheader(oldrc[i]).getPattern() != null) && (!crAlist.getAlheader(oldrc[i]).getPattern().equals(exAlist.getAlheader(oldrc[i]).getPattern())))) || (((crAlist.getAlheader(oldrc[i]).getreqrestype() != null) && (!exAlist.getAlheader(oldrc[i]).getreqrestype().equals(crAlist.getAlheader(oldrc[i]).getreqrestype())))) || (((crAlist.getAlheader(oldrc[i]).getOperator() != null) && (!exAlist.getAlheader(oldrc[i]).getOperator().equals(crAlist.getAlheader(oldrc[i]).getOperator())))))
        {
          doHeader(subAlistCfg, exAlist.getAlheader(oldrc[i]), true);
          doHeader(subAlistCfg, crAlist.getAlheader(oldrc[i]), false);
        }
      }
    }
    // SSL entries follow the same add and delete steps as headers, keyed by SSL id.
    Vector newssl = getNewSubObjects(exAlist.getAlsslIds(), crAlist.getAlsslIds());
    int count1 = newssl.size();
    for (int i = 0; i < count1; i++) {
      doSsl(subAlistCfg, crAlist.getAlssl((String)newssl.get(i)), false);
    }
    Vector delssl = getDeletedSubObjects(exAlist.getAlsslIds(), crAlist.getAlsslIds());
    if (delssl.size() > 0)
    {
      int count2 = delssl.size();
      for (int i = 0; i < count2; i++) {
        doSsl(subAlistCfg, exAlist.getAlssl((String)delssl.get(i)), true);
      }
    }
    {
      String[] oldrc = exAlist.getAlsslIds();
      for (int i = 0; i < oldrc.length; i++) {
        if (delssl.contains(oldrc[i])) {
          continue;
        }
        // Kept SSL entries are compared only by clear and SSL port numbers, so a change to the URL
        // regex alone emits nothing.
        if ((exAlist.getAlssl(oldrc[i]).getClearportnum() != crAlist.getAlssl(oldrc[i]).getClearportnum()) || (exAlist.getAlssl(oldrc[i]).getSslportnum() != crAlist.getAlssl(oldrc[i]).getSslportnum()))
        {
          doSsl(subAlistCfg, exAlist.getAlssl(oldrc[i]), true);
          doSsl(subAlistCfg, crAlist.getAlssl(oldrc[i]), false);
        }
      }
    }
    // An empty submode means nothing changed, and the method returns null.
    if (!subAlistCfg.isEmpty())
    {
      CmdValues alcmd = new CmdValues("action-list");
      alcmd.addValue("type", "type");
      alcmd.addValue("modify", "modify");
      alcmd.addValue("http", "http");
      alcmd.addValue("actionlistname", crAlist.getActionlistName());
      alcmd.setAction(1);
      
      alcmd.setModeCmdsValues(subAlistCfg);
      return alcmd;
    }
    return null;
  }
  
  /**
   * The operator string is used as both key and value. The header-value and replace keywords are
   * added only for non-empty values. Action 2 removes the header and action 1 adds it.
   */
  private void doHeader(ConfigValues subAlistCfg, Alistheader aheader, boolean isDelete)
  {
    CmdValues headercmd = new CmdValues("header");
    String operator = aheader.getOperator();
    headercmd.addValue(operator, operator);
    String reqrestype = aheader.getreqrestype();
    headercmd.addValue("reqrestype", reqrestype);
    String headername = aheader.getHeadername();
    headercmd.addValue("headername", headername);
    String headervalue = aheader.getHeadervalue();
    if ((headervalue != null) && (!headervalue.equals("")))
    {
      headercmd.addValue("header-value", "header-value");
      headercmd.addValue("headervalue", headervalue);
    }
    String pattern = aheader.getPattern();
    if ((pattern != null) && (!pattern.equals("")))
    {
      headercmd.addValue("replace", "replace");
      headercmd.addValue("pattern", pattern);
    }
    if (isDelete) {
      headercmd.setAction(2);
    } else {
      headercmd.setAction(1);
    }
    subAlistCfg.addCmdValues(headercmd);
  }
  
  /**
   * A port is written only when it is greater than 0, so 0 leaves that port keyword out. Action 2
   * removes the entry and action 1 adds it.
   */
  private void doSsl(ConfigValues subAlistCfg, Alistssl assl, boolean isDelete)
  {
    CmdValues sslcmd = new CmdValues("ssl");
    sslcmd.addValue("url", "url");
    sslcmd.addValue("rewrite", "rewrite");
    sslcmd.addValue("location", "location");
    sslcmd.addValue("urlregex", assl.getUrlregex());
    
    int portnum = assl.getSslportnum();
    if (portnum > 0)
    {
      sslcmd.addValue("sslport", "sslport");
      sslcmd.addValue("portnum", "" + portnum);
    }
    int clearportnum = assl.getClearportnum();
    if (clearportnum > 0)
    {
      sslcmd.addValue("clearport", "clearport");
      sslcmd.addValue("clearportnum", "" + clearportnum);
    }
    if (isDelete) {
      sslcmd.setAction(2);
    } else {
      sslcmd.setAction(1);
    }
    subAlistCfg.addCmdValues(sslcmd);
  }
}
