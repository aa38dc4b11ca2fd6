/*
 * Holds one device's probe collection, keyed by name, plus an optional backup snapshot of the same
 * type that is used for comparison.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.dice.AbstractModelController;

public class AbstractProbesModel extends AbstractModelController {

	public Probes getProbesCollection() {
		return _probes;
	}

	/**
	 * Returns null when no backup snapshot is set.
	 */
	public Probe getProbeBackup(String pr_name) {
		if (_backup != null) {
			return (_backup._probes.get(pr_name));
		} else {
			return null;
		}
	}

	/**
	 * Returns whatever was stored under the name before, as Probes.put reports it.
	 */
	public Probe addProbe(Probe pr) {
		return _probes.put(pr.getProbeName(), pr);
	}

	public Probe getProbe(String prname) {
		return (_probes.get(prname));
	}

	public Probe[] getProbes() {
		return _probes.toArray();
	}

	public void printProbes() {
		Probe pr = new Probe();
		for (ProbesKeysIterator it = _probes.keysIterator(); it.hasNext();) {
			pr = _probes.get(it.next());
			pr.print();
		}
	}

	
	/**
	 * Builds a new unsorted array on each call, in the collection's value order.
	 */
	public String[] getProbeNames()
	{
		Probe prs[] = getProbesCollection().toArray();
		String prnames[] = new String[prs.length];
		for (int row = 0; row < prs.length; row++) {
			prnames[row] = prs[row].getProbeName();
	}
		return prnames;
	}

	public transient AbstractProbesModel _backup;

	public Probes _probes = new Probes();

}
