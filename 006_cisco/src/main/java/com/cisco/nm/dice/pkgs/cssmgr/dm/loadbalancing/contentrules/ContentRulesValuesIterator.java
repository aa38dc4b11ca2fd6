/*
 * Wraps the raw values iterator of ContentRules and casts each element to ContentRule in next();
 * construction is package-private.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ContentRulesValuesIterator extends IteratorBase {
    ContentRulesValuesIterator(Iterator it) { _iterator = it; }
    
    public ContentRule next() { return (ContentRule)_iterator.next(); }
}
