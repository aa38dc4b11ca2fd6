/*
 * Converts object groups between the container's in-memory model and persistent entities attached
 * to the current virtual context. Loading walks the context's groups and rebuilds each one as a
 * model group with host, ICMP, protocol, network and protocol-number children, then registers it
 * in the model. Saving runs in three steps that share one map, stored in the persister context
 * under "objectgroups". preSave builds unsaved entities keyed by group name, save points each of
 * them at the virtual context, and postSave hands each to the current session. The steps must run
 * in that order, because save and postSave only read the map that preSave puts there.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Objectgroup;
import com.cisco.nm.dcm.domain.Objectgrouphost;
import com.cisco.nm.dcm.domain.Objectgroupicmp;
import com.cisco.nm.dcm.domain.Objectgroupnetwork;
import com.cisco.nm.dcm.domain.Objectgroupprotnumbers;
import com.cisco.nm.dcm.domain.Objectgroupprotocol;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.objectgroup.dm.AbstractOGModel;
import com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupprotonumber;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 
 * This class implements the persistence handlers for the Object Group
 * Object.
 * 
 */

public class ObjectGroupPersistenceHandler extends BasePersistenceHandler
{
	/**
	 * Static, so one logger is shared by every handler instance.
	 */
	static Logger logger = Logger.getLogger(ObjectGroupPersistenceHandler.class);

	/**
	 * The container and persister passed here are used later through the inherited dc and
	 * persister fields: dc supplies the model, and persister supplies the session and the context
	 * map.
	 */
	public ObjectGroupPersistenceHandler(DiceContainer dc, Persister p)
	{
		super(dc, p);
	}
	
	/**
	 * Delegates to presaveOG, which must run before save and postSave because it fills the
	 * "objectgroups" map they both read.
	 */
	@Override
    public void preSave() throws Exception
	{
		logger.info("preSave ObjectGroup Persistence Handler Class");
                System.out.println("preSave ObjectGroup Persistence Handler Class");
		presaveOG();
	}

	/**
	 * Delegates to saveOG, which only changes the entities preSave already placed in the context
	 * map.
	 */
	@Override
    public void save() throws Exception
	{
		logger.debug("save ObjectGroup Persistence Handler Class");
		saveOG();
	}

	/**
	 * Nothing is prepared here; load reads directly from the virtual context.
	 */
	@Override
    public void preLoad() throws Exception
	{	
	}
	
