/*
 * Runs a dialog that adds or edits a VLAN group on a firewall blade. The constructor sets the
 * title and help tag, builds the fields through construct, and in edit mode fills them from the
 * existing group. On OK, doOK reads the group ID, the selected VLANs and the assign box, and
 * validates them. It checks for non-recommended VLANs and for multiple VLANs between MSFC and
 * firewall, then stores the group, may create missing switch VLANs, and assigns or unassigns the
 * group. The _allowMultipleVlans flag is set during validation and read later in doOK.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.MultipleVlanException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.VlanAssignedGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;

import java.text.MessageFormat;

public  class VlanAssignDlg extends DialogBD
{
	 C6KFWSM _fwsm;
	 VlanGroup _vlangroup;
	 IntegerFieldBD _vgId;
	 BooleanFieldBD _assign;
	 VlanAssignedGroup _vlanSelector;
	 boolean _isEdit;
	 /**
	  * Becomes true only after the user answers Yes in validateConfigForVG, and is never reset, so
	  * later OK attempts on the same dialog skip the multiple-VLAN check and doOK enables the
	  * permission on the services object.
	  */
	 boolean _allowMultipleVlans = false;

	 public VlanAssignDlg(C6KFWSM fwsm, VlanGroup vlangroup, boolean isEdit) {
		  if(isEdit) {
			   _title = "Edit VLAN Group";
			   setHelpTag("fwsm_vg_edit");
		  } else {
			   _title = "Add VLAN Group";
			   setHelpTag("fwsm_vg_add");
		  }
		 
		  
		  _fwsm = fwsm;
		  _vlangroup = vlangroup;
		  // _isEdit must be set before construct runs, because construct makes the ID read-only
		  // and preloads the group's VLANs only in edit mode; populate then needs the fields that
		  // construct creates.
		  _isEdit = isEdit;
		  construct();

		  if (_isEdit) {
			   populate();
		  }
	 }

	 /**
	  * Ticks the assign box only when the blade currently has this group assigned; doOK later
	  * compares that same blade state with the box to choose between assign and unassign.
	  */
	 void populate() {
		  _vgId.setVal(new Integer(_vlangroup.getId()));
		  if (_fwsm.isGroupAssigned(_vlangroup.getId())) {
			  _assign.setVal(true);
		  } else {
			  _assign.setVal(false);
		  }
	 }

	 public void construct() {
		  GroupBD properties = new GroupBD();

		  _vgId = new IntegerFieldBD();
		  _vgId.setAlias("Group ID:");
		  _vgId.setWidth("VLAN Group");

		  if (_isEdit) {
			   _vgId._options.incl(FieldOption.READONLY);
		  }

		  properties.add(_vgId);

		  _assign = new BooleanFieldBD();
		  _assign.setAlias("Assign this Group to " + _fwsm.getBladeName());

		  properties.add(_assign);

		  String[] colLabels = {"VLAN ID","Add"};
		  IntSet allVlans = new IntSet();
		  // The candidate list starts with every VLAN number known to the switch model.
		  allVlans.add(_fwsm.getVModel().getSortedVlanNoArray());

		  IntSet vlansInVG = new IntSet();
		  if (_isEdit) {
				 vlansInVG.add(_vlangroup.getVlans());
				 // The group's own VLANs are offered even if they are not on the switch
				 allVlans.add(_vlangroup.getVlans());
		  }


		  GroupBD vlans = new GroupBD();
		  vlans.setLabel("Add VLANs to Group");
		  
		  _vlanSelector = new VlanAssignedGroup("Selected VLANs", colLabels, allVlans, vlansInVG, "fwsm_vg_range") {
				 // Splits a typed range into VLANs already in the switch model and VLANs that
				 // would be new. For 10,20 with only 10 present, 10 goes to the blade's range
				 // check and 20 to the model's create-VLAN validation; either call may throw a
				 // DiceException back to the selector.
				 public void isVlanRangeValid(IntSet vlans) throws DiceException {
				 	  int[] vArr = vlans.toArray();
				 	  IntSet existing = new IntSet();
				 	  IntSet newVlan = new IntSet();
				 	  for(int i=0; i< vArr.length ; i++){
				 	  	  if(_fwsm.getVModel().isVlanExists(vArr[i])){
				 	  	  	existing.add(vArr[i]);
				 	  	  }else{
				 	  	  	newVlan.add(vArr[i]);
				 	  	  }
				 	  }
				 	  if(existing.size()>0){
						   _fwsm.isVlanRangeValid(existing);
				 	  }
				 	  if(newVlan.size()>0){
						 _fwsm.getVModel().validateCreateVlan(newVlan);
				 	  }
				 	  
				 }
		  };
		  vlans.add(_vlanSelector);
		  properties.add(vlans);

		  constructDialogButtons();
		  add(properties);

		  setSize(400, 400);
		}
	 
   /**
    * Returns true only when the group holds VLANs missing from the switch model and the user
    * answers Yes. For a group {10,30} on a switch with {10,20}, the difference is {30} and the
    * prompt names it. doOK calls this after the group is stored, so answering No keeps the group
    * with VLANs not yet on the switch.
    */
   private boolean askCreateVlans(VlanGroup vg) {
		  IntSet allVlans = new IntSet();
		  allVlans.add(_fwsm.getVModel().getSortedVlanNoArray());

		  IntSet vlansInVG = new IntSet();
		  vlansInVG.add(vg.getVlans());

		  vlansInVG.removeAll(allVlans);
		  
		   // Check if all the VLANs in the VLAN Group are present on the 
		   // switch or not. If not, then the user should be prompted to create
		   // those VLANs.
		   if(vlansInVG.size()==0)
		   {
			   return false;
		   }
			 
		   Object[] errArgs = new Object[1];
		   errArgs[0]=vlansInVG.toString();	   
		   String message = MessageFormat.format("VLANs {0} in this group are not present on the switch. Do you want to configure these VLANs on the switch as well?",errArgs);
		   int	returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, _engine.getMainFrame(), true,"Edit VLAN Group",message);
		   if(returnVal!=UIDMessageDialog.YES_CLICKED)
		   {
			   return false;
		   }         
		   return true;
  }
	 private void constructDialogButtons() {
		  _buttons = new ButtonBD[] {
			   new StdButtonBD(ButtonType.OK),
			   new StdButtonBD(ButtonType.CANCEL),
			   new StdButtonBD(ButtonType.HELP),
		  };
	 }
	 /**
	  * Looks up a non-recommended reason for each VLAN and adds each VLAN that has one to the
	  * table. If any VLAN has a reason, it shows an error whose Details... button opens the table
	  * dialog. For VLANs 10 and 20 flagged, vlanStr becomes "10,20,". Returns true when any VLAN
	  * was flagged.
	  */
	 boolean checkForNonRecomendedConfig(final int[] vArr){
		  boolean error = false;
		  String vlanStr = "";
		  final DialogBD dialog = new DialogBD();
		  TableBD table = new TableBD();
		  StringColumnBD vlan = new StringColumnBD();
		  vlan.setLabel("VLAN ID");
		  vlan.setWidth("VLAN Id");
		  vlan._options.incl(ColumnOption.SORTABLE);
		  table.add(vlan);		  
		  StringColumnBD reason = new StringColumnBD();
		  reason.setLabel("Reason");
		  table.add(reason);
		  if(_isEdit) {
			   dialog._title = "Edit VLAN Group Error";
		  } else {
			   dialog._title = "Add VLAN Group Error";
		  }
		  for(int i=0; i< vArr.length ; i++)
		  {
			   String str = ValidationUtils.getNonRecReason(_fwsm.getServices()._device, _fwsm, vArr[i]);				
			   if(str!=null)
			   {
					vlan.appVal(String.valueOf(vArr[i]));
					reason.appVal(str);
					vlanStr = vlanStr + vArr[i] + ",";
					error=true;
			   }
		  }		  
		  LabelBD label = new LabelBD();
		  label.setImage(Descr.getInstance().getResource("images/warning10.gif"));
		  label.setText("The following VLANs in this Group will result in a non recommended \nConfiguration. Please select some other VLANs");
		  dialog.add(label);			 
		  dialog._buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK)};
		  vlan.sort(table, true);		  
		  dialog.add(table);
		  dialog.setSize(400,300);
		  ButtonBD[] buttons = new ButtonBD[1];
		  buttons[0] = new ButtonBD(){
			   public void m$action(){				 
					dialog.open();
			   }
		  };		  
		  buttons[0].setLabel("Details...");
		  if(error) {
			  UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), true, "VLAN Group Error", "VLANs "+vlanStr+" in this VLAN Group will result in a non recommended \nConfiguration. Please select some other VLANs", buttons);			  
		  }
	 	return error;
	 }

	 /**
	  * Any DiceException thrown before the group is stored shows an error and returns before
	  * super.doOK, so the dialog stays open for correction.
	  */
	 public void doOK() {
		  try {
			   if(_vgId.getVal()==null){
					throw new DiceException("Please select a VLAN Group Id.");	
			   }
			   // intValue is safe here only because the null check above has already thrown for an
			   // empty ID field.
			   VlanGroup vg = new VlanGroup(_vgId.getVal().intValue());
			   IntSet iSet = _vlanSelector.getSelectedIntSet();
			   if(iSet.size() == 0) {
			   	throw new DiceException("A VLAN Group should have atleast one VLAN in it. Please select some VLANs in it.");
			   }	
			   // The blade re-checks the whole final selection here, including VLANs picked from
			   // the list rather than typed as a range.
			   _fwsm.isVlanRangeValid(iSet);
			   int[] vArr = iSet.toArray();
			   for(int i=0; i< vArr.length ; i++){
					vg.addVlan(vArr[i]);
			   }
			   if(_assign.getVal()){
			   	   // Non-recommended VLANs are checked only when the group is to be assigned. A
			   	   // true result returns without the catch's error dialog and without super.doOK,
			   	   // so the dialog stays open.
			   	   if(checkForNonRecomendedConfig(vArr))
				   return;
			   }			   

			   //to allow multiple vlans between Switch and FWSM
			   validateConfigForVG(vg);
			   
			   if(_isEdit) {
				    _fwsm.getServices().validateupdateVlanGroup(vg);
				    //If only assign was checked then it need to be tested for validation
			   		if(!_fwsm.isGroupAssigned(_vlangroup.getId()) && _assign.getVal()){
							  _fwsm.validateassignVG(vg.getId());
						}
                  _fwsm.getServices().updateVlanGroup(vg);
                  // The group is updated before the user is asked about missing VLANs, so a later
                  // exception from createVlans leaves the update in place.
                  if(askCreateVlans(vg))
					createVlans(vg);

				  // Compares the blade's assignment state with the box. Assigned and unchecked
				  // unassigns, unassigned and checked assigns, and matching states do nothing.
				  if(_fwsm.isGroupAssigned(_vlangroup.getId())) { // If VG was assigned earlier (This is the Edit Mode)				
				   		if(!_assign.getVal()) {
								  _fwsm.unAssignVG(vg.getId());
						}
				   } else {
						if(_assign.getVal()) {
								  _fwsm.assignVG(vg.getId());
						}
				   }
				   
				   // The permission is recorded only after the group changes above have succeeded,
				   // because any earlier exception jumps to the outer catch.
				   if(_allowMultipleVlans){
				   		_fwsm.getServices().setMultipleC6KMSFCFWSMAllowed(true);
				   }
			   } else {
				    // In add mode, both the add and, when requested, the assignment are validated
				    // before addVlanGroup stores anything.
				    _fwsm.getServices().validateaddVlanGroup(vg);
				   	if(_assign.getVal()) {
								  _fwsm.validateassignVGNoID(vg.getId());
						}
					_fwsm.getServices().addVlanGroup(vg);
					// The group now exists, so a later failure is reported and the dialog still
					// closes with OK so the caller shows the added group.
					try {
					if(askCreateVlans(vg))
				    	createVlans(vg);

				    if(_assign.getVal()) {
						  _fwsm.assignVG(vg.getId());
				     }
				    if(_allowMultipleVlans){
				   		_fwsm.getServices().setMultipleC6KMSFCFWSMAllowed(true);
				    }
					} catch (DiceException e) {
						UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "VLAN Group Error",	e.getMessage());
					}
			   }
		  } catch (DiceException e)			{
			   UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "VLAN Group Error",	e.getMessage());
			   return;
		  }			
		  super.doOK();
	 }
			 
	/**
	 * Repeats the add or update validation. When the group is to be assigned, multiple
	 * MSFC-firewall VLANs are not yet allowed and the user has not already agreed, it asks
	 * VLANConnInfo whether this group would create them. A MultipleVlanException from any call in
	 * the try leads to the handling below.
	 */
	private void validateConfigForVG(VlanGroup vg) throws DiceException{
		try{
			if(_isEdit){
				_fwsm.getServices().validateupdateVlanGroup(vg);
			}else{
				_fwsm.getServices().validateaddVlanGroup(vg);
			}
			
			
			if (!_fwsm.getServices().areMultipleC6KMSFCFWSMAllowed() && _assign.getVal() && 
														!_allowMultipleVlans) 
			{
				VLANConnInfo vc = new VLANConnInfo(_fwsm.getServices());
				vc.checkWithDM(false);
				if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_fwsm, vg, false)) {
					throw new MultipleVlanException();
				} 
			}
		  }catch(MultipleVlanException mex){
			   Object[] errArgs = new Object[1];
			   errArgs[0]=vg.getVlanList();
			   
			   IntSet iSet = new IntSet();
			   iSet.add(vg.getVlanList());
			   
			   String message = MessageFormat.format("Configuring VLAN {0} will result in multiple VLANs between MSFC and Firewall. " +
			   		"Enabling multiple VLAN interfaces may result in traffic bypassing the Firewall module. Use with caution.\n" +
					"Do you want to allow multiple VLANs betwen MSFC and Firewall?",errArgs);
			   
			   //allow mutilple vlans with the Switch
			   if(!_fwsm.getServices().isMultipleVlanCommandAllowed()){
			   	// If the switch does not accept the multiple-VLAN command, the group is rejected
			   	// without a prompt.
			   	throw new DiceException("These VLANs {0} will result in multiple VLANs between MSFC and Firewall. " +
			   		"This is not allowed in this IOS version. " +
			   		"Please select some other VLANs.",iSet);
			   }
			   
			   int	returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, _engine.getMainFrame(), "Multiple VLANs Warning",	
																		message.toString());
			   // Any answer other than Yes aborts OK through doOK's catch; Yes lets validation
			   // pass and sets the flag that doOK later writes to the services object.
			   if(returnVal!=UIDMessageDialog.YES_CLICKED){
					throw new DiceException("Configuration cannot be performed unless multiple VLANs are allowed between MSFC and " +
							"Firewall modules.");
			   }
			   _allowMultipleVlans = true;
			}
	}

	/**
	 * Recomputes the group's VLANs that are missing from the current switch model, the same
	 * difference that askCreateVlans shows, and creates them. It is called only after
	 * askCreateVlans returned true, so the set is not empty.
	 */
	private void createVlans(VlanGroup vg) throws DiceException {
			  IntSet allVlans = new IntSet();
			  allVlans.add(_fwsm.getVModel().getSortedVlanNoArray());

			  IntSet vlansInVG = new IntSet();
			  vlansInVG.add(vg.getVlans());
			  vlansInVG.removeAll(allVlans);
			  _fwsm.getVModel().createVlan(vlansInVG);
		}   
}
