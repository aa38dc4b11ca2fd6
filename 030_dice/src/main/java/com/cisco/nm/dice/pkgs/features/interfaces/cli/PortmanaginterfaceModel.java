/*
 * Keeps the management and port-channel interface configuration of a device in step with what the
 * user edits. init waits for the version model, sets the CLI parser version, and runs one show-run
 * request; accept and parse turn the returned commands into Portmanaginterface entries in the
 * shared AbstractPortManagModel collection. Callers then edit or delete entries in that
 * collection. generateDelivery compares it with the collection's _backup snapshot and appends
 * "interface" commands to the device delivery, in this order: deletions, then creations, then
 * modifications. _hash holds the type of each deleted name so the delete command can be rebuilt
 * after the entry is gone.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AbstractPortManagModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Portmanaginterface;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class PortmanaginterfaceModel extends ModelController implements ShowRunResponseHandlerIf, Serializable
{
  public transient PortmanaginterfaceModel 		_backup;
  transient AbstractVersionModel _abstractVersionModel;
  /**
   * Shared store of interface entries, keyed by names such as "port-channel:3". parse fills it,
   * the edit and delete methods change it, and its _backup field is the baseline that
   * generateDelivery compares against.
   */
  public transient AbstractPortManagModel _aAbstractPortManagModel;
  /**
   * Maps a deleted interface name to its type prefix, for example "management:0" to "management".
   * generateDelivery reads it for every deleted name.
   */
  private Hashtable _hash = new Hashtable();

  /**
   * Matches the single ShowRunHttpRequest that init enqueues.
   */
  protected int nofInitialRequests()
  {
    return 1;
  }

  public void init()
	  throws Exception
  {
    
    // The IOS version must be known before the parser info is set, so that the show-run output is
    // parsed with the right command grammar.
    _abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
    _device._dc.getCliContext().setCliParserInfo (_abstractVersionModel.getIosVersion ());
    
    // This object is passed as the response handler, so the parsed output comes back through
    // accept and parse and fills the shared collection.
    Request rr = _device._dc.enqRequest(new ShowRunHttpRequest(this, 300, this));
    // Blocks until the whole response has been parsed, so that both models below are marked
    // constructed only once the collection is complete.
    rr.waitForCompletion();
    _aAbstractPortManagModel.changeState(ModelState.CONSTRUCTED);
    changeState(ModelState.CONSTRUCTED);
  }
  
  public void accept(CmdValuesStream cvs)
    throws Exception
  {
    // Reads until the stream returns null, which ends the response; each command is handled as it
    // arrives.
    while (true)
    {
      CmdValues cv = cvs.read();
      if (cv == null)
      {
        return;
      }
      parse(cv);
    }
  }
  
  void parse (CmdValues cv)
    throws Exception
  {
    Portmanaginterface pm = null;
    
    // Only "interface" commands with an IMANNUMBER or IPCHNUMBER key produce an entry, and any
    // other command leaves pm null. A management number of 0 gives the name "management:0", which
    // getNumber and getType later split at the last colon.
    if(cv.getCmdName().equals("interface")) {
      if(cv.containsKey("IMANNUMBER")) {
        pm = new Portmanaginterface("management:" + cv.getValue("IMANNUMBER"));
        pm.setInterType( "management");
      } else if(cv.containsKey("IPCHNUMBER")) {
        pm = new Portmanaginterface("port-channel:" +  cv.getValue("IPCHNUMBER"));
        pm.setInterType( "port-channel");
      }
    }
    if(pm!= null) {
      pm.parse(cv);
      // Keyed by the entry's own name, so a second command for the same interface replaces the
      // first entry.
      _aAbstractPortManagModel.getPortManagCollection().put(pm.getInterName(), pm );
    }
  }
  
  /**
   * Looks the name up in the shared collection and returns whatever that collection holds for it.
   */
  public Portmanaginterface getPortmanaginterface(String pmname) 
  {
    Portmanaginterface rs = new Portmanaginterface(pmname);
    rs = _aAbstractPortManagModel.getPortmanaginterface(pmname);
    return rs;
  }
  
  /**
   * Sorts in place the array the shared model returns. The order is by string, so
   * "port-channel:10" comes before "port-channel:2". getNewPortmanaginterfaces uses this method,
   * so new interfaces are created in this order.
   */
  public String[]  getPortmanaginterfaceNames()
  {      
    String[] names = _aAbstractPortManagModel.getPortmanaginterfaceNames();
    if (names.length > 1)
    {
        Arrays.sort(names);
    }
    return names;
  }
  
  /**
   * True when the shared collection has an entry under this exact name.
   */
  public boolean isPortmanaginterfaceExist(String name)
  {
    Object o = _aAbstractPortManagModel.getPortmanaginterface(name);
    if(o == null)
      return false;
    else 
      return true;
  }
   
  /**
   * Adds the entry or replaces the one with the same name. generateDelivery finds the change later
   * by comparing against the backup.
   */
  public void editPortmanaginterface(Portmanaginterface pm) 
    {             
         _aAbstractPortManagModel._portmanagInterfaces.put(pm.getInterName(),pm);             
    }

  /**
   * The type is recorded from the name prefix before the entry is removed, because
   * generateDelivery rebuilds the delete command from _hash and the name alone.
   */
  public void deletePortmanaginterface(String name)
    {      
      _hash.put(name, getType(name));
      _aAbstractPortManagModel._portmanagInterfaces.remove(name);
    }

  /**
   * Returns names that are in the backup snapshot but not in the current collection, in the order
   * the backup returns them.
   */
  private Vector getDeletedPortmanaginterfaces()
  {
    AbstractPortManagModel cupPM = _aAbstractPortManagModel;
    AbstractPortManagModel backupPM = cupPM._backup;
    
    String[] old = backupPM.getPortmanaginterfaceNames();    
    Vector delPm = new Vector(10,5);
    for (int i=0;i<old.length;i++)
    {
      if (!cupPM._portmanagInterfaces.containsKey(old[i]))
        delPm.add(""+old[i]);
    }
    return delPm;   
  }
 
