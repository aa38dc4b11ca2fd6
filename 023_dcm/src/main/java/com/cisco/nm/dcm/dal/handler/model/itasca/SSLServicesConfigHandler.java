/*
 * Applies SSL configuration rows to the data models held in a DiceContainer. create, update and
 * delete each convert the incoming ConfigTableEntry with DALConfigEntryTable.rmo2Dal and check
 * that it has a table name and an object id. They then dispatch on the table name to one private
 * method per row type. Those methods read named attributes or the object id to add, rebuild or
 * remove parameter maps, cipher suites, chain and auth groups and their certificates, CSR
 * parameters, CRLs, proxy services and keys, or to queue import, export and CSR operations on the
 * certificate model. The class holds no state beyond its shared instance and static Log4j logger,
 * so all data lives in the container passed on each call.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.AbstractParameterMapModel;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.CipherSuite;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.CloseProtocol;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMap;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMapType;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.SSLVersion;
import com.cisco.nm.dice.pkgs.features.ssl.cli.CryptoCertificateModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.AbstractCryptoCertificateModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.AuthGroup;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.ChainGroup;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.CryptoOperation;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.CryptoOperationDetails;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.Key;
import com.cisco.nm.dice.pkgs.features.ssl.dm.crl.AbstractCrlModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.crl.Crl;
import com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter.AbstractCsrParameterModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter.CSRParameter;
import com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice.AbstractProxyServiceModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice.ProxyService;

import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * This handler  is responsible for handling SSL Services config.
 */
public class SSLServicesConfigHandler extends BaseConfigHandler {
	/**
	 * instance of the class
	 */
	private static SSLServicesConfigHandler instance = null;

	 static Logger logger = Logger.getLogger(SSLServicesConfigHandler.class);
	
	/**
	 * Returns the singleton instance of desired class.
	 * 
	 * @return instance object of desired class
	 */
	public static synchronized SSLServicesConfigHandler instance() {

		// The method is synchronized, so two threads calling it at once cannot both see null and
		// build two handlers. After the first call, the same object is returned each time.
		if (instance == null) {
			instance = new SSLServicesConfigHandler();
		}
		return instance;
	}

