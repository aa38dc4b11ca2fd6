/*
 * Supplies the dialog's only category, and its construction step installs the inline group that
 * holds the form and its buttons.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

class Dialog_updateSecLevel$1 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD
{
    final Dialog_updateSecLevel owner;

    Dialog_updateSecLevel$1(Dialog_updateSecLevel owner, com.cisco.nm.cvw.cddbase.dlg.DialogDD $dd, String $name, String $title, String $uri)
        throws Exception
    {
        super($dd, $name, $title, $uri);
        // The group and the OK button later read inputstr, iswiz and the login data through this
        // owner link.
        this.owner = owner;
    }

    protected void m$construct()  throws Exception
    {
        h$setInlineGroup(
            new Dialog_updateSecLevel$2(this, _category));
    }
}
