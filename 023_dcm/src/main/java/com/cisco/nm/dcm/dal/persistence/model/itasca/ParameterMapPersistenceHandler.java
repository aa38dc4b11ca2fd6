/*
 * Stores and restores the SSL parameter maps of a virtual context, converting between ParameterMap
 * objects in the AbstractParameterMapModel and Sslparametermap records with their
 * Sslparametermapcipherlist rows. Saving must run preSave, save and postSave in that order.
 * preSaveSSLParameterClass builds one record per SSL map into a HashMap kept in the persister
 * context under "paramtermapset". saveSSLParameterClass links each record to the virtual context
 * and queues it in mapClasses, and postSaveSSLParameterClass saves the queued records through the
 * current session. load turns each stored record back into a ParameterMap with its cipher suites.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Sslparametermap;
import com.cisco.nm.dcm.domain.Sslparametermapcipherlist;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.AbstractParameterMapModel;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.CipherSuite;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.CipherSuites;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.CipherSuitesValuesIterator;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.CloseProtocol;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMap;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMapType;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.SSLVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ParameterMapPersistenceHandler extends BasePersistenceHandler {
    static Logger logger = Logger.getLogger(ParameterMapPersistenceHandler.class);

    /* LOGGING */
    private boolean dolog = false;
    private static final int LOG_DEBUG = 0;
    private static final int LOG_ERROR = 1;

    /**
     * SSL records queued by saveSSLParameterClass and saved by postSaveSSLParameterClass.
     */
    private List mapClasses = null;

    public ParameterMapPersistenceHandler(DiceContainer dc, Persister persister) {
        super(dc, persister);
        mapClasses = new ArrayList();
        // Debug messages are produced when the logger has debug enabled or the ZDOTDIR environment
        // variable is set. The check runs once per handler, so a later change to the log level
        // does not affect this instance.
        if (logger.isLogEnabled(Level.Debug) || (System.getenv("ZDOTDIR") != null))
            this.dolog = true;
    }

    public void preSave() throws Exception {
        if (dolog)
            logit(LOG_DEBUG, "PM ssl - preSave()");
        preSaveSSLParameterClass();
    }

    public void save() throws Exception {
        if (dolog)
            logit(LOG_DEBUG, "PM ssl - save()");
        saveSSLParameterClass();
    }

    public void postSave() throws Exception {
        if (dolog)
            logit(LOG_DEBUG, "PM ssl - postSave()");
        postSaveSSLParameterClass();
    }

    public void preLoad() throws Exception {

    }

    public void load() throws Exception {
        if (dolog)
            logit(LOG_DEBUG, "PM ssl - load()");
        Virtualcontext vc = this.persister.getContext().getVirtualContext();
        AbstractParameterMapModel mapModel = this.dc
                .getDataModel(AbstractParameterMapModel.class);
        // Each stored record becomes a new ParameterMap added to the model; the set is iterated
        // without a null check.
        Set sslMaps = vc.getSslparametermaps();
        ParameterMap map = null;
        Iterator itor = sslMaps.iterator();
        while (itor.hasNext()) {
            Sslparametermap sslmap = (Sslparametermap) itor.next();
            // The map is built with the type at index 3 and then explicitly set to ssl. Close
            // protocol and version are looked up from the description strings that preSave stored
            // with getDescr.
            map = new ParameterMap(sslmap.getParametermapname(), ParameterMapType
                    .lookupIndex(Integer.valueOf(3)));
            map.setCloseProtocol(CloseProtocol.lookupEnum(sslmap.getCloseprotocol()));
            map.setVersion(SSLVersion.lookupEnum(sslmap.getSslversion()));
            map.setType(ParameterMapType.ssl);
            // Optional numeric and boolean columns are applied only when present, so a null column
            // keeps the ParameterMap default.
            Integer qdt = sslmap.getQueuedelaytimeout();
            if (qdt != null)
                map.setQueueDelayTimeout(qdt.intValue());
            Integer sct = sslmap.getSessioncachetimeout();
            if (sct != null)
                map.setSessionCacheTimeout(sct.intValue());
            Boolean b = sslmap.isExpiredcrlreject();
            if (b != null)
                map.setExpiredCrlReject(b.booleanValue());
            if (dolog)
                logit(LOG_DEBUG, "PM ssl - Calling load with parametermap name:"
                        + sslmap.getParametermapname());
            Set set = sslmap.getSslparametermapcipherlists();
            Iterator itr = set.iterator();
            while (itr.hasNext()) {
                Sslparametermapcipherlist cipherSuite = (Sslparametermapcipherlist) itr
                        .next();
                // A cipher row with a stored priority keeps it; a row without one is added through
                // the name-only overload.
                if (cipherSuite.getCipherpriority() != null)
                    map.setCipherSuite(cipherSuite.getCiphername(), cipherSuite
                            .getCipherpriority().intValue());
                else
                    map.setCipherSuite(cipherSuite.getCiphername());
            }
            mapModel.addParameterMap(map);
        }
    }

    public void preSaveSSLParameterClass() {
        persister.getContext().getVirtualContext();
        DBSession session = persister.getCurrentSession();
        // Without a session this returns before any map set is placed in the context, so no new
        // records are staged.
        if (session == null) {
            logit(LOG_ERROR, "PM ssl - persistSFarmClass() fails - cannot find the parent session");
            return;
        }
        HashMap sfset = new HashMap();
        // The HashMap is put in the context before it is filled, so save sees an empty set when
        // the model is null or holds no SSL maps.
        persister.getContext().put("paramtermapset", sfset);

        try {
            AbstractParameterMapModel absrsmodel = this.dc
                    .getDataModel(AbstractParameterMapModel.class);
            if (absrsmodel != null) {
                if (dolog)
                    logit(LOG_DEBUG, "PM ssl - Going to populate the ParameterMap classes in the DB!");

                int size = 0;
                ParameterMapsValuesIterator it = absrsmodel._parameterMaps
                        .valuesIterator();
                while (it.hasNext()) {
                    if (dolog)
                        logit(LOG_DEBUG, "PM ssl - Iterating thru absparametermap model");
                    ParameterMap map = it.next();

                    ParameterMapType type = map.getType();
                    if (dolog)
                        logit(LOG_DEBUG, "PM ssl - type = " + type.toString());
                    // Only maps whose type name equals ssl, ignoring case, are converted; other
                    // parameter map types are skipped.
                    if (type.toString().equalsIgnoreCase("ssl")) {
                        Sslparametermap pojoMap = new Sslparametermap();

                        pojoMap.setParametermapname(map.getName());
                        CloseProtocol cp = map.getCloseProtocol();
                        // na is stored as none, so a map with no close protocol set loads back as
                        // none.
                        if (cp == CloseProtocol.na)
                            cp = CloseProtocol.none;
                        pojoMap.setCloseprotocol(cp.getDescr());
                        Integer qdt = Integer.valueOf(map.getQueueDelayTimeout());
                        // -1 marks an unset timeout and is passed as an empty string instead of
                        // the Integer; any other value, including 0, is stored as given.
                        if (qdt.intValue() == -1)
                            pojoMap.setQueuedelaytimeout("");
                        else
                            pojoMap.setQueuedelaytimeout(qdt);

                        Integer sct = Integer.valueOf(map.getSessionCacheTimeout());
                        if (sct.intValue() == -1)
                            pojoMap.setSessioncachetimeout("");
                        else
                            pojoMap.setSessioncachetimeout(sct);

                        boolean b = map.getExpiredCrlReject();
                        pojoMap.setExpiredcrlreject(b ? Boolean.TRUE : Boolean.FALSE);

                        pojoMap.setSslversion(map.getVersion().getDescr());

                        CipherSuites _cipherSuites = map.getCipherSuites();
                        Set set = new HashSet();

                        CipherSuitesValuesIterator itr = _cipherSuites.valuesIterator();
                        while (itr.hasNext()) {
                            CipherSuite suite = itr.next();
                            Sslparametermapcipherlist sslSuite = new Sslparametermapcipherlist();
                            sslSuite.setCiphername(suite.getCipherLabel());
                            // The priority is stored in string form, so priority 3 becomes "3";
                            // load reads it back through getCipherpriority().intValue().
                            sslSuite.setCipherpriority(suite.getPriority() + "");
                            // Each cipher row points back to its parent record, and the whole set
                            // is attached to the parent once the loop ends.
                            sslSuite.setSslparammapid(pojoMap);
                            set.add(sslSuite);
                        }
                        pojoMap.setSslparametermapcipherlists(set);
                        // Records are keyed by map name, so a later map with the same name
                        // replaces an earlier one and only one record per name is saved.
                        sfset.put(map.getName(), pojoMap);
                    }

                }
            } else {
                if (dolog)
                    logit(LOG_DEBUG, "PM ssl - ParameterMap classes are null");
            }
        } catch (Exception ex) {
            // Exceptions are printed and passed on to the caller, so a partial set of maps is not
            // saved.
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }

        if (dolog)
            logit(LOG_DEBUG, "PM ssl - done save for ParameterMap");
    }

    /**
     * Gives every staged record the current virtual context and queues it; a missing session or
     * map set queues nothing.
     */
    public void saveSSLParameterClass() throws Exception {
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logit(LOG_ERROR, "PM ssl - persistCa6k() fails because cannot find the parent session");
            return;
        }
        Virtualcontext vc = persister.getContext().getVirtualContext();
        HashMap sfset = (HashMap) persister.getContext().get("paramtermapset");
        if (sfset != null) {
            Iterator itor = sfset.values().iterator();
            while (itor.hasNext()) {
                Sslparametermap sslmap = (Sslparametermap) itor.next();
                sslmap.setVcid(vc);
                mapClasses.add(sslmap);
            }
        }
    }

    public void postSaveSSLParameterClass() throws Exception {
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logit(LOG_ERROR, "PM ssl - persistCa6k() fails because cannot find the parent session");
            return;
        }
        Iterator itor = mapClasses.iterator();
        while (itor.hasNext()) {
            Sslparametermap sf = (Sslparametermap) itor.next();
            // Only the parent records are passed to session.save; cipher rows are not saved
            // separately here and travel only as the set attached to each parent.
            session.save(sf);
        }
    }

    /**
     * Sends the message to the logger by type, or prints it to standard output regardless of type
     * when ZDOTDIR is set. The session-check error calls skip the dolog guard, so those messages
     * are always emitted.
     */
    private void logit(int type, String msg) {
        if (System.getenv("ZDOTDIR") == null) {
            if (type == LOG_ERROR)
                logger.error(msg);
            if (type == LOG_DEBUG)
                logger.debug(msg);
        } else
            System.out.println(msg);
    }

}
