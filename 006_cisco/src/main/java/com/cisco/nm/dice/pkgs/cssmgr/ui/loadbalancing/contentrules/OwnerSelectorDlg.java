/*
 * A dialog with OK and Cancel that lets the user pick one owner from an owner list table. The
 * second constructor passes a service list to the table and uses a larger size. getSelectedOwner
 * returns a value only after save has run.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

public class OwnerSelectorDlg extends DialogBD{
     Device device;
     OwnerListTableGroup grp;
     String owner;
     public OwnerSelectorDlg(Device d){
	  this.device = d;
	  grp = new OwnerListTableGroup(this.device);
	  this.add(grp);
	  _buttons = new ButtonBD[] {
	      new StdButtonBD(ButtonType.OK),
	      new StdButtonBD(ButtonType.CANCEL)
	 };
	  this._title = "Select an Owner";
	  setSize(250,270);
     }
     public OwnerSelectorDlg(Device d, String[] svcList){
	  this.device = d;
	  grp = new OwnerListTableGroup(this.device, svcList);
	  this.add(grp);
	  _buttons = new ButtonBD[] {
	      new StdButtonBD(ButtonType.OK),
	      new StdButtonBD(ButtonType.CANCEL)
	 };
	  this._title = "Select an Owner";
	  setSize(480,350);
     }
     public String getSelectedOwner(){
	  return this.owner;
     }

     public void save() throws UIDException{
	  owner = grp.getSelectedOwner();
	  // With no owner selected, save throws a UIDException that wraps a DiceException carrying the
	  // message for the user, and owner stays null.
	  if (owner==null) {
	       throw new UIDException("Owner Error", new DiceException("You must select an owner and click Ok button."));
	  }

     }
}
