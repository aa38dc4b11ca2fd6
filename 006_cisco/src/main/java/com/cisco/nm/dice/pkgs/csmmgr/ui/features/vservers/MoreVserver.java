/*
 * A read-only dialog that shows the settings of one VServer in three titled groups: performance
 * and load fields, URL hash begin and end patterns, and connection and traffic flags. The
 * constructor stores the device, model and server, builds the page and buttons, and then sizes the
 * dialog to 500 by 300. The pattern and flag fields are filled from the VServer while the page is
 * built, so the server passed in must not be null. Every field shown is marked READONLY, so save
 * has nothing to write back.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;

public class MoreVserver extends DialogBD {
	
	Device _device;
	VserverModel _vsModel;
	VServer _modVserver;
	StringFieldBD vsName;
	StringFieldBD begin_pattern;
	StringFieldBD end_pattern;
	BooleanFieldBD advertise, advertise_active;
	BooleanFieldBD isPersistent, isUniDir;
	VariantBD	 urlHashCheck,advertiseCheck;
	ComboValue urlHashComboVal,advertiseComboVal;
	
	IntegerFieldBD idleTimer, pendingTimeout, parseLength, maxConns;
	
	/**
	 * MoreVserver Constructor
	 * @param device
	 * @param vsModel
	 */
	public MoreVserver(Device device,VserverModel vsModel, VServer vsname){
		_device = device;
		_vsModel = vsModel;
		_title = "Virtual Server";
		_modVserver = vsname;
		constructDialogPages();
		constructDialogButtons();
		setSize(500,300);
	}

	/**
	 * Construct Dialog Buttons
	 */
	private void constructDialogButtons(){
		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL),new StdButtonBD(ButtonType.HELP)};
	}
	
	/**
	 * Construct Dialog Page
	 */
	 private void constructDialogPages(){
	 	GroupBD other_Group = new GroupBD();
		// The outer group stacks two rows vertically. The performance and URL hash groups sit side
		// by side in the first row, and the traffic group is in the second.
		other_Group._layoutMode = Orientation.VERTICAL;
		
		GroupBD other_first_Group = new GroupBD();
		other_first_Group._layoutMode = Orientation.HORIZONTAL;
		
		GroupBD perf_param_Group = new GroupBD();
		perf_param_Group.setLabel("Performance/Load Parameters");
		
		GroupBD urlHash_Group = new GroupBD();
		// The labelled URL hash group is wrapped in an unlabelled cover group, and that cover
		// group fills one grid cell beside the performance group.
		GroupBD urlHash_Cover_Group = new GroupBD();
		
		urlHash_Group.setLabel("URL Hash");
		
		GroupBD other_second_Group = new GroupBD();
		GroupBD traffic_Group = new GroupBD();
		traffic_Group.setLabel("Connection/Traffic Parameters");
		
		/***Performance/Load parameters starts**/
			idleTimer = new IntegerFieldBD();
			idleTimer.setAlias("Idle Timer");
			idleTimer._options.incl(FieldOption.READONLY);
	
			pendingTimeout = new IntegerFieldBD();
			pendingTimeout.setAlias("Pending Timeout");
			pendingTimeout._options.incl(FieldOption.READONLY);
	
			parseLength = new IntegerFieldBD();
			parseLength.setAlias("Parse Length");
			parseLength._options.incl(FieldOption.READONLY);
	
			maxConns = new IntegerFieldBD();
			maxConns.setAlias("Maximum Connections");
			maxConns._options.incl(FieldOption.READONLY);
			
			perf_param_Group.add(idleTimer);
			perf_param_Group.add(pendingTimeout);
			perf_param_Group.add(parseLength);
			perf_param_Group.add(maxConns);
		/***Performance/Load parameters ends**/
		
		/***url hash parameters starts**/
		begin_pattern	= new StringFieldBD();
		begin_pattern.setAlias("Begin Pattern");
		// Concatenating with an empty string turns the getter's result into text for the string
		// field, whatever type it returns.
		begin_pattern.setVal(""+_modVserver.getUrlBigPattern());
		begin_pattern._options.incl(FieldOption.READONLY);
		
		urlHash_Group.add(begin_pattern);
		
		end_pattern	= new StringFieldBD();
		end_pattern.setAlias("End Pattern");
		end_pattern.setVal(""+_modVserver.getUrlEndPattern());
		end_pattern._options.incl(FieldOption.READONLY);
		
		urlHash_Group.add(end_pattern);
		urlHash_Cover_Group.add(urlHash_Group);
		/***url hash parameters ends**/
		
		/***connection/traffic parameters starts**/
		isPersistent = new BooleanFieldBD();
		isPersistent.setAlias("Enable HTTP Persistence");
		isPersistent.setVal(_modVserver.isPersistent());
		isPersistent._options.incl(FieldOption.READONLY);
		
		traffic_Group.add(isPersistent);
	
		isUniDir = new BooleanFieldBD();
		isUniDir.setAlias("Enable Unidirectional Traffic     ");
		isUniDir.setVal(_modVserver.isUnidirectional());
		isUniDir._options.incl(FieldOption.READONLY);
		
		traffic_Group.add(isUniDir);
		/***connection/traffic parameters ends**/
		
		other_first_Group.add(perf_param_Group,new LayoutConstraints().
														setGridx(0).
														setGridy(0).
														setWeightx(1.0).
														setAnchor(AnchorType.NORTH).
														setFill(FillType.BOTH));
		
		
		// Both cells of this row have weightx 1.0, so spare width splits evenly between the
		// performance group in column 0 and the URL hash group in column 1. FillType.BOTH
		// stretches each group to its cell, and NORTH aligns both at the top.
		other_first_Group.add(urlHash_Cover_Group,new LayoutConstraints().
														  setGridx(1).
														  setGridy(0).
														  setWeightx(1.0).
														  setAnchor(AnchorType.NORTH).
														  setFill(FillType.BOTH));
		
		// The traffic group has weighty 1.0, so it takes spare height. It fills only vertically
		// and is anchored northwest, so it keeps its own width at the left edge.
		other_second_Group.add(traffic_Group,new LayoutConstraints().
												     setGridx(0).
														 setGridy(0).
														 setWeightx(0.8).
														 setWeighty(1.0).
														 setAnchor(AnchorType.NORTHWEST).
														 setFill(FillType.VERTICAL));
		
		other_Group.add(other_first_Group);
		other_Group.add(other_second_Group);
		// Only the outer group is added to the dialog; the nested groups are shown through it.
		add(other_Group);
	}
	
	/**
	 * Save More Vserver Ui 
	 */
	public void save() throws Exception {}
}
