/*
 * Defines the traffic page of the AAL5 VCC monitor. On construction it installs an inline group
 * whose four elements are built from the owning monitor's three VCC index fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 **  Page 1 category
 **/

class AAL5VCCTrafficCategory extends CategoryDD
 {
    @Override
	@SuppressWarnings({"unchecked"})
    protected void m$construct() throws Exception {h$setInlineGroup(new AAL5VCCTrafficGroup(this, _category));}

    /**
     * Owning monitor; the traffic group reads index1 to index3 through this field.
     */
    final Dialog_AAL5VCCMonitor dialog;


    AAL5VCCTrafficCategory(Dialog_AAL5VCCMonitor pDialog, DialogDD pDialog_, String pName, String pTitle, String pKey) throws Exception
    {
        super(pDialog_, pName, pTitle, pKey);
        dialog = pDialog;
    }
}
