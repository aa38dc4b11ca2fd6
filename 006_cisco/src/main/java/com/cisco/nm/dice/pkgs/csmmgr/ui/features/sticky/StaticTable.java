package com.cisco.nm.dice.pkgs.csmmgr.ui.features.sticky;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StaticSticky;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyData;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * The static sticky entries of a sticky group: source IP, destination IP and real server for a
 * netmask group, the sticky value (SSL ID for ssl groups) and real server for the others.
 */
public class StaticTable extends TableBD {
    StickyModel _sgModel;
    StickyData _std;
    SGType _sgType;
    public IPAddressColumnBD _source = new IPAddressColumnBD();
    public IPAddressColumnBD _dest = new IPAddressColumnBD();
    public StringColumnBD _value = new StringColumnBD();
    public IPAddressColumnBD _real = new IPAddressColumnBD();

    public StaticTable(StickyModel sgModel, StickyData std, SGType sgType, boolean populate) {
        _sgModel = sgModel;
        _std = std;
        _sgType = sgType;
        _source.setLabel("Source IP");
        _dest.setLabel("Destination IP");
        _value.setLabel(sgType == SGType.ssl ? "SSL ID" : "Value");
        _real.setLabel("Real Server IP");
        if (sgType == SGType.netmask) {
            add(_source);
            add(_dest);
        } else
            add(_value);
        add(_real);
        if (populate)
            populateStaticTable();
    }

    /** Shows the group's static entries; none without a group. */
    public void populateStaticTable() {
        clearRows();
        StaticSticky[] ss = _std == null ? new StaticSticky[0] : _std.getStaticSticky();
        for (int i = 0; ss != null && i < ss.length; i++) {
            if (_sgType == SGType.netmask) {
                _source.appVal(ss[i].getSourceIP());
                _dest.appVal(ss[i].getDestinationIP());
            } else
                _value.appVal(ss[i].getStickyValue());
            _real.appVal(ss[i].getRealIP());
        }
        refresh();
    }
}
