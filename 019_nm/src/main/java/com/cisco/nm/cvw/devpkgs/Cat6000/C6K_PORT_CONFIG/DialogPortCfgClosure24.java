/*
 * A dialog category whose construction installs a named Group_Configuration from PVCConf, passing
 * it the owner's slotNo and portNo through _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.PVCConf.Group_Configuration;

class DialogPortCfgClosure24  extends CategoryDD
{
    private final Dialog_PortCfg owner;
    
    DialogPortCfgClosure24(Dialog_PortCfg owner, DialogDD thisd, String name,
        String label, String help) throws Exception 
    {
        super(thisd, name, label, help);
        this.owner =owner;
    }
    
    protected void m$construct() throws Exception 
    {
        // The group gets only slot and port, not ifIdx, so it is addressed the same way as the
        // (slot, port) tables used by the sibling groups.
        h$setNamedGroup( new Group_Configuration( _thisElement,
           new ElmtConstrArg())._$acceptCArgs(owner.slotNo,owner.portNo));
    }
}
