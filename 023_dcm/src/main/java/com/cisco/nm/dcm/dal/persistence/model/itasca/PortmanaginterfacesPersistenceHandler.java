/*
 * Converts management and port-channel interfaces between the DICE data models held by the
 * container and the Scimmanagementinterface and Scimportchannelinterface rows of the current
 * virtual context. load reads both row sets from the virtual context and builds a
 * Portmanaginterface named "port-channel:N" or "management:N" for each. It then hands each one to
 * the model's edit method. Saving is staged. preSave converts every model interface into a new row
 * and files it in one of two maps kept in the persister context. save attaches each row to the
 * virtual context and moves it onto this handler's lists, and postSave saves the listed rows
 * through the session. The three steps must run in that order, on the same handler and the same
 * context.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Scimmanagementinterface;
import com.cisco.nm.dcm.domain.Scimportchannelinterface;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.interfaces.cli.PortmanaginterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AbstractPortManagModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Portmanaginterface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortmanaginterfacesValuesIterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PortmanaginterfacesPersistenceHandler extends BasePersistenceHandler {

    static Logger             logger                = Logger.getLogger(PortmanaginterfacesPersistenceHandler.class);

    /**
     * pmClasses holds management rows and pchClasses holds port-channel rows. Both are filled by
     * savePMClass and drained by postSavePMClass, so those two steps must run on the same handler
     * instance.
     */
    private List              pmClasses             = null;

    private List              pchClasses             = null;

    public PortmanaginterfacesPersistenceHandler(DiceContainer dc, Persister persister) {
        super(dc, persister);
        pmClasses             = new ArrayList();
        pchClasses          = new ArrayList();
    }

    public void preSave() throws Exception {
        logger.debug("preSave Portmanaginterface Class");
        this.preSavePMClass();

    }

    public void save() throws Exception {
        logger.debug("save Portmanaginterface Class");
        this.savePMClass();
    }

    public void postSave() throws Exception {
        logger.debug("postSave Portmanaginterface Class");
        this.postSavePMClass();
    }

    public void preLoad() throws Exception {
    }

    /**
     * load fills the model through PortmanaginterfaceModel, while preSave reads interfaces back
     * through AbstractPortManagModel.
     */
    public void load() throws Exception {
        logger.debug("Portmanaginterface class load() is called");
        Virtualcontext vc                       = persister.getContext().getVirtualContext();
        PortmanaginterfaceModel pmModel = dc.getDataModel(PortmanaginterfaceModel.class);
        Portmanaginterface pm = null;
        Scimportchannelinterface pchdb;
        Set pchs = vc.getScimportchannelinterfaces();
        Integer numb = null;
        String str= "";
        Iterator itor = pchs.iterator();
        while (itor.hasNext()) {
            pchdb = (Scimportchannelinterface) itor.next();
             numb = pchdb.getInternumber();
             // A missing number skips that port channel; the rest still load.
             if(numb == null) {
                 logger.debug("Scimportchannelinterface number is null");
                 continue;
             }
             // The name joins a fixed prefix and the stored number; for example, number 3 gives
             // "port-channel:3".
             pm = new Portmanaginterface("port-channel:"+numb.toString());
             str = pchdb.getDescription();
             if(str != null && str.length() != 0)
                 pm.setDescription(str);
             str = pchdb.getAdminstatus();
             // The nested if belongs to the length check, so a null or empty admin status leaves
             // the shutdown flag untouched. Any value other than "down", compared ignoring case,
             // clears the flag.
             if(str != null && str.length() != 0)
             if(str.equalsIgnoreCase("down"))
                 pm.setShutdown(true);
             else pm.setShutdown(false);
             str = pchdb.getLoadbalance();
             if(str != null && str.length() != 0)
                 pm.setLoadBalance(str);
             str = pchdb.getPorttype();
             if(str != null && str.length() != 0)
                 pm.setPorttype(str);
             numb = pchdb.getAccessvlan();
             // Zero and null both load as -1, so a stored vlan of 0 looks the same as an unset one
             // after load.
             if(numb != null && numb.intValue() != 0)
                 pm.setAccessvlan(numb);
             else pm.setAccessvlan(-1);
             numb = pchdb.getFtvlan();
             if(numb != null && numb.intValue() != 0) {
                 pm.setFtvlan(numb);
             }
             else pm.setFtvlan(-1);
             numb = pchdb.getTrunknativevlan();
             if(numb != null && numb.intValue() != 0) {
                 pm.setTrunknativevlan(numb);
             }
             else pm.setTrunknativevlan(-1);
             str = pchdb.getTrunkallowedvlan();
             if(str != null && str.length() != 0)
                 pm.setTrunkallowedvlan(str);
             // Each port channel reaches the model through its edit method rather than through
             // direct collection access.
             pmModel.editPortmanaginterface(pm);
        }
        // Management rows follow the same pattern, with IP address and netmask in place of the
        // vlan and port settings.
        Set pms                      = vc.getScimmanagementinterfaces();
        Scimmanagementinterface pmdb;
        Iterator itor1 = pms.iterator();
        while (itor1.hasNext()) {
            pmdb = (Scimmanagementinterface) itor1.next();
             numb = pmdb.getInternumber();
             if(numb == null) {
                 logger.debug("Scimmanagementinterface number is null");
                 continue;
             }
             pm = new Portmanaginterface("management:"+numb.toString());
             str = pmdb.getDescription();
             if(str != null && str.length() != 0)
                 pm.setDescription(str);
             str = pmdb.getAdminstatus();
             if(str != null && str.length() != 0)
             if(str.equalsIgnoreCase("down"))
                 pm.setShutdown(true);
             else pm.setShutdown(false);
             str = pmdb.getIpaddress();
             if(str != null && str.length() != 0)
                 pm.setManagIp(str);
             str = pmdb.getNetmask();
             if(str != null && str.length() != 0)
                 pm.setManagIpMask(str);
             pmModel.editPortmanaginterface(pm);
        }

        logger.debug("Portmanaginterface class load() is done");
    }

    public void preSavePMClass() {
        DBSession session = persister.getCurrentSession();
        if (null == session) {
            logger.error("persistPortmanaginterface() fails because cannot find the parent session");
            return;
        }

        Portmanaginterface pm            = null;
        Scimmanagementinterface pmdb;

        Scimportchannelinterface pchdb;
        HashMap managset                            = new HashMap();
        // Both maps are registered before the model is read, so save still finds them if the model
        // is missing or conversion throws partway through.
        persister.getContext().put("managset",managset );

       HashMap portchset                      = new HashMap();
       persister.getContext().put("portchset",portchset );

        try {
            AbstractPortManagModel abspmmodel = dc.getDataModel(AbstractPortManagModel.class);
            if (abspmmodel != null) {
                logger.debug("Going to populate the Portmanaginterface classes in the DB");
                PortmanaginterfacesValuesIterator it = abspmmodel._portmanagInterfaces.valuesIterator();
                while (it.hasNext()) {
                    pm = it.next();
                    // Only the exact, case-sensitive type "management" becomes a management row;
                    // every other type becomes a port-channel row. Both maps are keyed by
                    // interface name, so a repeated name keeps only the last row.
                    if(pm.getInterType().equals("management")){
                        pmdb = newPortmanaginterface(pm);
                        managset.put(pm.getInterName(), pmdb);
                        pmdb = null;
                    }else{
                        pchdb = newPortchannelinterface(pm);
                        portchset.put(pm.getInterName(), pchdb);
                        pchdb = null;
                    }
                        
                }
            } else {
                logger.error("Portmanaginterface classes are null here");
            }
        } catch (Exception ex) {
            logger.error("Error while creating Portmanaginterface Class Model " + ex);
            ex.printStackTrace();
        }
        logger.debug("done presave for Portmanaginterface");

    }
    /**
     * Number, description, IP address and mask are copied as they are. The shutdown flag becomes
     * admin status "down" or "up", which is the reverse of the mapping load applies.
     */
    private Scimmanagementinterface newPortmanaginterface(Portmanaginterface pm){
        Scimmanagementinterface pmdb = new Scimmanagementinterface();
            pmdb.setInternumber(pm.getPMNumber());
            pmdb.setDescription(pm.getDecription());
            pmdb.setIpaddress(pm.getManagIp());
            pmdb.setNetmask(pm.getManagIpMask());
            if (pm.getIsShutdown()) {
                    pmdb.setAdminstatus("down");
                } else  pmdb.setAdminstatus("up");
        return pmdb;
    }
    /**
     * For each vlan field, -1 is written through the entity's String setter with an empty value.
     * Any other number is boxed, so access vlan 20 is stored as Integer 20.
     */
    private Scimportchannelinterface newPortchannelinterface(Portmanaginterface pm){
       Scimportchannelinterface pchdb = new Scimportchannelinterface();
       pchdb.setInternumber(pm.getPMNumber());
            pchdb.setDescription(pm.getDecription());
            if (pm.getAccessvlan() == -1) {
                pchdb.setAccessvlan("");
                } else  pchdb.setAccessvlan(Integer.valueOf(pm.getAccessvlan()));
           if (pm.getFtvlan() == -1) {
                pchdb.setFtvlan("");
                } else  pchdb.setFtvlan(Integer.valueOf(pm.getFtvlan()));
            pchdb.setLoadbalance(pm.getLoadBalance());
            pchdb.setPorttype(pm.getPorttype());
            pchdb.setTrunkallowedvlan(pm.getTrunkallowedvlan());
            if (pm.getIsShutdown()) {
                    pchdb.setAdminstatus("down");
                } else  pchdb.setAdminstatus("up");
            if (pm.getTrunknativevlan() == -1) {
                pchdb.setTrunknativevlan("");
                } else  pchdb.setTrunknativevlan(Integer.valueOf(pm.getTrunknativevlan()));
        return pchdb;
    }
    /**
     * This step depends on preSave having stored the maps in the same context; a missing map
     * simply adds no rows.
     */
    public void savePMClass() throws Exception {
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logger.error("persistCa6k() fails because cannot find the parent session");
            return;
        }
        Scimmanagementinterface pmdb;
       Scimportchannelinterface pchdb;
        Virtualcontext vc                       = persister.getContext().getVirtualContext();
        
       HashMap managset                            = (HashMap) persister.getContext().get("managset");
       if(managset != null){
           for (Iterator itor = managset.values().iterator(); itor.hasNext();) {
                      pmdb = (Scimmanagementinterface) itor.next();
                      // Rows gain their virtual context here and are queued on the handler;
                      // nothing is written to the session yet.
                      pmdb.setVcid(vc);
                      pmClasses.add(pmdb);
                    }
       }
       HashMap portchset                      = (HashMap) persister.getContext().get("portchset");
       if(portchset != null){
           for (Iterator itor = portchset.values().iterator(); itor.hasNext();) {
                      pchdb = (Scimportchannelinterface) itor.next();
                      pchdb.setVcid(vc);
                      pchClasses.add(pchdb);
                    }
       }
    }

    public void postSavePMClass() throws Exception {
        DBSession session                       = persister.getCurrentSession();
        if (session == null) {
            logger.error("persistCa6k() fails because cannot find the parent session");
            return;
        }
        Scimmanagementinterface pms;
         // Management rows are saved before port-channel rows. Exceptions from session.save are
         // not caught here and propagate to the caller.
         for (Iterator itor = pmClasses.iterator(); itor.hasNext();) {
              pms = (Scimmanagementinterface) itor.next();
              session.save(pms);
           }
        Scimportchannelinterface pchs;
         for (Iterator itor = pchClasses.iterator(); itor.hasNext();) {
              pchs = (Scimportchannelinterface) itor.next();
              session.save(pchs);
           }
        logger.debug("done save for Portmanaginterface");
    }
}
