/*
 * Category used when the module run reported an error but some data still came back. Its construct
 * step installs Dialog_VlanSer$5 as the inline group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;



class Dialog_VlanSer$4 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD
{

    final Dialog_VlanSer owner;
    
    Dialog_VlanSer$4( Dialog_VlanSer owner, com.cisco.nm.cvw.cddbase.dlg.DialogDD _dl, String name, String label, String key ) throws Exception 
          { 
              super( _dl, name, label, key );
              this.owner =  owner; 
          }

    protected void       m$construct() throws Exception 
    {
        h$setInlineGroup(new Dialog_VlanSer$5( this, _category ) );
    }
}
