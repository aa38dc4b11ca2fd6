/*
 * Builds a form with an interface name, an IP address and a netmask, reads a VLAN's SVI from the
 * device's interface model into it, and writes the form back as an SVI add or edit. The interface
 * model comes from the constructor with a device or from setDevice, and constructUI must run
 * before any method that reads or writes the fields. getSVI and validateConfig build and check a
 * candidate SVI without changing the model. save and configure apply it, and save then validates
 * and adds the SVI's name to the VRF. _action and _vlan carry state between these calls.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanState;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

/** 
	Configuration panel that sets an IP address and subnet mask on the
	VLAN interface (SVI) of the selected vlan and adds that interface to a VRF.
*/
public class VRFConfigPanel extends GroupBD{
	/**
	 * Exists only when constructUI ran with _showInterface true. It is always read-only and shows
	 * the VLAN label.
	 */
	protected StringFieldBD  _interface;
	protected IPAddressFieldBD _ipAddress;
	protected NetmaskComboField  _mask;	
	/**
	 * Decides whether constructUI creates the interface field, and which branch
	 * performHorizontalLayout takes.
	 */
	boolean _showInterface=true;
	protected boolean _showStaticRoute=false;
	
	VRF _vrf=null;
	Device _device=null;
	InterfaceModel _ifModel=null;
	
	/**
	 * Gives the IP field a width that fits the longest dotted-quad address.
	 */
	public static final String IfName_Sample_String="255.255.255.255";
	/**
	 * Values stored through setAction. validateConfig tests only for DELETE, and every other value
	 * goes to add or edit checks chosen by whether the SVI exists.
	 */
	public static final int ADD=1;
	public static final int EDIT=2;
	public static final int DELETE=3;
	/**
	 * Chooses the layout in constructUI. Any other value creates the fields but adds none of them
	 * to the panel.
	 */
	public static final int VERTICAL=1;
	public static final int HORIZONTAL=2;
	
	//default setting
	protected int _action;
	protected int _arrangement = VERTICAL;

	public String _label="Config Panel";
	
	protected int _vlan;
	
   /**
    * Class handles are loaded by loadClass on first use and cached for all instances, because the
    * fields are static.
    */
   static Class interfaceModelClass;
   static Class vlanModelClass;

	/**
	 * device must be non-null, since its interface model is looked up at once.
	 */
	public VRFConfigPanel (VRF vrf, Device device)
	{
		super();
		_vrf = vrf;
		_label = "VRF";
		_device = device;
      // This constructor and setDevice set _ifModel. The no-arg one leaves _device, _vrf and
      // _ifModel null.
      _ifModel = (InterfaceModel) _device.lookupModel(interfaceModelClass ==
         null ? interfaceModelClass =
         loadClass("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel") :
         interfaceModelClass);
	}

	public VRFConfigPanel ()
	{
		super();
		_label = "VRF";
	}
	
	public void setDevice(Device device)
	{
		_device = device;
		// A null device clears _ifModel, so the SVI methods cannot be used until a device is set.
		_ifModel = _device == null ? null : (InterfaceModel) _device.lookupModel(interfaceModelClass ==
			null ? interfaceModelClass =
			loadClass("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel") :
			interfaceModelClass);
	}

	public void setVRF(VRF vrf)
	{
	    _vrf = vrf;
	}

	public VRF getVRF()
	{
		return _vrf;
	}
		
	/**
	 * Needs constructUI to have created the interface field. For example, vlan 10 shows "VLAN 10".
	 */
	public void setVlan(int vlan)
	{
		_interface.setVal("VLAN " + Integer.toString(vlan));
	}

   public String getIPAddress()
	{
		return _ipAddress.getStringVal();
	}
	
   public String getMask()
	{
		return _mask.getStringVal();
	}
	
	public void setAction(int action)
	{
		_action= action;
	}
	
	public int getAction()
	{
		return _action;
	}
	
	public boolean hasUserEnteredData()
	{
		if((getIPAddress()==null) && (getMask()==null))
			return false;
		else if((getIPAddress()!=null) && (getIPAddress().length()<=0))
			return false;
		else if((getMask()!=null) && (getMask().length()<=0))
			return false;
		else return true;
	}

