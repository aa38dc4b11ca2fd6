/*
 * Builds the modal Add Interface dialog for multicast settings. A General section holds the Layer
 * 3 interface selector, TTL threshold and fast switching, above a tabbed area with the PIM
 * settings and the IGMP settings, including the join and static group tables. The constructor
 * looks up the interface model, creates every field in constructDlg and then assembles the groups,
 * which only place fields that already exist. Group addresses live in the static joinList and
 * staticList vectors and are shown in the static joinGrps and staticGrps tables, which AddBtn and
 * the delete buttons update directly. doOK reads the field values into local variables.
 */
package com.cisco.nm.dice.pkgs.features.multicast.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.multicast.dm.MulticastModel;
import com.cisco.nm.dice.pkgs.features.multicast.dm.PIMModeField;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

/**
 * This is the AddMulticastIfDlg class 
 * It is an implementation of the Add Multicast Interface dialog box.
 *
 */

public class AddMulticastIfDlg extends DialogBD 
{

	private Device _device;
	
	private BooleanFieldBD fastSwitch;
	private	IntegerFieldBD ttl;
	private PIMModeField mode;
	private ComboFieldBD pimVersion;
	private IPAddressFieldBD rp;
	private	StringFieldBD refreshRate;
	private ComboFieldBD igmpVersion;
	private BooleanFieldBD snooping; 
	private BooleanFieldBD snFastLeave;
	/**
	 * These are static so AddBtn can reach the tables without a dialog reference. Each new dialog
	 * replaces them when its IGMP tab is built.
	 */
	public static IgmpGroups joinGrps;
	public static IgmpGroups staticGrps;
	private BooleanFieldBD udlr;

	boolean 	_edit;
	MulticastModel	_mm;
	String		_sel;
	VariantBD 	_dType;
	ComboValue	_val;
	InterfaceModel _im;
	SelectorFieldBD l3Int;
	AddBtn	_jaddBtn;
	AddBtn	_saddBtn;
	StdButtonBD	_jdeleteBtn;
	StdButtonBD	_sdeleteBtn;
	/**
	 * Because these are static, they belong to the class rather than one dialog. Nothing here
	 * clears them, so their entries outlive a single dialog instance.
	 */
	public static Vector joinList = new Vector();
	public static Vector staticList = new Vector();


	/**
	 * Removal matches the string shown in column 0. Only the first matching element is dropped,
	 * so one duplicate stays.
	 */
	private static void removeShown(Vector list, String val) {
		// Entries are compared through toString because the vector can hold String values from
		// AddBtn and IPAddress objects from addIPAddress.
		for(int i = 0; i < list.size(); i++){
			if(list.get(i).toString().equals(val)){
				list.remove(i);
				break;
			}
		}
	}

	/**
	 *	Display dialog 
	 *
	 */

	public	AddMulticastIfDlg(MulticastModel	mm,boolean edit,String sel, Device device)	
	{
		_edit	= edit;
		_mm		= mm;
		_sel	= sel;
		_device = device;
		_isModal = true;		
		_isResizable = false;

		_title = "Add Interface";
		this.setSize(500,450);
		//create a boolean on flag to whether to use tabbed UI or not
		int z = 1;
		//Now lookup Interface Model
		try{				
			// The interface model is looked up before constructDlg because the add buttons receive
			// _im at construction. On failure _im stays null and is still handed on.
			_im = (InterfaceModel) (_device.lookupModel(InterfaceModel.class));	
			_im.waitForState(ModelState.CONSTRUCTED);

		}
		catch(Exception ex)
		{
			Log.println("Exception in looking up Interface Model");
		} 
		// constructDlg must run before createVariantBD and generalGrp, since those groups add the
		// fields it creates.
		constructDlg(); 

        //Buttons
		_buttons = new ButtonBD[3];
		_buttons[0] = (ButtonBD) (new StdButtonBD(ButtonType.OK));
		_buttons[1] = (ButtonBD) (new StdButtonBD(ButtonType.CANCEL));
		_buttons[2] = (ButtonBD) (new StdButtonBD(ButtonType.HELP));
		// With z set to 1, the tabbed layout is built. The General group goes in row 0 with no
		// vertical weight, and the protocol tabs go in row 1 with weight 1.0.
		if (z==1)
		{
			createVariantBD();
			GroupBD g = new GroupBD();
			g.setLabel("Multicast Protocols");
			g.add(_dType);		
			this.add (generalGrp(), new LayoutConstraints()
			.setGridx(0).setGridy(0)
			.setWeightx(1.0).setWeighty(0.0)
			.setFill(FillType.BOTH)
			.setAnchor(AnchorType.NORTHWEST));
			this.add (g, new LayoutConstraints()
			.setGridx(0).setGridy(1)
			.setWeightx(1.0).setWeighty(1.0)
			.setFill(FillType.BOTH)
			.setAnchor(AnchorType.NORTHWEST));
		}
		else
			this.add(createGroupBD());
	}

