/*
 * Defines a dialog category under Dialog_DevCon whose m$construct installs a named
 * Group_Sys_20_Grp. The group is built on _thisElement with an empty ElmtConstrArg and no
 * _$acceptCArgs arguments, rather than as an inline group given _category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class DialogDevConClosure164 extends CategoryDD
{
    DialogDevConClosure164( Dialog_DevCon outer, DialogDD parent, String id, String name, String descr ) throws Exception
    {
        super( parent, id, name, descr);
        this.outer = outer;
    }

    protected void m$construct() throws Exception
    {
        h$setNamedGroup( new Group_Sys_20_Grp( _thisElement, new ElmtConstrArg() )._$acceptCArgs( ) );
    }

    private final Dialog_DevCon outer;
}
