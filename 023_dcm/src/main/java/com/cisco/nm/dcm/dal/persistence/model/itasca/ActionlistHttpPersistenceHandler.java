/*
 * Moves HTTP action lists, with their header and SSL entries, between the in-memory actionlist
 * data model and the database entities of the current virtual context. load rebuilds the model's
 * action list map from the set the virtual context holds. Saving runs in three steps that must
 * come in order. preSave turns the model into entities and puts three maps in the persister
 * context. save reads those maps back, links each action list to the virtual context and each
 * child entry to its action list, and postSave hands everything to the session.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Actionlistheader;
import com.cisco.nm.dcm.domain.Actionlisthttp;
import com.cisco.nm.dcm.domain.Actionlistssl;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.AbstractActionlisthttpModel;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlisthttps;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.ActionlisthttpsValuesIterator;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Alistheader;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Alistssl;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ActionlistHttpPersistenceHandler extends BasePersistenceHandler {

	
	static Logger logger = Logger
	.getLogger(ActionlistHttpPersistenceHandler.class);
	
	// the Actionlisthttp list
	private List actionlistList = null;
	/**
	 * Header and SSL entities collected by save for postSave to store, filled alongside
	 * actionlistList.
	 */
	private List headerClasses = null;
	private List sslClasses = null;
	
	/**
	 * All three lists are created here and only appended to afterwards, so the null checks in
	 * postSave always pass.
	 */
	public ActionlistHttpPersistenceHandler(DiceContainer dc, Persister persister) {
		super(dc, persister);
		logger.debug("ActionlistHttpPersistenceHandler Constructor");
		this.actionlistList = new ArrayList();
		this.headerClasses = new ArrayList();
		this.sslClasses = new ArrayList();
	}

	public void preSave() throws Exception {
		logger.debug("preSave actionlisthttps");
		preSaveActionlistClass();
		
	}

	public void save() throws Exception {
		logger.debug("save Actionlists");
		saveActionlistClass();
		
	}

	/**
	 * Despite the log text, this step is the one that actually passes the entities to the session.
	 */
	public void postSave() throws Exception {
		logger.debug("postSave Actionlist Class - nothing");
		postSaveActionlistClass();
		
	}

	/**
	 * Nothing is prepared before load; the virtual context is read directly there.
	 */
	public void preLoad() throws Exception {
		
	}

	/**
	 * Rebuilds the model from the database and replaces its whole _actionlists map. If the virtual
	 * context has no set, the model gets an empty map. Any exception is logged and rethrown
	 * unchanged.
	 */
	public void load() throws Exception {
		logger.debug("Actionlist class load() is called");
		try {
			Virtualcontext vc = persister.getContext().getVirtualContext();
			AbstractActionlisthttpModel absModel = dc
					.getDataModel(AbstractActionlisthttpModel.class);

			Actionlisthttps actionlists = new Actionlisthttps();
			Set actionlisthttpSet = vc.getActionlisthttps();
			logger.debug("actionlisthttpSet is " + actionlisthttpSet);
			if(actionlisthttpSet != null) {
				
				Iterator iter1 = actionlisthttpSet.iterator();
				while (iter1.hasNext()) {
					Actionlisthttp actiondb = (Actionlisthttp) (iter1
							.next());
					logger.debug("actiondb " + actiondb.getAname());
					if (actiondb != null) {
						// A model copy is built from the stored name, and its headers and SSL
						// entries are added before it is put into the map under that name.
						com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlisthttp action = new com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlisthttp(
								actiondb.getAname());

						Set heders = actiondb
								.getActionlistheaders();
						
						for (Iterator it = heders.iterator(); it.hasNext();) {
							Actionlistheader alhdb = (Actionlistheader) it
										.next();
							String operator = alhdb.getOperator();
							String reqrestype = alhdb.getReqrestype();
							String headername = alhdb.getHeadername();
							String headervalue = alhdb.getHeadervalue();
							String pattern = alhdb.getPattern();
							
							Alistheader alheader = new Alistheader(headername, operator, reqrestype,headervalue, pattern);
							action.addAlheader(alheader);
						}

			
						Set ssls = actiondb
								.getActionlistssls();
				
						for (Iterator it1 = ssls.iterator(); it1.hasNext();) {
							Actionlistssl alssldb = (Actionlistssl) it1
									.next();
							// -1 marks an unset port. A null stored port stays -1, while a stored
							// 443 becomes 443. newAlistssl turns -1 back into an empty value when
							// saving.
							int sslportnum = -1;
							int clearportnum = -1;
							String urlregex = alssldb.getUrlregex();
							if(alssldb.getSslportnum() != null)
								sslportnum = (alssldb.getSslportnum()).intValue();
							if(alssldb.getClearportnum() != null)
								clearportnum = (alssldb.getClearportnum()).intValue();
							
							Alistssl alssl = new Alistssl(urlregex,sslportnum,clearportnum);
							action.addAlssl(alssl);
						}
					
						logger.debug("action details " +action.toString());
						actionlists.put(action.getActionlistName(), action);
					}
				}
			} else {
				logger.debug("actionlisthttpSet is null");
			}
			// The assignment sits outside the null check, so a missing set still clears any action
			// lists the model held before.
			absModel._actionlists = actionlists;
		} catch (Exception ex) {
			logger.debug("Error in load actionlisthttps  "+ ex);
			ex.printStackTrace();
			throw ex;
		}
		logger.debug("Actionlisthttp Load done");
		
	}
	
	
	/**
	 * Converts the model into unsaved entities. With no current session it returns before putting
	 * the maps, and save then finds none.
	 */
	public void preSaveActionlistClass() {
		
		DBSession session = persister.getCurrentSession();
		if (session == null) {
			logger
					.error("persistActionlistHttpClass() fails because cannot find the parent session");
			return;
		}
		
		// The context keys used here are the names save reads back. Each call replaces the maps
		// put by an earlier call.
		HashMap actionlisthttpSet = new HashMap();
		persister.getContext().put("actionlisthttpSet",actionlisthttpSet);
		
		
		
		// Keyed by the action list entity, each value being that list's map of header entities.
		// alsslset below has the same shape for SSL entries.
		Hashtable alheaderset = new Hashtable();
		persister.getContext().put("alheaderset",alheaderset);
		
		
		Hashtable alsslset = new Hashtable();
		persister.getContext().put("alsslset",alsslset);
		
		
		
		try {
			AbstractActionlisthttpModel absModel = dc
					.getDataModel(AbstractActionlisthttpModel.class);

			// If the model is missing, the three maps stay empty and nothing is saved.
			if (absModel != null) {
				logger
						.debug("Going to populate the actionlisthttp classes in the DB");
				
				com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlisthttp action = null;
				
				ActionlisthttpsValuesIterator e = absModel._actionlists
				.valuesIterator();
				
				while (e.hasNext()) {
					action =  e.next();
					Actionlisthttp actiondb = new Actionlisthttp();

					if (action != null) {
						logger.debug("converting action id is: "
								+ action.getActionlistName() + action.toString());
						System.out.println("converting action id is: "
								+ action.getActionlistName() + action.toString());
						
						actiondb
								.setAname(action.getActionlistName());
						
						int size = 0;
						
						String[] actionlistheaderId = action.getAlheaderIds();
						size = actionlistheaderId.length;
						// Keyed by the entity itself, so the map works as a set. Two headers
						// collapse only if the entity's equals and hashCode treat them as equal.
						HashMap actionlistheader = new HashMap();
				
						// Each id from getAlheaderIds is looked up again to fetch its header,
						// which is then copied field by field into a new entity.
						for (int i = 0; i < size; i++) {
							
							Alistheader alheader = action
									.getAlheader(actionlistheaderId[i]);
							Actionlistheader alhdb = newAlistheader(alheader);
							actionlistheader.put(alhdb,alhdb);
							System.out.println("actiondb.Name = " + actiondb.getAname());
							
						}
						if(actionlistheader != null) {
							// Every action list gets an entry here, an empty map when it has no
							// headers, so save visits each one.
							alheaderset.put(actiondb,actionlistheader);
							System.out.println("actiondb.Name = " + actiondb.getAname());
							
						}
						
						String[] actionlistsslId = action.getAlsslIds();
						size = actionlistsslId.length;
						HashMap actionlistssl = new HashMap();
				
						for (int i = 0; i < size; i++) {
							
							Alistssl alssl = action
									.getAlssl(actionlistsslId[i]);
							Actionlistssl alssldb = newAlistssl(alssl);
							actionlistssl.put(alssldb,alssldb);
							
						}
						if(actionlistssl != null) {
							alsslset.put(actiondb,actionlistssl);
							System.out.println("actiondb.Name = " + actiondb.getAname());
							
						}
						logger.debug("adding Actionlist "+actiondb.getAname());
						actionlisthttpSet.put(actiondb,actiondb);
						actiondb = null;
					}
				}
			} else {
				logger.debug("action is null");
			}

		} catch (Exception ex) {
			logger.debug("Error while creating actionlisthttp "+ ex);
			ex.printStackTrace();
			// Wrapped in RuntimeException because this method declares no checked exceptions.
			throw new RuntimeException(ex);
		}
		logger.debug("done presave for actionlisthttp");
		
	}
	/**
	 * Copies the model header's operator, request/response type, name, value and pattern into a
	 * new entity. No parent link is set here; save adds it.
	 */
	private Actionlistheader newAlistheader(Alistheader alheader) {
		System.out.println("id = " + alheader.getHeadername());
		Actionlistheader alhdb = new Actionlistheader();
		System.out.println("alhdb.setOperator = " + alheader.getOperator());
		alhdb.setOperator(alheader.getOperator());
		alhdb.setReqrestype(alheader.getreqrestype());
		alhdb.setHeadername(alheader.getHeadername());
		alhdb.setHeadervalue(alheader.getHeadervalue());
		alhdb.setReqrestype(alheader.getreqrestype());
		alhdb.setPattern(alheader.getPattern());
		return alhdb;
	}
	/**
	 * In the model, -1 means no port, and such ports get an empty value instead of an Integer. For
	 * example, SSL port 443 with clear port -1 gives an SSL port of Integer 443 and an empty clear
	 * port.
	 */
	private Actionlistssl newAlistssl(Alistssl alssl) {
		
		Actionlistssl alssldb = new Actionlistssl();
		
		alssldb.setUrlregex(alssl.getUrlregex());
		System.out.println("==>Urlregex = " + alssl.getUrlregex());
		if(alssl.getSslportnum() != -1)
			alssldb.setSslportnum(Integer.valueOf(alssl.getSslportnum()));
		else
			alssldb.setSslportnum("");
		
		if(alssl.getClearportnum() != -1)
			alssldb.setClearportnum(Integer.valueOf(alssl.getClearportnum()));
		else
			alssldb.setClearportnum("");
		return alssldb;
	}


	/**
	 * Reads back the three maps preSave put in the context. alheaderset and alsslset are used
	 * without a null check, so preSave must have run with a session first.
	 */
	public void saveActionlistClass() throws Exception {
		
		DBSession session = this.persister.getCurrentSession();
		if (session == null) {
			logger.error("persistCa6k() fails because cannot find the parent session");
			return;
		} 
		 // If the virtual context can't be read, the error is only logged and vc stays null, so
		 // the action lists are linked to null.
		 Virtualcontext vc = null;
		try {
			 vc = persister.getContext().getVirtualContext();
			logger.debug("get the virtual context id " + vc);
		} catch(Exception e) {
			logger.debug("exception while getting vc " + e);
		}	
		
		HashMap actionlisthttpSet = (HashMap) persister.getContext().get("actionlisthttpSet");

		Hashtable alheaderset = (Hashtable)persister.getContext().get("alheaderset");
					
		Hashtable alsslset = (Hashtable)persister.getContext().get("alsslset");

		if (actionlisthttpSet != null) {
			logger.debug("in save actionlisthttpSet size is "+actionlisthttpSet.size());
			// populate the actionlistList with the action lists of this virtual context
			
			for(Iterator itor = actionlisthttpSet.values().iterator();itor.hasNext();) {
				Actionlisthttp actiondb = (Actionlisthttp)itor.next();
				// Ties the action list to its virtual context before it is queued for postSave.
				actiondb.setVcid(vc); // set the VC id before storing
				this.actionlistList.add(actiondb);
			}
		} else{
			logger.debug("actionlisthttp set is empty");
		}
			

		for (Enumeration en = alheaderset.keys();en.hasMoreElements();) {
			
			Actionlisthttp aldb = (Actionlisthttp)en.nextElement();
			HashMap headers = (HashMap)alheaderset.get(aldb);
			for (Iterator it = headers.values().iterator(); it.hasNext();) {
				Actionlistheader headerdb = (Actionlistheader) it.next();
				// The parent is the same entity instance queued in actionlistList, because preSave
				// used it both as the key here and as the value in actionlisthttpSet.
				headerdb.setActionlistid(aldb);
				this.headerClasses.add(headerdb);
	
			}
		}	
		
		for (Enumeration en = alsslset.keys();en.hasMoreElements();) {
			
			Actionlisthttp aldb = (Actionlisthttp)en.nextElement();
			HashMap ssls = (HashMap)alsslset.get(aldb);
			for (Iterator it = ssls.values().iterator(); it.hasNext();) {
				Actionlistssl ssldb = (Actionlistssl) it.next();
				// SSL entries are linked the same way as headers, to the action list instance that
				// postSave stores.
				ssldb.setActionlistid(aldb);
				this.sslClasses.add(ssldb);
	
			}
		}
		
		logger.debug("done save for actionlisthttp");
		
	}

	
	/**
	 * Stores what save collected. Action lists are passed to session.save before the headers and
	 * SSL entries that point to them, so the parents are saved first.
	 */
	public void postSaveActionlistClass() throws Exception 
    {
		DBSession session = this.persister.getCurrentSession();
		if (session == null) {
			logger.error("persistCa6k() fails because cannot find the parent session");
			return;
		}

		// save the action lists
		if(this.actionlistList != null) {
			logger.debug("actionlistList "+ this.actionlistList);
			for (Iterator itor = this.actionlistList.iterator(); itor.hasNext();) {
				Actionlisthttp actiondb = (Actionlisthttp) itor.next();
				session.save(actiondb);
			}
		}

		if(this.headerClasses != null) {
			
			for (Iterator itor = this.headerClasses.iterator(); itor.hasNext();) {
				Actionlistheader alh = (Actionlistheader)itor.next();
				session.save(alh);
			}
		}
	
		if(this.sslClasses != null) {
			
			for (Iterator itor = this.sslClasses.iterator(); itor.hasNext();) {
				Actionlistssl alh = (Actionlistssl)itor.next();
				session.save(alh);
			}
		}
		
		logger.debug("done postsave for actionlisthttp");
		
	}
}
