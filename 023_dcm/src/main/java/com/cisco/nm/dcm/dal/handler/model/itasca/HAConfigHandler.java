/*
 * Turns table-style configuration entries into changes to a high-availability data model held in a
 * container. create and delete convert each entry with DALConfigEntryTable.rmo2Dal, check that it
 * has a table name and an object id, and then pick a private helper by the table name; update
 * simply reuses create. Most create helpers read the AbstractHighAvailabilityModel and put newly
 * built objects straight into its public collections. Most delete helpers call delete methods on
 * the HighAvailabilityModel from the same container. Every helper returns null when it finishes
 * normally and a ConfigErrorItem with a message when it rejects or fails on the entry.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.ha.cli.HighAvailabilityModel;
import com.cisco.nm.dice.pkgs.features.ha.dm.AbstractHighAvailabilityModel;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTGroup;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTGroupCollection;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTPeer;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTPeerCollection;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHSRP;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHSRPCollection;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHost;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHostCollection;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHostCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHostProbe;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHostProbeTable;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackInterface;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackInterfaceCollection;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTVlan;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTVlanInterfaceCollection;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;

import java.util.Map;
import java.util.StringTokenizer;

/**
 * Stateless apart from the shared logger and the singleton reference, so one instance can serve
 * every entry; all per-call data travels in the container and the converted entry.
 */
public class HAConfigHandler extends BaseConfigHandler {
    
    static Logger logger = Logger.getLogger(HAConfigHandler.class);
    
    /**
     * Set only by instance(), which creates it on first use and keeps it for the life of the
     * class.
     */
    private static HAConfigHandler instance = null;
    
    /**
     * Synchronized so that two threads calling at once cannot both see null and build two
     * handlers. The debug line is logged on every call, not only when the object is created.
     */
    public synchronized static HAConfigHandler instance() {
        logger.debug("instantiating HAConfigHandler");
        if (instance == null) {
            instance = new HAConfigHandler();
        }
        return instance;
    }
    
