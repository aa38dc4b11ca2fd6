/*
 * Category in the device configuration dialog whose content is the NTP Group_Configuration from
 * SwitchAddlets. Its constructor passes the dialog, name, title and tooltip to CategoryDD and
 * keeps the owning Dialog_DevCfg.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.NTP.Group_Configuration;

class DialogDevCfgClosure54 extends CategoryDD
{
    
    private final Dialog_DevCfg owner;
    
    DialogDevCfgClosure54(Dialog_DevCfg owner, DialogDD dialog, String name, String title, String tooltip) throws Exception
    {
        super(dialog, name, title, tooltip);
        this.owner = owner;
    }
    
    protected void m$construct() throws Exception
    {
        h$setNamedGroup( new Group_Configuration(_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }
}
