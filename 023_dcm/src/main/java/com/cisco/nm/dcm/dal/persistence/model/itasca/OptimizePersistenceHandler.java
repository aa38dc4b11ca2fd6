/*
 * Moves a virtual context's optimization settings between the Optimize object of the in-memory
 * OptimizeModel and an Optimization database record. Saving runs in three steps that must be
 * called in order. preSave builds the record and stores it in the persister context under the key
 * "Optimize". save reads it back, links it to the current virtual context and queues it in oList.
 * postSave then writes every queued record through the current session. load does the reverse,
 * copying the first stored Optimization of the virtual context into a fresh Optimize and setting
 * it on the model.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Optimization;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.optimize.cli.OptimizeModel;
import com.cisco.nm.dice.pkgs.features.optimize.dm.Optimize;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OptimizePersistenceHandler extends BasePersistenceHandler {
	static Logger logger = Logger.getLogger(OptimizePersistenceHandler.class);
    static boolean isVC = false;
   
    /**
     * Records queued by saveOptimizeClass and written by postSaveOptimizeClass; it is created in
     * the constructor, so it is non-null for those calls.
     */
    private List oList = null;

    public OptimizePersistenceHandler(DiceContainer dc, Persister persister) {
        super(dc, persister);
        logger.debug("OptimizePersistenceHandler Constructor");
        oList = new ArrayList();
    }

    public void preSave() throws Exception {
        logger.debug("preSave optimizes");
        preSaveOptimizeClass();
    }

    public void save() throws Exception {
        logger.debug("save Optimizations");
        saveOptimizeClass();
    }

    public void postSave() throws Exception {
        logger.debug("postSave Optimize Class - nothing");
        postSaveOptimizeClass();
    }

    public void preLoad() throws Exception {

    }

    public void load() throws Exception {
        logger.debug("Optimize class load() is called");
        // The persister context must already hold a virtual context, because vc is dereferenced
        // without a check.
        Virtualcontext vc = this.persister.getContext().getVirtualContext();
        OptimizeModel oMod = this.dc
                .getDataModel(OptimizeModel.class);
        Optimize opti = new Optimize();
        Set optiSet = vc.getOptimizations();
        // A null set leaves the model untouched, but an empty set still installs the new Optimize
        // on the model with only its own default values.
        if (optiSet != null) {
            Iterator is = optiSet.iterator();
            // Only the first element returned by the set's iterator is copied; any further
            // Optimization records are ignored.
            if ((is != null) && is.hasNext()) {
                Optimization optidb = (Optimization) is.next();

                logger.debug("db optimize details " + optidb.toString());
                // Each field is copied only when the stored value is non-null (and, for strings,
                // non-empty), so absent columns keep the Optimize defaults. Some names differ
                // between the two sides: tcpip and udpip feed statlogtcpip and statlogudpip, and
                // isstatlog feeds statlog.
                if (optidb.getCachesize() != null)
                    opti.setCachesize(optidb.getCachesize().intValue());

                if ((optidb.getCookiename() != null)
                        && (optidb.getCookiename().length() > 0))
                    opti.setCookiename(optidb.getCookiename());

                if ((optidb.getSessioncookiename() != null)
                        && (optidb.getSessioncookiename().length() > 0))
                    opti.setSessioncookiename(optidb.getSessioncookiename());

                if ((optidb.getTcpip() != null) && (optidb.getTcpip().length() > 0))
                    opti.setStatlogtcpip(optidb.getTcpip());

                if ((optidb.getUdpip() != null) && (optidb.getUdpip().length() > 0))
                    opti.setStatlogudpip(optidb.getUdpip());

                if (optidb.getKeepalive() != null)
                    opti.setKeepalive(optidb.getKeepalive().intValue());

                if (optidb.getTimeout() != null)
                    opti.setTimeout(optidb.getTimeout().intValue());

                if ((optidb.getPrefixflash() != null)
                        && (optidb.getPrefixflash().length() > 0))
                    opti.setPrefixflash(optidb.getPrefixflash());

                if (optidb.isIsstatlog() != null) 
                    opti.setStatlog(optidb.isIsstatlog().booleanValue());

                if (optidb.isAppscopelog() != null)
                    opti.setAppscopelog(optidb.isAppscopelog().booleanValue());

                if (optidb.getDebuglevel() != null)
                    opti.setDebuglevel(optidb.getDebuglevel().intValue());

                if (optidb.isUsedefaultconfig() != null)
                    opti.setUsedefaultconfig(optidb.isUsedefaultconfig().booleanValue());
            }
            oMod.setOptimize(opti);
            logger.debug("optimize model is " + oMod.toString());
        } else {
            logger.debug("no optimizations ");
        }
    }

    /**
     * Builds a fresh Optimization from the model's Optimize and leaves it in the persister context
     * for saveOptimizeClass. Without a current session it returns before touching the context, so
     * no new record is staged.
     */
    public void preSaveOptimizeClass() {
        DBSession session = this.persister.getCurrentSession();
        if (session == null) {
            logger.error("persistOptimizeClass() fails because cannot find the parent session");
            return;
        }
        try {
            Optimization optidb = null;
            OptimizeModel oMod = this.dc
                    .getDataModel(OptimizeModel.class);

            optidb = new Optimization();

            if (oMod != null) {
                logger.debug("Going to populate the oMod in the DB");
                Optimize opti = oMod.getOptimize();
                // The empty record is staged before opti is checked, so a model with no Optimize
                // still stages an Optimization with every field unset; the later put stores the
                // same object again.
                this.persister.getContext().put("Optimize", optidb);
                if (opti != null) {
                    logger.debug("opti is  " + opti.toString());
                    // Numeric fields are copied only when greater than zero, so 0 or a negative
                    // value leaves the column null. For example, a cache size of 0 is stored as
                    // null, and load then never calls setCachesize, so the value is whatever new
                    // Optimize() holds.
                    if (opti.getCachesize() > 0)
                        optidb.setCachesize(new Integer(opti.getCachesize()));

                    if ((opti.getCookiename() != null)
                            && (opti.getCookiename().length() > 0))
                        optidb.setCookiename(opti.getCookiename());

                    if ((opti.getSessioncookiename() != null)
                            && (opti.getSessioncookiename().length() > 0))
                        optidb.setSessioncookiename(opti.getSessioncookiename());

                    if (opti.getKeepalive() > 0)
                        optidb.setKeepalive(new Integer(opti.getKeepalive()));

                    if (opti.getTimeout() > 0)
                        optidb.setTimeout(new Integer(opti.getTimeout()));

                    if ((opti.getStatlogtcpip() != null)
                            && (opti.getStatlogtcpip().length() > 0))
                        optidb.setTcpip(opti.getStatlogtcpip());

                    if ((opti.getStatlogudpip() != null)
                            && (opti.getStatlogudpip().length() > 0))
                        optidb.setUdpip(opti.getStatlogudpip());

                    // Booleans are always written, so false is stored explicitly rather than left
                    // null.
                    optidb.setUsedefaultconfig(Boolean.valueOf(opti.isUsedefaultconfig()));

                    if ((opti.getPrefixflash() != null)
                            && (opti.getPrefixflash().length() > 0))
                        optidb.setPrefixflash(opti.getPrefixflash());

                    optidb.setIsstatlog(Boolean.valueOf(opti.isStatlog()));
                    optidb.setAppscopelog(Boolean.valueOf(opti.isAppscopelog()));

                    if (opti.getDebuglevel() > 0)
                        optidb.setDebuglevel(new Integer(opti.getDebuglevel()));

                    logger.debug("opti details " + optidb.getPrefixflash() + " "
                            + optidb.isAppscopelog() + " " + optidb.getDebuglevel());
                    this.persister.getContext().put("Optimize", optidb);
                } else {
                    logger.debug("opti is null here");
                }
            } else {
                logger.debug("oMod is null here");
            }
        } catch (Exception ex) {
            logger.debug("Error while creating optimize setting " + ex);
            ex.printStackTrace();
        }
        logger.debug("done presave for optimize");
    }

    /**
     * Attaches the staged record to the current virtual context and queues it. Nothing is queued
     * when there is no session, no "Optimize" entry or no virtual context.
     */
    public void saveOptimizeClass() throws Exception {
        logger.debug("in saveoptimize class");
        DBSession session = this.persister.getCurrentSession();
        if (session == null) {
            logger.error("persist optimize fails because cannot find the parent session");
            return;
        }
        Optimization optidb = null;
        Virtualcontext vc = this.persister.getContext().getVirtualContext();
        logger.debug("get the virtual context id " + vc);
        if ((this.persister.getContext().get("Optimize") != null) && (vc != null)) {
            optidb = (Optimization) this.persister.getContext().get("Optimize");
            logger.debug("Optimzation in save optimize " + optidb.toString());
            optidb.setVcid(vc);
            oList.add(optidb);
            logger.debug("opti details " + optidb.getPrefixflash() + " "
                    + optidb.isIsstatlog());
        } else {
            logger.debug("optidb is null");
        }
        logger.debug("done save for optimize");
    }

    public void postSaveOptimizeClass() throws Exception {
        DBSession session = this.persister.getCurrentSession();
        if (session == null) {
            logger.error("persist optimize fails because cannot find the parent session");
            return;
        }

        Optimization optidb = null;

        if (oList != null) {
            logger.debug("oList " + oList);
            Iterator itor = oList.iterator();
            while (itor.hasNext()) {
                optidb = (Optimization) itor.next();
                logger.debug("opti details " + optidb.getPrefixflash() + " "
                        + optidb.isIsstatlog());
                // Queued records are saved one by one in the order save added them to the list.
                session.save(optidb);
            }
        } else {
            logger.debug("optidb is null");
        }
        logger.debug("done postsave for optimize");
    }

}
