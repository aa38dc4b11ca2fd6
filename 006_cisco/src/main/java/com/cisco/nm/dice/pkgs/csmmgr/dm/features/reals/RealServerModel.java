/*
 * Keeps a table of real servers for one content switching module and a table of how reals are tied
 * to server farms, and turns edits into device configuration. init waits for the containment model
 * and queues a show-run request. accept then parses the module section whose number matches
 * Descr.slotNo and marks the model constructed. Edit methods change the tables, and deletion and
 * association updates also consult ServerFarmModel once it is constructed. generateDelivery
 * compares the tables with the _backup copy to build delete, create and modify commands.
 * deliverAdminStatus builds and sends inservice commands itself, then updates both copies.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.Reals;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This is the real server model to retrieve/modify/maintain all real server objects
 * 
 */

public class RealServerModel extends ModelController 
                               implements ShowRunResponseHandlerIf,
                                          Serializable {
    /**
     * Maps each real name to its RealServer, and getRealServer, addRealServer, editRealServer and
     * deleteRealServer keep that key equal to the object's _name.
     */
    Hashtable _realServerTab = new Hashtable();
    /**
     * Maps association names to AssociatedReals; a key may carry a ':'-separated suffix (for
     * example "r1:80"), which is why lookups by plain real name strip it first.
     */
    Hashtable _asstRealsTab = new Hashtable();
    /**
     * Transient, so it is not serialized with the model; init and deleteRealServer dereference it,
     * so it must be set before they run.
     */
    transient Containment _contModel;
    transient ServerFarmModel _sfModel;
    
    /**
     * init enqueues exactly one request, the show-run request.
     */
    protected int nofInitialRequests()
    {
        return 1;
    }
    
    public void init() throws Exception
    {
        // The show-run parse must not start until the containment model is constructed.
        _contModel.waitForState(ModelState.CONSTRUCTED);
        _device._dc.enqRequest(
             new ShowRunRequest(this,
             300, this)); 
    }
    
    
    /**
     * Reads parsed commands until the stream returns null and only handles the module section for
     * this slot; a MODULE-NUMBER that is not an integer makes parseInt throw out of accept before
     * the state changes.
     */
    public void accept(CmdValuesStream cvs) throws Exception
    {
        CmdValues cv;
        while (true)
        {
            if ((cv = cvs.read()) == null)
                break;
            if (cv.getCmdName().equals("module") &&
                cv.containsKey("ContentSwitchingModule") &&
                cv.containsKey("MODULE-NUMBER") &&
                Integer.parseInt(cv.getValue("MODULE-NUMBER")) == Descr.slotNo) {
                parseRealServer(cv);
            }
        }
        // Reached only after the whole stream is read, so code waiting for CONSTRUCTED sees the
        // finished real table.
        changeState(ModelState.CONSTRUCTED);
    }
    
    /**
     * Walks the sub-commands of one module section; each "real" line is fetched or created by name
     * even if it has no sub-commands, so it still appears in the table with its default values.
     */
    void parseRealServer(CmdValues cv) throws Exception {
            
        // run through the real statements
        RealServer rs = null;
        ConfigValues cfgVals = cv.getModeCmdsValues();
        if (cfgVals == null) {
            return;
        }
        int count = cfgVals.numCmds();
        for (int i = 0; i < count; i++) {
          CmdValues subcv = cfgVals.getCmdValues(i);
          if (subcv.getCmdName().equals("real") &&
              subcv.containsKey("REAL-NAME")) {
             rs = getRealServer(subcv.getValue("REAL-NAME"));
          } else
             rs = null; // a farm's or a virtual server's lines are not the last real's
          if (rs != null) {
              // get the subcmds of real
              ConfigValues cfgsubVals = subcv.getModeCmdsValues();
              if (cfgsubVals == null) {
                  // A real with no mode commands keeps its defaults (no address, no location, out
                  // of service).
                  continue;
              }
              int subcount = cfgsubVals.numCmds();
              for (int j = 0; j < subcount; j++) {
                  CmdValues subcv1 = cfgsubVals.getCmdValues(j);
                  if (subcv1.getCmdName().equals("address") &&
                      subcv1.containsKey("IPADDR")) {
                      // A repeated address or location line overwrites the earlier one, so the
                      // last line wins.
                      rs._ip = new IPAddress(subcv1.getValue("IPADDR"));
                  } else if (subcv1.getCmdName().equals("location") &&
                             subcv1.containsKey("LOCATION")) {
                      rs._location = subcv1.getValue("LOCATION");
                  } else if (subcv1.getCmdName().equals("inservice")) {
                      // The "no inservice" form marks the real out of service, and any other form
                      // marks it in service. A real without an inservice line keeps the status it
                      // was created with (out of service).
                      if(subcv1.isNoCmd())
                         rs._status = Status.OOS;
                      else
                         rs._status = Status.IS;
                  }
              } // for
          }
        }
    }
    
    /**
     *  Get or add a real into/from the real server table
     */
    public RealServer getRealServer(String rsName) 
    {
        // Get-or-create: a missing name is inserted with defaults, so callers never get null, and
        // a typo silently adds an entry.
        Object o = _realServerTab.get(rsName);
        if (o != null)
            return (RealServer) o;
        RealServer rs = new RealServer(rsName);
        _realServerTab.put(rsName, rs);
        return rs;
    }
    /**
     * method to return the names of the real servers from the real server 
     * table.
     */
    public String[] getRealServerNames()
    {
        // Builds an array sized from the key set and fills it from the stored objects' names, then
        // sorts it alphabetically.
        Set c = _realServerTab.keySet();
        Iterator ite = c.iterator();
        String []keys = new String[c.size()];
        int i = 0;
        while(ite.hasNext())
        {
            RealServer rs = (RealServer) _realServerTab.get( (String) ite.next());
            keys[i++] = rs._name;
        }
        Arrays.sort(keys);
        return keys;
    }
    /**
     * Returns every association name, sorted, including any ':'-suffixed form.
     */
    public String[] getAssociatedReals()
    {
        Set c = _asstRealsTab.keySet();
        Iterator ite = c.iterator();
        String []keys = new String[c.size()];
        int i = 0;
        while(ite.hasNext())
        {
            AssociatedReals ars = (AssociatedReals) _asstRealsTab.get((String)ite.next());
            keys[i++] = ars._name;
        }
        Arrays.sort(keys);
        return keys;
    }
    /**
     * Keeps associations whose text before the last ':' equals name; "r1:80" matches "r1", while a
     * plain "r1" has no ':' and never matches.
     */
    public String[] getAssociatedRealswithPort(String name)
    {
        String asstrs [] = getAssociatedReals();
        Vector asst = new Vector();
        for(int i=0;i<asstrs.length;i++)
        {
            int idx = asstrs[i].lastIndexOf(':');
            if( idx != -1)
            {
               String temp = asstrs[i].substring(0,idx);
                if(temp.equals(name))
                    asst.add(asstrs[i]);
            }
        }
        String[]result = new String[asst.size()];
        asst.copyInto(result);
        Arrays.sort(result);
        return result;
    }
    /*
     * Method to returns associated farm names of a specific real
     * Return : list of farm names associated with the real.
     */
    public String[] getAssociatedFarms(String real)
    {
        // Collects farms from every association matching real by getName() or _name; _farmName
        // holds farms separated by '?', so "fA?fB" gives fA and fB, duplicates are dropped and the
        // result is sorted.
        Set c = _asstRealsTab.keySet();
        Iterator ite = c.iterator();
        Vector asstFarms = new Vector();
        while(ite.hasNext())
        {
            AssociatedReals ars = (AssociatedReals) _asstRealsTab.get((String)ite.next());
            if( ars.getName().equals(real) || (ars._name).equals(real))
            {
                StringTokenizer st = new StringTokenizer(ars._farmName, "?");
                int count = st.countTokens();
                for(int i=0; i<count; i++)
                {
                    String name = st.nextToken();
                    if(!(asstFarms.contains(name)))
                        asstFarms.add(name);
                }
            }
        }
        String[] farms = new String[asstFarms.size()];
        asstFarms.copyInto(farms);
        Arrays.sort(farms);
        return farms;
    }
    /*
     * Method to remove the given farm name from the listed associated reals
     */
    public void updateAssociatedReals(String fname, String reals[])
    {
        // Names not in the association table are skipped; this only removes the farm name and
        // never deletes an association whose count drops to zero.
        for(int i=0;i<reals.length;i++)
        {
            AssociatedReals ars = (AssociatedReals) _asstRealsTab.get(reals[i]);
            if(ars != null)
                ars.removeFarmName(fname);
        }
    }
    /**
     * Returns the distinct real parts of unnamed associations: text before the first ':' if
     * present, so "r1:80" and "r1:443" both give one "r1".
     */
    public String[] getUnNamedReals()
    {
        Set c = _asstRealsTab.keySet();
        Iterator ite = c.iterator();
        Vector unameReals = new Vector();
        while(ite.hasNext())
        {
            AssociatedReals ars = (AssociatedReals) _asstRealsTab.get((String)ite.next());
            if(!ars._isNamed) 
            {
                int idx = ars._name.indexOf(":");
                if( idx != -1)
                {
                    String temp = ars._name.substring(0,idx);
                    if(!(unameReals.contains(temp)))
                       unameReals.add(temp);
                }else
                {
                    if(!(unameReals.contains(ars._name)))
                        unameReals.add(ars._name);
                }
            }
        }
        String[] keys = new String[unameReals.size()];
        unameReals.copyInto(keys);
        Arrays.sort(keys);
        return keys;
    }
    /**
     *  Get or add a real into/from the associated reals table
     */
    public AssociatedReals getAssociatedRealServer(String rsName) 
    {
        // Get-or-create like getRealServer, so calling it for an unknown name adds a new
        // association.
        Object o = _asstRealsTab.get(rsName);
        if (o != null)
            return (AssociatedReals) o;
        AssociatedReals rs = new AssociatedReals(rsName);
        _asstRealsTab.put(rsName, rs);
        return rs;
    }
    /*
     * Method to check whether a real server exists or not.
     * Return : true if real exists, else false.
     */
    public boolean isRealExist(String name)
    {
        Object o = _realServerTab.get(name);
        if(o == null)
            return false;
        return true;
    }
    /**
     * Add a real server into the real server table.
     */
    public void addRealServer(RealServer real)throws DiceException
    {
        // Rejects duplicates instead of overwriting, unlike editRealServer which requires the name
        // to exist.
        if(isRealExist(real._name))
            throw new DiceException("A real server already exists.", real._name);
        _realServerTab.put(real._name,real);
    }
    /**
     * replace an existing real with this one
     */
    public void editRealServer(RealServer real)throws DiceException
    {
        if(!isRealExist(real._name))
            throw new DiceException("A real server does not exist.", real._name);
        // Replaces the stored object outright, so any field not set on real is lost.
        _realServerTab.put(real._name,real);
    }
    /*
     * Method to delete a real server from the real server table.
     *
     */
    public void deleteRealServer(String name)throws DiceException
    {
        // Every association of the real is found by its prefix, so farms that refer to it with a
        // ':' suffix are handled too.
        if(!isRealExist(name))
            throw new DiceException("A real server does not exist.",name);
        // if real is associated
        String reals[] = getAssociatedRealswithPort(name);
        try
        {
            // A failure here is only logged; the farm checks below still run against whatever
            // state the farm model has.
            _sfModel.waitForState(ModelState.CONSTRUCTED);
        }catch(Exception ex)
        {
            Log.printStackTrace(ex);
        }
        // Check every farm for a redirect server before anything is removed.
        for(int i=0;i<reals.length;i++)
        {
            // This pass only checks and makes no change, so a refused delete leaves the farms,
            // associations and real table as they were.
            String st[] = getAssociatedFarms(reals[i]);
            for(int j=0;j<st.length;j++)
            {
                if(_sfModel.isFarmExist(st[j]) && _sfModel.getServerFarm(st[j]).isRealExist(reals[i]) &&
                   _contModel.isCSCsa57458() &&
                   _sfModel.getServerFarm(st[j]).getReal(reals[i]).getRedirectServerName() != null)
                {
                    throw new DiceException("You cannot delete this real server directly. To delete the real server, do the following:\n" +
                        "1.  Delete its associations from server farms.\n" +
                        "2.  Deliver the configuration to the device.\n" +
                        "3.  Delete the real server.");
                }
            }
        }
        // Second pass: for each farm that still holds the association, named entries are removed
        // from the farm and their association loses that farm, being dropped once its use count
        // reaches zero; entries that are not named stay in the farm.
        for(int i=0;i<reals.length;i++)
        {
            String st[] = getAssociatedFarms(reals[i]);
            for(int j=0;j<st.length;j++)
            {
                if(_sfModel.isFarmExist(st[j]))
                {
                    ServerFarm sf = _sfModel.getServerFarm(st[j]);
                    if(sf.isRealExist(reals[i]))
                    {
                        Reals rs = sf.getReal(reals[i]);
                        
                        // is have redirect option, throw error before 
                        // delviery is done.
                        if(_contModel.isCSCsa57458() && 
                          (rs.getRedirectServerName() != null)) 
                        {
                            throw new DiceException("You cannot delete this real server directly. To delete the real server, do the following:\n" +
                                "1.  Delete its associations from server farms.\n" +
                                "2.  Deliver the configuration to the device.\n" +
                                "3.  Delete the real server.");
                        } else if(rs.isNamed())
                        {
                            sf.deleteReal(reals[i]);
                            if(isAsstRealExist(reals[i]))
                            {
                                AssociatedReals ars = (AssociatedReals)_asstRealsTab.get(reals[i]);
                                ars.removeFarmName(st[j]);
                                if(ars.useCount() == 0)
                                {
                                    deleteAsstReal(reals[i]);
                                }
                            }
                        }
                    }
                    
		   
                }
            }
        }
	// Runs whenever no exception was thrown, even if some unnamed associations were left in farms.
	_realServerTab.remove(name);
    }
    /*
     * Method to return whether name exists or not.
     * Return : true if real exists, else false.
     */
    public boolean isAsstRealExist(String name)
    {
        Object o = _asstRealsTab.get(name);
        if(o == null)
            return false;
        return true;
    }
    /*
     * Method to delete the entry from the associated reals list
     */
    public void deleteAsstReal(String name)
    {
        // Missing names are ignored, so deleting twice is harmless.
        if(isAsstRealExist(name))
        {
            _asstRealsTab.remove(name);
        }
    }
    /*
     * Method to update associated reals
     */
    public void updateAsstRealsList(String farmName, String []delList,
                                    String []newList)
    {
        // Procces deleted Reals
        if(delList != null)
        {
            // Deletions are handled before additions, so a name in both lists ends up associated
            // with farmName again.
            for(int i=0;i<delList.length;i++)
            {
                if(isAsstRealExist(delList[i]))
                {
                    AssociatedReals ars = (AssociatedReals)_asstRealsTab.get(delList[i]);
                    ars.removeFarmName(farmName);
                    if(ars.useCount() == 0)
                    {
                        deleteAsstReal(delList[i]);
                    }
                }
            }
        }
        // New reals
        if(newList != null)
        {
            for(int i=0;i<newList.length;i++)
            {
                // An existing association only gains the farm name; its named/unnamed type is
                // kept.
                if(isAsstRealExist(newList[i]))
                {
                    AssociatedReals ars = (AssociatedReals)_asstRealsTab.get(newList[i]);
                    ars.setFarmName(farmName);
                }else
                {
                    // A new association takes its named/unnamed type from the farm's matching
                    // real; if the farm or real is not found, the type stays at its default.
                    AssociatedReals ars = getAssociatedRealServer(newList[i]);
                    ars.setFarmName(farmName);
                    try
                    {
                        // A failed wait is only logged, and the farm lookup below still runs.
                        _sfModel.waitForState(ModelState.CONSTRUCTED);
                    }catch(Exception ex)
                    {
                        Log.printStackTrace(ex);
                    }
                    if(_sfModel.isFarmExist(farmName))
                    {
                        ServerFarm sf = _sfModel.getServerFarm(farmName);
                        if(sf.isRealExist(newList[i]))
                        {
                            Reals rs = sf.getReal(newList[i]);
                            ars.setType(rs.isNamed());
                        }
                    }
                }
            }
        }
    }
    /**
     * function to get deleted Reals
     */
     private Vector getDeletedReals() 
     {
        // Needs _backup set; names in the backup but not in the current table are the ones to
        // delete.
        String[] old  = _backup.getRealServerNames();
        Vector delReals = new Vector(10, 5);
        for (int i = 0; i < old.length; i++) 
        {
            if (!_realServerTab.containsKey(old[i]))
            {
                delReals.add(old[i]);
            }
        }  
        return delReals;
     } 
     /**
      * function to get new reals
      */
     private Vector getNewReals() 
     {
        // Names in the current table but absent from the backup are new.
        String[] newReals = getRealServerNames();
        Vector retReals = new Vector(10, 5);
        for (int i = 0; i < newReals.length; i++) 
        {
            if (!_backup._realServerTab.containsKey(newReals[i]))
            {
                retReals.add(newReals[i]);
            }
        }  
        return retReals;
     }  
    
    /**
     * function to compare current data model and the older copy. and generates
     * the cmdValues for delivery.
     */
    public void generateDelivery(ConfigValues subCmdCfg)
    {
        // identify the deleted reals
        Vector deletedReals = new Vector(10, 5);
        // Order of output: deleted reals with action 2, then full create commands for new reals,
        // then modify commands for reals present in both tables.
        deletedReals = getDeletedReals();
        int count = deletedReals.size();
        for (int i = 0; i < count; i++) {
            CmdValues subcmd = new CmdValues("real");
            subcmd.addValue("REAL-NAME", deletedReals.elementAt(i).toString());
            subcmd.setAction(2);
            subCmdCfg.addCmdValues(subcmd);
        }
        
        // identify the new reals
        Vector newReals = new Vector(10, 5);
        newReals = getNewReals();
        int count1 = newReals.size();
        for (int i = 0; i < count1; i++) {
            subCmdCfg.addCmdValues(getRealCreateCmds(newReals.elementAt(i).toString()));
        }
        
        // identify the modified ones
        String[] old  = _backup.getRealServerNames();
        
        // Only reals present in both copies are compared; generateModifiedRealCmds returns null
        // when nothing differs, so unchanged reals add nothing.
        for (int i=0; i < old.length; i++) {
            if (_realServerTab.containsKey(old[i])) {
            // that means that the model contains the  current entry 
            // and the modified ones
               RealServer exReal = (RealServer)_backup._realServerTab.get(old[i]);
               RealServer crReal = (RealServer)_realServerTab.get(old[i]);
               CmdValues modCmdVal = 
                             generateModifiedRealCmds(exReal, crReal);
               if ( modCmdVal != null)
                  subCmdCfg.addCmdValues(modCmdVal);
            }
        }
        
    }
    /**
     * The name must be in the current table. Address and location are added only when set, but
     * inservice is always added: action 1 when the status is IS, action 2 otherwise.
     */
    private CmdValues getRealCreateCmds(String name) {
        RealServer rs = (RealServer)_realServerTab.get(name);
        ConfigValues subRealCfg = new ConfigValues();
        CmdValues realcmd = new CmdValues("real");
        realcmd.addValue("REAL-NAME", name);
        realcmd.setAction(1);
        realcmd.setModeCmdsValues(subRealCfg);
        // add subcmds
        if (rs._ip != null) {
            CmdValues ipcmd = new CmdValues("address");
            ipcmd.addValue("IPADDR", rs._ip.toString());
            ipcmd.setAction(1);
            subRealCfg.addCmdValues(ipcmd);
        }
        if (rs._location != null) {
            CmdValues loccmd = new CmdValues("location");
            loccmd.addValue("LOCATION", rs._location);
            loccmd.setAction(1);
            subRealCfg.addCmdValues(loccmd);
        }
        CmdValues stcmd = new CmdValues("inservice"); // add always
        if (rs._status == Status.IS) {
            stcmd.setAction(1);
        } else {
            stcmd.setAction(2);
        }
        subRealCfg.addCmdValues(stcmd);
        return realcmd;
    }
    /**
     * Compares each field. Both set but different, or newly added, gives action 3 with the new
     * value. Removed gives action 2 with no value. For example, location "rack1" changing to
     * "rack2", with address and status the same, yields one real command (action 1) holding one
     * location sub-command (action 3).
     */
    private CmdValues generateModifiedRealCmds(RealServer exReal,
                                               RealServer crReal) {
        boolean ischange = false;
        ConfigValues subRealCfg = new ConfigValues(); // holds the subcmds
        if (exReal._ip != null) {  // if already exist
           if (crReal._ip != null) {
                 if (!exReal._ip.equals(crReal._ip)) {
                      ischange = true;
                      CmdValues ipcmd = new CmdValues("address");
                      ipcmd.addValue("IPADDR", crReal._ip.toString());
                      ipcmd.setAction(3);
                      subRealCfg.addCmdValues(ipcmd);
                 }
           } else {  // if is removed
                 ischange = true;
                 CmdValues ipcmd = new CmdValues("address");
                 ipcmd.setAction(2);
                 subRealCfg.addCmdValues(ipcmd);
           }
        } else { // if is added 
             if (crReal._ip != null) {
                 ischange = true;
                 CmdValues ipcmd = new CmdValues("address");
                 ipcmd.addValue("IPADDR", crReal._ip.toString());
                 ipcmd.setAction(3);
                 subRealCfg.addCmdValues(ipcmd);
             }
        }
        if (exReal._location != null) { // if already exist
           if (crReal._location != null) {
              if (!exReal._location.equals(crReal._location)) {
                   ischange = true;
                   CmdValues loccmd = new CmdValues("location");
                   loccmd.addValue("LOCATION", crReal._location);
                   loccmd.setAction(3);
                   subRealCfg.addCmdValues(loccmd);
              }
           } else {  // if it is removed
                ischange = true;
                CmdValues loccmd = new CmdValues("location");
                loccmd.setAction(2);
                subRealCfg.addCmdValues(loccmd);
           }
        } else {
            if (crReal._location != null) { // if is added
               ischange = true;
               CmdValues loccmd = new CmdValues("location");
               loccmd.addValue("LOCATION", crReal._location);
               loccmd.setAction(3);
               subRealCfg.addCmdValues(loccmd);
            }
        }
        
        // Status values are compared by reference, which works because each status is a single
        // shared instance looked up from Status.
        if (exReal._status != crReal._status) { // always exists
            ischange = true;
            CmdValues stcmd = new CmdValues("inservice");
            if (crReal._status == Status.IS) 
                stcmd.setAction(1);
            else
                stcmd.setAction(2);
            subRealCfg.addCmdValues(stcmd);
        }
        // when ischange is true, then in mode command is present, 
        // so add the new real command also.
        if (ischange) {
           CmdValues realcmd = new CmdValues("real");
           realcmd.addValue("REAL-NAME", crReal._name);
           realcmd.setAction(1);
           realcmd.setModeCmdsValues(subRealCfg);
           return realcmd;
        } else 
           return null;
    }
    
    /**
     * Transient, so it is not serialized; it must be set before generateDelivery, generateCfg or
     * updateBackupCopy run, since all of them dereference it.
     */
    public transient RealServerModel _backup;
    
        
    /**
     * Logs each real's name, address, location and status in table order.
     */
    private void print()
    {
        Set c = _realServerTab.keySet();
        Iterator ite = c.iterator();
        Log.println("RealServer Data Model");
        Log.println("=====================");
        while(ite.hasNext())
        {
            RealServer temp = (RealServer) _realServerTab.get((String )ite.next());
            Log.println("Name                  : "+temp._name);
            Log.println("IP Address            : "+temp._ip);
            Log.println("Location              : "+temp._location);
            Log.println("Status                : "+temp._status);
        }
    }
    /**
    * Method to deliver the reals admin status to the device and updating the earlier model as well.
    */
    public void deliverAdminStatus(String names[], boolean isUp, DeliverProgressIf progress)
    {
        Response resp[] = null;
        try
        {
            // A null result (no listed real is in the backup, or CLI building failed) skips
            // sending, but the status update below still runs.
            String cmds[] = generateCfg(names, isUp);
            if(cmds != null)
            {
                // sendCommand throws on a failed delivery, so the oper-status refresh and the
                // status update are then skipped.
                resp = sendCommand(cmds, progress);
                // have to update operstatus
                _sfModel.waitForState(ModelState.CONSTRUCTED);
                Request req = _sfModel.updateRealsOperStatus();
                req.waitForCompletion();
            }
            // Failures from generateCfg, the send or the refresh skip this update; they are logged
            // and never reach the caller.
            updateBackupCopy(names, isUp);
        }catch(Exception ex)
        {
            Log.printStackTrace(ex);
        }
    }
    /**
     * Method to generate the delivery command for enabling/disabling the reals
     * return String[].
     */
    public String[] generateCfg(String[] reals, boolean isUp)
    {
        // Builds a module command for Descr.slotNo and adds one real command per name that exists
        // in the backup, each holding a single inservice sub-command: action 1 for isUp, action 2
        // otherwise. Names that are only in the current table are skipped.
        String cmds[] = null;
        // create cliConfig
        ConfigValues cli = new ConfigValues();
        CmdValues cmd = new CmdValues("module");
        cmd.addValue("ContentSwitchingModule", "ContentSwitchingModule");
        cmd.addValue("MODULE-NUMBER", ""+Descr.slotNo);
        cmd.setAction(1);
        // Now create sucmds as reals
        ConfigValues subCmdCfg = new ConfigValues();
        cmd.setModeCmdsValues(subCmdCfg);
        for(int i=0;i<reals.length;i++)
        {
            // add the real
            if(_backup.isRealExist(reals[i]))
            {
                ConfigValues subRealCfg = new ConfigValues();
                CmdValues realcmd = new CmdValues("real");
                realcmd.addValue("REAL-NAME", reals[i]);
                realcmd.setAction(1);
                realcmd.setModeCmdsValues(subRealCfg);
                 // add the subcmds
                 CmdValues stcmd = new CmdValues("inservice");
                 if(isUp)
                    stcmd.setAction(1);
                 else
                    stcmd.setAction(2);
                 subRealCfg.addCmdValues(stcmd);
                subCmdCfg.addCmdValues(realcmd);
            }
        }
        // If no name qualified, or CLI building fails, the result is null rather than an empty
        // array.
        if(!subCmdCfg.isEmpty())
        {
            cli.addCmdValues(cmd);
            try
            {
              CliBuilder cb = new CliBuilder(
              "12.1(13)E",null, "/com/cisco/nm/dice/pkgs/csmmgr/grammar/");
                 Vector cmdVec = cb.getClis(cli);
                 cmds = new String[cmdVec.size()];  
                 cmdVec.copyInto(cmds);
			}catch(Exception ex)
            {
                Log.printStackTrace(ex);
                return null;
            }
            return cmds;
        }
        return null;
    }
    /*
     * Send the command to the device and gets the response.
     * param cmds[] => cliIs to deliver.
     */
    Response[] sendCommand(String cmds[], DeliverProgressIf progress)throws Exception
    {
        Response resp[] = null;
        CmdSvc cmdSvc;
        // Now send the cmds to device
    	cmdSvc = _device._dc.getCmdSvc();
        // Enters enabled mode with the device's key, then the configuration submode, before any
        // command is sent.
        cmdSvc.enable(_device._dc.getCliContext().getDeviceId().getDAAKey());
    	cmdSvc.enterSubmode("configure terminal", "end");
    	// Failures from deliver are logged, exitSubmode is still called, and the failure is then
    	// thrown to the caller. Errors from enable or enterSubmode are thrown to the caller.
    	try
        {
            int len = cmds.length;
            CliCmd[] cliCmds = new CliCmd[len];
            for(int i=0; i<len; i++){
	        // Each CLI string becomes its own CliCmd, in the order given.
	        cliCmds[i] = new CliCmd(cmds[i]);
	    }
            resp = cmdSvc.deliver(cliCmds,  progress);
		}catch(Exception ex)
        {
            Log.printStackTrace(ex);
            // The submode is left on the failure path too, so the session does not stay in
            // configuration mode.
            cmdSvc.exitSubmode();
            throw ex;
        }
    	cmdSvc.exitSubmode();
        return resp;
    }
    /*
     * Method to update the backup copy of the data model after delivery.
     * param reals[] => list of reals updated
     */
    void updateBackupCopy(String reals[], boolean isUp)throws Exception
    {
        // Sets the status in the backup only for names it already holds, but getRealServer creates
        // missing names in the current table, so an unknown name gets a new entry with this
        // status.
        Status latest = Status.OOS;
        if(isUp)
            latest = Status.IS;
        for(int i=0;i<reals.length;i++)
        {
           if(_backup.isRealExist(reals[i]))
               _backup.getRealServer(reals[i])._status = latest;
           getRealServer(reals[i])._status = latest;
        }
    }
}