	/**
	 * Copies every non-null entity group into a new model group, with name, type and description,
	 * then copies each of its five child sets. Null members of a set are skipped, and each child
	 * is added under its own getKey(). The child sets are iterated with no null check, so each
	 * getter must return a set, even an empty one. The unchecked suppression covers the raw Set
	 * and Iterator casts.
	 */
	@Override
	@SuppressWarnings("unchecked")
    public void load() throws Exception {
        logger.debug("OG load is called");
        System.out.println("OG load is called");
        // The virtual context held by the persister's context is the single source of the groups
        // being loaded.
        Virtualcontext vc = persister.getContext().getVirtualContext();
        // Groups are added to the model obtained here; nothing in this method clears what the
        // model already holds.
        AbstractOGModel ogModel = this.dc.getDataModel(AbstractOGModel.class);

        // The getter returns an untyped collection, hence the cast to a set of entity groups.
        Set<Objectgroup> ogs = (Set<Objectgroup>) vc.getObjectgroups();
        System.out.println("Number of OGs in pojo is:" + ogs.size());
        for (Iterator<Objectgroup> itr = ogs.iterator(); itr.hasNext();) {
            Objectgroup pojoog = itr.next();
            // A fresh model group is built on every pass, but it is filled and stored only when
            // the entity is non-null.
            com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroup diceog = new com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroup();

            if (pojoog != null) {
                System.out.println("Loading OG with name :" + pojoog.getObjectgroupname());
                diceog.groupid = pojoog.getObjectgroupname();
                diceog.grouptype = pojoog.getGrouptype();
                diceog.descrstring = pojoog.getDescription();

                /* building entry for Objectgrouphost entities */
                Set objgrphosts = pojoog.getObjectgrouphosts();
                // Each host child is built from the entity's IP address alone.
                for (Iterator itor = objgrphosts.iterator(); itor.hasNext();) {
                    Objectgrouphost pojohost = (Objectgrouphost) itor.next();
                    if (pojohost != null) {
                        com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgrouphost diceoghost = 
                        	new com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgrouphost(pojohost
                            		.getIpaddress());
                        if (diceoghost != null) {
                            diceog.addChild(diceoghost.getKey(), diceoghost);
                        }
                    }
                }

                /* building entry for Objectgroupicmp entities */
                Set objgrpicmps = pojoog.getObjectgroupicmps();
                for (Iterator itor = objgrpicmps.iterator(); itor.hasNext();) {
                    Objectgroupicmp pojoicmp = (Objectgroupicmp) itor.next();

                    if (pojoicmp != null) {
                        com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupicmp diceogicmp = 
                        	new com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupicmp();

                        diceogicmp.icmptype = pojoicmp.getIcmptype();
                        diceogicmp.operator = pojoicmp.getOperator();
                        // Message codes are copied only when present and positive: a stored 3 is
                        // copied as 3, while null, 0 or a negative value leaves the model field at
                        // its default. The two checks that follow use the same rule.
                        if (pojoicmp.getMessagecode() != null && pojoicmp.getMessagecode() > 0) {
                            diceogicmp.messagecode = pojoicmp.getMessagecode();
                        }
                        if (pojoicmp.getMessagecode1() != null && pojoicmp.getMessagecode1() > 0) {
                            diceogicmp.messagecode1 = pojoicmp.getMessagecode1();
                        }
                        if (pojoicmp.getMessagecode2() != null && pojoicmp.getMessagecode2() > 0) {
                            diceogicmp.messagecode2 = pojoicmp.getMessagecode2();
                        }

                        // getKey is called only after every field is set, so any key it derives
                        // from those fields reflects the final values.
                        diceog.addChild(diceogicmp.getKey(), diceogicmp);
                    }
                }

                /* building entry for Objectgroupprotocol entities */
                Set objgrprotocols = pojoog.getObjectgroupprotocols();
                for (Iterator itor = objgrprotocols.iterator(); itor.hasNext();) {
                    Objectgroupprotocol pojoprotocol = (Objectgroupprotocol) itor.next();

                    if (pojoprotocol != null) {
                        com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupprotocol diceogprotocol = 
                        	new com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupprotocol();

                        // The protocol name, both operators and both port strings are copied as
                        // they are, even when null. Only the numeric ports are filtered.
                        diceogprotocol.protocol = pojoprotocol.getProtocol();
                        diceogprotocol.sourceportoperator = pojoprotocol.getSourceoperator();
                        diceogprotocol.sourceportstr = pojoprotocol.getSourceport();
                        // A numeric port is copied only when it is non-null and above zero: a
                        // source minimum port of 80 is copied, while 0 or null is left at the
                        // model default. The other three ports follow the same rule.
                        if (pojoprotocol.getSourceminport() != null && pojoprotocol.getSourceminport() > 0) {
                            diceogprotocol.sourceport1 = pojoprotocol.getSourceminport();
                        }
                        if (pojoprotocol.getSourcemaxport() != null && pojoprotocol.getSourcemaxport() > 0) {
                            diceogprotocol.sourceport2 = pojoprotocol.getSourcemaxport();
                        }
                        diceogprotocol.operator = pojoprotocol.getOperator();
                        diceogprotocol.portstr = pojoprotocol.getPortstr();
                        if (pojoprotocol.getPort1() != null && pojoprotocol.getPort1() > 0) {
                            diceogprotocol.port1 = pojoprotocol.getPort1();
                        }
                        if (pojoprotocol.getPort2() != null && pojoprotocol.getPort2() > 0) {
                            diceogprotocol.port2 = pojoprotocol.getPort2();
                        }

                        if (diceogprotocol != null) {
                            diceog.addChild(diceogprotocol.getKey(), diceogprotocol);
                        }
                    }
                }

                /* building entry for Objectgroupnetwork entities */
                Set objgrpnetworks = pojoog.getObjectgroupnetworks();
                for (Iterator itor = objgrpnetworks.iterator(); itor.hasNext();) {
                    Objectgroupnetwork pojonetwork = (Objectgroupnetwork) itor.next();

                    if (pojonetwork != null) {
                        com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupnetwork diceognetwork = 
                        	new com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupnetwork();

                        // Network children carry only an address and a mask.
                        diceognetwork.networkaddress = pojonetwork.getNetworkaddress();
                        diceognetwork.networkmask = pojonetwork.getNetworkmask();
                        if (diceognetwork != null) {
                            diceog.addChild(diceognetwork.getKey(), diceognetwork);
                        }
                    }
                }
                /* building entry for Objectgroupprotocolno entities */
                Set objgrpprotonumbers = pojoog.getObjectgroupprotnumbers();
                for (Iterator itor = objgrpprotonumbers.iterator(); itor.hasNext();) {
                    Objectgroupprotnumbers pojoprotono = (Objectgroupprotnumbers) itor.next();
                    if (pojoprotono != null) {
                        // A protocol-number child is constructed directly from the stored protocol
                        // number.
                        Objectgroupprotonumber diceogprotono = new Objectgroupprotonumber(pojoprotono
                        		.getProtocolnumber());
                        if (diceogprotono != null) {
                            diceog.addChild(diceogprotono.getKey(), diceogprotono);
                        }
                    }
                }
                // The model key is the entity's group name, because groupid was copied from it
                // above.
                ogModel.addOG(diceog.groupid, diceog);
            }
        }
        // Reports the model's total group count, which also includes any groups it held before
        // this load.
        System.out.println("size og loaded ogmodel is:" + ogModel.objectgroups.size());
    }