	// Creates variant BD for tab UI
	private void createVariantBD()
	{

			_val = new ComboValue();
			// Tab labels match _groups by index: 0 is PIM and 1 is IGMP.
			_val.add(new String[]{"PIM","IGMP"});
			_dType = new VariantBD();
			_dType._type = VariantType.TAB;
			_dType._value = _val;
			_dType._groups = new GroupBD[2];
			// An exception from either builder is dropped. The slot that failed, and any slot
			// after it, stays null.
			try{		
				_dType._groups[0] = pimGrp();
				_dType._groups[1] = igmpGrp();
			}
			catch(Exception ex)
			{
				
			}
			// The dialog opens on the PIM tab.
			_dType.i$setCurrIdx(0);
	
	}


	// Creates a complete Group BD if user wishes to use group UI
	private GroupBD createGroupBD() 
	{
		GroupBD complete = new GroupBD();
		complete.add(generalGrp());
		complete.add(pimGrp());
		complete.add(igmpGrp());
		return complete;
	}


	//Create all fields
	private void constructDlg() {
		
		mode = new PIMModeField();       
		mode.setAlias("Mode");		
		mode.setWidth("sparse-dense123");
		
		// Both version combos share the choices "1" and "2" and start at "2".
		String versions[] = {"1","2"};
		pimVersion = new ComboFieldBD();
		pimVersion.setAlias("Version");
		pimVersion.setLabelWidth("Refresh State Interval");
		pimVersion.setWidth("222222");
		pimVersion.setVal("2");
		pimVersion._options.incl(FieldOption.UNEDITABLE);
		pimVersion.add(versions);
		
		rp = new IPAddressFieldBD();
		rp.setAlias("Rendezvous Point");
		rp.setWidth("255.255.255.255");
		rp.setLabelWidth("Refresh State Interval");
		
		refreshRate = StringFieldBD.create("Refresh State Interval",null);
		refreshRate.setWidth("99999");
		refreshRate.setLabelWidth("Refresh State Interval:");
		// doOK() parses this text with Integer.parseInt. Non-numeric text leaves the rate at
		// 0.
		refreshRate.setVal("30");
		
		igmpVersion = new ComboFieldBD();
		igmpVersion.setAlias("Version");
		igmpVersion.setWidth("222222");
		igmpVersion.setVal("2");
		igmpVersion.setLabelWidth("Version123");
		igmpVersion._options.incl(FieldOption.UNEDITABLE);
		igmpVersion.add(versions);
		
		snooping = new BooleanFieldBD();
		snooping.setAlias("Snooping");
		
		fastSwitch = new BooleanFieldBD();
		fastSwitch.setAlias("Fast Switching");
		
		snFastLeave = new BooleanFieldBD();
		snFastLeave.setAlias("Snooping Fast Leave"); 
		
		ttl = new IntegerFieldBD();
		ttl.setAlias("TTL Threshold");
		ttl.setLabelWidth("Layer 3 Interface1");
		ttl.setWidth("255");
		// The default TTL threshold is 2, and doOK reads it back as ttlThreshold.
		ttl.setVal(new Integer(2));
		
		udlr = new BooleanFieldBD();
		udlr.setAlias("UDLR");
	
		l3Int = new SelectorFieldBD();
		// The selector's value is set through the "..." menu button built in constructMenuButton.
		l3Int._menuBtn = constructMenuButton();
		l3Int._options.incl(FieldOption.UNEDITABLE);
		l3Int.setAlias("Layer 3 Interface");
		
		// Both add buttons share the same model references. The type string alone decides which
		// static list each one fills.
		_jaddBtn = new AddBtn(_device,_im,_mm,"join");
		_saddBtn = new AddBtn(_device,_im,_mm,"static");
		
		_jdeleteBtn = new StdButtonBD(ButtonType.DELETE){
			public void m$action() 
		    {
				int row = joinGrps.getSelectedRow();
				String val = joinGrps.getValueAt(row,0).toString();
		    	removeShown(joinList, val);
		    	joinGrps.updateIP(joinList);
		    }
		};
		
		_sdeleteBtn = new StdButtonBD(ButtonType.DELETE){
			public void m$action() 
		    {
				// This does the same as the join delete, but against staticGrps and staticList.
				int row = staticGrps.getSelectedRow();
				String val = staticGrps.getValueAt(row,0).toString();
		    	removeShown(staticList, val);
		    	staticGrps.updateIP(staticList);
		    }
		};
	
	}
	// Function for adding IP address
	public void addIPAddress(int t)
	{
		AddIP aid = new AddIP(_mm);       	
      	
      	// t selects the list: 1 for join, 2 for static. Any other value builds the dialog without
      	// opening it.
      	switch(t)
  		{
  			case 1: aid.open();
  					if(aid.getAction()==0)
  					{   	
  						// Unlike AddBtn, this stores the IPAddress object itself, then selects the
  						// new row by its string form.
  						joinList.add(aid.IPV);
  						joinGrps.updateIP(joinList);
  						joinGrps.setSelectedRow(joinGrps._ipadd,aid.IPV.toString());
  					}
  					break;
  			case 2: aid.open();
  					if(aid.getAction()==0)
  					{   	
  						staticList.add(aid.IPV);
  						staticGrps.updateIP(staticList);
  						staticGrps.setSelectedRow(staticGrps._ipadd,aid.IPV.toString());
  					}
  					break;
  			
  		}	  		
	}
	// Creates PIM Group
	private GroupBD pimGrp() 
	{
		GroupBD	complete	= new GroupBD();
		complete.setLabel("PIM");
		complete.add(mode);
		complete.add(pimVersion);
		complete.add(refreshRate);
		return complete;
	}
	
