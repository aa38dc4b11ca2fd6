package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Sslauthgroupcertlist;
import com.cisco.nm.dcm.domain.Sslauthgroupparams;
import com.cisco.nm.dcm.domain.Sslcertificatelist;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.AbstractCryptoCertificateModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.AuthGroup;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * This class provide persistent for Authgroup 
 *
 */
public class AuthGroupPersistenceHandler extends BasePersistenceHandler 
{

	/**
     * logger to be used within this class for logging purpose
     */
	static Logger logger = Logger.getLogger(AuthGroupPersistenceHandler.class);

	/**
	 * Handles authentication groups. preSave creates one row per group name, save fills in
	 * certificate links and the virtual context, and postSave writes the rows.
	 */
	public AuthGroupPersistenceHandler(DiceContainer dc, Persister persister) {
		super(dc, persister);
	}
    /**
     * Implements the save() of DcmPersistable interface. This methods processes
     * the dice model and prepares the auth group data for the dcm database.
     * 
     * @exception Exception
     *              any exception as defined by Hibernate/EJB, etc
     */
    public void save() throws Exception 
    {
    	logger.debug("save auth group class");
    	saveAuthGroup();
    }
    /**
     * Implements the preLoad() of DcmPersistable interface.
     * 
     * @exception Exception
     *              any exception as defined by Hibernate/EJB, etc
     */
    public void preLoad() throws Exception 
    {
        
    }
    /**
     * Implements the load() of DcmPersistable interface. This is the
     * entry point to load the database data into Dice model.
     * 
     * @exception Exception
     *              any exception as defined by Hibernate/EJB, etc
     */
    public void load() throws Exception 
    {
		logger.debug("Auth Group load is called");
		Virtualcontext vc = persister.getContext()
    			.getVirtualContext();
		
		AbstractCryptoCertificateModel certModel = dc
        		.getDataModel(AbstractCryptoCertificateModel.class);
		
		// Throws if the context has no group set. Unlike the actionlist load, nothing here catches
		// it.
		Set pojoAuthGroupParams = vc.getSslauthgroupparams();
		AuthGroup group = null;
		//Traverse through all auth grp param
		for (Iterator itor = pojoAuthGroupParams.iterator(); itor.hasNext();) 
		{
			Sslauthgroupparams pojoAuthGroupParam = (Sslauthgroupparams)itor.next();
			group = new AuthGroup(pojoAuthGroupParam.getAuthgroupname());
			Set pojoCertList = pojoAuthGroupParam.getSslauthgroupcertlists();
			for(Iterator it = pojoCertList.iterator();it.hasNext();)
			{
				Sslauthgroupcertlist pojoGroupParamCert = (Sslauthgroupcertlist)it.next();
				Sslcertificatelist cert = pojoGroupParamCert.getCertid();
				// Each link must reference a certificate row, or this throws a
				// NullPointerException.
				group.addCertificate(cert.getCertname());
			}
			certModel.addAuthGroup(group);
		}
    }
    /**
     * Persists AuthGroup data.
     * 
     * @see AuthGroupPersistenceHandler#save()
     */
    public void saveAuthGroup() throws Exception
    {
    	DBSession session = persister.getCurrentSession();
    	Virtualcontext vc = persister.getContext().getVirtualContext();
        if (session == null)
        { 
            // Parent session is null. This should not happen.
            logger.error("persistCertificateList() fails because cannot find the parent session");
            return;
        }
		try
		{
			AbstractCryptoCertificateModel certModel = dc.getDataModel(AbstractCryptoCertificateModel.class);

		    if (certModel != null)
		    {	
		    	//For each auth group we check which certificates were associated with it
		    	//and fetch the certificate dcm objects put in the context
		    	Hashtable authGroups = certModel.getAuthGroups();
		    	
		    	//We will retrive AuthGrp model from the hashmap we put
		    	HashMap authGroupMap = (HashMap) persister.getContext().get("sslauthgroup");

		    	//Traverse through authgroups
		    	for (Iterator itor = authGroupMap.values().iterator(); itor.hasNext();)
		    	{
		    		Sslauthgroupparams pojoAuthGroup = (Sslauthgroupparams) itor.next();

		    		String name = pojoAuthGroup.getAuthgroupname();
		    		//We need to get the dice object from the name derieved
		    		AuthGroup dicecg = (AuthGroup)authGroups.get(name);
		    		
		    		//Now we need to traverse through the cert list
		    		Vector certList = dicecg.getCertList();
		    		int vecSize = certList.size();

		    		Set pojoCertLists = new HashSet();
		    		//Get the name of the certificate and save the object in the dcm certlist
		    		for(int i=0;i<vecSize;i++)
		    		{
		    			String str = certList.elementAt(i).toString();
		    			System.out.println("The certificate name in authgroup param is:"+str);
		    			// Certificate rows are looked up by name under "SSLCERT", so they must
		    			// already be in the context when this runs. An unknown name is skipped
		    			// silently.
		    			Sslcertificatelist pojocert = (Sslcertificatelist)this.persister.getContext().get
		    			("SSLCERT",str);
		    			
		    			Sslauthgroupcertlist pojocertlist = new Sslauthgroupcertlist();
		    			if(pojocert != null)
		    			{
		    				pojocertlist.setCertid(pojocert);
		    				pojocertlist.setSslauthgroupid(pojoAuthGroup);
		    				pojoCertLists.add(pojocertlist);
		    			}
		    			
		    		}
		    		pojoAuthGroup.setSslauthgroupcertlists(pojoCertLists);
		    		pojoAuthGroup.setVcid(vc);
		    		
		    	}
		    }
		}
		catch(Exception e)
		{
			System.out.println("Caught exception in save of AuthGroupPersistenceHandler"+e);
			throw e;
		}
    }
    /**
     * (non-Javadoc)
     *
     * @see com.cisco.nm.dcm.dal.persistence.DcmPersistable#postSave()
     */
    public void postSave() throws Exception 
    {
    	logger.debug("postSave Auth Group Class");
    	DBSession session = persister.getCurrentSession();
    	// The return value is discarded. The call only has an effect if the lookup itself does
    	// something.
    	persister.getContext().getVirtualContext();
		
        if (session == null)
        { 
            // Parent session is null. This should not happen.
            logger.error("persistCertificateList() fails because cannot find the parent session");
            return;
        }
    	try
    	{
    		if(persister.getContext().get("sslauthgroup") != null)
    		{
				HashMap authGroupMap = (HashMap)persister.getContext().get("sslauthgroup");
				if(authGroupMap != null && authGroupMap.size() > 0)
				{
					Iterator i = authGroupMap.values().iterator();
					while(i.hasNext())
					{
						Sslauthgroupparams pojoAuthGroup = (Sslauthgroupparams)i.next();
						session.save(pojoAuthGroup);
					}
				}
    		}
    	}
		catch(Exception e)
		{
			System.out.println("Caught exception in save of AuthGroupPersistenceHandler"+e);
			throw e;
		}
    }
    /**
     * (non-Javadoc)
     *
     * @see com.cisco.nm.dcm.dal.persistence.DcmPersistable#preSave()
     */
    public void preSave() throws Exception 
    {
    	logger.debug("preSave Auth Group Class");
    	DBSession session = persister.getCurrentSession();
    	persister.getContext().getVirtualContext();
		
        if (session == null)
        { 
            // Parent session is null. This should not happen.
            logger.error("persistCertificateList() fails because cannot find the parent session");
            return;
        }
        try
        {
        	//Create a new hash map for auth group name and auth group dcm object mapping
        	HashMap authgrlist = new HashMap();
        	//Put it in persistence layer
    		persister.getContext().put("sslauthgroup", authgrlist);
    		
    		AbstractCryptoCertificateModel certModel = dc.getDataModel(AbstractCryptoCertificateModel.class);
		    
		    if (certModel != null)
		    {	
		    	System.out.println("In preSave authgroup persistence!");
		    	Hashtable authGroups = certModel.getAuthGroups();
		    	
		    	for(Enumeration e = authGroups.elements();e.hasMoreElements();)
		    	{
		    		//Create an object of dcm model and put it into the list
		    		AuthGroup group = (AuthGroup)e.nextElement();
		    		Sslauthgroupparams pojoAuthGroup = new Sslauthgroupparams();
		    		System.out.println("Going to work on auth group name:"+group.getName());
		    		pojoAuthGroup.setAuthgroupname(group.getName());
		    		// Keyed by group name. save() relies on that name to find the model group
		    		// again.
		    		authgrlist.put(group.getName(),pojoAuthGroup);
		    	}
		    }
        }
        catch (Exception e) 
        {
        	throw e;
        	
        }
    }
}