	/**
	 * Builds one unsaved entity per model group and collects them in a map keyed by group name.
	 * The map is placed in the context before the model is read, so a missing or empty model still
	 * leaves an empty map for save and postSave. Any exception inside is printed and not rethrown,
	 * so the map keeps whatever entries were added before the failure, and the later steps still
	 * run on it.
	 */
	@SuppressWarnings("unchecked")
    public void presaveOG() throws Exception {
        logger.error("Inside presaveOG");
        System.out.println("Inside presaveOG");
        // The session is only checked for presence here; nothing is written to it until postSave.
        DBSession session = persister.getCurrentSession();
        Virtualcontext vc = persister.getContext().getVirtualContext();
        
        // Returning here skips putting the map, so saveOG finds no map under "objectgroups" and
        // does nothing.
        if (session == null) {
            logger.error("presaveOG() fails because cannot find the parent session");
            return;
        }

        try {
            HashMap oglist = new HashMap();
            // The map is stored under the key "objectgroups", which saveOG and postSave look up;
            // they receive the same instance, so entries added below reach them.
            persister.getContext().put("objectgroups", oglist);

            AbstractOGModel ogModel = this.dc.getDataModel(AbstractOGModel.class);
            
            if (ogModel != null) {
                System.out.println("ogModel is not null");
                HashMap objgrps = ogModel.objectgroups;
                // A null or empty model map leaves the context map empty.
                if (objgrps != null && objgrps.size() > 0) {
                    System.out.println("Dice objectgroups are not null adn size is:" + objgrps.size());
                    Set ogkeys = objgrps.keySet();
                    for (Iterator it = ogkeys.iterator(); it.hasNext();) {
                        // Keys are cast to String; any other key type throws, and the catch block
                        // below ends the whole loop at that point.
                        String key = (String) it.next();
                        if (key != null) {
                            com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroup diceog = 
                            	(com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroup) objgrps.get(key);
                            Objectgroup pojoog = new Objectgroup();
                            if (diceog != null) {
                                pojoog.setObjectgroupname(diceog.groupid);
                                pojoog.setGrouptype(diceog.grouptype);
                                pojoog.setDescription(diceog.descrstring);
                                /* building entry for Objectgrouphost entities */
                                if (!diceog.host.isEmpty()) {
                                    HashSet pojooghosts = new HashSet();
                                    Iterator itor = diceog.host.keySet().iterator();

                                    while (itor.hasNext()) {
                                        String keyling = (String) itor.next();
                                        com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgrouphost diceoghost = 
                                        	(com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgrouphost) diceog.host
                                                .get(keyling);
                                        if (diceoghost != null) {
                                            Objectgrouphost pojooghost = new Objectgrouphost();
                                            pojooghost.setIpaddress(diceoghost.ipaddress);
                                            // Each child gets a back-reference to its parent
                                            // entity as well as being placed in the parent's set,
                                            // so the link is held on both sides.
                                            pojooghost.setObjectgroupid(pojoog);
                                            pojooghosts.add(pojooghost);
                                        }
                                    }
                                    pojoog.setObjectgrouphosts(pojooghosts);
                                }
                                /* building entry for Objectgroupicmp entities */
                                if (!diceog.icmp.isEmpty()) {
                                    HashSet pojoogicmps = new HashSet();
                                    Iterator itor = diceog.icmp.keySet().iterator();

                                    while (itor.hasNext()) {
                                        String keyling = (String) itor.next();
                                        com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupicmp diceogicmp = 
                                        	(com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupicmp) diceog.icmp
                                                .get(keyling);
                                        if (diceogicmp != null) {
                                            Objectgroupicmp pojoicmp = new Objectgroupicmp();
                                            pojoicmp.setIcmptype(diceogicmp.icmptype);
                                            pojoicmp.setOperator(diceogicmp.operator);
                                            // messagecode is copied unconditionally, messagecode1
                                            // only when it is 0 or more, and messagecode2 only
                                            // when it is above 0. So a messagecode1 of 0 is stored
                                            // as 0, but load copies back only values above 0,
                                            // which leaves that field at the model default.
                                            pojoicmp.setMessagecode(diceogicmp.messagecode);
                                            if (diceogicmp.messagecode1 >= 0) {
                                                pojoicmp.setMessagecode1(diceogicmp.messagecode1);
                                            }
                                            if (diceogicmp.messagecode2 > 0) {
                                                pojoicmp.setMessagecode2(diceogicmp.messagecode2);
                                            }
                                            pojoicmp.setObjectgroupid(pojoog);
                                            pojoogicmps.add(pojoicmp);
                                        }
                                    }
                                    pojoog.setObjectgroupicmps(pojoogicmps);
                                }
                                /* building entry for Objectgroupprotocol entities */
                                if (!diceog.protocol.isEmpty()) {
                                    HashSet pojoogprotocols = new HashSet();
                                    Iterator itor = diceog.protocol.keySet().iterator();

                                    while (itor.hasNext()) {
                                        String keyling = (String) itor.next();
                                        com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupprotocol diceogprotocol = 
                                        	(com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupprotocol) diceog.protocol
                                                .get(keyling);
                                        if (diceogprotocol != null) {
                                            Objectgroupprotocol pojoprotocol = new Objectgroupprotocol();

                                            pojoprotocol.setSourceoperator(diceogprotocol.sourceportoperator);
                                            pojoprotocol.setSourceport(diceogprotocol.sourceportstr);
                                            // The minimum ports use a test of 0 or more and the
                                            // maximum ports a test of above 0: a sourceport1 of 0
                                            // is stored, a sourceport2 of 0 is not. On the way
                                            // back, load copies either port only when it is
                                            // positive.
                                            if (diceogprotocol.sourceport1 >= 0) {
                                                pojoprotocol.setSourceminport(diceogprotocol.sourceport1);
                                            }
                                            if (diceogprotocol.sourceport2 > 0) {
                                                pojoprotocol.setSourcemaxport(diceogprotocol.sourceport2);
                                            }

                                            pojoprotocol.setProtocol(diceogprotocol.protocol);
                                            pojoprotocol.setOperator(diceogprotocol.operator);

                                            pojoprotocol.setPortstr(diceogprotocol.portstr);
                                            if (diceogprotocol.port1 >= 0) {
                                                pojoprotocol.setPort1(diceogprotocol.port1);
                                            }
                                            if (diceogprotocol.port2 > 0) {
                                                pojoprotocol.setPort2(diceogprotocol.port2);
                                            }

                                            // Back-reference to the owning group, as with the
                                            // other child types.
                                            pojoprotocol.setObjectgroupid(pojoog);
                                            pojoogprotocols.add(pojoprotocol);
                                        }
                                    }

                                    pojoog.setObjectgroupprotocols(pojoogprotocols);
                                }
                                /* building entry for Objectgroupnetwork entities */
                                if (!diceog.network.isEmpty()) {
                                    HashSet pojoognetworks = new HashSet();
                                    Iterator itor = diceog.network.keySet().iterator();

                                    while (itor.hasNext()) {
                                        String keyling = (String) itor.next();
                                        com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupnetwork diceognetwork = 
                                        	(com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupnetwork) diceog.network
                                                .get(keyling);

                                        if (diceognetwork != null) {
                                            Objectgroupnetwork pojonetwork = new Objectgroupnetwork();
                                            pojonetwork.setNetworkaddress(diceognetwork.networkaddress);
                                            pojonetwork.setNetworkmask(diceognetwork.networkmask);
                                            pojonetwork.setObjectgroupid(pojoog);
                                            pojoognetworks.add(pojonetwork);
                                        }
                                    }
                                    pojoog.setObjectgroupnetworks(pojoognetworks);
                                }
                                /* building entry for Objectgroupprotocolno entities */
                                if (!diceog.protocolnumber.isEmpty()) {
                                    // The console prints here and below only trace the
                                    // protocol-number conversion.
                                    System.out.println("DiceOG protocol numbers is not empty");
                                    HashSet pojoogprotocolnos = new HashSet();
                                    Iterator itor = diceog.protocolnumber.keySet().iterator();

                                    while (itor.hasNext()) {
                                        String keyling = (String) itor.next();
                                        System.out.println("and the keyling is:" + keyling);
                                        Objectgroupprotonumber diceogprotono = 
                                        	(Objectgroupprotonumber) diceog.protocolnumber
                                                .get(keyling);
                                        if (diceogprotono != null) {
                                            Objectgroupprotnumbers pojoprotono = new Objectgroupprotnumbers();
                                            // Only the protocol number is carried over, together
                                            // with the parent link set next.
                                            pojoprotono.setProtocolnumber(diceogprotono.protocolnumber);
                                            pojoprotono.setObjectgroupid(pojoog);
                                            pojoogprotocolnos.add(pojoprotono);
                                        }
                                    }
                                    pojoog.setObjectgroupprotnumbers(pojoogprotocolnos);
                                }

                            }
                            // Entries are keyed by group name, so if two model groups share a
                            // name, the one iterated later replaces the earlier one in the map.
                            oglist.put(pojoog.getObjectgroupname(), pojoog);
                        }
                    }// end for
                }
            }
        } 
                catch (Exception e) {
            // The exception is swallowed after printing, so preSave returns normally and the save
            // sequence continues with a possibly partial map.
            System.out.println("Caught exception in pre-save of OG persistence Handler" + e);
            e.printStackTrace();
        }
    }

