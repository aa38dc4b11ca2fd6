/*
 * Saves and restores SSL certificate revocation list entries for a virtual context. The save step
 * copies each Crl from the AbstractCrlModel into an Sslcrl entity tied to the virtual context and
 * collects them in a map held in the persister context under "sslsrlparams". postSave then passes
 * each mapped entity to the current DBSession, so save must run first. load reverses this, adding
 * one Crl per stored Sslcrl row to the model.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Sslcrl;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.ssl.dm.crl.AbstractCrlModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.crl.Crl;
import com.cisco.nm.dice.pkgs.features.ssl.dm.crl.Crls;
import com.cisco.nm.dice.pkgs.features.ssl.dm.crl.CrlsValuesIterator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class SSLCrlPersistenceHandler extends BasePersistenceHandler {

    static Logger logger = Logger.getLogger(SSLCrlPersistenceHandler.class);
    
    public SSLCrlPersistenceHandler(DiceContainer dc, Persister persister) {
        super(dc, persister);
    }

    /**
     * Only logs; all entity building happens in save, and postSave depends on it.
     */
    @Override
    public void preSave() throws Exception {
        logger.debug("preSave SSLCrlPersistenceHandler Class");
    }

    @Override
    public void save() throws Exception {
        logger.debug("save SSLCrlPersistenceHandler class");
        saveSSLCrl();
    }

    @Override
    public void preLoad() throws Exception {
    }

    /**
     * Each stored row becomes a new Crl with its name and URL and is added to the model. Entries
     * already in the model are not cleared first.
     */
    @Override
    public void load() throws Exception {
        logger.debug("CRL load is called");
        
        Virtualcontext vc = persister.getContext().getVirtualContext();
        AbstractCrlModel crlModel = dc
        .getDataModel(AbstractCrlModel.class);

        //Retrieve the crl parameter
        Set crlList = vc.getSslcrl();
        Crl crlParam = null;
        Iterator itor = crlList.iterator();
        while(itor.hasNext()){
            Sslcrl pojoCrlParam = (Sslcrl)itor.next();
            crlParam = new Crl(pojoCrlParam.getName());
            crlParam.setUrl(pojoCrlParam.getUrl());
            crlModel.addCrl(crlParam);
        }
    }
    
    /**
     * The map is put into the context before it is filled, so postSave sees the same map object
     * with every entry added below. Entries are keyed by CRL name, so two Crls both named "a"
     * leave only the later one in the map, and only one row is saved for that name.
     */
    public void saveSSLCrl() throws Exception {
        DBSession session = persister.getCurrentSession();
        Virtualcontext vc = persister.getContext().getVirtualContext();
        // Returning here publishes no map, so postSave finds no entry and saves nothing.
        if (session == null) {
            logger
                    .error("SSLCrlPersistenceHandler fails because cannot find the parent session");
            return;
        }

        try {
            HashMap crllist = new HashMap();
            persister.getContext().put("sslsrlparams", crllist);
            AbstractCrlModel crlModel = dc
                    .getDataModel(AbstractCrlModel.class);
            // With no model, the context still holds an empty map, and postSave skips it because
            // its size is zero.
            if (crlModel != null) {

                logger
                        .debug("Going to populate the CRL Model classes in the DB!");

                int size = 0;
                Crls crlParams = crlModel._crlParameters;
                CrlsValuesIterator it = crlParams.valuesIterator();
                while (it.hasNext()) {
                    Crl crlParam = it.next();
                    Sslcrl pojoCrlParam = new Sslcrl();
                    logger.debug("CRL param name is:" + crlParam.getCrlName());
                    pojoCrlParam.setName(crlParam.getCrlName());
                    pojoCrlParam.setUrl(crlParam.getUrl());
                    pojoCrlParam.setVcid(vc);
                    crllist.put(crlParam.getCrlName(), pojoCrlParam);
                }
            }
        } catch (Exception e) {
            logger.error("Caught exception in save of SSLCrlPersistenceHandler" + e);
            throw e;
        }
    }
    
    @Override
    public void postSave() throws Exception {
        DBSession session = persister.getCurrentSession();
        persister.getContext().getVirtualContext();
        if (session == null) {
            logger
                    .error("SSLCrlPersistenceHandler() fails because cannot find the parent session");
            return;
        }

        try {
            if(persister.getContext().get("sslsrlparams") != null){
                HashMap hp = (HashMap)persister.getContext().get("sslsrlparams");
                // Each entity is saved one at a time. An exception from any save is logged and
                // rethrown, so the entries after it are not saved.
                if(hp != null && hp.size() > 0){
                    Iterator i = hp.values().iterator();
                    while(i.hasNext()){
                        Sslcrl pojocrlparam = (Sslcrl)i.next();
                        session.save(pojocrlparam);
                    }
                }
                
            }
            
        } catch (Exception e) {
            logger.error("Caught exception in postsave of SSLCrlPersistenceHandler" + e);
            throw e;
        }
    }
}
