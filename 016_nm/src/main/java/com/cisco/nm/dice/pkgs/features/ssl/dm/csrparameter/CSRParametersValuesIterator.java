/*
 * Wraps a CSRParameters values iterator so that next() returns each entry already cast to
 * CSRParameter.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class CSRParametersValuesIterator extends IteratorBase {
    CSRParametersValuesIterator(Iterator it) {
        _iterator = it;
    }

    public CSRParameter next() {
        return (CSRParameter) _iterator.next();
    }
}