	// Creates IGMP Group
	private GroupBD igmpGrp() 
	{
		GroupBD	complete	= new GroupBD();
		complete.setLabel("IGMP");
		GroupBD check = new GroupBD();
		check._layoutMode = Orientation.HORIZONTAL;
		GroupBD vbd = new GroupBD();
		vbd.add(igmpVersion);
		check.add(vbd);
		check.add(snooping);
		check.add(snFastLeave);
		check.add(udlr);
		
		complete.add(check, new LayoutConstraints()
		.setGridx(0).setGridy(0)
		.setWeightx(1.0).setWeighty(0.0)
		.setFill(FillType.BOTH)
		.setAnchor(AnchorType.NORTHWEST));
		complete.add(check, new LayoutConstraints()
		.setGridx(0).setGridy(1)
		.setWeightx(1.0).setWeighty(0.0)
		.setFill(FillType.BOTH)
		.setAnchor(AnchorType.NORTHWEST));
		// The join and static tables take row 2 and all of the vertical weight, so they grow with
		// the tab.
		complete.add(joinGrp(), new LayoutConstraints()
		.setGridx(0).setGridy(2)
		.setWeightx(1.0).setWeighty(1.0)
		.setFill(FillType.BOTH)
		.setAnchor(AnchorType.NORTHWEST));

		return complete;
	}
	
	private GroupBD joinGrp() 
	{
		GroupBD complete = new GroupBD();
		complete._layoutMode = Orientation.HORIZONTAL;
		
		// The static tables are created here, so they exist only after the IGMP tab is built. The
		// delete buttons and AddBtn reach them through the static fields.
		joinGrps = new IgmpGroups(_mm);
		staticGrps = new IgmpGroups(_mm);
				
		// Each table gets its own Add/Delete pair: the join pair here, the static pair below.
		ButtonGroupBD btnGrpj = new ButtonGroupBD(Orientation.HORIZONTAL);
	    ButtonBD[] buttonListj = new ButtonBD[2];
	    buttonListj[0] = _jaddBtn;
	    buttonListj[1] = _jdeleteBtn;
	 
	 // takes Button (_addbtn and _deletebtn of type AddBtn and StdButtonBD) as argument	  
	    btnGrpj.add(buttonListj);
		
		ButtonGroupBD btnGrps = new ButtonGroupBD(Orientation.HORIZONTAL);
	    ButtonBD[] buttonLists = new ButtonBD[2];
	    buttonLists[0] = _saddBtn;
	    buttonLists[1] = _sdeleteBtn;

	    btnGrps.add(buttonLists);
		GroupBD jG = new GroupBD();
	    jG.setLabel("Join Groups");
	    jG.add(joinGrps);
		jG.add(btnGrpj);

		GroupBD sG = new GroupBD();
	    sG.setLabel("Static Groups");
		sG.add(staticGrps);
		sG.add(btnGrps);


		complete.add(jG);
		complete.add(sG);
		
		return complete;	
	}
	
