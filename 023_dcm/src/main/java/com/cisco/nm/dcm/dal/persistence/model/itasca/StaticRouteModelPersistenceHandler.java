/*
 * Persists the static routes of a virtual context and reloads them into the static routing model.
 * Saving runs in three ordered phases. preSave converts model routes into StaticRoute records and
 * stores the set in the persister context under "staticroute". save tags each record with the
 * virtual context as its device and collects it in the handler's own list. postSave writes every
 * collected record through the current session, and load rebuilds model routes from the records
 * attached to the virtual context.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Basene;
import com.cisco.nm.dcm.domain.StaticRoute;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting.dm.StaticRouteCollection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting.dm.StaticRouteModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class StaticRouteModelPersistenceHandler extends BasePersistenceHandler {
	static Logger logger = Logger.getLogger(StaticRouteModelPersistenceHandler.class);
	  /**
	   * Filled by saveStaticRoutes and read by postSaveStaticRoutes. It is created once per
	   * handler and the shown code never clears it, so records collected by an earlier save stay
	   * in it.
	   */
	  private List staticroutes = null;
	
	public StaticRouteModelPersistenceHandler(DiceContainer dc, Persister persister) 
	{
		super(dc, persister);
		staticroutes = new ArrayList();
	}

	public void preSave() throws Exception {
		logger.debug("preSave Static Routes");
		preSaveStaticRoutes();
	}

	public void save() throws Exception {
		logger.debug("save Static Routes");
		saveStaticRoutes();
	}

	public void postSave() throws Exception {
		logger.debug("postSave Static Routes");
		postSaveStaticRoutes();
	}

	public void preLoad() throws Exception {

	}

	/**
	 * Each stored route is rebuilt from its next hop, destination and mask, then added straight to
	 * the model's route collection; the stored admin distance and device are not carried over.
	 */
	public void load() throws Exception {

		logger.debug("Static Routes class load() is called");     
        Virtualcontext vc = persister.getContext().getVirtualContext();
        StaticRouteModel srm = dc.getDataModel(StaticRouteModel.class);
        //For each static route retrieved, add it to the model.

        Set staticroutes = vc.getStaticRoutes();
        Hashtable candidate = new Hashtable();
        Iterator itor= staticroutes.iterator();
        while(itor.hasNext())
        {
                StaticRoute csr = (StaticRoute) itor.next();
                com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting.dm.StaticRoute sr= new com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting.dm.StaticRoute();
                sr.configureStaticRoute(csr.getNextIpHop(),csr.getDestinationAddress(),csr.getNetmask());
                srm._routes.addRoute(sr);
                logger.error("Static route loaded from DB and added to staticroute model is:" + sr);
        }
		
	}
	
	/**
	 * Returns without storing a set when there is no session; save then finds no set and collects
	 * nothing.
	 */
	public void preSaveStaticRoutes() {
    	
     	DBSession session = persister.getCurrentSession();
     	
     	if (session == null) 
     	{
     		logger.error("preSaveStaticRoutes() fails because cannot find the parent session");
     		return;
     	}
     	
     	     	
     	StaticRouteModel srm = dc.getDataModel(StaticRouteModel.class);         	
     	HashSet srs=listStaticRoutes(srm);
     	
     	persister.getContext().put("staticroute", srs); 
    	logger.debug("done presave for static route");
    	
    }
    
    
    /**
     * Returns an empty set when the model or its route collection is null. Routes without a next
     * hop are skipped. For every other route, the prefix, next hop and mask are stored as strings,
     * and the admin distance is always set to 0.
     */
    private HashSet listStaticRoutes(StaticRouteModel stm)
    {
    	logger.debug("Trinity listStaticRoutes:");
        HashSet srlist = new HashSet();
        if(stm != null)
        {
      	     StaticRouteCollection rc = stm.getRouteCollection();
      	     if(rc != null)
      	     {
      	    	 com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting.dm.StaticRoute[] sts = rc.getAllRoutes();
      	    		 
      	    	 for(int i=0; i<sts.length;i++)
      	    	 {
	      	    	 com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting.dm.StaticRoute st = sts[i];
	      	    	 logger.debug("staticRoute is   " + st);
	      	    	 logger.debug("next hop ip "+ st.getNextHopIp());
	      	    	 logger.debug("mask " + st.getMask());
	      	    	 logger.debug("prefix " + st.getPrefix());
		      	     if(st.getNextHopIp() != null)
		      	     {
			      	     StaticRoute sr = new StaticRoute();
			      	     sr.setDestinationAddress(st.getPrefix().toString());
			             sr.setNextIpHop(st.getNextHopIp().toString());
			             sr.setNetmask(st.getMask().toString());
			             sr.setAdminDistance(Integer.valueOf(0));
			             srlist.add(sr);
		      	     }
      	    	 }
      	     }
      	     else
      	     {
      	    	logger.debug("no static routes");
      	     }
      	     
        }
        
        logger.debug("returning from listStaticRoutes");
        return srlist;
    }
    
    //save staticroute
    public void saveStaticRoutes() throws Exception  {
    	
    	DBSession session = persister.getCurrentSession();
    
		if (session == null) {
			logger.error("persistStaticRouteModel fails because cannot find the parent session");
			return;
		}
		
		Virtualcontext vc = persister.getContext().getVirtualContext();
		HashSet srs= (HashSet)persister.getContext().get("staticroute");
		 
		StaticRoute sr;
		if (srs != null)
		{
			Iterator itor = srs.iterator();
			while (itor.hasNext()) {
				sr = (StaticRoute) itor.next();
				// The virtual context is also used as the route's device through a cast to Basene;
				// a context that is not a Basene throws ClassCastException here.
				sr.setDeviceid((Basene) vc);
				// Records are only gathered here; nothing is written until postSave.
				staticroutes.add(sr);
			}
		}
		logger.debug("done save for Static route");
    }

    
    
    public void postSaveStaticRoutes() throws Exception 
    {
		DBSession session = persister.getCurrentSession();

		if (session == null) {
			logger.error("persistStaticRouteModel() fails because cannot find the parent session");
			return;
		}
		
		// Writes records in the order save added them, including any left from an earlier save on
		// this handler.
		Iterator itor = staticroutes.iterator();

		while (itor.hasNext()) {
			StaticRoute sr = (StaticRoute) itor.next();

			session.save(sr);
		}

		logger.debug("done save for Static route");
		
    }

}
