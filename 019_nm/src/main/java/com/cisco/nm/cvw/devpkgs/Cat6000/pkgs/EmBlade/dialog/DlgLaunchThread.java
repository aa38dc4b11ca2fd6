/*
 * Builds one of eleven dialog types on a separate thread, chosen by a number, and leaves the
 * result in dd for the caller to read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;

public class DlgLaunchThread extends Thread implements Serializable{
	public DialogDD dd = null;
	DeviceContext dc;
	int choice;
	String slotNo = "";
	int sID;
	public DlgLaunchThread(DeviceContext dc,int choice,String slotNo,int sID) {
		this.dc = dc;
		this.choice=choice;
		this.slotNo = slotNo;
		this.sID = sID;
	}
	/**
	 * Choices 1 and 2 take no slot; 3 to 11 pass slotNo. A choice outside 1 to 11, or a create
	 * that throws, leaves dd null, and any Throwable is only printed.
	 */
	public void run(){
		try {
			switch(choice) {
				case 1: dd = Dialog_VlanV.create(dc,sID);
					break;
				case 2: dd = Dialog_VlanSer.create(dc,sID);
					break;
				case 3: dd = Dialog_wizDialog.create(dc,slotNo,sID);
					break;
				case 4: dd = Dialog_VlanD1.create(dc,slotNo,sID);
					break;
				case 5: dd = Dialog_VlanD2.create(dc,slotNo,sID);
					break;
				case 6: dd = Dialog_VlanD3.create(dc,slotNo,sID);
					break;
				case 7: dd = Dialog_VlanD4.create(dc,slotNo,sID);
					break;
				case 8: dd = Dialog_csmD.create(dc,slotNo,sID);
					break;
				case 9: dd = Dialog_VlanD5.create(dc,slotNo,sID);
					break;
				case 10: dd = Dialog_steD.create(dc,slotNo,sID);
					break;
				case 11: dd = Dialog_sviD.create(dc,slotNo,sID);
					break;
				default:
					break;
				} //end switch
			}//end try
		catch(Throwable e){
			e.printStackTrace();
		}
	}
}
