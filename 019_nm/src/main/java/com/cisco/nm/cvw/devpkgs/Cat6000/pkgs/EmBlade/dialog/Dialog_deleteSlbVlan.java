/*
 * Dialog for deleting a CSM VLAN on one slot. The caller supplies the credentials, slot, device
 * address, the VLAN's current settings in inputstr and the parent dialog. Construction installs a
 * single category whose OK button builds and sends the delete commands. The nested classes read
 * these public fields through their outer references, which the constructor sets before
 * m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_deleteSlbVlan extends DialogDD implements GeneratedIf{

	static private final boolean isADP = false;

		public credInfo loginD;
		public String slotno;
		public String ipaddress;
		/**
		 * Only row 0 is read, and the OK action uses its columns 0 to 4.
		 */
		public String [][]inputstr; 
		/**
		 * Passed on to the CLI delivery dialog after the commands are sent.
		 */
		public DialogDD parent;

		public static DialogDD create(DeviceContext dc, credInfo p$loginD, String p$slotno, String p$ipaddress, String [][]p$inputstr, DialogDD p$parent) throws Exception{
			return Device.getEffDialogDD (new Dialog_deleteSlbVlan (dc, p$loginD, p$slotno, p$ipaddress, p$inputstr, p$parent));
		}
		//L-- Called by components that do not have a DeviceContext.
		public static DialogDD create(credInfo p$loginD, String p$slotno, String p$ipaddress, String [][]p$inputstr, DialogDD p$parent) throws Exception{
			return Device.getEffDialogDD (new Dialog_deleteSlbVlan (null, p$loginD, p$slotno, p$ipaddress, p$inputstr, p$parent));
		}

		public Dialog_deleteSlbVlan(DeviceContext dc, credInfo p$loginD, String p$slotno, String p$ipaddress, String [][]p$inputstr, DialogDD p$parent) throws Exception{
			super (dc);
			this.loginD = p$loginD;
			this.slotno = p$slotno;
			this.ipaddress = p$ipaddress;
			this.inputstr = p$inputstr;
			this.parent = p$parent;
		}

		protected DialogDD m$construct() throws Exception{
			this._descriptor = Descriptor._Object;
			this._dialog = this;
			this._title = "Delete CSM VLAN";
			this.h$setCategories (new CategoryDD [] {
					new Dialog_deleteSlbVlan$1 (this, this._dialog, "",": Delete CSM VLAN", "cvcat:cat6kios_csm_delete_csm_vlans"),
			});
			return this;
		}
	}