	//Create General Group
	private GroupBD generalGrp() 
	{
		GroupBD	complete	= new GroupBD();
		complete.setLabel("General");
		GroupBD hGrp = new GroupBD();
		hGrp._layoutMode = Orientation.HORIZONTAL;
		GroupBD fsg = new GroupBD();
		fsg.add(fastSwitch);
		GroupBD l3IntGrp = new GroupBD();
		l3IntGrp._layoutMode = Orientation.HORIZONTAL;
		// The selector sits in column 0 with a 5-unit right inset and no horizontal weight.
		l3IntGrp.add(l3Int,new LayoutConstraints().
				setInsets(0,0,0,5)
				.setGridx(0)
				.setWeightx(0.0)
	    );
		GroupBD tg = new GroupBD();
		tg.add(ttl);		
		// ttl goes straight into the horizontal row, beside the fast-switching group.
		hGrp.add(ttl);
		hGrp.add(fsg);
		
		complete.add(l3IntGrp, new LayoutConstraints()
		.setGridx(0).setGridy(0)
		.setWeightx(1.0).setWeighty(0.0)
		.setFill(FillType.BOTH)
		.setAnchor(AnchorType.NORTHWEST));
		// Row 1 takes all the vertical weight, so the General group's top row keeps its natural
		// height.
		complete.add(hGrp, new LayoutConstraints()
		.setGridx(0).setGridy(1)
		.setWeightx(1.0).setWeighty(1.0)
		.setFill(FillType.BOTH)
		.setAnchor(AnchorType.NORTHWEST));
		return complete;
	}
	
	//MenuButton for Layer 3 interface
	MenuButtonBD	constructMenuButton()	
	{
		// Both items open SelectDlg, with the type "routed" for item 0 and "svi" for item 1, and
		// copy a non-empty choice into l3Int. An empty choice or a non-zero action keeps the
		// previous value.
		ActionMenuItemBD[]	buttonMenu	= new ActionMenuItemBD[2];
		buttonMenu[0] = new ActionMenuItemBD()
	    {
	    	public void m$action() 
	    	{
	    			SelectDlg dlg;
	    			dlg = new SelectDlg(_device, _im,_mm,"routed");
			    	dlg.open();
			    	if(dlg.getAction()==0)
			    	{
			    		if(!dlg.value.equals(""))
					       	l3Int.setVal(dlg.value);				    		
			    	}	        	
	        	
	        }
	    };
	    buttonMenu[1] = new ActionMenuItemBD()
	    {
	    	public void m$action() 
	        {
	        	SelectDlg dlg = new SelectDlg(_device,  _im,_mm,"svi");
		        dlg.open();
		        if(dlg.getAction()==0)
		    	{
		    		if(!dlg.value.equals(""))
				       	l3Int.setVal(dlg.value);			    		
		    	}
		            	
	        }
	    };
	    buttonMenu[0]._alias="Select Routed Port...";
	    buttonMenu[1]._alias="Select SVI...";
	    MenuBD	selMenu	= new MenuBD();
	    selMenu._items = buttonMenu;
	    MenuButtonBD	mbd	= new MenuButtonBD();
	    mbd.setLabel("...");    
	    mbd._menu = selMenu;
	    return mbd;
	}
	
	
	/**
	 *      called when OK is pressed in the dialog
	 */
	public void doOK() 
	{
		// Each value starts at a default (empty name, 0 or false) and is replaced only when its
		// field returns non-null.
		String	intfName		= "";
		int 	ttlThreshold	= 0;
		boolean fs				= false;
		int 	pv				= 0;
		int		rr				= 0;
		{
			
			if(l3Int.getStringVal() !=null){
				intfName = l3Int.getStringVal();
			}
			if(ttl.getVal() !=null){
				// With the default field value 2, ttlThreshold becomes 2.
				ttlThreshold = ttl.getVal().intValue();
			}
			fs = fastSwitch.getVal();
			mode.getVal();
			if(pimVersion.getStringVal() !=null){
				// With the default "2", pv becomes 2.
				pv = Integer.parseInt(pimVersion.getStringVal());
			}
			if(refreshRate.getVal() !=null){
				try{
					// With the default "30", rr becomes 30.
					rr = Integer.parseInt(refreshRate.getStringVal());
				}catch(NumberFormatException ex){
					rr = 0;
				}
			}
			//someone needs to get interface name and id to be configured.
		}
	}



}
