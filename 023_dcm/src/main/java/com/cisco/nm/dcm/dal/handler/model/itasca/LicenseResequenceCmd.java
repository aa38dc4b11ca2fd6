/*
 * Rebuilds the licensing CLI model inside the DICE container and returns the licenses it then
 * holds as a set of domain License objects. execute fetches both licensing models, clears and
 * re-initialises the CLI model, fetches both again, and converts each entry of the abstract
 * model's license collection with convertToPOJO. The result is a HashSet, or null when the
 * abstract model or its collection is absent or when any exception occurs, because failures inside
 * the try are logged at debug level and swallowed.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.handler.PostProcessingCmd;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.licensing.cli.LicensingModel;
import com.cisco.nm.dice.pkgs.features.licensing.dm.AbstractLicensingModel;
import com.cisco.nm.dice.pkgs.features.licensing.dm.License;
import com.cisco.nm.dice.pkgs.features.licensing.dm.LicenseCollectionKeysIterator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class LicenseResequenceCmd extends PostProcessingCmd {

    public static Logger logger = Logger.getLogger(LicenseResequenceCmd.class);
    String licName;
    
    public LicenseResequenceCmd(String id, Object referer, String[] cliCommands,
            boolean writeOperation, Map dalContext) throws DALException {
        super(id, referer, cliCommands, writeOperation, dalContext);
        this.licName = id;
        logger.info("-----> on license post processing for " + id);
    }
    
    /**
     * Throws DALException only when the framework supplies no container; every other failure
     * becomes a null result.
     */
    public Object execute() throws Exception {
        logger.debug("LicenseResequenceCmd.execute()");  
        logger.info("-----> on license post processing");
        DiceContainer dc = getDiceContainer();
        if (dc == null) {
            logger.error("No DICE container passed by DAL framework");
            throw new DALException("Internal error. Please check logs for details.");
        }
        try {
            LicensingModel licModel = dc.getDataModel(com.cisco.nm.dice.pkgs.features.licensing.cli.LicensingModel.class);
            AbstractLicensingModel absModel = dc.getDataModel(com.cisco.nm.dice.pkgs.features.licensing.dm.AbstractLicensingModel.class);
            // The CLI model is cleared and re-initialised before anything is read, so the returned
            // licenses come from that reload rather than from earlier model state.
            licModel.clear();
            licModel.init();
            // Both models are looked up again after init, so the code below works on whatever the
            // container hands out after the reload.
            licModel = dc.getDataModel(com.cisco.nm.dice.pkgs.features.licensing.cli.LicensingModel.class);
            absModel = dc.getDataModel(com.cisco.nm.dice.pkgs.features.licensing.dm.AbstractLicensingModel.class);
            // Raw set of domain License objects; entries that the domain License treats as equal
            // are stored once.
            HashSet licset = new HashSet();
            if (absModel != null && absModel._licenseCollection != null)
            {
                LicenseCollectionKeysIterator iterate = absModel._licenseCollection.keysIterator();
                while (iterate.hasNext())
                {
                    License lic = absModel._licenseCollection.get(iterate.next());
                	licset.add(convertToPOJO(lic));
                }
                // Writes each converted license name to standard output; this loop does not change
                // the returned set.
                Iterator ite=licset.iterator();
                while(ite.hasNext()){
                	com.cisco.nm.dcm.domain.License lidb=(com.cisco.nm.dcm.domain.License)ite.next();
                	System.out.println(lidb.getLicensename());
                }
                return licset;
            }
        } catch (Exception ex) {
            logger.debug("LicenseResequenceCmd.execute() exception: " + ex);    
        }
        logger.debug("LicenseResequenceCmd.execute() done");
        logger.info("LicenseResequenceCmd.execute() done");
        return null;
    }
    
    /**
     * Copies six fields from the DICE license onto a new domain License; a null lic throws here,
     * which execute catches and turns into a null result.
     */
    private com.cisco.nm.dcm.domain.License convertToPOJO(License lic) 
    {
    	com.cisco.nm.dcm.domain.License licdb=new com.cisco.nm.dcm.domain.License();
    	licdb.setLicensename(lic.getLicenseFileName());
        licdb.setLicensetype(lic.getLicenseType());
        licdb.setTargetname(lic.getLicenseTargetName());
        licdb.setVendor(lic.getLicenseVendor());
        licdb.setMaximumcount(lic.getMaxCount());
        licdb.setExpirydate(lic.getExpirationDate());
    	return licdb;
    }
}