    /**
     * Returns null after a successful change and a ConfigErrorItem describing the problem
     * otherwise. It also returns null when the table name matches no branch, so an unknown table
     * is silently ignored rather than reported.
     */
    protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd,
            Map context) throws Exception {
        if (cmd == null) {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("Cmd is null");
            return item;
        }
        logger.debug("config entry is " + cmd);
        
        // The helpers below read attributes by name from this converted form only; the original
        // cmd is not used after this point.
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        // Both values must be present: the table name selects the helper, and the probe helpers
        // split the object id. A missing value stops here before any model is touched.
        if (dal.getTableName() == null || dal.getObjectId() == null) {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("table name or table value is null");
            return item;
            
        }
        // Dispatch uses substring matches tested in this order, and the first match wins.
        // "Fttrackinterface" does not contain "Ftinterface", so the two do not collide. Any new
        // table name must not contain an earlier name in the chain, or it will be routed to the
        // wrong helper.
        if (dal.getTableName().contains("Ftinterface")) {
            logger.info("The object id is:" + dal.getObjectId());
            return createFtinterface(diceContainer, dal);
        } else if (dal.getTableName().contains("Ftpeer")) {
            return createFtpeer(diceContainer, dal);
        } else if (dal.getTableName().contains("Ftgroup")) {
            return createFtgroup(diceContainer, dal);
        } else if (dal.getTableName().contains("Fttrackinterface")) {
            return createFttrackinterface(diceContainer, dal);
        } else if (dal.getTableName().contains("Fttrackhsrp")) {
            return createFttrackhsrp(diceContainer, dal);
        } else if (dal.getTableName().contains("Fttrackhost")) {
            // An exact "Fttrackhost" is the host itself, while the "%Trackhostprobe" and
            // "%Peerprobe" forms are rows of that host's probe table. The boolean passed on marks
            // peer probes. A name that contains "Fttrackhost" but matches none of the three falls
            // through to the final return null.
            if(dal.getTableName().equals("Fttrackhost")){
                return createFttrackhost(diceContainer, dal);
            }else if(dal.getTableName().contains("Fttrackhost%Trackhostprobe")){
                return createFttrackhostprobe(diceContainer, dal, false);
            }else if(dal.getTableName().contains("Fttrackhost%Peerprobe")){
                return createFttrackhostprobe(diceContainer, dal, true);
            }
        }else if(dal.getTableName().contains("Ftautosync")){
            return createFtautosync(diceContainer, dal);
        }
        
        // Reached for unmatched table names and for the unmatched Fttrackhost variants; callers
        // receive the same null as on success.
        return null;
    }
    
    /**
     * Updates take the create path. Each create helper puts its object under the same key it was
     * built from, and only createFttrackhost starts from the stored object. Every other helper
     * builds a fresh object, so attributes absent from the entry are not copied from any earlier
     * one.
     */
    protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd,
            Map context) throws Exception {
        return create(diceContainer, cmd, context);
    }
    
    /**
     * Mirrors create's checks and dispatch order. There is no Ftautosync branch, so deleting an
     * auto-sync entry returns null without changing the model.
     */
    protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd,
            Map context) throws Exception {
        
        if (cmd == null) {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("Cmd is null");
            return item;
        }
        logger.debug("cmd is " + cmd);
        
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        if (dal.getTableName() == null || dal.getObjectId() == null) {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("table name or table value is null");
            return item;
            
        }
        // Same first-match substring order as in create, so the same naming limits apply to
        // delete.
        if (dal.getTableName().contains("Ftinterface")) {
            logger.info("The object id is:" + dal.getObjectId());
            return deleteFtinterface(diceContainer, dal);
        }else if (dal.getTableName().contains("Ftpeer")) {
            return deleteFtpeer(diceContainer, dal);
        }else if (dal.getTableName().contains("Ftgroup")) {
            return deleteFtgroup(diceContainer, dal);
        }
        else if (dal.getTableName().contains("Fttrackinterface")) {
            return deleteFttrackinterface(diceContainer, dal);
        }
        else if (dal.getTableName().contains("Fttrackhsrp")) {
            return deleteFttrackhsrp(diceContainer, dal);
        }
        else if (dal.getTableName().contains("Fttrackhost")) {
            if(dal.getTableName().equals("Fttrackhost")){
                return deleteFttrackhost(diceContainer, dal);
            }else if(dal.getTableName().contains("Fttrackhost%Trackhostprobe")){
                return deleteFttrackhostprobe(diceContainer, dal, false);
            }else if(dal.getTableName().contains("Fttrackhost%Peerprobe")){
                return deleteFttrackhostprobe(diceContainer, dal, true);
            }
        }
        
        // Also reached for unmatched names, which are reported as success.
        return null;
    }
    
    /**
     * Builds an FTGroup keyed by Ftgroupnumber and stores it in the model's group collection. When
     * Ftgroupnumber is absent nothing is stored and null is returned. An empty string is not
     * caught by the null check, so it fails in Integer parsing and is reported through the catch.
     */
    private ConfigErrorItem createFtgroup(DiceContainer dc, DALConfigEntryTable dal){
        
        logger.info("Inside createFtinterface. " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        AbstractHighAvailabilityModel absModel = dc
                .getDataModel(AbstractHighAvailabilityModel.class);
        try {
            if (dal.getAttributeValue("Ftgroupnumber") != null) {
                // A non-numeric group number throws NumberFormatException here, which the catch
                // below reports before anything is stored.
                int num = new Integer(dal.getAttributeValue("Ftgroupnumber")).intValue();
                FTGroupCollection _groupCollection = absModel._groupCollection;
                FTGroup gp = new FTGroup(num);
                
                // Each optional attribute is applied only when it is non-null and non-empty, so a
                // blank value leaves the group's default in place instead of failing to parse.
                if (dal.getAttributeValue("Priority") != null && dal.getAttributeValue("Priority").length() > 0)
                    gp.setPriority(new Integer(dal.getAttributeValue("Priority")));
                if (dal.getAttributeValue("Inservice") != null&& dal.getAttributeValue("Inservice").length() > 0){
                    logger.debug("Inservice "+ dal.getAttributeValue("Inservice"));
                    // new Boolean(String) yields true only for "true" in any letter case; any
                    // other text, such as "yes" or "1", becomes false without an error.
                    gp.setInService(new Boolean(dal.getAttributeValue("Inservice")));
                }  
                // The peer is referenced by a new FTPeer built from the number alone; it does not
                // look up the peer stored in the peer collection.
                if (dal.getAttributeValue("Ftpeerid") != null && dal.getAttributeValue("Ftpeerid").length() > 0)
                    gp.setPeer(new FTPeer( new Integer(dal.getAttributeValue("Ftpeerid"))));
                if (dal.getAttributeValue("Ftpeerpriority") != null && dal.getAttributeValue("Ftpeerpriority").length() > 0)
                    gp.setPeerPriority(new Integer(dal.getAttributeValue("Ftpeerpriority")));
                if (dal.getAttributeValue("Preempt") != null && dal.getAttributeValue("Preempt").length() > 0){
                    gp.setPreempt(new Boolean(dal.getAttributeValue("Preempt")));
                    logger.debug("preempt "+dal.getAttributeValue("Preempt"));
                }
                if (dal.getAttributeValue("Associatedcontextname") != null && dal.getAttributeValue("Associatedcontextname").length() > 0)
                
                    gp.setAssociatedContext(dal.getAttributeValue("Associatedcontextname"));
                // The entry is stored only after every attribute has parsed. A parse failure above
                // therefore leaves the collection as it was.
                _groupCollection.put(new Integer(num), gp);
                logger.debug("group details " + gp.toString());
            }
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not create/update ACL object");
            return item;
        }
        
        return null;
    }
    
    /**
     * Removes a group by building an FTGroup with only the number and passing it to deleteFTGroup.
     * How the match is made is left to the model. An absent Ftgroupnumber makes this a no-op that
     * returns null.
     */
    private ConfigErrorItem deleteFtgroup(DiceContainer dc, DALConfigEntryTable dal){
        
        logger.info("Inside deleteFtinterface. " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        
        HighAvailabilityModel haModel = dc.getDataModel(HighAvailabilityModel.class);
        
        try {
            if (dal.getAttributeValue("Ftgroupnumber") != null) {
                // A non-numeric value throws here and is turned into an error item by the catch
                // below, before deleteFTGroup is called.
                int vlanid = new Integer(dal.getAttributeValue("Ftgroupnumber")).intValue();
                FTGroup v = new FTGroup(vlanid);
                
                haModel.deleteFTGroup(v);
                logger.info(" removed vlan " + v.toString());
            }
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not delete FTInterface object");
            return item;
        }
        
        return null;
    }
    /**
     * Deletes a tracked interface identified by its Trackobjectname, which is the same string
     * createFttrackinterface uses as the collection key.
     */
    private ConfigErrorItem deleteFttrackinterface(DiceContainer dc, DALConfigEntryTable dal){
        
        logger.info("Inside deleteFttrackinterface. " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        HighAvailabilityModel haModel = dc.getDataModel(HighAvailabilityModel.class);
        
        try {
            if (dal.getAttributeValue("Trackobjectname") != null) {
                String id = dal.getAttributeValue("Trackobjectname");
                FTTrackInterface v = new FTTrackInterface(id);
                
                haModel.deleteFTTrackInterface(v);
                logger.info(" removed FTTrackInterface " + v.toString());
            }
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not delete FTInterface object");
            return item;
        }
        
        return null;
    }
    /**
     * Deletes a track host by its Trackobjectname. The probe rows live inside the host object, so
     * they are not deleted separately here.
     */
    private ConfigErrorItem deleteFttrackhost(DiceContainer dc, DALConfigEntryTable dal){
        
        logger.info("Inside deleteFttrackhost. " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        HighAvailabilityModel haModel = dc.getDataModel(HighAvailabilityModel.class);
        
        try {
            if (dal.getAttributeValue("Trackobjectname") != null) {
                String id = dal.getAttributeValue("Trackobjectname");
                FTTrackHost v = new FTTrackHost(id);
                
                // Unlike the other deletes, this passes the name string itself. The FTTrackHost
                // built above is used only for the log line.
                haModel.deleteFTTrackHost(id);
                logger.info(" removed FTTrackHost " + v.toString());
            }
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not delete FTInterface object");
            return item;
        }
        
        return null;
    }
    /**
     * Deletes an Fttrackhsrp entry by Trackobjectname, the key used by createFttrackhsrp.
     */
    private ConfigErrorItem deleteFttrackhsrp(DiceContainer dc, DALConfigEntryTable dal){
        
        logger.info("Inside deleteFttrackhsrp. " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        HighAvailabilityModel haModel = dc.getDataModel(HighAvailabilityModel.class);
        try {
            if (dal.getAttributeValue("Trackobjectname") != null) {
                String id = dal.getAttributeValue("Trackobjectname");
                FTTrackHSRP v = new FTTrackHSRP(id);
                
                haModel.deleteFTTrackHSRP(v);
                logger.info(" removed FTTrackHSRP " + v.toString());
            }
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not delete FTInterface object");
            return item;
        }
        
        return null;
    }
    
    
    /**
     * Builds an FTVlan from Vlanid and the address attributes and stores it in the model's VLAN
     * collection keyed by the VLAN number. For example, Vlanid "12" with Shutdownstate "TRUE"
     * stores VLAN 12 under key 12 with admin status down.
     */
    private ConfigErrorItem createFtinterface(DiceContainer dc, DALConfigEntryTable dal) {
        
        logger.info("Inside createFtinterface. " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        AbstractHighAvailabilityModel absModel = dc
                .getDataModel(AbstractHighAvailabilityModel.class);
        try {
            // Only null is checked, so an empty Vlanid reaches the Integer parse, throws, and is
            // returned as an error item.
            if (dal.getAttributeValue("Vlanid") != null) {
                int vlanid = new Integer(dal.getAttributeValue("Vlanid")).intValue();
                FTVlanInterfaceCollection _vlanCollection = absModel._vlanCollection;
                FTVlan v = new FTVlan(vlanid);
                
                if (dal.getAttributeValue("Ipaddress") != null && dal.getAttributeValue("Ipaddress").length() > 0)
                    v.setFTVlanIP(dal.getAttributeValue("Ipaddress"));
                if (dal.getAttributeValue("Netmask") != null && dal.getAttributeValue("Netmask").length() > 0)
                    v.setFTVlanMask(dal.getAttributeValue("Netmask"));
                if (dal.getAttributeValue("Peeripaddress") != null && dal.getAttributeValue("Peeripaddress").length() > 0)
                    v.setFTPeerIP(dal.getAttributeValue("Peeripaddress"));
                // Wrapped in its own try, so a failure while setting the admin status is only
                // logged. The VLAN is still stored with the other attributes.
                try{
                    // Any value other than "true", ignoring case, including a missing attribute,
                    // sets the status to up. An update that omits Shutdownstate therefore brings
                    // the interface up.
                    if (dal.getAttributeValue("Shutdownstate") != null && dal.getAttributeValue("Shutdownstate").equalsIgnoreCase("true"))
                        v.setFTVlanAdminStatus(AdminStatus.down);
                    else
                        v.setFTVlanAdminStatus(AdminStatus.up);
                }catch (Exception e) {
                    logger.error("Error assigning Shutdownstate to dice object " + e);
                }
                if (dal.getAttributeValue("Peernetmask") != null && dal.getAttributeValue("Peernetmask").length() > 0)
                    v.setFTPeerMask(dal.getAttributeValue("Peernetmask"));
                logger.debug("interface details " + v.toString());
                System.out.println("vlan details " + v.toString());
                // The key is the same VLAN number the object was built from, so createFtpeer and
                // createFttrackinterface can refer to this VLAN by that number.
                _vlanCollection.put(new Integer(vlanid), v);
                logger.debug("vlan details " + v.toString());
            }
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not create/update FTInterface object");
            return item;
        }
        
        return null;
    }
    
    /**
     * Removes a VLAN by building an FTVlan with only its number and passing it to deleteFTVlan.
     */
    private ConfigErrorItem deleteFtinterface(DiceContainer dc, DALConfigEntryTable dal) {
        
        logger.info("Inside deleteFtinterface. " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        
        HighAvailabilityModel haModel = dc.getDataModel(HighAvailabilityModel.class);
        
        try {
            if (dal.getAttributeValue("Vlanid") != null) {
                int vlanid = new Integer(dal.getAttributeValue("Vlanid")).intValue();
                FTVlan v = new FTVlan(vlanid);
                
                haModel.deleteFTVlan(v);
                logger.info(" removed vlan " + v.toString());
            }
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not delete FTInterface object");
            return item;
        }
        
        return null;
    }
    
    /**
     * Removes a peer by its Peernumber through deleteFTPeer. An absent Peernumber is a no-op; a
     * non-numeric one becomes an error item.
     */
    private ConfigErrorItem deleteFtpeer(DiceContainer dc, DALConfigEntryTable dal) {
        
        logger.info("Inside deleteFtinterface. " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        
        HighAvailabilityModel haModel = dc.getDataModel(HighAvailabilityModel.class);
        
        try {
            if (dal.getAttributeValue("Peernumber") != null) {
                int id = new Integer(dal.getAttributeValue("Peernumber")).intValue();
                FTPeer v = new FTPeer(id);
                
                haModel.deleteFTPeer(v);
                logger.info(" removed peer " + v.toString());
            }
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not delete FTInterface object");
            return item;
        }
        
        return null;
    }
    
    /**
     * Builds an FTPeer from Peernumber with its heartbeat and VLAN settings and stores it in the
     * peer collection keyed by that number. Here both null and empty Peernumber are skipped, so
     * neither produces an error.
     */
    private ConfigErrorItem createFtpeer(DiceContainer dc, DALConfigEntryTable dal) {
        
        logger.info("Inside createFtpeer. " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        AbstractHighAvailabilityModel absModel = dc
                .getDataModel(AbstractHighAvailabilityModel.class);
        try {
            if (dal.getAttributeValue("Peernumber") != null&& dal.getAttributeValue("Peernumber").length() > 0) {
                int num = new Integer(dal.getAttributeValue("Peernumber")).intValue();
                FTPeerCollection _peerCollection = absModel._peerCollection;
                FTPeer p = new FTPeer(num);
                if (dal.getAttributeValue("Heartbeatcount") != null && dal.getAttributeValue("Heartbeatcount").length() > 0)
                    p.setHBCount(new Integer(dal.getAttributeValue("Heartbeatcount")).intValue());
                if (dal.getAttributeValue("Heartbeatinterval") != null && dal.getAttributeValue("Heartbeatinterval").length() > 0)
                    p.setHBInterval(new Integer(dal.getAttributeValue("Heartbeatinterval")).intValue());
                // The VLAN is referenced by a new FTVlan holding only the number from
                // Ftinterfaceid; the stored FTVlan from createFtinterface is not looked up or
                // checked for existence.
                if (dal.getAttributeValue("Ftinterfaceid") != null && dal.getAttributeValue("Ftinterfaceid").length() > 0){
                    logger.debug("vlanid is "+ dal.getAttributeValue("Ftinterfaceid"));
                    FTVlan ft = new FTVlan( new Integer(dal.getAttributeValue("Ftinterfaceid")));
                    logger.debug("ft is " +ft );
                    if(ft != null)
                        logger.debug( "vlan is "+ft.toString() );
                    p.setVlan(ft);
                }
                // Queryvlan is kept as a plain number rather than an FTVlan reference.
                if (dal.getAttributeValue("Queryvlan") != null && dal.getAttributeValue("Queryvlan").length() > 0)
                    p.setQueryVlan(new Integer(dal.getAttributeValue("Queryvlan")));
                System.out.println("peer details " + p.toString());
                _peerCollection.put(new Integer(num), p);
                logger.info("peer details " + p.toString());
            }
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not create/update ACL object");
            return item;
        }
        
        return null;
    }
    
    
    /**
     * Builds an FTTrackInterface keyed by the Trackobjectname string, with local and peer VLAN
     * numbers and priorities. Only the peer VLAN is stored as a number; the local one is wrapped
     * in a new FTVlan.
     */
    private ConfigErrorItem createFttrackinterface(DiceContainer dc, DALConfigEntryTable dal) {
        
        logger.info("Inside createFtinterface. " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        AbstractHighAvailabilityModel absModel = dc
                .getDataModel(AbstractHighAvailabilityModel.class);
        try {
            // The name is checked only for null, so an empty string is accepted and becomes the
            // key.
            if (dal.getAttributeValue("Trackobjectname") != null) {
                String id = dal.getAttributeValue("Trackobjectname");
                FTTrackInterfaceCollection _trackInterfaceCollection = absModel._trackInterfaceCollection;
                FTTrackInterface v = new FTTrackInterface(id);
                if (dal.getAttributeValue("Peerinterfacevlannum") != null && dal.getAttributeValue("Peerinterfacevlannum").length() > 0)
                    v.setPeerVlanId(new Integer(dal.getAttributeValue("Peerinterfacevlannum")));
                if (dal.getAttributeValue("Peerpriority") != null && dal.getAttributeValue("Peerpriority").length() > 0)
                    v.setPeerpriority(new Integer(dal.getAttributeValue("Peerpriority")));
                if (dal.getAttributeValue("Interfacevlannum") != null && dal.getAttributeValue("Interfacevlannum").length() > 0)
                    v.setVlanId(new FTVlan(new Integer(dal.getAttributeValue("Interfacevlannum"))));
                if (dal.getAttributeValue("Priority") != null && dal.getAttributeValue("Priority").length() > 0)
                    v.setPriority(new Integer(dal.getAttributeValue("Priority")));
                logger.debug("interface details " + v.toString());
                System.out.println("vlan details " + v.toString());
                // Keyed by the name string, which is the same value deleteFttrackinterface passes
                // back to the model.
                _trackInterfaceCollection.put(id, v);
                logger.info("FTTrackinterface details " + v.toString());
            }
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not create/update FTInterface object");
            return item;
        }
        
        return null;
    }
    
    /**
     * Builds an FTTrackHSRP keyed by Trackobjectname, holding local and peer priorities and group
     * names. Group names are stored as given, while priorities must parse as integers or the entry
     * is rejected.
     */
    private ConfigErrorItem createFttrackhsrp(DiceContainer dc, DALConfigEntryTable dal) {
        
        logger.info("Inside createFthsrp. " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        AbstractHighAvailabilityModel absModel = dc
                .getDataModel(AbstractHighAvailabilityModel.class);
        try {
            if (dal.getAttributeValue("Trackobjectname") != null) {
                String id = dal.getAttributeValue("Trackobjectname");
                FTTrackHSRPCollection _trackHSRPCollection = absModel._trackHSRPCollection;
                FTTrackHSRP v = new FTTrackHSRP(id);
                if (dal.getAttributeValue("Peerpriority") != null && dal.getAttributeValue("Peerpriority").length() > 0)
                    v.setPeerpriority(new Integer(dal.getAttributeValue("Peerpriority")));
                if (dal.getAttributeValue("Priority") != null && dal.getAttributeValue("Priority").length() > 0)
                    v.setPriority(new Integer(dal.getAttributeValue("Priority")));
                if (dal.getAttributeValue("Hsrpgroupname") != null && dal.getAttributeValue("Hsrpgroupname").length() > 0)
                    v.setGroupIdentifier(dal.getAttributeValue("Hsrpgroupname"));
                if (dal.getAttributeValue("Peerhsrpgroupname") != null && dal.getAttributeValue("Peerhsrpgroupname").length() > 0)
                    v.setPeerGroupIdentifier( dal.getAttributeValue("Peerhsrpgroupname"));
                logger.debug("hsrp details " + v.toString());
                System.out.println("vlan details " + v.toString());
                // Stores a freshly built object, so on update any priority or group name left out
                // of the entry is not copied from an earlier object.
                _trackHSRPCollection.put(id, v);
                logger.info("FTTrackhsrp details " + v.toString());
            }
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not create/update FTTrackHSRP object");
            return item;
        }
        
        return null;
    }
    
    /**
     * Unlike the other create helpers, this one starts from the stored host when one exists under
     * the same Trackobjectname. State set earlier on that object, such as the probe rows added by
     * createFttrackhostprobe, therefore survives an update; only the attributes present in the
     * entry are overwritten.
     */
    private ConfigErrorItem createFttrackhost(DiceContainer dc, DALConfigEntryTable dal) {
        
        logger.info("Inside createFttrackhost. " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        AbstractHighAvailabilityModel absModel = dc
                .getDataModel(AbstractHighAvailabilityModel.class);
        try {
            if (dal.getAttributeValue("Trackobjectname") != null) {
                FTTrackHost v;
                String id = dal.getAttributeValue("Trackobjectname");
                FTTrackHostCollection _trackHostCollection = absModel._trackHostCollection;
                //if the trackHost object already exists use that
                v = _trackHostCollection.get(id);
                if(v!=null){
                    logger.debug("trackhost already exists");
                }else{
                    logger.debug("trackhost does not exist. create new");
                    v = new FTTrackHost(id);
                }
                if (dal.getAttributeValue("Peerpriority") != null && dal.getAttributeValue("Peerpriority").length() > 0)
                    v.setPeerpriority(new Integer(dal.getAttributeValue("Peerpriority")));
                if (dal.getAttributeValue("Priority") != null && dal.getAttributeValue("Priority").length() > 0)
                    v.setPriority(new Integer(dal.getAttributeValue("Priority")));
                if (dal.getAttributeValue("Peertrackhost") != null && dal.getAttributeValue("Peertrackhost").length() > 0)
                    v.setPeerHost(dal.getAttributeValue("Peertrackhost"));
                if (dal.getAttributeValue("Trackhost") != null && dal.getAttributeValue("Trackhost").length() > 0)
                    v.setHost(dal.getAttributeValue("Trackhost"));
                logger.debug("FTTrackHost details " + v.toString());
                System.out.println("FTTrackHost details " + v.toString());
                // Putting the same object back under the same key keeps the collection pointing at
                // the updated host in both the new and the existing case.
                _trackHostCollection.put(id, v);
                logger.info("FTTrackHost details " + v.toString());
            }
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not create/update FTTrackHost object");
            return item;
        }
        
        return null;
    }
    
    /**
     * Adds a probe row to the probe table of each track host whose host name equals the first
     * '%'-separated part of the object id. isPeer records whether the row came from the Peerprobe
     * or the Trackhostprobe table. If no host matches, an error item is returned, so the host must
     * be created before its probes.
     */
    private ConfigErrorItem createFttrackhostprobe(DiceContainer dc, DALConfigEntryTable dal, boolean isPeer) {
        
        logger.info("Inside createFttrackhostprobe " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        AbstractHighAvailabilityModel absModel = dc
                .getDataModel(AbstractHighAvailabilityModel.class);
        
        try {
            // Without a model nothing is done and null is returned.
            if (absModel != null) {
                absModel.printFTTrackHosts();
                // Every stored host is visited and the loop does not stop at a match, so several
                // hosts with the same host name would each receive the probe.
                FTTrackHostCollectionValuesIterator e = absModel._trackHostCollection.valuesIterator();
                boolean found = false;
                while (e.hasNext()) {
                    FTTrackHost ha = e.next();
                    logger.info("The object id is:" + dal.getObjectId());
                    // The object id is split on '%' for every host visited. StringTokenizer skips
                    // empty tokens, so "%1" gives one token and is rejected, while "hostA%1" gives
                    // hostid "hostA". With no stored hosts the loop never runs, and the format is
                    // never checked.
                    StringTokenizer st = new StringTokenizer(dal.getObjectId(),"%");
                    if(st.countTokens()<2){
                        logger.error("Does not have the right format of aclnam%row");
                        item = new ConfigErrorItem();
                        item.setErrorMessage("Does not have the right format of aclnam%row");
                        return item;
                    }
                    // Only the first part is used to find the host; the second part, the row, is
                    // read past and ignored.
                    String hostid=st.nextToken();
                    st.nextToken();
                    // Compares the host's name against the object id, not against the
                    // Trackobjectname key used by createFttrackhost.
                    if(ha.getHostName().equals(hostid)){
                        found = true;
                        
                        FTTrackHostProbeTable ct = ha.getProbeTable();
                        logger.info("pr table is "+ct.toString());
                        // A missing or empty Probename returns the item with an error message.
                        if (dal.getAttributeValue("Probename") != null && dal.getAttributeValue("Probename").length() >= 1){
                            FTTrackHostProbe c = new FTTrackHostProbe(dal.getAttributeValue("Probename"));
                            
                            if (dal.getAttributeValue("Priority") != null && dal.getAttributeValue("Priority").length() > 0)
                                c.setPriority(new Integer(dal.getAttributeValue("Priority")));
                            
                            c.setIsPeer(isPeer);
                            ct.addFTTrackHostProbe(c);
                            logger.debug("adding FTTrackHostProbe "+ c.toString());
                            // The probe table was changed in place, and it is also set back on the
                            // host.
                            ha.setFTTrackHostProbeTable(ct);
                            
                        } else{
                            logger.error("Error - no Probename has been sent in Config Entries");
                            item.setErrorMessage("Error - no Probename has been sent in Config Entries");
                            return item;
                        }
                        
                    }
                }
                // Reports when no stored host had a matching name, including when the host
                // collection is empty.
                if (!found) {
                    logger.error("No track host matches the object id " + dal.getObjectId());
                    item.setErrorMessage("No track host matches the object id " + dal.getObjectId());
                    return item;
                }
            }
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not create/update FTTrackHost object");
            return item;
        }
        
        return null;
    }
    
    /**
     * Mirrors createFttrackhostprobe but removes the probe from each matching host's table. It
     * builds a probe with the same name, priority and peer flag; which of these fields the table
     * compares is decided inside removeFTTrackHostProbe. A missing host is not reported and yields
     * null.
     */
    private ConfigErrorItem deleteFttrackhostprobe(DiceContainer dc, DALConfigEntryTable dal, boolean isPeer) {
        
        logger.info("Inside deleteFttrackhostprobe " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        AbstractHighAvailabilityModel absModel = dc
                .getDataModel(AbstractHighAvailabilityModel.class);
        
        try {
            if (absModel != null) {
                absModel.printFTTrackHosts();
                // As in create, the object id format is checked only while iterating, so an empty
                // host collection returns null without validating it.
                FTTrackHostCollectionValuesIterator e = absModel._trackHostCollection.valuesIterator();
                while (e.hasNext()) {
                    FTTrackHost ha = e.next();
                    logger.info("The object id is:" + dal.getObjectId());
                    StringTokenizer st = new StringTokenizer(dal.getObjectId(),"%");
                    if(st.countTokens()<2){
                        logger.error("Does not have the right format of aclnam%row");
                        item = new ConfigErrorItem();
                        item.setErrorMessage("Does not have the right format of aclnam%row");
                        return item;
                    }
                    String hostid=st.nextToken();
                    st.nextToken();
                    if(ha.getHostName().equals(hostid)){
                        
                        FTTrackHostProbeTable ct = ha.getProbeTable();
                        logger.info("pr table is "+ct.toString());
                        if (dal.getAttributeValue("Probename") != null && dal.getAttributeValue("Probename").length() >= 1){
                            FTTrackHostProbe c = new FTTrackHostProbe(dal.getAttributeValue("Probename"));
                            
                            if (dal.getAttributeValue("Priority") != null && dal.getAttributeValue("Priority").length() > 0)
                                c.setPriority(new Integer(dal.getAttributeValue("Priority")));
                            
                            c.setIsPeer(isPeer);
                            // Called with a newly built probe rather than one taken from the
                            // table, so removal depends on how the table matches probes.
                            ct.removeFTTrackHostProbe(c);
                            logger.debug("removinging FTTrackHostProbe "+ c.toString());
                            ha.setFTTrackHostProbeTable(ct);
                            
                        } else{
                            logger.error("Error - no Probename has been sent in Config Entries");
                            item.setErrorMessage("Error - no Probename has been sent in Config Entries");
                            return item;
                        }
                        
                    }
                }
            }
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not create/update FTTrackHost object");
            return item;
        }
        
        return null;
    }
    
    /**
     * Sets the two sync flags on the HighAvailabilityModel. It is reached only from create and
     * update, because delete has no auto-sync branch.
     */
    private ConfigErrorItem createFtautosync(DiceContainer dc, DALConfigEntryTable dal) {
        
        logger.info("Inside createFtinterface. " + dal);
        ConfigErrorItem item = new ConfigErrorItem();
        HighAvailabilityModel haModel = dc.getDataModel(HighAvailabilityModel.class);
        
        try {
            
            // Each flag changes only when its attribute is non-empty, so an entry carrying just
            // one of them leaves the other flag as it was.
            if (dal.getAttributeValue("Startupconfig") != null&& dal.getAttributeValue("Startupconfig").length() > 0) {
                String startup = dal.getAttributeValue("Startupconfig");
                
                // Any text other than "true", ignoring case, turns the flag off.
                haModel.setStartupConfigOnSync(new Boolean(startup));
            }
            if (dal.getAttributeValue("Runningconfig") != null&& dal.getAttributeValue("Runningconfig").length() > 0) {
                String Runningconfig = dal.getAttributeValue("Runningconfig");
                
                haModel.setRunningConfigOnSync(new Boolean(Runningconfig));
            }
            // Logs both flags after the changes, which shows the combined state, including a flag
            // this entry did not touch.
            logger.info(haModel.isRunningConfigOnSync() + " "+ haModel.isStartupConfigOnSync());
            
            
        } catch (Exception e) {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not create/update FTInterface object");
        }
        // Null is returned on this path even when the catch above has run.
        return null;
    }
}
