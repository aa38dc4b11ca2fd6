/*
 * Converts between the real-server feature model and the Globalrealserver and
 * GlobalrealserverProbe persistence entities. load reads the virtual context's global real servers
 * into RealServerModel, turning nulls into -1 sentinels or defaults, and then attaches probe names
 * taken from the probes' link rows. Saving runs in three phases. preSave converts each RealServer
 * and stores "grset" (name to entity) and "grsprobeset" (entity to probe-name array) in the
 * persister context. save sets the parent context, builds one link row per probe and collects both
 * kinds of entity in instance lists. postSave saves those lists through the DB session.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Globalrealserver;
import com.cisco.nm.dcm.domain.GlobalrealserverProbe;
import com.cisco.nm.dcm.domain.Probe;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.rserver.cli.RealServerModel;
import com.cisco.nm.dice.pkgs.features.rserver.dm.AbstractRealServerModel;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServer;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServerType;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServersValuesIterator;
import com.cisco.nm.dice.pkgs.features.rserver.dm.Status;
import com.cisco.nm.util.IPAddress;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class GlobalRealServerModelPersistenceHandler extends BasePersistenceHandler
{
	public GlobalRealServerModelPersistenceHandler(DiceContainer dc, Persister persister)
	{
		super(dc, persister);
		grserverClasses = new ArrayList();
		grs_probeClasses = new ArrayList();
	}

	public void preSave() throws Exception
	{
		logger.debug("preSave Globalrealserver Class");	
		preSaveRServerClass();
	}
	
	public void save() throws Exception
	{
		logger.debug("save Globalrealserver Class");
		saveRServerClass();
	}
	
	public void postSave() throws Exception
	{
		logger.debug("postSave Globalrealserver Class");
		postSaveRServerClass();
	}
	
	public void preLoad() throws Exception
	{
	}
	
	public void load() throws Exception
	{
		logger.debug("Globalrealserver class load() is called");
		Virtualcontext vc = persister.getContext().getVirtualContext();
		RealServerModel rsModel = dc.getDataModel(RealServerModel.class);
		RealServer rs = null;
		Set grs = vc.getGlobalrealservers();
		String value = "";
		for(Iterator itor = grs.iterator(); itor.hasNext(); )
		{
			Globalrealserver gr = (Globalrealserver)itor.next();
			value = gr.getRealservername();
			rs = new RealServer(value);
			// A type string equal to the host constant's name gives a host server with error code
			// -1; any other string, or null, gives a redirect server.
			if(gr.getType() != null)
			{
				String type = gr.getType();
				rs.get_serverType();
				if(type.equals(RealServerType.host.toString()))
				{
				    rs.set_serverType(RealServerType.host);
				    rs.set_errorCode(-1);
				}
				else
				    rs.set_serverType(RealServerType.redirect);
			}
			else
			{
                rs.set_serverType(RealServerType.redirect);
			}
			value = gr.getDescription();
			if(value != null && !value.equals(""))
				rs.set_description(value);
			value = gr.getIpaddress();
			if(value != null && !value.equals(""))
			{
				value = value.trim();
				IPAddress ipaddr = new IPAddress(value);
				rs.set_ipaddr(ipaddr);
			}
			value = gr.getWebhostredirection();
			// The redirection code and port are applied only when a relocation string is present,
			// and each only when it is stored and positive.
			if(value != null && !value.equals(""))
			{
				rs.set_relocStr(value);
				if(gr.getRedirectioncode() != null && gr.getRedirectioncode() > 0)
				    rs.set_errorCode(gr.getRedirectioncode());
				if(gr.getRedirectport() != null && gr.getRedirectport() > 0)
				    rs.set_redirectPortNo(gr.getRedirectport());
			}
			// A null count becomes the -1 sentinel that newGlobalrealserver checks when writing,
			// so a round trip keeps the value unset. A null weight defaults to 8.
			if(gr.getMaxconnections() == null)
				rs.set_maxConns(-1L);
			else
				rs.set_maxConns(gr.getMaxconnections());
			if(gr.getMinconnections() == null)
				rs.set_minConns(-1L);
			else
				rs.set_minConns(gr.getMinconnections());
			if(gr.getWeight() == null)
				rs.set_weight(8);
			else
				rs.set_weight(gr.getWeight());
			// Only a stored string equal to the IS constant's name gives IS; any other string, or
			// null, gives OOS.
			if(gr.getState() != null) 
			{
				String state = gr.getState();
				rs.get_status();
				if(state.equals(Status.IS.toString()))
				    rs.set_status(Status.IS);
				else
				    rs.set_status(Status.OOS);
			}
			else
				rs.set_status(Status.OOS);
			if(gr.getRatebandwidth() == null)
				rs.set_ratelimitBandwidth(-1);
			else
				rs.set_ratelimitBandwidth(gr.getRatebandwidth());
		    if(gr.getRateconnection() == null)
		    	rs.set_ratelimitConnection(-1);
		    else
		    	rs.set_ratelimitConnection(gr.getRateconnection());
		    rsModel.addRealServer(rs);
		}
		
		Set prs = vc.getProbes();
		// This runs as a second pass after every server is added, so getRealServer can find each
		// linked server by name. Each link row adds its probe's name to that server.
		for(Iterator itor = prs.iterator(); itor.hasNext(); )
		{
			Probe prdb = (Probe)itor.next();
			Set grsprs = prdb.getGlobalrealserverProbes();
			Iterator grsProbeIterator = grsprs.iterator();
			while(grsProbeIterator.hasNext())
			{
				GlobalrealserverProbe grspr_db = (GlobalrealserverProbe)grsProbeIterator.next();
				Globalrealserver grsdb = grspr_db.getGlobalrealserverid();
				RealServer grs_cvdm = rsModel.getRealServer(grsdb.getRealservername());
				grs_cvdm.add_probe(prdb.getName());
			}
		}
		logger.info("Globalrealserver class load() is done");
	}

	
	/**
	 * Both maps are registered in the context before the model is read, so the save phase finds
	 * them even if conversion fails. Exceptions are logged and not rethrown. grsprobeset is keyed
	 * by the entity object itself, not by name.
	 */
	public void preSaveRServerClass()
	{
		DBSession session = persister.getCurrentSession();
		if(session == null)
		{
			logger.error("persistRServerClass() fails because cannot find the parent session");
			return;
		}
		
		HashMap grset = new HashMap();
		persister.getContext().put("grset", grset);
		Hashtable grsprobeset = new Hashtable();
		persister.getContext().put("grsprobeset", grsprobeset);
		try
		{
			AbstractRealServerModel absrsmodel = dc.getDataModel(AbstractRealServerModel.class);
			if(absrsmodel != null)
			{
				logger.debug("Going to populate the Globalrealserver classes in the DB");
				RealServersValuesIterator servers = absrsmodel._realServers.valuesIterator();
				while(servers.hasNext())
				{
					RealServer rs = servers.next();
					Globalrealserver grsdb = newGlobalrealserver(rs);
					grset.put(rs.get_rsname(), grsdb);
					// Hashtable rejects null keys and values, so a null probe array throws here
					// and is caught below, ending the loop for the remaining servers.
					grsprobeset.put(grsdb, rs.get_associatedProbes());
					grsdb = null;
				}
			}
			else
			{
				logger.error("Globalrealserver classes are null in preSaveRServerClass ");
			}
		}
		catch(Exception ex)
		{
			logger.error("Error while creating Globalrealserver Class Model " + ex);
			ex.printStackTrace();
		}
		logger.debug("done presave for Globalrealserver");
	}

	/**
	 * Maps the -1 sentinels back to unset values. For example, maxConns 100 is stored as Long 100,
	 * while -1 goes through the String overload with "". A redirect port of -1 leaves the port
	 * null through val.
	 */
	private Globalrealserver newGlobalrealserver(RealServer rs)
	{
		Globalrealserver grs = new Globalrealserver();
		Integer val = null;
		grs.setDescription(rs.get_description());
		if(rs.get_maxConns() != -1L)
			grs.setMaxconnections(Long.valueOf(rs.get_maxConns()));
		else
			grs.setMaxconnections("");
		if(rs.get_minConns() != -1L)
			grs.setMinconnections(Long.valueOf(rs.get_minConns()));
		else
			grs.setMinconnections("");
		grs.setRealservername(rs.get_rsname());
		grs.setWebhostredirection(rs.get_relocStr());
		if(rs.get_ratelimitBandwidth() != -1)
			grs.setRatebandwidth(Integer.valueOf(rs.get_ratelimitBandwidth()));
		else
			grs.setRatebandwidth("");
		if(rs.get_ratelimitConnection() != -1)
			grs.setRateconnection(Integer.valueOf(rs.get_ratelimitConnection()));
		else
			grs.setRateconnection("");
		if(rs.get_redirectPortNo() != -1)
			grs.setRedirectport(Integer.valueOf(rs.get_redirectPortNo()));
		else
		    grs.setRedirectport(val);
		Status st = rs.get_status();
		String state;
		if(st == Status.IS)
		    state = Status.IS.toString();
		else
			state = Status.OOS.toString();
		grs.setState(state);
		RealServerType type = rs.get_serverType();
		// Host servers store their IP address and the host type. Every other type stores the error
		// code and the relocation string and is marked redirect; the relocation string set earlier
		// is written again with the same value.
		if(type == RealServerType.host)
		{
			if(rs.get_ipaddr() != null)
				grs.setIpaddress(rs.get_ipaddr().toString());
			grs.setType(RealServerType.host.toString());
		}
		else
		{
			grs.setRedirectioncode(Integer.valueOf(rs.get_errorCode()));
			grs.setType(RealServerType.redirect.toString());
			grs.setWebhostredirection(rs.get_relocStr());
		}
		grs.setWeight(Integer.valueOf(rs.get_weight()));
		return grs;
	}

	/**
	 * Sets the virtual context as parent of each prepared server and builds the probe link rows.
	 * Both go into instance lists that are never cleared, so a second call on the same handler
	 * appends to the entries already there.
	 */
	public void saveRServerClass() throws Exception
	{
		DBSession session = persister.getCurrentSession();
		if(session == null)
		{
			logger.error("persistCa6k() fails because cannot find the parent session");
		return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		Globalrealserver rsdb;
		Hashtable grsprobeset = (Hashtable)persister.getContext().get("grsprobeset");
		HashMap grset = (HashMap)persister.getContext().get("grset");
		Globalrealserver grs_dbId;
		if(grset != null)
		{
			for (Iterator itor = grset.values().iterator(); itor.hasNext();)
			{
				rsdb = (Globalrealserver)itor.next();
				rsdb.setParentid(vc);
				grserverClasses.add(rsdb);
			}
			for (Enumeration grsids = grsprobeset.keys(); grsids.hasMoreElements();)
			{
				grs_dbId = (Globalrealserver)grsids.nextElement();
				String probes[] = (String[])grsprobeset.get(grs_dbId);
				// One link row is made per probe name. The probe entity comes from the persister
				// context entry keyed by "Probe" and that name.
				for (int i = 0; i < probes.length; i++)
				{
					GlobalrealserverProbe rsprdb = new GlobalrealserverProbe();
					rsprdb.setGlobalrealserverid(grs_dbId);
					
					Probe probedb = (Probe)persister.getContext().get("Probe", ""+probes[i]);
					rsprdb.setProbeid(probedb);
					
					grs_probeClasses.add(rsprdb);
				}
			}
		}
		logger.info("done save for Global real server, probes");
	}
	
	/**
	 * Servers are saved before the link rows that reference them. Unlike the other phases, there
	 * is no try block here, so session exceptions propagate to the caller.
	 */
	public void postSaveRServerClass() throws Exception
	{
		DBSession session = persister.getCurrentSession();
		if(session == null)
		{
			logger.error("persistCa6k() fails because cannot find the parent session");
			return;
		}
		
		Iterator itor = grserverClasses.iterator();
		while(itor.hasNext()) {
			Globalrealserver grs = (Globalrealserver)itor.next(); 
			session.save(grs);
		}
		itor = grs_probeClasses.iterator();
		while(itor.hasNext())
		{
			GlobalrealserverProbe grspr = (GlobalrealserverProbe)itor.next();
			session.save(grspr);
		}
		logger.info("done save for Globalrealserver");
	}

	static Logger logger = Logger.getLogger(GlobalRealServerModelPersistenceHandler.class);
	/**
	 * Filled by saveRServerClass and read by postSaveRServerClass; these lists are the only state
	 * the two phases share outside the persister context.
	 */
	private List grserverClasses = null;
	private List grs_probeClasses = null;
}
