/*
 * Sole category of Dialog_VlanService. Its construct step fills it with a named
 * Group_VlanServiceGrp built from the data the dialog was created with.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic.Group_VlanServiceGrp;



class Dialog_VlanService$1 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD
{

    private final Dialog_VlanService owner;
    
                  Dialog_VlanService$1( Dialog_VlanService owner, com.cisco.nm.cvw.cddbase.dlg.DialogDD _dl, String name, String label, String key ) throws Exception
                  {
                      super( _dl, name, label, key );
                      this.owner = owner;
                  }

    protected void       m$construct() throws Exception
    {
        // The order matches the call in Dialog_VlanSer$11, with cred where that one passes
        // loginDB. A change to _$acceptCArgs must keep both callers in step.
        h$setNamedGroup( new Group_VlanServiceGrp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg () )._$acceptCArgs( owner.fwdb, owner.svidb, owner.csmdb, owner.cred, owner.supdb, owner.stedb));
        }
}
