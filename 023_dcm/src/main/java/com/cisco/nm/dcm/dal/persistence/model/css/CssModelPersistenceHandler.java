/*
 * Writes a CSS device's configuration from the DICE container into new database rows during the
 * pre-save phase. preSave calls preSaveCssModel, which creates and saves a Basene root for the
 * device, recording its software version from the version model. It then saves a Contentrule per
 * owner rule, a Contentservice per service named in each rule, and a Service per load-balancing
 * service that has an IP. Each of these rows points at that Basene. Finally the Basene id is
 * stored as the context's root element, for CssPersistenceManager to parse. Unlike the CSM
 * handler, it creates its root row rather than loading an existing one.
 */
package com.cisco.nm.dcm.dal.persistence.model.css;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Basene;
import com.cisco.nm.dcm.domain.Contentrule;
import com.cisco.nm.dcm.domain.Contentservice;
import com.cisco.nm.dcm.domain.Service;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Services;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServicesKeysIterator;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;

/*
 * This is the Css model persistence handler, which is responsible for model
 * specific logic
 * to persist data in the Css model to the database
 */
public class CssModelPersistenceHandler extends BasePersistenceHandler {
    static Logger logger = Logger.getLogger(CssModelPersistenceHandler.class);
    
    public CssModelPersistenceHandler(DiceContainer dc, Persister p) {
        super(dc, p);
    }
    
    public void preSave() throws Exception {
        logger.debug("preSave Css Model");
        preSaveCssModel();
    }
    public void save() throws Exception {
        logger.debug("save Css Model");
    }
    public void postSave() throws Exception {
        logger.debug("postSave Css Model");
    }
    
    public void preLoad() throws Exception {
    }
    public void load() throws Exception {
        logger.debug("Css model load() is called");
    }
    
    
    
    /**
     * Without a session this returns after logging, leaving nothing saved and the root element
     * unchanged.
     */
    public void preSaveCssModel() throws Exception {
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logger.error("persist CssModel() fails because cannot find the parent session");
            return;
        }
        
        try {
            Basene Css = new Basene();
            Css.setDevicetype("Css");
            Css.setOstype("WebNS");
            VersionController versionModel = dc.getDataModel(VersionController.class);
            Css.setSwversion(versionModel.getVersion());
            // The Basene is stored in the context under "Basene" and saved before any child row,
            // since every rule and service references it.
            persister.getContext().put("Basene", Css);
            session.save(Css);
            dc.getDeviceContext();
            
            OwnerRulesController orc = dc.getDataModel(OwnerRulesController.class);
            String [] owners = orc.getOwnersList();
            for (int j=0; j<owners.length; j++){
                // Rule lookups use the name taken from the owner object, not the raw list entry.
                String ownerName = orc.getOwner(owners[j]).getName();
                String [] Rules = orc.getContentRulesList(ownerName);
                // A null rule list or content-service list is skipped rather than iterated.
                if ( Rules != null){
                    for (int k=0; k<Rules.length; k++){
                        String rule = Rules[k];
                        Contentrule cr = new Contentrule();
                        cr.setBas(Css);
                        cr.setOwner(ownerName);
                        cr.setRulename(rule);
                        ContentRule dice_cr = orc.getContentRule(ownerName,rule);
                        cr.setPort(new Integer(dice_cr.getPort()));
                        cr.setVip(dice_cr.getVIPAddress());
                        cr.setUrl(dice_cr.getURL());
                        String [] CntSvcs = orc.getContentServices(ownerName,rule);
                        // The rule is saved before its content services, which refer to it through
                        // setCr.
                        session.save(cr);
                        if(CntSvcs != null){
                            for (int l=0;l<CntSvcs.length;l++){
                                Contentservice cs = new Contentservice();
                                String cntSvc = CntSvcs[l];
                                cs.setService(cntSvc);
                                cs.setCr(cr);
                                session.save(cs);
                                System.out.println(ownerName + " " + rule + " " + cntSvc);
                            }
                        }
                    }
                }
            }
            
           
            ServiceController serviceController = dc.getDataModel(ServiceController.class);
            Services svc = serviceController.getAllServices();
            ServicesKeysIterator ski = svc.keysIterator();
            while(ski.hasNext()){
                Service service = new Service();
                String serviceName = ski.next();
                // The fully qualified name separates the DICE service type from the imported
                // domain Service entity.
                com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service dice_service = svc.get(serviceName);
                service.setBas(Css);
                service.setServicename(serviceName);
                // A service with no IP gives null; it is skipped, as is an empty IP.
                Object svcIp = dice_service.getSvcIp();
                String ip = (svcIp == null) ? null : svcIp.toString();
                if(ip != null && !"".equals(ip)){
                    service.setIp(ip);
                    // The port is set and the row saved only inside this branch, so services
                    // without an IP produce no row at all.
                    service.setPort(new Integer(dice_service.getSvcPort()));
                    session.save(service);
                    
                }
            }
            
            
            // The id is stored as a decimal string, the format
            // CssPersistenceManager.getRootElementDbId expects.
            persister.getContext().setRootElement("Basene", Css.getId().toString());
            logger.debug("Trying to print out Css object:" + Css);
        } catch (Exception ex) {
            logger.error("Caught exception in pre-save of Css"+ex);
            ex.printStackTrace();
            throw new Exception("Caught exception in pre-save:"+ex);
        }
        
    }
}
