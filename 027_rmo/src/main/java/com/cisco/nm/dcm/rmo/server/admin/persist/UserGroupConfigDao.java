/*
 * Persists a user group's configuration. saveConfig creates a Usergroups row by name when none
 * exists, records its id on rmoEntry, and then hands the new DataSet to the base class's generic
 * save. updateConfig lets the base class update the generic config, saves attribute changes, and
 * then removes and adds the group's user, domain and role links, with the removals and the
 * additions each in their own transaction. deleteAllConfig clears those links, deletes the group
 * and then removes the generic rows. The element id on rmoEntry ties these together: saveConfig
 * sets it, and the update and delete paths look the group up by it. createData builds an object
 * from a table row through PojoReflector, using the static table-to-class map.
 */
package com.cisco.nm.dcm.rmo.server.admin.persist;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoConfigDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.ConfigDaoSupport;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.domain.Cat6kVlanGroup;
import com.cisco.nm.dcm.domain.Domains;
import com.cisco.nm.dcm.domain.Roles;
import com.cisco.nm.dcm.domain.Usergroups;
import com.cisco.nm.dcm.domain.Users;
import com.cisco.nm.dcm.rmo.server.persist.PojoReflector;

import java.util.HashMap;
import java.util.List;

import org.hibernate.Session;

/**
 * Customization of ConfigDaoSupport
 *
 */
public class UserGroupConfigDao extends ConfigDaoSupport implements RmoConfigDao {

	public UserGroupConfigDao(RmoDao dao, RmoEntryPO rmoEntry) {
		super(dao, rmoEntry);
	}

