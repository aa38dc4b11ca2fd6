/*
 * Maps SSL chain groups, each a name with a list of certificate names, between the device's
 * certificate data model and Sslchaingroupparams records linked to certificate records through
 * Sslchaingroupcertlist rows. preSave stores under "sslchaingroup" in the persister context one
 * record per model group, keyed by its name, with only the name filled in. save, through
 * saveChainGroup, completes each record: it resolves the group's certificate names against the
 * "SSLCERT" entries left by CertificateListPersistenceHandler, builds the link rows and sets the
 * virtual context. postSave then saves each record through the current DBSession. load rebuilds
 * ChainGroup objects from the virtual context's stored records and adds them to the model.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Sslcertificatelist;
import com.cisco.nm.dcm.domain.Sslchaingroupcertlist;
import com.cisco.nm.dcm.domain.Sslchaingroupparams;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.AbstractCryptoCertificateModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.ChainGroup;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Class to persist the SSL chain groups and their certificate lists.
 */

public class ChainGroupPersistenceHandler extends BasePersistenceHandler {
    // Setup log4j logging
    static Logger logger = Logger.getLogger(ChainGroupPersistenceHandler.class);


    public ChainGroupPersistenceHandler(DiceContainer dc, Persister persister) {

        super(dc, persister);
    }

    public void save() throws Exception {
        logger.debug("save chain group class");

        saveChainGroup();

    }

    public void preLoad() throws Exception {
    }

    /**
     * For each stored group record, a ChainGroup is built from its name and given the certificate
     * name of each link row whose certificate is set; link rows without a certificate are logged
     * and skipped, so such a group reaches the model with fewer names, or none.
     */
    public void load() throws Exception {
        logger.debug("Chain Group load is called");
        Virtualcontext vc = persister.getContext().getVirtualContext();
        AbstractCryptoCertificateModel certModel =
            dc.getDataModel(AbstractCryptoCertificateModel.class);
        ChainGroup group = null;

        Set pojoChainGroupParams = vc.getSslchaingroupparams();
        Iterator itor = pojoChainGroupParams.iterator();
        while (itor.hasNext()) {
            Sslchaingroupparams pojoChainGroupParam = (Sslchaingroupparams) itor.next();
            group = new ChainGroup(pojoChainGroupParam.getChaingroupname());
            if (group == null) {
                logger.error("Chaingroup instance is null !!");
            }
            Set pojoCertList = pojoChainGroupParam.getSslchaingroupcertlists();
            Iterator it = pojoCertList.iterator();
            while (it.hasNext()) {
                Sslchaingroupcertlist pojoGroupParamCert = (Sslchaingroupcertlist) it.next();
                Sslcertificatelist cert = pojoGroupParamCert.getCertid();
                if (cert == null) {
                    logger.error("create a chaingroup with no certs whose name is:" + pojoChainGroupParam.getChaingroupname() + "and whose cert is null");
                }
                if (cert != null) {
                    group.addCertificate(cert.getCertname());
                }
            }
            certModel.addChainGroup(group);
        }
    }

