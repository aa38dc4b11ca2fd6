/*
 * Keeps a set of Sslversion members as _elemTab keys mapped to TRUE; incl and excl return this so
 * calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class SslversionSet extends SetBase {

    	/**
    	 * Takes the array current at construction, so versions added later by extendWith are not
    	 * in _all.
    	 */
    	public SslversionSet() {
        	_all = Sslversion.getAll();
    	}
    
    	public SslversionSet incl(Sslversion v) {
        	_elemTab.put(v, Boolean.TRUE);
        	return this;
    	}

	public SslversionSet excl(Sslversion v) {
        	_elemTab.remove(v);
        	return this;
    	}

    	public boolean contains(Sslversion v) {
        	return _elemTab.containsKey(v);
    	}
}
