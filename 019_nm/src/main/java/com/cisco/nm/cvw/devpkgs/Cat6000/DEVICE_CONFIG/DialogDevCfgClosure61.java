/*
 * Category whose content is an inline group, Dialog_DevCfg$62, holding a table of process values.
 * It is built in m$construct against this category's _category rather than as a named group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevCfgClosure61 extends CategoryDD
{
    
    private final Dialog_DevCfg owner;
    
    DialogDevCfgClosure61(Dialog_DevCfg owner, DialogDD dialog, String name, String title, String tooltip) throws Exception
    {
        super(dialog, name, title, tooltip);
        this.owner = owner;
    }
    
    protected void m$construct() throws Exception
    {
        h$setInlineGroup(new Dialog_DevCfg$62(this, _category));
    }
}
