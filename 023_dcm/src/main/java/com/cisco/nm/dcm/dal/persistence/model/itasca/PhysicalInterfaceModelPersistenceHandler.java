/*
 * Moves physical-interface settings between the DICE data model held by the container and the
 * Scimphysicalinterface rows of the current virtual context. load copies each stored row into a
 * PhysicalInterface keyed by interface name, turning null numeric columns into -1. Saving runs in
 * three steps that must come in order. preSave builds unsaved rows into a map stored in the
 * persister context under "piset", save attaches each row to the virtual context, and postSave
 * hands each row to the session. That context map is the only state the steps share, so save and
 * postSave have nothing to work on unless preSave ran first in the same context.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Scimphysicalinterface;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm.AbstractPhysicalInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm.PhysicalInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm.PhysicalInterfaceCollectionValuesIterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PhysicalInterfaceModelPersistenceHandler extends
		BasePersistenceHandler {

	static Logger logger = Logger
			.getLogger(PhysicalInterfaceModelPersistenceHandler.class);

	private List pis = null;

	public PhysicalInterfaceModelPersistenceHandler(DiceContainer dc,
			Persister persister) {
		super(dc, persister);
		pis = new ArrayList();
	}

	/**
	 * Each lifecycle phase only logs and delegates to the matching method below, so callers drive
	 * the pre-save, save and post-save order.
	 */
	public void preSave() throws Exception {
		logger.debug("preSave PhysicalInterface Model ");
		this.preSavePIModel();

	}

	public void save() throws Exception {
		logger.debug("save Physical Interface Model");
		this.savePIModel();
	}

	public void postSave() throws Exception {
		logger.debug("postSave Physical Interface Model");
		this.postSavePIModel();
	}

	public void preLoad() throws Exception {

	}

	public void load() throws Exception {
		logger.debug("PhysicalInterface Model load is called");
		// Rows are read from the collection already reachable from the persister's virtual
		// context.
		Virtualcontext vc = persister.getContext()
				.getVirtualContext();
		AbstractPhysicalInterfaceModel abspimodel = dc
				.getDataModel(AbstractPhysicalInterfaceModel.class);
		Scimphysicalinterface intdb = null;
		PhysicalInterface pi = null;
		Set scimpis = vc.getScimphysicalinterfaces();
		Iterator itor = scimpis.iterator();
		while (itor.hasNext()) {
			intdb = (Scimphysicalinterface) itor.next();

			pi = new PhysicalInterface(intdb.getIfname());
			pi._duplexity = intdb.getDuplexity();
			pi._speed = intdb.getSpeed();
			pi._description = intdb.getDescription();
			// In the model, -1 marks an absent number: a null column loads as -1, and preSave
			// leaves the column unset again when it sees -1.
			if (intdb.getChannelgroupnum() != null)
				pi._channelgroupnum = intdb.getChannelgroupnum().intValue();
			else
				pi._channelgroupnum = -1;

			pi._switchportmode = intdb.getSwitchportmode();
			if (intdb.getAccessvlan() != null)
				pi._accessvlan = intdb.getAccessvlan().intValue();
			else
				pi._accessvlan = -1;

			if (intdb.getTrunknativevlan() != null)
				pi._trunknativevlan = intdb.getTrunknativevlan().intValue();
			else
				pi._trunknativevlan = -1;
			pi._trunkallowedvlans = intdb.getTrunkallowedvlan();
			pi._adminstatus = intdb.getAdminstatus();
			if (intdb.getFtvlan() != null)
				pi._ftvlan = intdb.getFtvlan().intValue();
			else
				pi._ftvlan = -1;

			// The collection is keyed by interface name, so a second row with the same name
			// replaces the first.
			abspimodel._intCollection.put(pi._interfaceName, pi);

		}

	}

	public void preSavePIModel() {

		// Without a session nothing is built and no "piset" map is stored, so the later save steps
		// find no map and do nothing.
		DBSession session = persister.getCurrentSession();
		if (null == session) {
			logger
					.error("persist PhysicalInterfaceModel() fails because cannot find the parent session");
			return;
		}
		PhysicalInterface pi = null;
		Scimphysicalinterface intdb = null;
		// The map is registered before the model is read. Save and postSave therefore still find a
		// map, possibly empty or partial, when the model is missing or an exception stops the
		// loop.
		HashMap piset = new HashMap();
		persister.getContext().put("piset", piset);
		try {
			AbstractPhysicalInterfaceModel abspimodel = dc
					.getDataModel(AbstractPhysicalInterfaceModel.class);
			if (abspimodel != null) {
				logger
						.debug("Going to populate the Gigabit interfaces in the DB");
				PhysicalInterfaceCollectionValuesIterator e = abspimodel._intCollection
						.valuesIterator();
				while (e.hasNext()) {
					intdb = new Scimphysicalinterface();
					pi = e.next();
					logger.debug("Interface name is:" + pi._interfaceName);
					intdb.setIfname(pi._interfaceName);
					// TODO: Remove this hardcoding for Slot number
					intdb.setSlotnum(new Integer(1));
					intdb.setDuplexity(pi._duplexity);
					intdb.setSpeed(pi._speed);
					intdb.setDescription(pi._description);

					// A channel group of 0 is treated like -1 and never written. Port operation is
					// set field by field and the last setter wins: with channel group 5 and access
					// vlan 10, the row ends with "switchport", not "channel-group".
					if ((pi._channelgroupnum != 0)
							&& (pi._channelgroupnum != -1)) {
						intdb.setChannelgroupnum(new Integer(
								pi._channelgroupnum));
						intdb.setPortoperation("channel-group");
					}
					intdb.setSwitchportmode(pi._switchportmode);
					if (pi._accessvlan != -1) {
						intdb.setAccessvlan(new Integer(pi._accessvlan));
						intdb.setPortoperation("switchport");
					}

					if (pi._trunknativevlan != -1) {
						intdb.setPortoperation("switchport");
						intdb.setTrunknativevlan(new Integer(
								pi._trunknativevlan));
					}
					// An empty allowed-vlan string counts as absent, just like null.
					if ((pi._trunkallowedvlans != null)
							&& (pi._trunkallowedvlans.length() > 0)) {
						intdb.setPortoperation("switchport");
						intdb.setTrunkallowedvlan(pi._trunkallowedvlans);
					}
					intdb.setAdminstatus(pi._adminstatus);
					if (pi._ftvlan != -1)
						intdb.setFtvlan(new Integer(pi._ftvlan));

					// Rows are keyed by interface name, so a repeated name keeps only the last row
					// built.
					piset.put(pi._interfaceName, intdb);

				}

			} else {
				logger.debug("Physical Interfaces are null here");
			}
		} catch (Exception ex) {
			logger
					.error("Error while performing pre-save in  SCIM Physical Interface Model "
							+ ex);
			ex.printStackTrace();

		}
		logger.debug("done pre-save for SCIM Physical Interfacemodel");

	}

	public void savePIModel() throws Exception {
		DBSession session = persister.getCurrentSession();
		Virtualcontext vc = persister.getContext()
				.getVirtualContext();

		if (session == null) {
			logger
					.error("persist Physical Interface Model fails because cannot find the parent session");
			return;
		}
		try {
			AbstractPhysicalInterfaceModel abspimodel = dc
					.getDataModel(AbstractPhysicalInterfaceModel.class);
			if (abspimodel != null) {
				Scimphysicalinterface intdb = null;
				// Attaching the virtual context is the only change made here; the rows reach the
				// session only in postSave.
				HashMap piset = (HashMap) persister.getContext().get("piset");
				if (piset != null) {
					for (Iterator itor = piset.values().iterator(); itor
							.hasNext();) {
						intdb = (Scimphysicalinterface) itor.next();
						intdb.setVcid(vc);
					}
				}

			}
		} catch (Exception ex) {
			logger
					.error("Caught exception while saving Physical Interface model"
							+ ex);
			ex.printStackTrace();
		}
		logger.debug("done save for Physical Interface Model");
	}

	public void postSavePIModel() throws Exception {
		DBSession session = persister.getCurrentSession();
		persister.getContext().getVirtualContext();
		if (session == null) {
			logger
					.error("persist Physical Interface Model fails because cannot find the parent session");
			return;
		}
		try {
			if (persister.getContext().get("piset") != null) {
				Scimphysicalinterface pidb;
				HashMap hp = (HashMap) persister.getContext().get("piset");
				if ((hp != null) && (hp.size() > 0)) {
					for (Iterator i = hp.values().iterator(); i.hasNext();) {
						pidb = (Scimphysicalinterface) i.next();
						// Each row built in preSave is saved through the session. Unlike the
						// earlier steps, a failure here is rethrown to the caller.
						session.save(pidb);
					}
				}
			}

		} catch (Exception e) {
			logger
					.error("Caught exception in post save of Physical Interface ModelPersistenceHandler:"
							+ e);
			e.printStackTrace();
			throw e;
		}
		logger.debug("done postsave for Physical Interface Model");
	}
}
