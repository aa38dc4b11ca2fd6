/*
 * A dialog category whose construction installs Dialog_PortCfg$18 as its inline group, passing
 * itself as that group's parent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortCfgClosure17 extends CategoryDD
{
    /**
     * Left package visible because Dialog_PortCfg$18 reads isVoicePort(), slotNo and portNo
     * through it.
     */
    final Dialog_PortCfg owner;
    
    DialogPortCfgClosure17(Dialog_PortCfg owner, DialogDD _dialog, String _name, String _label, String _help) throws Exception {
        super( _dialog, _name, _label, _help);
        this.owner = owner;
    };        
    
    protected void m$construct() throws Exception {
        h$setInlineGroup(new Dialog_PortCfg$18(this,_category));
    };
}
