/*
 * Keeps a set of MetricType values as keys of the inherited _elemTab table, with the full range
 * taken from MetricType.getAll(). incl and excl return the set itself, so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.util.enum_.SetBase;

/**
* Set of values of the enum "MetricType".
*/
public final class MetricTypeSet extends SetBase {
    public MetricTypeSet() {
        super();
        _all = MetricType.getAll();
    }

    public MetricTypeSet incl(
        final MetricType elem)
    {
        _elemTab.put(elem, Boolean.TRUE);
        return this;
    }

    public MetricTypeSet excl(
        final MetricType elem)
    {
        _elemTab.remove(elem);
        return this;
    }

    public boolean contains(
        final MetricType elem)
    {
        return _elemTab.containsKey(elem);
    }
    
    

} // end of class
