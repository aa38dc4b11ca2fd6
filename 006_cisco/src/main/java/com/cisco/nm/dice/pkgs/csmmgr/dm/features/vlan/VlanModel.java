/*
 * Keeps an in-memory table of the VLANs set on the content switching module at this slot, fills it
 * from the device's running configuration, lets callers add, edit and delete entries, and builds
 * the configuration delta against a backup copy. init waits for the containment model, then queues
 * a show-run request with this object as handler; accept then routes each module block to parse or
 * parseOtherCSM and finally marks the model constructed. The VLAN table and the client and server
 * counters are shared state and must stay in step, since getVlans sizes its arrays from the
 * counters. generateDelivery needs _backup to hold the earlier state and emits deletions first,
 * then creations, then per-VLAN changes.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.ft.FTModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml.XmlModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

public class VlanModel 
        extends ModelController
        implements ShowRunResponseHandlerIf, Serializable
{

    /**
     * Maps an Integer VLAN id to its CSMVlan; every put here uses the entry's own _vlanId as key.
     */
    private Hashtable _csmVlans;
    /**
     * Number of client entries in _csmVlans; any insert, delete or type change must adjust it,
     * because getVlans("CLIENT") allocates exactly this many slots.
     */
    int      _numofClientVlans;
    /**
     * Number of entries of any type other than client, kept in step the same way for
     * getVlans("SERVER").
     */
    int      _numofServerVlans;
    /**
     * Addresses found on modules at other slots: key is the address text, a slash and the mask
     * text; value is the VLAN number string as read.
     */
    private Hashtable _otherCSMIPs;
    /**
     * Transient, so not written on serialization; init, addCSMVlan and deleteCSMVlan dereference
     * these models.
     */
    transient Containment _contModel;
    transient XmlModel _xmlModel;
    transient FTModel  _ftModel;
    /**
     * Earlier copy of this model, compared against the current table by getDeletedVlans,
     * getNewVlans and generateDelivery.
     */
    public transient VlanModel _backup;

    public VlanModel()
    {

        _csmVlans = new Hashtable();
        _otherCSMIPs = new Hashtable();
    }

    /**
     * Reports one initial request, matching the single ShowRunRequest that init queues.
     */
    protected int nofInitialRequests()
    {
        return 1;
    }

    public void init()
        throws Exception
    {
        // Blocks until the containment model is constructed, so the request is queued only after
        // it; this object is passed as the response handler, so the reply comes back through
        // accept.
        _contModel.waitForState(ModelState.CONSTRUCTED);
        _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
    }

    /**
     * Reads commands until the stream returns null, then sets CONSTRUCTED, which releases any
     * waitForState callers; a non-numeric MODULE-NUMBER throws out of here before that state
     * change.
     */
    public void accept(CmdValuesStream cvs)
        throws Exception
    {
        do
        {
            CmdValues cv = cvs.read();
            if(cv == null)
                break;
            // The else binds to the inner if: a module block with both keys at another slot goes
            // to parseOtherCSM, while commands failing the outer test are ignored.
            if(cv.getCmdName().equals("module") && cv.containsKey("ContentSwitchingModule") && cv.containsKey("MODULE-NUMBER"))
                if(Integer.parseInt(cv.getValue("MODULE-NUMBER")) == Descr.slotNo)
                    parse(cv);
                else
                    parseOtherCSM(cv);
        } while(true);
        changeState(ModelState.CONSTRUCTED);
    }

    /**
     * Walks the module's sub-commands and, for each vlan with a number and mode, gets or creates
     * the entry, sets its type, bumps the matching counter and lets CSMVlan.parse read the VLAN's
     * own settings.
     */
    void parse(CmdValues cv)
        throws Exception
    {
        ConfigValues cfgVals = cv.getModeCmdsValues();
        if(cfgVals == null)
            return;
        int count = cfgVals.numCmds();
        for(int i = 0; i < count; i++)
        {
            CmdValues subcv = cfgVals.getCmdValues(i);
            if(subcv.getCmdName().equals("vlan") && subcv.containsKey("VLAN-NUMBER") && subcv.containsKey("MODE"))
            {
                CSMVlan vlans;
                // Only the exact mode text "client" gives a client VLAN; any other mode value
                // counts as server.
                if(subcv.getValue("MODE").compareTo("client") == 0)
                {
                    vlans = getCSMVlan(Integer.parseInt(subcv.getValue("VLAN-NUMBER")));
                    vlans._csmVType = CSMVlanType.client;
                    _numofClientVlans++;
                } else
                {
                    vlans = getCSMVlan(Integer.parseInt(subcv.getValue("VLAN-NUMBER")));
                    vlans._csmVType = CSMVlanType.server;
                    _numofServerVlans++;
                }
                if(vlans != null)
                    vlans.parse(subcv);
            }
        }

    }

    /**
     * For each VLAN of another module, records its first ip address command under the key
     * "address/mask", mapped to the VLAN number string; VLANs without one add nothing.
     */
    void parseOtherCSM(CmdValues cv)
        throws Exception
    {
        ConfigValues cfgVals = cv.getModeCmdsValues();
        if(cfgVals == null)
            return;
        String id = "";
        int count = cfgVals.numCmds();
        for(int i = 0; i < count; i++)
        {
            CmdValues subcv = cfgVals.getCmdValues(i);
            IPAddress ip;
            if(subcv.getCmdName().equals("vlan") && subcv.containsKey("VLAN-NUMBER") && subcv.containsKey("MODE"))
            {
                id = subcv.getValue("VLAN-NUMBER");
                ConfigValues cfgsubVals = subcv.getModeCmdsValues();
                // A VLAN with no sub-commands is skipped and parsing goes on with the next one.
                if(cfgsubVals == null)
                    continue;
                int subcount = cfgsubVals.numCmds();
                for(int j = 0; j < subcount; j++)
                {
                    CmdValues subcv1 = cfgsubVals.getCmdValues(j);
                    if(subcv1.getCmdName().equals("ip") && subcv1.containsKey("address") && subcv1.containsKey("IPADDR") && subcv1.containsKey("IPMASK"))
                    {
                        ip = new IPAddress(subcv1.getValue("IPADDR"));
                        Netmask mask = new Netmask(subcv1.getValue("IPMASK"));
                        // If two VLANs share an address and mask, the later one's number
                        // overwrites the earlier in the table.
                        String key = (new StringBuffer()).append(ip).append("/").append(mask).toString();
                        _otherCSMIPs.put(key, id);
                        // Stops at the first matching ip command, so later address lines of the
                        // same VLAN are not recorded.
                        break;
                    }
                }

            }
        }

    }

    /**
     * Get-or-create: an unknown id gets a fresh CSMVlan inserted without touching the counters, so
     * callers that create entries through it must count them themselves, as parse does.
     */
    public CSMVlan getCSMVlan(int vlan)
    {
        Object o = _csmVlans.get(new Integer(vlan));
        if(o != null)
            return (CSMVlan)o;
        CSMVlan c = new CSMVlan(vlan);
        _csmVlans.put(new Integer(vlan), c);
        return c;
    }

    public boolean isVlanExist(int vlanId)
    {
        Object o = _csmVlans.get(new Integer(vlanId));
        if(o == null)
            return false;
        else
            return true;
    }

    /**
     * Rejects a null entry, an id already in the table, or an id equal to the fault tolerant
     * model's VLAN; only then inserts and counts it, with any non-client type counted as server.
     */
    public void addCSMVlan(CSMVlan csmVlan)
        throws DiceException
    {
        if(csmVlan == null)
            throw new DiceException("You have specified an invalid CSM VLAN.");
        if(isVlanExist(csmVlan._vlanId))
            throw new DiceException("CSM VLAN already exist", (new StringBuffer()).append("").append(csmVlan._vlanId).toString());
        try
        {
            // An exception while waiting is swallowed, so the comparison below runs on whatever
            // state the fault tolerant model has reached.
            _ftModel.waitForState(ModelState.CONSTRUCTED);
        }
        catch(Exception ex) { }
        if(_ftModel.getVlanId() == csmVlan._vlanId)
            throw new DiceException("The VLAN ID {0} is already used in Fault Tolerant mode.", (new StringBuffer()).append("").append(csmVlan._vlanId).toString());
        _csmVlans.put(new Integer(csmVlan._vlanId), csmVlan);
        if(csmVlan._csmVType == CSMVlanType.client)
            _numofClientVlans++;
        else
            _numofServerVlans++;
    }

    public void editCSMVlan(CSMVlan csmVlan)
        throws DiceException
    {
        if(csmVlan == null)
            throw new DiceException("You have specified an invalid CSM VLAN.");
        if(!isVlanExist(csmVlan._vlanId))
        {
            throw new DiceException("A CSM VLAN does not exist.", (new StringBuffer()).append("").append(csmVlan._vlanId).toString());
        } else
        {
            // Replaces the entry; the client and server counters follow a change of type.
            CSMVlan oldVlan = (CSMVlan)_csmVlans.get(new Integer(csmVlan._vlanId));
            // Example: an entry stored as client and replaced by a server entry moves one count
            // from client to server; a type kept the same leaves both counters unchanged.
            boolean wasClient = oldVlan._csmVType == CSMVlanType.client;
            boolean isClient = csmVlan._csmVType == CSMVlanType.client;
            if(wasClient && !isClient)
            {
                _numofClientVlans--;
                _numofServerVlans++;
            } else
            if(!wasClient && isClient)
            {
                _numofServerVlans--;
                _numofClientVlans++;
            }
            _csmVlans.put(new Integer(csmVlan._vlanId), csmVlan);
            return;
        }
    }

    /**
     * Returns ids sorted ascending: exactly "CLIENT" gives client entries, exactly "SERVER" server
     * entries, and any other string, such as "ALL", every entry; a null mode throws.
     */
    public int[] getVlans(String mode)
    {
        if(mode.equals("CLIENT"))
        {
            Set c = _csmVlans.keySet();
            java.util.Iterator ite = c.iterator();
            // Array length comes from the counter, so the counter must equal the client entries in
            // the table; a higher count leaves zero slots that sorting moves to the front, a lower
            // one overruns the array.
            int rc[] = new int[_numofClientVlans];
            int i = 0;
            while(ite.hasNext()) 
            {
                CSMVlan cc = (CSMVlan)_csmVlans.get((Integer)ite.next());
                if(cc._csmVType == CSMVlanType.client)
                    rc[i++] = cc._vlanId;
            }
            Arrays.sort(rc);
            return rc;
        }
        if(mode.equals("SERVER"))
        {
            Set s = _csmVlans.keySet();
            int rs[] = new int[_numofServerVlans];
            java.util.Iterator ite = s.iterator();
            int i = 0;
            while(ite.hasNext()) 
            {
                CSMVlan cc = (CSMVlan)_csmVlans.get((Integer)ite.next());
                if(cc._csmVType == CSMVlanType.server)
                    rs[i++] = cc._vlanId;
            }
            Arrays.sort(rs);
            return rs;
        }
        Set s = _csmVlans.keySet();
        // Here the length comes from the table itself, so this path does not rely on the counters.
        int rs[] = new int[s.size()];
        java.util.Iterator ite = s.iterator();
        int i = 0;
        while(ite.hasNext())
        {
            CSMVlan cc = (CSMVlan)_csmVlans.get((Integer)ite.next());
            rs[i++] = cc._vlanId;
        }

        Arrays.sort(rs);
        return rs;
    }

    /**
     * Scans server VLANs in ascending order and returns the first whose primary address and mask
     * both equal the arguments; a null argument or no match gives -1.
     */
    public int getBridgedVlan(IPAddress ipaddr, Netmask mask)
    {
        int vlans[] = getVlans("SERVER");
        for(int i = 0; i < vlans.length; i++)
        {
            // The id came from the table, so this lookup finds an existing entry and never creates
            // one.
            CSMVlan c = getCSMVlan(vlans[i]);
            if(ipaddr != null && mask != null && c._ipAddress != null && c._ipMask != null && c._ipAddress.equals(ipaddr) && c._ipMask.equals(mask))
                return vlans[i];
        }

        return -1;
    }

    public String[] getOtherCSMIPs()
    {
        Set c = _otherCSMIPs.keySet();
        java.util.Iterator ite = c.iterator();
        String rc[] = new String[c.size()];
        int i = 0;
        while(ite.hasNext()) 
            rc[i++] = (String)ite.next();
        Arrays.sort(rc);
        return rc;
    }

    public int getOtherCSMVlanID(String key)
    {
        // A key absent from the table yields null, and Integer.parseInt(null) throws
        // NumberFormatException.
        int id = Integer.parseInt((String)_otherCSMIPs.get(key));
        return id;
    }

    /**
     * Uncounts and removes the entry, then, once the XML model is constructed, clears that model's
     * VLAN setting if it pointed at the removed id; exceptions from that wait are swallowed.
     */
    public void deleteCSMVlan(int vlanId)
        throws DiceException
    {
        if(!isVlanExist(vlanId))
            throw new DiceException("A CSM VLAN does not exist.", new Integer(vlanId));
        CSMVlan cv = getCSMVlan(vlanId);
        if(cv.getVlanType() == CSMVlanType.client)
            _numofClientVlans--;
        else
            _numofServerVlans--;
        _csmVlans.remove(new Integer(vlanId));
        try
        {
            _xmlModel.waitForState(ModelState.CONSTRUCTED);
        }
        catch(Exception ex) { }
        if(_xmlModel.getCfg().getVlan() == vlanId)
            _xmlModel.getCfg().setVlan(null);
    }

    private Vector getDeletedVlans()
    {
        // Ids that the backup had but the current table lacks, as strings in ascending order.
        int old[] = _backup.getVlans("ALL");
        Vector delVlans = new Vector();
        for(int i = 0; i < old.length; i++)
            if(!isVlanExist(old[i]))
                delVlans.add((new StringBuffer()).append("").append(old[i]).toString());

        return delVlans;
    }

    /**
     * Ids in the current table that the backup table lacks, as strings in ascending order.
     */
    private Vector getNewVlans()
    {
        int newVlans[] = getVlans("ALL");
        Vector retVlans = new Vector();
        for(int i = 0; i < newVlans.length; i++)
        {
            Object o = _backup._csmVlans.get(new Integer(newVlans[i]));
            if(o == null)
                retVlans.add((new StringBuffer()).append("").append(newVlans[i]).toString());
        }

        return retVlans;
    }

    /**
     * Appends to the given list: a bare vlan command with action 2 for each VLAN gone since the
     * backup, a full create command for each new one, then the changes for VLANs present in both.
     */
    public void generateDelivery(ConfigValues subCmdCfg)
    {
        Vector deletedVlans = new Vector();
        deletedVlans = getDeletedVlans();
        int count = deletedVlans.size();
        for(int i = 0; i < count; i++)
        {
            CmdValues subcmd = new CmdValues("vlan");
            subcmd.addValue("VLAN-NUMBER", deletedVlans.elementAt(i).toString());
            subcmd.setAction(2);
            subCmdCfg.addCmdValues(subcmd);
        }

        Vector newVlans = new Vector();
        newVlans = getNewVlans();
        int count1 = newVlans.size();
        for(int i = 0; i < count1; i++)
            subCmdCfg.addCmdValues(getVlanCreateCmds(newVlans.elementAt(i).toString()));

        // Walks the backup ids that still exist, so each exVlan and crVlan pair below is non-null.
        int old[] = _backup.getVlans("ALL");
        for(int i = 0; i < old.length; i++)
            if(isVlanExist(old[i]))
            {
                CSMVlan exVlan = (CSMVlan)_backup._csmVlans.get(new Integer(old[i]));
                CSMVlan crVlan = (CSMVlan)_csmVlans.get(new Integer(old[i]));
                // A type change is not expressed as a modification: the VLAN gets a bare action 2
                // command followed by a full create command built from its current state.
                if(exVlan._csmVType != crVlan._csmVType)
                {
                    CmdValues subcmd = new CmdValues("vlan");
                    subcmd.addValue("VLAN-NUMBER", (new StringBuffer()).append("").append(exVlan._vlanId).toString());
                    subcmd.setAction(2);
                    subCmdCfg.addCmdValues(subcmd);
                    subCmdCfg.addCmdValues(getVlanCreateCmds((new StringBuffer()).append("").append(crVlan._vlanId).toString()));
                } else
                {
                    CmdValues modCmdVal = generateModifiedVlanCmds(exVlan, crVlan);
                    if(modCmdVal != null)
                        subCmdCfg.addCmdValues(modCmdVal);
                }
            }

    }

    /**
     * Builds a vlan command with the current MODE label and action 1, with nested commands for the
     * primary address, each alias, each gateway and each route; vlanId must be numeric text of an
     * id in the table.
     */
    private CmdValues getVlanCreateCmds(String vlanId)
    {
        CSMVlan newVlan = (CSMVlan)_csmVlans.get(new Integer(vlanId));
        ConfigValues subVlanCfg = new ConfigValues();
        CmdValues vlancmd = new CmdValues("vlan");
        vlancmd.addValue("VLAN-NUMBER", vlanId);
        vlancmd.addValue("MODE", newVlan.getVlanType().getLabel());
        vlancmd.setAction(1);
        vlancmd.setModeCmdsValues(subVlanCfg);
        // The mask is read whenever an address is set, so an entry with an address must also have
        // a mask.
        if(newVlan.getIPAddress() != null)
        {
            CmdValues ipcmd = new CmdValues("ip");
            ipcmd.addValue("address", "address");
            ipcmd.addValue("IPADDR", newVlan.getIPAddress().toString());
            ipcmd.addValue("IPMASK", newVlan.getIPMask().toString());
            ipcmd.setAction(1);
            subVlanCfg.addCmdValues(ipcmd);
        }
        Vector aip = newVlan.getAliasIP();
        Vector amk = newVlan.getAliasMask();
        // Alias i is paired with mask i, so the mask vector must be at least as long as the alias
        // vector; aliases are emitted only when both vectors are non-null.
        if(aip != null && amk != null)
        {
            for(int i = 0; i < aip.size(); i++)
            {
                CmdValues aipcmd = new CmdValues("alias");
                aipcmd.addValue("IPADDR", aip.elementAt(i).toString());
                aipcmd.addValue("IPMASK", amk.elementAt(i).toString());
                aipcmd.setAction(1);
                subVlanCfg.addCmdValues(aipcmd);
            }

        }
        Vector gway = newVlan.getGateway();
        if(gway != null)
        {
            for(int i = 0; i < gway.size(); i++)
            {
                CmdValues gwycmd = new CmdValues("gateway");
                gwycmd.addValue("IPADDR", gway.elementAt(i).toString());
                gwycmd.setAction(1);
                subVlanCfg.addCmdValues(gwycmd);
            }

        }
        // getRoutes must return a non-null array; an empty one adds no route commands.
        CSMRoute routes[] = newVlan.getRoutes();
        for(int i = 0; i < routes.length; i++)
        {
            CmdValues rtcmd = new CmdValues("route");
            rtcmd.addValue("IPADDR", routes[i].getDIP().toString());
            rtcmd.addValue("IPMASK", routes[i].getDIPM().toString());
            rtcmd.addValue("gateway", "gateway");
            rtcmd.addValue("NEXTHOP", routes[i].getNHIP().toString());
            rtcmd.setAction(1);
            subVlanCfg.addCmdValues(rtcmd);
        }

        return vlancmd;
    }

    /**
     * Compares the backup and current forms of one VLAN and returns a vlan command carrying only
     * the differences, or null if none.
     */
    private CmdValues generateModifiedVlanCmds(CSMVlan exVlan, CSMVlan crVlan)
    {
        boolean ischange = false;
        ConfigValues subVlanCfg = new ConfigValues();
        Vector backupAliasIp = exVlan._aliasIp;
        Vector currAliasIp = crVlan._aliasIp;
        int i;
        // Removal pass: aliases, gateways and routes present in the backup but not in the current
        // entry get action 2 commands, placed before the additions further down.
        if(backupAliasIp != null)
        {
            int count = backupAliasIp.size();
            for(i = 0; i < count; i++)
            {
                IPAddress aip = new IPAddress(backupAliasIp.elementAt(i).toString());
                // Vector.contains uses equals, so membership depends on how IPAddress compares a
                // rebuilt address with the stored elements.
                if(currAliasIp == null || !currAliasIp.contains(aip))
                {
                    ischange = true;
                    CmdValues aipcmd = new CmdValues("alias");
                    aipcmd.addValue("IPADDR", aip.toString());
                    aipcmd.addValue("IPMASK", "255.255.255.255");
                    aipcmd.setAction(2);
                    subVlanCfg.addCmdValues(aipcmd);
                }
            }

        }
        Vector backupgway = exVlan._gateway;
        Vector currgway = crVlan._gateway;
        if(backupgway != null)
        {
            int count = backupgway.size();
            for(i = 0; i < count; i++)
            {
                // Gateway text is rebuilt as a Netmask for the membership test, and that form is
                // what the removal command carries.
                Netmask gway = new Netmask(backupgway.elementAt(i).toString());
                if(currgway == null || !currgway.contains(gway))
                {
                    ischange = true;
                    CmdValues gwaycmd = new CmdValues("gateway");
                    gwaycmd.addValue("IPADDR", gway.toString());
                    gwaycmd.setAction(2);
                    subVlanCfg.addCmdValues(gwaycmd);
                }
            }

        }
        Vector backupRoutes = exVlan._routes;
        Vector currRoutes = crVlan._routes;
        if(backupRoutes != null)
        {
            int count = backupRoutes.size();
            for(i = 0; i < count; i++)
            {
                CSMRoute rt = (CSMRoute)backupRoutes.elementAt(i);
                // Routes are matched with CSMRoute equals through Vector.contains.
                if(currRoutes == null || !currRoutes.contains(rt))
                {
                    ischange = true;
                    CmdValues rtcmd = new CmdValues("route");
                    rtcmd.addValue("IPADDR", rt._destIPAddr.toString());
                    rtcmd.addValue("IPMASK", rt._destIPMask.toString());
                    rtcmd.addValue("gateway", "gateway");
                    rtcmd.addValue("NEXTHOP", rt._nextHopIP.toString());
                    rtcmd.setAction(2);
                    subVlanCfg.addCmdValues(rtcmd);
                }
            }

        }
        // Primary address: if both exist and address or mask differ, action 3 with the new values;
        // if only the old exists, a bare ip address with action 2; if only the new exists, action
        // 1 with its values; equal values add nothing.
        if(exVlan._ipAddress != null)
        {
            if(crVlan._ipAddress != null)
            {
                // A set address is taken to have a set mask on both sides; a null mask here would
                // throw.
                if(!exVlan._ipAddress.equals(crVlan._ipAddress) || !exVlan._ipMask.equals(crVlan._ipMask))
                {
                    ischange = true;
                    CmdValues ipcmd = new CmdValues("ip");
                    ipcmd.addValue("address", "address");
                    ipcmd.addValue("IPADDR", crVlan._ipAddress.toString());
                    ipcmd.addValue("IPMASK", crVlan._ipMask.toString());
                    ipcmd.setAction(3);
                    subVlanCfg.addCmdValues(ipcmd);
                }
            } else
            {
                ischange = true;
                CmdValues ipcmd = new CmdValues("ip");
                ipcmd.addValue("address", "address");
                ipcmd.setAction(2);
                subVlanCfg.addCmdValues(ipcmd);
            }
        } else
        if(crVlan._ipAddress != null)
        {
            ischange = true;
            CmdValues ipcmd = new CmdValues("ip");
            ipcmd.addValue("address", "address");
            ipcmd.addValue("IPADDR", crVlan._ipAddress.toString());
            ipcmd.addValue("IPMASK", crVlan._ipMask.toString());
            ipcmd.setAction(1);
            subVlanCfg.addCmdValues(ipcmd);
        }
        // Addition pass: entries present now but absent from the backup get action 1 commands.
        if(currAliasIp != null)
        {
            int count = currAliasIp.size();
            for(i = 0; i < count; i++)
            {
                IPAddress aip = new IPAddress(currAliasIp.elementAt(i).toString());
                if(backupAliasIp == null || !backupAliasIp.contains(aip))
                {
                    ischange = true;
                    CmdValues aipcmd = new CmdValues("alias");
                    aipcmd.addValue("IPADDR", aip.toString());
                    // The mask comes from the current mask vector at the same index as the alias,
                    // so the two vectors must stay aligned.
                    aipcmd.addValue("IPMASK", crVlan.getAliasMask().elementAt(i).toString());
                    aipcmd.setAction(1);
                    subVlanCfg.addCmdValues(aipcmd);
                }
            }

        }
        if(currgway != null)
        {
            int count = currgway.size();
            for(i = 0; i < count; i++)
            {
                Netmask gway = new Netmask(currgway.elementAt(i).toString());
                if(backupgway == null || !backupgway.contains(gway))
                {
                    ischange = true;
                    CmdValues gwaycmd = new CmdValues("gateway");
                    // Unlike the removal pass, an added gateway is written from its raw element
                    // text rather than the Netmask form.
                    gwaycmd.addValue("IPADDR", currgway.elementAt(i).toString());
                    gwaycmd.setAction(1);
                    subVlanCfg.addCmdValues(gwaycmd);
                }
            }

        }
        if(currRoutes != null)
        {
            int count = currRoutes.size();
            for(i = 0; i < count; i++)
            {
                CSMRoute rt = (CSMRoute)currRoutes.elementAt(i);
                if(backupRoutes == null || !backupRoutes.contains(rt))
                {
                    ischange = true;
                    CmdValues rtcmd = new CmdValues("route");
                    rtcmd.addValue("IPADDR", rt._destIPAddr.toString());
                    rtcmd.addValue("IPMASK", rt._destIPMask.toString());
                    rtcmd.addValue("gateway", "gateway");
                    rtcmd.addValue("NEXTHOP", rt._nextHopIP.toString());
                    rtcmd.setAction(1);
                    subVlanCfg.addCmdValues(rtcmd);
                }
            }

        }
        // Only if some difference was found is the nested list wrapped in a vlan command with the
        // current mode and action 1; otherwise null tells generateDelivery to add nothing.
        if(ischange)
        {
            CmdValues vlancmd = new CmdValues("vlan");
            vlancmd.addValue("VLAN-NUMBER", (new StringBuffer()).append("").append(crVlan._vlanId).toString());
            vlancmd.addValue("MODE", crVlan._csmVType.getLabel());
            vlancmd.setAction(1);
            vlancmd.setModeCmdsValues(subVlanCfg);
            return vlancmd;
        } else
        {
            return null;
        }
    }

    /**
     * Logs each entry's id, type, primary address, mask, aliases and gateways in Hashtable
     * iteration order, which is not sorted.
     */
    private void print()
    {
        Set c = _csmVlans.keySet();
        java.util.Iterator ite = c.iterator();
        Log.println("Vlan Data Model");
        Log.println("===============");
        CSMVlan temp;
        // The loop's update clause prints the dashed separator after every entry, including the
        // last.
        for(; ite.hasNext(); Log.println("-------------------------------------------"))
        {
            temp = (CSMVlan)_csmVlans.get((Integer)ite.next());
            Log.println((new StringBuffer()).append("Vlan No      : ").append(temp._vlanId).toString());
            Log.println((new StringBuffer()).append("Vlan Type    : ").append(temp._csmVType).toString());
            Log.println((new StringBuffer()).append("IP Address   : ").append(temp._ipAddress).toString());
            Log.println((new StringBuffer()).append("Subnet Mask  : ").append(temp._ipMask).toString());
            Log.println((new StringBuffer()).append("Aliases/Mask : ").append(temp.getAliasesAsStr()).toString());
            Log.println((new StringBuffer()).append("Gateway      : ").append(temp.getGatewaysAsStr()).toString());
        }

    }
}
