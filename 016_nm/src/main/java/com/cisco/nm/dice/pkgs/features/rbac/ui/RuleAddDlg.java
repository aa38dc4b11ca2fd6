/*
 * Dialog that gathers one rule's four values from combo boxes: a feature from the caller's list,
 * permission, a priority from 1 to 16, and an access level. OK checks that every combo has a
 * value, stores the chosen strings in a new RuleParameter and closes through doOK. Cancel closes
 * through doCancel and never builds one. Callers open the dialog and then read getRuleParameters,
 * where null means no confirmed rule.
 */
package com.cisco.nm.dice.pkgs.features.rbac.ui;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

 /**
 *	This class is to create a rule.
 *
 */
public class RuleAddDlg extends DialogBD {
	
	/**
	 * The four combos are read only when OK is pressed.
	 */
	private ComboFieldBD _featureCombo, _priorityCombo;
	private ComboFieldBD _permissionCombo, _accessLevelCombo;
	/**
	 * Stays null until OK passes validation, so null after the dialog closes means it was
	 * cancelled.
	 */
	private RuleParameter _ruleParameter;
	/**
	 * Feature names offered in the first combo; if null, the combo gets no items.
	 */
	private String[] _featureList;

	/**
	 *	Constructor 
	 */
	public RuleAddDlg(String[] featureList) {
		_featureList = featureList;
		_title = "Create Rule";
		// The dialog has a fixed size of 375 by 175.
		setSize(375, 175);
		createUI();
	}

	/**
	 *	This is to Construct the Rule Add UI.
	 */ 
	private void createUI() {
		GroupBD leftGroup = new GroupBD();
		_featureCombo = new ComboFieldBD();
        // Every combo gets the same width text so the four fields line up.
        _featureCombo.setWidth("WWWWWWWWWWWW");
        _featureCombo.setAlias("Feature");
		if ( null != _featureList ) {
			_featureCombo.add( _featureList );
		}
        _permissionCombo = new ComboFieldBD();
        _permissionCombo.setWidth("WWWWWWWWWWWW");
        _permissionCombo.setAlias("Permission");
        String [] permissionList = {"Permit", "Deny"};
        _permissionCombo.add( permissionList );
        leftGroup.add(_featureCombo);        
        leftGroup.add(_permissionCombo);
        
        GroupBD rightGroup = new GroupBD();
		_priorityCombo = new ComboFieldBD();
        _priorityCombo.setWidth("WWWWWWWWWWWW");
        _priorityCombo.setAlias("Priority");
        // Priorities are offered as the strings "1" to "16" and are passed on as text.
        String[] priorityList = {"1"	,"2","3","4","5","6","7","8","9","10","11","12","13","14","15","16"};
        _priorityCombo.add(priorityList);
		
        _accessLevelCombo = new ComboFieldBD();
        _accessLevelCombo.setWidth("WWWWWWWWWWWW");
        _accessLevelCombo.setAlias("Access Level");
        String [] accessLevelList = {"Create", "Modify", "Debug", "Monitor"};
        _accessLevelCombo.add(accessLevelList);
        rightGroup.add(_priorityCombo);
        rightGroup.add(_accessLevelCombo);
        // The left group (feature, permission) goes in column 0 and the right group (priority,
        // access level) in column 1, both weighted 1.0 inside a labelled "Rule Parameters" group.
        LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx( 0 ).setGridy( 0 );
		constraints.setWeightx( 1.0 ).setWeighty( 1.0 ); 
		constraints.setAnchor( AnchorType.CENTER ).setFill( FillType.BOTH );
		GroupBD group = new GroupBD();
		group._label = "Rule Parameters";
		group.add( leftGroup, constraints);
		
		constraints = new LayoutConstraints();
		constraints.setGridx( 1 ).setGridy( 0 );
		constraints.setWeightx( 1.0 ).setWeighty( 1.0 ); 
		constraints.setAnchor( AnchorType.CENTER ).setFill( FillType.BOTH );
		group.add( rightGroup, constraints);
		add (group);
		
		//Buttons
		ButtonGroupBD mainBtnGrp = new ButtonGroupBD( Orientation.HORIZONTAL );
		StdButtonBD [] mainButtons = new StdButtonBD[2];
		mainButtons[0] = new StdButtonBD( ButtonType.OK ) {
			public void m$action() throws Exception {
				okButtonAction();
			}
		};
		mainButtons[1] = new StdButtonBD( ButtonType.CANCEL ) {
			public void m$action() throws Exception {
				cancelButtonAction();
			}
		};

		mainBtnGrp.add( mainButtons );
		LayoutConstraints mainButtonConstraints = new LayoutConstraints();
		// The OK and Cancel row is placed at column 1, row 1 and anchored east, so it sits
		// right-aligned below the parameters.
		mainButtonConstraints.setGridx( 1 );
		mainButtonConstraints.setGridy( 1 );
		mainButtonConstraints.setInsets(3, 0, 3, 3);
		mainButtonConstraints.setAnchor( AnchorType.EAST );
		this.add(mainBtnGrp, mainButtonConstraints );
	}
	
	/**
	 *	This is to handle Ok Button action.
	 *
	 */
	private void okButtonAction(){
		boolean bValid = validateInputs();
		// An invalid form keeps the dialog open with _ruleParameter unchanged.
		if (bValid) {
			_ruleParameter = new RuleParameter();
			// The chosen values are copied as the combos' display strings, such as "Permit" or
			// "7".
			_ruleParameter.setFeature(_featureCombo.getStringVal());
			_ruleParameter.setPriority(_priorityCombo.getStringVal());
			_ruleParameter.setPermission(_permissionCombo.getStringVal());
			_ruleParameter.setAccessLevel(_accessLevelCombo.getStringVal());
			// doOK is called only after the parameter is fully filled, so a caller reading it
			// after OK sees all four values.
			super.doOK();
		}
	}

	/**
	 *	This is to validate all rule values.
	 */
	private boolean validateInputs() {
		// A null string value means nothing is chosen. The checks run feature, priority,
		// permission, then access level, which is not the layout order, and stop at the first gap:
		// with feature and priority both empty, only "Please select Feature" is shown.
		if(null == _featureCombo.getStringVal()) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Error", "Please select Feature");
			return false;
		}
		if(null == _priorityCombo.getStringVal()) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Error", "Please select Priority");
			return false;
		}
		if(null == _permissionCombo.getStringVal()) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Error", "Please select Permission");
			return false;
		}
		if(null == _accessLevelCombo.getStringVal()) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Error", "Please select Access Level");
			return false;
		}
		return true;
	}
	
	/**
	 *	To get created Rule Parameter.
	 */
	public RuleParameter getRuleParameters() {
		// Returns null unless OK succeeded, and returns the same object each time it is called.
		return _ruleParameter;
	}

	/**
	 *	To close the dlg.
	 */
	private void cancelButtonAction() {
		// Cancel leaves _ruleParameter as it was, null unless an earlier OK set it.
		super.doCancel();
	}
}
