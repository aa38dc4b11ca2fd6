/*
 * Converts parameter maps between the in-memory data model in the dice container and database
 * entities in the persister's context, in both directions. On save, preSave builds one entity per
 * ParameterMap, with its class chosen by the map's type, and puts it in the context under the
 * category "Parametermap" and the map's name. save then fetches each entity by that key, ties it
 * to the context's Virtualcontext and, for http, connection and optimization maps, adds MIME type
 * and user agent child rows. On load, the Virtualcontext's six entity sets are read and rebuilt
 * into ParameterMaps in the model.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Genericparametermap;
import com.cisco.nm.dcm.domain.H323parametermap;
import com.cisco.nm.dcm.domain.Parametermap;
import com.cisco.nm.dcm.domain.ParametermapCompressMimetype;
import com.cisco.nm.dcm.domain.ParametermapCompressUseragent;
import com.cisco.nm.dcm.domain.ParametermapMimetype;
import com.cisco.nm.dcm.domain.Rtspparametermap;
import com.cisco.nm.dcm.domain.Sipparametermap;
import com.cisco.nm.dcm.domain.Skinnyparametermap;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.AbstractParameterMapModel;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMap;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMapType;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMaps;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.ParameterMapsValuesIterator;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * Implements the persistence hooks for one data model. The caller must run preSave before save,
 * because save can only link entities that preSave has already placed in the context. postSave and
 * preLoad do no work of their own.
 */
public class SecondParameterMapModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf
{
	/**
	 * Shared by all instances. logit writes through it only when the ZDOTDIR environment variable
	 * is not set.
	 */
	static Logger logger = Logger.getLogger(SecondParameterMapModelPersistenceHandler.class);
	/**
	 * Fixed at construction. Every log call in this class, error messages included, is skipped
	 * while it is false, so with debug logging off and ZDOTDIR unset nothing here is logged at
	 * all.
	 */
	private boolean dolog = false;

	/**
	 * Used only by logit to choose between logger.debug and logger.error; the two numbers only
	 * need to differ.
	 */
	private static final int LOG_DEBUG = 0;
	private static final int LOG_ERROR = 1;

	/*****************************************************************
	 * constructor
	 * 
	 * param: dice container, persister
	 */
	public SecondParameterMapModelPersistenceHandler(DiceContainer dc, Persister persister)
	{
		// The container and persister are read later through the inherited fields dc and
		// persister.
		super(dc, persister);

		// Logging turns on if the logger is at debug level, or if ZDOTDIR is present with any
		// value. The check runs once, so a later change of the logger level does not affect this
		// instance.
		if (logger.isLogEnabled(Level.Debug) || System.getenv("ZDOTDIR") != null)
			dolog = true;
	}

