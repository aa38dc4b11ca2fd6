/*
 * Names a table type in this package that adds nothing to ContentServicesGroup beyond passing the
 * device to its constructor.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.ContentServicesGroup;

class CriticalServicesTable extends ContentServicesGroup {

    public CriticalServicesTable(Device deviceInfo)
    {
        super(deviceInfo);
    }
}
