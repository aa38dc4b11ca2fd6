/*
 * A dialog category whose construction installs a named Group_portInterfaceGrp, passing the
 * owner's ifIdx, sw_ver, modType, slotNo and portNo through _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class DialogPortCfgClosure2 extends CategoryDD
{
    private final Dialog_PortCfg owner;
    
    DialogPortCfgClosure2(Dialog_PortCfg owner, DialogDD thisd, String name,
        String label, String help) throws Exception 
    {
        super(thisd, name, label, help);
        this.owner =owner;
    }

    protected void m$construct() throws Exception 
    {
        // The whole sw_ver object is passed here, whereas the ether-channel action splits it into
        // hiVer and loVer.
        h$setNamedGroup( new Group_portInterfaceGrp( _thisElement,
            (new ElmtConstrArg()))._$acceptCArgs( 
                owner.ifIdx, owner.sw_ver, owner.modType, owner.slotNo, owner.portNo));
    }
}
