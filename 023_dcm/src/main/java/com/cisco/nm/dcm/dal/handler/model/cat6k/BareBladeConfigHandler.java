/*
 * Applies vlan group and blade configuration commands to the ExtendedServices data model taken
 * from a DiceContainer. Each of create, update and delete turns the incoming ConfigTableEntry into
 * a DALConfigEntryTable view, rejects a null command or a missing table name or object id, and
 * then branches on the table name. Vlan group commands check that the module slots they name
 * belong to ITASCA-type blades and that no vlan is already in another group. They then write
 * ItascaVlanGroup entries into the model's _vlan_group map and add or remove the group id on
 * matching C6KItasca blades. A second table handled by create sets hostname, credentials, route
 * and vlan interface on the blade whose serial number ends the object id. A failed check returns a
 * ConfigErrorItem with a message, and every other path returns null.
 */
package com.cisco.nm.dcm.dal.handler.model.cat6k;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KItasca;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ExtendedServices;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ItascaVlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Netmask;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * This class provides handler APIs for configuring Trinity (ACE) blades and for creating, updating and
 * deleting Cat6k vlan groups and their assignment to ACE modules.
 * 
 */
public class BareBladeConfigHandler extends BaseConfigHandler {

    /**
     * Stays null until the first call to instance(), which creates it and then returns the same
     * object on every later call.
     */
    private static BareBladeConfigHandler instance = null;

    static Logger logger = Logger.getLogger(BareBladeConfigHandler.class);

    /**
     * Synchronized, so two threads making the first call together cannot each build their own
     * handler.
     */
    public static synchronized BareBladeConfigHandler instance() {
        if (instance == null) {
            instance = new BareBladeConfigHandler();
        }
        return instance;
    }

    /**
     * Adds a vlan group and assigns it to modules, or configures one blade, depending on the table
     * name. A table name that matches neither branch does nothing and returns null.
     */
    protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
        logger.info("BareBladeConfigHandler.create()");
        ConfigErrorItem item = new ConfigErrorItem();

        ConfigTableEntry entry = cmd;

        if (entry == null) {
            item.setErrorMessage("Cmd is null");

            return item;
        }

        // All later reads of the table name, object id and attributes go through this converted
        // view rather than the raw command.
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(entry);

        String vlangroupmembership = null;
        String tablename = dal.getTableName();
        String objId = dal.getObjectId();

        // Both values are required before any branch runs. The blade branch below also parses the
        // object id.
        if (tablename == null || objId == null) {
            item.setErrorMessage("table name or table value is null");
            return item;
        }
        logger.info("dal.getTableName():" + dal.getTableName());
        logger.info("dal.getObjectId():" + dal.getObjectId());

        // Both branches read and change this model directly; nothing is copied first.
        ExtendedServices svcModel = diceContainer.getDataModel(ExtendedServices.class);

