/*
 * Wraps the raw key iterator of ContentRules and casts each key to String in next(); only this
 * package can construct it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ContentRulesKeysIterator extends IteratorBase {
    ContentRulesKeysIterator(Iterator it) { _iterator = it; }
    
    public String next() { return (String)_iterator.next(); }
}
