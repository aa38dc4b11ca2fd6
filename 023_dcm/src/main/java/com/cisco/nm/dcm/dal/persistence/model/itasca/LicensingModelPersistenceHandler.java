/*
 * Moves License entries between the licensing data model and the License rows of a Servicemodule.
 * Saving runs in three phases that share state: preSave() converts the model's licenses into a
 * HashMap stored in the persister context under "licset", save() links each row to the
 * Servicemodule found in the context and queues it in licenseClasses, and postSave() saves every
 * queued row. load() reads the licenses of the current virtual context's blade and puts converted
 * License objects back into the model.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.licensing.dm.AbstractLicensingModel;
import com.cisco.nm.dice.pkgs.features.licensing.dm.License;
import com.cisco.nm.dice.pkgs.features.licensing.dm.LicenseCollectionValuesIterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class LicensingModelPersistenceHandler extends BasePersistenceHandler {

    static Logger logger = Logger.getLogger(LicensingModelPersistenceHandler.class);
    /**
     * Filled by save() and read by postSave(). Nothing in this class empties it, so each save() on
     * the same instance appends rows again.
     */
    private List licenseClasses = null;

    public LicensingModelPersistenceHandler (DiceContainer dc, Persister persister)
    {
        super(dc, persister);
    	licenseClasses = new ArrayList();
    }
    
    public void preSave() throws Exception
    {
    	logger.debug("preSave license Class");
        DBSession session = persister.getCurrentSession();
        if(session == null)
        {
            logger.error("persistLicenseClass() fails -- cannot find parent session");
            return;
        }

    	HashMap licset = new HashMap();
       	// Stored before the model is read, so save() finds a map even when the model is null or
       	// conversion fails; in those cases the map is empty or partly filled.
       	persister.getContext().put("licset", licset);
        
        try {
            AbstractLicensingModel absLicModel =
                dc.getDataModel(AbstractLicensingModel.class);
            if (absLicModel != null) {
                LicenseCollectionValuesIterator elem =  absLicModel._licenseCollection.valuesIterator();
                while (elem.hasNext()) {
                    License lic = elem.next();
                    com.cisco.nm.dcm.domain.License licdb = convertToPOJO(lic);
                    // Keyed by license file name, so a duplicate name keeps only the last license
                    // seen.
                    licset.put(lic.getLicenseFileName(), licdb);
                    licdb = null;
                }
            }
            else {
                System.out.println("licensing model is null");
            }
        } catch (Exception ex) {
             ex.printStackTrace();
        }
    	
    	logger.debug("done with preSave()");
    }
    
    public void save() throws Exception
    {
    	logger.debug("save license Class");
        DBSession session = persister.getCurrentSession();
        if(session == null)
        {
            logger.error("persistLicenseClass() fails -- cannot find parent session");
            return;
        }
        // Relies on some earlier step having put the Servicemodule into the context; this class
        // never stores that key.
        Servicemodule sm = (Servicemodule) persister.getContext().get("Servicemodule");
        HashMap licset = (HashMap) persister.getContext().get("licset");
        
        if (licset != null) {
            Iterator iterate = licset.values().iterator();
            while (iterate.hasNext()) {
                com.cisco.nm.dcm.domain.License licdb = (com.cisco.nm.dcm.domain.License)iterate.next();
                licdb.setBladeid(sm);
                licenseClasses.add(licdb);
            }
        } 
        logger.debug("done with save for license");
    }
    
    public void postSave() throws Exception  {
    	logger.debug("postSave license Class");
        DBSession session = persister.getCurrentSession();
        if(session == null)
        {
            logger.error("persistLicenseClass() fails -- cannot find parent session");
            return;
        }
        Iterator iterate = licenseClasses.iterator();
        while (iterate.hasNext()) {
            com.cisco.nm.dcm.domain.License lic = (com.cisco.nm.dcm.domain.License)iterate.next();
            session.save(lic);
        }
        logger.debug("done with postSave for license");
    }
    
	public void preLoad() throws Exception
    {
		
	}
    public void load() throws Exception
    {
        logger.debug("license class load() is called");
        AbstractLicensingModel absLicModel = dc.getDataModel(AbstractLicensingModel.class);
        if (absLicModel != null){
            System.out.println("abs model is not null");
        }
        Virtualcontext vc = persister.getContext().getVirtualContext();
        // Licenses hang off the blade (Servicemodule) of the virtual context, not off the virtual
        // context itself.
        Servicemodule sm = vc.getBladeid();
        Set licpojos = sm.getLicenses();
        if (licpojos == null){
            System.out.println("licpojos' are null");
        }
        Iterator elem = licpojos.iterator();
        while(elem.hasNext()) {
            com.cisco.nm.dcm.domain.License licdb = (com.cisco.nm.dcm.domain.License)elem.next(); 
            License licensedm = convertToCVDM(licdb);  
            absLicModel._licenseCollection.put(licensedm.getLicenseFileName(),licensedm);
        }
    }
    /**
     * Copies six fields into a new unsaved row. The maximum count is written here, but
     * convertToCVDM() does not read it back on load.
     */
    private com.cisco.nm.dcm.domain.License convertToPOJO(License lic) {
        com.cisco.nm.dcm.domain.License licdb = new com.cisco.nm.dcm.domain.License();
        licdb.setLicensename(lic.getLicenseFileName());
        licdb.setLicensetype(lic.getLicenseType());
        licdb.setTargetname(lic.getLicenseTargetName());
        licdb.setExpirydate(lic.getExpirationDate());
        licdb.setVendor(lic.getLicenseVendor());
        licdb.setMaximumcount(lic.getMaxCount());
        return licdb;
    }
    
    /**
     * Builds the model License from the stored name plus four fields. If the License constructor
     * or a setter throws, the exception is logged and null is returned.
     */
    private License convertToCVDM(com.cisco.nm.dcm.domain.License licdb) {
        License lic;
        try {
            lic = new License(licdb.getLicensename());
             
            lic.setLicenseTargetName(licdb.getTargetname());
            lic.setLicenseType(licdb.getLicensetype());
            lic.setLicenseVendor(licdb.getVendor());
            lic.setExpirationDate(licdb.getExpirydate());
            System.out.println(lic.toString());
            return lic;
        }catch (Exception ex) {
            logger.error(ex.getMessage());
            return null;
        }
        
    }
    
}
