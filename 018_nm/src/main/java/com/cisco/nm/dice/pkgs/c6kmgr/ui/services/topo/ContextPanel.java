/*
 * Groups three text fields (name, description and config URL) for a firewall context on a given
 * FWSM blade. constructUI must run before populateUI, because populateUI writes into the fields
 * that constructUI creates.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class ContextPanel extends GroupBD {

    StringFieldBD _contextName;
    StringFieldBD _contextDescr;
    StringFieldBD _configURL;

    C6KFWSM _fwModule;
    FwContext _fwContext;

    public ContextPanel(C6KFWSM fw) {

        _fwModule = fw;
    }

    public void constructUI() {

        _contextName = new StringFieldBD();

        _contextName.setAlias("Name");
        _contextName.setWidth("255.255.255.255");

        _contextDescr = new StringFieldBD();
        _contextDescr.setAlias("Description");
        _contextDescr.setWidth("255.255.255.255");

        _configURL = new StringFieldBD();
        _configURL.setAlias("Config URL");
        _configURL.setWidth("255.255.255.255");

        add(_contextName);
        add(_contextDescr);
        add(_configURL);

    }

    /**
     * ctx must be non-null. The name is filled in and made read-only. A null description leaves
     * whatever the description field already held.
     */
    public void populateUI(FwContext ctx) {
        _contextName.setVal(ctx.getName());
        _contextName._options.incl(FieldOption.READONLY);
        if(ctx.getDescr() != null) {
            _contextDescr.setVal(ctx.getDescr());
        }
    }
}
