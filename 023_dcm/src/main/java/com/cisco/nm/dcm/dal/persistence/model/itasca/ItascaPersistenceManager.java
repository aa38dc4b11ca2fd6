/*
 * Connects the persistence layer to a fixed set of model persistence handlers, and reads
 * identifiers and OS types from the database. The constructor installs the static handler name
 * list, and the empty loadHandlerNames() keeps that list in place. Both root element helpers read
 * the DBContext root element as a String holding a numeric database id: getRootElementDbId() falls
 * back to 0, while checkMissingRootElementInContext() throws. getOsType() opens its own session
 * and transaction, reads one Servicemodule or Virtualcontext row by id, and always closes the
 * session before it returns or rethrows.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.DBContext;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.DBTransaction;
import com.cisco.nm.dcm.dal.persistence.PersistenceManager;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.dal.persistence.PersisterFactory;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;

public class ItascaPersistenceManager extends PersistenceManager
{

    public ItascaPersistenceManager(DiceContainer dc, DBContext context)
    {
        super(dc, context);
        // Stores a reference to the shared static array rather than a copy, so a change to the
        // list through any instance is seen by every instance.
        persistenceHandlerNames = sampleHandlerNames;
    }   

    // handler names are fixed in the constructor
    protected void loadHandlerNames()
    {    	
    }
    
    /**
     * Returns the root element as a long, or 0 when it is null or not a decimal number; for
     * example "42" gives 42 and "vc42" gives 0. A real id of 0 cannot be told apart from a missing
     * one.
     */
    protected long getRootElementDbId()
    {
    	// A root element that is not a String makes this cast throw ClassCastException, and the
    	// exception propagates because it is outside the try.
    	String vcDBId = (String)context.getRootElement();      
        if(vcDBId == null)
        {
        	logger.debug("no root element db id in the DBContext for persistToDB operation");
        	return 0;        	
        }
        try
        {
        	long dbId = Long.parseLong(vcDBId);
        	return dbId;
        }
        catch(Exception e)
        {
        	logger.debug("Root element is not storing the dbid in String format");
        }
        return 0;        
    }
    
    /**
     * Only checks for null; a root element that does not parse as a number passes this check.
     */
    protected void checkMissingRootElementInContext() throws Exception
    {
    	logger.debug("checkMissingRootElementInContext");
        String vcDBId = (String)context.getRootElement();      
        if(vcDBId == null)
        {
        	logger.error("Virtual context DB ID not found in loadFromDB()");
        	throw new Exception("Virtual context DB ID cannot be found in loadFromDB()");
        }

    }
    /**
     * A deviceType equal to "Servicemodule", ignoring case, reads a Servicemodule; any other value
     * reads a Virtualcontext. Returns null when no row has that id. A null deviceType or a
     * non-numeric dbId throws inside the try, after the transaction has begun, so it is rolled
     * back.
     */
    public String getOsType(String deviceType, String dbId) throws Exception {
        DBSession session = null;
        DBTransaction tx = null;
    	String osType = null;
        try
        {
           Persister persister = PersisterFactory.instance().createPersister();
           persister.setContext(context);
           session = persister.getSession();
           tx = session.beginTransaction();
           if(deviceType.equalsIgnoreCase("Servicemodule"))
           {
        	   Servicemodule sm = (Servicemodule)session.get(Servicemodule.class, new Long(dbId));   
        	   if (sm != null)
        		   osType = sm.getOstype();   
           }
           else
           {
        	   Virtualcontext vc = (Virtualcontext)session.get(Virtualcontext.class, new Long(dbId));
        	   if(vc != null)
        		   osType = vc.getOstype();
           }
           
           
           // The read is committed before the session is closed in the finally block.
           tx.commit();
        }
        catch(Exception e)
        {
            logger.error("loadFromDB problem:"+e.getMessage());
            // tx is still null if the failure came before beginTransaction(), and then there is
            // nothing to roll back.
            if (tx != null)
                tx.rollback();
            e.printStackTrace();
            throw e;
        }
        catch(Throwable th)
        {
           	// Errors that are not Exceptions are logged, the transaction is rolled back and the
           	// error is rethrown.
           	logger.error("loadFormDB:"+th.getMessage());
            if (tx != null)
                tx.rollback();
        	th.printStackTrace();
            throw th;
        }
        finally
        {
            logger.debug("finally is called");
            // Runs on success and on every failure path, so the session opened above is released
            // in each case.
            if(session != null)
                session.close();
        }
        logger.debug("getOSType:"+osType);
    	return osType;
    }
      
    
    static Logger logger = Logger.getLogger(ItascaPersistenceManager.class);
    /**
     * Fully qualified handler class names, installed into persistenceHandlerNames by the
     * constructor in the order listed.
     */
    static String sampleHandlerNames[] = {
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.DeviceModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.ContextModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.ResourceModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.SNMPModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.PhysicalInterfaceModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.ACLModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.HAPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.ActionlistPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.ActionlistHttpPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.OptimizePersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.InterfaceModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.MpcModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.GlobalRealServerModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.SyslogPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.ServerFarmModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.StickyModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.ParameterMapPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.CertificateListPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.KeyListPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.ChainGroupPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.AuthGroupPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.SSLCrlPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.CSRParamPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.SSLProxyServicePersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.LicensingModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.GlobalServicePolicyModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.ProbeModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.StaticRouteModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.IpDhcpModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.StaticVlanPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.SecondParameterMapModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.UserModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.RoleModelPersistenceHandler", 
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.PortmanaginterfacesPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.DomainModelPersistenceHandler",
    	"com.cisco.nm.dcm.dal.persistence.model.itasca.ObjectGroupPersistenceHandler"
    	
    };

}
