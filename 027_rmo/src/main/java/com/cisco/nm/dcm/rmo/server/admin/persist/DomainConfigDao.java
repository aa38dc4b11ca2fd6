/*
 * Persists a domain configuration node as a Domains row plus generic config handled by
 * ConfigDaoSupport. The two halves are tied by the shared rmoEntry, whose elemid holds the Domains
 * id. saveConfig finds or creates the row by name and sets elemid when it creates one.
 * updateConfig and deleteAllConfig then use elemid to reach the entity. In updateConfig, created,
 * deleted and updated table rows become Domainitems children matched by itemkey, all in one
 * transaction, and the entries then go to the base class.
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
import com.cisco.nm.dcm.domain.Domainitems;
import com.cisco.nm.dcm.domain.Domains;
import com.cisco.nm.dcm.rmo.server.persist.PojoReflector;

import java.util.Iterator;
import java.util.List;

public class DomainConfigDao extends ConfigDaoSupport implements RmoConfigDao
{
    public DomainConfigDao(RmoDao dao, RmoEntryPO rmoEntry)
    {
        super(dao, rmoEntry);
    }

    /**
     * Reads only the generic config. Any exception is wrapped in a DataAccessException that names
     * the node.
     */
    public DataSet loadConfig(String nodeId) throws DataAccessException
    {
        DataSet ds = null;

        try {
            ds = loadGenericConfig(nodeId);
        } catch (Exception e) {
            throw new DataAccessException("Error loading config for " + nodeId, e);
        }
        return ds;
    }

    @SuppressWarnings("unchecked")
    public void saveConfig(ConfigEvent.Request req) throws DataAccessException
    {
        org.hibernate.Session id = null;
        try {
            String name = req.getNodeId();
	        id = dao.openSession();
	        dao.beginTransaction();
            
            // The node id doubles as the domain name. When a domain with that name already exists,
            // nothing is created and elemid is left as it was.
            List<Domains> host = dao.getTableEntries("from Domains as d where d.Name = ?", name);
            if (host.size() == 0)
            {
	            Domains dom = new Domains();
	            dom.setName(name);
	            id.save(dom);
                // The id is read after save so the generated key is available. Later update and
                // delete calls depend on it.
                rmoEntry.setElemid(dom.getId());
            }

		    dao.commitTransaction();
        } catch (DataAccessException ex) {
            ex.printStackTrace();
            throw ex;
        }
        // Builds entries using an empty DataSet as the old state against the request's new data.
        // The base class then saves them outside the transaction committed above.
        ConfigEntries entries = ConfigEntryUtil.DataSetToConfigEntries(req.getNodeId(), new DataSet(), req.getNewDs());
        super.saveConfig(entries);
    }

    @Override
    public void updateConfig(ConfigEvent.Request req) throws DataAccessException
    {
        // One session and transaction cover all three passes and are committed once at the end. A
        // row error is rethrown as DataAccessException before that commit is reached.
        org.hibernate.Session session = dao.openSession();
        dao.beginTransaction();
        
        ConfigEntries entries = req.getCfgEntries();

        if (entries.getAttrEntrySize() > 0)
        {
            // Generic attributes are written through the base helper before any table rows are
            // handled.
            saveOrUpdateGenericAttrs(entries.getAttrs());
        }

        // Update table entries
        org.hibernate.Query query2 = session.createQuery("select d from Domains d where d.Id = :did").
                                                    setParameter("did", rmoEntry.getElemid());
        // The domain is looked up by elemid. Its items collection is what the delete and update
        // passes search.
        Domains d = (Domains)query2.uniqueResult();

        if (entries.getCreatedTableEntrySize() > 0)
        {
            ConfigTableEntry[] rows = entries.getCreatedEntries();

            for (int i = 0; i < rows.length; i++)
            {
                try {
                    Domainitems ndi = new Domainitems();
                    // PojoReflector copies the row's columns onto a fresh item, which is then
                    // linked to the loaded domain.
                    PojoReflector.updatePojo(ndi, rows[i]);
                    ndi.setDomainid(d);

	                session.saveOrUpdate(ndi);
                } catch (Exception e) {
                    System.out.println("Error in domain config save");
                    throw new DataAccessException("Error in domain config save", e);
                }
            }
        }

        if (entries.getDeletedTableEntrySize() > 0)
        {
            ConfigTableEntry[] rows = entries.getDeletedEntries();

            for (int i = 0; i < rows.length; i++)
            {
                try {
                    Domainitems ndi = new Domainitems();
                    // This scratch object only supplies the row's itemkey for matching; it is
                    // never saved.
                    PojoReflector.updatePojo(ndi, rows[i]);

                    for (Iterator it = d.getDomainitems().iterator(); it.hasNext();)
                    {
                        Domainitems has = (Domainitems)it.next();

                        if (has.getItemkey().equals(ndi.getItemkey()))
                        {
                            // The item is removed from the parent's collection and the parent
                            // saved before the item is deleted. Only the first match is handled,
                            // and a row whose key matches nothing is passed over.
                            d.getDomainitems().remove(has);
                            session.saveOrUpdate(d);
                            session.delete(has);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("Error in domain config save");
                    throw new DataAccessException("Error in domain config save", e);
                }
            }
        }

        if (entries.getUpdatedTableEntrySize() > 0)
        {
            ConfigTableEntry[] rows = entries.getUpdatedEntries();

            for (int i = 0; i < rows.length; i++)
            {
                try {
                    Domainitems ndi = new Domainitems();
                    PojoReflector.updatePojo(ndi, rows[i]);

	                for (Iterator it = d.getDomainitems().iterator(); it.hasNext();)
	                {
		                Domainitems has = (Domainitems)it.next();

		                if (has.getItemkey().equals(ndi.getItemkey()))
		                {
                            // The row's columns are copied onto the persistent item found by key,
                            // not onto the scratch object.
                            PojoReflector.updatePojo(has, rows[i]);
                            session.saveOrUpdate(has);
                            break;
		                }
	                }
                } catch (Exception e) {
                    System.out.println("Error in domain config save");
                    throw new DataAccessException("Error in domain config save", e);
                }
            }
        }
        // The commit comes before the base class update, so the generic table work runs after this
        // transaction ends.
        dao.commitTransaction();
        super.updateConfig(entries);
    }

    /**
     * If elemid is set, loads the domain by id and deletes it in its own transaction. The generic
     * config is removed in either case.
     */
    public void deleteAllConfig(String nodeId) throws DataAccessException
    {
        // Remove the domain entity first
        if (rmoEntry.getElemid() != null)
        {
            org.hibernate.Session id = null;

	        id = dao.openSession();
	        dao.beginTransaction();
            
            Domains d = ((Domains) id.load(Domains.class, rmoEntry.getElemid()));
            id.delete(d);

		    dao.commitTransaction();
        }
        super.deleteAllGenericConfig();
    }
}
