/*
 * Category shown when the module run failed and no data came back. Its construct step installs
 * Dialog_VlanSer$2 as the inline group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;



class Dialog_VlanSer$1 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD
{

    /**
     * Package-visible so that the inline group can read the exe text through parent.owner.
     */
    final Dialog_VlanSer owner;
    
          Dialog_VlanSer$1( Dialog_VlanSer owner, com.cisco.nm.cvw.cddbase.dlg.DialogDD _dl, String name, String label, String key ) throws Exception 
          { 
              super( _dl, name, label, key );
              this.owner =  owner; 
          }

    protected void       m$construct() throws Exception 
    {
        h$setInlineGroup(new Dialog_VlanSer$2( this, _category ) );
    }
}
