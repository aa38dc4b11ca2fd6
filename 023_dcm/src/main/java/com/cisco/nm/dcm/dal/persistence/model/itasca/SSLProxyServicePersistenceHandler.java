/*
 * Moves SSL proxy service settings between the in-memory proxy service model and persisted
 * Sslproxyservice records of one virtual context. Saving is split into three phases that must run
 * in order. preSave creates one bare record per model service and stores them by name in the
 * shared persister context under "sslproxy". save finds each service's certificate, key, chain
 * group, auth group, CRL and parameter map by name in maps that other handlers put into the same
 * context, and links them to the record. postSave writes each record through the current session,
 * and load does the reverse, copying each stored record's linked names back into new model
 * services.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Sslauthgroupparams;
import com.cisco.nm.dcm.domain.Sslcertificatelist;
import com.cisco.nm.dcm.domain.Sslchaingroupparams;
import com.cisco.nm.dcm.domain.Sslcrl;
import com.cisco.nm.dcm.domain.Sslkeylist;
import com.cisco.nm.dcm.domain.Sslparametermap;
import com.cisco.nm.dcm.domain.Sslproxyservice;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice.AbstractProxyServiceModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice.ProxyService;
import com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice.ProxyServices;
import com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice.ProxyServicesValuesIterator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class SSLProxyServicePersistenceHandler extends BasePersistenceHandler {
	
    static Logger logger = Logger.getLogger(SSLProxyServicePersistenceHandler.class);

	public SSLProxyServicePersistenceHandler(DiceContainer dc, Persister persister) {
		super(dc, persister);
	}

	/**
	 * Only builds the name-to-record map here; links to related objects are resolved later, in
	 * save().
	 */
	public void preSave() throws Exception {

		logger.debug("preSave SSL Proxy service Class");
		presaveSSLProxy();
	}

	/**
	 * Delegates to saveKeyList, which links references on the records in memory; nothing reaches
	 * the database until postSave.
	 */
	public void save() throws Exception {
		logger.debug("save SSL Proxy service class");
		saveKeyList();
	}

	public void preLoad() throws Exception {

	}

	/**
	 * Builds model services from the records already attached to the virtual context. Any related
	 * record that is null leaves the matching model field unset, so a service with no key keeps
	 * the model's default key value.
	 */
	public void load() throws Exception
	{
			logger.debug("SSL Proxy load is called");     
			Virtualcontext vc = persister.getContext().getVirtualContext();

			AbstractProxyServiceModel pxyModel = dc.getDataModel(AbstractProxyServiceModel.class);
			Set sslProxyServices = vc.getSslproxyservices();
			ProxyService pxyService = null;
			Iterator itor = sslProxyServices.iterator();
			while (itor.hasNext()) 
			{
							Sslproxyservice pojoPxyService = (Sslproxyservice) itor.next();
							// The service name is the key the save path later uses to find this
							// service again in the model.
							pxyService = new ProxyService(pojoPxyService.getServicename());
							if(pojoPxyService.getCertid() != null)
							{
								pxyService.setCert(pojoPxyService.getCertid().getCertname());
							}
							
							if(pojoPxyService.getChaingroupid() != null)
							{
								pxyService.setChainGroup(pojoPxyService.getChaingroupid().getChaingroupname());
							}
							
							if(pojoPxyService.getAuthgroupid() != null)
							{
								pxyService.setAuthGroup(pojoPxyService.getAuthgroupid().getAuthgroupname());
							}
							
							if(pojoPxyService.getCrlid() != null)
							{
								pxyService.setcrlName(pojoPxyService.getCrlid().getName());
							}
							
							// A null best-effort flag is read as false, so the model always
							// receives an explicit true or false.
							if(pojoPxyService.isCrlbesteffort() != null && pojoPxyService.isCrlbesteffort() == true)
							{
								pxyService.setCrlbesteffort(true);
							}
							else
							{
								pxyService.setCrlbesteffort(false);
							}
							
							if(pojoPxyService.getKeyid() != null)
							{
								pxyService.setKey(pojoPxyService.getKeyid().getKeyname());
							}
							
							if(pojoPxyService.getParametermapid() != null)
							{
								pxyService.setParameterMap(pojoPxyService.getParametermapid().getParametermapname());
							}
							
			                pxyModel.addProxyService(pxyService);
			}
	}
	
	public void presaveSSLProxy() throws Exception 
	{
		DBSession session = persister.getCurrentSession();
		Virtualcontext vc = persister.getContext().getVirtualContext();
		
		if (session == null) 
		{
			logger.error("persistCertificateList() fails because cannot find the parent session");
			return;
		}
			
		try 
		{
			Sslproxyservice pojoPxyService;
			HashMap sslproxylist = new HashMap();			
			// The map is stored before the model is read, so when the model is absent or has no
			// services, save and postSave still find an empty map rather than none.
			persister.getContext().put("sslproxy", sslproxylist);

			AbstractProxyServiceModel pxyModel = dc.getDataModel(AbstractProxyServiceModel.class);
			
			if (pxyModel != null) 
			{
				int size = 0;
				ProxyServices pxyServices = pxyModel.getProxyServices();
				ProxyServicesValuesIterator it = pxyServices.valuesIterator();
				while (it.hasNext()) 
				{
					ProxyService pxyService = it.next();
					// Only the name is set here; because the map is keyed by name, two services
					// with the same name leave only the last record.
					pojoPxyService = new Sslproxyservice();
					pojoPxyService.setServicename(pxyService._name);
					sslproxylist.put(pxyService._name,pojoPxyService);

				}
			} 	
		} catch (Exception e) {
			// The exception is printed and not rethrown, so preSave returns normally even if
			// building the map fails part way, leaving whatever entries were already added.
			System.out.println(
				"Caught exception in pre-save of SSLProxyPersistenceHandler" + e);
		} 
		
	}
	
	/**
	 * For each record made in preSave, finds its model service by name and sets the record's
	 * virtual context. Each non-empty name on that service is then replaced with the object
	 * another handler stored under that name in the shared context. Records are only changed in
	 * memory here.
	 */
	public void saveKeyList() throws Exception 
	{
		Sslproxyservice pojoPxyService;
		DBSession session = persister.getCurrentSession();
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (session == null) 
		{
			logger.error("persistCertificateList() fails because cannot find the parent session");
			return;
		}
			
		try 
		{
			AbstractProxyServiceModel pxyModel = dc.getDataModel(AbstractProxyServiceModel.class);
			if (pxyModel != null) 
			{
				ProxyServices pxyServices = pxyModel.getProxyServices();
				HashMap hp = (HashMap) persister.getContext().get("sslproxy");

				// Throws NullPointerException when "sslproxy" is absent, for example when preSave
				// returned early on a null session. The catch below logs and rethrows it.
				Iterator itor = hp.values().iterator();
			    while (itor.hasNext()) 
			    {
			    	pojoPxyService = (Sslproxyservice) itor.next();
			    	pojoPxyService.setVcid(vc);
			    	
			    	// Looked up by the name set in preSave; if the model no longer holds that
			    	// name, pxyService is null and the next check throws, which the catch below
			    	// rethrows.
			    	ProxyService pxyService = pxyServices.get(pojoPxyService.getServicename());

			    	if(pxyService.getChainGroup() != null && pxyService.getChainGroup().length() >0)
			    	{
			    		HashMap pojoChainGroups = (HashMap) persister.getContext().get("sslchaingroup");
			    		
			    		System.out.println("==>pojoChainGroups.size = " +pojoChainGroups.size());
			    		
			    		// A name missing from the map yields null, which is still assigned, so the
			    		// record ends up with no chain group. A group that is found is also tagged
			    		// with this virtual context.
			    		Sslchaingroupparams pojoChainGroup = (Sslchaingroupparams)pojoChainGroups.get(pxyService.getChainGroup());
			    		System.out.println("==>pojoChainGroup = " +pojoChainGroup);
			    		
			    		if(pojoChainGroup != null)
			    		System.out.println("==>pojoChainGroup = " +pojoChainGroup.getChaingroupname());
			    		if(pojoChainGroup != null)
			    		pojoChainGroup.setVcid(vc);
			    		pojoPxyService.setChaingroupid(pojoChainGroup);
			    	}
			    	
			    	if(pxyService.getAuthGroup() != null && pxyService.getAuthGroup().length() >0)
			    	{
			    		HashMap pojoAuthGroups = (HashMap) persister.getContext().get("sslauthgroup");
			    		// Same pattern as the chain group: a missing name clears the link, and a
			    		// group that is found gets the virtual context.
			    		Sslauthgroupparams pojoAuthGroup = (Sslauthgroupparams)pojoAuthGroups.get(pxyService.getAuthGroup());
			    		if(pojoAuthGroup != null)
			    		pojoAuthGroup.setVcid(vc);
			    		pojoPxyService.setAuthgroupid(pojoAuthGroup);
			    	}
			    	
			    	if(pxyService.getcrlName() != null && pxyService.getcrlName().length() > 0)
			    	{
			    		// CRL names are looked up in the "sslsrlparams" map that SSLCrlPersistenceHandler
			    		// fills in its save(), which runs before this one.
			    		HashMap pojoCrlNames = (HashMap) persister.getContext().get("sslsrlparams");
			    		Sslcrl pojoCrlName = (Sslcrl)pojoCrlNames.get(pxyService.getcrlName());
			    		if(pojoCrlName != null)
			    		pojoCrlName.setVcid(vc);
			    		pojoPxyService.setCrlid(pojoCrlName);	
			    	}
			    	
			    	if(pxyService.isCrlbesteffort() == true)
			    	{
			    		pojoPxyService.setCrlbesteffort(true);
			    	}
			    	else
			    	{
			    		pojoPxyService.setCrlbesteffort(false);
			    	}
			    	
			    	if(pxyService.getKey() != null && pxyService.getKey().length() > 0)
			    	{
			    		HashMap pojoKeyList = (HashMap) persister.getContext().get("keylist");			    		
			    		// Same lookup pattern for the key, using the "keylist" map.
			    		Sslkeylist pojoKey = (Sslkeylist) pojoKeyList.get(pxyService.getKey());
			    		if(pojoKey != null)
			    		pojoKey.setVcid(vc);
			    		pojoPxyService.setKeyid(pojoKey);
			    	}

			    	if(pxyService.getCert() != null && pxyService.getCert().length() > 0)
			    	{
			    		HashMap pojoCertList = (HashMap) persister.getContext().get("sslcertlist");
			    		// Same lookup pattern for the certificate, using the "sslcertlist" map.
			    		Sslcertificatelist pojoCert = (Sslcertificatelist)pojoCertList.get(pxyService.getCert());
			    		if(pojoCert != null)
			    		pojoCert.setVcid(vc);
			    		pojoPxyService.setCertid(pojoCert);
			    	}
			    	
			    	if(pxyService.getParameterMap() != null && pxyService.getParameterMap().length() > 0)
			    	{
			    		HashMap pojoParameterMaps = (HashMap) persister.getContext().get("paramtermapset");
			    		// Unlike the other linked objects, the parameter map is linked without
			    		// having its virtual context set here.
			    		Sslparametermap sslmap = (Sslparametermap) pojoParameterMaps.get(pxyService.getParameterMap());
			    		pojoPxyService.setParametermapid(sslmap);
			    	}
			    	
			    	
			    	
			    	
			    }
			} 	
		}
		catch (Exception e) {
			// Rethrows after printing, so the caller of save sees the failure.
			System.out.println("Caught exception in save of SSLProxyPersistenceHandler" + e);
		    e.printStackTrace();
		    throw e;
		} 
	}
	
	/**
	 * Writes every record from the "sslproxy" map through the current session; by this point save
	 * has linked each record to its related objects. Does nothing when the session is null or the
	 * map is absent or empty.
	 */
	public void postSave() throws Exception {
		DBSession session = persister.getCurrentSession();
		Virtualcontext vc = persister.getContext().getVirtualContext();
		
		if (session == null) 
		{
			logger.error("persistCertificateList() fails because cannot find the parent session");
			return;
		}
			
		try {
			if (persister.getContext().get("sslproxy") != null) 
			{
				HashMap hp = (HashMap) persister.getContext().get("sslproxy");
				if(hp != null && hp.size() >0)
				{
						Iterator i = hp.values().iterator();
					    while (i.hasNext()) 
					    {
					    	Sslproxyservice pojoproxy = (Sslproxyservice) i.next();
					    	session.save(pojoproxy);
					    }
				}
			}
		    
		} catch (Exception e) {
			System.out.println("Caught exception in post save of SSLProxyPersistenceHandler" + e);
		    e.printStackTrace();
		    throw e;
		} 
	}	

}
