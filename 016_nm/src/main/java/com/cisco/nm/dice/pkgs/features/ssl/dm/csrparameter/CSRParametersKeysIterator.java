/*
 * Wraps a CSRParameters key iterator so that next() returns each parameter name typed as a String.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class CSRParametersKeysIterator extends IteratorBase {
    CSRParametersKeysIterator(Iterator it) {
        _iterator = it;
    }

    public String next() {
        return (String) _iterator.next();
    }
}
