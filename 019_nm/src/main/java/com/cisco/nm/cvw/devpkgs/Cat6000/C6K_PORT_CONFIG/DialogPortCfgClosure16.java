/*
 * A dialog category whose construction installs a named Group_ConfigurationGrp, handing it the
 * constant 2 and the owner's ifIdx through _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.L2ProtocolTunnel.Group_ConfigurationGrp;

class DialogPortCfgClosure16  extends CategoryDD
{
    private final Dialog_PortCfg owner;
    
    DialogPortCfgClosure16(Dialog_PortCfg owner, DialogDD thisd, String name,
        String label, String help) throws Exception 
    {
        super(thisd, name, label, help);
        this.owner = owner;
    }
    
    protected void m$construct() throws Exception 
    {
        // _$acceptCArgs is called on the new group, and its result is what h$setNamedGroup
        // receives, so the arguments are in place before the group is installed.
        h$setNamedGroup( new Group_ConfigurationGrp(_thisElement,
           new ElmtConstrArg())._$acceptCArgs(
                2,
                owner.ifIdx));
    }
}
