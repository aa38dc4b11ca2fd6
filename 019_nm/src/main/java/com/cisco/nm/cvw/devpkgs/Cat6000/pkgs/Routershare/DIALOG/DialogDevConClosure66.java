/*
 * Dialog category that installs DialogDevConClosure67 as its inline group during construction. It
 * passes itself as owner and its category element as parent, in the same way as the categories
 * that build Dialog_DevCon$59 and Dialog_DevCon$64.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogDevConClosure66 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD
{
    private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_DevCon owner;

    DialogDevConClosure66(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_DevCon owner, com.cisco.nm.cvw.cddbase.dlg.DialogDD dialog, String name, String label, String key) throws java.lang.Exception
    {
        super(dialog, name, label, key);
        this.owner = owner;
    }


    protected void m$construct() throws java.lang.Exception
    {
        //-------------------------------- DD codes --------------------------------//
        h$setInlineGroup( new DialogDevConClosure67(this, _category) );
    }

}