	/**
	 * Plain tables are matched with equals. Cipher lists and group certificate lists are matched
	 * with contains on composite names such as Sslparametermap%Sslparametermapcipherlist.
	 * Sslkeygen and Sslkeylist both go to generateKey. A table name that matches no branch returns
	 * null with no message.
	 */
	@SuppressWarnings("unchecked")
	@Override
    protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, Map context)
			throws Exception {

		// A null cmd is answered before rmo2Dal is called, with the message Cmd is null.
		if (cmd == null) {
			ConfigErrorItem error = new ConfigErrorItem();
			error.setErrorMessage("Cmd is null");
			return error;
		}

		// rmo2Dal turns the generic command into the DAL entry whose table name, object id and
		// attributes every handler below reads.
		DALConfigEntryTable entry = DALConfigEntryTable.rmo2Dal(cmd);

		// Every branch reads the table name, and the group and cipher list branches tokenize the
		// object id, so both must be present before dispatch.
		if (entry.getTableName() == null || entry.getObjectId() == null) {
			ConfigErrorItem error = new ConfigErrorItem();
			error.setErrorMessage("table name or table value is null");
			return error;
		}
		logger.info("dal.getTableName():"+entry.getTableName());
		// The equals test for the bare parameter map comes first. A composite name like
		// Sslparametermap%Sslparametermapcipherlist is not equal to Sslparametermap, so it falls
		// through to the contains test for the cipher branch.
		if(entry.getTableName().equals("Sslparametermap")) {
		return createSslparametermap(diceContainer, entry);
		} else if (entry.getTableName().contains("Sslparametermap%Sslparametermapcipherlist") ) {
			return createSslparametermapcipher(diceContainer, entry);
			
		} else if (entry.getTableName().equals("Sslchaingroupparams")) {
			return createSslchaingroup(diceContainer, entry);
		} else if (entry.getTableName().equals("Sslauthgroupparams")) {
			return createSslauthgroup(diceContainer, entry);
		} else if (entry.getTableName().contains("Sslchaingroupparams%Sslchaingroupcertlist"))	
		{
			return createSslchaingroupcert(diceContainer, entry);			
		} else if (entry.getTableName().contains("Sslauthgroupparams%Sslauthgroupcertlist"))
		{
			return createSslauthgroupcert(diceContainer, entry);			
		} else if (entry.getTableName().equals("Sslcsrparams"))
		{
			return createSslcsrparams(diceContainer, entry);
		} else if (entry.getTableName().equals("Sslcrl"))
		{
			return createSslcrl(diceContainer, entry);
		} else if (entry.getTableName().equals("Sslproxyservice"))
		{
			return createSslproxy(diceContainer, entry);			
		} else if (entry.getTableName().equals("SslImport"))
		{
			System.out.println("Inside create of SSL Handler");
			// Only the import branch receives the context map, which importFile hands on to the
			// crypto rediscovery step.
			return importFile(diceContainer, entry,context);			
		} else if (entry.getTableName().equals("SslExport"))
		{
			return exportFile(diceContainer, entry);			
		} else if (entry.getTableName().equals("Sslcsrgen"))
		{
			return generateCSR(diceContainer,entry);			
		} else if (entry.getTableName().equals("Sslkeygen"))
		{
			return generateKey(diceContainer, entry);			
		} else if (entry.getTableName().equals("Sslkeylist"))
		{
			return generateKey(diceContainer, entry);			
		}
		
		
		// No branch matched. The caller gets null, the same value the handlers below return on
		// their normal path.
		return null;
	}

	/**
	 * Update routes through the same create methods. An update therefore rebuilds the object from
	 * the entry's attributes and passes it to the model's add method again, rather than editing
	 * fields in place. Unlike create, Sslkeylist has no branch here and falls to the null return.
	 */
	@SuppressWarnings("unchecked")
	@Override
    protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, Map context)
			throws Exception {
		// One error item is made up front and reused for both early checks.
		ConfigErrorItem error = new ConfigErrorItem();
		logger.debug("Inside update in Parammapmodel.");
		if (cmd == null) {
			error.setErrorMessage("Cmd is null");
			return error;
		}

		DALConfigEntryTable entry = DALConfigEntryTable.rmo2Dal(cmd);

		if (entry.getTableName() == null || entry.getObjectId() == null) {
			error.setErrorMessage("table name or table value is null");
			return error;
		}
		logger.info("dal.getTableName():"+entry.getTableName());
		if(entry.getTableName().equals("Sslparametermap")) {
		return createSslparametermap(diceContainer, entry);
		} else if (entry.getTableName().contains("Sslparametermap%Sslparametermapcipherlist") ) {
			return createSslparametermapcipher(diceContainer, entry);
			
		} else if (entry.getTableName().equals("Sslchaingroupparams")) {
			return createSslchaingroup(diceContainer, entry);
		} else if (entry.getTableName().equals("Sslauthgroupparams")) {
			return createSslauthgroup(diceContainer, entry);
		} else if (entry.getTableName().contains("Sslchaingroupparams%Sslchaingroupcertlist"))	
		{
			return createSslchaingroupcert(diceContainer, entry);			
		} else if (entry.getTableName().contains("Sslauthgroupparams%Sslauthgroupcertlist"))
		{
			return createSslauthgroupcert(diceContainer, entry);			
		} else if (entry.getTableName().equals("Sslcsrparams"))
		{
			return createSslcsrparams(diceContainer, entry);
		} else if (entry.getTableName().equals("Sslcrl"))
		{
			return createSslcrl(diceContainer, entry);
		} else
			if (entry.getTableName().equals("Sslproxyservice"))
		{
			return createSslproxy(diceContainer, entry);			
		} else
			if (entry.getTableName().equals("SslImport"))
		{
				System.out.println("Inside create of SSL Handler");
			return importFile(diceContainer, entry,context);			
		} else
			if (entry.getTableName().equals("SslExport"))
		{
			return exportFile(diceContainer, entry);			
		} 	else if (entry.getTableName().equals("Sslcsrgen"))
		{
			return generateCSR(diceContainer,entry);			
		} else
			if (entry.getTableName().equals("Sslkeygen"))
		{
			return generateKey(diceContainer, entry);			
		}
		
		
		
		return null;

	}

	/**
	 * Delete has its own set of remove methods. Sslcertificatelist has a branch only here, and
	 * Sslkeylist goes to deleteSslkey. SslImport, SslExport, Sslcsrgen and Sslkeygen have no
	 * delete branch, so they return null.
	 */
	@SuppressWarnings("unchecked")
	@Override
    protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, Map context)
			throws Exception {
		ConfigErrorItem error = new ConfigErrorItem();
		logger.debug("Inside delete in Parammap.");
		

		DALConfigEntryTable entry = DALConfigEntryTable.rmo2Dal(cmd);

		if (entry.getTableName() == null || entry.getObjectId() == null) {
			error.setErrorMessage("table name or table value is null");
			return error;
		}
		logger.info("dal.getTableName():"+entry.getTableName());
		if (entry.getTableName().equals("Sslparametermap"))
		{
			return deleteSslparametermap(diceContainer, entry);
		}
		else if (entry.getTableName().contains("Sslparametermap%Sslparametermapcipherlist"))	
		{
			return deleteSslparametermapcipher(diceContainer, entry);			
		} else if (entry.getTableName().equals("Sslchaingroupparams")) {
			return deleteSslchaingroup(diceContainer, entry);
		} else if (entry.getTableName().equals("Sslauthgroupparams")) {
			return deleteSslauthgroup(diceContainer, entry);
		} else if (entry.getTableName().contains("Sslchaingroupparams%Sslchaingroupcertlist"))	
		{
			return deleteSslchaingroupcert(diceContainer, entry);			
		} else if (entry.getTableName().contains("Sslauthgroupparams%Sslauthgroupcertlist"))
		{
			return deleteSslauthgroupcert(diceContainer, entry);			
		} else if (entry.getTableName().equals("Sslcsrparams"))
		{
			return deleteSslcsrparams(diceContainer, entry);
		} else if (entry.getTableName().equals("Sslcrl"))
		{
			return deleteSslcrl(diceContainer, entry);
		} else if (entry.getTableName().equals("Sslproxyservice"))
		{
			return deleteSslproxy(diceContainer, entry);			
		} else if (entry.getTableName().equals("Sslcertificatelist"))
		{
			return deleteSslcert(diceContainer, entry);			
		}
		else if (entry.getTableName().equals("Sslkeylist"))
		{
			return deleteSslkey(diceContainer, entry);			
		}
		
		
		return null;	
		
	}
	
	

	/**
	 * Removes the map named by the Parametermapname attribute. When the container holds no
	 * parameter map model, the method does nothing and returns null.
	 */
	private ConfigErrorItem deleteSslparametermap(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside deleteSslparametermap.");
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractParameterMapModel mapModel = diceContainer
				.getDataModel(AbstractParameterMapModel.class);

		if (mapModel != null) {
				
			try {
				String paramMapName = entry.getAttributeValue("Parametermapname");
				logger.info("Going to delete a new Parametermap with name:"+paramMapName);
				// The catch logs the failure and returns the filled error item.
				mapModel.removeParameterMap(paramMapName);
			} catch (Exception e) {
				logger.error("Error assigning value to dice object" + e);
				error.setErrorMessage("Could not delete dice ParameterMap object");
				return error;
			}

		}

		return null;
	}

	/**
	 * Removes the chain group keyed by Chaingroupname straight from the model's _chainGroups
	 * collection rather than through a model method. With no certificate model, nothing is
	 * removed.
	 */
	private ConfigErrorItem deleteSslchaingroup(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside deleteSslchaingroup.");
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractCryptoCertificateModel certModel = diceContainer
				.getDataModel(AbstractCryptoCertificateModel.class);
		
		try {

			if (certModel != null) {
				String chaingroupname = entry.getAttributeValue("Chaingroupname");
				certModel._chainGroups.remove(chaingroupname);
			}
			// This debug line also runs when certModel was null and nothing was removed.
			logger.debug("Deleted Chaingroup from Cert.model");

		} catch (Exception e) {

			logger.error("Error assigning value to dice object" + e);
			error.setErrorMessage("Could not delete dice Chaingroup object");
		}

		return null;
	}
	
	/**
	 * Removes the auth group keyed by Authgroupname directly from the model's _authGroups
	 * collection, the counterpart of deleteSslchaingroup. With no certificate model, nothing is
	 * removed.
	 */
	private ConfigErrorItem deleteSslauthgroup(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside deleteSslauthgroup.");
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractCryptoCertificateModel certModel = diceContainer
				.getDataModel(AbstractCryptoCertificateModel.class);
		
		try {

			if (certModel != null) {
				String authgroupname = entry.getAttributeValue("Authgroupname");
				certModel._authGroups.remove(authgroupname);
			}
			logger.debug("Deleted authgroup from Cert.model");

		} catch (Exception e) {

			logger.error("Error assigning value to dice object" + e);
			error.setErrorMessage("Could not delete dice authgroup object");
		}

		return null;
	}
	
	
	
	/**
	 * Builds a new, empty ChainGroup named by Chaingroupname and adds it to the certificate model.
	 * Certificates join it later through createSslchaingroupcert, which looks the group up by the
	 * same name.
	 */
	private ConfigErrorItem createSslchaingroup(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside createSslchaingroup.");
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractCryptoCertificateModel certModel = diceContainer
				.getDataModel(AbstractCryptoCertificateModel.class);
		
		try {

			if (certModel != null) {
				String chaingroupname = entry.getAttributeValue("Chaingroupname");
				ChainGroup dicegroup = new ChainGroup(chaingroupname);
				
				certModel.addChainGroup(dicegroup);
			}
			logger.debug("Added Chaingroup to Cert.model");

		} catch (Exception e) {

			logger.error("Error assigning value to dice object" + e);
			error.setErrorMessage("Could not create dice Chaingroup object");
		}

		return null;
	}
	
	/**
	 * Builds a new, empty AuthGroup named by Authgroupname and adds it. createSslauthgroupcert
	 * later finds it by that name to attach certificates.
	 */
	private ConfigErrorItem createSslauthgroup(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside createSslauthgroup.");
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractCryptoCertificateModel certModel = diceContainer
				.getDataModel(AbstractCryptoCertificateModel.class);
		
		try {

			if (certModel != null) {
				String authgroupname = entry.getAttributeValue("Authgroupname");
				AuthGroup dicegroup = new AuthGroup(authgroupname);
				
				certModel.addAuthGroup(dicegroup);
			}
			logger.debug("Added Authgroup to Cert.model");

		} catch (Exception e) {

			logger.error("Error assigning value to dice object" + e);
			error.setErrorMessage("Could not create dice Authgroup object");
		}

		return null;
	}
	
	/**
	 * Adds one certificate name to an existing chain group. Both the group name and the
	 * certificate name come from the object id, not from attributes.
	 */
	private ConfigErrorItem createSslchaingroupcert(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.debug("Inside createSslchaingroupcert.object id is:"+entry.getObjectId());
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractCryptoCertificateModel certModel = diceContainer
				.getDataModel(AbstractCryptoCertificateModel.class);
		System.out.println("The object id is:"+entry.getObjectId());
		// StringTokenizer splits on % and skips empty tokens. groupA%cert1 and groupA%%cert1 both
		// give groupA and cert1, while %cert1 gives one token and is rejected below. Tokens after
		// the second are ignored, so a%b%c uses a and b.
		StringTokenizer st = new StringTokenizer(entry.getObjectId(),"%");
		// A malformed id is logged and returned as an error item before the model is touched.
		if (st.countTokens()<2) {
			logger.error("Does not have the right format of chaingroupname%certname");
			return error;
		}		
		String chaingroupname = st.nextToken();
		String certname	= st.nextToken();
		System.out.println("CHAIN GROUP CERT CG ="+chaingroupname);
		System.out.println("CHAIN GROUP CERT ="+certname);
		logger.debug("chain group  name is:"+chaingroupname+" cert name is:"+certname);
		
		try {

			if (certModel != null) {
				ChainGroup chaingr = certModel.getChainGroup(chaingroupname);
				// An unknown group name is skipped without an error item. The certificate is added
				// only when createSslchaingroup has already made the group.
				if (chaingr != null)
				{
					chaingr.addCertificate(certname);
				}
			
			}
			logger.debug("Added Chaingroup cert to Cert.model");

		} catch (Exception e) {

			logger.error("Error assigning value to dice object" + e);
			error.setErrorMessage("Could not create dice Chaingroup cert object");
		}

		return null;
	}
	
	/**
	 * Adds one certificate name to an existing auth group. The names are parsed from an object id
	 * of the form authgroupname%certname, exactly as for chain groups.
	 */
	private ConfigErrorItem createSslauthgroupcert(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.debug("Inside createSslauthgroupcert.object id is:"+entry.getObjectId());
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractCryptoCertificateModel certModel = diceContainer
				.getDataModel(AbstractCryptoCertificateModel.class);
		System.out.println("The object id is:"+entry.getObjectId());
		// Same % split as the chain group path. For example, ag1%certA yields ag1 and certA, and
		// any tokens past the second are ignored.
		StringTokenizer st = new StringTokenizer(entry.getObjectId(),"%");
		if (st.countTokens()<2) {
			logger.error("Does not have the right format of authgroupname%certname");
			return error;
		}		
		String authgroupname = st.nextToken();
		String certname	= st.nextToken();
		System.out.println("AUTH GROUP CERT CG ="+authgroupname);
		System.out.println("AUTH GROUP CERT ="+certname);
		logger.debug("auth group  name is:"+authgroupname+" cert name is:"+certname);
		
		try {

			if (certModel != null) {
				AuthGroup authgr = certModel.getAuthGroup(authgroupname);
				// A missing auth group means the certificate is dropped silently; it is added only
				// when createSslauthgroup ran first for that name.
				if (authgr != null)
				{
					authgr.addCertificate(certname);
				}
			
			}
			logger.debug("Added Authgroup cert to Cert.model");

		} catch (Exception e) {

			logger.error("Error assigning value to dice object" + e);
			error.setErrorMessage("Could not create dice Authgroup cert object");
		}

		return null;
	}
	
	/**
	 * Removes one certificate from the chain group named in the object id, then passes the group
	 * back to addChainGroup.
	 */
	private ConfigErrorItem deleteSslchaingroupcert(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.debug("Inside deleteSslchaingroupcert.object id is:"+entry.getObjectId());
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractCryptoCertificateModel certModel = diceContainer
				.getDataModel(AbstractCryptoCertificateModel.class);
		System.out.println("The object id is:"+entry.getObjectId());
		StringTokenizer st = new StringTokenizer(entry.getObjectId(),"%");
		if (st.countTokens()<2) {
			logger.error("Does not have the right format of chaingroupname%certname");
			return error;
		}		
		String chaingroupname = st.nextToken();
		String certname	= st.nextToken();
		logger.debug("chain group  name is:"+chaingroupname+" cert name is:"+certname);
		
		try {

			if (certModel != null) {
				ChainGroup chaingr = certModel.getChainGroup(chaingroupname);
				if (chaingr != null)
				{
					chaingr.removeCertificate(certname);
				}
				
				// The group object fetched above is handed to addChainGroup again after its
				// certificate is removed.
				certModel.addChainGroup(chaingr);
			}
			logger.debug("Deleting cert from Chaingroup in Cert.model");

		} catch (Exception e) {

			logger.error("Error assigning value to dice object" + e);
			error.setErrorMessage("Could not delete dice Chaingroup cert object");
		}

		return null;
	}
	
	/**
	 * Removes one certificate from the auth group named in the object id, mirroring
	 * deleteSslchaingroupcert, and then passes the group back to addAuthGroup.
	 */
	private ConfigErrorItem deleteSslauthgroupcert(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.debug("Inside deleteSslauthgroupcert.object id is:"+entry.getObjectId());
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractCryptoCertificateModel certModel = diceContainer
				.getDataModel(AbstractCryptoCertificateModel.class);
		System.out.println("The object id is:"+entry.getObjectId());
		StringTokenizer st = new StringTokenizer(entry.getObjectId(),"%");
		if (st.countTokens()<2) {
			logger.error("Does not have the right format of authgroupname%certname");
			return error;
		}		
		String authgroupname = st.nextToken();
		String certname	= st.nextToken();
		logger.debug("auth group  name is:"+authgroupname+" cert name is:"+certname);
		
		try {

			if (certModel != null) {
				AuthGroup authgr = certModel.getAuthGroup(authgroupname);
				if (authgr != null)
				{
					authgr.removeCertificate(certname);
				}
				
				// The auth group is handed back to addAuthGroup after the removal, as the chain
				// group path does with addChainGroup.
				certModel.addAuthGroup(authgr);
			}
			logger.debug("Deleting cert from Authgroup in Cert.model");

		} catch (Exception e) {

			logger.error("Error assigning value to dice object" + e);
			error.setErrorMessage("Could not delete dice Authgroup cert object");
		}

		return null;
	}
	
	/**
	 * Builds a CSRParameter named by Name and copies the subject fields from attributes of the
	 * same meaning before adding it: country, common name, email, locality, organization unit and
	 * name, serial number and state. generateCSR later takes a CSR parameter name through its
	 * csrparamname attribute.
	 */
	private ConfigErrorItem createSslcsrparams(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside createSslcsrparams.");
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractCsrParameterModel csrModel = diceContainer
				.getDataModel(AbstractCsrParameterModel.class);
		
		if (csrModel != null) {
			try {
				String csrparamName = entry.getAttributeValue("Name");
				logger.info("Going to create a new csr params with name:"+csrparamName);
				CSRParameter csrParam = new CSRParameter(csrparamName);
				csrParam.setCountry(entry.getAttributeValue("Country")); //String
				csrParam.setCommonName(entry.getAttributeValue("Commonname")); //String
				csrParam.setEmail(entry.getAttributeValue("Email"));
				csrParam.setLocality(entry.getAttributeValue("Locality")); //String
				csrParam.setOrganizationUnit(entry.getAttributeValue("Organizationunit")); //String
				csrParam.setOrganizationName(entry.getAttributeValue("Organizationname")); //String
				csrParam.setSerialNumber(entry.getAttributeValue("Serialnumber")); //String
				csrParam.setState(entry.getAttributeValue("State")); //String
				
				// addCSRParameter is reached only after every setter ran, so an exception from any
				// of them skips the add and returns the error item.
				csrModel.addCSRParameter(csrParam);
				
			} catch (Exception e) {
				logger.error("Error assigning value to dice object" + e);
				error.setErrorMessage("Could not create dice SSLcsrparam object");
				return error;
			}

		}

		return null;
	}
	
	/**
	 * Removes the CSR parameter set named by Name. Without a CSR model, nothing happens.
	 */
	private ConfigErrorItem deleteSslcsrparams(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside deleteSslcsrparams.");
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractCsrParameterModel csrModel = diceContainer
				.getDataModel(AbstractCsrParameterModel.class);
		
		if (csrModel != null) {
			try {
				String csrparamName = entry.getAttributeValue("Name");
				logger.info("Going to delete a  csr params with name:"+csrparamName);
				csrModel.removeCSRParameter(csrparamName);
				
			} catch (Exception e) {
				logger.error("Error assigning value to dice object" + e);
				error.setErrorMessage("Could not delete dice SSLcsrparam object");
			}

		}

		return null;
	}

	/**
	 * Creates a Crl named by Name, with the Url attribute, and adds it to the CRL model. Proxy
	 * services refer to a CRL name through their Crlid attribute.
	 */
	private ConfigErrorItem createSslcrl(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside createSslcrl");
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractCrlModel crlModel = diceContainer
				.getDataModel(AbstractCrlModel.class);
		
		if (crlModel != null) {
			try {
				String crlName = entry.getAttributeValue("Name");
				logger.info("Going to create a new crl  with name:"+crlName);
				System.out.println("Going to create a new crl  with name:"+crlName);
				Crl crlParam = new Crl(crlName);
				crlParam.setUrl(entry.getAttributeValue("Url"));
								
				crlModel.addCrl(crlParam);
				
			} catch (Exception e) {
				logger.error("Error assigning value to dice object" + e);
				error.setErrorMessage("Could not create dice SSLcrl object");
				return error;
			}

		}

		return null;
	}
	
	/**
	 * Removes the CRL named by Name. With no CRL model in the container, nothing is removed.
	 */
	private ConfigErrorItem deleteSslcrl(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside deleteSrl.");
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractCrlModel crlModel = diceContainer
				.getDataModel(AbstractCrlModel.class);
		
		if (crlModel != null) {
			try {
				String crlName = entry.getAttributeValue("Name");
				logger.info("Going to delete a  crl with name:"+crlName);
				crlModel.removeCrl(crlName);
												
			} catch (Exception e) {
				logger.error("Error assigning value to dice object" + e);
				error.setErrorMessage("Could not delete dice SSLcrl object");
			}

		}

		return null;
	}

	/**
	 * Builds a ProxyService named by Servicename. Its certificate, chain group, auth group, CRL,
	 * key and parameter map are stored as the plain strings from the Certid, Chaingroupid,
	 * Authgroupid, Crlid, Keyid and Parametermapid attributes. Nothing here checks that those
	 * names exist in the other models.
	 */
	private ConfigErrorItem createSslproxy(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside createproxy.");
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractProxyServiceModel pxyModel = diceContainer
				.getDataModel(AbstractProxyServiceModel.class);
		
		if (pxyModel != null) {
			
			try {
				String proxyname = entry.getAttributeValue("Servicename");
				ProxyService pxyService = new ProxyService(proxyname);
				
				pxyService.setCert(entry.getAttributeValue("Certid"));
				pxyService.setChainGroup(entry.getAttributeValue("Chaingroupid"));
				pxyService.setAuthGroup(entry.getAttributeValue("Authgroupid"));
				pxyService.setcrlName(entry.getAttributeValue("Crlid"));		
				// Only the exact string "true" turns best-effort CRL checking on. A missing
				// Crlbesteffort, as a proxy service that never sets it sends, turns it off.
				if ("true".equals(entry.getAttributeValue("Crlbesteffort")))	{		
					pxyService.setCrlbesteffort(true);
				} else {
					pxyService.setCrlbesteffort(false);
				}
				pxyService.setKey(entry.getAttributeValue("Keyid"));
				pxyService.setParameterMap(entry.getAttributeValue("Parametermapid"));
				
				// The service is added only after all fields are set. An exception from any setter
				// skips the add and returns the error item.
				pxyModel.addProxyService(pxyService); //addProxyService
				logger.info("Inside createproxy.- added proxyelement:"+proxyname);
			} catch (Exception e) {
				logger.error("Error assigning value to dice object" + e);
				error.setErrorMessage("Could not create dice SSLproxy object");
				return error;
			}

		}

		return null;
	}
	
	/**
	 * Queues an import operation on the certificate model and then rediscovers crypto data from
	 * the local file. The Terminal protocol picks ImportfromTerm and reads only nonexportable. Any
	 * other protocol keeps importFile, takes a non-empty passphrase and reads nonexportable the
	 * same way. When nonexportable is absent, setExportable is not called.
	 */
	@SuppressWarnings("unchecked")
	private ConfigErrorItem importFile(DiceContainer diceContainer, DALConfigEntryTable entry, Map context) {

		logger.info("Inside import certificate.");
		ConfigErrorItem error = new ConfigErrorItem();
		CryptoCertificateModel crpModel = diceContainer
				.getDataModel(CryptoCertificateModel.class);
		
		// The abstract certificate model is reached through the CLI model's _absCryptoModel field.
		// Operations are queued on it, while the delivery flag is set on the CLI model.
		AbstractCryptoCertificateModel absCrpModel = crpModel._absCryptoModel ;
		if (absCrpModel != null) {
			// The importFile operation is built first and is replaced by a new ImportfromTerm
			// object for the Terminal protocol, not modified.
			CryptoOperationDetails opDetails = new CryptoOperationDetails(CryptoOperation.importFile);
			// The protocol comparison ignores case, so terminal and TERMINAL also take the
			// Terminal path.
			if (entry.getAttributeValue("protocol").equalsIgnoreCase("Terminal")) {
				opDetails = new CryptoOperationDetails(CryptoOperation.ImportfromTerm);		
			if (entry.getAttributeValue("nonexportable") !=null ) {
					// nonexportable equal to true in any letter case clears the exportable flag.
					// Any other non-null value, such as no, sets it.
					if (entry.getAttributeValue("nonexportable").equalsIgnoreCase("true")) {
						opDetails.setExportable(false);
					} else {
						opDetails.setExportable(true);
					}
				}
			} else {
				// An empty passphrase is treated like a missing one and is not set.
				if (entry.getAttributeValue("passphrase") !=null && 
						entry.getAttributeValue("passphrase").length()>0) {
					opDetails.setPassPhrase(entry.getAttributeValue("passphrase"));
				} 
				
				if (entry.getAttributeValue("nonexportable") !=null ) {
					if (entry.getAttributeValue("nonexportable").equalsIgnoreCase("true")) {
						opDetails.setExportable(false);
					} else {
						opDetails.setExportable(true);
					}
				}
			}
			
			// These fields are set after the branch for both protocols, so a Terminal import also
			// carries address, file names, credentials and import text.
			opDetails.setProtocol(entry.getAttributeValue("protocol"));
			opDetails.setIPAddress(entry.getAttributeValue("ipaddress"));
			opDetails.setRemoteFileName(entry.getAttributeValue("remote-filename"));
			opDetails.setLocalFileName(entry.getAttributeValue("local-filename"));
			opDetails.setUsername(entry.getAttributeValue("username"));
			opDetails.setPassword(entry.getAttributeValue("password"));
			// A newline is appended to the import text before it is stored on the operation.
			opDetails.setImportText(entry.getAttributeValue("import-text")+"\n");
			
			
			
			absCrpModel.addCryptoOperation(opDetails);
			// importFile, exportFile and generateCSR set this flag on the CLI model after queuing
			// their operation; generateKey does not.
			crpModel.setDeliveryUsingTelnet(true);
		}
		logger.info("Now calling rediscover crypto info: with local-filename:"+entry.getAttributeValue("local-filename"));	
		try {
			// Rediscovery runs after the if, so it is attempted even when no abstract model was
			// found. It receives the local file name and the context map passed in from create or
			// update.
			new RediscoverCryptoInfo(entry.getAttributeValue("local-filename"), null, null, false,context);
			
		} catch (Exception e)
		{

			// Only a failure here produces an error item from this method. The operation queued
			// above is not removed.
			logger.error("Error in rediscovering Crypto Information  " + e);
			error.setErrorMessage("Error in rediscovering Crypto Information");
			return error;
		}
		return null;
	}
	
	
	/**
	 * Queues an export operation: exporttoTerm for the Terminal protocol, otherwise exportFile.
	 * Address and file names are copied for every protocol.
	 */
	private ConfigErrorItem exportFile(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside export certificate.");
		ConfigErrorItem error = new ConfigErrorItem();
		CryptoCertificateModel crpModel = diceContainer
				.getDataModel(CryptoCertificateModel.class);
		
		AbstractCryptoCertificateModel absCrpModel = crpModel._absCryptoModel ;
		if (absCrpModel != null) {
			CryptoOperationDetails opDetails = new CryptoOperationDetails(CryptoOperation.exportFile);
			if (entry.getAttributeValue("protocol").equalsIgnoreCase("Terminal")) {
				opDetails = new CryptoOperationDetails(CryptoOperation.exporttoTerm);
			} 
			opDetails.setProtocol(entry.getAttributeValue("protocol"));
			opDetails.setIPAddress(entry.getAttributeValue("ipaddress"));
			opDetails.setRemoteFileName(entry.getAttributeValue("remote-filename"));
			opDetails.setLocalFileName(entry.getAttributeValue("local-filename"));
			// For tftp in any letter case, username, password and passphrase are not copied. For
			// example, protocol TFTP skips them, while scp copies all three.
			if (!entry.getAttributeValue("protocol").equalsIgnoreCase("tftp")) {
			opDetails.setUsername(entry.getAttributeValue("username"));
			opDetails.setPassword(entry.getAttributeValue("password"));
			opDetails.setPassPhrase(entry.getAttributeValue("passphrase"));
			}
			absCrpModel.addCryptoOperation(opDetails);
			crpModel.setDeliveryUsingTelnet(true);
		}
		

		return null;
	}
	
	/**
	 * Queues a generateCsr operation carrying the key file name from filename and the CSR
	 * parameter set name from csrparamname. No key or parameter lookup happens here.
	 */
	private ConfigErrorItem generateCSR(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside import certificate.");
		ConfigErrorItem error = new ConfigErrorItem();
		CryptoCertificateModel crpModel = diceContainer
				.getDataModel(CryptoCertificateModel.class);
		
		AbstractCryptoCertificateModel absCrpModel = crpModel._absCryptoModel;		
		if (absCrpModel != null) {
			CryptoOperationDetails opDetails = new CryptoOperationDetails(CryptoOperation.generateCsr);
				
			opDetails.setKeyFileName(entry.getAttributeValue("filename"));
			opDetails.setCSRParam(entry.getAttributeValue("csrparamname"));
			
			absCrpModel.addCryptoOperation(opDetails);
			crpModel.setDeliveryUsingTelnet(true);
		}
		

		return null;
	}
	
	/**
	 * Adds a Key named by Keyname, with the Size attribute passed through as a string. Sslkeygen
	 * reaches this method, and on create so does Sslkeylist. The key goes straight into the
	 * abstract model with addKey rather than as a queued crypto operation.
	 */
	private ConfigErrorItem generateKey(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("generate key");
		ConfigErrorItem error = new ConfigErrorItem();
		CryptoCertificateModel crpModel = diceContainer
				.getDataModel(CryptoCertificateModel.class);
		
		AbstractCryptoCertificateModel absCrpModel = crpModel._absCryptoModel;
		if (absCrpModel != null) {
			Key key = new Key(entry.getAttributeValue("Keyname"));
			key.setSize(entry.getAttributeValue("Size"));
			// Keys are marked non-exportable unless Exportable is exactly "true". A missing
			// Exportable attribute marks the key non-exportable.
			if (!"true".equals(entry.getAttributeValue("Exportable"))) {
				key.setExportable(false);
			} else {
				key.setExportable(true);
			}
			absCrpModel.addKey(key);
		}
		return null;
	}
	
	
	/**
	 * Removes the proxy service named by Servicename. With no proxy service model, the method
	 * returns null without touching anything.
	 */
	private ConfigErrorItem deleteSslproxy(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside deleteSslproxy.");
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractProxyServiceModel pxyModel = diceContainer
				.getDataModel(AbstractProxyServiceModel.class);
		
		if (pxyModel != null) {
			
			try {
				String proxyname = entry.getAttributeValue("Servicename");
				pxyModel.removeProxyService(proxyname);
			} catch (Exception e) {
				logger.error("Error assigning value to dice object" + e);
				error.setErrorMessage("Could not delete dice SSLproxy object");
			}

		}

		return null;
	}
	

	
	/**
	 * Builds an SSL parameter map from the entry's attributes and adds it to the parameter map
	 * model. Absent attributes leave the map's defaults, and optional enum attributes with unknown
	 * values are ignored. Any exception, including a non-numeric timeout, ends in an error item
	 * with no add.
	 */
	private ConfigErrorItem createSslparametermap(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside createSslparametermap.");
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractParameterMapModel mapModel = diceContainer
				.getDataModel(AbstractParameterMapModel.class);
		// This check only logs which case holds; it does not stop the method.
		if (mapModel != null) {
			logger.info("AbstractParameterMapModel is not null");
		} else {
			logger.info("AbstractParameterMapModel is Null");
		}
		
		
		try {
			String paramMapName = entry.getAttributeValue("Parametermapname");
			logger.info("Going to create a new Parametermap with name:"+paramMapName);
			// The map is constructed with the type from lookupIndex(3) and then given
			// ParameterMapType.ssl explicitly through setType.
			ParameterMap map = new ParameterMap(paramMapName,ParameterMapType.lookupIndex(3));
			
			map.setType(ParameterMapType.ssl);
			if (entry.containAttribute("Closeprotocol")) {
				String closep = entry.getAttributeValue("Closeprotocol");
				logger.info("Closep value is:"+closep);
				// Matching ignores case, so STRICT sets strict. A value other than strict, none or
				// disabled sets no close protocol.
				if (closep.equalsIgnoreCase("strict"))
					
				{
					 map.setCloseProtocol(CloseProtocol.strict);
				} else if (closep.equalsIgnoreCase("none"))
				{
					 map.setCloseProtocol(CloseProtocol.none);
				} else if (closep.equalsIgnoreCase("disabled"))
				{
					map.setCloseProtocol(CloseProtocol.disabled);
				}
			}
			String qdt = entry.getAttributeValue("Queuedelaytimeout");
			// There are three cases. Queuedelaytimeout 30 sets 30; present but blank, such as two
			// spaces, sets -1; absent leaves the map's value. The blank test trims but the parse
			// does not, so 30 with a trailing space passes the test and then throws
			// NumberFormatException, which the catch reports.
			if (qdt!=null && qdt.trim().length()!= 0) {
				int queueDelayTimeout = new Integer(qdt);
				map.setQueueDelayTimeout(queueDelayTimeout);
			} else if (entry.containAttribute("Queuedelaytimeout")){
				map.setQueueDelayTimeout(-1);
			}
			String sct = entry.getAttributeValue("Sessioncachetimeout");
			// Sessioncachetimeout follows the same three cases as the queue delay timeout: a
			// number, blank giving -1, or absent giving no change.
			if (sct != null && sct.trim().length()!= 0) {
				int sessionCacheTimeout = new Integer(sct);
				map.setSessionCacheTimeout(sessionCacheTimeout);
			} else
				if (entry.containAttribute("Sessioncachetimeout")){
					map.setSessionCacheTimeout(-1);
				}
			
			String val = entry.getAttributeValue("Expiredcrlreject");
			// Only the exact lowercase true enables rejection of expired CRLs. Any other non-empty
			// value, such as True, disables it, and an absent or empty value leaves it unchanged.
			if (val != null && val.length()!= 0) {
				map.setExpiredCrlReject(val.equals("true"));
			}
				
			if (entry.containAttribute("Sslversion")) {
				final String sslver = entry.getAttributeValue("Sslversion");
				System.out.println("DAL SSLVERSION SETTING:"+sslver);
				// Case-insensitive like the close protocol: all, TLS1 and SSL3 map to their
				// SSLVersion values, and any other string leaves the version unset.
				if (sslver.equalsIgnoreCase("all"))
					
				{
					 map.setVersion(SSLVersion.all);
				} else if (sslver.equalsIgnoreCase("TLS1"))
				{
					 map.setVersion(SSLVersion.TLS1);
				} else if (sslver.equalsIgnoreCase("SSL3"))
				{
					map.setVersion(SSLVersion.SSL3);
				}
			}
			
			
			
			// This call is inside the try, so when mapModel is null the resulting exception is
			// caught and returned as an error item. The parameter map is then not stored.
			mapModel.addParameterMap(map);
			logger.debug("Added parameter map Mapmodel");
			
		} catch (Exception e) {
			logger.error("Error assigning value to dice object" + e);
			error.setErrorMessage("Could not create dice ParameterMap object");
			return error;
		}
		
		

		return null;
	}
	
	/**
	 * Sets one cipher suite on an existing parameter map, then hands the map back to
	 * addParameterMap. The map name is the first token of an object id shaped mapname%ciphername.
	 * The cipher name and priority come from the Ciphername and Cipherpriority attributes, not
	 * from the second token, which is only logged.
	 */
	private ConfigErrorItem createSslparametermapcipher(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.debug("Inside createSslparametermapcipher.object id is:"+entry.getObjectId());
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractParameterMapModel mapModel = diceContainer
				.getDataModel(AbstractParameterMapModel.class);
		System.out.println("The object id is:"+entry.getObjectId());
		StringTokenizer st = new StringTokenizer(entry.getObjectId(),"%");
		if (st.countTokens()<2) {
			logger.error("Does not have the right format of parammapname%cipherlistname");
			return error;
		}		
		String parammapname = st.nextToken();
		String paramciphername	= st.nextToken();
		logger.info("param map name is:"+parammapname+" cipher name is:"+paramciphername);
		
		// mapModel is used without a null check, so a missing model throws from this method. An
		// unknown map name returns an error item.
		ParameterMap map = mapModel.getParameterMap(parammapname);
		// A missing map is reported by name. For example, object id x%y with no map x returns
		// Parameter map x does not exist.
		if (map == null) {
			error.setErrorMessage("Parameter map " + parammapname + " does not exist");
			return error;
		}
		String ciphername = "";
		// Priority defaults to 1 when Cipherpriority is absent, null or empty. A value of 5 gives
		// priority 5, and a non-numeric value throws NumberFormatException out of this method,
		// since nothing here catches it.
		int cipherpriority = 1;
		if (entry.containAttribute("Ciphername")) {
			ciphername = entry.getAttributeValue("Ciphername");
		}
		if (entry.containAttribute("Cipherpriority") && entry.getAttributeValue("Cipherpriority")!= null
				&& entry.getAttributeValue("Cipherpriority").length()>0)
		{
			cipherpriority = Integer.parseInt(entry.getAttributeValue("Cipherpriority"));
		}
		logger.info("Setting value of ciphername :"+ciphername+" value of cipherpriority"+cipherpriority);
		// An empty or absent Ciphername sets no suite, but the map is still passed back to
		// addParameterMap.
		if (ciphername.length()>0) {
			map.setCipherSuite(ciphername, cipherpriority);
		}	
		mapModel.addParameterMap(map);
		
		return null;
		
		
	}
	
	/**
	 * Removes a cipher suite by building a CipherSuite from Ciphername and Cipherpriority and
	 * passing it to removeCipherSuite on the map named by the object id's first token. Which
	 * stored suite matches is decided by removeCipherSuite on that value.
	 */
	private ConfigErrorItem deleteSslparametermapcipher(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.debug("Inside deleteSslparametermapcipher.object id is:"+entry.getObjectId());
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractParameterMapModel mapModel = diceContainer
				.getDataModel(AbstractParameterMapModel.class);
		System.out.println("The object id is:"+entry.getObjectId());
		StringTokenizer st = new StringTokenizer(entry.getObjectId(),"%");
		if (st.countTokens()<2) {
			logger.error("Does not have the right format of parammapname%cipherlistname");
			return error;
		}		
		String parammapname = st.nextToken();
		String paramciphername	= st.nextToken();
		logger.debug("param map name is:"+parammapname+" cipher name is:"+paramciphername);
		
		ParameterMap map = mapModel.getParameterMap(parammapname);
		String ciphername = "";
		int cipherpriority = 1;
		if (entry.containAttribute("Ciphername")) {
			ciphername = entry.getAttributeValue("Ciphername");
		}
		// Priority 1 is used unless Cipherpriority is present and non-empty. A value of 3 gives
		// priority 3.
		if (entry.containAttribute("Cipherpriority") && entry.getAttributeValue("Cipherpriority").length()>0)
		{
			cipherpriority = Integer.parseInt(entry.getAttributeValue("Cipherpriority"));
		}	
		CipherSuite cs = new CipherSuite(ciphername,cipherpriority);
		//TODO - should we create empty ParamterMap if this is the last one?
		map.removeCipherSuite(cs);
		logger.info("Called remove cipher suite for ciphername:"+ciphername);
		// The map is handed back to addParameterMap after the removal, as in the create path.
		mapModel.addParameterMap(map);
		
		return null;
		
		
	}
	
	
	
	/**
	 * Removes the key named by Keyname directly from the model's _keys collection. generateKey
	 * puts keys into the model through addKey.
	 */
	private ConfigErrorItem deleteSslkey(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside deleteSslkey.");
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractCryptoCertificateModel certModel = diceContainer
				.getDataModel(AbstractCryptoCertificateModel.class);
		
		if (certModel != null) {
			
			try {
				String keyname = entry.getAttributeValue("Keyname");
				certModel._keys.remove(keyname);
			} catch (Exception e) {
				logger.error("Error assigning value to dice object" + e);
				error.setErrorMessage("Could not delete dice SSLKey object");
			}

		}

		return null;
	}
	
	/**
	 * Removes the certificate named by Certname directly from the model's _certificates
	 * collection. This handler has no create branch for Sslcertificatelist.
	 */
	private ConfigErrorItem deleteSslcert(DiceContainer diceContainer, DALConfigEntryTable entry) {

		logger.info("Inside deleteSslcert.");
		ConfigErrorItem error = new ConfigErrorItem();
		AbstractCryptoCertificateModel certModel = diceContainer
				.getDataModel(AbstractCryptoCertificateModel.class);
		
		if (certModel != null) {
			
			try {
				String certname = entry.getAttributeValue("Certname");
				certModel._certificates.remove(certname);
			} catch (Exception e) {
				logger.error("Error assigning value to dice object" + e);
				error.setErrorMessage("Could not delete dice SSLCert object");
			}

		}

		return null;
	}
	
}
