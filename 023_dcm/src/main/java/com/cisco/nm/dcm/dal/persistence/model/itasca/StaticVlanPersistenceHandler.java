/*
 * Copies static VLAN entries between the in-memory StaticVlan model held by the DiceContainer and
 * persistence records attached to the current Virtualcontext. Saving needs its steps in order:
 * preSave builds one Staticvlan record per entry and stores it in the persister context under the
 * entry's mapped IP address, save fetches each record by that same key and links it to the
 * Virtualcontext, and postSave does nothing. Loading walks the Virtualcontext's record set and
 * puts rebuilt entries back into the model's StaticVlans map, again keyed by mapped IP address. A
 * shared static dolog flag gates most of the log output.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Staticvlan;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.staticvlan.dm.AbstractStaticVlanModel;
import com.cisco.nm.dice.pkgs.features.staticvlan.dm.StaticVlan;
import com.cisco.nm.dice.pkgs.features.staticvlan.dm.StaticVlans;
import com.cisco.nm.dice.pkgs.features.staticvlan.dm.StaticVlansValuesIterator;

import java.util.HashSet;
import java.util.Set;

public class StaticVlanPersistenceHandler extends BasePersistenceHandler implements ItascaIntf {

	/**
	 * The flag below is static and only ever set to true, so once one instance enables it, every
	 * instance in the process logs.
	 */
	static Logger logger = Logger.getLogger(StaticVlanPersistenceHandler.class);
	private static boolean dolog = false;
	private static final int LOG_DEBUG = 0;
	private static final int LOG_ERROR = 1;
	
	public StaticVlanPersistenceHandler(DiceContainer dc, Persister persister) {
		super(dc, persister);
        // Logging turns on when debug level is enabled or the ZDOTDIR environment variable is set;
        // in the second case logit prints to standard output instead of the logger.
        if (logger.isLogEnabled(Level.Debug) || System.getenv("ZDOTDIR") != null) {
        	dolog = true;
        }

	}

	public void preSave() throws Exception {
		if (dolog) logit(LOG_DEBUG, "S-VLAN = persist preSave()");

		// This must run before save, because save only links records that this step has already
		// put in the persister context.
		preSaveStaticVlan();
	}

	public void save() throws Exception {
		if (dolog) logit(LOG_DEBUG, "S-VLAN = persist save()");
		
		saveStaticVlan();
	}

	public void postSave() throws Exception {
		if (dolog) logit(LOG_DEBUG, "S-VLAN = persist postSave()");	
		postSaveStaticVlan();
	}
	
	/**
	 * Nothing needs preparing before load.
	 */
	public void preLoad() throws Exception {
	}

	public void load() throws Exception {
		if (dolog) logit(LOG_DEBUG, "S-VLAN = persist load()");
		loadStaticVlan();
	}

	//////////////////////////
	// SAVE
	//////////////////////////
	public void preSaveStaticVlan() {		
		DBSession session = persister.getCurrentSession();
		// A missing session ends the step quietly and throws nothing, so the caller can't tell
		// that no records were built.
		if (session == null) {
			if (dolog) logit(LOG_ERROR, "S-VLAN = preSaveStaticVlan() fails"
					+ "because cannot find the parent session");
			return;
		}
		
		try {
			if (dc == null) {
				if (dolog) logit(LOG_ERROR, "S-VLAN = error while creating StaticVlan Model: dice container is null");
			}
			
			//Get data model
			AbstractStaticVlanModel absModel = dc.getDataModel(AbstractStaticVlanModel.class);
	        if (absModel != null) {
	        	if (dolog) logit(LOG_DEBUG, "S-VLAN = going to populate the StaticVlan in the DB");	          
	        	
	        	// The model's map of entries; when it is null, nothing is built and save later
	        	// links nothing.
	        	StaticVlans dms = absModel._StaticVlans;
		        if (dms != null) {
		        	//Decompose       	
		            populateStaticVlansPOJO(dms);
		        }	        	
	        } else  {
	        	if (dolog) logit(LOG_DEBUG, "S-VLAN = StaticVlan Model is null here");
	        }
		}catch (Exception ex) {
			// Unlike the other messages, this one is logged even when dolog is off. The exception
			// is passed on, so save does not proceed.
			logit(LOG_ERROR, "S-VLAN = Error while creating StaticVlan Model " + ex);
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
        
		if (dolog) logit(LOG_DEBUG, "S-VLAN = done preSave for StaticVlan");
	}
	
	private void populateStaticVlansPOJO(StaticVlans dms) {
		if (dolog) logit(LOG_DEBUG, "S-VLAN = persist populateStaticVlansPOJO()");

		// populate POJO for StaticVlans
		StaticVlansValuesIterator e = dms.valuesIterator();
		while (e.hasNext()) {
			StaticVlan dm = e.next();
			// Null values from the iterator are skipped.
			if (dm != null) {
				populateStaticVlanPOJO(dm);
			}
		}
	}
	
	private void populateStaticVlanPOJO(StaticVlan dm) {
		if (dolog) logit(LOG_DEBUG, "S-VLAN = persist populateStaticVlanPOJO('" + dm.getMappedIpAddr() + "')");
		
		Staticvlan pojo = new Staticvlan();
		
		/* First populate the key */
		if (dm.getMappedIpAddr() != null) {
			pojo.setName(dm.getMappedIpAddr());	
		} else {
			if (dolog) logit(LOG_ERROR, "S-VLAN = dm.getMappedIpAddr()" + "is null.");
		}		

		// -1 means unset and is stored as an empty string; for example, a real VLAN of -1 gives
		// realvlan "", while 100 is stored as 100.
		Integer i = new Integer(dm.getRealVlan());
		if (i == -1) {
			pojo.setRealvlan("");
		} else {
			pojo.setRealvlan(i);
		}
		
		i = new Integer(dm.getMappedVlan());
		if (i == -1) {
			pojo.setMappedvlan("");
		} else {
			pojo.setMappedvlan(i);
		}
		
		//populate pojo for other attributes
		String val = dm.getMappedIpAddr();
		if (val != null) {
			pojo.setMappedipaddr(val);
		}
		
		val = dm.getRealIpAddr();
		if (val != null) {
			pojo.setRealipaddr(val);
		}
		
		val = dm.getRealIpNetmask();
		if (val != null) {
			pojo.setRealipnetmask(val);
		}
		
		// The key is "" + the mapped IP, so a null address yields the key "null"; saveStaticVlan
		// looks records up with the same expression, so the two must change together.
		persister.getContext().put("Staticvlan",
				"" + dm.getMappedIpAddr(), pojo);
	}

	/**
	 * Links every record built in preSave to the current Virtualcontext. Exceptions are logged and
	 * rethrown.
	 */
	public void saveStaticVlan() throws Exception {
		DBSession session = persister.getCurrentSession();
		if (session == null) {
			if (dolog) logit(LOG_ERROR, "S-VLAN = saveStaticVlan() fails "
					+ "because cannot find the parent session");
			return;
		}

		try {
			//Get data model
			AbstractStaticVlanModel absModel = dc.getDataModel(AbstractStaticVlanModel.class);
            if (absModel != null) {
            	if (dolog) logit(LOG_DEBUG, "S-VLAN = going to link the StaticVlan in the DB");
            	StaticVlans dms = absModel._StaticVlans;
    	        if (dms != null) {
    	        	StaticVlansValuesIterator e = dms.valuesIterator();
    	            while (e.hasNext()) {
    	        		StaticVlan dm = e.next();
    					if (dm == null) continue;
    				
    					// Same key expression as the put in populateStaticVlanPOJO.
    					Staticvlan pojo = (Staticvlan) persister.getContext().get("Staticvlan",
    							"" + dm.getMappedIpAddr());
    					if (pojo == null) {
    						if (dolog) logit(LOG_ERROR, "S-VLAN = can not find StaticVlan for:" + dm.getMappedIpAddr());
    						// Only this entry is skipped; the remaining entries are still
    						// linked.
    						continue;
    					}
    					
    					// This is fetched for each entry; if it is missing, the method returns
    					// normally and any entries not yet linked stay unlinked.
    					Virtualcontext vc = persister.getContext().getVirtualContext();
    					if (vc == null) {
    						if (dolog) logit(LOG_ERROR, "S-VLAN = can not get Virtualcontext from DBContext");
    						return;
    					}
    					// The set is created lazily so the first add has somewhere to go.
    					if (vc.getStaticvlans() == null) {
    						vc.setStaticvlans(new HashSet<Staticvlan>());
    					}
    					
    	        		if (dolog) logit(LOG_DEBUG, "S-VLAN = Before add pojo into Virtual Context for: " + dm.getMappedIpAddr());
    	        			
    					vc.getStaticvlans().add(pojo);
    					
    					// The link is made on both sides: the record joins the context's set and
    					// points back to the context through vcid.
    					pojo.setVcid(vc);
    	            }	        			
    	        }	        	
            } else {
            	if (dolog) logit(LOG_DEBUG, "S-VLAN = StaticVlan Model is null here");
            }
		} catch (Exception ex) {
			if (dolog) logit(LOG_ERROR, "S-VLAN = error while linking StaticVlan Model " + ex);
			ex.printStackTrace();
			// The original exception is rethrown as it is, unlike preSave, which wraps it in a
			// RuntimeException.
			throw ex;
		}
		
		if (dolog) logit(LOG_DEBUG, "S-VLAN = done save for StaticVlan");
	}

	private void postSaveStaticVlan() throws Exception {
		if (dolog) logit(LOG_DEBUG, "S-VLAN = inside postSaveStaticVlan() do nothing.");
	}

	//////////////////////////
	// LOAD
	//////////////////////////	
	private void loadStaticVlan() {
		if (dolog) logit(LOG_DEBUG, "S-VLAN = persist loadStaticVlan()");
		
		AbstractStaticVlanModel absModel = dc.getDataModel(AbstractStaticVlanModel.class);

		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			if (dolog) logit(LOG_ERROR, "S-VLAN = can not get Virtualcontext from DBContext");
			return;
		}
		Set pojoset = vc.getStaticvlans();
		if (pojoset == null) {
			if (dolog) logit(LOG_ERROR, "S-VLAN = there is no Staticvlan pojoset in VC POJO.");
			return;
		}
		// The set is copied into an array before iterating, and the loop works on that array.
		Object[] pojoarray = pojoset.toArray();
		if (pojoarray == null) {
			if (dolog) logit(LOG_ERROR, "S-VLAN = Staticvlan pojoset.toArray() is null");
			return;
		}
		for(int i=0; i<pojoarray.length; i++) {
			Object obj = pojoarray[i];
			if (obj == null) continue;
			Staticvlan pojo = (Staticvlan)obj;		
			if (pojo != null) {
				//Load for each Staticvlan
				StaticVlan dm = load_StaticVlan(pojo);
				if (dm != null) {
					// Rebuilt entries are keyed by their mapped IP address, matching the key used
					// when saving.
					absModel._StaticVlans.put(dm.getMappedIpAddr(), dm);
				}
			}
		}
	}

	private StaticVlan load_StaticVlan(Staticvlan pojo) {
		if (dolog) logit(LOG_DEBUG, "S-VLAN = persist load_StaticVlan()");
		
		String name = pojo.getName();
		// A record without a name can't become an entry, because the StaticVlan constructor takes
		// that name.
		if ((name == null) || (name.length() == 0)) {
			if (dolog) logit(LOG_ERROR, "S-VLAN = pojo name is null.");
			return null;
		}
		
		StaticVlan dm = new StaticVlan(name);
		
		// populate dm
		Integer i = pojo.getRealvlan();
		if (i != null) dm.setRealVlan(i);
		i = pojo.getMappedvlan();
		if (i != null) dm.setMappedVlan(i);
		String val = pojo.getMappedipaddr();
		if (val != null) dm.setMappedIpAddr(val);
		val = pojo.getRealipaddr();
		if (val != null) dm.setRealIpAddr(val);
		val = pojo.getRealipnetmask();
		if (val != null) dm.setRealIpNetmask(val);			

		return dm;
	}
	
	/**
	 * Messages go to the logger by type when ZDOTDIR is unset, and a type other than the two
	 * constants is dropped there; when ZDOTDIR is set, every message is printed to standard output
	 * whatever its type.
	 */
	private void logit (int type, String msg) {
	    if(System.getenv("ZDOTDIR") == null) {
	    	if (type == LOG_ERROR) logger.error(msg);
	    	if (type == LOG_DEBUG) logger.debug(msg);
	    } else {
	    	System.out.println(msg);
	    }
	}
}
