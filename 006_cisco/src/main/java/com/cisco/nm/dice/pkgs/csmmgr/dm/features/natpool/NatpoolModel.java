/*
 * Keeps the NAT pools of the content switching module in slot Descr.slotNo, keyed by pool name,
 * with a running total of pool addresses. init waits for the containment model, then queues one
 * show-running request; accept reads the reply, parses the matching module's natpool lines and
 * marks the model constructed. addPool, editPool and deletePool change the table and hold new or
 * edited ranges within 255 addresses. generateDelivery compares the table with _backup and emits
 * delete, create and modify natpool commands.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.IPRules;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class NatpoolModel extends ModelController implements ShowRunResponseHandlerIf, Serializable {

	/**
	 * Pool name to Natpool; the String keys are case-sensitive, and getNatpool adds entries on
	 * lookup.
	 */
	Hashtable _pools = new Hashtable();
	/**
	 * Sum of getRangeCount over the pools; addPool and editPool truncate or refuse ranges that
	 * would push it past 255, while parse adds counts without that cap.
	 */
	int _ipCount = 0;
	/**
	 * Snapshot used by generateDelivery; being transient it is not serialized and must be set
	 * before generateDelivery runs, since it is dereferenced there.
	 */
	public transient NatpoolModel _backup;

	/**
	 * One initial request, matching the single ShowRunRequest that init enqueues.
	 */
	protected int nofInitialRequests() {
		return 1;
	}


	// cached class lookups, resolved lazily by name
	static Class containmentClass;
	static Class serverFarmModelClass;


	public void init() throws Exception {
		// The show-run request is queued only after the containment model has reached CONSTRUCTED.
		_device.lookupModel(containmentClass==null?(containmentClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment")):containmentClass).waitForState(ModelState.CONSTRUCTED);
		_device._dc.enqRequest(new ShowRunRequest(this, 300, this));
	}


	/**
	 * Reads until the stream returns null; the state becomes CONSTRUCTED only after the whole
	 * stream is read, so an exception from read, parse or a non-numeric MODULE-NUMBER ends accept
	 * without that change.
	 */
	public void accept(CmdValuesStream cvs) throws Exception {
		for(;;) {
			CmdValues cv = cvs.read();
			if ( cv == null ){
				break;
			}

			// only parse the module matching the configured slot
			if (cv.getCmdName().equals("module") && cv.containsKey("ContentSwitchingModule") &&
										cv.containsKey("MODULE-NUMBER") && Integer.parseInt(cv.getValue("MODULE-NUMBER")) ==  Descr.slotNo){
				parse(cv);
			}
		}
		changeState(ModelState.CONSTRUCTED);
	}

	/**
	 * Walks the sub-commands of one module block; a natpool line carrying a netmask key or a
	 * prefix-length key creates or reuses the named pool through getNatpool, overwrites its
	 * addresses and adds its range size to _ipCount.
	 */
	void parse(CmdValues cv) throws Exception {
		ConfigValues cfgVals;
		CmdValues subcv;
		cfgVals = cv.getModeCmdsValues();
		if (cfgVals == null)
			return;
		for (int i=0; i<cfgVals.numCmds(); i++) {
			subcv = cfgVals.getCmdValues(i);
			if (subcv.getCmdName().equals("natpool") &&
				subcv.containsKey("POOL-NAME") &&
				subcv.containsKey("START-IP") &&
				subcv.containsKey("END-IP") &&
				subcv.containsKey("netmask")) {
					Natpool nps = getNatpool(subcv.getValue("POOL-NAME"));
					nps._startIp = new IPAddress(subcv.getValue("START-IP"));
					nps._endIp = new IPAddress(subcv.getValue("END-IP"));
					nps._mask = new Netmask(subcv.getValue("MASK"));
					_ipCount += (int) nps._startIp.getRangeCount(nps._endIp);
				}
				if (subcv.getCmdName().equals("natpool") &&
					subcv.containsKey("POOL-NAME") &&
					subcv.containsKey("START-IP") &&
					subcv.containsKey("END-IP") &&
					subcv.containsKey("prefix-length")) {
						Natpool nps = getNatpool(subcv.getValue("POOL-NAME"));
						nps._startIp = new IPAddress(subcv.getValue("START-IP"));
						nps._endIp = new IPAddress(subcv.getValue("END-IP"));
						int length = Integer.parseInt(subcv.getValue("LENGTH"));
						// The prefix length is turned into a dotted mask string, so both line
						// forms end up with the same Netmask representation.
						nps._mask = new Netmask(Netmask.lengthToString(length));
						_ipCount += (int) nps._startIp.getRangeCount(nps._endIp);
					}
				}
	}

	/**
	 * Sorted, so callers get names in alphabetical order whatever the Hashtable iteration order
	 * is.
	 */
	public String[] getPoolNames() {
		Set c = _pools.keySet();
		Iterator ite = c.iterator();
		String[] rc = new String[c.size()];
		int i = 0;
		while(ite.hasNext()) {
			rc[i++] = (String)ite.next();
		}
		Arrays.sort(rc);
		return rc;
	}

	/**
	 * Never returns null: an unknown name creates an empty pool and stores it, so this also
	 * inserts; isPoolExist tests without adding.
	 */
	public Natpool getNatpool(String name) {
		Object o = _pools.get(name);
		if(o != null) {
			return (Natpool)o;
		} else {
			Natpool c = new Natpool(name);
			_pools.put(name, c);
			return c;
		}
	}

	public boolean isPoolExist(String name) {
		Object obj = _pools.get(name);
		if(obj ==  null) return false;
		else return true;
	}


	/**
	 * Rejects a duplicate name or a full budget, otherwise stores np and adds its range to
	 * _ipCount; the returned warning is empty unless the range was cut, and np's end address may
	 * be changed in place.
	 */
	public String addPool(Natpool np) throws DiceException {
		String warningMsg = "";
		if(_pools.get(np._name)!=null) {
			throw new DiceException("A NAT pool already exists.", np._name);
		}

		if((_ipCount) == 255) {
			throw new DiceException("The number of NAT pool addresses for the CSM cannot exceed {0}.", "255");
		}

		int addressCount = (int) np._startIp.getRangeCount(np._endIp);
		if(addressCount > 255 - _ipCount) {
			// truncate the range to the remaining address budget
			np._endIp = new IPAddress((int)(np._startIp.getUnsignedIntValue() + (255 - _ipCount) - 1L));
			try {
				// The cut range is checked again; any failure becomes the 255-limit error and np
				// is not stored, though its end address has already changed.
				IPRules.isValidNATPoolIP(np._startIp, np._endIp, np._name);
				warningMsg = "Total number of natpool addresses for CSM cannot exceed 255, truncating range";
			} catch(Exception ex) {
				throw new DiceException("The number of NAT pool addresses for the CSM cannot exceed {0}.", "255");
			}
		}

		_pools.put(np._name, np);
		_ipCount += np._startIp.getRangeCount(np._endIp);
		return warningMsg;
	}

	/**
	 * Takes the old pool's range out of _ipCount first, so the new range is measured against the
	 * budget the old one frees; each failure path adds it back before throwing, leaving _ipCount
	 * unchanged on error.
	 */
	public String editPool(Natpool np) throws DiceException {
		String warningMsg = "";
		if(_pools.get(np._name)==null) {
			throw new DiceException("A NAT pool does not exist.", np._name);
		}

		Natpool old = (Natpool) _pools.get(np._name);
		_ipCount -= old._startIp.getRangeCount(old._endIp);

		if((_ipCount) == 255) {
			_ipCount += old._startIp.getRangeCount(old._endIp);
			throw new DiceException("The number of NAT pool addresses for the CSM cannot exceed {0}.", "255");
		}

		int addressCount = (int) np._startIp.getRangeCount(np._endIp);
		if(addressCount > 255 - _ipCount) {
			// truncate the range to the remaining address budget
			np._endIp = new IPAddress((int)(np._startIp.getUnsignedIntValue() + (255 - _ipCount) - 1L));
			try {
				IPRules.isValidNATPoolIP(np._startIp, np._endIp, np._name);
				warningMsg = "Total number of natpool addresses for CSM cannot exceed 255, truncating range";
			} catch(Exception ex) {
				_ipCount += old._startIp.getRangeCount(old._endIp);
				throw new DiceException("The number of NAT pool addresses for the CSM cannot exceed {0}.", "255");
			}
		}

		// On success np replaces the old entry, and only the new range is added back.
		_pools.put(np._name, np);
		_ipCount += np._startIp.getRangeCount(np._endIp);
		return warningMsg;
	}

	/**
	 * Removes the pool and its address count, then has ServerFarmModel drop its associations with
	 * this pool name.
	 */
	public void deletePool(String name) throws DiceException {
		if(_pools.get(name)==null) {
			throw new DiceException("A NAT pool does not exist.", name);
		}
		Natpool old =(Natpool) _pools.get(name);
		_pools.remove(name);
		_ipCount -= old._startIp.getRangeCount(old._endIp);

		ServerFarmModel sfModel = (ServerFarmModel)_device.lookupModel(serverFarmModelClass==null?(serverFarmModelClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel")):serverFarmModelClass);
		sfModel.removeAsstforNATPool(name);
	}


	// generateDelivery related functions

	CmdValues getPoolCreateCmds(String name) {
		// Expects name to be in _pools; always writes the netmask form with a dotted mask, even
		// for pools read from a prefix-length line.
		Natpool crPool = (Natpool)_pools.get(name);
		CmdValues poolcmd = new CmdValues("natpool");

		poolcmd.addValue("POOL-NAME", crPool._name);
		poolcmd.addValue("START-IP", crPool._startIp.toString());
		poolcmd.addValue("END-IP", crPool._endIp.toString());
		poolcmd.addValue("netmask", "netmask");
		poolcmd.addValue("MASK", crPool._mask.toString());
		return poolcmd;
	}


	/**
	 * Compares start, then end, then mask, where a mask present on one side only counts as a
	 * change; returns null when nothing differs, and generateDelivery then emits nothing for the
	 * pool.
	 */
	CmdValues generateModifiedPoolCmds(Natpool exPool, Natpool crPool) {
		boolean isModified = false;

		if( !exPool._startIp.equals(crPool._startIp)) {
			isModified = true;
		} else if( !exPool._endIp.equals(crPool._endIp)) {
			isModified = true;
		} else {
			if(exPool._mask != null) {
				if(crPool._mask != null) {
					if( !exPool._mask.equals(crPool._mask) )
						isModified = true;
				} else {
					isModified = true;
				}
			} else if(crPool._mask != null) {
				isModified = true;
			}
		}

		if(isModified) {
			CmdValues poolcmd = new CmdValues("natpool");
			poolcmd.addValue("POOL-NAME", crPool._name);
			poolcmd.addValue("START-IP", crPool._startIp.toString());
			poolcmd.addValue("END-IP", crPool._endIp.toString());
			poolcmd.addValue("netmask", "netmask");
			poolcmd.addValue("MASK", crPool._mask.toString());
			return poolcmd;
		} else
			return null;
	}



	/**
	 * Names in _backup that are no longer in _pools.
	 */
	private Vector getDeletedPools() {
		String[] old;
		Vector delPools = new Vector();

		old = _backup.getPoolNames();



		for(int i =0; i<old.length; i++) {

			if( !_pools.containsKey(old[i]))
				delPools.add("" + old[i]);

		}



		return delPools;
	}


	/**
	 * Names in _pools that are absent from _backup.
	 */
	private Vector getNewPools() {
		String[] newPools;
		Vector retPools = new Vector();

		newPools = getPoolNames();

		for(int i=0; i<newPools.length; i++) {

			if( !_backup._pools.containsKey(newPools[i]))
				retPools.add("" + newPools[i]);

		}



		return retPools;
	}


	/**
	 * Appends commands in three passes: deletions, then full create commands for new pools, then
	 * modify commands for pools in both tables whose addresses or mask differ.
	 */
	public void generateDelivery(ConfigValues subCmdCfg) {


		Vector deletedPools = new Vector();
		deletedPools = getDeletedPools();
		int count = deletedPools.size();


		for(int i=0; i < count; i++) {

			CmdValues subcmd = new CmdValues("natpool");
			subcmd.addValue("POOL-NAME", deletedPools.elementAt(i).toString());
			// Deleted pools carry only the name, with action 2.
			subcmd.setAction(2);
			subCmdCfg.addCmdValues(subcmd);
		}

		Vector newPools = new Vector();
		newPools = getNewPools();
		int count1 = newPools.size();

		for(int i=0; i < count1; i++) {

			subCmdCfg.addCmdValues(getPoolCreateCmds(newPools.elementAt(i).toString()));

		}


		// Only pools present in both tables are compared here; pools in just one table were
		// handled by the two passes above.
		String[] old = _backup.getPoolNames();
		for(int i =0; i<old.length; i++) {

			if(isPoolExist(old[i])) {
				Natpool exPool = (Natpool)_backup._pools.get(old[i]);
				Natpool crPool = (Natpool)_pools.get(old[i]);

				CmdValues modCmdVal = generateModifiedPoolCmds(exPool, crPool);

				if(modCmdVal != null) {

					subCmdCfg.addCmdValues(modCmdVal);

				}
			}
		}
	}


	/**
	 * Logs each pool's fields in Hashtable order, not sorted.
	 */
	private void print() {
		Set c = _pools.keySet();
		Iterator ite = c.iterator();
		Log.println("Natpool Model");
		Log.println("=============");
		while(ite.hasNext()) {
			Natpool temp = (Natpool)_pools.get((String)ite.next());
			Log.println("Name          : " + temp.getName());
			Log.println("Start IP      : " + temp.getStartIp());
			Log.println("End IP        : " + temp.getEndIp());
			Log.println("Subnet Mask   : " + temp.getMask());
			Log.println("-------------------------------------------");
		}
	}


	/**
	 * Turns ClassNotFoundException into an unchecked NoClassDefFoundError with the original as its
	 * cause, so the lazy lookups in init and deletePool need no try block.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}
}
