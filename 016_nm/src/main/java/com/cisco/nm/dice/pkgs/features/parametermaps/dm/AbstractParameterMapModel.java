/*
 * Keeps the current parameter maps keyed by name alongside a transient backup model, and compares
 * the two to find which maps are new, kept or deleted, and which cipher suites a map has lost.
 * Each comparison method reads _backup without a null check, so the backup must be assigned before
 * any of them is called. A map counts as modified whenever its name is in both sets, without
 * comparing contents.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.dice.AbstractModelController;
import com.cisco.nm.util.Log;

import java.io.Serializable;

public class AbstractParameterMapModel extends AbstractModelController  implements Serializable
{
	public ParameterMaps _parameterMaps = new ParameterMaps();

	/**
	 * Transient, so it is null after deserialization until it is assigned again.
	 */
	public transient AbstractParameterMapModel _backup;

	public void addParameterMap(ParameterMap ts) {
	Log.println("INSIDE ADD METHOD "+ts._name);
	_parameterMaps.put(ts._name, ts);
	}

	public void removeParameterMap(String name) {
	_parameterMaps.remove(name);
	}

	public ParameterMap getParameterMap(String tsname) {
	return _parameterMaps.get(tsname);
	}

	public ParameterMaps getNewParameterMaps() {
	ParameterMaps mps = new ParameterMaps();
        for (ParameterMap map: _parameterMaps.toArray())
            if (!_backup._parameterMaps.containsKey(map._name))
            	mps.put(map._name,map);
        return mps;
	}

	public ParameterMaps getModifiedParameterMaps() {
	ParameterMaps mps = new ParameterMaps();
        // Matches by name only, so an unchanged map that exists in both sets is returned as well.
        for (ParameterMap map: _parameterMaps.toArray())
            if (_backup._parameterMaps.containsKey(map._name))
            	mps.put(map._name,map);
        return mps;
	}

	public ParameterMaps getDeletedParameterMaps() {
	ParameterMaps mps = new ParameterMaps();
        // Walks the backup rather than the current set, because deleted maps exist only there.
        for (ParameterMap map: _backup._parameterMaps.toArray())
            if (!_parameterMaps.containsKey(map._name))
            	mps.put(map._name,map);
        return mps;
	}

	// Cipher suites present in the backup of the map but no longer in the current map.
	public CipherSuites getDeletedParameterMapCiphers(String parammapname) {
	Log.println("In getDeletedParameterMapCiphers, parammapname is:"+parammapname);
	CipherSuites delcts = new CipherSuites();
	// The named map must exist in both the backup and the current set, or the calls just below
	// throw NullPointerException.
	ParameterMap bkmap = _backup._parameterMaps.get(parammapname);
	ParameterMap map = _parameterMaps.get(parammapname);
	CipherSuites cts = map.getCipherSuites();
	CipherSuites bkcts = bkmap.getCipherSuites();
    // These two loops only log the labels; the result is built by the third loop.
    CipherSuitesValuesIterator itr = cts.valuesIterator();
    while (itr.hasNext()) {
	    CipherSuite ct = itr.next();
	    Log.println("The cipher suites name is:" + ct.getCipherLabel());
    }
    CipherSuitesValuesIterator itr1 = bkcts.valuesIterator();
    while (itr1.hasNext()) {
	    CipherSuite ct = itr1.next();
	    Log.println("The backup cipher suites name is:" + ct.getCipherLabel());
    }
    CipherSuitesValuesIterator itr2 = bkcts.valuesIterator();
    while (itr2.hasNext()) {
    	CipherSuite bkct = itr2.next();
    	// Looks up the current suites by label, so they must be keyed by cipher label; for
    	// example, backup {A, B} and current {B} return {A}.
    	if (cts.get(bkct.getCipherLabel()) == null) {
    		Log.println("Deleted cipher suite name is:" + bkct.getCipherLabel());
    		delcts.put(bkct.getCipherLabel(), bkct);
    	}
    }	
  	return delcts;
	}

}
