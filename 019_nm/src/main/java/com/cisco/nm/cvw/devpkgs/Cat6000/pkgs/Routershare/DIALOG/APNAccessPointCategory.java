/*
 * Defines the single page of the GGSN access point monitor. On construction it installs an inline
 * group whose elements are built from the monitor's access point index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 **  Page 1 category
 **/

class APNAccessPointCategory
 extends CategoryDD
{
    @Override
	@SuppressWarnings({"unchecked"})
    protected void m$construct() throws Exception {h$setInlineGroup(new APNAccessPointGroup(this, _category));}

    /**
     * Owning monitor; the access point group reads its index field through this reference.
     */
    final Dialog_APNMon1 dialog;


    APNAccessPointCategory(Dialog_APNMon1 pDialog, DialogDD pDialog_, String pName, String pTitle, String pKey) throws Exception
    {
        super(pDialog_, pName, pTitle, pKey);
        dialog = pDialog;
    }
}
