/*
 * Moves fault-tolerance (HA) configuration between the data models held in the DiceContainer and
 * database entities attached to the persister's current virtual context. load reads the virtual
 * context's sets of group, VLAN interface, peer, tracked-interface, HSRP, tracked-host and
 * autosync rows. It converts them with the convertFt* helpers and installs the resulting
 * collections and autosync flags into AbstractHighAvailabilityModel and HighAvailabilityModel.
 * Saving runs in three ordered steps: preSaveHA converts model objects into entities and parks
 * them in HashMaps stored in the persister context under fixed string keys. saveHA reads those
 * maps back, stamps each entity with the virtual context and appends it to this handler's lists,
 * and postSaveHA hands every listed entity to the current DBSession.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Ftautosync;
import com.cisco.nm.dcm.domain.Ftgroup;
import com.cisco.nm.dcm.domain.Ftinterface;
import com.cisco.nm.dcm.domain.Ftpeer;
import com.cisco.nm.dcm.domain.Fttrackhost;
import com.cisco.nm.dcm.domain.Fttrackhostprobe;
import com.cisco.nm.dcm.domain.Fttrackhsrp;
import com.cisco.nm.dcm.domain.Fttrackinterface;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.ha.cli.HighAvailabilityModel;
import com.cisco.nm.dice.pkgs.features.ha.dm.AbstractHighAvailabilityModel;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTGroup;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTGroupCollection;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTGroupCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTPeer;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTPeerCollection;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTPeerCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHSRP;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHSRPCollection;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHSRPCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHost;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHostCollection;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHostCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHostProbe;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackHostProbeTable;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackInterface;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackInterfaceCollection;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTTrackInterfaceCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTVlan;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTVlanInterfaceCollection;
import com.cisco.nm.dice.pkgs.features.ha.dm.FTVlanInterfaceCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.util.IPAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The dc and persister fields used throughout come from BasePersistenceHandler, filled by the
 * super constructor call; dc supplies the data models and persister supplies the session and the
 * shared context map.
 */
public class HAPersistenceHandler extends BasePersistenceHandler {
    static Logger logger = Logger.getLogger(HAPersistenceHandler.class);

    /**
     * Each list holds one entity type; saveHA appends to these lists and postSaveHA iterates over
     * them, so they are the only state carried between those two calls.
     */
    private List ftInterfaceList = null;
    private List hsrpList = null;
    private List ftGroupList = null;
    private List ftPeerList = null;
    private List ftTrackHostList = null;
    private List ftTrackInterfaceList = null;
    private List ftautosyncList = null;

    /**
     * All seven lists start empty here, so postSaveHA's null checks always pass and a run where
     * saveHA added nothing saves nothing.
     */
    public HAPersistenceHandler(DiceContainer dc, Persister persister) {
        super(dc, persister);
        logger.debug("HAModelPersistenceHandler Constructor");
        ftInterfaceList = new ArrayList();
        hsrpList = new ArrayList();
        ftGroupList = new ArrayList();
        ftPeerList = new ArrayList();
        ftTrackHostList = new ArrayList();
        ftTrackInterfaceList = new ArrayList();
        ftautosyncList = new ArrayList();
    }

    /**
     * preSave, save and postSave only log and delegate; the context maps written by preSaveHA must
     * exist before saveHA reads them, and saveHA must fill the lists before postSaveHA drains
     * them.
     */
    public void preSave() throws Exception {
        logger.debug("preSave HA");
        preSaveHA();
    }

    public void save() throws Exception {
        logger.debug("save HA");
        saveHA();
    }

    public void postSave() throws Exception {
        logger.debug("postSave HA");
        postSaveHA();
    }

    /**
     * Nothing is prepared before load; load reads the virtual context directly.
     */
    public void preLoad() throws Exception {
    }