	/**
	 * Any failure from loadGenericConfig, checked or unchecked, is wrapped in a
	 * DataAccessException that keeps the original as its cause.
	 */
	public DataSet loadConfig(String nodeId) throws DataAccessException {
		
		DataSet ds = null;
		try {
			// load the generic config associated with this RMO
			ds = loadGenericConfig(nodeId);			
		}	
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new DataAccessException(ex.getMessage(), ex);
		}		
		return ds;
	}	

	public void saveConfig(ConfigEvent.Request req) throws DataAccessException{			
		Session session = null;				
		try {			
			String name = req.getNodeId();
			session = dao.openSession();		
			dao.beginTransaction();				

			// The group is looked up by name first. A new Usergroups is saved, and its generated
			// id stored in rmoEntry, only when no match exists; otherwise elemid is left
			// unchanged.
			List userList = dao.getTableEntries("from Usergroups as u where u.Name = ?", name);				
			
			if(userList.size() == 0)
			{
			Usergroups ug = new Usergroups();
			ug.setName(name);			               		
    		session.save(ug);    			
    		rmoEntry.setElemid(ug.getId());		  
    		}

			dao.commitTransaction();				
		} catch (DataAccessException ex) {			
			ex.printStackTrace();
			throw ex;
		}
		// convert from DataSet -> ConfigEntries
		ConfigEntries entries = ConfigEntryUtil.DataSetToConfigEntries(req.getNodeId(), new DataSet(), req.getNewDs() );	
		super.saveConfig(entries);		
	}
		
	
	/**
	 * Applies the attribute changes and adds or removes the users, domains and roles
	 * of this user group according to the created and deleted table entries.
	 */	
	@Override
	public void updateConfig(ConfigEvent.Request req) throws DataAccessException 
	{					
		// A request without config entries returns at once, without calling the base update.
		if (req.getCfgEntries() == null)
			return; // nothing to do

		ConfigEntries entries = req.getCfgEntries();
		
		// let base handle updating the generic config info
		super.updateConfig(entries);

		try
		{			
			// process any attribute changes first
			if (entries.getAttrEntrySize() > 0) 
			{				
				saveOrUpdateGenericAttrs(entries.getAttrs());	
			}

			if (entries.getDeletedTableEntrySize() > 0) 
			{		
				Session session = null;				
				try {			
					ConfigTableEntry[]  rows = entries.getDeletedEntries();
				    session = dao.openSession();
				    dao.beginTransaction();
				    // The group is found by the element id that saveConfig stored; the join fetch
				    // loads its Users collection in the same query.
				    Usergroups UgId = (Usergroups)session.createQuery("select u from Usergroups u left join fetch u.Users where u.Id = :uid").setParameter("uid",rmoEntry.getElemid()).uniqueResult();
				    
				    for (int i = 0; i < rows.length; i++)
					{					    	
				    	//the name of the first column is the table name
				    	String table = rows[i].getColumns()[0].getName();
				    	//the value of the first column is the entry name
				    	String name = (String)rows[i].getColumns()[0].getValue();
				    	
				    	
				    	if(table.equals("Users"))
				    	{
				    		// Users are matched on Username, while domains and roles are matched
				    		// on Name.
				    		Users u = (Users) session.createQuery("select u from Users u where u.Username = :name").setParameter("name",name).uniqueResult();			    			
					    	UgId.getUsers().remove(u);
					    	session.saveOrUpdate(UgId);	    		
				    	}
				    	else if(table.equals("Domains"))
				    	{
				    		Domains d = (Domains) session.createQuery("select d from Domains d where d.Name = :name").setParameter("name",name).uniqueResult();  	
				    		UgId.getDomains().remove(d);
				    		session.saveOrUpdate(UgId);				    		
				    	}
				    	else if(table.equals("Roles"))
				    	{
				    		Roles d = (Roles) session.createQuery("select d from Roles d where d.Name = :name").setParameter("name",name).uniqueResult();  	
				    		UgId.getRoles().remove(d);
				    		session.saveOrUpdate(UgId);				    		
				    	}				    					    					    	
					}
				    dao.commitTransaction();
				} catch (DataAccessException ex) {			
					throw ex;
				}							
			}

			// Additions run after removals. If the same user appears in both the deleted and the
			// created rows, it is removed first and then added back, so it stays a member.
			if (entries.getCreatedTableEntrySize() > 0) 
			{				
				Session session = null;				
				try {			
					session = dao.openSession();
					dao.beginTransaction();
				    // The group is fetched again in this second session, so the additions work on
				    // a fresh copy.
				    Usergroups UgId = (Usergroups)session.createQuery("select u from Usergroups u left join fetch u.Users where u.Id = :uid").setParameter("uid",rmoEntry.getElemid()).uniqueResult();
				    ConfigTableEntry[]  rows = entries.getCreatedEntries();
				    
				    for (int i = 0; i < rows.length; i++)
					{					    	
				    	//the name of the first column is the table name
				    	String table = rows[i].getColumns()[0].getName();
				    	//the value of the first column is the entry name
				    	String name = (String)rows[i].getColumns()[0].getValue(); 				    				    	
				    	
				    	if(table.equals("Users"))
				    	{				    		
				    		Users u = (Users) session.createQuery("select u from Users u where u.Username = :name").setParameter("name",name).uniqueResult();			    			
					    	UgId.getUsers().add(u);
					    	session.saveOrUpdate(UgId);					    	
				    	}
				    	else if(table.equals("Domains"))
				    	{
				    		Domains d = (Domains) session.createQuery("select d from Domains d where d.Name = :name").setParameter("name",name).uniqueResult();  	
				    		UgId.getDomains().add(d);
				    		session.saveOrUpdate(UgId);
				    	}
				    	else if(table.equals("Roles"))
				    	{
				    		Roles d = (Roles) session.createQuery("select d from Roles d where d.Name = :name").setParameter("name",name).uniqueResult();  	
				    		UgId.getRoles().add(d);
				    		session.saveOrUpdate(UgId);				    		
				    	}
					}
				    dao.commitTransaction();
				} catch (DataAccessException ex) {			
					throw ex;
				}							
			}

			if (entries.getUpdatedTableEntrySize() > 0) 
			{
				entries.getUpdatedEntries();
			}
		 

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new DataAccessException(ex.getMessage(), ex);
		}
	}

	public void deleteAllConfig(String nodeId) throws DataAccessException {	
		
		// The group row is touched only if an element id was recorded. The generic rows are
		// deleted in either case.
		if (rmoEntry.getElemid() != null)
		{			
			Session session = null;

			try {			
				session = dao.openSession();
				dao.beginTransaction();				

				Usergroups ug = (Usergroups)session.load(Usergroups.class, rmoEntry.getElemid());
				// The domain, role and user collections are cleared before the delete, so the
				// links are dropped before the group itself.
				ug.getDomains().clear();
				ug.getRoles().clear();
				ug.getUsers().clear();
				session.delete(ug);
				  				
				dao.commitTransaction();
			} catch (DataAccessException ex) {			
				throw ex;					
			} catch (Exception ex) {			
				throw new DataAccessException(ex.getMessage(), ex);			 
			}						
		}			
		
		// call super and delete all the table rows
		super.deleteAllGenericConfig();
	}

	
	
	/**
	 * Create the plain-old java object from the RMO table data and save it to the database.
	 * 
	 * @param dao
	 * @param objectId
	 * @param rowData
	 * @param req
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected static Long createData(RmoDao dao, Usergroups objectId,
			ConfigTableEntry rowData, ConfigEvent.Request req) throws Exception {
		// Returns null for any table name that is not a key of rmoTableToPojoMap.
		if (rmoTableToPojoMap.containsKey(rowData.getTableName()) )
		{
			Class<?> c = rmoTableToPojoMap.get(rowData.getTableName());
			Object pojo = PojoReflector.createPojo(c, rowData);			
			// This names the field on the new object that receives objectId. It is "Users" unless
			// the mapped class is Cat6kVlanGroup.
			String deviceRef = "Users"; // default

			if (c == Cat6kVlanGroup.class)
				deviceRef = "Cat6kdeviceid";

	        PojoReflector.setPojoField(pojo, deviceRef, objectId);

	        Session s = dao.openSession();
	        s.saveOrUpdate(pojo);
				       
	        // The id is read from the object after saveOrUpdate, so it holds the value the session
	        // assigned.
	        return PojoReflector.getPojoId(pojo);
		}

		return null;
	}
	
	/** Map table name to POJO */
	static HashMap<String,Class> rmoTableToPojoMap = new HashMap<String,Class>();
	static {
		rmoTableToPojoMap.put("Usergroups", Usergroups.class);
		rmoTableToPojoMap.put("Users", Users.class);
		rmoTableToPojoMap.put("Domains", Domains.class);	
	}
}