	/**
	 * Points every entity collected by presaveOG at the current virtual context before postSave
	 * stores it. Without a session it returns early, and exceptions are printed and swallowed.
	 */
	@SuppressWarnings("unchecked")
    public void saveOG() throws Exception {
        DBSession session = persister.getCurrentSession();
        Virtualcontext vc = persister.getContext().getVirtualContext();

        if (session == null) {
            logger.error("Save OG's() fails because cannot find the parent session");
            return;
        }

        try {
            // A missing map, for example when presaveOG returned early, makes this lookup null,
            // and the loop is skipped.
            HashMap ogset = ((HashMap) persister.getContext().get("objectgroups"));
            if (ogset != null) {
                for (Iterator itr = ogset.values().iterator(); itr.hasNext();) {
                    Objectgroup pojoog = (Objectgroup) itr.next();
                    // Setting the virtual context here is what ties each saved group to the
                    // context it was loaded into or edited for.
                    pojoog.setVcid(vc);
                }
            }
        } 
        catch (Exception e) {
            System.out.println("Caught exception in save of OG persistence Handler" + e);
        }
    }

	/**
	 * Hands each entity in the shared map to the current session's save. Unlike the earlier steps,
	 * a failure here is printed and then rethrown, so the caller sees it. A null or empty map
	 * saves nothing.
	 */
	@Override
	@SuppressWarnings("unchecked")
    public void postSave() throws Exception {
        DBSession session = persister.getCurrentSession();
        Virtualcontext vc = persister.getContext().getVirtualContext();

        if (session == null) {
            logger.error("postSave OG's() fails because cannot find the parent session");
            return;
        }

        try {
            // The map is fetched twice from the context; both lookups use the same key, and the
            // second result is the one iterated.
            if (((HashMap) persister.getContext().get("objectgroups")) != null) {
                HashMap hp = ((HashMap) persister.getContext().get("objectgroups"));
                if (hp != null && hp.size() > 0) {
                    for (Iterator i = hp.values().iterator(); i.hasNext();) {
                        Objectgroup pojoog = (Objectgroup) i.next();
                        // Only the group entities are passed to the session; their child sets and
                        // back-references were filled in presaveOG.
                        session.save(pojoog);
                    }
                }
            }
        } 
        catch (Exception e) {
            System.out.println("Caught exception in post save of OG persistence " + e);
            e.printStackTrace();
            // Rethrowing makes postSave the only step of the sequence whose failures reach the
            // caller.
            throw e;
        }

    }
}