	/**
	 * Needs all three fields to exist, which requires constructUI with _showInterface true.
	 */
	public void makeFieldsRO()
	{
		_interface._options.incl(FieldOption.READONLY);
		_ipAddress._options.incl(FieldOption.READONLY);
		_mask._options.incl(FieldOption.READONLY);
	}
	
	/**
	 * Creates new field objects on each call, and any earlier values are not copied into them.
	 */
	public void constructUI()
	{
		if(_showInterface)
		{
			_interface = new StringFieldBD();
			_interface.setAlias("Interface");
			_interface._options.incl(FieldOption.READONLY);
		}
		
		_ipAddress = new IPAddressFieldBD();
		_ipAddress.setAlias("IP Address");
		_ipAddress.setWidth(IfName_Sample_String);
		
		// The combo box lists three class-based masks.
		_mask= new NetmaskComboField(new String[] {"255.0.0.0","255.255.0.0","255.255.255.0"} );
	  		 	
		if(_arrangement==VERTICAL)
			performLayout();
		else if(_arrangement==HORIZONTAL)
			performHorizontalLayout();
	}
	
	private void performLayout()
	{
		this.add(_interface);
		this.add(_ipAddress);	
		this.add(_mask);
	}

	
	/**
	 * With the interface shown, the interface is at row 0, the IP at column 0 of row 1 and the
	 * mask at column 2 of row 1. Without it, the IP and the mask share row 0. A blank label at
	 * column 4 pads the width in both cases.
	 */
	private void performHorizontalLayout()
	{
		if(_showInterface)
		{
			this.add(_interface, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(0.7).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0, 0, 0, 0));
			
			this.add(_ipAddress, new LayoutConstraints().setGridx(0).setGridy(1).setGridwidth(1).setGridheight(1).setWeightx(0.7).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0, 0, 0, 0));
	
