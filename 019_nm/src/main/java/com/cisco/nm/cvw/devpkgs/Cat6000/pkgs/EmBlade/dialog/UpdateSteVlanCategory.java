/*
 * Is the single category of the Modify SSL VLAN dialog. It keeps its owning dialog so that the
 * inline UpdateSteVlanGroup, built in m$construct, can reach the owner's input fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class UpdateSteVlanCategory extends CategoryDD
{
    final Dialog_updateSteVlan owner;

    UpdateSteVlanCategory( Dialog_updateSteVlan p$owner, DialogDD p$dialog, String p$name, String p$label, String p$helpId)
        throws Exception
    {
        super(p$dialog, p$name, p$label, p$helpId);
        owner = p$owner;
    }

    protected void m$construct()
        throws Exception
    {
        h$setInlineGroup(
             new UpdateSteVlanGroup(this, _category));
    }
}
