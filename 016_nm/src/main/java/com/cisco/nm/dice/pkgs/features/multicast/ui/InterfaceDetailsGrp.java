/*
 * Displays one multicast interface's settings as read-only fields. They are split into a left
 * column (interface, fast switching, TTL and a PIM subgroup) and a right IGMP subgroup. The
 * constructor stores the device, interface name and model, and calls construct to build every
 * field. It then calls updateFromDM, which looks the name up in the model and copies each
 * attribute into its field. construct must run first because updateFromDM writes into the fields
 * it creates. An empty name leaves every field blank; InterfaceTableGrp uses this to show an empty
 * details panel.
 */
package com.cisco.nm.dice.pkgs.features.multicast.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.multicast.dm.MulticastInterface;
import com.cisco.nm.dice.pkgs.features.multicast.dm.MulticastModel;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class InterfaceDetailsGrp extends GroupBD {

	public Device _device;
	String				_name;
	

	 
	MulticastModel _mm;
	
			
			StringFieldBD _interface;
			StringFieldBD _mode;
			StringFieldBD _version;
			StringFieldBD _refreshStateInterval;
			
			StringFieldBD _fastSwitching;
			StringFieldBD _ttl;
			
			StringFieldBD _status;
			StringFieldBD _iversion;
			StringFieldBD _snooping;
			StringFieldBD _snoopingFastLeave;
			StringFieldBD _join;
			StringFieldBD _static;
			StringFieldBD _udlr;

	
	
	
	 public InterfaceDetailsGrp(Device device,String name,MulticastModel mm) {
		  _device = device;
		  _name=name;
		 
		
		
		_mm = mm;
		  
		  construct();
		  updateFromDM();
		  }

		  private void construct() {
			    
			  this.setBorderDepressed(true);
			  
			  this.setLabel("Multicast Interface Details");
			
			  this._layoutMode=Orientation.HORIZONTAL;
			  
			  // The two halves sit side by side at grid columns 0 and 1. Each has weightx 0.5, so
			  // they share the width equally and fill their cells.
			  this.add(leftGrp(),new LayoutConstraints()
         				.setGridx (0)
         				.setGridy (0)
         				.setWeightx (0.5)
         				.setWeighty (1)
         				.setFill(FillType.BOTH));
			  
			  this.add(igmpGrp(),new LayoutConstraints()
					  .setGridx (1)
         				.setGridy (0)
         				.setWeightx (0.5)
         				.setWeighty (1)
         				.setFill(FillType.BOTH));
	  	    
			  
		    	  
		  }

		  /**
		   * Creates the interface, fast switching and TTL fields in the instance fields that
		   * updateFromDM later fills, and stacks them above the PIM subgroup.
		   */
		  private GroupBD leftGrp(){
			  GroupBD lg; //left group that contains the interface field, fast switching, ttl and the pim group
			 
			  lg= new GroupBD();
			  
		    	 _interface = createStringFieldBD("Interface");

		    	 _fastSwitching =createStringFieldBD("Fast Switching");
		 
		    	 
		    	 _ttl = createStringFieldBD("TTL Threshold");
		    	 
		    	 
		    	
		    	
		    	 lg.add(_interface);
		    	
		    	 lg.add(_fastSwitching);
		    	 lg.add(_ttl);
		    	 // pimGrp also assigns _mode, _version and _refreshStateInterval, so it has to run
		    	 // before updateFromDM.
		    	 lg.add(pimGrp());
		    	
		    	return lg;
			  
		  }
		  
			  
		  private GroupBD pimGrp(){
			  GroupBD pg; //pim group
			 
			  pg= new GroupBD();
			 
			 pg.setLabel("PIM");
		    	 
		    	 _mode =  createStringFieldBD("Mode");
		    	 // Mode is sized to the text "sparse-dense", the same sample the table's PIM mode
		    	 // column uses.
		    	 _mode.setWidth("sparse-dense");
		    	 
		    	 _version= createStringFieldBD("Version");
		    	 
		    	 _refreshStateInterval= createStringFieldBD("Refresh State Interval");
		    	
		    	 pg.add(_mode);
		    	
		    	 pg.add(_version);
		    	 pg.add(_refreshStateInterval);
		    	
		    	return pg;
			  
		  }
			  
		
		  
		  
		  private GroupBD igmpGrp(){
			  GroupBD ig;
			 
			 ig= new GroupBD();
			 
			 ig.setLabel("IGMP");
		    	 
		    	 _status = createStringFieldBD("Status");
		    	 
		    	 // The IGMP version goes in _iversion, apart from the PIM _version field, although
		    	 // both are labelled "Version".
		    	 _iversion=createStringFieldBD("Version");
		    	 
		    	 _snooping = createStringFieldBD("Snooping");
		    	 
		    	 _snoopingFastLeave = createStringFieldBD("Snooping Fast Leave");
		    	 

		    	 _join = createStringFieldBD("Join Groups"); 
		    	 
		    	 _join.setWidth("255.255.255.255"); //example
		    	 
		    	 _static = createStringFieldBD("Static Groups");
		    	 _static.setWidth("255.255.255.255"); //example
		    	 
		    	 _udlr = createStringFieldBD("UDLR");
		    
		    	 ig.add(_status);
		    	 ig.add(_iversion);
		    	 ig.add(_snooping);
		    	 ig.add(_snoopingFastLeave);
		    	 ig.add(_join);
		    	 ig.add(_static);
		    	 ig.add(_udlr);
		    	
				  	return ig;
			  
		  }
		  
		  
		  
		// Creat a read only stringfield box
		  private StringFieldBD createStringFieldBD(String alias) {
			  StringFieldBD s = StringFieldBD.create(alias,null);
			  s._options.incl(FieldOption.READONLY);
			  
			  return s;
			  }

		  
	   private void updateFromDM() {
		   
		   // _name must not be null, since equals is called on it. An empty name skips the lookup
		   // and leaves every field at its initial value.
		   if(!_name.equals(""))
		   {
			   MulticastInterface mi = _mm.getMulticastInterface(_name);

		    // Each attribute is read in its own try block. A failing getter logs a line and leaves
		    // only its own field unset, while the rest still fill in.
		    try {
			     	
		    	_interface.setVal(mi.getName());
				
			} catch (Exception e) {
				Log.println("EEE : Exception in getting Name ");
				
			} 
			
			 try {
					_interface.setVal(mi.getName());
		    	// The PIM mode is turned into text with toString. The PIM version and refresh rate
		    	// are passed to setVal directly.
		    	_mode.setVal(mi.getPimMode().toString());
				
			} catch (Exception e) {
				Log.println("EEE : Exception in getting Mode ");
				
			} 
			
			 
			 try {
			     	
		    	_version.setVal(mi.getPimVersion());
				
			} catch (Exception e) {
				Log.println("EEE : Exception in getting Pim Version ");
				
			} 
			 
			 try {
			     	
		    	_refreshStateInterval.setVal(mi.getPimRefreshRate());
				
			} catch (Exception e) {
				Log.println("EEE : Exception in getting Pim Refresh Rate ");
				
			} 
			
			try {
			    	//Boolean to "Enabled" or "Disabled" 
		    	if(mi.getFastSwitch()){
		    		_fastSwitching.setVal("Enabled");
		    	}
		    	else
		    	{
		    		_fastSwitching.setVal("Disabled");
		    	}
				
			    		
				
			} catch (Exception e) {
				Log.println("EEE : Exception in getting Fast Swtich");
				
			} 
			 
			 try {
			     	
		    	// The int TTL is boxed and converted, so a threshold of 15 shows as "15".
		    	_ttl.setVal(new Integer(mi.getTTL()).toString());
				
				
			} catch (Exception e) {
				Log.println("EEE : Exception in getting TTL");
				
			} 
			 
			 
			 try {
			     	
			    //Boolean to "Enabled" or "Disabled"
		    	if(mi.getIgmpStatus()){
		    		_status.setVal("Enabled");
		    	}
		    	else
		    	{
		    		_status.setVal("Disabled");
		    	}
				
			} catch (Exception e) {
				Log.println("EEE : Exception in getting IGMP Status");
				
			} 
			
			 try {
			     	
		    	_iversion.setVal(mi.getIgmpVersion());
				
			} catch (Exception e) {
				Log.println("EEE : Exception in getting IGMP Version");
				
			} 
			
			 try {
			     	
			     //Boolean to "Enabled" or "Disabled"
		    	if(mi.getIgmpSnooping()){
		    		_snooping.setVal("Enabled");
		    	}
		    	else
		    	{
		    		_snooping.setVal("Disabled");
		    	}
		    	
				
			} catch (Exception e) {
				Log.println("EEE : Exception in getting IGMP Snooping status");
				
			} 
			 
			 try {
			     	
			    //Boolean to "Enabled" or "Disabled"
		    	if(mi.getIgmpFastLeave()){
		    		_snoopingFastLeave.setVal("Enabled");
		    	}
		    	else
		    	{
		    		_snoopingFastLeave.setVal("Disabled");
		    	}
		    	
				
			} catch (Exception e) {
				Log.println("EEE : Exception in getting IGMP Snooping fast leave");
				
			} 
			 
			 try {
			     	
			   //join groups are comma separated
		    	_join.setVal(getCommaString(mi.getJoinGrps()));
				
				
			} catch (Exception e) {
				Log.println("EEE : Exception in getting IGMP Join Groups");
				
			} 
			 
			 try {
			     	
			   //static groups are comma separated
		    	_static.setVal(getCommaString(mi.getStaticGrps()));
				
				
			} catch (Exception e) {
				Log.println("EEE : Exception in getting IGMP Statis groups");
				
			} 
			 
			 try {
			     	
			   	//Boolean to "Enabled" or "Disabled"
		    	if(mi.getUdlr()){
		    		_udlr.setVal("Enabled");
		    	}
		    	else{
		    		_udlr.setVal("Disabled");
		    	}
		    	
			} catch (Exception e) {
				Log.println("EEE : Exception in getting UDLR ");
				
			} 
			 
		   }
			
					  
	  }
	  
	   	  //joins the non-null entries of the vector, separated by ", "
		  public String getCommaString(Vector v)
		  {
		  	// sap starts empty, and a separator is added only once it already holds text. For [x,
		  	// null, y] the loop gives "x", skips the null, then gives "x, y". An empty vector
		  	// returns an empty string.
		  	String sap = "";
		  	
		  	for(int i=0;i<v.size();i++)
		  	{
		  		if(v.get(i) != null)
		  		{
		  			// The test is on sap's length rather than on i, so a null first entry does not
		  			// produce a leading ", ".
		  			if(sap.length()==0)
		  				sap=v.get(i).toString();
		  			else
			   		if(i<v.size())
				   		sap=sap+", "+ v.get(i).toString();
		  		}
		  	}
		  	
		  	return sap;
		  }
	  

	
	}
