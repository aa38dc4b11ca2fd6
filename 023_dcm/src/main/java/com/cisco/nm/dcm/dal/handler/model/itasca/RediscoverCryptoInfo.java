/*
 * Re-reads certificates and keys from the device and returns a domain object for the file named by
 * the command id. The constructor turns the id into a file name. execute clears and reinitialises
 * the crypto model and waits until it and its abstract model are constructed. It then looks the
 * name up as a certificate first and as a key second. A match becomes an Sslcertificatelist or
 * Sslkeylist, while no match raises an "Import unsuccessful" exception, the only failure passed
 * on; other errors end in a null result.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.handler.PostProcessingCmd;
import com.cisco.nm.dcm.domain.Sslcertificatelist;
import com.cisco.nm.dcm.domain.Sslkeylist;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.ssl.cli.CryptoCertificateModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.AbstractCryptoCertificateModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.Key;

import java.util.Map;

/**
 * 
 * This class is the special class which does rereading model from real device.
 * 
 * 
 */
public class RediscoverCryptoInfo extends PostProcessingCmd {

    public static Logger logger = Logger.getLogger(RediscoverCryptoInfo.class);
    
    String fileName= null;
    
    public RediscoverCryptoInfo(String id, Object referer,
            String[] cliCommands, boolean writeOperation, Map dalContext) throws DALException {
        super(id, referer, cliCommands, writeOperation, dalContext);
        fileName = id;
        // Drops one leading slash, so an id of "/cert1.pem" gives the name "cert1.pem"; ids
        // without one are used unchanged.
        if (fileName.startsWith("/")) {
        	
        	fileName = fileName.substring(fileName.indexOf("/") + 1);
		}
        
    }

    @Override
    public Object execute() throws Exception{
    	System.out.println("*** overide the execute function ****");

    	DiceContainer dc = getDiceContainer();
    	// A missing container fails here, before the try, so its catch cannot swallow this
    	// exception.
    	if (dc == null) {
    		logger.error("No DICE container passed by DAL framework");
    		throw new DALException("Internal error. Please check logs for details"); //$NON-NLS-1$
    	}       
    	
    	try {

    		CryptoCertificateModel cryptoModel = dc.getDataModel(CryptoCertificateModel.class);
    		// Returns null with no exception when the container holds no crypto model.
    		if (cryptoModel == null)
    			return null;

    		// clear all models to get fresh values
    		cryptoModel.clear();

    		//issue commands to get the show output from switch and parse those outputs
    		cryptoModel.init();
    		// Fetched again after init, so the lookups below use the model the container holds
    		// now.
    		cryptoModel = dc.getDataModel(CryptoCertificateModel.class);

    		AbstractCryptoCertificateModel abscryptoModel = cryptoModel._absCryptoModel;

    		// Both the CLI model and the abstract model it wraps must reach CONSTRUCTED before
    		// certificates and keys are read from the abstract one.
    		cryptoModel.waitForState(ModelState.CONSTRUCTED);
    		abscryptoModel.waitForState(ModelState.CONSTRUCTED);

    		System.out.println("*** Rediscover file ****" + fileName);
    		
    		if (fileName == null)
    			return null;
    		
    		// is this file name a certificate
    		Certificate cert = abscryptoModel.getCertificate(fileName);
    		Key key = abscryptoModel.getKey(fileName);
    		// The certificate is checked first, so a name that matches both a certificate and a
    		// key yields the certificate.
    		if (cert != null) {
    			Sslcertificatelist pojoCert = new Sslcertificatelist();
    			
		    	pojoCert.setCertname(cert.getFileName());
				pojoCert.setSubject(cert.getSubject());
				pojoCert.setIssuer(cert.getIssuer());
				pojoCert.setValidstartdate(cert.getValidFrom());
				pojoCert.setValidenddate(cert.getValidTill());
				pojoCert.setCacert(new Boolean(cert.isCA()));	    	
		    	
				System.out.println("*** Rediscover ****" + cert.getFileName());
		    	
		    	return pojoCert;
    		}
    		// is this file name a key
    		else if (key != null) {

    			Sslkeylist pojoKey = new Sslkeylist();

    			pojoKey.setKeyname(key.getFileName());
				pojoKey.setSize(key.getSize());
				pojoKey.setType(key.getType());
				pojoKey.setExportable(key.isExportable());
				
				System.out.println("*** Rediscover ****" + key.getFileName());
				return pojoKey;		    	
    		} else {
    			   			
    			throw new Exception("Import unsuccessful. Unknown error on imported file");
    		}

    	} catch (Exception e) {
    		// a failed rediscovery is not fatal; only an unsuccessful import is passed on to the caller
    		e.printStackTrace();
    		if (e.getMessage() != null && e.getMessage().indexOf("Import unsuccessful") != -1)
    			throw e;
    	}
    	return null;
    }

}
