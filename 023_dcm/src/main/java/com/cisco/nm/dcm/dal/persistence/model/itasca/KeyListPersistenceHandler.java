/*
 * Moves SSL key entries between the crypto certificate data model and the Sslkeylist rows of the
 * current virtual context. load() turns each stored row into a Key and adds it to the model.
 * Saving takes two phases: preSave() builds one unsaved Sslkeylist per model key into a HashMap
 * stored in the persister context under "keylist", and postSave() saves those rows in the current
 * session. The two phases share only that context entry, so preSave() must run first on the same
 * context, and save() only logs.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Sslkeylist;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.AbstractCryptoCertificateModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.Key;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class KeyListPersistenceHandler extends BasePersistenceHandler
{

    static Logger logger = Logger.getLogger(KeyListPersistenceHandler.class);
    public KeyListPersistenceHandler(DiceContainer dc, Persister persister)
    {
        super(dc, persister);
    }

    public void save() throws Exception
    {
    	logger.debug("save key list class");
    }

    public void preLoad() throws Exception
    {

	}
    public void load() throws Exception
    {
        logger.debug("Key List load is called");
        Virtualcontext vc = persister.getContext().getVirtualContext();
        AbstractCryptoCertificateModel certModel = dc.getDataModel(AbstractCryptoCertificateModel.class);
        // No null check here: the virtual context must have a key list set, which may be empty.
        Set pojoKeyLists = vc.getSslkeylists();
        Key key = null;
        Iterator itor =  pojoKeyLists.iterator();
        while(itor.hasNext())
        {
        	Sslkeylist pojoKey = (Sslkeylist)itor.next();
        	key = new Key(pojoKey.getKeyname());
        	// The numeric size is stored on the Key as text, so a size of 1024 becomes "1024".
        	key.setSize(pojoKey.getSize().intValue()+"");
        	key.setType(pojoKey.getType());
        	certModel.addKey(key);
        }
    }
    
    public void preSave() throws Exception 
    {
        DBSession session = persister.getCurrentSession();
        Virtualcontext vc = persister.getContext().getVirtualContext();
        // Returning here leaves no "keylist" entry, so postSave() will find nothing to save.
        if(session == null)
        {
            logger.error("persistCertificateList() fails because cannot find the parent session");
            return;
        }
    	
        try
        {
            AbstractCryptoCertificateModel certModel = dc.getDataModel(AbstractCryptoCertificateModel.class);

            // When there is no certificate model, the map is never created or stored either.
            if (certModel != null)
            {
                System.out.println("Going to populate the KeyList classes in the DB!");
                int size = 0;
                Hashtable keyLists = certModel.getKeyList();
                System.out.println("Hashtable size returned with keys is:"+keyLists.size());
    	    	HashMap pojoKeys = new HashMap(); 	    	
    	    	// The map is stored before it is filled, so if the loop throws, the keys added
    	    	// before the failure remain visible to postSave().
    	    	persister.getContext().put("keylist",pojoKeys);
                Enumeration e = keyLists.elements();
                while( e.hasMoreElements() )
                {             		
                	Key key= (Key) e.nextElement();
                	Sslkeylist pojoKey =   new Sslkeylist();
                        System.out.println("Persisting keyname :"+key.getFileName());
                    pojoKey.setKeyname(key.getFileName());
                    pojoKey.setSize(key.getSize());
                    pojoKey.setType(key.getType());
                    pojoKey.setExportable(new Boolean(key.isExportable()));
                    pojoKey.setVcid(vc);
                    // Keyed by file name, so two keys with the same file name leave only the one
                    // enumerated last.
                    pojoKeys.put(key.getFileName(), pojoKey);
                }        
            }

        }
        catch(Exception e)
        {
            // Failures are logged and rethrown. Keys added before the failure stay in the
            // map.
            logger.error("preSave() failed to build the key list", e);
            throw e;
        }
        
    }
    public void postSave()
    {
        DBSession session = persister.getCurrentSession();
        Virtualcontext vc = persister.getContext().getVirtualContext();
        if(session == null)
        {
            logger.error("persistCertificateList() fails because cannot find the parent session");
            return;
        }
        
        try
        {
        	// If preSave() returned before storing "keylist", this map is null. The failure is
        	// logged and nothing is saved.
        	HashMap pojoKeys =(HashMap) persister.getContext().get("keylist");
        	if(pojoKeys == null)
        	{
        		logger.error("postSave() cannot find the key list in the context; no keys saved");
        		return;
        	}
	        Iterator itor = pojoKeys.values().iterator();
	        while(itor.hasNext())
	        {
	        	Sslkeylist pojoKey =(Sslkeylist)itor.next();
	        	session.save(pojoKey);
	        }
        }
        catch(Exception e)
        {
            logger.error("postSave() failed to save the key list", e);
            // postSave() declares no checked exceptions, so a failure is wrapped in an unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }
    
    
}
