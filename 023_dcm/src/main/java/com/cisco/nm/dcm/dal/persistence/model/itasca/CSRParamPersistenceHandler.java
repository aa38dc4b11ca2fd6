package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Sslcsrparams;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter.AbstractCsrParameterModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter.CSRParameter;
import com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter.CSRParameters;
import com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter.CSRParametersValuesIterator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * This class provide persistence support for 
 * CSR parameter.
 *
 */
public class CSRParamPersistenceHandler extends BasePersistenceHandler 
{
	/**
     * logger to be used within this class for logging purpose
     */
	static Logger logger = Logger.getLogger(CSRParamPersistenceHandler.class);
	/**
	 * Handles CSR parameters. Unlike the other handlers, save itself builds the rows and publishes
	 * them under "sslscrparams", and postSave writes them.
	 */
	public CSRParamPersistenceHandler(DiceContainer dc, Persister persister) 
	{
		super(dc, persister);
	}
    /**
     * Implements the preSave() of DcmPersistable interface.
     * 
     * @exception Exception
     *              any exception as defined by Hibernate/EJB, etc
     */
    public void preSave() throws Exception 
    {
        logger.debug("preSave KeyList Class");
    }
    /**
     * Implements the save() of DcmPersistable interface. This methods processes
     * the dice model and prepares the CSR parameter data for the dcm database.
     * 
     * @exception Exception
     *              any exception as defined by Hibernate/EJB, etc
     */
    public void save() throws Exception 
    {
    	logger.debug("save key list class");
    	saveKeyList();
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
		logger.debug("CSR load is called");
		Virtualcontext vc = persister.getContext()
				.getVirtualContext();
		
		AbstractCsrParameterModel csrModel = dc
        		.getDataModel(AbstractCsrParameterModel.class);
		
		//Get the list of params in the pojo format from the db
		Set csrList = vc.getSslcsrparams();
		
		CSRParameter csrParam = null;
		for(Iterator itor = csrList.iterator();itor.hasNext();)
		{
			Sslcsrparams pojoCsrParam = (Sslcsrparams)itor.next();
			// On load the organization unit is copied back, as save stores it.
			csrParam = new CSRParameter(pojoCsrParam.getName());
			csrParam.setOrganizationUnit(pojoCsrParam.getOrganizationunit());
			csrParam.setCommonName(pojoCsrParam.getCommonname());
			csrParam.setCountry(pojoCsrParam.getCountry());
			csrParam.setEmail(pojoCsrParam.getEmail());
			csrParam.setLocality(pojoCsrParam.getLocality());
			csrParam.setOrganizationName(pojoCsrParam.getOrganizationname());
			csrParam.setSerialNumber(pojoCsrParam.getSerialnumber());
			csrParam.setState(pojoCsrParam.getState());
			csrModel.addCSRParameter(csrParam);
		}
    }
    /**
     * Despite its name, this method converts CSR parameters. The map is replaced on every call, so
     * only the latest save's rows reach postSave.
     */
    public void saveKeyList()throws Exception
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
			//Create a new hash map for CSR param name and CSR param dcm object mapping
			HashMap csrlist = new HashMap();
			//Put it in persistence layer
			persister.getContext().put("sslscrparams", csrlist);
			AbstractCsrParameterModel csrModel = dc
			.getDataModel(AbstractCsrParameterModel.class);
		
		    if (csrModel != null)
		    {	
		    	logger.debug("Going to populate the CSR ParameterModel classes in the DB!");
		    	int size = 0;
		    	CSRParameters csrParams = csrModel._csrParameters;
		    	CSRParametersValuesIterator csrIter = csrParams.valuesIterator();
		    	while(csrIter.hasNext())
				{
					CSRParameter csrParam = csrIter.next();
					Sslcsrparams pojoCsrParam = new Sslcsrparams();
					logger.debug("CSR param name is:"+csrParam.getCSRParamName());
					pojoCsrParam.setName(csrParam.getCSRParamName());
					pojoCsrParam.setCommonname(csrParam.getCommonName());
					pojoCsrParam.setCountry(csrParam.getCountry());
					pojoCsrParam.setEmail(csrParam.getEmail());
					pojoCsrParam.setLocality(csrParam.getLocality());
					pojoCsrParam.setOrganizationname(csrParam.getOrganizationName());
					pojoCsrParam.setOrganizationunit(csrParam.getOrganizationUnit());
					pojoCsrParam.setSerialnumber(csrParam.getSerialNumber());
					pojoCsrParam.setState(csrParam.getState());
					pojoCsrParam.setVcid(vc);
					//Add this object to the hashlist
					csrlist.put(csrParam.getCSRParamName(),pojoCsrParam);
				}
		    }
    	}
    	catch(Exception e)
    	{
    		logger.error("Caught exception in save of CSRParamPersistenceHandler"+e);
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
        	if(persister.getContext().get("sslscrparams") != null)
        	{
				HashMap csrMap = (HashMap)persister.getContext().get("sslscrparams");
				if(csrMap != null && csrMap.size() > 0)
				{
					Iterator i = csrMap.values().iterator();
					while(i.hasNext())
					{
						Sslcsrparams pojocsrparam = (Sslcsrparams)i.next();
						session.save(pojocsrparam);
					}
				}
        	}
        }
        catch(Exception e)
        {
        	logger.error("Caught exception in postsave of CSRParamPersistenceHandler"+e);
        	throw e;
        }
    }
}