        if (dal.getTableName().equals("Cat6kVlanGroup")) {
            try {
                String vgid = null;
                // The group id stays null when the attribute is absent, and the later steps that
                // store the group and assign it to blades are then skipped.
                if (dal.containAttribute("VlanGroupId")) {
                    vgid = dal.getAttributeValue("VlanGroupId");
                }

                // Slot numbers of ITASCA-type blades, kept as strings so they can be compared
                // directly with the comma-separated ModuleId tokens. Blades of that type in slots
                // 3 and 5 give ["3", "5"].
                Vector itascamodids = new Vector();
                Blade[] bs = svcModel.getSvcBlades();

                for (int i = 0; i < bs.length; i++) {
                    if (bs[i].getSvcType() == ServiceType.ITASCA) {
                        itascamodids.add(String.valueOf(bs[i].getModuleDetails()._slotNumber));
                    }
                }

                String modid = null;
                if (dal.containAttribute("ModuleId")) {
                    modid = dal.getAttributeValue("ModuleId");
                }
                // Every listed module must be one of those slots. The first token that is not ends
                // the call with an error naming it and the allowed slots, before anything is
                // written. With ITASCA slots [3, 5], ModuleId "3,4" is rejected at "4". Tokens are
                // compared exactly as split, with no trimming.
                StringTokenizer st = new StringTokenizer(modid, ",");
                while (st.hasMoreTokens()) {
                    String tok = st.nextToken();
                    if (!itascamodids.contains(tok)) {
                        item
                                .setErrorMessage("Module id:"
                                        + tok
                                        + " is not an ACE module and cannot be assigned Vlan groups from this Application. "
                                        + "Please select only ACE modules. (ACE modules are in slots:" + itascamodids + ")");
                        return item;

                    }
                }

                if (dal.containAttribute("VlanGroupMembership")) {
                    vlangroupmembership = dal.getAttributeValue("VlanGroupMembership");
                }

                // The requested membership string is loaded into an IntSet so that each vlan of
                // the existing groups can be tested against it one number at a time.
                IntSet iset = new IntSet();
                iset.add(vlangroupmembership);
                logger.info("New set of vlans assigned to this vlan group are:" + iset);
                Integer id;
                // Scans every group in the map, including one that already has the requested id,
                // and fails on the first vlan that is also in the request. If group 10 holds vlan
                // 101 and the request includes 101, the error names vlan 101 and group 10.
                // Creating a group with an existing id and its own vlans is therefore refused
                // here.
                Set vglist = svcModel._vlan_group.keySet();
                Iterator itor = vglist.iterator();
                while (itor.hasNext()) {
                    id = (Integer) itor.next();
                    VlanGroup vg = (VlanGroup) svcModel._vlan_group.get(id);
                    String vlansingroup = vg.getVlanList();
                    IntSet vlansingroupset = new IntSet();
                    vlansingroupset.add(vlansingroup);
                    int vlansingrouparr[] = vlansingroupset.toArray();
                    logger.info("vlansingrouparr for vlan group id:" + id + " is :" + vlansingrouparr);
                    for (int i = 0; i < vlansingrouparr.length; i++) {
                        if (iset.contains(vlansingrouparr[i])) {
                            item.setErrorMessage("Vlan :" + vlansingrouparr[i] + " is already tied to group " + id);
                            return item;
                        }
                    }
                }
                // The group is stored only when both id and membership were given, and put
                // replaces any entry under the same key. A non-numeric id makes parseInt throw,
                // which lands in the catch below.
                if (vgid != null && vlangroupmembership != null) {
                    ItascaVlanGroup iVG = new ItascaVlanGroup(Integer.parseInt(vgid), vlangroupmembership);
                    svcModel._vlan_group.put(new Integer(iVG.getId()), iVG);
                }

                // Adds the group id to each blade whose slot number equals a listed token. The
                // cast to C6KItasca depends on that slot being one of the ITASCA-type slots
                // confirmed by the token check above.
                if (vgid != null && modid != null) {
                    StringTokenizer st1 = new StringTokenizer(modid, ",");
                    while (st1.hasMoreTokens()) {
                        String modid1 = st1.nextToken();
                        Blade[] blades = svcModel.getSvcBlades();
                        for (int i = 0; i < blades.length; i++) {
                            if (blades[i].getModuleDetails()._slotNumber == Integer.parseInt(modid1)) {
                                C6KItasca blade = (C6KItasca) blades[i];
                                blade.addAllowedVlanGroup(Integer.parseInt(vgid));
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // An exception anywhere in this branch is logged and not rethrown. The method then
                // returns null, as it does when the work completes.
                logger.info("exception in creating a vg" + e);
            }
        }

        else if (dal.getTableName().equals("Trinity")) {
            // The substring after the fixed prefix and its hyphen is used as the blade serial
            // number. For an object id made of that prefix, a hyphen and SN01, the serial becomes
            // "SN01".
            if (dal.getObjectId().indexOf("trinity") > -1) {
                try {
                    // Hostname defaults to an empty string when absent, while every other
                    // attribute here defaults to null.
                    String hostname = "";
                    if (dal.containAttribute("hostname")) {
                        hostname = dal.getAttributeValue("hostname");
                    }
                    String vlan = null;
                    if (dal.containAttribute("vlan")) {
                        vlan = dal.getAttributeValue("vlan");
                    }
                    String ip = null;
                    if (dal.containAttribute("ip-address")) {
                        ip = dal.getAttributeValue("ip-address");
                    }
                    String netmask = null;
                    if (dal.containAttribute("netmask")) {
                        netmask = dal.getAttributeValue("netmask");
                    }
                    String gateway = null;
                    if (dal.containAttribute("gateway")) {
                        gateway = dal.getAttributeValue("gateway");
                    }
                    String username = null;
                    // The username and password are read from the oldusername and oldpassword
                    // attributes. Below they are applied either as new credentials or as the
                    // stored login, depending on factorydefault.
                    if (dal.containAttribute("oldusername")) {
                        username = dal.getAttributeValue("oldusername");
                    }
                    String password = null;
                    if (dal.containAttribute("oldpassword")) {
                        password = dal.getAttributeValue("oldpassword");
                    }
                    // Only the exact string "true" sets the flag; any other value, including
                    // "TRUE", leaves it false.
                    boolean factorydefault = false;
                    if (dal.containAttribute("factorydefault")) {
                        if (dal.getAttributeValue("factorydefault").length() > 0
                                && dal.getAttributeValue("factorydefault").equals("true")) {
                            factorydefault = true;
                        }
                    }
                    VlanInterface intf = null;
                    // A vlan interface is built only when vlan, address and mask are all present;
                    // otherwise null is passed to setBladeVlan. A vlan value of "200" gives
                    // interface number 200.
                    if (vlan != null && ip != null && netmask != null) {
                        intf = new VlanInterface();
                        intf._ifNumber = Integer.parseInt(vlan);
                        intf._ipAddress = new IPAddress(ip);
                        intf._netmask = new Netmask(netmask);
                    }
                    String module = dal.getObjectId().substring("trinity-".length(), dal.getObjectId().length());
                    Blade[] blades = svcModel.getSvcBlades();
                    // Every blade whose serial matches is configured, not just the first one
                    // found, and each match is cast to C6KItasca.
                    for (int i = 0; i < blades.length; i++) {
                        if (blades[i].getModuleDetails()._serialNo.equals(module)) {
                            C6KItasca blade = (C6KItasca) blades[i];
                            // With factorydefault set, the blade is marked as being at factory
                            // settings and the credentials go to setNewCreds. Otherwise the flag
                            // is cleared and the values replace the stored username and password.
                            if (factorydefault) {
                                blade._factorysetting = true;
                                blade.setNewCreds(username, password);
                            } else {
                                blade._factorysetting = false;
                                blade.setUsername(username);
                                blade.setPassword(password);
                            }
                            blade.setHostname(hostname);
                            // Settings are applied in sequence. If building the gateway address
                            // throws, the credentials and hostname on this blade are already
                            // changed but the route and vlan interface are not, and the catch
                            // below only logs the exception.
                            blade.setBladeRoute(new IPAddress(gateway));
                            blade.setBladeVlan(intf);
                        }
                    }

                } catch (Exception e) {
                    logger.info("exception in blade configuration" + e);
                }
            }

        }
        // Reached on every path that returned no error item, including after a caught exception.
        // The message goes to standard output, not the logger.
        System.out.println("BareBladeConfigHandler.create() done.");
        return null;
    }
    
    /**
     * Removes the vlan group named by the object id from the model and from the allowed list of
     * every ITASCA-type blade. The delete is refused if any other blade that holds the group is
     * not in an ITASCA slot.
     */
    protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
        logger.info("BareBladeConfigHandler.delete()");
        ConfigErrorItem item = new ConfigErrorItem();

        ConfigTableEntry entry = cmd;

        if (entry == null) {
            item.setErrorMessage("Cmd is null");

            return item;
        }

        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(entry);

        String tablename = dal.getTableName();
        String objId = dal.getObjectId();

        if (tablename == null || objId == null) {
            item.setErrorMessage("table name or table value is null");
            return item;
        }
        logger.info("dal.getTableName():" + dal.getTableName());
        logger.info("dal.getObjectId():" + dal.getObjectId());
        ExtendedServices svcModel = diceContainer.getDataModel(ExtendedServices.class);
        // This check only logs. The vlan group branch below uses the model either way.
        if (svcModel == null) {
            logger.info("svc model is null ");
        } else {
            logger.info("svc model is not null");
        }

        if (dal.getTableName().equals("Cat6kVlanGroup")) {
            try {
                String obj = dal.getObjectId();

                if (obj == null) {
                    throw new DALException("object id is null");
                }
                logger.info("vlan group to delete " + obj);
                // The first vector holds the slots of ITASCA-type blades. The second holds the
                // slots of every ITASCA or firewall blade that currently holds this group.
                Vector itascamodids = new Vector();
                Vector modulesassignedtovlangroup = new Vector();

                Blade[] bs = svcModel.getSvcBlades();
                logger.debug("The total number of blades is:" + bs.length);
                for (int i = 0; i < bs.length; i++) {
                    logger.debug("For i=:" + i + " blade info is:" + bs[i].getSvcType() + "slot num:" + bs[i].getSlotNumber());

                    if (bs[i].getSvcType() == ServiceType.ITASCA) {
                        itascamodids.add(String.valueOf(bs[i].getModuleDetails()._slotNumber));
                        //we want to find out if the vlan group is assigned to any modules
                        C6KItasca itbs = (C6KItasca) bs[i];
                        logger.info("So the c6kitasca blade is:" + itbs + " whose allowed vlans are:" + itbs._allowedVlanGroup);
                        // The object id is parsed as the numeric group id. A non-numeric id throws
                        // here, so the branch ends in the catch with nothing removed.
                        if (itbs.isVGAllowedVG(Integer.parseInt(obj))) {
                            modulesassignedtovlangroup.add(String.valueOf(itbs.getModuleDetails()._slotNumber));
                        }
                    }
                    // Firewall blades report their groups through isGroupAssigned, not the ITASCA
                    // allowed-group check.
                    if (bs[i].getSvcType() == ServiceType.FWSM) {
                        C6KFWSM fwsm = (C6KFWSM) bs[i];
                        logger.info("So the c6kfwsm blade is:" + fwsm + " whose allowed vlans are:" + fwsm.getAssignedVlanGroups());
                        if (fwsm.isGroupAssigned(Integer.parseInt(obj))) {
                            modulesassignedtovlangroup.add(String.valueOf(fwsm.getModuleDetails()._slotNumber));
                        }
                    }
                }
                logger.info("The itasca module ids are :" + itascamodids);

                // If a slot holding the group is not an ITASCA slot, the delete is refused before
                // any change. With ITASCA slots [3] and a firewall blade in slot 4 holding group
                // 7, deleting 7 returns the firewall-group error.
                Enumeration e = modulesassignedtovlangroup.elements();
                while (e.hasMoreElements()) {
                    String mid = (String) e.nextElement();
                    if (!itascamodids.contains(mid)) {
                        item.setErrorMessage("Vlan group:" + obj
                                + " is a firewall group, it cannot be deleted from this Application.");
                        return item;
                    }
                }

                // The map entry is removed first, then the id is removed from every ITASCA-type
                // blade, not only the ones that held it. An id that is not in the map changes
                // nothing and still returns null.
                if (svcModel._vlan_group.containsKey(new Integer(obj))) {

                    svcModel._vlan_group.remove(new Integer(obj));

                    Blade[] blades = svcModel.getSvcBlades();
                    for (int i = 0; i < blades.length; i++) {
                        if (blades[i].getSvcType() == ServiceType.ITASCA) {
                            C6KItasca blade = (C6KItasca) blades[i];
                            VlanGroup[] vgs = blade.getAllowedVlanGroups();
                            // Concatenating the array logs its reference, not its elements, so
                            // these before-and-after lines do not list group contents.
                            logger.info("The vlan group membership of this blade before removal is:" + vgs);
                            blade.removeAllowedVlanGroup(Integer.parseInt(obj));
                            vgs = blade.getAllowedVlanGroups();
                            logger.info("The vlan group membership of this blade after removal is:" + vgs);
                        }
                    }
                } else
                    logger.info("vlan group is not availabe");
            } catch (Exception e) {
                // As in create, an exception here is logged, the delete may be partly done, and
                // the method still returns null.
                logger.info("exception in deleting a vg" + e);
            }
        }
        logger.info("BareBladeConfigHandler.delete() done");

        return null;
    }    
    
    /**
     * Changes which modules hold a vlan group and which vlans it contains. The steps run in a
     * fixed order: drop the group from ITASCA blades left out of ModuleId, check the new module
     * list and the vlan overlap, check firewall holders if membership changes, replace the stored
     * group, then add it to each listed ITASCA blade.
     */
    protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
        logger.info("BareBladeConfigHandler.update()");
        ConfigErrorItem item = new ConfigErrorItem();

        ConfigTableEntry entry = cmd;

        if (entry == null) {
            item.setErrorMessage("Cmd is null");

            return item;
        }

        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(entry);

        String vgid = null;
        String vlangroupmembership = null;
        String tablename = dal.getTableName();
        String objId = dal.getObjectId();

        if (tablename == null || objId == null) {
            item.setErrorMessage("table name or table value is null");
            return item;
        }
        logger.info("dal.getTableName():" + dal.getTableName());
        logger.info("dal.getObjectId():" + dal.getObjectId());
        ExtendedServices svcModel = diceContainer.getDataModel(ExtendedServices.class);
        if (svcModel == null) {
            logger.info("svc model is null ");
        } else {
            logger.info("svc model is not null");
        }

        if (dal.getTableName().equals("Cat6kVlanGroup")) {
            try {
                // VlanGroupId must be present and numeric, since the parseInt calls below would
                // otherwise throw into the catch. Unlike delete, the group is identified by this
                // attribute and not by the object id.
                if (dal.containAttribute("VlanGroupId")) {
                    vgid = dal.getAttributeValue("VlanGroupId");
                }

                // Built the same way as in delete: ITASCA slots, plus every slot whose blade
                // currently holds this group.
                Vector itascamodids = new Vector();
                Vector modulesassignedtovlangroup = new Vector();

                Blade[] bs = svcModel.getSvcBlades();
                logger.info("The total number of blades is:" + bs.length);
                for (int i = 0; i < bs.length; i++) {
                    logger.info("For i=:" + i + " blade info is:" + bs[i].getSvcType() + "slot num:" + bs[i].getSlotNumber());

                    if (bs[i].getSvcType() == ServiceType.ITASCA) {
                        itascamodids.add(String.valueOf(bs[i].getModuleDetails()._slotNumber));
                        //we want to find out if the vlan group is assigned to any modules
                        C6KItasca itbs = (C6KItasca) bs[i];
                        logger.info("So the c6kitasca blade is:" + itbs + " whose allowed vlans are:" + itbs._allowedVlanGroup);
                        if (itbs.isVGAllowedVG(Integer.parseInt(vgid))) {
                            modulesassignedtovlangroup.add(String.valueOf(itbs.getModuleDetails()._slotNumber));
                        }
                    }
                    if (bs[i].getSvcType() == ServiceType.FWSM) {
                        C6KFWSM fwsm = (C6KFWSM) bs[i];
                        logger.info("So the c6kfwsm blade is:" + fwsm + " whose allowed vlans are:" + fwsm.getAssignedVlanGroups());
                        if (fwsm.isGroupAssigned(Integer.parseInt(vgid))) {
                            modulesassignedtovlangroup.add(String.valueOf(fwsm.getModuleDetails()._slotNumber));
                        }
                    }
                }
                logger.info("The itasca module ids are :" + itascamodids);
                logger.info("The modules assigned to this vlan group:" + vgid + " are:" + modulesassignedtovlangroup);

                //find out which modules are no longer assigned to this vlan group.

                String modid = null;
                if (dal.containAttribute("ModuleId")) {
                    modid = dal.getAttributeValue("ModuleId");
                }

                // The requested slots as exact string tokens, used to find which current holders
                // were left out.
                Vector modidvector = new Vector();
                StringTokenizer st = new StringTokenizer(modid, ",");
                while (st.hasMoreTokens()) {
                    String tok = st.nextToken();
                    modidvector.add(tok);
                }

                // Slots that hold the group now but are not in the new list. Current holders [3,
                // 5] with ModuleId "3" give [5].
                Vector deletedmodules = new Vector();
                Enumeration e = modulesassignedtovlangroup.elements();
                while (e.hasMoreElements()) {
                    String mid = (String) e.nextElement();
                    if (!modidvector.contains(mid)) {
                        deletedmodules.add(mid);
                    }
                }

                logger.info("The deletedmodules for the vlan group:" + vgid + " are:" + deletedmodules);
                Enumeration e1 = deletedmodules.elements();
                while (e1.hasMoreElements()) {
                    String delmid = (String) e1.nextElement();
                    // A dropped slot that is not an ITASCA slot would take the group from a
                    // firewall blade, so the update is refused. Any removals already made for
                    // earlier dropped slots in this loop stay in place.
                    if (!itascamodids.contains(delmid)) {
                        logger.info("Deleted module is a non-itasca module");
                        item
                                .setErrorMessage("Module id:"
                                        + delmid
                                        + " is not an ACE module and cannot be assigned/unassigned to Vlan groups from this Application. "
                                        + "Please select only ACE modules. (ACE modules are in slots:" + itascamodids + ")");
                        return item;
                    }

                    if (itascamodids.contains(delmid)) {
                        logger.info("Deleted module is an itasca module:" + delmid);
                        // Removes the group from the blade in the dropped ITASCA slot. This
                        // happens before the new module list and vlan set are checked further
                        // down.
                        Blade[] blades = svcModel.getSvcBlades();
                        for (int i = 0; i < blades.length; i++) {
                            if (blades[i].getModuleDetails()._slotNumber == Integer.parseInt(delmid)) {
                                C6KItasca blade = (C6KItasca) blades[i];
                                logger.info("Calling blade.removeAllowedVlanGroup for itascamodule:" + vgid);
                                blade.removeAllowedVlanGroup(Integer.parseInt(vgid));
                            }
                        }
                    }
                }

                String module = null;
                // A listed slot passes if it is an ITASCA slot or already holds the group, so a
                // firewall blade that keeps the group may stay in the list. With ITASCA slot 3 and
                // a firewall in slot 4 holding the group, "3,4" passes and "3,6" fails at 6.
                StringTokenizer stt = new StringTokenizer(modid, ",");
                while (stt.hasMoreTokens()) {
                    module = stt.nextToken();
                    if (!itascamodids.contains(module) && !modulesassignedtovlangroup.contains(module)) {
                        item.setErrorMessage("Module id:"
                                + module
                                + " is not an ACE module and cannot be assigned Vlan groups from this Application. "
                                + "Please select only ACE modules. (ACE modules are in slots:" + itascamodids + ")");
                        return item;
                    }
                }

                if (dal.containAttribute("VlanGroupMembership")) {
                    vlangroupmembership = dal.getAttributeValue("VlanGroupMembership");
                }

                // The requested vlan string is loaded into an IntSet so each vlan of the other
                // groups can be looked up in it.
                IntSet iset = new IntSet();
                iset.add(vlangroupmembership);
                logger.info("New set of vlans assigned to this vlan group are:" + iset);
                Integer id;
                Set vglist = svcModel._vlan_group.keySet();
                Iterator itor = vglist.iterator();
                while (itor.hasNext()) {
                    id = (Integer) itor.next();
                    // The group being updated is skipped, so keeping its own vlans does not clash
                    // with itself. A vlan that is in any other group still fails.
                    if (id.intValue() != Integer.parseInt(vgid)) {
                        VlanGroup vg = (VlanGroup) svcModel._vlan_group.get(id);
                        String vlansingroup = vg.getVlanList();
                        IntSet vlansingroupset = new IntSet();
                        vlansingroupset.add(vlansingroup);
                        int vlansingrouparr[] = vlansingroupset.toArray();
                        logger.info("vlansingrouparr for vlan group id:" + id + " is :" + vlansingrouparr);
                        for (int i = 0; i < vlansingrouparr.length; i++) {
                            if (iset.contains(vlansingrouparr[i])) {
                                item.setErrorMessage("Vlan :" + vlansingrouparr[i] + " is already tied to group " + id);
                                return item;
                            }
                        }
                    }
                }

                // The stored list is compared with the requested string as text. Any difference in
                // the text, even one naming the same vlans in another form, triggers the
                // firewall-holder check below. An identical string skips it.
                VlanGroup vg = (VlanGroup) svcModel._vlan_group.get(Integer.parseInt(vgid));

                // The vlan membership may only change when the group is assigned to ACE modules alone.
                if (!vg.getVlanList().equals(vlangroupmembership)) {
                    Enumeration e2 = modulesassignedtovlangroup.elements();
                    while (e2.hasMoreElements()) {
                        String mid = (String) e2.nextElement();
                        if (!itascamodids.contains(mid)) {
                            item.setErrorMessage("Vlan group:" + vgid
                                    + " is a firewall group, it's membership cannot be modified.");
                            return item;
                        }
                    }
                }

                // The stored group is replaced only if its id already exists, so update never
                // creates a group. The replacement is always a new ItascaVlanGroup.
                if (vgid != null && vlangroupmembership != null && svcModel._vlan_group.containsKey(new Integer(vgid))) {
                    ItascaVlanGroup iVG = new ItascaVlanGroup(Integer.parseInt(vgid), vlangroupmembership);
                    svcModel._vlan_group.put(new Integer(iVG.getId()), iVG);
                }

                // Adds the group to every listed ITASCA slot. Listed firewall slots were let
                // through by the earlier check and are left unchanged here.
                if (vgid != null && modid != null) {
                    StringTokenizer st2 = new StringTokenizer(modid, ",");
                    while (st2.hasMoreTokens()) {
                        String modid1 = st2.nextToken();
                        if (itascamodids.contains(modid1)) {
                            Blade[] blades = svcModel.getSvcBlades();
                            for (int i = 0; i < blades.length; i++) {
                                if (blades[i].getModuleDetails()._slotNumber == Integer.parseInt(modid1)) {
                                    C6KItasca blade = (C6KItasca) blades[i];
                                    blade.addAllowedVlanGroup(Integer.parseInt(vgid));
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // An exception is logged and the update may stop part way, for example after
                // removals from dropped slots, while the method still returns null.
                logger.info("exception in updating a vg" + e);
            }
        }
        return null;
    }
}
