/*
 * Second dialog that shows the VLAN flows by services from data sets gathered elsewhere, as
 * Dialog_VlanSer$6 does. The constructor stores the six references, and m$construct installs one
 * category, Dialog_VlanService$1, which hands them to Group_VlanServiceGrp. Unlike Dialog_VlanSer,
 * it runs no module and makes no cancel checks.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.Csm_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.Ste_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.Svi_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;



public class Dialog_VlanService extends com.cisco.nm.cvw.cddbase.dlg.DialogDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
        
        
    {

        private static final boolean isADP = false;

        protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$construct() throws Exception {
            _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor._Object;
            _dialog = this;
            _title = "VLAN Flows : By Services";
            // Only one category, with no choice by error or size, so null data sets reach the
            // group unchanged.
            h$setCategories(new com.cisco.nm.cvw.cddbase.dlg.CategoryDD[]{
                        new Dialog_VlanService$1(this, _dialog, "", ": VLAN Flows - By Services", "cvcat:cat6kios_vlans_flows_by_service")
                    });
    return this;

        }

        /**
         * There is no null check. Whatever references are given here are what the category later
         * passes on.
         */
        public Dialog_VlanService(com.cisco.nm.cvw.ucl.DeviceContext dc, Fw_DB fwDB, Svi_DB sviDB, Csm_DB csmdb, credInfo cred,Sup_DB SupDb,Ste_DB Stedb) throws Exception {
            super(dc);
            this.fwdb = fwDB;
            this.svidb = sviDB;
            this.csmdb = csmdb;
            this.cred = cred;
            this.supdb = SupDb;
            this.stedb = Stedb;
            
        }

        public Fw_DB fwdb;
        public Svi_DB svidb;
        public Csm_DB csmdb;
        public credInfo cred;
        public Sup_DB supdb;
        public Ste_DB  stedb;

        /**
         * Returns the getEffDialogDD result for the new dialog rather than the instance itself.
         */
        public static com.cisco.nm.cvw.cddbase.dlg.DialogDD create(com.cisco.nm.cvw.ucl.DeviceContext dc, Fw_DB fwdb1, Svi_DB svidb1, Csm_DB Csmdb, credInfo cred,Sup_DB SupDb, Ste_DB Stedb) throws Exception {
            return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(new Dialog_VlanService(dc, fwdb1, svidb1, Csmdb, cred,SupDb,Stedb));
        }

        /**
         * This variant has no device context and passes null as dc to the constructor.
         */
        public static com.cisco.nm.cvw.cddbase.dlg.DialogDD create(Fw_DB fwdb1, Svi_DB svidb1, Csm_DB Csmdb, credInfo cred, Sup_DB SupDb,  Ste_DB Stedb) throws Exception {
            return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(new Dialog_VlanService(null, fwdb1, svidb1, Csmdb, cred,SupDb,Stedb));
        }
    }
