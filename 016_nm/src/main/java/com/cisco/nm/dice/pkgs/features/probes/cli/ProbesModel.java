/*
 * Reads a device's probe configuration into an editable model and later writes the changes back.
 * init sends one request with this object as its response handler, so the parsed commands pass
 * through accept and parse into the shared AbstractProbesModel. The add, edit and delete methods
 * change that model by name. generateDelivery compares it with its backup snapshot and asks each
 * affected Probe to write its part of the delivery.
 */
package com.cisco.nm.dice.pkgs.features.probes.cli;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.probes.dm.AbstractProbesModel;
import com.cisco.nm.dice.pkgs.features.probes.dm.Probe;
import com.cisco.nm.dice.pkgs.features.probes.dm.Probes;
import com.cisco.nm.dice.pkgs.features.probes.dm.ProbesKeysIterator;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ProbesModel extends ModelController implements
		ShowRunResponseHandlerIf, Serializable {

	/**
	 * Matches the single request that init enqueues.
	 */
	protected int nofInitialRequests() {
		return 1;
	}

	public void init() throws Exception {
		// The version model must be constructed first, because its version sets the parser info
		// used to read the response.
		_abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
		_device._dc.getCliContext().setCliParserInfo(
				_abstractVersionModel.getIosVersion());
	
		Request rr = _device._dc.enqRequest(new ShowRunHttpRequest(this, 300,
				this));
		// The state changes below come only after this wait, first on the probes model and then on
		// this one.
		rr.waitForCompletion();
		_abstractProbesModel.changeState(ModelState.CONSTRUCTED);
		changeState(ModelState.CONSTRUCTED);
	}

	/**
	 * Sends each command to parse; a null read ends the stream.
	 */
	public void accept(CmdValuesStream cvs) throws Exception {
		while (true) {
			CmdValues cv = cvs.read();
			if (cv == null)
				break;
			parse(cv);
		}
	}

	protected void backup() throws Exception {
		super.backup();
		if (!(_backup != null && _backup._abstractProbesModel != null)) {
			if (_backup != null && _backup._abstractProbesModel != null) {
			}
		}
	}

	/**
	 * Only a command named probe that carries a NAME value makes a Probe, and every other command
	 * is ignored. The Probe reads its other values from the same command and is stored under its
	 * own name.
	 */
	void parse(CmdValues cv) throws Exception {
		Probe pr = null;
		if (cv.getCmdName().equals("probe")) {
			if (cv.containsKey("NAME")) {
				pr = new Probe(cv.getValue("NAME"));
			}
		}
		if (pr != null) {
			pr.parse(cv);
			_abstractProbesModel.getProbesCollection().put(pr.getProbeName(),
					pr);
		}
	}

	public Probe getProbe(String name) {
		Probe rs = new Probe(name);

		rs = _abstractProbesModel.getProbe(name);
		return rs;
	}

	/**
	 * Sorts the fresh array that the probes model builds on each call, so the stored collection
	 * keeps its order. Arrays of zero or one name are returned unchanged.
	 */
	public String[] getProbeNames() {
		String[] names = _abstractProbesModel.getProbeNames();
		if (names.length > 1) {
			java.util.Arrays.sort(names);
		}
		return names;
	}

	public boolean isProbeExist(String name) {
		Object o = _abstractProbesModel.getProbe(name);
		if (o == null) {
			return false;
		}
		return true;
	}

	/**
	 * Throws DiceException if the name is already present. Otherwise the probe goes straight into
	 * the shared collection, and no listener is told.
	 */
	public void addProbe(Probe probe) throws DiceException {
		String prName = probe.getProbeName();
		if (isProbeExist(prName)) {
			throw new DiceException(new StringBuffer("Probe already exists")
					.append(prName).toString());
		} else {
			_abstractProbesModel._probes.put(prName, probe);
		}
	}

	/**
	 * The name must already be present, and the given object then takes its place.
	 */
	public void editProbe(Probe probe) throws DiceException {
		String prName = probe.getProbeName();
		if (!isProbeExist(prName)) {
			throw new DiceException(new StringBuffer("Probe does not exist")
					.append(prName).toString());
		} else {
			_abstractProbesModel._probes.put(prName, probe);
		}
	}

	public void deleteProbe(String prName) throws DiceException {
		if (!isProbeExist(prName)) {
			throw new DiceException(new StringBuffer("Probe does not exist")
					.append(prName).toString());
		} else {
			// The protocol is read before the removal, while getProbe can still find the probe.
			_hash.put(prName, _abstractProbesModel.getProbe(prName)
					.getProtocol());
			_abstractProbesModel._probes.remove(prName);
		}
	}

	/**
	 * Names that are in the backup but not in the current collection, in the backup's unsorted
	 * order. Needs _backup to be set.
	 */
	private Vector getDeletedProbes() {
		AbstractProbesModel curProbe = _abstractProbesModel;
		AbstractProbesModel backupProbe = curProbe._backup;
		String old[] = backupProbe.getProbeNames();

		Vector delProbes = new Vector(10, 5);
		for (int i = 0; i < old.length; i++) {
			if (!curProbe._probes.containsKey(old[i])) {
				delProbes.add(new StringBuffer("").append(old[i]).toString());
			}
		}

		return delProbes;
	}

	/**
	 * Names in the current collection that the backup lacks, in sorted order. With backup {A, B}
	 * and current {B, C}, the result is [C].
	 */
	private Vector getNewProbes() {
		AbstractProbesModel curProbe = _abstractProbesModel;
		AbstractProbesModel backupProbe = curProbe._backup;
		String newProbes[] = getProbeNames();

		Vector retProbes = new Vector(10, 5);
		for (int i = 0; i < newProbes.length; i++) {
			if (!backupProbe._probes.containsKey(newProbes[i])) {
				retProbes.add(newProbes[i]);
			}
		}
		return retProbes;
	}

	/**
	 * Runs three passes: action 1 for new probes, 2 for deleted ones and 3 for changed ones. With
	 * backup {A, B} and current {B, C}, C is added and A is deleted from its backup copy. Only B
	 * is left for the third pass. Any exception stops the remaining passes and is only logged,
	 * with its cause if there is one.
	 */
	public void generateDelivery() {
		try {
			ConfigValues cvs = _device._dc.getConfTCliContext().getDelivery();
			// A copy of the model's probes: the first pass takes the new ones out of it, and the
			// model keeps them.
			Probes modifiedProbes = new Probes();
			modifiedProbes.putAll(_abstractProbesModel.getProbesCollection());
			int action = 1;
			Enumeration newProbes = getNewProbes().elements();
			while (cvs != null && newProbes != null
					&& newProbes.hasMoreElements()) {
				String pName = (String) newProbes.nextElement();
				Probe p = _abstractProbesModel.getProbe(pName);
				if (p != null) {
					p.generateDelivery(cvs, action, null);
					modifiedProbes.remove(pName);
				}
			}

			action = 2;
			Enumeration delProbes = getDeletedProbes().elements();
			while (cvs != null && delProbes != null
					&& delProbes.hasMoreElements()) {
				String pName = (String) delProbes.nextElement();
				// Deleted probes come from the backup copy, since the current model no longer
				// holds them.
				if (_abstractProbesModel._backup != null) {
					Probe p = _abstractProbesModel._backup.getProbe(pName);
					if (p != null) {
						p.generateDelivery(cvs, action, null);
					}
					else
					{
						Log.println(new StringBuffer("Error: Failed to delete probe ").append(pName).toString());
					}
				}
			}

			// The names left in modifiedProbes were in the model both before and now. Each one is
			// delivered with its backup copy as the reference, but only when that copy exists and
			// differs.
			action = 3;
			ProbesKeysIterator modProbes = modifiedProbes.keysIterator();
			while (modProbes != null && modProbes.hasNext()) {
				String pName = modProbes.next();
				if (null != pName ) {
					Probe p = _abstractProbesModel.getProbe(pName);
					Probe backupP = _abstractProbesModel._backup.getProbe(pName);
					if (backupP != null && p.isModified(backupP)) {
						p.generateDelivery(cvs, action, backupP);
					} else {
						Log.println(new StringBuffer("Error: Failed to modify probe ").append(pName).toString());
					}
				} else {
						Log.println("Error: pName is null");
				}
			}
		} catch (Exception e) {
				Log.println(new StringBuffer("Error: exception in generatedelivery of probes ").append((e.getCause() != null ? e.getCause() : e).toString()).toString());
		}
    }

	public transient ProbesModel _backup;
	transient AbstractVersionModel _abstractVersionModel;
	/**
	 * Filled by parse and changed by the edit methods. Like the other model links it is transient,
	 * so it is not serialized.
	 */
	public transient AbstractProbesModel _abstractProbesModel;
    /**
     * Maps the name of each probe removed through deleteProbe to its protocol.
     */
    private Hashtable _hash = new Hashtable();

}
