/*
 * Category used when the module run succeeded and data came back. It fills itself with a named
 * Group_VlanServiceGrp that is handed the owner's six data references.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic.Group_VlanServiceGrp;



class Dialog_VlanSer$11 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD
{

    private final Dialog_VlanSer owner;
    
    
    
                  Dialog_VlanSer$11( Dialog_VlanSer owner, com.cisco.nm.cvw.cddbase.dlg.DialogDD _dl, String name, String label, String key ) throws Exception
                  {
                      super( _dl, name, label, key );
                      this.owner = owner;
                  }

    protected void       m$construct() throws Exception
    {
        // The arguments go in the order fwdb, svidb, csmdb, loginDB, supdb, stedb.
        // Dialog_VlanService$1 passes the same order with cred in the login slot.
        h$setNamedGroup( new Group_VlanServiceGrp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg () )._$acceptCArgs( owner.fwdb, owner.svidb, owner.csmdb, owner.loginDB,owner.supdb,owner.stedb ));
        }
}