    /**
     * Requires preSave of this handler to have stored "sslchaingroup" and the certificate handler
     * to have stored "SSLCERT" entries; if the map is missing, the resulting exception is printed
     * and passed on, so the save stops.
     */
    public void saveChainGroup()throws Exception {

    	        DBSession session = persister.getCurrentSession();
    	        Virtualcontext vc = persister.getContext().getVirtualContext();
    	        if (session == null) {
    	            logger.error("persistCertificateList() fails because cannot find the parent session");
    	            return;
    	        }
    	        try {
    	                    AbstractCryptoCertificateModel certModel = dc.getDataModel(AbstractCryptoCertificateModel.class);
    	                    // With no model in the container, the records in the map get no link
    	                    // rows and no virtual context.
    	                    if (certModel != null) {
    	                        ChainGroup dicecg;

    	                        Hashtable chainGroups = certModel.getChainGroups();
    	                        // The keys of this map are the group names taken in preSave, and
    	                        // each record's name is used to fetch the model group again,
    	                        // because preSave copied only the name.
    	                        HashMap hp = (HashMap) persister.getContext().get("sslchaingroup");
    	                        Iterator itor = hp.values().iterator();
    	                        while (itor.hasNext()) {
    	                            Sslchaingroupparams pojoChainGroup = (Sslchaingroupparams) itor.next();
    	                            String name = pojoChainGroup.getChaingroupname();
    	                            dicecg = (ChainGroup) chainGroups.get(name);
    	                            Vector vec = dicecg.getCertList();
    	                            int vecSize = vec.size();
    	                            Set pojoCertLists = new HashSet();
    	                            // Example: a group listing certificate names a and b, where
    	                            // only a has an "SSLCERT" entry, gets a single link row for a,
    	                            // and b gets none.
    	                            for (int i = 0; i < vecSize; i++) {
    	                                String str = vec.elementAt(i).toString();
    	                                System.out.println("The certificate name in chaingroup param is:" + str);
    	                                Sslcertificatelist pojocert = (Sslcertificatelist) (persister.getContext()).get("SSLCERT", str);
    	                                Sslchaingroupcertlist pojocertlist = new Sslchaingroupcertlist();
    	                                if (pojocert != null){
    	                                    // Each link row points both ways, at the certificate
    	                                    // record and at its group record.
    	                                    pojocertlist.setCertid(pojocert);
    	                                    pojocertlist.setSslchaingroupid(pojoChainGroup);
    	                                    pojoCertLists.add(pojocertlist);
    	                                }
    	                            }
    	                            // The record receives the set built in this pass, so its link
    	                            // rows come only from the current model group.
    	                            pojoChainGroup.setSslchaingroupcertlists(pojoCertLists);
    	                            pojoChainGroup.setVcid(vc);
    	                        }
    	                    }
    	        } catch (Exception e) {
    	            System.out.println("Caught exception in save of ChainGroupPersistenceHandler" + e);
    	            throw e;
    	        }

    }

    /**
     * Saves each group record that preSave put in the "sslchaingroup" map, after save has attached
     * link rows and the virtual context; a missing or empty map saves nothing, and failures are
     * printed and rethrown.
     */
    public void postSave() throws Exception {
            logger.debug("postSave Chain Group Class");
            DBSession session = persister.getCurrentSession();
            Virtualcontext vc = persister.getContext().getVirtualContext();
            if (session == null) {
                logger.error("persistCertificateList() fails because cannot find the parent session");
                return;
            }
                try {
                    if ((persister.getContext()).get("sslchaingroup") != null) {
                        HashMap hp = (HashMap) persister.getContext().get("sslchaingroup");
                        if ((hp != null) && (hp.size() > 0)) {
                            Iterator i = hp.values().iterator();
                            while (i.hasNext()) {
                                    Sslchaingroupparams pojoChainGroup = (Sslchaingroupparams) (i.next());
                                    session.save(pojoChainGroup);
                            }
                        }
                    }
                } catch (Exception e) {
                    System.out.println("Caught exception in save of ChainGroupPersistenceHandler" + e);
                    throw e;
                }
        }

    /**
     * Only group names are copied here; the certificate links wait for save, which needs the
     * "SSLCERT" entries written by the certificate handler's preSave.
     */
    public void preSave() throws Exception {
        logger.debug("preSave Chain Group Class");
          DBSession session = persister.getCurrentSession();
          Virtualcontext vc = persister.getContext().getVirtualContext();
          if (session == null) {
              logger.error("persistCertificateList() fails because cannot find the parent session");
              return;
          }
          try {
              HashMap chaingrlist = new HashMap();
              // The map is put into the context before the model is read, so with no model both
              // saveChainGroup and postSave find an empty map.
              persister.getContext().put("sslchaingroup", chaingrlist);
              AbstractCryptoCertificateModel certModel =
                  dc.getDataModel(AbstractCryptoCertificateModel.class);
              if (certModel != null) {
                  System.out.println("In preSave chaingroup persistence!");
                  ChainGroup group;
                  Hashtable chainGroups = certModel.getChainGroups();
                  Enumeration e = chainGroups.elements();
                  while (e.hasMoreElements()) {
                      group = (ChainGroup) e.nextElement();
                      Sslchaingroupparams pojoChainGroup = new Sslchaingroupparams();
                      System.out.println("Going to work on chain group name:" + group.getName());
                      pojoChainGroup.setChaingroupname(group.getName());
                      // Records are keyed by group name, so two model groups with the same name
                      // leave a single record, the later one.
                      chaingrlist.put(group.getName(), pojoChainGroup); 
                  }
              }
          }catch(Exception e){ throw e; }     
    }
}
