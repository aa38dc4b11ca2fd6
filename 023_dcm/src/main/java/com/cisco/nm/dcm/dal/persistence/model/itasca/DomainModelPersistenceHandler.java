/*
 * Converts between the in-memory domain model (Domain entries holding DomainObjects) and the
 * Scimdomain/Scimdomainobject persistence entities. load reads the virtual context's domains into
 * the model's domain collection. Saving runs in three phases that share state only through the
 * persister context entry "scimdomains": preSave builds the entities into a map keyed by domain
 * name, save attaches each to the virtual context, and postSave hands each to the DB session.
 * preSave must therefore run first, and each phase returns early when there is no current session.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Scimdomain;
import com.cisco.nm.dcm.domain.Scimdomainobject;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.AbstractDomainModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.Domain;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.DomainCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.DomainObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.DomainObjects;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.DomainObjectsIterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class DomainModelPersistenceHandler extends BasePersistenceHandler
{
	public DomainModelPersistenceHandler(DiceContainer dc, Persister persister)
	{
		super(dc, persister);
		users = new ArrayList();
	}

	public void preSave() throws Exception
	{
		logger.debug("preSave Domain Model ");
		preSaveDomainModel();
	}
	
	public void save() throws Exception
	{
		logger.debug("save Domain Model");
		saveDomainModel();
	}
	
	public void postSave() throws Exception
	{
		logger.debug("postSave Domain Model");
		postSaveDomainModel();
	}
	
	public void preLoad() throws Exception
	{
	}
	
	/**
	 * For each stored domain, a Domain is built by name and its objects are rebuilt from the
	 * stored rows; a domain whose object set is null gets no DomainObjects assigned. Each Domain
	 * is then put into _domainCollection keyed by its name, so a name already present is replaced.
	 */
	public void load() throws Exception
	{
		logger.debug("Domain Model load is called");
		Virtualcontext vc = persister.getContext().getVirtualContext();
		AbstractDomainModel absdomainmodel = dc.getDataModel(AbstractDomainModel.class);
		Set scimdomains = vc.getScimdomains();
		Domain dom = null;
		for(Iterator itor = scimdomains.iterator(); itor.hasNext(); )
		{
			Scimdomain pojodomain = (Scimdomain)itor.next();
			dom = new Domain(pojodomain.getDomainname());
			if(pojodomain.getScimdomainobjects() != null)
			{
				DomainObjects dobjs = new DomainObjects();
				dom._domainObjects = dobjs;
				Set objectSet = pojodomain.getScimdomainobjects();
				for(Iterator ir = objectSet.iterator(); ir.hasNext(); )
				{
					Scimdomainobject pojodomainobject = (Scimdomainobject)ir.next();
					DomainObject dobj = null;
					// Object type is stored as "<type>" or "<type> <subtype>"
					StringTokenizer tokenizer = new StringTokenizer(pojodomainobject.getObjecttype());
					int cnt = tokenizer.countTokens();
					if(cnt > 0)
					{
						dobj = new DomainObject(tokenizer.nextToken());
						if(cnt > 1)
						{
							dobj._domainSubObjectType = tokenizer.nextToken();
						}
					}
					dobj._domainObjectName = pojodomainobject.getObjectname();
					dobjs.add(dobj);
				}
			}
			absdomainmodel._domainCollection.put(pojodomain.getDomainname(), dom);
		}
	}

	/**
	 * Builds the Scimdomain entities that the later save phases read back from the context. The
	 * map is registered in the context before the model is read, so save and postSave find a map
	 * even when the model is absent or conversion fails part-way. Exceptions are logged and not
	 * rethrown, which can leave the map partly filled.
	 */
	public void preSaveDomainModel()
	{
		DBSession session = persister.getCurrentSession();
		if(session == null)
		{
			logger.error("persist DomainModel() fails because cannot find the parent session");
			return;
		}
		
		HashMap domainset = new HashMap();
		persister.getContext().put("scimdomains", domainset);

		try
		{
			AbstractDomainModel absdomainmodel = dc.getDataModel(AbstractDomainModel.class);
			if(absdomainmodel != null)
			{
				logger.debug("Going to populate the Domains in the DB");
				DomainCollectionValuesIterator domains = absdomainmodel._domainCollection.valuesIterator();
				while(domains.hasNext())
				{
					Scimdomain domaindb = new Scimdomain();
					Domain dom = domains.next();
					logger.debug("Domain name is:" + dom._domainName);
					domaindb.setDomainname(dom._domainName);
					HashSet domaindbobjs = new HashSet();
					DomainObjectsIterator ir = dom._domainObjects.iterator();
					while(ir.hasNext())
                    {
					    DomainObject dobj = ir.next();
					    Scimdomainobject domainobjdb = new Scimdomainobject();
					    // Writes the format load parses: type and subtype joined by one space. A
					    // null or empty subtype stores the type alone, so load yields no subtype
					    // for it.
					    if(dobj._domainSubObjectType != null && dobj._domainSubObjectType.length() > 0)
					    {
                            domainobjdb.setObjecttype(dobj._domainObjectType + " " + dobj._domainSubObjectType);
					    }
					    else
					    {
                            domainobjdb.setObjecttype(dobj._domainObjectType);
					    }
                        domainobjdb.setObjectname(dobj._domainObjectName);
                        // Each object row points back to its parent domain entity.
                        domainobjdb.setDomainid(domaindb);
					    domaindbobjs.add(domainobjdb);
                    }
					domaindb.setScimdomainobjects(domaindbobjs);
					// Keyed by domain name, so a later domain with the same name replaces an
					// earlier one.
					domainset.put(dom._domainName, domaindb);
				}
			}
			else
			{
				logger.debug("Domain Collection is null here");
			}
		}
		catch(Exception ex)
		{
			logger.error("Error while performing pre-save in  SCIM Domain Class Model " + ex);
			ex.printStackTrace();
		}
		logger.debug("done pre-save for SCIM Domain model");
	}

	/**
	 * Writes nothing itself; it only sets the virtual context as owner of each entity prepared by
	 * preSaveDomainModel. Errors are logged and not rethrown.
	 */
	public void saveDomainModel() throws Exception
	{
		DBSession session = persister.getCurrentSession();
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if(session == null)
		{
			logger.error("persist Domain Model fails because cannot find the parent session");
			return;
		}
		
		try
		{
			AbstractDomainModel absdomainmodel = dc.getDataModel(AbstractDomainModel.class);
			if(absdomainmodel != null)
			{
				HashMap domainset = (HashMap)persister.getContext().get("scimdomains");
				if(domainset != null)
				{
					for(Iterator itor = domainset.values().iterator(); itor.hasNext(); )
					{
						Scimdomain domaindb = (Scimdomain)itor.next();
	                    domaindb.setVcid(vc);	
					}
				}
			}
		}
		catch(Exception ex)
		{
			logger.error("Caught exception while saving domainmodel" + ex);
			ex.printStackTrace();
		}
		logger.debug("done save for DomainModel");
	}
	
	/**
	 * Saves each prepared Scimdomain through the current session. Unlike the other two phases,
	 * this one rethrows any exception after logging it, so a failed save reaches the caller.
	 */
	public void postSaveDomainModel() throws Exception
	{
		DBSession session = persister.getCurrentSession();
		persister.getContext().getVirtualContext();
		if(session == null)
		{
			logger.error("persist DomainModel fails because cannot find the parent session");
			return;
		}
		try
		{
			if(persister.getContext().get("scimdomains") != null)
			{
				HashMap hp = (HashMap)persister.getContext().get("scimdomains");
				if(hp != null && hp.size() > 0)
				{
					Iterator i = hp.values().iterator();
	                while(i.hasNext())
	                {
	                	Scimdomain domaindb = (Scimdomain)i.next();
	                	session.save(domaindb);
	                }    
				}
			}
		}
		catch(Exception e)
		{
			logger.error("Caught exception in post save of DomainModelPersistenceHandler:" + e);
			e.printStackTrace();
			throw e;
		}
		logger.debug("done postsave for DomainModel");
	}
	
	private List users = null;
	static Logger logger = Logger.getLogger(DomainModelPersistenceHandler.class);
}
