/*
 * Builds a panel labelled "Global Multicast Settings" that lays out four read-only fields in two
 * horizontal rows, with an Edit button beneath them. The constructor stores the device, main
 * screen and model, then calls construct once. construct creates the fields, arranges the rows and
 * adds the finished group to this group. The Edit button's action calls editGlobalParameters,
 * which writes a log line.
 */
package com.cisco.nm.dice.pkgs.features.multicast.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.multicast.dm.MulticastModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

public class GlobalGrp extends GroupBD
{
	public Device _device;
	
	MulticastMainScreen _mms;

	  StdButtonBD     _editBtn;
	  
	  StringFieldBD   _ipMulticastRouting;
	  StringFieldBD   _igmpSnooping;
	  StringFieldBD   _igmpFastLeave;
	  StringFieldBD   _rp;
	  
	  MulticastModel _mm;



/**
 * The fields are built inside the constructor, so any Exception declared by construct or
 * constructBtns reaches the caller of new GlobalGrp.
 */
public GlobalGrp(Device device,MulticastMainScreen mms,MulticastModel mm) throws Exception {
	  _device = device;
	  
	  _mms = mms;
	  _mm = mm;
	  
	  construct();

	  }

	  private void construct() throws Exception {
	    GroupBD           gGrp; //global group
	    GroupBD           row1,row2;
	    GroupBD			  totalGrp;
	  	    
	    gGrp   = new GroupBD();
	    row1 = new GroupBD();
	    row1._layoutMode=Orientation.HORIZONTAL;
	    row2 = new GroupBD();
	    row2._layoutMode=Orientation.HORIZONTAL;
	    
	    totalGrp = new GroupBD();
	    
	 
	   
	    // Every field gets the same sample text, the longest of the four labels, as its width, so
	    // the four boxes line up across both rows.
	    _ipMulticastRouting = createStringFieldBD("IP Multicast Routing");
	    _ipMulticastRouting.setWidth("IGMP Snooping Fast Leave");
	    
	    _igmpSnooping = createStringFieldBD("IGMP Snooping");
	    _igmpSnooping.setWidth("IGMP Snooping Fast Leave");
	    
	    _igmpFastLeave = createStringFieldBD("IGMP Snooping Fast Leave");
	    _igmpFastLeave.setWidth("IGMP Snooping Fast Leave");
	    
	    _rp = createStringFieldBD("Rendezvous Point");
	    _rp.setWidth("IGMP Snooping Fast Leave");
	  	    
	  
	    // Row one pairs multicast routing with the rendezvous point, and row two pairs the two
	    // snooping fields. Each row places its two fields side by side.
	    row1.add(_ipMulticastRouting);
	    row1.add(_rp);
	   
	    row2.add(_igmpSnooping);
	    row2.add(_igmpFastLeave);
	    
	    
	    // The rows share column 0 at grid rows 0 and 1. They stretch across with weightx 1 but
	    // take no extra height, since weighty is 0.
	    gGrp.add  (row1        ,new LayoutConstraints()
	                                        .setGridx (0)
	                                        .setGridy (0)
	                                        .setWeightx (1)
	                                        .setWeighty (0)
	                                        .setFill(FillType.BOTH)
	                                        .setAnchor(AnchorType.NORTHWEST));
	    
	    gGrp.add(row2,new LayoutConstraints()
	                              			.setGridx (0)
	                              			.setGridy (1)
	                              			.setWeightx (1)
	                              			.setWeighty (0)
	                              			.setFill(FillType.BOTH)
	                              			.setAnchor(AnchorType.NORTHWEST));
		
		  // The button group is added after both rows and without layout constraints.
		  gGrp.add(constructBtns());
	      // With horizontal fill and a northwest anchor, the inner group widens to the outer group
	      // but stays at the top-left instead of growing taller.
	      totalGrp.add(gGrp,new LayoutConstraints()
	             								.setGridx (0)
	             								.setGridy (0)
	             								.setWeightx (1)
	             								.setWeighty (1)
	             								.setFill(FillType.HORIZONTAL)
	             								.setAnchor(AnchorType.NORTHWEST));
	      	      
		  totalGrp.setLabel("Global Multicast Settings");
		  
		  
		  this.add(totalGrp);
		  


		
	  }
	  
		/**
		 * Creates the Edit button as an anonymous subclass whose m$action forwards to
		 * editGlobalParameters. It keeps the button in _editBtn and wraps it in a horizontal
		 * button group.
		 */
		private ButtonGroupBD constructBtns() throws Exception {
		    ButtonGroupBD btnGrp;
		    
		    _editBtn = new StdButtonBD(ButtonType.EDIT) {
		    	public void m$action() { editGlobalParameters(); }
		       };
		       ButtonBD[]        buttonList ={_editBtn};
		    
			          
		       btnGrp     = new ButtonGroupBD(Orientation.HORIZONTAL);
		      btnGrp.add(buttonList);
		     return btnGrp;
		     
		    
		  }
		
		void editGlobalParameters(){
			Log.println("Edit Button clicked");
			
			
			
			
		}
	  
	  //Creates a read only field
	  private StringFieldBD createStringFieldBD(String alias) {
		  StringFieldBD s = StringFieldBD.create(alias,null);
		  // Fields built here carry READONLY on top of whatever options create gave them.
		  s._options.incl(FieldOption.READONLY);
		  
		  return s;
		  }
	
}
