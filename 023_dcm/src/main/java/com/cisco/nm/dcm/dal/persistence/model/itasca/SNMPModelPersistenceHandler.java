/*
 * Moves SNMP configuration between the in-memory SNMPModel and the Snmpsettings database entity
 * with its child community, user, host and notification sets. On saving, preSave builds a new
 * Snmpsettings graph from the model and stores it in the persister context under the key
 * "Snmpsettings". save then links it to the current virtual context, and postSave writes it
 * through the current DBSession. These three must run in that order on the same handler instance,
 * because postSave checks the isVC flag that save sets. load goes the other way, rebuilding an
 * SNMPParameters object in the model from the stored settings.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Snmpcommunity;
import com.cisco.nm.dcm.domain.Snmphost;
import com.cisco.nm.dcm.domain.Snmpnotification;
import com.cisco.nm.dcm.domain.Snmpsettings;
import com.cisco.nm.dcm.domain.Snmpuser;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.snmp.dm.Community;
import com.cisco.nm.dice.pkgs.features.snmp.dm.CommunityTable;
import com.cisco.nm.dice.pkgs.features.snmp.dm.Notification;
import com.cisco.nm.dice.pkgs.features.snmp.dm.NotificationTable;
import com.cisco.nm.dice.pkgs.features.snmp.dm.SNMPModel;
import com.cisco.nm.dice.pkgs.features.snmp.dm.SNMPParameters;
import com.cisco.nm.dice.pkgs.features.snmp.dm.SNMPUser;
import com.cisco.nm.dice.pkgs.features.snmp.dm.SNMPUserTable;
import com.cisco.nm.dice.pkgs.features.snmp.dm.Target;
import com.cisco.nm.dice.pkgs.features.snmp.dm.TargetTable;
import com.cisco.nm.dice.pkgs.features.snmp.dm.Trap;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SNMPModelPersistenceHandler extends BasePersistenceHandler {

    static Logger logger = Logger.getLogger(SNMPModelPersistenceHandler.class);
    // set once save() has attached the virtual context to the settings
    boolean isVC = false;

    public SNMPModelPersistenceHandler(DiceContainer dc, Persister persister) {
        super(dc, persister);
        logger.debug("SNMPModelPersistenceHandler Constructor");
    }

    /**
     * Only builds the settings entity and puts it in the context; nothing reaches the database
     * until postSave.
     */
    @Override
    public void preSave() throws Exception {
        logger.debug("preSave SNMPs");
        preSaveSNMPClass();
    }

    @Override
    public void save() throws Exception {
        logger.debug("save SNMPs");
        saveSNMPClass();
    }

    /**
     * Despite the log text, this step does the database write, by way of postSaveSNMPClass.
     */
    @Override
    public void postSave() throws Exception {
        logger.debug("postSave SNMP Class - nothing");
        postSaveSNMPClass();
    }

    /**
     * Nothing is prepared here; load reads straight from the virtual context.
     */
    @Override
    public void preLoad() throws Exception {
    }

    /**
     * Only the first element of the virtual context's settings set is read, because the iterator
     * is advanced once; any further rows are ignored. Each child set is translated entry by entry,
     * skipping null entries. Optional fields are copied only when non-null, so otherwise the model
     * objects keep the values they were constructed with.
     */
    @Override
    public void load() throws Exception {
        logger.debug("SNMP class load() is called");

        Virtualcontext vc = persister.getContext().getVirtualContext();
        SNMPModel snmpM = dc
            .getDataModel(SNMPModel.class);
        SNMPParameters params = new SNMPParameters();

        Set snmpSet = vc.getSnmpsettings();
        // A null set leaves the model untouched. A set that exists but is empty still stores a
        // fresh, unfilled SNMPParameters in the model, because the setSNMPParameters call sits
        // outside the inner check.
        if (snmpSet != null) {
            Iterator is = snmpSet.iterator();
            if (is != null && is.hasNext()) {
                Snmpsettings snmpS = (Snmpsettings) is.next();
                logger.debug("db snmp details " + snmpS.toString());

                if (snmpS.getContactinfo() != null) {
                    params.setContactInfo(snmpS.getContactinfo());
                }
                if (snmpS.getLocation() != null) {
                    params.setLocation(snmpS.getLocation());
                }

                // translate the communities(one to many)
                CommunityTable ct = new CommunityTable();
                Set dbComms = snmpS.getSnmpcommunities();
                Iterator i = dbComms.iterator();
                // A failure on one community stops the loop and is rethrown, so loading fails
                // instead of going on with a partial table.
                try {
                    while (i != null && i.hasNext()) {
                        Snmpcommunity sc = (Snmpcommunity) i.next();
                        // Rows whose community string is null are skipped rather than becoming a
                        // Community with no string, so the loaded table can be shorter than the
                        // stored set.
                        if (sc != null && sc.getCommunitystr() != null) {
                            Community c = new Community(sc.getCommunitystr());
                            ct.addCommunity(c);
                        }
                    }
                } catch (Exception ex) {
                    logger.debug("Error while creating snmp community " + ex);
                    ex.printStackTrace();
                    throw ex;
                }
                params.setCommunityTbl(ct);

                // translate users(one to many)
                SNMPUserTable ut = new SNMPUserTable();
                Set dbUsers = snmpS.getSnmpusers();
                // The same iterator variable is reused for each child set; each set gets a fresh
                // iterator before its loop.
                i = dbUsers.iterator();
                while (i != null && i.hasNext()) {
                    Snmpuser su = (Snmpuser) i.next();
                    if (su != null) {
                        SNMPUser suser = new SNMPUser(su.getUsername());
                        if (su.getUserpass() != null) {
                            suser.setUserPass(su.getUserpass());
                        }
                        if (su.getAuthalgorithm() != null) {
                            suser.setAuthAlgorithm(su.getAuthalgorithm());
                        }
                        // The privacy pass is copied only when the stored priv flag is true. A
                        // null or false flag leaves it unset, whatever privacy pass the row holds.
                        if (su.isPriv() != null) {
                            if (su.isPriv()) {
                                suser.setPrivacyPass(su.getPrivacypass());
                            }
                        }
                        // AES is switched on only for a true flag; false and null both leave the
                        // user as constructed.
                        if (su.isAes128() != null) {
                            if (su.isAes128()) {
                                suser.setAES();
                            }
                        }
                        ut.addSNMPUser(suser);
                    }
                    // The user table is attached inside the loop, once per user. With no user rows
                    // the parameters get no user table, while the community and host tables are
                    // attached even when empty.
                    params.setUserTbl(ut);
                }

                // translate hosts (one to many)
                TargetTable hostt = new TargetTable();
                Set dbHosts = snmpS.getSnmphosts();
                i = dbHosts.iterator();
                while (i != null && i.hasNext()) {
                    Snmphost su = (Snmphost) i.next();
                    if (su != null) {
                        // The host address is passed to the constructor unguarded, so a null
                        // address still produces a Target.
                        Target host = new Target(su.getIpaddress());
                        if (su.getCommunitystr() != null) {
                            host.setCommunityStr(su.getCommunitystr());
                        }
                        if (su.getSnmpversion() != null) {
                            host.setSNMPVersion(su.getSnmpversion());
                        }
                        if (su.getSeclevel() != null) {
                            host.setSeclevel(su.getSeclevel());
                        }
                        logger.debug("su.istraps " + su.isTraps());
                        // Only a true traps flag is copied; false and null both leave the target's
                        // trap setting as constructed.
                        if (su.isTraps() != null) {
                            if (su.isTraps()) {
                                host.setTraps(su.isTraps());
                            }
                        }
                        if (su.getUdpport() != null) {
                            host.setUDPPort(su.getUdpport());
                        }
                        hostt.addTarget(host);
                    }
                }
                params.setTargetTbl(hostt);

                // translate traps
                Trap snmpT = new Trap();
                // The Trap object is always built and attached, even when ietf, ifname and the
                // notification set are all empty.
                if (snmpS.isIetf() != null) {
                    snmpT.setIetf(snmpS.isIetf());
                }
                if (snmpS.getIfname() != null) {
                    snmpT.setIfName(snmpS.getIfname());
                }

                // tranlate notifications (one to many)
                NotificationTable ntt = new NotificationTable();
                Set dbNotifs = snmpS.getSnmpnotifications();
                i = dbNotifs.iterator();
                while (i != null && i.hasNext()) {
                    Snmpnotification not = (Snmpnotification) i.next();
                    if (not != null) {
                        Notification n = new Notification();
                        if (not.getNotifytype() != null) {
                            n.setNotifyType(not.getNotifytype());
                        }
                        if (not.getNotifyoption() != null) {
                            n.setNotifyOption(not.getNotifyoption());
                        }
                        // Each loaded notification is marked enabled without reading any flag from
                        // the row, so a row that exists is restored as enabled.
                        n.setEnabled(true);
                        logger.debug("notification loaded is " + n.toString());
                        ntt.addNotification(n);
                    }
                }
                snmpT.setTrapTbl(ntt);
                params.setTrap(snmpT);
            }
            snmpM.setSNMPParameters(params);
            logger.debug("snmp model is " + snmpM.toString());
            logger.info("snmp load done ");
        } else {
            logger.debug("no snmp settings ");
        }
    }

    /**
     * Builds a fresh Snmpsettings graph from the model's SNMPParameters. Each child entity is
     * given a back-reference through setSnmpid(snmpS), and the parent's four sets are assigned at
     * the end, so parent and children point at each other. Any exception is wrapped in a
     * RuntimeException, since this method declares no checked exceptions.
     */
    public void preSaveSNMPClass() {
        DBSession session = persister.getCurrentSession();
        // Returning here puts nothing into the context, so save and postSave later find no
        // settings and skip their work.
        if (session == null) {
            logger
                .error("persistSNMPClass() fails because cannot find the parent session");
            return;
        }

        try {
            // If the model is null, the new settings object is never published and the later steps
            // log that nothing was stored.
            SNMPModel snmpModel = dc
                .getDataModel(SNMPModel.class);
            Snmpsettings snmpS = new Snmpsettings();
            if (snmpModel != null) {
                logger.debug("Going to populate the snmpModel in the DB");
                logger.debug("snmp collection is  " + snmpModel.toString());
                SNMPParameters snmpParams = snmpModel.getSNMPParameters();
                // Published before filling. If an exception occurs further down it is rethrown,
                // so the partly filled settings object is not saved as complete.
                persister.getContext().put("Snmpsettings", snmpS);
                // If the model has no parameters, the empty settings object published above stays
                // in the context. save and postSave then still link it to the virtual context and
                // write a settings row with no children.
                if (snmpParams != null) {
                    logger.debug("snmpparams are  " + snmpParams.toString());
                    if (snmpParams.getContactInfo() != null) {
                        logger.debug("contact info is  "
                            + snmpParams.getContactInfo());
                        snmpS.setContactinfo(snmpParams.getContactInfo());
                    }
                    if (snmpParams.getLocation() != null) {
                        logger
                            .debug("location " + snmpParams.getLocation());
                        snmpS.setLocation(snmpParams.getLocation());
                    }

                    // create sets of the associated classes
                    HashSet dbCommunities = new HashSet();
                    HashSet dbSnmpUsers = new HashSet();
                    HashSet dbSnmpHosts = new HashSet();
                    HashSet dbNotifications = new HashSet();

                    // Only the community block has its own catch. An error there is logged and
                    // rethrown, so the users, hosts and traps are not processed.
                    try {
                        // communities
                        if (snmpParams.getCommunityTbl() != null) {
                            CommunityTable ct = snmpParams.getCommunityTbl();
                            // An empty community table leaves dbCommunities empty, and the parent
                            // still gets that empty set below.
                            if (ct != null && !ct.isEmpty()) {
                                Community[] cts = ct.getCommunities();
                                if (cts != null) {
                                    logger.debug("\n\ncommunities not null "
                                        + ct.toString() + "length "
                                        + cts.length);
                                    for (int i = 0; i < cts.length; i++) {
                                        logger.debug("comm details are "
                                            + cts[i].toString());
                                        Snmpcommunity sc = new Snmpcommunity();
                                        // A null community string still yields a Snmpcommunity row
                                        // with its string unset. load skips such rows.
                                        if (cts[i].getCommunityStr() != null) {
                                            sc.setCommunitystr(cts[i]
                                                .getCommunityStr());
                                        }
                                        sc.setSnmpid(snmpS);
                                        dbCommunities.add(sc);
                                        logger.debug("community string is "
                                            + cts[i].getCommunityStr());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        logger.debug("Exception in community table " + e);
                        throw e;
                    }

                    // snmpUsers
                    if (snmpParams.getUserTbl() != null) {
                        SNMPUserTable ut = snmpParams.getUserTbl();
                        if (ut != null) {
                            // A null users array leaves dbSnmpUsers empty, and the loop is skipped
                            // without error.
                            SNMPUser[] uts = ut.getUsers();
                            if (uts != null) {
                                logger.debug("\n\nusers not null "
                                    + ut.toString() + " length " + uts.length);
                                for (int i = 0; i < uts.length; i++) {
                                    Snmpuser su = new Snmpuser();
                                    logger.debug("user details are "
                                        + uts[i].toString());
                                    if (uts[i].getUserName() != null) {
                                        su.setUsername(uts[i].getUserName());
                                    }
                                    if (uts[i].getUserPass() != null) {
                                        su.setUserpass(uts[i].getUserPass());
                                    }
                                    if (uts[i].getAuthAlgorithm() != null) {
                                        su.setAuthalgorithm(uts[i]
                                            .getAuthAlgorithm());
                                    }
                                    // The localized, AES and priv values are copied
                                    // unconditionally, unlike the guarded string fields around
                                    // them. The entity therefore always takes the model's values
                                    // for these three.
                                    su
                                        .setLocalized((uts[i]
                                            .getLocalized()));
                                    if (uts[i].getPrivacyPass() != null) {
                                        su.setPrivacypass(uts[i]
                                            .getPrivacyPass());
                                    }
                                    su.setAes128((uts[i].getAES()));
                                    su.setPriv(uts[i].isPriv());

                                    su.setSnmpid(snmpS);
                                    dbSnmpUsers.add(su);
                                }
                            }

                        }
                    }

                    // snmpHosts
                    if (snmpParams.getTargetTbl() != null) {
                        TargetTable ht = snmpParams.getTargetTbl();
                        if (ht != null) {
                            Target[] hts = ht.getTargets();
                            if (hts != null) {
                                logger.debug("\n\nhosts not null "
                                    + ht.toString() + "length " + hts.length);
                                for (int i = 0; i < hts.length; i++) {
                                    logger.debug("hosts details are "
                                        + hts[i].toString());
                                    Snmphost hs = new Snmphost();
                                    if (hts[i].getCommunityStr() != null) {
                                        hs.setCommunitystr(hts[i]
                                            .getCommunityStr());
                                    }
                                    if (hts[i].getSNMPVersion() != null) {
                                        hs
                                            .setSnmpversion(hts[i]
                                                .getSNMPVersion());
                                    }
                                    if (hts[i].getSeclevel() != null) {
                                        hs.setSeclevel(hts[i].getSeclevel());
                                    }
                                    if (hts[i].getHostAddr() != null) {
                                        hs.setIpaddress(hts[i].getHostAddr());
                                    }
                                    // The UDP port is copied unconditionally while the address is
                                    // guarded, so a target with no address gives a host row
                                    // without an IP but with a port.
                                    hs.setUdpport(hts[i].getUdpPort());
                                    hs.setSnmpid(snmpS);
                                    dbSnmpHosts.add(hs);
                                }
                            }

                        }
                    }

                    // Without a trap, the settings get no ietf or ifname values and
                    // dbNotifications stays empty.
                    Trap trap = snmpParams.getTrap();
                    if (trap != null) {
                        logger.debug("trap =  " + snmpParams.getTrap());
                        logger.debug("\ntraptable is "
                            + snmpParams.getTrap().getTrapTbl());
                        // ietf and ifname are copied as they are, null included, unlike the
                        // guarded copies used for the child entities.
                        snmpS.setIetf(trap.isIetf());
                        snmpS.setIfname(trap.getIfName());
                        // process notifications
                        if (trap.getTrapTbl() != null) {
                            NotificationTable nt = trap.getTrapTbl();
                            if (nt != null) {
                                Notification[] nts = nt.getNotifications();
                                if (nts != null) {
                                    for (int i = 0; i < nts.length; i++) {
                                        Snmpnotification notif = new Snmpnotification();
                                        // As with communities, a notification with a null type or
                                        // option still becomes a row, with those fields unset.
                                        if (nts[i].getNotifyType() != null) {
                                            notif
                                                .setNotifytype(nts[i]
                                                    .getNotifyType());
                                        }
                                        if (nts[i].getNotifyOption() != null) {
                                            notif.setNotifyoption(nts[i]
                                                .getNotifyOption());
                                        }
                                        logger.debug("notification presaved is "
                                            + notif.toString());
                                        notif.setSnmpid(snmpS);
                                        dbNotifications.add(notif);
                                    }
                                }
                            }
                        }
                    }
                    // All four sets are assigned only after every child has been built, so each
                    // set is replaced whole, even when it is empty.
                    snmpS.setSnmpcommunities(dbCommunities);
                    snmpS.setSnmphosts(dbSnmpHosts);
                    snmpS.setSnmpusers(dbSnmpUsers);
                    snmpS.setSnmpnotifications(dbNotifications);
                    // This is the same object already put into the context at the start, so the
                    // context entry keeps its identity; the put only repeats it.
                    persister.getContext().put("Snmpsettings", snmpS);
                } else {
                    logger.debug("snmpParams is null here");
                }
            } else {
                logger.debug("snmpModel is null here");
            }
        } catch (Exception ex) {
            logger.debug("Error while creating snmp setting " + ex);
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }

        logger.info("done presave for snmp");
    }

    /**
     * Links the prepared settings to the current virtual context and sets isVC, which
     * postSaveSNMPClass requires before it writes anything.
     */
    public void saveSNMPClass() throws Exception {
        logger.debug("in savesnmp class");
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logger
                .error("persist snmp fails because cannot find the parent session");
            return;
        }
        Virtualcontext vc = persister.getContext().getVirtualContext();
        logger.debug("get the virtual context id " + vc);


        // The context lookup is checked for null before the cast, so snmpS cannot be null at the
        // toString call below.
        if (persister.getContext().get("Snmpsettings") != null) {
            Snmpsettings snmpS = (Snmpsettings) persister.getContext()
            .get("Snmpsettings");
            logger.debug("Snmpsettings in save snmp " + snmpS.toString());
            // With a null virtual context, the settings stay unlinked and isVC keeps its previous
            // value, so postSave writes nothing unless an earlier save on this instance set the
            // flag.
            if (snmpS != null && vc != null) {
                isVC = true;
                snmpS.setVcid(vc);
            } else {
                logger.debug("snmpS is null");
            }
        } else {
            logger.debug("no snmpSetting persisted in pre ");
        }
        logger.debug("done save for snmp");
    }

    /**
     * Only the parent Snmpsettings is passed to session.save here; no child entity is saved
     * directly by this method.
     */
    public void postSaveSNMPClass() throws Exception {
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logger
                .error("persist snmp fails because cannot find the parent session");
            return;
        }
        if (persister.getContext().get("Snmpsettings") != null) {
            Snmpsettings snmpS = (Snmpsettings) persister.getContext()
            .get("Snmpsettings");
            logger.debug("Snmpsettings " + snmpS);
            // isVC is set only by saveSNMPClass, so calling postSave without a preceding
            // successful save skips the write even when settings are in the context.
            if (snmpS != null && isVC) {
                session.save(snmpS);
            } else {
                logger.debug("snmpS is null");
            }
        } else {
            logger.debug("no snmpSetting persisted");
        }
        logger.debug("done postsave for snmo");
    }

}