    /**
     * Builds fresh model collections from the virtual context's entity sets and replaces the
     * abstract model's collections with them. Group conversion has no try block, so an exception
     * there leaves load before any collection is assigned. Each later section has its own catch,
     * so a failure in one set is logged and the remaining sets still load, keeping any entries
     * added before the failure.
     */
    public void load() throws Exception {
        logger.info(" HA load() is called");
        Virtualcontext vc = persister.getContext().getVirtualContext();
        logger.debug("vc is " + vc.toString());
        logger.debug("ftinterfaceset is " + vc.getFtinterfaces());
        // The collections of this model object are overwritten near the end of load rather than
        // merged, so anything already in them is discarded.
        AbstractHighAvailabilityModel absModel = dc.getDataModel(AbstractHighAvailabilityModel.class);
        FTGroupCollection _groupCollection = new FTGroupCollection();
        FTVlanInterfaceCollection _vlanCollection = new FTVlanInterfaceCollection();
        FTPeerCollection _peerCollection = new FTPeerCollection();
        FTTrackHostCollection _trackHostCollection = new FTTrackHostCollection();
        FTTrackInterfaceCollection _trackInterfaceCollection = new FTTrackInterfaceCollection();
        FTTrackHSRPCollection _trackHSRPCollection = new FTTrackHSRPCollection();
        Set ftGroupSet = vc.getFtgroups();
        logger.debug("ftgroupset is " + ftGroupSet);
        logger.debug("ftinterfaceset is " + vc.getFtinterfaces());
        // A null group set leaves the group collection empty; the empty collection is still
        // assigned to the model later.
        if (ftGroupSet != null) {
            Iterator iter = ftGroupSet.iterator();
            while (iter.hasNext()) {
                Ftgroup gpdb = (Ftgroup) iter.next();
                logger.debug("ftgroup " + gpdb);
                // The group number is the collection key and the FTGroup constructor argument, so
                // rows without one are skipped.
                if (gpdb.getFtgroupnumber() != null) {
                    FTGroup gp = new FTGroup(gpdb.getFtgroupnumber());
                    // Each optional column is copied only when non-null, leaving the FTGroup's own
                    // default in place for missing values.
                    if (gpdb.isInservice() != null)
                        gp.setInService(gpdb.isInservice());
                    if (gpdb.getFtpeerid() != null)
                        gp.setPeer(convertFtpeer(gpdb.getFtpeerid()));
                    if (gpdb.getFtpeerpriority() != null)
                        gp.setPeerPriority(gpdb.getFtpeerpriority());
                    // Priority is unboxed with intValue, while the other group values are passed
                    // as the wrapper objects returned by the getters.
                    if (gpdb.getPriority() != null)
                        gp.setPriority(gpdb.getPriority().intValue());
                    if (gpdb.isPreempt() != null)
                        gp.setPreempt(gpdb.isPreempt());
                    if (gpdb.getAssociatedcontextname() != null)
                        gp.setAssociatedContext(gpdb.getAssociatedcontextname());
                    logger.debug("group details " + gp.toString());
                    _groupCollection.put(gpdb.getFtgroupnumber(), gp);
                }

            }
        } else
            logger.debug("ftgroupset is null");


        // Every remaining section is wrapped separately so that one bad set does not stop the
        // others; exceptions are only logged at debug level with a stack trace.
        try {
            Set ftVlanSet = vc.getFtinterfaces();
            logger.debug("ftvlanset is " + ftVlanSet);
            logger.debug("ftinterfaceset is " + vc.getFtinterfaces());
            if (ftVlanSet != null) {
                Iterator iter = ftVlanSet.iterator();
                while (iter.hasNext()) {
                    Ftinterface vlandb = (Ftinterface) iter.next();
                    logger.debug("ftvlan " + vlandb);
                    // Rows without a VLAN id are skipped; convertFtinterface would return null for
                    // them anyway, and the id is the collection key.
                    if (vlandb.getVlanid() != null) {
                        FTVlan v = convertFtinterface(vlandb);
                        logger.debug("vlan details " + v.toString());
                        _vlanCollection.put(vlandb.getVlanid(), v);
                    }
                }
            } else
                logger.debug("ftvlanset is null");


        } catch (Exception ex) {
            logger.debug("Error in load ftvlans HA  " + ex);
            ex.printStackTrace();
        }
        try {
            Set ftPeerSet = vc.getFtpeers();
            logger.debug("ftpeerset is " + ftPeerSet);
            if (ftPeerSet != null) {
                Iterator iter = ftPeerSet.iterator();
                while (iter.hasNext()) {
                    Ftpeer peerdb = (Ftpeer) iter.next();
                    logger.debug("ftpeer " + peerdb);
                    // Peers are keyed by peer number; two rows with the same number leave only the
                    // one put last.
                    if (peerdb.getPeernumber() != null) {
                        FTPeer v = convertFtpeer(peerdb);
                        logger.debug("peer details " + v.toString());
                        _peerCollection.put(peerdb.getPeernumber(), v);
                    }
                }
            } else
                logger.debug("ftpeerset is null");


        } catch (Exception ex) {
            logger.debug("Error in load ftpeers HA  " + ex);
            ex.printStackTrace();
        }
        try {
            Set ftTrackInterfaceSet = vc.getFttrackinterfaces();
            logger.debug("fttrackinterfaceset is " + ftTrackInterfaceSet);
            if (ftTrackInterfaceSet != null) {
                Iterator iter = ftTrackInterfaceSet.iterator();
                while (iter.hasNext()) {
                    Fttrackinterface trackinterfacedb = (Fttrackinterface) iter.next();
                    logger.debug("fttrackinterface " + trackinterfacedb);
                    // Tracked interfaces, HSRP tracks and tracked hosts are all keyed by track
                    // object name, which is also the name passed to each model object's
                    // constructor.
                    if (trackinterfacedb.getTrackobjectname() != null) {
                        FTTrackInterface v = convertFttrackinterface(trackinterfacedb);
                        logger.debug("trackinterface details " + v.toString());
                        _trackInterfaceCollection.put(trackinterfacedb.getTrackobjectname(), v);
                    }
                }
            } else
                logger.debug("fttrackinterfaceset is null");


        } catch (Exception ex) {
            logger.debug("Error in load fttrackinterfaces HA  " + ex);
            ex.printStackTrace();
        }
        try {
            Set ftHsrpSet = vc.getFttrackhsrps();
            logger.debug("ftHsrpSet is " + ftHsrpSet);
            if (ftHsrpSet != null) {
                Iterator iter = ftHsrpSet.iterator();
                while (iter.hasNext()) {
                    Fttrackhsrp hdb = (Fttrackhsrp) iter.next();
                    logger.debug("ftHsrpSet " + hdb);
                    if (hdb.getTrackobjectname() != null) {
                        FTTrackHSRP v = convertFttrackhsrp(hdb);
                        logger.debug("ftHsrpSet details " + v.toString());
                        _trackHSRPCollection.put(hdb.getTrackobjectname(), v);
                    }
                }
            } else
                logger.debug("ftHsrpSet is null");
        } catch (Exception ex) {
            logger.debug("Error in load ftvlans HA  " + ex);
            ex.printStackTrace();
        }
        try {
            Set ftHostSet = vc.getFttrackhosts();
            logger.debug("fthostset is " + ftHostSet);
            if (ftHostSet != null) {
                Iterator iter = ftHostSet.iterator();
                while (iter.hasNext()) {
                    Fttrackhost hostdb = (Fttrackhost) iter.next();
                    logger.debug("fthost " + hostdb);
                    if (hostdb.getTrackobjectname() != null) {
                        FTTrackHost v = convertFttrackhost(hostdb);
                        logger.debug("host details " + v.toString());
                        _trackHostCollection.put(hostdb.getTrackobjectname(), v);
                    }
                }
            } else
                logger.debug("fthostset is null");
        } catch (Exception ex) {
            logger.debug("Error in load ftvlans HA  " + ex);
            ex.printStackTrace();
        }

        // Assigning all six collections replaces the model's contents, so a null entity set
        // produces an empty collection rather than keeping old values.
        absModel._groupCollection = _groupCollection;
        absModel._vlanCollection = _vlanCollection;
        absModel._peerCollection = _peerCollection;
        absModel._trackHSRPCollection = _trackHSRPCollection;
        absModel._trackInterfaceCollection = _trackInterfaceCollection;
        absModel._trackHostCollection = _trackHostCollection;
        HighAvailabilityModel haModel = dc.getDataModel(HighAvailabilityModel.class);
        // Autosync flags go to HighAvailabilityModel, not to the abstract model; a null set leaves
        // the current flags untouched.
        Set ftautosyncSet = vc.getFtautosyncs();
        logger.debug("ftautosyncSet is " + ftautosyncSet);
        if (ftautosyncSet != null) {
            Iterator iter = ftautosyncSet.iterator();
            while (iter.hasNext()) {
                Ftautosync fdb = (Ftautosync) iter.next();
                logger.debug("Ftautosync " + fdb);
                // Each row overwrites both flags, so with several rows the last one in the set's
                // iteration order wins; a null flag leaves the previous value in place.
                try {
                    if (fdb.isStartupconfig() != null)
                        haModel.setStartupConfigOnSync(fdb.isStartupconfig());
                    if (fdb.isRunningconfig() != null)
                        haModel.setRunningConfigOnSync(fdb.isRunningconfig());
                } catch (Exception e) {
                    logger.error("Exception in FTAutosync load" + e);

                }
            }
        }
        logger.debug("ftgroup collection is " + _groupCollection.toString());
        logger.debug("ftpeer collection is " + _peerCollection.toString());
        logger.info("HA Load done");
    }

