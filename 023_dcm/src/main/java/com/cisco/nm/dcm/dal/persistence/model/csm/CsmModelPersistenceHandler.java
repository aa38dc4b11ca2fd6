/*
 * Copies a CSM device's configuration from the DICE container into database rows during the
 * pre-save phase, using the persister's current session. preSave hands off to preSaveCsmModel,
 * which loads the Servicemodule named by the context's root element. It then saves one Csmvserver
 * per vserver, Vserversf links to that vserver's primary, backup and policy server farms, and one
 * Csmrserver per real in each server farm. The remaining lifecycle methods only log or do nothing.
 * Any exception in the main body is logged and rethrown as a plain Exception carrying the
 * original's text.
 */
package com.cisco.nm.dcm.dal.persistence.model.csm;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Csmrserver;
import com.cisco.nm.dcm.domain.Csmvserver;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.Vserversf;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyData;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class CsmModelPersistenceHandler extends BasePersistenceHandler {
    static Logger logger = Logger.getLogger(CsmModelPersistenceHandler.class);
    
    public CsmModelPersistenceHandler(DiceContainer dc, Persister p) {
        super(dc, p);
    }
    
    public void preSave() throws Exception {
        logger.debug("preSave Csm Model");
        preSaveCsmModel();
    }
    public void save() throws Exception {
        logger.debug("save Csm Model");
    }
    public void postSave() throws Exception {
        logger.debug("postSave Csm Model");
    }
    
    public void preLoad() throws Exception {
    }
    public void load() throws Exception {
        logger.debug("Csm model load() is called");
    }
    
    
        
    /**
     * A missing session makes this return with only an error log and nothing saved, while a
     * missing container throws. The root element must be a numeric string: a non-numeric value
     * makes the Long constructor throw, and the catch below wraps that exception.
     */
    public void preSaveCsmModel() throws Exception {
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logger.error("persist CssModel() fails because cannot find the parent session");
            return;
        }
        if ( dc == null) {
            logger.error("Dice Container Null");
            throw new Exception("Device Configuration empty or unable to load.");
        }
        try {
            String csmId = (String) persister.getContext().getRootElement();
            // The Servicemodule must already exist in the database, because every vserver and real
            // saved here points back to it.
            Servicemodule csm = (Servicemodule) session.load(Servicemodule.class, new Long(csmId));
            VserverModel vsm = dc.getDataModel(VserverModel.class);
            PolicyModel pmodel = dc.getDataModel(PolicyModel.class);
            //save vservers
            Iterator itr = vsm.getVserverNames().iterator();
            while(itr.hasNext()){
                Csmvserver vserver;
                Vserversf vsf;
                // Holds "vservername farmname" keys for this vserver only. For example, vserver
                // "web" with farm "sf1" records "web sf1", so a policy that also names sf1 adds no
                // second link row.
                HashSet vsSf = new HashSet();
                String vserverName = (String)itr.next();
                VServer dice_vserver = vsm.getVserver(vserverName);
                //create vserver
                vserver = new Csmvserver();
                vserver.setVip(dice_vserver.getVipAsStr());
                vserver.setVservername(vserverName);
                vserver.setModule(csm);
                vserver.setPort(new Integer(dice_vserver.getPort()));
                // The vserver is saved first, so the Vserversf rows below can refer to it.
                session.save(vserver);
                
                
                //save vsserverfarm
                String serverfarm = dice_vserver.getServerFarm();
                vsf = null;
                // Null and empty string both mean the vserver has no farm, so no link is saved.
                if (serverfarm != null && !"".equals(serverfarm)){
                    vsf = new Vserversf();
                    vsf.setVs(vserver);
                    vsf.setServerfarm(serverfarm);
                    session.save(vsf);
                    vsSf.add((vserverName + " " + serverfarm));
                    
                    
                }
                
                String backupsf = dice_vserver.getBackupServerFarm();
                if (backupsf != null && !"".equals(backupsf)) {
                    vsf = new Vserversf();
                    vsf.setVs(vserver);
                    vsf.setServerfarm(backupsf);
                    session.save(vsf);
                    vsSf.add((vserverName + " " + backupsf));
                    
                    
                }
                //save vserver policies
                Iterator policy_itr= dice_vserver.getPolicyNames().iterator();
                while(policy_itr.hasNext()){
                    String policyName = (String) policy_itr.next();
                    // If this lookup yields null, the next line throws and the whole pre-save
                    // fails through the catch.
                    PolicyData policy = (PolicyData) pmodel.getPolicyObject(policyName);
                    String policysf = policy.getserverFarm();
                    if (policysf != null && !"".equals(policysf)) {
                        vsf = new Vserversf();
                        vsf.setVs(vserver);
                        vsf.setServerfarm(policysf);
                        // The link object is built either way but saved only when this vserver has
                        // not yet been linked to the farm.
                        if(!vsSf.contains((vserverName + " " + policysf))){
                            vsSf.add((vserverName + " " + policysf));
                            session.save(vsf);
                        }
                        
                    }
                    
                    String policybsf = policy.getbserverFarm();
                    if (policybsf != null && !"".equals(policybsf)) {
                        vsf = new Vserversf();
                        vsf.setVs(vserver);
                        vsf.setServerfarm(policybsf);
                        if(!vsSf.contains(vserverName + " " + policybsf)){
                            vsSf.add((vserverName + " " + policybsf));
                            session.save(vsf);
                        }
                    }
                    
                }
                
            }
            
            //Get Maps to use when saving reals and serverfarm
            HashMap namedRealMap = new HashMap();
            Csmrserver csmrserver;
            
            RealServerModel rsm = dc.getDataModel(RealServerModel.class);
            String [] realNames = rsm.getRealServerNames();
            for (int i = 0; i<realNames.length; i++){
                String rsName = realNames[i];
                RealServer rs = rsm.getRealServer(rsName);
                String rsIP = (rs.getIP() == null) ? "" : rs.getIP().toString();
                namedRealMap.put(rsName, rsIP);
            }
            ServerFarmModel sfm = dc.getDataModel(ServerFarmModel.class);
            String [] farmNames = sfm.getFarmNames();
            for (int i = 0; i<farmNames.length; i++){
                String serverFarmName = farmNames[i];
                ServerFarm sf = sfm.getServerFarm(serverFarmName);
                String[] ipreals = sf.getIPRealsName();
                for (int j=0; j< ipreals.length; j++){
                    String rawRealName = ipreals[j];
                    int position = rawRealName.indexOf(":");
                    String realName = rawRealName.substring(0,position);
                    String port = rawRealName.substring(position+1);
                    port = ("-1".equals(port)) ? "0" : port;
                    String realIP = realName; //iprealname : 192.168.10.11:80
                    csmrserver = new Csmrserver();
                    csmrserver.setModule(csm);
                    csmrserver.setRealname(realName);
                    csmrserver.setRealip(realIP);
                    // Type "0" marks reals listed by address and type "1" marks named reals; for
                    // an address real, the address is both its name and its IP.
                    csmrserver.setType("0");
                    csmrserver.setPort(port);
                    csmrserver.setServerfarm(serverFarmName);
                    session.save(csmrserver);
                }
                String[] reals = sf.getNamedRealsName();
                for (int j=0; j<reals.length; j++){
                    String rawRealName = reals[j];
                    // the port follows the last ':'
                    int position = rawRealName.indexOf(":");
                    String finalrawRealName = rawRealName.substring(position+1);
                    // Moves position forward to the last colon. For "web:a:8080", the first colon
                    // is at 3, the remainder "a:8080" has a colon at 1, so position becomes 5.
                    // That yields name "web:a" and port "8080".
                    while(finalrawRealName.indexOf(":") != -1){
                        position = position + finalrawRealName.indexOf(":")+1;
                        finalrawRealName = finalrawRealName.substring(finalrawRealName.indexOf(":")+1);
                    }
                    String realName = rawRealName.substring(0,position); //namedRealName
                    String port = rawRealName.substring(position+1);
                    port = ("-1".equals(port)) ? "0" : port;
                    // This is null when the farm names a real that the real-server model does not
                    // list.
                    String realIP = (String) namedRealMap.get(realName);
                    csmrserver = new Csmrserver();
                    csmrserver.setModule(csm);
                    csmrserver.setRealname(realName);
                    csmrserver.setRealip(realIP);
                    csmrserver.setType("1");
                    csmrserver.setPort(port);
                    csmrserver.setServerfarm(serverFarmName);
                    session.save(csmrserver);
                    
                }
                String s = "s";
            }
            
            logger.debug("Trying to print out Csm object:" + csm);
        } catch (Exception ex) {
            logger.error("Caught exception in pre-save of Csm"+ex);
            ex.printStackTrace();
            throw new Exception("Caught exception in pre-save:"+ex);
        }
        
    }
    
    /**
     * Expects a Servicemodule stored in the context under "Servicemodule". It saves that object
     * and writes its id back as the root element in string form, which the manager's
     * getRootElementDbId parses with Long.parseLong.
     */
    public void postSaveCsmModel() throws Exception {
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logger.error("persist CsmModel() fails because cannot find the parent session");
            return;
        }
        Servicemodule Csm = (Servicemodule) persister.getContext().get("Servicemodule");
        session.save(Csm);
        persister.getContext().setRootElement("Servicemodule", Csm.getId().toString());
        
        logger.debug("done save for Csm model");
    }
}
