/*
 * Category whose content is the Cat6000 Traps Group_Configuration. Unlike the other named groups,
 * it is set up with the owner's software major version.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Traps.Group_Configuration;

class DialogDevCfgClosure67 extends CategoryDD
{
    
    private final Dialog_DevCfg owner;
    
    DialogDevCfgClosure67(Dialog_DevCfg owner, DialogDD dialog, String name, String title, String tooltip) throws Exception
    {
        super(dialog, name, title, tooltip);
        this.owner = owner;
    }
    
    protected void m$construct() throws Exception
    {
        // owner.sw_ver must already be set when this category is constructed, since hiVer is read
        // here.
        h$setNamedGroup( new Group_Configuration(_thisElement, new ElmtConstrArg())._$acceptCArgs(owner.sw_ver.hiVer ));
    }
}
