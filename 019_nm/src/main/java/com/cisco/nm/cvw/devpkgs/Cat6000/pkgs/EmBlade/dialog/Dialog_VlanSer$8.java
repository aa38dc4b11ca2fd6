/*
 * Category used when the module run had no error but every counted data set is empty. It installs
 * Dialog_VlanSer$9.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;



class Dialog_VlanSer$8 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD
{
    private final Dialog_VlanSer  owner;


   Dialog_VlanSer$8( Dialog_VlanSer owner, com.cisco.nm.cvw.cddbase.dlg.DialogDD _dl, String name, String label, String key ) throws Exception
    { super( _dl, name, label, key ); this.owner = owner; }

    protected void       m$construct() throws Exception
    {
        h$setInlineGroup(new Dialog_VlanSer$9( this, _category ) );
    }
}