    /**
     * Converts the current model into entity objects for saveHA. When there is no session it
     * returns before any context key is written, so saveHA then finds null maps and queues
     * nothing.
     */
    public void preSaveHA() {
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logger.error("persistHA() fails because cannot find the parent session");
            return;

        }
        // Each map is registered in the context before it is filled, so saveHA sees whatever was
        // added even if an exception later stops the filling.
        HashMap ftVlansSet = new HashMap();
        persister.getContext().put("ftVlansSet", ftVlansSet);
        HashMap ftPeerSet = new HashMap();
        persister.getContext().put("ftPeerSet", ftPeerSet);
        HashMap ftHsrpSet = new HashMap();
        persister.getContext().put("ftHsrpSet", ftHsrpSet);
        HashMap ftGroupSet = new HashMap();
        persister.getContext().put("ftGroupSet", ftGroupSet);
        HashMap ftHostSet = new HashMap();
        persister.getContext().put("ftHostSet", ftHostSet);
        HashMap ftTrackInterfaceSet = new HashMap();
        persister.getContext().put("ftTrackInterfaceSet", ftTrackInterfaceSet);
        HashMap ftAutoSyncSet = new HashMap();
        persister.getContext().put("ftAutoSyncSet", ftAutoSyncSet);
        // The autosync entity is built from HighAvailabilityModel first, so it is queued even when
        // the abstract model is null or a later step throws.
        try {
            HighAvailabilityModel hModel = dc.getDataModel(HighAvailabilityModel.class);
            Ftautosync fta = new Ftautosync();
            fta.setStartupconfig(new Boolean(hModel.isStartupConfigOnSync()));
            fta.setRunningconfig(new Boolean(hModel.isRunningConfigOnSync()));
            // VLAN, peer, group and autosync entities use the entity itself as both key and value,
            // so these maps are used as sets; the HSRP, host and tracked-interface maps are keyed
            // by name instead.
            ftAutoSyncSet.put(fta, fta);
            AbstractHighAvailabilityModel absModel = dc.getDataModel(AbstractHighAvailabilityModel.class);
            if (absModel != null) {
                logger.debug("Going to populate the HA classes in the DB");
                absModel.printFTVlans();
                absModel.printFTPeers();
                // VLAN entities are built first because peer conversion below links peers to
                // entries of this map.
                FTVlanInterfaceCollectionValuesIterator e = absModel._vlanCollection.valuesIterator();
                while (e.hasNext()) {
                    FTVlan v = e.next();
                    Ftinterface vlandb = convertFTVlan(v);
                    logger.debug("adding ftvlan " + vlandb.getVlanid());
                    ftVlansSet.put(vlandb, vlandb);
                    vlandb = null;
                }
                logger.debug("vlan set is " + getFTInterfaceString(ftVlansSet));
                FTPeerCollectionValuesIterator e1 = absModel._peerCollection.valuesIterator();
                while (e1.hasNext()) {
                    FTPeer p = e1.next();
                    // convertFTPeer gets the VLAN map and, when the peer has a VLAN and the map is
                    // not empty, links the first VLAN entity the map yields rather than one chosen
                    // by id.
                    Ftpeer peerdb = convertFTPeer(p, ftVlansSet);
                    ftPeerSet.put(peerdb, peerdb);
                    peerdb = null;

                }
                logger.debug("peer set is " + ftPeerSet.toString());
                FTGroupCollectionValuesIterator e2 = absModel._groupCollection.valuesIterator();
                while (e2.hasNext()) {
                    FTGroup gp = e2.next();
                    // Groups come after peers for the same reason: a group with a peer is linked
                    // to the first entity in the peer map, and only an empty or null peer map
                    // makes convertFTGroup build a new peer entity.
                    Ftgroup gpdb = convertFTGroup(gp, ftPeerSet, ftVlansSet);
                    ftGroupSet.put(gpdb, gpdb);
                    gpdb = null;

                }
                // Unlike the VLAN, peer and group collections, the three tracking collections are
                // checked for null before iteration.
                if (absModel._trackHSRPCollection != null) {
                    FTTrackHSRPCollectionValuesIterator e3 = absModel._trackHSRPCollection.valuesIterator();
                    while (e3.hasNext()) {
                        Fttrackhsrp hsrpdb = new Fttrackhsrp();
                        FTTrackHSRP ha = e3.next();
                        logger.debug("FTTrackHSRP id is: " + ha.getProcessName());
                        // The HSRP process name becomes the track object name, and
                        // convertFttrackhsrp later uses that name for both the constructor and the
                        // process name, so the name round-trips.
                        hsrpdb.setTrackobjectname(ha.getProcessName());
                        hsrpdb.setHsrpgroupname(ha.getGroupIdentifier());
                        hsrpdb.setPeerhsrpgroupname(ha.getPeerGroupIdentifier());
                        hsrpdb.setPriority(new Integer(ha.getPriority()));
                        hsrpdb.setPeerpriority(new Integer(ha.getPeerpriority()));
                        // Keyed by process name, so two HSRP entries with the same name leave only
                        // the last one.
                        ftHsrpSet.put(ha.getProcessName(), hsrpdb);
                        hsrpdb = null;

                    }
                    logger.debug("hsrp set is " + ftHsrpSet.toString());
                }
                if (absModel._trackHostCollection != null) {
                    FTTrackHostCollectionValuesIterator e3 = absModel._trackHostCollection.valuesIterator();
                    while (e3.hasNext()) {
                        Fttrackhost hostdb = new Fttrackhost();
                        FTTrackHost ha = e3.next();
                        logger.debug("FTTrackHost id is: " + ha.getHostName());
                        hostdb.setTrackobjectname(ha.getHostName());
                        hostdb.setPriority(new Integer(ha.getPriority()));
                        hostdb.setPeerpriority(new Integer(ha.getPeerpriority()));
                        // Addresses are stored as their toString text and only when present;
                        // convertFttrackhost parses non-empty text back into IPAddress.
                        if (ha.getPeerHost() != null)
                            hostdb.setPeertrackhost(ha.getPeerHost().toString());
                        if (ha.getHost() != null)
                            hostdb.setTrackhost(ha.getHost().toString());
                        FTTrackHostProbeTable pTable = ha.getFTTrackHostProbeTable();
                        if (pTable != null) {
                            FTTrackHostProbe[] probes = pTable.getProbes();
                            // Every probe entity gets a back reference to its host entity, and the
                            // host gets the whole probe set, so both sides of the link are filled
                            // before saving.
                            HashSet tr = new HashSet();
                            for (int j = 0; j < probes.length; j++) {
                                FTTrackHostProbe p = probes[j];
                                Fttrackhostprobe probedb = new Fttrackhostprobe();
                                probedb.setProbename(p.getProbeName());
                                probedb.setPriority(new Integer(p.getPriority()));
                                probedb.setIspeer(new Boolean(p.isPeer()));
                                probedb.setTrackid(hostdb);
                                tr.add(probedb);
                            }
                            hostdb.setFttrackhostprobes(tr);
                        }
                        // Keyed by host name, so a repeated host name keeps only the last host and
                        // its probes.
                        ftHostSet.put(ha.getHostName(), hostdb);
                        hostdb = null;

                    }
                    logger.debug("host set is " + ftHostSet.toString());
                }
                if (absModel._trackInterfaceCollection != null) {
                    FTTrackInterfaceCollectionValuesIterator e3 = absModel._trackInterfaceCollection.valuesIterator();
                    while (e3.hasNext()) {
                        Fttrackinterface tintdb = new Fttrackinterface();
                        FTTrackInterface it = e3.next();
                        // A failure on one tracked interface is logged and the loop moves on to
                        // the next entry.
                        try {
                            logger.debug("FTTrackInterface id is: " + it.getIntfName() + "**");
                            // Entries without an interface name are logged and not queued, since
                            // the name is both the map key and the track object name.
                            if (it.getIntfName() != null) {

                                tintdb.setTrackobjectname(it.getIntfName());
                                // Only the id of the linked FTVlan is stored; the VLAN column
                                // stays unset when there is no linked VLAN.
                                if (it.getVlanId() != null)
                                    tintdb.setInterfacevlannum(new Integer(it.getVlanId().getFTVlanId()));
                                tintdb.setPriority(new Integer(it.getPriority()));
                                // -1 means no peer VLAN is set
                                if (it.getPeerVlanId() != -1)
                                    tintdb.setPeerinterfacevlannum(new Integer(it.getPeerVlanId()));
                                // Priority and peer priority are always written, boxed from the
                                // model's values.
                                tintdb.setPeerpriority(new Integer(it.getPeerpriority()));
                                ftTrackInterfaceSet.put(it.getIntfName(), tintdb);
                            } else
                                logger.error("FTTrackInterface name is null");
                            tintdb = null;
                        } catch (Exception e11) {
                            logger.error("Exception in presave of fttrackinterface " + e11);
                        }
                    }
                    logger.debug("interface set is " + ftTrackInterfaceSet.toString());
                }

            } else
                logger.debug("abs models null here");

        } catch (Exception ex) {
            // Any exception from the outer block is only logged, so preSaveHA never throws and the
            // maps keep what was added before the failure.
            logger.debug("Error in Presave HA  " + ex);
            ex.printStackTrace();
        }
        logger.debug("done presave for HA");

    }

    /**
     * Stamps every entity prepared by preSaveHA with the virtual context and queues it in the
     * handler's lists for postSaveHA. It writes nothing to the session itself.
     */
    public void saveHA() throws Exception {
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logger.error("persistCa6k() fails because cannot find the parent session");
            return;
        }
        Virtualcontext vc = null;
        // If the virtual context cannot be read, vc stays null and every entity below gets a null
        // context.
        try {
            vc = persister.getContext().getVirtualContext();
            logger.debug("get the virtual context id " + vc);
        } catch (Exception e) {
            logger.debug("exception while getting vc " + e);
        }
        // Each map is read back under the exact key preSaveHA used; a null map means preSaveHA did
        // not run or returned early, and that type is skipped.
        HashMap ftVlansSet = (HashMap) persister.getContext().get("ftVlansSet");
        if (ftVlansSet != null) {
            logger.debug("in save vlanset size is " + ftVlansSet.size());
            Iterator itor = ftVlansSet.values().iterator();
            while (itor.hasNext()) {
                Ftinterface vlandb = (Ftinterface) itor.next();
                vlandb.setVcid(vc);
                // Entities are queued in the map's iteration order, which is the order postSaveHA
                // saves them in.
                ftInterfaceList.add(vlandb);
            }
        } else
            logger.debug("vlan set is empty");

        HashMap ftPeerSet = (HashMap) persister.getContext().get("ftPeerSet");
        if (ftPeerSet != null) {
            logger.debug("in save peerset size is " + ftPeerSet.size());
            Iterator itor = ftPeerSet.values().iterator();
            while (itor.hasNext()) {
                Ftpeer peerdb = (Ftpeer) itor.next();
                peerdb.setVcid(vc);
                ftPeerList.add(peerdb);
            }
        } else
            logger.debug("vlan set is empty");
        HashMap ftGroupSet = (HashMap) persister.getContext().get("ftGroupSet");
        logger.debug("in save ftGroupSet is " + ftGroupSet);
        if (ftGroupSet != null) {
            Iterator itor = ftGroupSet.values().iterator();
            while (itor.hasNext()) {
                Ftgroup gpdb = (Ftgroup) itor.next();
                // Groups go through setVcidForFtgroup so the linked peer and its interface also
                // get the context. That matters when convertFTGroup or convertFTPeer built those
                // entities themselves instead of taking them from the peer or VLAN map.
                setVcidForFtgroup(gpdb, vc);
                ftGroupList.add(gpdb);
            }
        } else
            logger.debug("group set is empty");
        HashMap ftHsrpSet = (HashMap) persister.getContext().get("ftHsrpSet");
        if (ftHsrpSet != null) {
            Iterator itor = ftHsrpSet.values().iterator();
            while (itor.hasNext()) {
                Fttrackhsrp hsrpdb = (Fttrackhsrp) itor.next();
                hsrpdb.setVcid(vc);
                hsrpList.add(hsrpdb);
            }
        } else
            logger.debug("vlan set is empty");
        HashMap ftHostSet = (HashMap) persister.getContext().get("ftHostSet");
        logger.debug("in save ftHostSet is " + ftHostSet);
        if (ftHostSet != null) {
            Iterator itor = ftHostSet.values().iterator();
            while (itor.hasNext()) {
                Fttrackhost hdb = (Fttrackhost) itor.next();
                hdb.setVcid(vc);
                ftTrackHostList.add(hdb);
            }
        } else
            logger.debug("fttrackinterface set is empty");
        HashMap ftTrackInterfaceSet = (HashMap) persister.getContext().get("ftTrackInterfaceSet");
        logger.debug("in save ftTrackInterfaceSet is " + ftTrackInterfaceSet);
        if (ftTrackInterfaceSet != null) {
            Iterator itor = ftTrackInterfaceSet.values().iterator();
            while (itor.hasNext()) {
                Fttrackinterface intdb = (Fttrackinterface) itor.next();
                intdb.setVcid(vc);
                ftTrackInterfaceList.add(intdb);
            }
        } else
            logger.debug("vlan set is empty");
        HashMap ftAutoSyncSet = (HashMap) persister.getContext().get("ftAutoSyncSet");
        logger.debug("in save ftAutoSyncSet is " + ftAutoSyncSet);
        if (ftAutoSyncSet != null) {
            Iterator itor = ftAutoSyncSet.values().iterator();
            while (itor.hasNext()) {
                Ftautosync fadb = (Ftautosync) itor.next();
                logger.debug("ft autosync details " + fadb.isRunningconfig() + " " + fadb.isStartupconfig());
                // The autosync entity is stamped like the rest; its flags were fixed in preSaveHA
                // from HighAvailabilityModel.
                fadb.setVcid(vc);
                ftautosyncList.add(fadb);
            }
        } else
            logger.debug("ftAutoSyncSet set is empty");

        logger.debug("done save for ha");
    }

    /**
     * Saves the queued entities in the order VLAN interfaces, peers, groups, HSRP tracks, tracked
     * hosts, tracked interfaces, autosync. This puts interfaces ahead of the peers that reference
     * them and peers ahead of the groups that reference them.
     */
    public void postSaveHA() throws Exception {
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logger.error("persistCa6k() fails because cannot find the parent session");
            return;
        }
        // The lists are created in the constructor, so this check always passes; an empty list
        // simply saves nothing.
        if (ftInterfaceList != null) {
            logger.debug("vlan intfs " + ftInterfaceList);
            Iterator itor = ftInterfaceList.iterator();
            while (itor.hasNext()) {
                Ftinterface ft = (Ftinterface) itor.next();
                // Exceptions from session.save are not caught, so one failure ends postSaveHA and
                // the entities after it are not passed to the session.
                session.save(ft);
            }

        }
        if (ftPeerList != null) {
            logger.debug("ftpeer postsave " + ftPeerList.toString());
            Iterator itor = ftPeerList.iterator();
            while (itor.hasNext()) {
                Ftpeer ft = (Ftpeer) itor.next();
                session.save(ft);
            }

        }
        if (ftGroupList != null) {
            logger.debug("ftgroup postsave " + ftGroupList.toString());
            Iterator itor = ftGroupList.iterator();
            while (itor.hasNext()) {
                Ftgroup ft = (Ftgroup) itor.next();
                session.save(ft);
            }

        }
        if (hsrpList != null) {
            Iterator itor = hsrpList.iterator();
            while (itor.hasNext()) {
                Fttrackhsrp ft = (Fttrackhsrp) itor.next();
                session.save(ft);
            }

        }
        // This method passes no probe entity to session.save directly; probes are attached to each
        // host's probe set in preSaveHA.
        if (ftTrackHostList != null) {
            Iterator itor = ftTrackHostList.iterator();
            while (itor.hasNext()) {
                Fttrackhost ft = (Fttrackhost) itor.next();
                session.save(ft);
            }

        }
        if (ftTrackInterfaceList != null) {
            Iterator itor = ftTrackInterfaceList.iterator();
            while (itor.hasNext()) {
                Fttrackinterface ft = (Fttrackinterface) itor.next();
                session.save(ft);
            }

        }
        if (ftautosyncList != null) {
            logger.debug("vlan intfs " + ftautosyncList);
            Iterator itor = ftautosyncList.iterator();
            while (itor.hasNext()) {
                logger.debug("in ftautosync");
                Ftautosync ft = (Ftautosync) itor.next();
                session.save(ft);
            }

        }
        logger.info("done postSaveHA");

    }

    /**
     * Converts a model VLAN into a new interface entity, or returns null for a null VLAN. The id
     * is always copied; addresses, masks and admin status are copied only when non-null. Addresses
     * and status are stored as their toString text, and the peer mask is passed as is.
     */
    public Ftinterface convertFTVlan(FTVlan v) {
        Ftinterface vlandb = new Ftinterface();
        if (v != null) {
            logger.debug("converting FTVlan id is: " + v.getFTVlanId() + v.toString());
            vlandb.setVlanid(new Integer(v.getFTVlanId()));
            if (v.getFTVlanIP() != null)
                vlandb.setIpaddress(v.getFTVlanIP().toString());
            if (v.getFTVlanMask() != null)
                vlandb.setNetmask(v.getFTVlanMask().toString());
            if (v.getFTPeerIP() != null)
                vlandb.setPeeripaddress(v.getFTPeerIP().toString());
            if (v.getFTVlanAdminStatus() != null)
                vlandb.setShutdownstate(v.getFTVlanAdminStatus().toString());
            if (v.getFTPeerMask() != null)
                vlandb.setPeernetmask(v.getFTPeerMask());
            return vlandb;
        }
        return null;
    }

    /**
     * Rebuilds a model VLAN from an interface row; a null row or missing VLAN id gives null, which
     * is why load filters on the id first.
     */
    public FTVlan convertFtinterface(Ftinterface vdb) {
        if (vdb != null && vdb.getVlanid() != null) {

            FTVlan v = new FTVlan(vdb.getVlanid().intValue());
            // Empty address strings are treated like missing ones and left unset, while both masks
            // are copied even when null.
            if (vdb.getIpaddress() != null && vdb.getIpaddress().length() > 0)
                v.setFTVlanIP(vdb.getIpaddress());
            v.setFTVlanMask(vdb.getNetmask());
            if (vdb.getPeeripaddress() != null && vdb.getPeeripaddress().length() > 0)
                v.setFTPeerIP(vdb.getPeeripaddress());
            // A shutdown value of true maps to the down status; false or a missing value maps to
            // up.
            if (Boolean.TRUE.equals(vdb.isShutdownstate()))
                v.setFTVlanAdminStatus(AdminStatus.down);
            else
                v.setFTVlanAdminStatus(AdminStatus.up);
            v.setFTPeerMask(vdb.getPeernetmask());
            logger.debug("interface details " + v.toString());
            return v;

        }
        return null;

    }

    /**
     * Converts a model peer into a new peer entity; p must not be null, since it is used before
     * any check. Example: with VLAN entities 10 and 20 already in vset and a peer on VLAN 30, the
     * peer is linked to whichever of 10 or 20 the map yields first. Only when vset is null or
     * empty is the peer's own VLAN converted into a new entity.
     */
    public Ftpeer convertFTPeer(FTPeer p, HashMap vset) {
        Ftpeer peerdb = new Ftpeer();
        logger.info("FTPeer : " + p.toString());
        if (p.getVlan() != null && vset != null && vset.size() > 0) {
            Ftinterface v = (Ftinterface) vset.values().iterator().next();
            logger.debug("v exists " + v.getVlanid());
            peerdb.setFtinterfaceid(v);
        } else if (p.getVlan() != null)
            peerdb.setFtinterfaceid(convertFTVlan(p.getVlan()));
        // Heartbeat values and peer number are always written, boxed; the query VLAN is stored as
        // decimal text.
        peerdb.setHeartbeatcount(new Integer(p.getHBCount()));
        peerdb.setHeartbeatinterval(new Integer(p.getHBInterval()));
        peerdb.setPeernumber(new Integer(p.getPeerId()));
        peerdb.setQueryvlan(Integer.toString(p.getQueryVlan()));
        return peerdb;
    }

    /**
     * Converts a model group into a new group entity; gp must not be null. A group with a peer is
     * linked to the first entity in pset, and only when pset is null or empty does it convert its
     * own peer, passing vset on so that peer follows the same VLAN rule. Priorities and flags are
     * always written.
     */
    public Ftgroup convertFTGroup(FTGroup gp, HashMap pset, HashMap vset) {
        Ftgroup gpdb = new Ftgroup();
        logger.debug("FTGroup id is: " + gp.getGroupId() + gp.toString());
        gpdb.setFtgroupnumber(new Integer(gp.getGroupId()));
        if (gp.getAssociatedContext() != null)
            gpdb.setAssociatedcontextname(gp.getAssociatedContext());
        if (gp.getPeer() != null && pset != null && pset.size() > 0) {
            Ftpeer p = (Ftpeer) pset.values().iterator().next();
            logger.debug("p exists " + p.getPeernumber());
            gpdb.setFtpeerid(p);
        } else if (gp.getPeer() != null)
            gpdb.setFtpeerid(convertFTPeer(gp.getPeer(), vset));
        gpdb.setFtpeerpriority(new Integer(gp.getPeerPriority()));
        gpdb.setPriority(new Integer(gp.getPriority()));
        gpdb.setInservice(new Boolean(gp.isInService()));
        gpdb.setPreempt(new Boolean(gp.isPreempt()));
        return gpdb;

    }

    /**
     * Sets the context on the group, on its linked peer and on that peer's interface, and returns
     * the same group object.
     */
    public Ftgroup setVcidForFtgroup(Ftgroup gpdb, Virtualcontext vc) {
        gpdb.setVcid(vc);
        if (gpdb.getFtpeerid() != null) {
            Ftpeer peer = gpdb.getFtpeerid();
            logger.debug("ftgroup - peer id not null");
            peer.setVcid(vc);
            if (peer.getFtinterfaceid() != null) {
                peer.getFtinterfaceid().setVcid(vc);
                logger.debug("interface id not null");
            }
        }
        logger.debug("setting vcid for ftgroup " + vc);
        return gpdb;
    }

    /**
     * Builds a model peer from a peer row, copying heartbeat, query VLAN and linked interface only
     * when non-null and keeping the FTPeer defaults otherwise. The linked interface goes through
     * convertFtinterface, so an interface row without a VLAN id gives the peer a null VLAN.
     */
    public FTPeer convertFtpeer(Ftpeer peerdb) {
        FTPeer p = new FTPeer(peerdb.getPeernumber());
        if (peerdb.getHeartbeatcount() != null)
            p.setHBCount(peerdb.getHeartbeatcount().intValue());
        if (peerdb.getHeartbeatinterval() != null)
            p.setHBInterval(peerdb.getHeartbeatinterval().intValue());
        if (peerdb.getQueryvlan() != null)
            p.setQueryVlan(peerdb.getQueryvlan().intValue());
        if (peerdb.getFtinterfaceid() != null)
            p.setVlan(convertFtinterface(peerdb.getFtinterfaceid()));
        return p;
    }

    /**
     * Builds a tracked host from its row. Host and peer-host text become IPAddress objects only
     * when non-empty, and priorities are set only when non-null. A probe table is created only
     * when the row has at least one probe, so a host without probes keeps no table.
     */
    public FTTrackHost convertFttrackhost(Fttrackhost hdb) {
        FTTrackHost track = new FTTrackHost(hdb.getTrackobjectname());
        if (hdb.getTrackhost() != null && hdb.getTrackhost().length() > 0)
            track.setHost(new IPAddress(hdb.getTrackhost()));
        if (hdb.getPeertrackhost() != null && hdb.getPeertrackhost().length() > 0)
            track.setPeerHost(new IPAddress(hdb.getPeertrackhost()));
        if (hdb.getPriority() != null)
            track.setPriority(hdb.getPriority().intValue());
        if (hdb.getPeerpriority() != null)
            track.setPeerpriority(hdb.getPeerpriority().intValue());
        Set probedbs = hdb.getFttrackhostprobes();
        logger.debug("probes " + probedbs);
        if (probedbs != null && probedbs.size() > 0) {
            FTTrackHostProbeTable ptable = new FTTrackHostProbeTable();
            Iterator i = probedbs.iterator();
            while (i != null && i.hasNext()) {
                Fttrackhostprobe prdb = (Fttrackhostprobe) i.next();
                // Null probe rows are skipped; a probe with a null priority keeps the
                // FTTrackHostProbe default.
                if (prdb != null) {
                    FTTrackHostProbe ft = new FTTrackHostProbe();
                    ft.setProbeName(prdb.getProbename());
                    if (prdb.getPriority() != null)
                        ft.setPriority(prdb.getPriority().intValue());
                    ft.setIsPeer(prdb.isIspeer());
                    ptable.addFTTrackHostProbe(ft);
                }
            }
            track.setFTTrackHostProbeTable(ptable);
        }
        return track;
    }

    /**
     * Uses the track object name both as the constructor argument and as the process name,
     * mirroring preSaveHA, which stores the process name as the track object name. Group names are
     * copied only when non-empty and priorities only when non-null.
     */
    public FTTrackHSRP convertFttrackhsrp(Fttrackhsrp hdb) {
        FTTrackHSRP h = new FTTrackHSRP(hdb.getTrackobjectname());
        h.setProcessName(hdb.getTrackobjectname());
        if (hdb.getHsrpgroupname() != null && hdb.getHsrpgroupname().length() > 0)
            h.setGroupIdentifier(hdb.getHsrpgroupname());
        if (hdb.getPeerhsrpgroupname() != null && hdb.getPeerhsrpgroupname().length() > 0)
            h.setPeerGroupIdentifier(hdb.getPeerhsrpgroupname());
        if (hdb.getPriority() != null)
            h.setPriority(hdb.getPriority().intValue());
        if (hdb.getPeerpriority() != null)
            h.setPeerpriority(hdb.getPeerpriority().intValue());
        return h;
    }

    /**
     * Rebuilds a tracked interface; its VLAN is a new FTVlan carrying only the id, with no
     * addresses or masks. When the peer VLAN column is null, setPeerVlanId is not called and the
     * model keeps its own default; preSaveHA omits the column only when that value is -1.
     */
    public FTTrackInterface convertFttrackinterface(Fttrackinterface hdb) {
        FTTrackInterface h = new FTTrackInterface(hdb.getTrackobjectname());
        if (hdb.getInterfacevlannum() != null)
            h.setVlanId(new FTVlan(hdb.getInterfacevlannum().intValue()));
        if (hdb.getPeerinterfacevlannum() != null)
            h.setPeerVlanId(hdb.getPeerinterfacevlannum().intValue());
        if (hdb.getPriority() != null)
            h.setPriority(hdb.getPriority().intValue());
        if (hdb.getPeerpriority() != null)
            h.setPeerpriority(hdb.getPeerpriority().intValue());
        logger.debug("fttrackinterface loaded is " + h.toString());
        return h;
    }

    /**
     * Reports whether any peer uses the VLAN id of v, first among the standalone peers and then
     * among peers attached to groups, returning true on the first match. The null check on v only
     * guards the log line, so v must be non-null whenever some peer has a VLAN.
     */
    public boolean checkFTVlanExists(AbstractHighAvailabilityModel absModel, FTVlan v) {
        logger.debug("checkFTVlanExists ");
        FTPeerCollectionValuesIterator e = absModel._peerCollection.valuesIterator();
        while (e.hasNext()) {
            absModel.printFTPeers();
            if (v != null)
                logger.debug(" v is " + v.toString());
            FTPeer p = e.next();
            if (p.getVlan() != null) {
                logger.debug("p.vlan is " + p.getVlan().getFTVlanId() + " v is " + v.getFTVlanId());
                if (p.getVlan().getFTVlanId() == v.getFTVlanId())
                    return true;
            }
        }
        FTGroupCollectionValuesIterator e1 = absModel._groupCollection.valuesIterator();
        while (e1.hasNext()) {
            FTGroup gp = e1.next();
            if (gp.getPeer() != null) {
                FTPeer p = gp.getPeer();
                if (p.getVlan() != null) {
                    logger.debug("p.vlan is " + p.getVlan().getFTVlanId() + " v is " + v.getFTVlanId());
                    if (p.getVlan().getFTVlanId() == v.getFTVlanId())
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Reports whether any group's peer has the same peer id as v; standalone peers in the peer
     * collection are not checked. v must be non-null once a group with a peer is found.
     */
    public boolean checkFTPeerExists(AbstractHighAvailabilityModel absModel, FTPeer v) {
        logger.debug("checkFTPeerExists ");
        FTGroupCollectionValuesIterator e = absModel._groupCollection.valuesIterator();
        while (e.hasNext()) {
            FTGroup gp = e.next();
            if (gp.getPeer() != null) {
                logger.debug("peer id for group " + gp.getPeer().getPeerId());
                logger.debug("ft peer is " + v.getPeerId());
                if (gp.getPeer().getPeerId() == v.getPeerId())
                    return true;
            }
        }
        return false;
    }

    /**
     * Builds log text from the VLAN ids of the interface entities in a map: a leading space, then
     * each id followed by two spaces. For ids 10 and 20 the result is " 10  20  " in map order; a
     * null or empty map gives a single space.
     */
    String getFTInterfaceString(HashMap s) {
        String ret = " ";
        if (s != null) {
            Iterator i = s.values().iterator();
            while (i.hasNext()) {
                ret = ret + ((Ftinterface) i.next()).getVlanid() + "  ";
            }

        }
        return ret;
    }
}