	@Override
	public void preSave() throws Exception
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = persist preSave()");
		// Failures while building the entities are caught inside preSaveParameterMap and only
		// logged, so they do not reach the caller of preSave.
		preSaveParameterMap();
	}

	@Override
	public void save() throws Exception
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = persist save()");
		// Unlike preSave, failures here are rethrown by saveParameterMap. An entity of the wrong
		// class or a non-String list element therefore aborts the save.
		saveParameterMap();
	}

	@Override
	public void postSave() throws Exception
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = persist postSave()");
		// Delegates to a method that only logs; nothing is done after the save.
		postSaveParameterMap();
	}

	/**
	 * Loading needs no preparation; all the work happens in load.
	 */
	@Override
	public void preLoad() throws Exception
	{
	}

	@Override
	public void load() throws Exception
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load()");
		// Fills the model from the Virtualcontext of the persister's context. Unlike the save
		// steps, it does not check for a session.
		loadParameterMap();
	}

	/****************************************************************
	 * populate Parameter Map POJOs into the DB context
	 *****************************************************************/
	public void preSaveParameterMap()
	{
		// get the session if there is one available - if not return
		DBSession session = persister.getCurrentSession();
		
		// Without a current session no entity is built and the method returns normally, so a
		// following save under a session finds nothing to link.
		if (session == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = preSaveParameterMap() fails"
					+ "because cannot find the parent session");
			return;
		}
		
		try
		{
			if (dc == null)
			{
				if (dolog)
				logit(LOG_ERROR, "PM = error while creating ParameterMap Model: dice container is null");
			}

			// The model is fetched by its class. A null result is handled below as nothing to
			// persist rather than as an error.
			AbstractParameterMapModel _parametermapModel =
				dc.getDataModel(AbstractParameterMapModel.class);

			if (_parametermapModel != null)
			{
				if (dolog)
				logit(LOG_DEBUG, "PM = going to populate the ParameterMap in the DB");
				
				// Reads the model's field directly. A null collection means there are no maps, and
				// nothing is written to the context.
				ParameterMaps parameterMaps = _parametermapModel._parameterMaps;
				
				if (parameterMaps != null)
				{
					populateParameterMapsPOJO(parameterMaps);
				}
			}
			else
			{
				if (dolog)
				logit(LOG_DEBUG, "PM = ParameterMap Model is null here");
			}
		}
		catch (Exception ex)
		{
			// Any exception while building entities stops the remaining maps, but it is only
			// logged and printed, not rethrown, so preSave still returns normally.
			if (dolog)
			logit(LOG_ERROR, "PM = Error while creating ParameterMap Model "
					+ ex);
			ex.printStackTrace();
		}
		
		if (dolog)
		logit(LOG_DEBUG, "PM = done preSave for ParameterMap");
	}

	/**
	 * Walks the model's collection in its iteration order and builds one context entity per
	 * non-null map.
	 */
	private void populateParameterMapsPOJO(ParameterMaps parameterMaps)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = persist populateParameterMapsPOJO()");
		// get iterator to iterate through each ParameterMap object
		ParameterMapsValuesIterator e = parameterMaps.valuesIterator();
		
		// Null entries are skipped without a log message.
		while (e.hasNext())
		{
			// extract next parameterMap element
			ParameterMap parametermap = e.next();
			
			if (parametermap != null)
			{
				populateParameterMapPOJO(parametermap);
			}
		}
	}

	/**
	 * Chooses the entity builder from the string form of the map's type. The chosen builder, not
	 * this method, stores the entity in the context.
	 */
	private void populateParameterMapPOJO(ParameterMap dmpm)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = persist populateParameterMapPOJO('"
				+ dmpm.getName() + "')");
		Parametermap pojopm = new Parametermap();
		
		if (dmpm.getName() != null)
		{
			pojopm.setName(dmpm.getName());
		}
		else
		{
			if (dolog)
			logit(LOG_ERROR, "PM = dmpm.getName()is null.");
		}
		
		if (dmpm.getType() != null)
		{
			// The comparison is exact and case-sensitive on toString(). For example, a type
			// printing as "rtsp" goes to populate_pm_pojo_rtsp, while a string outside the eight
			// listed ones is only logged and produces no entity.
			String pmtype = dmpm.getType().toString();
			
			if (pmtype.equals("connection"))
			{
				populate_pm_pojo_connection(dmpm);
			}
			else if (pmtype.equals("http"))
			{
				populate_pm_pojo_http(dmpm);
			}
			else if (pmtype.equals("optimization"))
			{
				populate_pm_pojo_optimize(dmpm);
			}
			else if (pmtype.equals("generic"))
			{
				populate_pm_pojo_generic(dmpm);
			}
			else if (pmtype.equals("h323"))
			{
				populate_pm_pojo_h323(dmpm);
			}
			else if (pmtype.equals("rtsp"))
			{
				populate_pm_pojo_rtsp(dmpm);
			}
			else if (pmtype.equals("sip"))
			{
				populate_pm_pojo_sip(dmpm);
			}
			else if (pmtype.equals("skinny"))
			{
				populate_pm_pojo_skinny(dmpm);
			}
			else
			{
				if (dolog)
				logit(LOG_ERROR, "PM = unknown parametermap type '"
						+ pmtype + "'");
			}
		}
		else
		{
			// A map without a type produces no entity in the context.
			if (dolog)
			logit(LOG_ERROR, "PM = getType() is null.");
		}
	}

	/*****************************************************************
	 * link Parameter Map POJO to Virtual Context POJO if needed
	 *****************************************************************/
	public void saveParameterMap() throws Exception
	{
		// get the session if there is one available - if not return
		DBSession session = persister.getCurrentSession();
		
		// Returns without linking when there is no session, matching preSave's check, so this
		// method attaches nothing to a Virtualcontext outside a session.
		if (session == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = saveParameterMap() fails "
					+ " because cannot find the parent session");
			return;
		}

		try
		{
			// Reads the same model preSave used, so the names iterated here match the keys under
			// which preSave stored the entities.
			AbstractParameterMapModel _parametermapModel =
				dc.getDataModel(AbstractParameterMapModel.class);

			if (_parametermapModel != null)
			{
				if (dolog)
				logit(LOG_DEBUG, "PM = going to link the ParameterMap in the DB");
				ParameterMaps parameterMaps = _parametermapModel._parameterMaps;
				
				if (parameterMaps != null)
				{
					// get iterator to iterate through each object
					ParameterMapsValuesIterator e = parameterMaps.valuesIterator();
					
					while (e.hasNext())
					{
						// extract next parameterMap element
						ParameterMap parametermap = e.next();
						
						// Null entries are skipped, as in populateParameterMapsPOJO.
						if (parametermap == null)
						{
							continue;
						}

						// Each link method casts the entity found under this name. It relies on
						// preSave having built that entity in the branch for the same kind.
						ParameterMapType type = parametermap.getType();
						
						// These three kinds share the Parametermap entity class, so one linker
						// serves them all. It also attaches their list-valued settings as child
						// rows.
						if (type.equals(ParameterMapType.http) || 
							type.equals(ParameterMapType.connection) || 
							type.equals(ParameterMapType.optimization))
						{
							link_mixed_pm_pojo(parametermap);
						}
						else if (type.equals(ParameterMapType.generic))
						{
							link_generic_pm_pojo(parametermap);
						}
						else if (type.equals(ParameterMapType.h323))
						{
							link_h323_pm_pojo(parametermap);
						}
						else if (type.equals(ParameterMapType.rtsp))
						{
							link_rtsp_pm_pojo(parametermap);
						}
						else if (type.equals(ParameterMapType.sip))
						{
							link_sip_pm_pojo(parametermap);
						}
						else if (type.equals(ParameterMapType.skinny))
						{
							link_skinny_pm_pojo(parametermap);
						}
					}
				}
			}
			else
			{
				if (dolog)
				logit(LOG_DEBUG, "PM = ParameterMap Model is null here");
			}
		}
		catch (Exception ex)
		{
			// Failures are logged, printed and rethrown so the caller sees that linking failed.
			// Entities linked before the failure stay attached to the Virtualcontext in memory.
			if (dolog)
			logit(LOG_ERROR, "PM = error while linking ParameterMap Model"
					+ ex);
			ex.printStackTrace();
			throw ex;
		}

		if (dolog)
		logit(LOG_DEBUG, "PM = done save for ParameterMap");
	}

	/**
	 * Looks up the entity preSave stored for this name and links it to the Virtualcontext in both
	 * directions. It then adds one child row for each entry of three list settings.
	 */
	private void link_mixed_pm_pojo(ParameterMap parametermap)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = Inside link_mixed_pm_pojo.");
		// The key is built by string concatenation, so a null name becomes the key "null". preSave
		// produced that same key for a map with no name.
		Parametermap pojoparametermap = (Parametermap)persister.getContext()
				.get("Parametermap", "" + parametermap.getName());
		
		if (pojoparametermap == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = can not find ParameterMap for:" + parametermap.getName());
			// A missing entity, such as one for a map whose type preSave did not recognise, is
			// skipped with a log message and no exception.
			return;
		}

		// set the virtual context
		Virtualcontext vc = persister.getContext()
				.getVirtualContext();

		if (vc == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = can not get Virtualcontext from DBContext");
			// Returning here also skips the child rows, so no MIME type or user agent rows are
			// created for this entity without a Virtualcontext.
			return;
		}
		else
		{
			if (vc.getParametermaps() == null)
			{
				// The set is created on first use so that the add below works on a Virtualcontext
				// whose set was never initialised.
				vc.setParametermaps(new HashSet());
			}

			// add the POJO we just created to the VC POJO
			if (dolog)
			logit(LOG_DEBUG, "PM = Before add pojoparametermap into Virtual Context for: "
					+ parametermap.getName());
			// Both ends of the relation are set, the Virtualcontext's set and the entity's back
			// reference, so each end can reach the other.
			vc.getParametermaps().add(pojoparametermap);
			pojoparametermap.setVirtualcontextid(vc);
		}
		
		// 2nd traversal
		Vector vec = parametermap.getCondenseExMimeType();
		
		// Each element must be a String. Any other element makes the cast throw
		// ClassCastException, which saveParameterMap rethrows. For a vector holding "text/html"
		// and "text/css", two ParametermapMimetype rows are added.
		if (vec != null)
		{
			Enumeration e = vec.elements();
			
			while (e != null && e.hasMoreElements())
			{
				String val = (String) e.nextElement();
				populateParameterMimetypePOJO(pojoparametermap, val);
			}
		}
		
		// Compress MIME types go into a separate child set from the condense-exclusion MIME types
		// above, although both row kinds hold a mimetype string.
		vec = parametermap.getCompressMimeType();
		
		if (vec != null)
		{
			Enumeration e = vec.elements();
			
			while (e != null && e.hasMoreElements())
			{
				String val = (String) e.nextElement();
				populateParameterCompressMimetypePOJO(pojoparametermap, val);
			}
		}
		
		// User agents follow the same pattern with their own child entity and set.
		vec = parametermap.getCompressUserAgent();
		
		if (vec != null)
		{
			Enumeration e = vec.elements();
			
			while (e != null && e.hasMoreElements())
			{
				String val = (String) e.nextElement();
				populateParameterCompressUserAgentPOJO(pojoparametermap, val);
			}
		}
		
		return;
	}

	/**
	 * Same steps as link_mixed_pm_pojo but with no child rows. The cast requires that preSave
	 * stored a Genericparametermap under this name.
	 */
	private void link_generic_pm_pojo(ParameterMap dmpm)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = Inside link_generic_pm_pojo.");
		Genericparametermap pojopm = (Genericparametermap)persister.getContext()
				.get("Parametermap", "" + dmpm.getName());
		
		if (pojopm == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = can not find ParameterMap for:" + dmpm.getName());
			return;
		}

		// set the virtual context
		Virtualcontext vc = persister.getContext()
				.getVirtualContext();

		if (vc == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = can not get Virtualcontext from DBContext");
			return;
		}
		else
		{
			if (vc.getGenericparametermaps() == null)
			{
				vc.setGenericparametermaps(new HashSet());
			}

			// add the POJO we just created to the VC POJO
			if (dolog)
			logit(LOG_DEBUG, "PM = Before add pojopm into Virtual Context for: "
					+ dmpm.getName());
			vc.getGenericparametermaps().add(pojopm);
			// The back reference on the per-protocol entities is set through setVcid, while the
			// shared Parametermap entity uses setVirtualcontextid.
			pojopm.setVcid(vc);
		}
	}

	/**
	 * Same steps as the generic linker, for the Virtualcontext's h323 entity set and the
	 * H323parametermap class.
	 */
	private void link_h323_pm_pojo(ParameterMap dmpm)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = Inside link_h323_pm_pojo.");
		H323parametermap pojopm = (H323parametermap)persister.getContext()
				.get("Parametermap", "" + dmpm.getName());
		
		if (pojopm == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = can not find ParameterMap for:" + dmpm.getName());
			return;
		}

		// set the virtual context
		Virtualcontext vc = persister.getContext()
				.getVirtualContext();

		if (vc == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = can not get Virtualcontext from DBContext");
			return;
		}
		else
		{
			if (vc.getH323parametermaps() == null)
			{
				vc.setH323parametermaps(new HashSet());
			}

			// add the POJO we just created to the VC POJO
			if (dolog)
			logit(LOG_DEBUG, "PM = Before add pojopm into Virtual Context for: "
					+ dmpm.getName());
			vc.getH323parametermaps().add(pojopm);
			pojopm.setVcid(vc);
		}
	}

	/**
	 * Same steps as the generic linker, for the rtsp entity set and the Rtspparametermap class.
	 */
	private void link_rtsp_pm_pojo(ParameterMap dmpm)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = Inside link_rtsp_pm_pojo.");
		Rtspparametermap pojopm = (Rtspparametermap)persister.getContext()
				.get("Parametermap", "" + dmpm.getName());
		
		if (pojopm == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = can not find ParameterMap for:" + dmpm.getName());
			return;
		}

		// set the virtual context
		Virtualcontext vc = persister.getContext()
				.getVirtualContext();

		if (vc == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = can not get Virtualcontext from DBContext");
			return;
		}
		else
		{
			if (vc.getRtspparametermaps() == null)
			{
				vc.setRtspparametermaps(new HashSet());
			}

			// add the POJO we just created to the VC POJO
			if (dolog)
			logit(LOG_DEBUG, "PM = Before add pojopm into Virtual Context for: "
					+ dmpm.getName());
			vc.getRtspparametermaps().add(pojopm);
			pojopm.setVcid(vc);
		}
	}

	/**
	 * Same steps as the generic linker, for the sip entity set and the Sipparametermap class.
	 */
	private void link_sip_pm_pojo(ParameterMap dmpm)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = Inside link_sip_pm_pojo.");
		Sipparametermap pojopm = (Sipparametermap)persister.getContext()
				.get("Parametermap", "" + dmpm.getName());
		
		if (pojopm == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = can not find ParameterMap for:" + dmpm.getName());
			return;
		}

		// set the virtual context
		Virtualcontext vc = persister.getContext()
				.getVirtualContext();

		if (vc == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = can not get Virtualcontext from DBContext");
			return;
		}
		else
		{
			if (vc.getSipparametermaps() == null)
			{
				vc.setSipparametermaps(new HashSet());
			}

			// add the POJO we just created to the VC POJO
			if (dolog)
			logit(LOG_DEBUG, "PM = Before add pojopm into Virtual Context for: "
					+ dmpm.getName());
			vc.getSipparametermaps().add(pojopm);
			pojopm.setVcid(vc);
		}
	}

	/**
	 * Same steps as the generic linker, for the skinny entity set and the Skinnyparametermap
	 * class.
	 */
	private void link_skinny_pm_pojo(ParameterMap dmpm)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = Inside link_skinny_pm_pojo.");
		Skinnyparametermap pojopm = (Skinnyparametermap)persister.getContext()
				.get("Parametermap", "" + dmpm.getName());
		
		if (pojopm == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = can not find ParameterMap for:" + dmpm.getName());
			return;
		}
		
		// set the virtual context
		Virtualcontext vc = persister.getContext()
				.getVirtualContext();

		if (vc == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = can not get Virtualcontext from DBContext");
			return;
		}
		else
		{
			if (vc.getSkinnyparametermaps() == null)
			{
				vc.setSkinnyparametermaps(new HashSet());
			}

			// add the POJO we just created to the VC POJO
			if (dolog)
			logit(LOG_DEBUG, "PM = Before add pojopm into Virtual Context for: "
					+ dmpm.getName());
			vc.getSkinnyparametermaps().add(pojopm);
			pojopm.setVcid(vc);
		}
	}

	/***************************************************************
	 * populate POJO for mimetype
	 *****************************************************************/
	private void populateParameterMimetypePOJO(Parametermap pojopm, String mimetype)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = Inside populateParameterMimetypePOJO.");
		// Builds one child row that points back to its parent through setParametermapid and holds
		// one MIME type string.
		ParametermapMimetype pojomime = new ParametermapMimetype();
		pojomime.setParametermapid(pojopm);
		pojomime.setMimetype(mimetype);
		
		// The parent's set is created on the first call for a fresh entity; later calls append to
		// it.
		if (pojopm.getParametermapMimetypes() == null)
		{
			pojopm.setParametermapMimetypes(new HashSet());
		}
		
		if (dolog)
		logit(LOG_DEBUG, "PM = before add mimetype '"
				+ mimetype + "' into Parametermap.");
		pojopm.getParametermapMimetypes().add(pojomime);
	}

	/***************************************************************
	 * populate POJO for compress mimetype
	 *****************************************************************/
	private void populateParameterCompressMimetypePOJO(Parametermap pojopm,
			String mimetype)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = inside populateParameterCompressMimetypePOJO.");
		// Same pattern as the condense-exclusion rows, but the row goes into the parent's compress
		// MIME type set.
		ParametermapCompressMimetype pojomime = new
			ParametermapCompressMimetype();
		pojomime.setParametermapid(pojopm);
		pojomime.setMimetype(mimetype);
		
		if (pojopm.getParametermapCompressMimetypes() == null)
		{
			pojopm.setParametermapCompressMimetypes(new HashSet());
		}
		
		if (dolog)
		logit(LOG_DEBUG, "PM = before add compress mimetype '"
				+ mimetype + "' to Parametermap.");
		pojopm.getParametermapCompressMimetypes().add(pojomime);
	}

	/***************************************************************
	 * populate POJO for compress user agent
	 *****************************************************************/
	private void populateParameterCompressUserAgentPOJO(Parametermap pojopm,
			String useragent)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = inside populateParameterCompressUserAgentPOJO.");
		// Same pattern again, storing a user agent string in the parent's compress user agent set.
		ParametermapCompressUseragent pojomime = new
			ParametermapCompressUseragent();
		pojomime.setParametermapid(pojopm);
		pojomime.setUseragent(useragent);
		
		if (pojopm.getParametermapCompressUseragents() == null)
		{
			pojopm.setParametermapCompressUseragents(new HashSet());
		}
		
		if (dolog)
		logit(LOG_DEBUG, "PM = before add compress useragent '"
				+ useragent + "' to Parametermap.");
		pojopm.getParametermapCompressUseragents().add(pojomime);
	}

	/***************************************************************
	 * after save
	 *****************************************************************/
	private void postSaveParameterMap() throws Exception
	{
		// Only logs; the postSave hook has nothing to do for this model.
		if (dolog)
		logit(LOG_DEBUG, "PM = inside postSaveParameterMap() do nothing.");
	}

	/*****************************************************************
	 * load
	 *****************************************************************/
	private void loadParameterMap()
	{
		// Rebuilds ParameterMaps from the Virtualcontext and puts each into the model's
		// collection, keyed by its name. An entity that cannot be rebuilt, because it has no name
		// or the shared entity class holds an unknown type, is left out.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist loadParameterMap()");

		// The model that receives the loaded maps; the maps are added into its existing
		// _parameterMaps collection.
		AbstractParameterMapModel _parametermapModel =
			dc.getDataModel(AbstractParameterMapModel.class);

		Virtualcontext vc = persister.getContext()
				.getVirtualContext();

		// Without a Virtualcontext nothing is loaded, and the model keeps whatever maps it already
		// had.
		if (vc == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = can not get Virtualcontext from DBContext");
			return;
		}

		// -------------------------------------------------------------
		// get parametermaps from virtual context
		// -------------------------------------------------------------

		// get connection/http parametermaps
		Set parametermaps = vc.getParametermaps();
		
		// The kinds are loaded in a fixed order: Parametermap first, then generic, h323, rtsp, sip
		// and skinny. A null set for any kind is treated as empty, and the later kinds are still
		// loaded.
		if (parametermaps == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = there is no connection/http parametermaps in VC POJO.");
			parametermaps = new HashSet();
		}

		// temporary array
		Object[] pms = parametermaps.toArray();
		
		if (pms == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = conn/http parametermaps.toArray() is null");
			return;
		}

		// loop through each pojo in array
		for (int i = 0; i < pms.length; i++)
		{
			// verify each element for null and cast it appropriately
			Object obj = pms[i];
			
			if (obj == null)
			{
				continue;
			}

			// The cast assumes every element of this set is a Parametermap. An element of another
			// class would throw ClassCastException, and load does not catch it.
			Parametermap pojopm = (Parametermap) obj;
			
			if (pojopm == null)
			{
				continue;
			}
			else
			{
				// load_ParameterMap returns null for a missing name or an unrecognised type, and
				// such entities never reach the model.
				ParameterMap pm = load_ParameterMap(pojopm);
				
				if (pm != null)
				{
					// Maps of every kind are put under their plain name, so all six sets share one
					// key space in the model.
					_parametermapModel._parameterMaps.put(pm.getName(), pm);
				}
			}
		}

		// get generic parametermaps
		parametermaps = vc.getGenericparametermaps();
		
		// Generic entities follow the same steps. Their type comes from the set they were read
		// from, not from a stored column.
		if (parametermaps == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = no generic parametermaps in VC POJO.");
			parametermaps = new HashSet();
		}

		// temporary array
		pms = parametermaps.toArray();

		if (pms == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = generic parametermaps.toArray() is null");
			return;
		}

		// loop through each pojo in array
		for (int i = 0; i < pms.length; i++)
		{
			// verify each element for null and cast it appropriately
			Object obj = pms[i];
			
			if (obj == null)
			{
				continue;
			}

			// Assumes the generic set holds only Genericparametermap elements.
			Genericparametermap pojopm = (Genericparametermap) obj;

			if (pojopm == null)
			{
				continue;
			}
			else
			{
				ParameterMap pm = load_GenericParameterMap(pojopm);
				
				if (pm != null)
				{
					_parametermapModel._parameterMaps.put(pm.getName(), pm);
				}
			}
		}

		// get h323 parametermaps
		parametermaps = vc.getH323parametermaps();
		
		// Same handling for the h323 set.
		if (parametermaps == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = no h323 parametermaps in VC POJO.");
			parametermaps = new HashSet();
		}

		// temporary array
		pms = parametermaps.toArray();
		if (pms == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = h323 parametermaps.toArray() is null");
			return;
		}

		// loop through each pojo in array
		for (int i = 0; i < pms.length; i++)
		{
			// verify each element for null and cast it appropriately
			Object obj = pms[i];
			
			if (obj == null)
			{
				continue;
			}

			H323parametermap pojopm = (H323parametermap) obj;
			
			if (pojopm == null)
			{
				continue;
			}
			else
			{
				ParameterMap pm = load_H323ParameterMap(pojopm);
				
				if (pm != null)
				{
					_parametermapModel._parameterMaps.put(pm.getName(), pm);
				}
			}
		}

		// get rtsp parametermaps
		parametermaps = vc.getRtspparametermaps();
		
		// Same handling for the rtsp set.
		if (parametermaps == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = no rtsp parametermaps in VC POJO.");
			parametermaps = new HashSet();
		}

		// temporary array
		pms = parametermaps.toArray();
		
		if (pms == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = rtsp parametermaps.toArray() is null");
			return;
		}

		// loop through each pojo in array
		for (int i = 0; i < pms.length; i++)
		{
			// verify each element for null and cast it appropriately
			Object obj = pms[i];
			
			if (obj == null)
			{
				continue;
			}

			Rtspparametermap pojopm = (Rtspparametermap) obj;
			
			if (pojopm == null)
			{
				continue;
			}
			else
			{
				ParameterMap pm = load_RtspParameterMap(pojopm);
				
				if (pm != null)
				{
					_parametermapModel._parameterMaps.put(pm.getName(), pm);
				}
			}
		}

		// get sip parametermaps
		parametermaps = vc.getSipparametermaps();
		
		// Same handling for the sip set.
		if (parametermaps == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = no sip parametermaps in VC POJO.");
			parametermaps = new HashSet();
		}

		// temporary array
		pms = parametermaps.toArray();
		
		if (pms == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = sip parametermaps.toArray() is null");
			return;
		}

		// loop through each pojo in array
		for (int i = 0; i < pms.length; i++)
		{
			// verify each element for null and cast it appropriately
			Object obj = pms[i];
			
			if (obj == null)
			{
				continue;
			}

			Sipparametermap pojopm = (Sipparametermap) obj;
			
			if (pojopm == null)
			{
				continue;
			}
			else
			{
				ParameterMap pm = load_SipParameterMap(pojopm);
				
				if (pm != null)
				{
					_parametermapModel._parameterMaps.put(pm.getName(), pm);
				}
			}
		}

		// get skinny parametermaps
		parametermaps = vc.getSkinnyparametermaps();
		
		// For this last kind a missing set returns at once. Because nothing follows, the effect is
		// the same as the empty set used for the earlier kinds.
		if (parametermaps == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = no skinny parametermaps in VC POJO.");
			return;
		}

		// temporary array
		pms = parametermaps.toArray();
		
		if (pms == null)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = skinny parametermaps.toArray() is null");
			return;
		}

		// loop through each pojo in array
		for (int i = 0; i < pms.length; i++)
		{
			// verify each element for null and cast it appropriately
			Object obj = pms[i];
			
			if (obj == null)
			{
				continue;
			}

			Skinnyparametermap pojopm = (Skinnyparametermap) obj;

			if (pojopm == null)
			{
				continue;
			}
			else
			{
				ParameterMap pm = load_SkinnyParameterMap(pojopm);
				
				if (pm != null)
				{
					_parametermapModel._parameterMaps.put(pm.getName(), pm);
				}
			}
		}

		return;
	}

	/*****************************************************************
	 * create ParameterMap from POJO
	 *****************************************************************/
	private ParameterMap load_ParameterMap(Parametermap pojopm)
	{
		// Rebuilds an http, connection or optimization map from the shared entity class. It
		// returns null when the name or the type cannot be used.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load_ParameterMap()");
		String name = pojopm.getName();
		
		// An empty name is rejected as well as a null one, because the name becomes the model key.
		if (name == null || name.length() == 0)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = pojopm name is null.");
			return null;
		}

		// The map is built before the type is checked, so a bad type discards it and the method
		// returns null.
		ParameterMap dmpm = new ParameterMap(name);
		String type = pojopm.getType();
		
		// A null or empty type returns null. The stored type is trimmed before matching below, so
		// " http " is accepted as "http". For this entity class only http, connection and
		// optimization are valid, so a value such as "sip" is logged and returns null.
		if (type == null || type.length() == 0)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = pojopm type is null.");
			return null;
		}

		// validate and find a reasonable match for type
		if (type.trim().equals("http"))
			type = "http";
		else if (type.trim().equals("connection"))
			type = "connection";
		else if (type.trim().equals("optimization"))
			type = "optimization";
		else
		{
			if (dolog)
			logit(LOG_ERROR, "PM = type: '" + type + "' unrecognized");
			return null;
		}

		// create the enum from the String
		ParameterMapType paramtype = ParameterMapType.lookupEnum(type);

		// The enum value comes from ParameterMapType.lookupEnum applied to the cleaned string.
		dmpm.setType(paramtype);
		// All three loaders run whatever the type, because the three kinds share one entity class.
		// A connection map therefore also receives the http and optimization columns. Each loader
		// either skips a null column or sets it to -1.
		load_pm_connection(pojopm, dmpm);
		load_pm_http(pojopm, dmpm);
		load_pm_optimize(pojopm, dmpm);

		return dmpm;
	}

	/**
	 * Rebuilds a generic map. The type is fixed by the entity class rather than read from a
	 * column, so only the name is validated.
	 */
	private ParameterMap load_GenericParameterMap(Genericparametermap pojopm)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load_GenericParameterMap()");
		String name = pojopm.getName();
		
		if (name == null || name.length() == 0)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = pojopm name is null.");
			return null;
		}

		ParameterMap dmpm = new ParameterMap(name);
		dmpm.setType(ParameterMapType.generic);
		load_pm_generic(pojopm, dmpm);

		return dmpm;
	}

	/**
	 * Same pattern for h323 entities: name check, fixed type, then load_pm_h323.
	 */
	private ParameterMap load_H323ParameterMap(H323parametermap pojopm)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load_H323ParameterMap()");
		String name = pojopm.getName();
		
		if (name == null || name.length() == 0)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = pojopm name is null.");
			return null;
		}

		ParameterMap dmpm = new ParameterMap(name);
		dmpm.setType(ParameterMapType.h323);
		load_pm_h323(pojopm, dmpm);

		return dmpm;
	}

	/**
	 * Same pattern for rtsp entities, with load_pm_rtsp.
	 */
	private ParameterMap load_RtspParameterMap(Rtspparametermap pojopm)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load_RtspParameterMap()");
		String name = pojopm.getName();
		
		if (name == null || name.length() == 0)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = pojopm name is null.");
			return null;
		}

		ParameterMap dmpm = new ParameterMap(name);
		dmpm.setType(ParameterMapType.rtsp);
		load_pm_rtsp(pojopm, dmpm);

		return dmpm;
	}

	/**
	 * Same pattern for sip entities, with load_pm_sip.
	 */
	private ParameterMap load_SipParameterMap(Sipparametermap pojopm)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load_SipParameterMap()");
		String name = pojopm.getName();
		
		if (name == null || name.length() == 0)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = pojopm name is null.");
			return null;
		}

		ParameterMap dmpm = new ParameterMap(name);
		dmpm.setType(ParameterMapType.sip);
		load_pm_sip(pojopm, dmpm);

		return dmpm;
	}

	/**
	 * Same pattern for skinny entities, with load_pm_skinny.
	 */
	private ParameterMap load_SkinnyParameterMap(Skinnyparametermap pojopm)
	{
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load_SkinnyParameterMap()");
		String name = pojopm.getName();
		
		if (name == null || name.length() == 0)
		{
			if (dolog)
			logit(LOG_ERROR, "PM = pojopm name is null.");
			return null;
		}

		ParameterMap dmpm = new ParameterMap(name);
		dmpm.setType(ParameterMapType.skinny);
		load_pm_skinny(pojopm, dmpm);

		return dmpm;
	}

	/*****************************************************************
	 * populate individual parametermap objects for connection type
	 *****************************************************************/
	private void populate_pm_pojo_connection(ParameterMap dmpm)
	{
		// Copies the connection settings into a new Parametermap entity with type "connection".
		// Integer settings equal to -1 are written as an empty string instead of a number.
		// TcpBufferShareRx, TcpBufferShareTx and TcpQueueLimit are written as an empty string
		// whatever the model holds. String settings are copied only when not null.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist populate_pm_pojo_connection()");
		Parametermap pojopm = new Parametermap();
		
		// A null name is logged, but the entity is still built and stored, under the key "null".
		if (dmpm.getName() != null)
		{
			pojopm.setName(dmpm.getName());
		}
		else
		{
			if (dolog)
			logit(LOG_ERROR, "PM = connection dmpm getName() is null.");
		}

		// type
		pojopm.setType("connection");

		// exceedMSS
		if (dmpm.getExceedMss() != null)
			pojopm.setExceedmss(dmpm.getExceedMss());

		// maxConnLimit
		Integer i = new Integer(dmpm.getMaxConnLimit());
		
		// For example, a maxConnLimit of -1 is passed to the setter as "" while 500 is passed as
		// Integer 500.
		if (i.intValue() == -1)
			pojopm.setMaxconnlimit("");
		else
			pojopm.setMaxconnlimit(i);

		// nagle
		if (dmpm.getNagle())
			pojopm.setIsnagle(Boolean.valueOf(true));
		else
			pojopm.setIsnagle(Boolean.valueOf(false));

		// randomSequenceNumber
		if (dmpm.getRandomSequenceNumber())
			pojopm.setIsrandomsequencenumber(Boolean.valueOf(true));
		else
			pojopm.setIsrandomsequencenumber(Boolean.valueOf(false));

		// rateLimitBandwidth
		i = new Integer(dmpm.getRateLimitBandwidth());
		
		if (i.intValue() == -1)
			pojopm.setRatelimitbandwidth("");
		else
			pojopm.setRatelimitbandwidth(i);

		// rateLimitConnection
		i = new Integer(dmpm.getRateLimitConnection());
		
		if (i.intValue() == -1)
			pojopm.setRatelimitconnection("");
		else
			pojopm.setRatelimitconnection(i);

		// reservedBits
		if (dmpm.getReservedBits() != null)
			pojopm.setReservedbits(dmpm.getReservedBits());

		// IpTos
		if (dmpm.getIpTos() == -1)
			pojopm.setIptos("");
		else
		{
			Integer iptos = new Integer(dmpm.getIpTos());
			pojopm.setIptos(iptos);
		}

		// TcpBufferShareRx
		pojopm.setTcpbuffersharerx("");

		// TcpBufferShareTx
		pojopm.setTcpbuffersharetx("");

		// TcpMssMin
		if (dmpm.getTcpMssMin() == -1)
			pojopm.setTcpmssmin("");
		else
		{
			Integer tcpMssMin = new Integer(dmpm.getTcpMssMin());
			pojopm.setTcpmssmin(tcpMssMin);
		}

		// TcpMssMax
		if (dmpm.getTcpMssMax() == -1)
			pojopm.setTcpmssmax("");
		else
		{
			Integer tcpMssMax = new Integer(dmpm.getTcpMssMax());
			pojopm.setTcpmssmax(tcpMssMax);
		}

		// TcpQueueLimit
		pojopm.setTcpqueuelimit("");

		// tcpSynRetry
		if ((dmpm.getTcpSynRetry()) == -1)
			pojopm.setTcpsynretry("");
		else
		{
			Integer tcpSynRetry = new Integer(dmpm.getTcpSynRetry());
			pojopm.setTcpsynretry(tcpSynRetry);
		}

		// tcpTimeoutEmbryonic
		Long tcptimeoutembryonic = new Long(dmpm.getTcpTimeoutEmbryonic());
		// Both TCP timeouts are boxed as Long with no -1 check, so a -1 in the model is stored as
		// the number -1.
		pojopm.setTcptimeoutembryonic(tcptimeoutembryonic);

		// tcpTimeoutHalfclosed
		Long tcptimeouthalfclsed = new Long(dmpm.getTcpTimeoutHalfclosed());
		pojopm.setTcptimeouthalfclsed(tcptimeouthalfclsed);

		// timeoutInactivity
		if (dmpm.getTimeoutInactivity() == -1)
			pojopm.setTimeoutinactivity("");
		else
		{
			Integer timeoutInactivity =
				new Integer(dmpm.getTimeoutInactivity());
			pojopm.setTimeoutinactivity(timeoutInactivity);
		}

		// slowstart
		if (dmpm.getSlowstart())
			pojopm.setIsslowstart(Boolean.valueOf(true));
		else
			pojopm.setIsslowstart(Boolean.valueOf(false));

		// synData
		if (dmpm.getSynData() != null)
			pojopm.setSyndata(dmpm.getSynData());

		// urgentFlag
		if (dmpm.getUrgentFlag() != null)
			pojopm.setUrgentflag(dmpm.getUrgentFlag());

		// TcpAckDelay
		if (dmpm.getTcpAckDelay() == -1)
			pojopm.setTcpackdelay("");
		else
		{
			Integer tcpAckDelay = new Integer(dmpm.getTcpAckDelay());
			pojopm.setTcpackdelay(tcpAckDelay);
		}

		// TcpBufferShare
		if (dmpm.getTcpBufferShare() == -1)
			pojopm.setTcpbuffershare("");
		else
		{
			Integer bs = new Integer(dmpm.getTcpBufferShare());
			pojopm.setTcpbuffershare(bs);
		}

		// TcpWanOptimizationRtt
		if (dmpm.getTcpWanOptimizationRtt() == -1)
			pojopm.setTcpwanoptimizationrtt("");
		else
		{
			// The connection builder stores this value, but load_pm_http reads it back. The round
			// trip holds because load_ParameterMap runs every loader on each Parametermap entity.
			Integer rtt = new Integer(dmpm.getTcpWanOptimizationRtt());
			pojopm.setTcpwanoptimizationrtt(rtt);
		}

		// TcpWindowScale
		if (dmpm.getTcpWindowScale() == -1)
			pojopm.setTcpwindowscale("");
		else
		{
			Integer tcpWindowScale = new Integer(dmpm.getTcpWindowScale());
			pojopm.setTcpwindowscale(tcpWindowScale);
		}

		// tcpOptionsRangeAction
		if (dmpm.getTcpOptionsRangeAction() != null)
			pojopm.setTcpoptionsrangeaction(dmpm.getTcpOptionsRangeAction());

		// tcpOptionsRangeLower
		if (dmpm.getTcpOptionsLowerRange() == -1)
			pojopm.setTcpoptionslowerrange("");
		else
		{
			Integer tcpOptionsLowerRange =
				new Integer(dmpm.getTcpOptionsLowerRange());
			pojopm.setTcpoptionslowerrange(tcpOptionsLowerRange);
		}

		// tcpOptionsRangeUpper
		if (dmpm.getTcpOptionsUpperRange() == -1)
			pojopm.setTcpoptionsupperrange("");
		else
		{
			Integer tcpOptionsUpperRange =
				new Integer(dmpm.getTcpOptionsUpperRange());
			pojopm.setTcpoptionsupperrange(tcpOptionsUpperRange);
		}

		// tcpOptionsSelectiveAck
		if (dmpm.getTcpOptionsSelectiveAck() != null)
			pojopm.setTcpoptionsselectiveact(dmpm.getTcpOptionsSelectiveAck());

		// tcpOptionsTimestamp
		if (dmpm.getTcpOptionsTimestamp() != null)
			pojopm.setTcpoptionstimestamp(dmpm.getTcpOptionsTimestamp());

		// tcpOptionsWindowScale
		if (dmpm.getTcpOptionsWindowScale() != null)
			pojopm.setTcpoptionswindowscale(dmpm.getTcpOptionsWindowScale());

		// add the POJO we just created to the DBContext
		persister.getContext().put("Parametermap", "" + dmpm.getName(), pojopm);

		return;
	}

	/*****************************************************************
	 * populate parametermap object for type http
	 *****************************************************************/
	private void populate_pm_pojo_http(ParameterMap dmpm)
	{
		// Builds the http-kind entity. Each boolean gets an explicit TRUE or FALSE, and -1
		// integers become "". The compress MIME type and user agent lists are not handled here;
		// link_mixed_pm_pojo adds them as child rows during save.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist populate_pm_pojo_http()");
		Parametermap pojopm = new Parametermap();
		
		if (dmpm.getName() != null)
		{
			pojopm.setName(dmpm.getName());
		}
		else
		{
			if (dolog)
			logit(LOG_ERROR, "PM = http dmpm getName() is null.");
		}

		// type
		pojopm.setType("http");

		// caseinsensitive
		if (dmpm.getCaseInsensitive())
			pojopm.setIscaseinsensitive(Boolean.valueOf(true));
		else
			pojopm.setIscaseinsensitive(Boolean.valueOf(false));

		// headermodifyperrequest
		boolean b = dmpm.getHeaderModifyPerRequest();
		pojopm.setHeadermodifyperrequest(b ? Boolean.TRUE : Boolean.FALSE);

		// length
		if (dmpm.getLengthExceed() != null)
			pojopm.setLength(dmpm.getLengthExceed());

		// persistencerebalance
		if (dmpm.getPersistenceRebalance())
			pojopm.setIspersistencerebalance(Boolean.valueOf(true));
		else
			pojopm.setIspersistencerebalance(Boolean.valueOf(false));

		// serverconnreuse
		if (dmpm.getServerConn())
			pojopm.setIsserverconnreuse(Boolean.valueOf(true));
		else
			pojopm.setIsserverconnreuse(Boolean.valueOf(false));

		// contentmaxparselength
		if (dmpm.getContentMaxparseLength() == -1)
			pojopm.setContentmaxparselength("");
		else
		{
			Integer contentMaxparseLength =
				new Integer(dmpm.getContentMaxparseLength());
			pojopm.setContentmaxparselength(contentMaxparseLength);
		}

		// headermaxparselength
		if (dmpm.getHeaderMaxparseLength() == -1)
			pojopm.setHeadermaxparselength("");
		else
		{
			Integer headerMaxparseLength =
				new Integer(dmpm.getHeaderMaxparseLength());
			pojopm.setHeadermaxparselength(headerMaxparseLength);
		}

		// secondarycookiedelimiters
		if (dmpm.getSecondaryCookieDelimiters() != null)
			pojopm.setSecondarycookiedelimiters(dmpm.getSecondaryCookieDelimiters());

		// compressminimumsize
		if (dmpm.getCompressMinimumSize() == -1)
			pojopm.setCompressminimumsize("");
		else
		{
			Integer compressmin =
				new Integer(dmpm.getCompressMinimumSize());
			pojopm.setCompressminimumsize(compressmin);
		}

		// add the POJO we just created to the DBContext
		persister.getContext().put("Parametermap", "" + dmpm.getName(), pojopm);

		return;
	}

	/*****************************************************************
	 * populate parametermap object for type optimization
	 *****************************************************************/
	private void populate_pm_pojo_optimize(ParameterMap dmpm)
	{
		// Builds the optimization-kind entity by the same rules. The condense-exclusion MIME type
		// list is added later by link_mixed_pm_pojo during save.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist populate_pm_pojo_optimize()");
		Parametermap pojopm = new Parametermap();
		
		if (dmpm.getName() != null)
		{
			pojopm.setName(dmpm.getName());
		}
		else
		{
			if (dolog)
			logit(LOG_ERROR, "PM = optimization dmpm getName() is null.");
		}

		// type
		pojopm.setType("optimization");

		// ignoreservercontent
		String val = dmpm.getIgnoreServerContent();
		
		// A null string leaves the entity field unset rather than writing an empty string. The
		// same holds for every string setting below.
		if (val != null)
			pojopm.setIgnoreservercontent(val);

		// urlmap
		boolean b = dmpm.getUrlmap();
		pojopm.setUrlmap(b ? Boolean.TRUE : Boolean.FALSE);

		// asoptimizeratepercent
		Integer i = new Integer(dmpm.getAsOptimizeRatePercent());
		
		// For example, an AsOptimizeRatePercent of -1 is passed as "" and 75 as Integer 75. Every
		// integer setting below uses this rule.
		if (i.intValue() == -1)
			pojopm.setAsoptimizeratepercent("");
		else
			pojopm.setAsoptimizeratepercent(i);

		// aspassthruratepercent
		i = new Integer(dmpm.getAsPassthruRatePercent());
		
		if (i.intValue() == -1)
			pojopm.setAspassthruratepercent("");
		else
			pojopm.setAspassthruratepercent(i);

		// summaryvalue
		i = new Integer(dmpm.getSummaryValue());
		
		if (i.intValue() == -1)
			pojopm.setSummaryvalue("");
		else
			pojopm.setSummaryvalue(i);

		// postcontentbufferlimit
		i = new Integer(dmpm.getPostContentBufferLimit());
		
		if (i.intValue() == -1)
			pojopm.setPostcontentbufferlimit("");
		else
			pojopm.setPostcontentbufferlimit(i);

		// requestgroupingstring
		val = dmpm.getRequestGroupingString();
		
		if (val != null)
			pojopm.setRequestgroupingstring(val);

		// bfanonymouslevel
		i = new Integer(dmpm.getBfAnonymousLevel());
		
		if (i.intValue() == -1)
			pojopm.setBfanonymouslevel("");
		else
			pojopm.setBfanonymouslevel(i);

		// cachekeymodifier
		val = dmpm.getCacheKeyModifier();
		
		if (val != null)
			pojopm.setCachekeymodifier(val);

		// cachettlmax
		i = new Integer(dmpm.getCacheTtlMax());
		
		if (i.intValue() == -1)
			pojopm.setCachettlmax("");
		else
			pojopm.setCachettlmax(i);

		// cachettlmin
		i = new Integer(dmpm.getCacheTtlMin());
		
		if (i.intValue() == -1)
			pojopm.setCachettlmin("");
		else
			pojopm.setCachettlmin(i);

		// cachettlpercent
		i = new Integer(dmpm.getCacheTtlPercent());
		
		if (i.intValue() == -1)
			pojopm.setCachettlpercent("");
		else
			pojopm.setCachettlpercent(i);

		// cacheparameter
		val = dmpm.getCacheParameter();
		
		if (val != null)
			pojopm.setCacheparameter(val);

		// canonicalurl
		val = dmpm.getCanonicalUrl();
		
		if (val != null)
			pojopm.setCanonicalurl(val);

		// condensecacheablecontent
		b = dmpm.getCondenseCacheableContent();
		pojopm.setCondensecacheablecontent(b ? Boolean.TRUE : Boolean.FALSE);

		// condensefirstvisit
		b = dmpm.getCondenseFirstVisit();
		pojopm.setCondensefirstvisit(b ? Boolean.TRUE : Boolean.FALSE);

		// condensepagesizemin
		i = new Integer(dmpm.getCondensePagesizeMin());
		
		if (i.intValue() == -1)
			pojopm.setCondensepagesizemin("");
		else
			pojopm.setCondensepagesizemin(i);

		// condensepagesizemax
		i = new Integer(dmpm.getCondensePagesizeMax());
		
		if (i.intValue() == -1)
			pojopm.setCondensepagesizemax("");
		else
			pojopm.setCondensepagesizemax(i);

		// clientscriptdefault
		val = dmpm.getClientscriptDefault();
		
		if (val != null)
			pojopm.setClientscriptdefault(val);

		// condenseexiframe
		b = dmpm.getCondenseExIframe();
		pojopm.setCondenseexiframe(b ? Boolean.TRUE : Boolean.FALSE);

		// condenseexnonascii
		b = dmpm.getCondenseExNonAscii();
		pojopm.setCondenseexnonascii(b ? Boolean.TRUE : Boolean.FALSE);

		// condenseexscript
		b = dmpm.getCondenseExScript();
		pojopm.setCondenseexscript(b ? Boolean.TRUE : Boolean.FALSE);

		// expiressetting
		val = dmpm.getExpiresSetting();
		
		if (val != null)
			pojopm.setExpiressetting(val);

		// expiressettingsec
		i = new Integer(dmpm.getExpiresSettingSec());
		
		if (i.intValue() == -1)
			pojopm.setExpiressettingsec("");
		else
			pojopm.setExpiressettingsec(i);

		// extractmeta
		b = dmpm.getExtractMeta();
		pojopm.setExtractmeta(b ? Boolean.TRUE : Boolean.FALSE);

		// ffrefreshpolicy
		val = dmpm.getFfRefreshPolicy();
		
		if (val != null)
			pojopm.setFfrefreshpolicy(val);

		// rbdeltapercent
		i = new Integer(dmpm.getRbDeltaPercent());
		
		if (i.intValue() == -1)
			pojopm.setRbdeltapercent("");
		else
			pojopm.setRbdeltapercent(i);

		// rbflashforwardpercent
		i = new Integer(dmpm.getRbFlashforwardPercent());
		
		if (i.intValue() == -1)
			pojopm.setRbflashforwardpercent("");
		else
			pojopm.setRbflashforwardpercent(i);

		// rbhistorysize
		i = new Integer(dmpm.getRbHistorySize());
		
		if (i.intValue() == -1)
			pojopm.setRbhistorysize("");
		else
			pojopm.setRbhistorysize(i);

		// rbmodcooloffperiod
		i = new Integer(dmpm.getRbModCooloffPeriod());
		
		if (i.intValue() == -1)
			pojopm.setRbmodcooloffperiod("");
		else
			pojopm.setRbmodcooloffperiod(i);

		// rbresetperiod
		i = new Integer(dmpm.getRbResetPeriod());
		
		if (i.intValue() == -1)
			pojopm.setRbresetperiod("");
		else
			pojopm.setRbresetperiod(i);

		// cachepolicyrequest
		val = dmpm.getCachePolicyRequest();
		
		if (val != null)
			pojopm.setCachepolicyrequest(val);

		// cachepolicyresponse
		val = dmpm.getCachePolicyResponse();
		
		if (val != null)
			pojopm.setCachepolicyresponse(val);

		// utf8threshold
		i = new Integer(dmpm.getUtf8Threshold());
		
		if (i.intValue() == -1)
			pojopm.setUtf8threshold("");
		else
			pojopm.setUtf8threshold(i);

		// flashconnectlimit
		i = new Integer(dmpm.getFlashconnectLimit());
		
		if (i.intValue() == -1)
			pojopm.setFlashconnectlimit("");
		else
			pojopm.setFlashconnectlimit(i);

		// sltriggerpercent
		i = new Integer(dmpm.getSlTriggerPercent());
		
		if (i.intValue() == -1)
			pojopm.setSltriggerpercent("");
		else
			pojopm.setSltriggerpercent(i);

		// slttlchangepercent
		i = new Integer(dmpm.getSlTtlChangePercent());
		
		if (i.intValue() == -1)
			pojopm.setSlttlchangepercent("");
		else
			pojopm.setSlttlchangepercent(i);

		// xsltmergedebug
		b = dmpm.getXsltMergeDebug();
		pojopm.setXsltmergedebug(b ? Boolean.TRUE : Boolean.FALSE);

		// xsltpretransformer
		val = dmpm.getXsltPretransformer();
		
		if (val != null)
			pojopm.setXsltpretransformer(val);

		// xsltstylesheet
		val = dmpm.getXsltStylesheet();
		
		if (val != null)
			pojopm.setXsltstylesheet(val);

		// deltatype
		val = dmpm.getDeltaType();
		
		if (val != null)
			pojopm.setDeltatype(val);

		// deltanameprefix
		val = dmpm.getDeltaNamePrefix();
		
		if (val != null)
			pojopm.setDeltanameprefix(val);

		// imagesmooth
		b = dmpm.getImageSmooth();
		pojopm.setImagesmooth(b ? Boolean.TRUE : Boolean.FALSE);

		// imageignorethumbnails
		b = dmpm.getImageIgnoreThumbnails();
		pojopm.setImageignorethumbnails(b ? Boolean.TRUE : Boolean.FALSE);

		// imageprogressive
		b = dmpm.getImageProgressive();
		pojopm.setImageprogressive(b ? Boolean.TRUE : Boolean.FALSE);

		// imagehigh
		b = dmpm.getImageHigh();
		pojopm.setImagehigh(b ? Boolean.TRUE : Boolean.FALSE);

		// imagegrayscale
		b = dmpm.getImageGrayscale();
		pojopm.setImagegrayscale(b ? Boolean.TRUE : Boolean.FALSE);

		// serverheader
		val = dmpm.getServerHeader();
		
		if (val != null)
			pojopm.setServerheader(val);

		// add the POJO we just created to the DBContext
		persister.getContext().put("Parametermap", "" + dmpm.getName(), pojopm);

		return;
	}

	/*****************************************************************
	 * populate parametermap object for type generic
	 *****************************************************************/
	@SuppressWarnings("deprecation")
	private void populate_pm_pojo_generic(ParameterMap dmpm)
	{
		// The annotation covers the use of the deprecated Integer(int) constructor. As in the
		// other builders, a -1 max parse length is written as "".
		if (dolog)
		logit(LOG_DEBUG, "PM = persist populate_pm_pojo_generic()");
		// Generic maps use their own entity class, and no type column is set on it.
		// load_GenericParameterMap restores the type from the class.
		Genericparametermap pojopm = new Genericparametermap();
		
		if (dmpm.getName() != null)
		{
			pojopm.setName(dmpm.getName());
		}
		else
		{
			if (dolog)
			logit(LOG_ERROR, "PM = generic dmpm getName() is null.");
		}

		// genericcaseinsensitive
		boolean b = dmpm.getGenericCaseInsensitive();
		pojopm.setGenericcaseinsensitive(b ? Boolean.TRUE : Boolean.FALSE);

		// maxparselength
		Integer i = new Integer(dmpm.getMaxParseLength());
		
		if (i.intValue() == -1)
			pojopm.setMaxparselength("");
		else
			pojopm.setMaxparselength(i);

		// add the POJO we just created to the DBContext
		persister.getContext().put("Parametermap", "" + dmpm.getName(), pojopm);

		return;
	}

	/*****************************************************************
	 * populate parametermap object for type h323
	 *****************************************************************/
	private void populate_pm_pojo_h323(ParameterMap dmpm)
	{
		// Builds the h323 entity. The call duration limit is a long and follows the same -1 to ""
		// rule.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist populate_pm_pojo_h323()");
		H323parametermap pojopm = new H323parametermap();
		
		if (dmpm.getName() != null)
		{
			pojopm.setName(dmpm.getName());
		}
		else
		{
			if (dolog)
			logit(LOG_ERROR, "PM = dmpm.getName()is null.");
		}

		// calldurationlimit
		Long ln = new Long(dmpm.getCallDurationLimit());
		
		// For example, -1L is passed as "" and 3600L as Long 3600.
		if (ln.longValue() == -1)
			pojopm.setCalldurationlimit("");
		else
			pojopm.setCalldurationlimit(ln);

		// callpartynumber
		boolean b = dmpm.getCallPartyNumber();
		pojopm.setCallpartynumber(b ? Boolean.TRUE : Boolean.FALSE);

		// h245tunnelblockaction
		String val = dmpm.getH245TunnelBlockAction();
		
		if (val != null)
			pojopm.setH245tunnelblockaction(val);

		// statechecking
		val = dmpm.getStateChecking();
		
		if (val != null)
			pojopm.setStatechecking(val);

		// add the POJO we just created to the DBContext
		persister.getContext().put("Parametermap", "" + dmpm.getName(), pojopm);

		return;
	}

	/*****************************************************************
	 * populate parametermap object for type rtsp
	 *****************************************************************/
	@SuppressWarnings("deprecation")
	private void populate_pm_pojo_rtsp(ParameterMap dmpm)
	{
		// Builds the rtsp entity with one boolean and one integer that follows the -1 rule.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist populate_pm_pojo_rtsp()");
		Rtspparametermap pojopm = new Rtspparametermap();
		
		if (dmpm.getName() != null)
		{
			pojopm.setName(dmpm.getName());
		}
		else
		{
			if (dolog)
			logit(LOG_ERROR, "PM = rtsp dmpm getName() is null.");
		}

		// rtspcaseinsensitive
		boolean b = dmpm.getRtspCaseInsensitive();
		pojopm.setRtspcaseinsensitive(b ? Boolean.TRUE : Boolean.FALSE);

		// rtspheadermaxparselength
		Integer i = new Integer(dmpm.getRtspHeaderMaxparseLength());
		
		if (i.intValue() == -1)
			pojopm.setRtspheadermaxparselength("");
		else
			pojopm.setRtspheadermaxparselength(i);

		// add the POJO we just created to the DBContext
		persister.getContext().put("Parametermap", "" + dmpm.getName(), pojopm);

		return;
	}

	/*****************************************************************
	 * populate parametermap object for type sip
	 *****************************************************************/
	@SuppressWarnings("deprecation")
	private void populate_pm_pojo_sip(ParameterMap dmpm)
	{
		// Builds the sip entity. Booleans become explicit TRUE or FALSE, strings are copied only
		// when not null, and the media timeout follows the -1 rule.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist populate_pm_pojo_sip()");
		Sipparametermap pojopm = new Sipparametermap();
		
		if (dmpm.getName() != null)
		{
			pojopm.setName(dmpm.getName());
		}
		else
		{
			if (dolog)
			logit(LOG_ERROR, "PM = sip dmpm getName() is null.");
		}

		// im
		boolean b = dmpm.getIm();
		pojopm.setIm(b ? Boolean.TRUE : Boolean.FALSE);

		// maxforwardvalidation
		String val = dmpm.getMaxForwardValidation();
		
		if (val != null)
			pojopm.setMaxforwardvalidation(val);

		// maxforwardvalidationlog
		b = dmpm.getMaxForwardValidationLog();
		pojopm.setMaxforwardvalidationlog(b ? Boolean.TRUE : Boolean.FALSE);

		// softwareversionmask
		b = dmpm.getSoftwareVersionMask();
		pojopm.setSoftwareversionmask(b ? Boolean.TRUE : Boolean.FALSE);

		// softwareversionlog
		b = dmpm.getSoftwareVersionLog();
		pojopm.setSoftwareversionlog(b ? Boolean.TRUE : Boolean.FALSE);

		// strictheadervalidation
		val = dmpm.getStrictHeaderValidation();
		
		if (val != null)
			pojopm.setStrictheadervalidation(val);

		// strictheadervalidationlog
		b = dmpm.getStrictHeaderValidationLog();
		pojopm.setStrictheadervalidationlog(b ? Boolean.TRUE : Boolean.FALSE);

		// urinonsipmask
		b = dmpm.getUriNonSipMask();
		pojopm.setUrinonsipmask(b ? Boolean.TRUE : Boolean.FALSE);

		// urinonsiplog
		b = dmpm.getUriNonSipLog();
		pojopm.setUrinonsiplog(b ? Boolean.TRUE : Boolean.FALSE);

		// timeoutsipmedia
		Integer i = new Integer(dmpm.getTimeoutSipMedia());
		
		if (i.intValue() == -1)
			pojopm.setTimeoutsipmedia("");
		else
			pojopm.setTimeoutsipmedia(i);

		// add the POJO we just created to the DBContext
		persister.getContext().put("Parametermap", "" + dmpm.getName(), pojopm);

		return;
	}

	/*****************************************************************
	 * populate parametermap object for type skinny
	 *****************************************************************/
	@SuppressWarnings("deprecation")
	private void populate_pm_pojo_skinny(ParameterMap dmpm)
	{
		// Builds the skinny entity. Its three integer limits each follow the -1 rule.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist populate_pm_pojo_skinny()");
		Skinnyparametermap pojopm = new Skinnyparametermap();
		
		if (dmpm.getName() != null)
		{
			pojopm.setName(dmpm.getName());
		}
		else
		{
			if (dolog)
			logit(LOG_ERROR, "PM = dmpm.getName()is null.");
		}

		// enforceregistration
		boolean b = dmpm.getEnforceRegistration();
		pojopm.setEnforceregistration(b ? Boolean.TRUE : Boolean.FALSE);

		// messageidmax
		Integer i = new Integer(dmpm.getMessageIdMax());
		
		if (i.intValue() == -1)
			pojopm.setMessageidmax("");
		else
			pojopm.setMessageidmax(i);

		// sccpprefixlenmax
		i = new Integer(dmpm.getSccpPrefixLenMax());
		
		if (i.intValue() == -1)
			pojopm.setSccpprefixlenmax("");
		else
			pojopm.setSccpprefixlenmax(i);

		// sccpprefixlenmin
		i = new Integer(dmpm.getSccpPrefixLenMin());
		
		if (i.intValue() == -1)
			pojopm.setSccpprefixlenmin("");
		else
			pojopm.setSccpprefixlenmin(i);

		// add the POJO we just created to the DBContext
		persister.getContext().put("Parametermap", "" + dmpm.getName(), pojopm);

		return;
	}

	/*****************************************************************
	 * load individual parametermap objects for connection type
	 *****************************************************************/
	private void load_pm_connection(Parametermap pojopm,
			ParameterMap parametermap)
	{
		// Copies connection columns back into the model. String columns are copied only when
		// non-null and non-empty. Several integer columns fall back to -1 when null, while
		// maxConnLimit, the two rate limits and the two timeouts are left unchanged when null.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load_pm_connection()");
		// exceedMSS
		if (pojopm.getExceedmss() != null && pojopm.getExceedmss().length() != 0)
			parametermap.setExceedMss(pojopm.getExceedmss());

		// maxConnLimit
		Integer i = pojopm.getMaxconnlimit();
		
		// The Integer is unboxed into the setter. For example, a stored 500 sets 500, and a null
		// leaves the model's current value.
		if (i != null)
			parametermap.setMaxConnLimit(i);

		// nagle
		if (pojopm.isIsnagle() != null)
			parametermap.setNagle(pojopm.isIsnagle());

		// rateLimitBandwidth
		i = pojopm.getRatelimitbandwidth();
		
		if (i != null)
			parametermap.setRateLimitBandwidth(i);

		// rateLimitConnection
		i = pojopm.getRatelimitconnection();
		
		if (i != null)
			parametermap.setRateLimitConnection(i);

		// randomSequenceNumber
		if (pojopm.isIsrandomsequencenumber() != null)
			parametermap.setRandomSequenceNumber(pojopm.isIsrandomsequencenumber());

		// reservedBits
		if (pojopm.getReservedbits() != null && pojopm.getReservedbits().length() != 0)
			parametermap.setReservedBits(pojopm.getReservedbits());

		// IpTos
		if (pojopm.getIptos() != null)
			parametermap.setIpTos(pojopm.getIptos());
		else
			parametermap.setIpTos(-1);

		// TcpBufferShareRx
		if (pojopm.getTcpbuffersharerx() != null)
			parametermap.setTcpBufferShareRx(pojopm.getTcpbuffersharerx());
		else
			parametermap.setTcpBufferShareRx(-1);

		// TcpBufferShareTx
		if (pojopm.getTcpbuffersharetx() != null)
			parametermap.setTcpBufferShareTx(pojopm.getTcpbuffersharetx());
		else
			parametermap.setTcpBufferShareTx(-1);

		// TcpMssMin
		if (pojopm.getTcpmssmin() != null)
			parametermap.setTcpMssMin(pojopm.getTcpmssmin());
		else
			parametermap.setTcpMssMin(-1);

		// TcpMssMax
		if (pojopm.getTcpmssmax() != null)
			parametermap.setTcpMssMax(pojopm.getTcpmssmax());
		else
			parametermap.setTcpMssMax(-1);

		// TcpQueueLimit
		if (pojopm.getTcpqueuelimit() != null)
			parametermap.setTcpQueueLimit(pojopm.getTcpqueuelimit());
		else
			parametermap.setTcpQueueLimit(-1);

		// tcpSynRetry
		if (pojopm.getTcpsynretry() != null)
			parametermap.setTcpSynRetry(pojopm.getTcpsynretry());
		else
			parametermap.setTcpSynRetry(-1);

		// tcpTimeoutEmbryonic
		if (pojopm.getTcptimeoutembryonic() != null)
			parametermap.setTcpTimeoutEmbryonic(pojopm.getTcptimeoutembryonic());

		// tcpTimeoutHalfclosed
		if (pojopm.getTcptimeouthalfclsed() != null)
			parametermap.setTcpTimeoutHalfclosed(pojopm.getTcptimeouthalfclsed());

		// timeoutInactivity
		if (pojopm.getTimeoutinactivity() != null)
			parametermap.setTimeoutInactivity(pojopm.getTimeoutinactivity());
		else
			parametermap.setTimeoutInactivity(-1);

		// slowstart
		if (pojopm.isIsslowstart() != null)
			parametermap.setSlowstart(pojopm.isIsslowstart());

		// synData
		if (pojopm.getSyndata() != null && pojopm.getSyndata().length() != 0)
			parametermap.setSynData(pojopm.getSyndata());

		// urgentFlag
		if (pojopm.getUrgentflag() != null && pojopm.getUrgentflag().length() != 0)
			parametermap.setUrgentFlag(pojopm.getUrgentflag());

		// TcpAckDelay
		if (pojopm.getTcpackdelay() != null)
			parametermap.setTcpAckDelay(pojopm.getTcpackdelay());
		else
			parametermap.setTcpAckDelay(-1);

		// TcpBufferShare
		if (pojopm.getTcpbuffershare() != null)
			parametermap.setTcpBufferShare(pojopm.getTcpbuffershare());
		else
			parametermap.setTcpBufferShare(-1);

		// TcpWindowScale
		if (pojopm.getTcpwindowscale() != null)
			parametermap.setTcpWindowScale(pojopm.getTcpwindowscale());
		else
			parametermap.setTcpWindowScale(-1);

		// tcpOptionsRangeAction
		if (pojopm.getTcpoptionsrangeaction() != null &&
			pojopm.getTcpoptionsrangeaction().length() != 0)
		{
			parametermap.setTcpOptionsRangeAction(pojopm.getTcpoptionsrangeaction());
		}

		// tcpOptionsRangeLower
		if (pojopm.getTcpoptionslowerrange() != null)
			parametermap.setTcpOptionsLowerRange(pojopm.getTcpoptionslowerrange());
		else
			parametermap.setTcpOptionsLowerRange(-1);

		// tcpOptionsRangeUpper
		if (pojopm.getTcpoptionsupperrange() != null)
			parametermap.setTcpOptionsUpperRange(pojopm.getTcpoptionsupperrange());
		else
			parametermap.setTcpOptionsUpperRange(-1);

		// tcpOptionsSelectiveAck
		if (pojopm.getTcpoptionsselectiveact() != null &&
			pojopm.getTcpoptionsselectiveact().length() != 0)
		{
			parametermap.setTcpOptionsSelectiveAck(pojopm.getTcpoptionsselectiveact());
		}

		// tcpOptionsTimestamp
		if (pojopm.getTcpoptionstimestamp() != null &&
			pojopm.getTcpoptionstimestamp().length() != 0)
		{
			parametermap.setTcpOptionsTimestamp(pojopm.getTcpoptionstimestamp());
		}

		// tcpOptionsWindowScale
		if (pojopm.getTcpoptionswindowscale() != null &&
			pojopm.getTcpoptionswindowscale().length() != 0)
		{
			parametermap.setTcpOptionsWindowScale(pojopm.getTcpoptionswindowscale());
		}

		return;
	}

	/*****************************************************************
	 * load individual parametermap objects for http
	 *****************************************************************/
	private void load_pm_http(Parametermap pojopm, ParameterMap parametermap)
	{
		// Restores the http columns and the compress lists from their child rows. It also reads
		// TcpWanOptimizationRtt, which the connection builder stored.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load_pm_http()");

		// caseinsensitive
		if (pojopm.isIscaseinsensitive() != null)
			parametermap.setCaseInsensitive(pojopm.isIscaseinsensitive());

		// headermodifyperrequest
		Boolean b = pojopm.isHeadermodifyperrequest();
		
		if (b != null)
			parametermap.setHeaderModifyPerRequest(b);

		// length
		if (pojopm.getLength() != null && pojopm.getLength().length() != 0)
			parametermap.setLengthExceed(pojopm.getLength());

		// persistencerebalance
		if (pojopm.isIspersistencerebalance() != null)
			parametermap.setPersistenceRebalance(pojopm.isIspersistencerebalance());

		// serverconnreuse
		if (pojopm.isIsserverconnreuse() != null)
			parametermap.setServerConn(pojopm.isIsserverconnreuse());

		// contentmaxparselength
		if (pojopm.getContentmaxparselength() != null)
			parametermap.setContentMaxparseLength(pojopm.getContentmaxparselength());
		else
			parametermap.setContentMaxparseLength(-1);

		// headermaxparselength
		if (pojopm.getHeadermaxparselength() != null)
			parametermap.setHeaderMaxparseLength(pojopm.getHeadermaxparselength());
		else
			parametermap.setHeaderMaxparseLength(-1);

		// secondarycookiedelimiters
		if (pojopm.getSecondarycookiedelimiters() != null &&
			pojopm.getSecondarycookiedelimiters().length() != 0)
		{
			parametermap.setSecondaryCookieDelimiters(pojopm.getSecondarycookiedelimiters());
		}

		// compressMimeTypes
		Set mimeset = pojopm.getParametermapCompressMimetypes();

		// Each compress MIME child row with a non-empty mimetype is appended to the model's list;
		// null rows and empty strings are skipped. The list follows the set's toArray order.
		if (mimeset != null)
		{
			Object[] mimelist = mimeset.toArray();

			if (mimelist != null)
			{
				for (int j = 0; j < mimelist.length; j++)
				{
					Object obj = mimelist[j];

					if (obj != null)
					{
						// Elements are cast to the compress MIME child class. A row of another
						// class would throw ClassCastException.
						ParametermapCompressMimetype pojomime = (ParametermapCompressMimetype) obj;
						
						if (pojomime != null)
						{
							String mimetype = pojomime.getMimetype();
							if (mimetype != null && mimetype.length() != 0)
							{
								parametermap.addCompressMimeType(mimetype);
							}
						}
					}
				}
			}
		}

		// compressUserAgents
		Set useragentset = pojopm.getParametermapCompressUseragents();
		
		// User agent child rows are restored by the same rules into the model's compress user
		// agent list.
		if (useragentset != null)
		{
			Object[] useragentlist = useragentset.toArray();
			
			if (useragentlist != null)
			{
				for (int j = 0; j < useragentlist.length; j++)
				{
					Object obj = useragentlist[j];
					
					if (obj != null)
					{
						ParametermapCompressUseragent pojouseragent = (ParametermapCompressUseragent) obj;
						
						if (pojouseragent != null)
						{
							String useragent = pojouseragent.getUseragent();
							
							if (useragent != null && useragent.length() != 0)
							{
								parametermap.addCompressUserAgent(useragent);
							}
						}
					}
				}
			}
		}

		// compressminimumsize
		if (pojopm.getCompressminimumsize() != null)
			parametermap.setCompressMinimumSize(pojopm.getCompressminimumsize());
		else
			parametermap.setCompressMinimumSize(-1);

		// TcpWanOptimizationRtt
		if (pojopm.getTcpwanoptimizationrtt() != null)
			parametermap.setTcpWanOptimizationRtt(pojopm.getTcpwanoptimizationrtt());
		else
			parametermap.setTcpWanOptimizationRtt(-1);

		return;
	}

	/*****************************************************************
	 * load individual parametermap objects for optimization
	 *****************************************************************/
	private void load_pm_optimize(Parametermap pojopm, ParameterMap dmpm)
	{
		// Unlike the connection loader, strings here are copied whenever they are not null. An
		// empty string stored in the database is therefore copied into the model.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load_pm_optimize()");
		String val = pojopm.getIgnoreservercontent();
		
		if (val != null)
			dmpm.setIgnoreServerContent(val);

		// urlmap
		Boolean b = pojopm.isUrlmap();
		
		if (b != null)
			dmpm.setUrlmap(b);

		// asoptimizeratepercent
		Integer i = pojopm.getAsoptimizeratepercent();
		
		if (i != null)
			dmpm.setAsOptimizeRatePercent(i);

		// aspassthruratepercent
		i = pojopm.getAspassthruratepercent();
		
		if (i != null)
			dmpm.setAsPassthruRatePercent(i);

		// summaryvalue
		i = pojopm.getSummaryvalue();
		
		if (i != null)
			dmpm.setSummaryValue(i);

		// postcontentbufferlimit
		i = pojopm.getPostcontentbufferlimit();
		
		if (i != null)
			dmpm.setPostContentBufferLimit(i);

		// requestgroupingstring
		val = pojopm.getRequestgroupingstring();
		
		if (val != null)
			dmpm.setRequestGroupingString(val);

		// bfanonymouslevel
		i = pojopm.getBfanonymouslevel();
		
		if (i != null)
			dmpm.setBfAnonymousLevel(i);

		// cachekeymodifier
		val = pojopm.getCachekeymodifier();
		
		if (val != null)
			dmpm.setCacheKeyModifier(val);

		// cachettlmax
		i = pojopm.getCachettlmax();
		
		if (i != null)
			dmpm.setCacheTtlMax(i);

		// cachettlmin
		i = pojopm.getCachettlmin();
		
		if (i != null)
			dmpm.setCacheTtlMin(i);

		// cachettlpercent
		i = pojopm.getCachettlpercent();
		
		if (i != null)
			dmpm.setCacheTtlPercent(i);

		// cacheparameter
		val = pojopm.getCacheparameter();
		
		if (val != null)
			dmpm.setCacheParameter(val);

		// canonicalurl
		val = pojopm.getCanonicalurl();
		
		if (val != null)
			dmpm.setCanonicalUrl(val);

		// condensecacheablecontent
		b = pojopm.isCondensecacheablecontent();
		
		if (b != null)
			dmpm.setCondenseCacheableContent(b);

		// condensefirstvisit
		b = pojopm.isCondensefirstvisit();
		
		if (b != null)
			dmpm.setCondenseFirstVisit(b);

		// condensepagesizemin
		i = pojopm.getCondensepagesizemin();
		
		if (i != null)
			dmpm.setCondensePagesizeMin(i);

		// condensepagesizemax
		i = pojopm.getCondensepagesizemax();
		
		if (i != null)
			dmpm.setCondensePagesizeMax(i);

		// clientscriptdefault
		val = pojopm.getClientscriptdefault();
		
		if (val != null)
			dmpm.setClientscriptDefault(val);

		// condenseexiframe
		b = pojopm.isCondenseexiframe();
		
		if (b != null)
			dmpm.setCondenseExIframe(b);

		// condenseexnonascii
		b = pojopm.isCondenseexnonascii();
		
		if (b != null)
			dmpm.setCondenseExNonAscii(b);

		// condenseexscript
		b = pojopm.isCondenseexscript();
		
		if (b != null)
			dmpm.setCondenseExScript(b);

		// condenseexmimetypes
		Set mimeset = pojopm.getParametermapMimetypes();
		
		// Restores the condense-exclusion MIME types from their own child set. Null rows and empty
		// strings are skipped, as for the compress lists.
		if (mimeset != null)
		{
			Object[] mimelist = mimeset.toArray();
			
			if (mimelist != null)
			{
				for (int j = 0; j < mimelist.length; j++)
				{
					Object obj = mimelist[j];
					
					if (obj != null)
					{
						ParametermapMimetype pojomime = (ParametermapMimetype) obj;
						
						if (pojomime != null)
						{
							String mimetype = pojomime.getMimetype();
							if (mimetype != null && mimetype.length() != 0)
							{
								dmpm.addCondenseExMimeType(mimetype);
							}
						}
					}
				}
			}
		}

		// expiressetting
		val = pojopm.getExpiressetting();
		
		if (val != null)
			dmpm.setExpiresSetting(val);

		// expiressettingsec
		i = pojopm.getExpiressettingsec();
		
		if (i != null)
			dmpm.setExpiresSettingSec(i);

		// extractmeta
		b = pojopm.isExtractmeta();
		
		if (b != null)
			dmpm.setExtractMeta(b);

		// ffrefreshpolicy
		val = pojopm.getFfrefreshpolicy();
		
		if (val != null)
			dmpm.setFfRefreshPolicy(val);

		// rbdeltapercent
		i = pojopm.getRbdeltapercent();
		
		if (i != null)
			dmpm.setRbDeltaPercent(i);

		// rbflashforwardpercent
		i = pojopm.getRbflashforwardpercent();
		
		if (i != null)
			dmpm.setRbFlashforwardPercent(i);

		// rbhistorysize
		i = pojopm.getRbhistorysize();
		
		if (i != null)
			dmpm.setRbHistorySize(i);

		// rbmodcooloffperiod
		i = pojopm.getRbmodcooloffperiod();
		
		if (i != null)
			dmpm.setRbModCooloffPeriod(i);

		// rbresetperiod
		i = pojopm.getRbresetperiod();
		
		if (i != null)
			dmpm.setRbResetPeriod(i);

		// cachepolicyrequest
		val = pojopm.getCachepolicyrequest();
		
		if (val != null)
			dmpm.setCachePolicyRequest(val);

		// cachepolicyresponse
		val = pojopm.getCachepolicyresponse();
		
		if (val != null)
			dmpm.setCachePolicyResponse(val);

		// utf8threshold
		i = pojopm.getUtf8threshold();
		
		if (i != null)
			dmpm.setUtf8Threshold(i);

		// flashconnectlimit
		i = pojopm.getFlashconnectlimit();
		
		if (i != null)
			dmpm.setFlashconnectLimit(i);

		// sltriggerpercent
		i = pojopm.getSltriggerpercent();
		
		if (i != null)
			dmpm.setSlTriggerPercent(i);

		// slttlchangepercent
		i = pojopm.getSlttlchangepercent();
		
		if (i != null)
			dmpm.setSlTtlChangePercent(i);

		// xsltmergedebug
		b = pojopm.isXsltmergedebug();
		
		if (b != null)
			dmpm.setXsltMergeDebug(b);

		// xsltpretransformer
		val = pojopm.getXsltpretransformer();
		
		if (val != null)
			dmpm.setXsltPretransformer(val);

		// xsltstylesheet
		val = pojopm.getXsltstylesheet();
		
		if (val != null)
			dmpm.setXsltStylesheet(val);

		// deltatype
		val = pojopm.getDeltatype();
		
		if (val != null)
			dmpm.setDeltaType(val);

		// deltanameprefix
		val = pojopm.getDeltanameprefix();
		
		if (val != null)
			dmpm.setDeltaNamePrefix(val);

		// imagesmooth
		b = pojopm.isImagesmooth();
		
		if (b != null)
			dmpm.setImageSmooth(b);

		// imageignorethumbnails
		b = pojopm.isImageignorethumbnails();
		
		if (b != null)
			dmpm.setImageIgnoreThumbnails(b);

		// imageprogressive
		b = pojopm.isImageprogressive();
		
		if (b != null)
			dmpm.setImageProgressive(b);

		// imagehigh
		b = pojopm.isImagehigh();
		
		if (b != null)
			dmpm.setImageHigh(b);

		// imagegrayscale
		b = pojopm.isImagegrayscale();
		
		if (b != null)
			dmpm.setImageGrayscale(b);

		// serverheader
		val = pojopm.getServerheader();
		
		if (val != null)
			dmpm.setServerHeader(val);

		return;
	}

	/*****************************************************************
	 * load individual parametermap objects for type generic
	 *****************************************************************/
	private void load_pm_generic(Genericparametermap pojopm, ParameterMap dmpm)
	{
		// Null columns leave the model's defaults in place.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load_pm_generic()");
		Boolean b = pojopm.isGenericcaseinsensitive();
		
		if (b != null)
			dmpm.setGenericCaseInsensitive(b);

		// maxparselength
		Integer i = pojopm.getMaxparselength();
		
		if (i != null)
			dmpm.setMaxParseLength(i);

		return;
	}

	/*****************************************************************
	 * load individual parametermap objects for type h323
	 *****************************************************************/
	private void load_pm_h323(H323parametermap pojopm, ParameterMap dmpm)
	{
		// Restores the h323 fields. Each null column leaves the model's value as it was.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load_pm_h323()");
		// calldurationlimit
		Long ln = pojopm.getCalldurationlimit();
		
		// The Long is unboxed into the setter. For example, a stored 3600 sets 3600.
		if (ln != null)
			dmpm.setCallDurationLimit(ln);

		// callpartynumber
		Boolean b = pojopm.isCallpartynumber();
		
		if (b != null)
			dmpm.setCallPartyNumber(b);

		// h245tunnelblockaction
		String val = pojopm.getH245tunnelblockaction();
		
		if (val != null)
			dmpm.setH245TunnelBlockAction(val);

		// statechecking
		val = pojopm.getStatechecking();
		
		if (val != null)
			dmpm.setStateChecking(val);

		return;
	}

	/*****************************************************************
	 * load individual parametermap objects for type rtsp
	 *****************************************************************/
	private void load_pm_rtsp(Rtspparametermap pojopm, ParameterMap dmpm)
	{
		// Restores the rtsp fields by the same null-skip rule.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load_pm_rtsp()");
		// rtspcaseinsensitive
		Boolean b = pojopm.isRtspcaseinsensitive();
		
		if (b != null)
			dmpm.setRtspCaseInsensitive(b);

		// rtspheadermaxparselength
		Integer i = pojopm.getRtspheadermaxparselength();
		
		if (i != null)
			dmpm.setRtspHeaderMaxparseLength(i);

		return;
	}

	/*****************************************************************
	 * load individual parametermap objects for type sip
	 *****************************************************************/
	private void load_pm_sip(Sipparametermap pojopm, ParameterMap dmpm)
	{
		// Restores the sip fields. Each null column is skipped.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load_pm_sip()");
		// im
		Boolean b = pojopm.isIm();
		
		if (b != null)
			dmpm.setIm(b);

		// maxforwardvalidation
		String val = pojopm.getMaxforwardvalidation();
		
		if (val != null)
			dmpm.setMaxForwardValidation(val);

		// maxforwardvalidationlog
		b = pojopm.isMaxforwardvalidationlog();
		
		if (b != null)
			dmpm.setMaxForwardValidationLog(b);

		// softwareversionmask
		b = pojopm.isSoftwareversionmask();
		
		if (b != null)
			dmpm.setSoftwareVersionMask(b);

		// softwareversionlog
		b = pojopm.isSoftwareversionlog();
		
		if (b != null)
			dmpm.setSoftwareVersionLog(b);

		// strictheadervalidation
		val = pojopm.getStrictheadervalidation();
		
		if (val != null)
			dmpm.setStrictHeaderValidation(val);

		// strictheadervalidationlog
		b = pojopm.isStrictheadervalidationlog();
		
		if (b != null)
			dmpm.setStrictHeaderValidationLog(b);

		// urinonsipmask
		b = pojopm.isUrinonsipmask();
		
		if (b != null)
			dmpm.setUriNonSipMask(b);

		// urinonsiplog
		b = pojopm.isUrinonsiplog();
		
		if (b != null)
			dmpm.setUriNonSipLog(b);

		// timeoutsipmedia
		Integer i = pojopm.getTimeoutsipmedia();
		
		if (i != null)
			dmpm.setTimeoutSipMedia(i);

		return;
	}

	/*****************************************************************
	 * load individual parametermap objects for type skinny
	 *****************************************************************/
	private void load_pm_skinny(Skinnyparametermap pojopm, ParameterMap dmpm)
	{
		// Restores the skinny fields. Each null column is skipped.
		if (dolog)
		logit(LOG_DEBUG, "PM = persist load_pm_skinny()");
		// enforceregistration
		Boolean b = pojopm.isEnforceregistration();
		
		if (b != null)
			dmpm.setEnforceRegistration(b);

		// messageidmax
		Integer i = pojopm.getMessageidmax();
		
		if (i != null)
			dmpm.setMessageIdMax(i);

		// sccpprefixlenmax
		i = pojopm.getSccpprefixlenmax();
		
		if (i != null)
			dmpm.setSccpPrefixLenMax(i);

		// sccpprefixlenmin
		i = pojopm.getSccpprefixlenmin();
		
		if (i != null)
			dmpm.setSccpPrefixLenMin(i);

		return;
	}

	/**
	 * Routes a message either to the logger at the level chosen by type, or to standard output
	 * with no level marker.
	 */
	private void logit(int type, String msg)
	{
		// when ZDOTDIR is set, write to the terminal instead of the logger
		if (System.getenv("ZDOTDIR") == null)
		{
			// A type other than LOG_DEBUG or LOG_ERROR is dropped on the logger path, but it is
			// still printed on the terminal path.
			if (type == LOG_ERROR)
			{
				logger.error(msg);
			}
			
			if (type == LOG_DEBUG)
			{
				logger.debug(msg);
			}
		}
		else
		{
			// log to the terminal
			System.out.println(msg);
		}
	}
}