/**
 * Returns names that are in the current collection but not in the backup snapshot, in sorted order
 * because it goes through getPortmanaginterfaceNames.
 */
private Vector getNewPortmanaginterfaces(){
      
    AbstractPortManagModel cupPM = _aAbstractPortManagModel;
    AbstractPortManagModel backupPM = cupPM._backup;
    String[] newPMIs = getPortmanaginterfaceNames();
    Vector retPm = new Vector(10,5);
    int i;
    for (i=0;i<newPMIs.length;i++)
    {
      if (!backupPM._portmanagInterfaces.containsKey(newPMIs[i]))
      retPm.add(newPMIs[i]);
    }
    return retPm;
  }

  /**
   * Text after the last colon, so "port-channel:12" gives "12". A name with no colon gives an
   * empty string.
   */
  private String getNumber(String interName)
  {
    int separatorIdx = interName.lastIndexOf(":");
    String ret="";
    if(separatorIdx!=-1) 
    {
      ret = interName.substring( separatorIdx+1);
    }
    return ret;
  }
  
  /**
   * Text before the last colon, so "management:0" gives "management". A name with no colon gives
   * an empty string.
   */
  public String getType(String name)
  {
    int separatorIdx = name.lastIndexOf(":");
    String type = "";
    if(separatorIdx!=-1) 
      type = name.substring( 0, separatorIdx);
    return type;
  }

  /**
   * Makes three passes over the current collection and its backup. The first removes interfaces,
   * the second creates them, and the third sends per-field changes for interfaces present in both.
   * All resulting commands are appended to the device's delivery.
   */
  public void generateDelivery() 
  {     
    ConfigValues cvs = _device._dc.getConfTCliContext().getDelivery();     
    int i;
    
    Vector deletedPmInterfaces = new Vector(10,5);
    deletedPmInterfaces = getDeletedPortmanaginterfaces();
    int count = deletedPmInterfaces.size();
    for (i=0;i<count;i++)
    {      
      CmdValues subcmd = new CmdValues("interface" );
      String delName = deletedPmInterfaces.elementAt(i).toString();
      
      // The type comes from _hash rather than from the removed entry, so each name missing from
      // the current collection is expected to have been removed through deletePortmanaginterface.
      String type = _hash.get(delName).toString();
      // The type string is both key and value, as in getPMCrateCmds and generateModifiedPMICmds,
      // and is followed by the matching number key that parse reads.
      subcmd.addValue(type,type);
      
      if (type.equals("management"))
        subcmd.addValue("IMANNUMBER", getNumber(delName));      
      else if (type.equals("port-channel"))
        subcmd.addValue("IPCHNUMBER", getNumber(delName));
      
      // Deletions use action 2, while creations use action 1 in getPMCrateCmds.
      subcmd.setAction(2);
      cvs.addCmdValues(subcmd);
    }         
    
    Vector newPMInter = new Vector(10,5);
    newPMInter = getNewPortmanaginterfaces();
    int count1 = newPMInter.size();
    for (i=0;i<count1;i++)
    {
      CmdValues pmicmd = getPMCrateCmds(newPMInter.elementAt(i).toString());      
      cvs.addCmdValues(pmicmd);
    }
    
    AbstractPortManagModel cupPM = _aAbstractPortManagModel;
    AbstractPortManagModel backupPM = cupPM._backup;
    String[] old = backupPM.getPortmanaginterfaceNames(); 
    
    // Only names present in both the backup and the current collection are diffed here, because
    // the two passes above have already handled names found in just one of them.
    for (i=0;i<old.length;i++)
    {
    	if (cupPM._portmanagInterfaces.containsKey(old[i]))
    	{
    		Portmanaginterface exPMI = backupPM.getPortmanaginterface(old[i]);
    		Portmanaginterface crPMI = cupPM.getPortmanaginterface(old[i]);
    		
    		CmdValues modCmdVal = generateModifiedPMICmds(exPMI,crPMI);
    		
    		// A null result means generateModifiedPMICmds found no differing field, so no command
    		// is sent for that interface.
    		if(modCmdVal != null)
    		{
    			cvs.addCmdValues(modCmdVal);
    		}
    	}
    } 
  }
  
  /**
   * Builds one creation command for a new interface. It names the interface by type and number,
   * and each configured field becomes a sub-command in its mode configuration.
   */
  private CmdValues getPMCrateCmds(String name)
  {
      
    Portmanaginterface pmi = _aAbstractPortManagModel.getPortmanaginterface(name);
    
    ConfigValues subPMICfg = new ConfigValues();
    
    CmdValues pmicmd = new CmdValues( "interface" );     
    String type = pmi.getInterfaceType();
    pmicmd.addValue(type,type);     
    
    if (type.equals("management"))
      pmicmd.addValue("IMANNUMBER", getNumber(name));      
    else if (type.equals("port-channel"))
      pmicmd.addValue("IPCHNUMBER", getNumber(name));      
    
    pmicmd.setAction(1);
    pmicmd.setModeCmdsValues(subPMICfg);
    
    String ip = pmi.getManagIp();
    String mask = pmi.getManagIpMask();
    // The address is sent only when both the address and the mask are non-empty, because one
    // without the other cannot form the command.
    if((ip != null) && (ip.length() != 0) && (mask!= null)&&(mask.length()!=0))
    {
      CmdValues ipcmd = new CmdValues("ip");      
      ipcmd.addValue("address","address");
      ipcmd.addValue("ADDR",ip);        
      ipcmd.addValue("IPMASK",mask);
      ipcmd.setAction(1);
      subPMICfg.addCmdValues(ipcmd);
    }
    
    // A new interface that is not shut down gets a "shutdown" sub-command with action 2, the
    // action used for removals. A shut-down interface gets no sub-command here.
    if(pmi.getIsShutdown() == false)
    {
      CmdValues shutcmd = new CmdValues("shutdown");
      shutcmd.setAction(2);
      subPMICfg.addCmdValues(shutcmd);  
    }
       
    String loadBalance =  pmi.getLoadBalance();
    if((loadBalance != null) && (loadBalance.length() != 0))
    {
      CmdValues loadBalcmd = new CmdValues("port-channel");      
      loadBalcmd.addValue("load-balance","load-balance");
      loadBalcmd.addValue("LOADBALANCE",loadBalance);    
      loadBalcmd.setAction(1); 
      subPMICfg.addCmdValues(loadBalcmd);
    }

    
    int accessvlan = pmi.getAccessvlan();
    // The access VLAN is sent only for port type "access" and only when it is positive, so both an
    // unset value and 0 are skipped.
    if(pmi.getPorttype() != null && pmi.getPorttype().equals("access"))
    {
      if(accessvlan > 0)
      {
        CmdValues spvccmd = new CmdValues("switchport");        
        spvccmd.addValue("access","access");        
        spvccmd.addValue("vlan","vlan");
        spvccmd.addValue("SWPORTVLAN",""+accessvlan); 
        spvccmd.setAction(1);
        subPMICfg.addCmdValues(spvccmd);    
      }
    }
    
    // The FT VLAN is sent only when it is positive, whatever the port type.
    int ftport = pmi.getFtvlan();
    if(ftport > 0)
    {
      CmdValues ftportcmd = new CmdValues("ft-port");      
      ftportcmd.addValue("vlan","vlan");
      ftportcmd.addValue("FTVLAN",""+ftport);
      ftportcmd.setAction(1);
      subPMICfg.addCmdValues(ftportcmd);
    }

    int trunknativevlan = pmi.getTrunknativevlan();
    if(pmi.getPorttype() != null && pmi.getPorttype().equals("trunk"))
    {
      if(trunknativevlan > 0)
      {
        CmdValues sptrunkcmd = new CmdValues("switchport");        
        sptrunkcmd.addValue("trunk","trunk");
        sptrunkcmd.addValue("native","native");
        sptrunkcmd.addValue("vlan","vlan");
        sptrunkcmd.addValue("NVLAN",""+trunknativevlan);
        sptrunkcmd.setAction(1);
        subPMICfg.addCmdValues(sptrunkcmd);
      }
    }
    
    String trunkallowedvlan = pmi.getTrunkallowedvlan();
    if(pmi.getPorttype() != null && pmi.getPorttype().equals("trunk"))
    {
      if(trunkallowedvlan != null &&(trunkallowedvlan.length() != 0))
      {
        // Lists that contain commas are rebuilt by getAllowedVlans, so "10, 20 ,30" becomes
        // "10,20,30". A single value with no comma is sent as stored.
        if(trunkallowedvlan.indexOf(",") != -1)
        {
          trunkallowedvlan.trim();
          trunkallowedvlan = getAllowedVlans(trunkallowedvlan);
        }
        trunkallowedvlan.trim();
      
        CmdValues sptrunkcmd = new CmdValues("switchport");        
        sptrunkcmd.addValue("trunk","trunk"); 
        sptrunkcmd.addValue("allowed","allowed");
        sptrunkcmd.addValue("vlan","vlan"); 
        sptrunkcmd.addValue("AVLAN",trunkallowedvlan);
        sptrunkcmd.setAction(1);
        subPMICfg.addCmdValues(sptrunkcmd);
      }
    }
    
    String descr = pmi.getDecription();
    if((descr !=  null) && (descr.length() != 0))
    {
      CmdValues desccmd = new CmdValues("description");      
      desccmd.addValue("DESCR",descr);
      desccmd.setAction(1);
      subPMICfg.addCmdValues(desccmd);
    }
    return pmicmd;
    
  }
  
  /**
   * Compares the backup entry (ex) with the current one (cr) field by field. When both values are
   * set and differ, the new value is sent with action 1. When only the old value is set, the old
   * value is sent with action 2. When only the new value is set, it is sent with action 1. The
   * interface command wraps all of these and is returned only if some field changed.
   */
  private CmdValues generateModifiedPMICmds(Portmanaginterface exPMI, Portmanaginterface crPMI)
  {
   
	  boolean ischange = false;
	  
	  ConfigValues subCfg = new ConfigValues();
	       
      
     String exIp = exPMI.getManagIp();
     String crIp = crPMI.getManagIp();
     String exMask = exPMI.getManagIpMask();
     String crMask = crPMI.getManagIpMask();      
       
     if (exIp != null)
     {
       // A new address counts only when both the address and the mask are present; otherwise the
       // old address is removed.
       if ((crIp!=null) && (crMask!=null) )
       {
        if (( exIp.equals(crIp) ) && (exMask.equals(crMask))){
          
        }
        else
        {
        	ischange = true;
          CmdValues ipcmd = new CmdValues("ip");
          ipcmd.addValue("address","address");
          ipcmd.addValue("ADDR",crIp);
          ipcmd.addValue("IPMASK",crMask);
          ipcmd.setAction(1);
          subCfg.addCmdValues(ipcmd);
        }
       }	 
      else
      {
    	ischange = true;
        CmdValues ipcmd = new CmdValues("ip");
        ipcmd.addValue("address","address");
        ipcmd.addValue("ADDR",exIp);
        ipcmd.addValue("IPMASK",exMask);
        ipcmd.setAction(2);
        subCfg.addCmdValues(ipcmd);
      }      
    }
    else if ((crIp!=null) && (crMask!=null))
    {
    	ischange = true;
      CmdValues ipcmd = new CmdValues("ip");
      ipcmd.addValue("address","address");
      ipcmd.addValue("ADDR",crIp);
      ipcmd.addValue("IPMASK",crMask);
      ipcmd.setAction(1);
      subCfg.addCmdValues(ipcmd);
    }
    
    // Sent only when the flag flips: becoming shut down uses action 1, and coming back up uses
    // action 2.
    if(crPMI.getIsShutdown() !=  exPMI.getIsShutdown())
    {
    	ischange = true;
      CmdValues shutcmd = new CmdValues("shutdown");
      
      if(crPMI.getIsShutdown() == true)
        shutcmd.setAction(1); 
      else
        shutcmd.setAction(2); 
      
      subCfg.addCmdValues(shutcmd);  
    }
   
   
    
    String exloadbal = exPMI.getLoadBalance();
    String crloadbal = crPMI.getLoadBalance();
    
    if( exloadbal != null)
    {
      if(crloadbal != null)
      {
        if(!exloadbal.equals(crloadbal))
        {
        	ischange = true;
          CmdValues loadBalcmd = new CmdValues("port-channel");
          
          loadBalcmd.addValue("load-balance","load-balance");
          loadBalcmd.addValue("LOADBALANCE",crloadbal);
          loadBalcmd.setAction(1);
          subCfg.addCmdValues(loadBalcmd);
        }
      }
      else
      {
    	ischange = true;
        CmdValues loadBalcmd = new CmdValues("port-channel");      
        loadBalcmd.addValue("load-balance","load-balance");
        loadBalcmd.addValue("LOADBALANCE",exloadbal); 
        loadBalcmd.setAction(2);
        subCfg.addCmdValues(loadBalcmd);
      }      
    }
    else if(crloadbal != null)
    {
    	ischange = true;
      CmdValues loadBalcmd = new CmdValues("port-channel");      
      loadBalcmd.addValue("load-balance","load-balance");
      loadBalcmd.addValue("LOADBALANCE",crloadbal);
      loadBalcmd.setAction(1);
      subCfg.addCmdValues(loadBalcmd);
    }   
    
    
    int exftvlan  = exPMI.getFtvlan();
    int crftvlan = crPMI.getFtvlan();
    
    // -1 means the FT VLAN is unset. When the old value is unset, a new value is added only if it
    // is positive, the same test getPMCrateCmds uses.
    if (exftvlan != -1)
    {
      if (crftvlan !=-1)
      {
        if (exftvlan != crftvlan)
        {
        	ischange = true;
          CmdValues ftvlancmd = new CmdValues("ft-port");          
          ftvlancmd.addValue("vlan","vlan");
          ftvlancmd.addValue("FTVLAN",""+crftvlan);
          ftvlancmd.setAction(1);
          subCfg.addCmdValues(ftvlancmd);
        }
      }
      else
      {
    	ischange = true;
        CmdValues ftvlancmd = new CmdValues("ft-port");
        ftvlancmd.addValue("vlan","vlan");
        ftvlancmd.addValue("FTVLAN",""+exftvlan);
        ftvlancmd.setAction(2);
        subCfg.addCmdValues(ftvlancmd);
      }
    }
    else
    {
      if (crftvlan > 0)
      {
    	ischange = true;
        CmdValues ftvlancmd = new CmdValues("ft-port");
        ftvlancmd.addValue("vlan","vlan");
        ftvlancmd.addValue("FTVLAN",""+crftvlan);
        ftvlancmd.setAction(1);
        subCfg.addCmdValues(ftvlancmd);
      }
    }
             

    int exswpVlan = exPMI.getAccessvlan();
    int crswpVlan = crPMI.getAccessvlan();
    // Access VLAN changes are considered only when the current port type is "access", so a port
    // that moved to trunk sends nothing here.
    if(crPMI.getPorttype() != null && crPMI.getPorttype().equals("access"))
    {
      if(exswpVlan != -1)
      {
        if(crswpVlan != -1)
        {
          if(exswpVlan != crswpVlan)
          {
        	ischange = true;
            CmdValues spvccmd = new CmdValues("switchport");        
            spvccmd.addValue("access","access");        
            spvccmd.addValue("vlan","vlan");
            spvccmd.addValue("SWPORTVLAN",""+crswpVlan); 
            spvccmd.setAction(1);
            subCfg.addCmdValues(spvccmd);      
          }
        }
        else
        {
          	ischange = true;
            CmdValues spvccmd = new CmdValues("switchport");        
            spvccmd.addValue("access","access");        
            spvccmd.addValue("vlan","vlan");
            spvccmd.addValue("SWPORTVLAN",""+exswpVlan); 
            spvccmd.setAction(2);
            subCfg.addCmdValues(spvccmd);        
          
        }
      }
      else if(crswpVlan != -1)
      {
    	ischange = true;
        CmdValues spvccmd = new CmdValues("switchport");        
        spvccmd.addValue("access","access");        
        spvccmd.addValue("vlan","vlan");
        spvccmd.addValue("SWPORTVLAN",""+crswpVlan); 
        spvccmd.setAction(1);
        subCfg.addCmdValues(spvccmd);
      }      
    }
    
    int exspVlan = exPMI.getTrunknativevlan();
    int crspVlan = crPMI.getTrunknativevlan();
    // Native VLAN changes are considered only when the current port type is "trunk". -1 is treated
    // as unset, as for the access VLAN above.
    if(crPMI.getPorttype() != null && crPMI.getPorttype().equals("trunk"))
    {
      if(exspVlan != -1)
      {
        if(crspVlan != -1)
        {
          if(exspVlan != crspVlan)
          {
        	ischange = true;
            CmdValues sptrunkcmd = new CmdValues("switchport");        
            sptrunkcmd.addValue("trunk","trunk");
            sptrunkcmd.addValue("native","native");
            sptrunkcmd.addValue("vlan","vlan");
            sptrunkcmd.addValue("NVLAN",""+crspVlan);
            sptrunkcmd.setAction(1);
            subCfg.addCmdValues(sptrunkcmd);
          }
        }
        else
        {
          	ischange = true;
            CmdValues sptrunkcmd = new CmdValues("switchport");        
            sptrunkcmd.addValue("trunk","trunk");
            sptrunkcmd.addValue("native","native");
            sptrunkcmd.addValue("vlan","vlan");
            sptrunkcmd.addValue("NVLAN",""+exspVlan);
            sptrunkcmd.setAction(2);
            subCfg.addCmdValues(sptrunkcmd);         
        }
      }
      else if(crspVlan != -1)
      {
    	ischange = true;
        CmdValues sptrunkcmd = new CmdValues("switchport");        
        sptrunkcmd.addValue("trunk","trunk");
        sptrunkcmd.addValue("native","native");
        sptrunkcmd.addValue("vlan","vlan");
        sptrunkcmd.addValue("NVLAN",""+crspVlan);
        sptrunkcmd.setAction(1);
        subCfg.addCmdValues(sptrunkcmd);     
      }      
    }

    String extrunkallowedvlan = exPMI.getTrunkallowedvlan();
    String crtrunkallowedvlan = crPMI.getTrunkallowedvlan(); 
    
    if(crPMI.getPorttype() != null && crPMI.getPorttype().equals("trunk"))
    {
      // Only the current list is normalized. For example, an old "10,20" and a current "10, 20"
      // become equal after this step, so no change is sent.
      if( (crtrunkallowedvlan != null) && (crtrunkallowedvlan.indexOf(",") != -1) )
      {
        crtrunkallowedvlan.trim();
        crtrunkallowedvlan = getAllowedVlans(crtrunkallowedvlan);        
      }        
      
      if(extrunkallowedvlan!= null )
      {    
        if( crtrunkallowedvlan != null)
        {
          if( !( extrunkallowedvlan.equals( crtrunkallowedvlan)) ) 
          {
        	ischange = true;
            // only the vlans that differ between old and new lists are removed or added
            IntSet deletedset = new IntSet();
            // With old 10,20,30 and new 20,40, the removal set keeps 10 and 30 and the addition
            // set keeps 40. Each set is built twice because removeAll changes the set it is called
            // on.
            deletedset.add(extrunkallowedvlan);
            IntSet addedset = new IntSet();
            addedset.add(crtrunkallowedvlan);
            IntSet currSet = new IntSet();
            currSet.add(crtrunkallowedvlan);
            IntSet exSet = new IntSet(); 
            exSet.add(extrunkallowedvlan);
            CmdValues trunkallowecmd = new CmdValues("switchport");             
            deletedset.removeAll(currSet);
            addedset.removeAll(exSet);
            // An empty string means nothing is left in the set, so no removal command is sent.
            if(!( deletedset.toString().equals(""))) 
            {                
              trunkallowecmd.addValue("trunk", "trunk");
              trunkallowecmd.addValue("allowed", "allowed");
              trunkallowecmd.addValue("vlan", "vlan");
              trunkallowecmd.addValue("AVLAN",deletedset.toString());
              trunkallowecmd.setAction(2);
              subCfg.addCmdValues(trunkallowecmd);
            }           
            if(!(addedset.toString().equals("")))
            {
              // A new object is built so that the addition does not overwrite the removal command
              // already added to subCfg.
              trunkallowecmd = new CmdValues("switchport");
              trunkallowecmd.addValue("trunk", "trunk");
              trunkallowecmd.addValue("allowed", "allowed");
              trunkallowecmd.addValue("vlan", "vlan");
              trunkallowecmd.addValue("AVLAN",addedset.toString());
              trunkallowecmd.setAction(1);    
              subCfg.addCmdValues(trunkallowecmd);
            }            
          }
        }
        else
        {
      	  ischange = true;
          CmdValues trunkallowecmd = new CmdValues("switchport");        
          trunkallowecmd.addValue("trunk", "trunk");
          trunkallowecmd.addValue("allowed", "allowed");
          trunkallowecmd.addValue("vlan", "vlan");
          trunkallowecmd.addValue("AVLAN",extrunkallowedvlan);
          trunkallowecmd.setAction(2);
          subCfg.addCmdValues(trunkallowecmd);
        } 
      } 
      else if(crtrunkallowedvlan != null)
      {
    	ischange = true;
        CmdValues trunkallowecmd = new CmdValues("switchport");
        trunkallowecmd.addValue("trunk", "trunk");
        trunkallowecmd.addValue("allowed", "allowed");
        trunkallowecmd.addValue("vlan", "vlan");
        trunkallowecmd.addValue("AVLAN",crtrunkallowedvlan);
        trunkallowecmd.setAction(1);    
        subCfg.addCmdValues(trunkallowecmd);
      }
    }
    
    String exdescr = exPMI.getDecription();
    String crdescr = crPMI.getDecription();
    // The description follows the same set-or-unset rules as the other string fields. A removal
    // re-sends the old text with action 2.
    if( exdescr != null )
    {
      if(crdescr != null)
      {
        if(!(exdescr.equals(crdescr)))
        {
        	ischange = true;
          CmdValues descrcmd = new CmdValues("description");
          descrcmd.addValue("DESCR",crdescr);
          descrcmd.setAction(1);
          subCfg.addCmdValues(descrcmd);
        }
      }
      else
      {
    	ischange = true;
        CmdValues descrcmd = new CmdValues("description");
        descrcmd.addValue("DESCR", exdescr);
        descrcmd.setAction(2);
        subCfg.addCmdValues(descrcmd);
        
      }      
    }
    else if(crdescr != null)
    {
    	ischange = true;
      CmdValues descrcmd = new CmdValues("description");
      descrcmd.addValue("DESCR",crdescr);
      descrcmd.setAction(1);
      subCfg.addCmdValues(descrcmd);
    }
    
    // The wrapper takes its type and number from the current entry, so the changes are applied
    // under the interface's current name.
    if(ischange == true)
    {
    	CmdValues pmicmd = new CmdValues( "interface" );     
        String type = crPMI.getInterfaceType();
        pmicmd.addValue(type,type);     
        
        if (type.equals("management"))
          pmicmd.addValue("IMANNUMBER", crPMI.getPMNumber());      
        else if (type.equals("port-channel"))
          pmicmd.addValue("IPCHNUMBER", crPMI.getPMNumber());      
        
        pmicmd.setAction(1);
        pmicmd.setModeCmdsValues(subCfg);
        return pmicmd;
    }
    
	// Reached only when every compared field is the same, and generateDelivery then skips this
	// interface.
	return null;
    
  }
    
    // joins the comma separated tokens without surrounding blanks and blanks out quote characters
    private String getAllowedVlans(String input)
    {
      // StringTokenizer skips empty tokens, so "10,,20" gives "10,20". Callers pass only values
      // that contain a comma.
      String res="";
      StringTokenizer st = new StringTokenizer(input,",");
      while (st.hasMoreTokens())
      {
        res = res+st.nextToken().trim()+",";         
      }
      int length = res.length();
      // Drops the trailing comma added after the last token. For example, "10 , 20" builds
      // "10,20," and this step leaves "10,20".
      res = res.substring(0,length-1);		
      char ch1 = '\'';
      char ch2 = '"';
      char ch3 = ' ';
      if(res.indexOf("'") != -1)
      {
        // Quotes become blanks rather than being removed. The trim below removes them only at the
        // ends, so "'10,20'" gives "10,20", but a quote in the middle of the list leaves a space
        // there.
        res = res.replace(ch1,ch3);
      }
      if(res.indexOf("\"") != -1)
      {
        res = res.replace(ch2,ch3);
      }
      res = res.trim();
      return res;
    }      
}