			this.add(_mask, new LayoutConstraints().setGridx(2).setGridy(1).setGridwidth(1).setGridheight(1).setWeightx(0.3).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0, 0, 0, 0));
			
			
			//add a stupid label to make the panel occupy appropriate space
		   	this.add(LabelBD.create("      ",null), new LayoutConstraints().setGridx(4).setGridy(1).setGridwidth(1).setGridheight(1).setWeightx(0.3).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0, 0, 0, 0)); 
		}
		else
		{
			this.add(_ipAddress, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(0.7).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0, 0, 0, 0));
	
			this.add(_mask, new LayoutConstraints().setGridx(3).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(0.7).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0, 0, 0, 0));
			
			
			//add a stupid label to make the panel occupy appropriate space
		   	this.add(LabelBD.create("      ",null), new LayoutConstraints().setGridx(4).setGridy(1).setGridwidth(1).setGridheight(1).setWeightx(0.3).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0, 0, 0, 0)); 
		}

	}

	private LayoutConstraints getConstraints(int x, int y)
	{
		LayoutConstraints lc = new LayoutConstraints();
		lc.setGridx(x);
		lc.setGridy(y);
		lc.setGridwidth(1);
		lc.setGridheight(1);
		lc.setWeightx(0.0);
		lc.setWeighty(0.0);
		lc.setAnchor(AnchorType.NORTHWEST);
		lc.setFill(FillType.BOTH);
		lc.setInsets(0, 0, 0, 0);
		return lc;
	}
	
	/**
	 * Can be called before constructUI, because each field is checked for null first.
	 */
	public void clear()
	{
		if(_interface!=null) _interface.setVal("");
		if(_ipAddress!=null) _ipAddress.setVal((IPAddress) null);
		if(_mask!=null) _mask.setVal("");
	}
	
	/**populateUI first sets the interface accordinly
       and then retrieves all the interface's informtion */
	public void populateUI(int vlan)
	{
		if(Descr.debugTopo)
			Log.println("populateUI for "+getClass().getName()+" called");		

		_interface.setVal("VLAN"+Integer.toString(vlan));
		
		// With no SVI for this VLAN, the address and mask fields keep whatever they held before.
		SVI svi=_ifModel.getSVI(vlan);
		if(svi==null)
		{
			refresh();
			return;
		}
		
		// The address and the mask are each set only when the SVI has a value, so a missing one
		// leaves the earlier field content.
		if(svi.getPrimIpAddrAsStr()!=null)
			_ipAddress.setVal(new IPAddress(svi.getPrimIpAddrAsStr()));
		if(svi.getPrimIpMaskAsStr()!=null)
			_mask.setVal(svi.getPrimIpMaskAsStr());
	
		refresh();
	}
	
	/**
	 * The SVI must be in the model before its name can be looked up and offered to the VRF. If the
	 * VRF validation throws, addInterface is not reached, and the SVI add or edit already made
	 * stays in the model.
	 */
	public void save(int vlan) throws Exception
	{
		if(Descr.debugTopo)
		{
			Log.println("Save action of C6KMSFCACTION "+_action);
		}

		//add/modify interface
		configureSVI(vlan);
		
		SVI svi = _ifModel.getSVI(vlan);
		String vlanIf = svi._name;
		
		_vrf.validateAddInterface(vlanIf);
		_vrf.addInterface(vlanIf);
	}

	/**
	 * Returns true as soon as the interface model holds an SVI for the VLAN, whether or not it has
	 * an address.
	 */
	public boolean isConfigured(int vlan)
	{
		SVI svi=_ifModel.getSVI(vlan);
		if(svi==null) return false;
		else return true;
	}

	/**
	 * A VLAN without an SVI throws nothing. It is only logged when topology debugging is on.
	 */
	public void delete(int vlan) throws Exception
	{
		if(Descr.debugTopo)
			Log.println("Deleting SVI interface");

		//delete SVI
		SVI svi=_ifModel.getSVI(vlan);
		if(svi!=null)
		{
			_ifModel.deleteSVI(svi);
		}else
			if(Descr.debugTopo)
				Log.println("Data model returned null interface for vlan "+vlan);
	}

    /**
     * For a missing SVI it builds a new one, and for an existing one it uses a deep clone, so the
     * model's object is not touched. In both cases the address and mask are checked for syntax and
     * as a host address before they are set, and a failure throws. The VLAN is recorded for
     * getSummary.
     */
    public SVI getSVI(int vlan) throws DiceException
 	{
 		SVI svi=_ifModel.getSVI(vlan);
 		if(svi==null)
 		{
 			svi= new SVI(vlan, _ifModel);
 		 	
 			SVI.isValidHostAddress(
				SVI.validateAddrMaskSyntax(_ipAddress.getStringVal(), _mask.getStringVal()), svi._name);

	 		svi.setPrimIpAddrAndMask(_ipAddress.getStringVal(), _mask.getStringVal());
    		
    		if(Descr.debugTopo)
    			Log.println("IP address is --->"+_ipAddress.getStringVal());
    		
			_vlan = vlan;
			return svi;
 		}else
 		{
			SVI clonedSvi = null;
			try{
				clonedSvi = (SVI)Cloner.deepClone(svi);
			}catch(Exception ce)
			{
				Log.println("Cloning of SVI Failed");
				Log.println(ce.getMessage());
				throw new DiceException("Cloning of SVI Failed");
			}
 			
 			// Points the clone at this panel's interface model after cloning.
 			clonedSvi.setInterfaceModel(_ifModel);
 			
 			SVI.isValidHostAddress(
				SVI.validateAddrMaskSyntax(_ipAddress.getStringVal(), _mask.getStringVal()), svi._name);

	 		clonedSvi.setPrimIpAddrAndMask(_ipAddress.getStringVal(), _mask.getStringVal());
			_vlan = vlan;
			
			return clonedSvi;
 		}
 	}
 	   
	/**
	 * A null SVI does nothing. Otherwise the VLAN, if the VLAN model knows it, is set active
	 * first. The SVI is then added or edited, depending on whether the interface model already
	 * holds one for that VLAN.
	 */
	public void configure(SVI svi) throws DiceException
	{
		if (svi == null)
		   return;
		   
		int vlan = svi.getVlanId();
		   
		VlanModel vm = (VlanModel)_device.lookupModel(vlanModelClass == null ?
		   vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel") : vlanModelClass); 
		Vlan v = vm.getVlan(vlan);
		if (v != null)
		   v.setStatus(VlanState.active);
		
		SVI dataModelSVI=_ifModel.getSVI(vlan);
		if(dataModelSVI==null)
		{
			_ifModel.addSVI(svi);
		}else
		{
			_ifModel.editSVI(svi);
		}	
	}
	
	/**
	 * The last array element alone decides which VLAN is checked and whether add or edit
	 * validation is used. The whole array is passed on, and a null last element skips validation.
	 */
	public void validateSVI(SVI[] svis) throws DiceException
	{
		if(Descr.debugTopo)
			Log.println("Calling validateAddSVI---->"+svis.length);
		SVI last = svis[svis.length-1];
		
		if(last ==null)
		{
			Log.println("Returning without validation as SVI is null");
			return;
		}
		if(Descr.debugTopo)
		{
			Log.println("SVIS passed are \n");
			for(int i=0; i<svis.length; i++)
			{
				svis[i].print();
			}	
		}
		
		int vlan = last.getVlanId();
				
		SVI dataModelSVI=_ifModel.getSVI(vlan);
		if(dataModelSVI==null)//add
		{
			if(Descr.debugTopo)
				Log.println("Calling validateAddSVI---->"); 
			_ifModel.validateAddSVI(svis);
		}else //edit
		{
			if(Descr.debugTopo)
					Log.println("Calling validateSVI---->");
			_ifModel.validateEditSVI(svis);
		}
	}

           	
	/**
	 * For DELETE it validates removing the model's SVI, which may be null. Otherwise getSVI builds
	 * the candidate, which can throw on a bad address and sets _vlan, and the candidate is checked
	 * as an edit or an add.
	 */
	public void validateConfig(int vlan) throws Exception
	{
		SVI dataModelSVI=_ifModel.getSVI(vlan);
		
		if(_action==DELETE) 
		{
			_ifModel.validateDeleteSVI(dataModelSVI);
			return;
		}
		
		SVI svi=getSVI(vlan);
		
		if(dataModelSVI!=null) //edit
		{	
			_ifModel.validateEditSVI(svi);			
		}
		else //add
		{
			_ifModel.validateAddSVI(svi);
		}            	
	}
		
	/**
	 * Builds the new SVI through getSVI, so the address checks run before it is added.
	 */
	private void addSVI(int vlan) throws DiceException
	{
		if(Descr.debugTopo)
			Log.println("Add SVI is called");

		_ifModel.addSVI(getSVI(vlan));
	}
	
	/**
	 * A missing SVI is added. An existing one is edited through a validated clone, and if cloning
	 * fails it is logged and thrown, and the model is left unchanged.
	 */
	private void configureSVI(int vlan) throws DiceException
	{
		SVI dataModelSVI=_ifModel.getSVI(vlan);
		if(dataModelSVI==null) 
		{
			addSVI(vlan);
			return;
		}
		
		SVI svi=null;
		try
		{
			svi= (SVI)Cloner.deepClone(dataModelSVI);
		}catch(Exception e)
		{
			Log.println("Cloning of SVI Failed");
			Log.println(e.getMessage());
			throw new DiceException("Cloning of SVI Failed");
		}
 			 			
 		svi.setInterfaceModel(_ifModel);
 		
 		// The check runs before the clone changes and before editSVI, so a bad address throws with
 		// the model unchanged.
 		SVI.isValidHostAddress(
				SVI.validateAddrMaskSyntax(_ipAddress.getStringVal(), _mask.getStringVal()), dataModelSVI._name);

	 	svi.setPrimIpAddrAndMask(_ipAddress.getStringVal(), _mask.getStringVal());
 	 	
 		_ifModel.editSVI(svi);
	}
	
		
	/**
	 * With no entered data it returns one empty string rather than an empty array.
	 */
	public String[] getSummary()
	{
		if(!hasUserEnteredData())
			return new String[]{""};
			
		// For example, _vlan 10 gives "SVI - VLAN 10". _vlan is set only by getSVI, so it is 0
		// before that. The &nbsp; entities indent the lines in HTML display.
		String vlanIf=new String("SVI"+" - "+"VLAN "+Integer.toString(_vlan));
		String ipAddr=new String("&nbsp;&nbsp;"+"IP Address"+" - "+getIPAddress());
		String mask=new String("&nbsp;&nbsp;"+"Mask"+" - "+getMask());
		String[] s=new String[]{vlanIf,ipAddr,mask};

		return s;	
	}

  /**
   * Wraps ClassNotFoundException in an unchecked NoClassDefFoundError that keeps the cause, so the
   * constructor and the setters that call it need no throws clause.
   */
  static Class loadClass (String className)
  {
    try
    {
      return Class.forName (className);
    }
    catch (ClassNotFoundException e)
    {
      throw (NoClassDefFoundError) new NoClassDefFoundError ().initCause(e);
    }
  }

}
