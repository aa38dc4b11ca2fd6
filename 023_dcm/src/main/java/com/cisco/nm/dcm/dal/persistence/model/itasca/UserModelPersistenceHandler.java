/*
 * Moves users between the in-memory AbstractUserModel held by the DiceContainer and the Scimuser
 * records of the current Virtualcontext. load() rebuilds a User for each Scimuser of the context
 * and puts it into the model's _userCollection, keyed by username. Saving runs as three calls that
 * must come in order. preSave() builds a "userset" map of username to new Scimuser in the
 * persister context, save() adds the virtual context, role and domain maps to each entry, and
 * postSave() hands each entry to the current DBSession. If there is no current session, each of
 * the three save phases logs and returns without doing any work.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Scimdomain;
import com.cisco.nm.dcm.domain.Scimrole;
import com.cisco.nm.dcm.domain.Scimuser;
import com.cisco.nm.dcm.domain.Scimuserdomainmap;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm.AbstractUserModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm.User;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm.UserCollectionValuesIterator;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class UserModelPersistenceHandler extends BasePersistenceHandler 
{
	static Logger logger= Logger.getLogger(UserModelPersistenceHandler.class);
	private   List users = null;
	/**
	 *Constructor
	 **/
	public UserModelPersistenceHandler(DiceContainer dc, Persister persister) 
	{
		super(dc, persister);
		users=new ArrayList();
		
		
	}
	
	public void preSave() throws Exception 
	
	{
		logger.debug("preSave User Model ");
		 preSaveUserModel();
		
	}

	public void save() throws Exception 
	
	{
		logger.debug("save User Model");
		
		saveUserModel();
	}

	public void postSave() throws Exception {
		logger.debug("postSave User Model");
		
		postSaveUserModel();
	}

	public void preLoad() throws Exception {
	}


	public void load() throws Exception {
		logger.debug("User Model load is called");
		
		Virtualcontext vc = persister.getContext().getVirtualContext();
		User user = null;
		
		AbstractUserModel absusermodel= dc.getDataModel(AbstractUserModel.class);
		Set scimusers = vc.getScimusers();
		Iterator itor = scimusers.iterator();
		while(itor.hasNext()) {
			Scimuser pojouser = (Scimuser)itor.next();
			user = new User(pojouser.getUsername());
			user._expiredate = pojouser.getExpirydate();
			// Null expiry and password become empty strings and a null encryption becomes 0, so
			// these three User fields are never null after loading.
			if(user._expiredate ==null){
			 user._expiredate="";
			}
			if (pojouser.getPasswordencryption() != null) {
				user._passwordEncryption=pojouser.getPasswordencryption();
			} else {
				user._passwordEncryption=0;
			}
			user._password=pojouser.getPassword();
			if(user._password ==null){
			 user._password="";
			}
			// With no role row, _roleName is not assigned here and keeps whatever the new User
			// holds.
			if (pojouser.getRoleid() != null) {
				user._roleName = pojouser.getRoleid().getRolename();
			}
			// _domainNames is replaced only when the map set is non-null, and map entries without
			// a domain are skipped, so the Vector can end up empty.
			if (pojouser.getScimuserdomainmaps() != null) {
				Vector v = new Vector();
				Set hs = pojouser.getScimuserdomainmaps();
				Iterator ir = hs.iterator();
				while (ir.hasNext()) {
					Scimuserdomainmap pojodomainmap = (Scimuserdomainmap)ir.next();
					if (pojodomainmap.getDomainid() != null) {
						String domainname = pojodomainmap.getDomainid().getDomainname();
						v.add(domainname);
					}
				}
				user._domainNames = v;
			}
			// The collection is keyed by username, the same key save() later uses in getUser().
			absusermodel._userCollection.put(pojouser.getUsername(), user);
		}
	}
	
	public void preSaveUserModel()
	{
		
		DBSession session = persister.getCurrentSession();
		
		if (session == null)
		{
			logger.error("persist UserModel() fails because cannot find the parent session");
			return;
		}
		// A fresh map replaces any earlier "userset" before the try block, so save() and
		// postSave() still find a map, possibly empty, even if building it fails.
		HashMap userset = new HashMap();
		persister.getContext().put("userset", userset);
		try
		{
			AbstractUserModel absusermodel = dc.getDataModel(AbstractUserModel.class);
            if (absusermodel != null )
            {
            	logger.debug("Going to populate the Users in the DB");
            	UserCollectionValuesIterator e = absusermodel._userCollection.valuesIterator();
        		while(e.hasNext())
        		{
        		
        			Scimuser userdb = new Scimuser();
        			User u = e.next();
        			logger.debug("User  name is:"+u._userName);
        			userdb.setUsername(u._userName);
        			userdb.setExpirydate(u._expiredate);
        			// Only name, expiry, password and encryption are copied here; role, domains and context
        			// are filled in by save().
        			userdb.setPassword(u._password);
        			userdb.setPasswordencryption(new Integer(u._passwordEncryption));
        			
        			// This is a HashMap keyed by username, so two model users with the same name
        			// leave only the last one.
        			userset.put(u._userName,userdb);
        		}
        		
        		
        		
            }
            else
            {
              logger.debug("User Collection is null here");
            }
		}
		catch(Exception ex)
		{
			// Exceptions here are logged and swallowed, so preSave never fails the save sequence;
			// the other two phases rethrow.
			logger.error("Error while performing pre-save in  SCIM User Class Model "+ex);
			ex.printStackTrace();
		}
		logger.debug("done pre-save for SCIM user model");
	}
	
	/**
	 * Relies on the "userset" map from preSaveUserModel and on the "scimroles" and "scimdomains"
	 * maps being present in the same persister context.
	 */
	public void saveUserModel() throws Exception 
	{
		DBSession session = persister.getCurrentSession();
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (session == null)
		{
			logger.error("persist User Model fails because cannot find the parent session");
			return;
		}
		try
		{
			AbstractUserModel absusermodel = dc.getDataModel(AbstractUserModel.class);
            if (absusermodel != null)
            {
            	HashMap userset = (HashMap)persister.getContext().get("userset");
            	if(userset!=null)
                {
            		Iterator itor = userset.values().iterator(); 
                	while(itor.hasNext())
                	{
                		Scimuser userdb = (Scimuser) itor.next();
                		userdb.setVcid(vc);
    					// The User is looked up by the Scimuser's name, which preSave copied from
    					// the same collection, so each entry has a matching model user.
    					User user = absusermodel.getUser(userdb.getUsername());
    					if(user._roleName!=null) {
    						// The "scimroles" map is keyed by role name; a role name with no entry
    						// leaves roleid unset rather than failing.
    						HashMap pojoscimroles = (HashMap)persister.getContext().get("scimroles");
    						Scimrole scimrole = (Scimrole)pojoscimroles.get(user._roleName);
    						if (scimrole != null) {
    							userdb.setRoleid(scimrole);
    						}
    					}
    					// A null or empty domain list leaves the new Scimuser without domain maps.
    					if (user._domainNames != null && user._domainNames.size()>0)
    					{
    						HashSet scimdomainmapsall = new HashSet();
    						HashMap pojoscimdomains = (HashMap)persister.getContext().get("scimdomains");
    						Enumeration e = user._domainNames.elements();
    						while (e.hasMoreElements())
    						{
    							String domname=(String)e.nextElement();
    							Scimdomain scimdomain=(Scimdomain)pojoscimdomains.get(domname);
    							// Domain names missing from "scimdomains" are dropped silently;
    							// for example, names ["a","b"] with only "a" known produce one
    							// map.
    							if (scimdomain != null)
    							{
    								Scimuserdomainmap scimmapdb = new Scimuserdomainmap();
    								scimmapdb.setUserid(userdb);
    								scimmapdb.setDomainid(scimdomain);
    								scimdomainmapsall.add(scimmapdb);
    							}
    						}
    						userdb.setScimuserdomainmaps(scimdomainmapsall);
    					}
                	}
                }
            }
		}
		catch (Exception ex)
		{
			logger.error("Caught exception while saving usermodel"+ex);
			ex.printStackTrace();
			throw ex;
		}
		logger.debug("done save for UserModel");
	}

	/**
	 * Final phase: writes each prepared Scimuser through the current session; an exception stops
	 * the remaining saves and is logged and rethrown.
	 */
	public void postSaveUserModel() throws Exception 
	{
		
		DBSession session = persister.getCurrentSession();
		
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (session == null)
		{
			logger.error("persist UserModel fails because cannot find the parent session");
			return;
		}	
	
	    try
	    {
	    	// A missing or empty userset means nothing is saved and the phase just logs
	    	// completion.
	    	if(persister.getContext().get("userset")!=null)
	    {
	    	 HashMap hp=(HashMap)persister.getContext().get("userset"); 
	    	 if(hp!=null && hp.size()>0)
	    	    {
	    		  Iterator i = hp.values().iterator();
	    		    while(i.hasNext())		              
		           {
		        	 
		        	  Scimuser userdb= (Scimuser)i.next();
		        	  session.save(userdb);
		           }	        		
	        }
	     }
	}
	   catch(Exception e)
	   {
		   logger.error("Caught exception in post save of UserModelPersistenceHandler:"+e);
		   e.printStackTrace();
		   throw e;
	   }
		logger.debug("done postsave for UserModel");
	}	
}
