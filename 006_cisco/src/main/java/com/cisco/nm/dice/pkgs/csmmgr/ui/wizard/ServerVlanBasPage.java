/*
 * Lets the user pick or create the default server farm for the virtual server chosen earlier in
 * the wizard, shows the farm's associated real servers, checks their IPs against the wizard's VLAN
 * and virtual server addresses, and hands the farm to the wizard. The constructor waits for four
 * device models and builds the layout. Both g$onDisplay and the selector's load preload the
 * virtual server's farm when the wizard's virtual server name changes. The "..." menu actions and
 * the preload paths call populateServerFarm, which rebuilds the dialog and table and reloads the
 * real-server group. save stores the farm in the wizard, and getSummary reports _sfarmName and
 * assoReals.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm.RealsTable;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm.ServerFarmDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class ServerVlanBasPage extends CsmWizardPage
{
    Device _device;
    ServerFarmModel _sfModel;
    RealServerModel _rsModel;
    MapModel _mapModel;
    NatpoolModel _poolModel;
    ServerFarm _sfarm;
    String _stepTitle="<html><br><b> Step 3 of 3: Configure Default Policy</b><br></html>";
    String _descr="Configure Server Farm by specifying the name. You can configure and associate multiple\n"
	+"Real Servers to the Server Farm and delete the association of existing Real Servers.\n\n"
	+"\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n";
    
    /**
     * Real server names reported by getSummary; set in the constructor, refreshed by save, and
     * emptied by save when no farm name is set.
     */
    String[] assoReals;
    SelectorFieldBD sfarmSel;
    /**
     * Currently selected farm name: null until a farm is chosen or preloaded, and "" after a
     * virtual server with a blank farm clears it; save treats null or blank as no farm.
     */
    String _sfarmName;
    /**
     * Dialog whose reals table and buttons fill the real-server group; replaced every time a farm
     * is populated.
     */
    ServerFarmDlg adds;
    RealsTable _rsTbl;
    /**
     * Set true only when a preloaded farm is absent from _visitedVs and _visitedVs is empty; every
     * other path that touches it sets it false.
     */
    boolean _isAssoSF=false;
    /**
     * Trimmed farm names already preloaded from the virtual server; a name is appended on every
     * change, so duplicates can occur, and the anonymous group's load reads it to decide whether
     * to rebuild the table.
     */
    Vector _visitedVs=new Vector();
    /**
     * Virtual server name from the previous check, compared with the wizard's current name to
     * detect a change.
     */
    String _vsName;

    GroupBD sfMainGroup=new GroupBD();
    /**
     * g$onDisplay passes this field to populateServerFarm, while construct lays out its own local
     * group of the same name.
     */
    GroupBD realGroup=new GroupBD();
    /**
     * Once true, the anonymous group's load always rebuilds the dialog and table from _sfarm.
     */
    boolean _isAssociatedToVs=false;;

    /**
     * All four models must reach CONSTRUCTED before ServerFarmDlg is built on them; the page
     * starts from an empty farm so it renders before any farm is chosen.
     */
    public ServerVlanBasPage(Device device) throws Exception
    {
	_device=device;
	_vsName="";
	_sfModel = (ServerFarmModel)_device.lookupModel(ServerFarmModel.class);
	_sfModel.waitForState(ModelState.CONSTRUCTED);

	_rsModel = (RealServerModel)_device.lookupModel(RealServerModel.class);
	_rsModel.waitForState(ModelState.CONSTRUCTED);

	_mapModel = (MapModel)_device.lookupModel(MapModel.class);
	_mapModel.waitForState(ModelState.CONSTRUCTED);

	_poolModel = (NatpoolModel)_device.lookupModel(NatpoolModel.class);
	_poolModel.waitForState(ModelState.CONSTRUCTED);		

	ServerFarm sf =new ServerFarm().cloneServerFarm();
        
	adds = new ServerFarmDlg (_device, _sfModel, _rsModel, _mapModel, _poolModel, sf,  true, false);
	_sfarm =sf;
	_rsTbl = adds._rsTbl;
	
	assoReals=_sfarm.getRealsName();
	construct();
	setHelpTag("bsc_stp_defpol");
    }
  
    /**
     * Acts only when the wizard's virtual server name is non-blank and differs from the last one
     * seen. Example: previous "" and now "vs1" with farm "farmA" and no farm selected:
     * _isAssociatedToVs becomes true, _isAssoSF becomes true because _visitedVs is empty, the
     * selector shows farmA, the table is repopulated and farmA is recorded.
     */
    public void g$onDisplay() throws Exception
    {
	String old_vsname=_vsName;
	_vsName=((SLBBasicWizardCreation) getWizard())._vserverName;
           
	if(_vsName==null ||  _vsName.trim().length()<=0)
	{
	    return;
	}
	else if(!old_vsname.equals(_vsName))
	{
	    _vsName=((SLBBasicWizardCreation) getWizard())._vserverName;
            
	    if(_vsName==null  || _vsName.trim().length()<=0  || old_vsname.equals(_vsName))
	    {
		return;
	    }
	    else
	    {   
                
		String sfnm=((SLBBasicWizardCreation) getWizard())._VServerCloned.getServerFarm();
		if(sfnm!=null)
		{
		    if(sfnm.trim().length()>0)
		    {
			_isAssociatedToVs=true;
			// Keeps the current selection when it already equals the virtual server's farm;
			// otherwise switches to that farm.
			if(_sfarmName!=null  && ( (_sfarmName==null) || (_sfarmName!=null && _sfarmName.equals(sfnm.trim()))))
			{
			}
			else
			{
			    if(_visitedVs.contains(sfnm.trim()))
				_isAssoSF=false;
			    else
				_isAssoSF=true;
                        
			    // Any earlier preload forces the flag false, whatever the contains check gave.
			    if(_visitedVs.size()>0)
				_isAssoSF=false;
			    sfarmSel.setVal(sfnm);
			    _sfarmName=sfnm;
			    populateServerFarm(_sfarmName,realGroup);
			}
			// Recorded whether or not the selection changed.
			_visitedVs.add(sfnm.trim());
		    }
		    else if(_sfarmName ==null  || ( (_sfarmName==null) || (_sfarmName!=null && !_sfarmName.equals(sfnm.trim()))))
		    {
			_isAssoSF=false;
			sfarmSel.setVal("");
			_sfarmName="";
			populateServerFarm(_sfarmName,realGroup);
		    }
		}
	    }
	}
    }

    /**
     * Builds _group as a vertical stack of title, description, selector row and real-server group.
     * The local group's load rebuilds the dialog and table from _sfarm when the virtual server has
     * no farm, its farm was not yet visited, or _isAssociatedToVs is set; otherwise it re-adds the
     * existing table. The real-server buttons are added only when a farm name is set.
     */
    public void construct()
    {
	_group=new GroupBD();
	sfMainGroup=new GroupBD();
	 GroupBD sfarmGroup=new GroupBD();
	 GroupBD realGroup=new GroupBD()
	 {
	     public void load()
	     {
                 
		 String sfnme="";
		 sfnme=((SLBBasicWizardCreation) getWizard())._VServerCloned.getServerFarm();
		 if(sfnme==null || !_visitedVs.contains(sfnme.trim()) || _isAssociatedToVs)
		 {
		     
		     clear();
		     ServerFarm sf =new ServerFarm();
		     adds = new ServerFarmDlg (_device, _sfModel, 
					   _rsModel, _mapModel, _poolModel, _sfarm,  true, false);
		     _rsTbl = adds._rsTbl;
		     _rsTbl.populateTable();      
		 }
		 add(_rsTbl);
		 if(_sfarmName!=null && _sfarmName.trim().length()>0)
		     add(adds.constructRTButtons());  
	     }
	 };
	realGroup.setLabel("Associated Real Servers");
	// Must run before sfarmSel is placed, since it creates sfarmSel; the laid-out group is passed
	// so the menu actions can repopulate it.
	constructServerFarmName(realGroup);
	sfarmGroup.add(sfarmSel, new LayoutConstraints().
		       setGridx(0).setGridy(0).
		       setAnchor(AnchorType.NORTHWEST).
		       setWeightx(1.0).setWeighty(1.0).setFill(FillType.HORIZONTAL));
	sfMainGroup.add(createLabelBD(_stepTitle), new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
	sfMainGroup.add(createLabelBD(_descr), new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(0, 10, 0,0));
	
	    
	sfMainGroup.add(sfarmGroup, new LayoutConstraints().
                    setGridx(0).setGridy(2).setWeightx(1.0).setWeighty(0.0).
                    setAnchor(AnchorType.NORTHWEST).
                    setFill(FillType.VERTICAL).setInsets(10, 10, 0,0));
	// The only row with non-zero weighty, so the real-server group takes the extra vertical space.
	sfMainGroup.add(realGroup, new LayoutConstraints().
                    setGridx(0).setGridy(3).setWeightx(1.0).setWeighty(0.4).
                    setAnchor(AnchorType.NORTHWEST).
                    setFill(FillType.BOTH).setInsets(5, 10, 0,0));
	_group.add(sfMainGroup);
    }
    
    public ButtonBD createButtonBD(String alias)
    {
	ButtonBD b = new ButtonBD();
	b.setLabel(alias);
	return b;
    }
    
    private StringFieldBD createStringFieldBD(String alias){
	StringFieldBD sf = new StringFieldBD();
	sf.setAlias(alias);
	sf.setWidth(alias);
	return sf;
    }
    
    /**
     * Reports two labels, read by index from the captured array.
     */
    private EnumFieldBD createEnumFieldBD(String alias, 
					  final String[] labels){
	EnumFieldBD ef = new EnumFieldBD(){
		String[] _labels = labels;
		
		public int g$getNumberOfLabels(){return 2;}
		public String g$getLabel(int i)
					 {return _labels[i];}
	    };
	ef.setAlias(alias);
	ef.setWidth("12345678901234567890");
	return ef;
    }
    
    public LabelBD createLabelBD(String text)
    {
	LabelBD lbl = new LabelBD();
	lbl.setText(text);
	return lbl;
    }
    
    /**
     * Builds the "..." menu with Select and Create actions and the read-only selector field that
     * carries it; any Throwable is rethrown unchanged through rethrow.
     */
    private void constructServerFarmName(final GroupBD realGrp) 
	{
	try{
	    MenuButtonBD menu = new MenuButtonBD();
	    menu.setLabel("...");
	    ActionMenuItemBD[] vsOps = new ActionMenuItemBD[2];
	    vsOps[0] = new ActionMenuItemBD(){
		    public void m$action() throws Exception{
			String[] farms = _sfModel.getFarmNames();
			ServerFarmSelectDlg dlg = new ServerFarmSelectDlg(_device,farms);
			dlg.open();
			// The selection is applied only when the dialog's action is 0.
			if(dlg.getAction() == 0)
			    {
			    _sfarmName=dlg.value;
			    sfarmSel.setVal(_sfarmName);
			    try
			    {
				String sfnme="";
				sfnme=((SLBBasicWizardCreation) getWizard())._VServerCloned.getServerFarm();
				// Clears _isAssoSF when the chosen farm differs from the virtual server's farm or
				// the virtual server has none; otherwise the flag is left as it was.
				if( (_sfarmName==null) || 
				    (_sfarmName!=null && 
				     (sfnme==null || !_sfarmName.equals(sfnme.trim()))) )
				{
				    _isAssoSF=false;
				} 
				populateServerFarm(_sfarmName,realGrp);
			    }
			    catch(Exception ex)
			    {
				Log.printStackTrace(ex);
			    }
			}
		    }
	    }; 
		vsOps[0].setLabel("Select Server Farm...");
		vsOps[0].setAlias("Select Server Farm...");
		vsOps[1] = new ActionMenuItemBD(){
			public void m$action() throws Exception{
			    ServerFarmCreateDlg dlg = new 
				ServerFarmCreateDlg(null,_sfModel);
			    dlg.open();
			    if(dlg.getAction() == 0)
				{
				    // Creating a farm with the current name changes nothing.
				    if(dlg._sfarm.equals(_sfarmName)){}
				    else
				    {                       
					_sfarmName=dlg._sfarm;
					sfarmSel.setVal(_sfarmName);
					
					try
					{
					    String sfnme="";
					    sfnme=((SLBBasicWizardCreation) getWizard())._VServerCloned.getServerFarm();

					    if( (_sfarmName==null) || 
						(_sfarmName!=null && 
						 (sfnme==null || !_sfarmName.equals(sfnme.trim()))) )
					    {
						_isAssoSF=false;
					    } 
					    populateServerFarm(_sfarmName,realGrp);      
					}
					catch(Exception ex)
					{
					    Log.printStackTrace(ex);
					}
				    }
				}
			}
		};  
		vsOps[1].setLabel("Create Server Farm...");
		vsOps[1].setAlias("Create Server Farm...");
		MenuBD addVsMenu = new MenuBD();
		addVsMenu._items = vsOps;
		// Select is disabled only when the model returns an empty array; a null list leaves it
		// enabled.
		if(_sfModel.getFarmNames()!=null && _sfModel.getFarmNames().length==0)
		    addVsMenu._items[0].setEnabled(false);
		menu._menu = addVsMenu;
		// Same change-detection logic as g$onDisplay, but it sets its own value and repopulates
		// the laid-out group passed in.
		sfarmSel = new SelectorFieldBD(){
			public void load() throws Exception
					   {   
					       String old_vsname=_vsName;
					       _vsName=((SLBBasicWizardCreation) getWizard())._vserverName;
					       if((_vsName==null ||  _vsName.trim().length()<=0) )
					       {
						   return;
					       }
					       else if(!old_vsname.equals(_vsName))
					       {
						   String sfnm=((SLBBasicWizardCreation) getWizard())._VServerCloned.getServerFarm();
						       if(sfnm!=null)
						       {
							   if(sfnm.trim().length()>0)
							   {
							       
							       _isAssociatedToVs=true;
							       if(_sfarmName!=null  && ( (_sfarmName==null) 
											 || (_sfarmName!=null && 
											     _sfarmName.equals(sfnm.trim())))
								  )
							       {
							       }
							       else
							       {
								   if(_visitedVs.contains(sfnm.trim()))
								       _isAssoSF=false;
								   else
								   _isAssoSF=true;

								   if(_visitedVs.size()>0)
								       _isAssoSF=false;
								   setVal(sfnm);
								   _sfarmName=sfnm;
								   populateServerFarm(_sfarmName,realGrp);
							       }
							       _visitedVs.add(sfnm.trim());
							   }
							   else if(_sfarmName ==null  || (  (_sfarmName==null)
											    || (_sfarmName!=null && 
												!_sfarmName.equals(sfnm.trim())))
								   )
							   {
							       _isAssoSF=false;
							       setVal("");
							       _sfarmName="";
							       populateServerFarm(_sfarmName,realGrp);
							   }
						       }
					       }
					   }
			}; 
		sfarmSel._menuBtn = menu;
		sfarmSel.setAlias("Default Server Farm");
		// The farm can only be changed through the menu actions.
		sfarmSel._options.incl(FieldOption.UNEDITABLE);
		sfarmSel.setWidth("123456789012345678901234567890");
		}
	    catch(Throwable ex1)
		{
		throw rethrow(ex1);
		}
		    }
    
    /**
     * Uses the model's farm through cloneServerFarm when it exists, otherwise a new empty
     * ServerFarm (as when clearing with ""). The group is cleared before load because load adds
     * the table and buttons again, and refresh redraws it.
     */
    public void populateServerFarm(String farm,GroupBD realGrp)throws Exception
    {
	ServerFarm sf=new ServerFarm();
	if(_sfModel.isFarmExist(farm))
	    sf=_sfModel.getServerFarm(farm).cloneServerFarm();
	_sfarm=sf;
	if(sf!=null)
	{
	   adds =new ServerFarmDlg(_device,_sfModel,_rsModel,_mapModel,_poolModel,sf,true,false);      
	_rsTbl = adds._rsTbl;
	_rsTbl.populateTable();
	
	realGrp.clear();
	realGrp.load();
	realGrp.refresh();
	}
    }

    /**
     * A blank or null name clears the wizard's farm and model. A non-blank name longer than 15
     * characters is rejected. Otherwise each real's IP must differ from the client VLAN, server
     * VLAN and virtual server addresses before the farm is named and stored in the wizard.
     */
    public void save() throws Exception
    {
	try
	{
	    if(_sfarmName!=null && _sfarmName.trim().length()>0 )

	    {
		if(_sfarmName.length()>15)
		    throw new DiceException ("Server Farm Name cannot exceed 15 characters");
		else
		{
		    String[] realips=_sfarm.getIPRealsName();
		    String ipadd="";
		    for(int i=0;i<realips.length;i++)
		    {
			ipadd=realips[i].substring(0,realips[i].lastIndexOf(":"));
			try
			{
			    com.cisco.nm.util.IPAddress ripadd = new com.cisco.nm.util.IPAddress(ipadd);
			    if(((SLBBasicWizardCreation) getWizard())._cVlanCloned.getIPAddress()!=null &&  ripadd.equals(((SLBBasicWizardCreation) getWizard())._cVlanCloned.getIPAddress()) )
				throw new DiceException("Real Server IP address is clashing with Client VLAN IP Address" );
			    if(((SLBBasicWizardCreation) getWizard())._cVlanCloned.getAliasIP()!=null &&  ((SLBBasicWizardCreation) getWizard())._cVlanCloned.getAliasIP().contains(ripadd) )
				throw new DiceException("Real Server IP address is clashing with Client VLAN Alias IP Address" );
			    if(((SLBBasicWizardCreation) getWizard())._cVlanCloned.getGateway()!=null &&  ((SLBBasicWizardCreation) getWizard())._cVlanCloned.getGateway().contains(ripadd) )
				throw new DiceException("Real Server IP address is clashing with Client VLAN Gateway" );
			    if(((SLBBasicWizardCreation) getWizard())._sVlanCloned.getIPAddress()!=null &&  ripadd.equals(((SLBBasicWizardCreation) getWizard())._sVlanCloned.getIPAddress()) )
				throw new DiceException("Real Server IP address is clashing with Server VLAN IP Address" );
			    if(((SLBBasicWizardCreation) getWizard())._sVlanCloned.getAliasIP()!=null &&   ((SLBBasicWizardCreation) getWizard())._sVlanCloned.getAliasIP().contains(ripadd) )
				throw new DiceException("Real Server IP address is clashing with Server VLAN Alias IP Address" );
			    if(((SLBBasicWizardCreation) getWizard())._sVlanCloned.getGateway()!=null &&  ((SLBBasicWizardCreation) getWizard())._sVlanCloned.getGateway().contains(ripadd) )
				throw new DiceException("Real Server IP address is clashing with Server VLAN Gateway" );
			    if(((SLBBasicWizardCreation) getWizard())._VServerCloned.getIPAddress()!=null &&   ripadd.equals(((SLBBasicWizardCreation) getWizard())._VServerCloned.getIPAddress()) )
				throw new DiceException("Real Server IP address is clashing with Virtual Server IP Address" );
			}
			catch(DiceException e)
			{
			    // Clash errors propagate; any other exception while parsing, such as a name with
			    // no colon, is swallowed and that real is not checked.
			    throw new DiceException(e.getMessage());
			}
			catch(Exception ex)
			{}
		    }

		    // Name and real list are set only after every real has passed the checks.
		    _sfarm.setName(_sfarmName);
		    assoReals=_sfarm.getRealsName();
		    ((SLBBasicWizardCreation) getWizard())._sfModel = _sfModel;
		    ((SLBBasicWizardCreation) getWizard())._sfarmCloned = _sfarm;
		}
	    }
	    else
	    {
		assoReals = new String [] {};
		((SLBBasicWizardCreation) getWizard())._sfModel = null;
		((SLBBasicWizardCreation) getWizard())._sfarmCloned = null;
	    }
	}
	catch(DiceException e)
	{
	    // Re-created from the message only; other failures are wrapped as a UIDException.
	    throw new DiceException(e.getMessage());
	}
	catch(Exception ex)
	{
	    throw new com.cisco.nm.uid.dapi.UIDException("Basic Setup Wizard Error",ex);
	}
    }

    /**
     * Does nothing; save already hands the farm to the wizard.
     */
    public void commit() throws DiceException
    {
    }
    
    /**
     * Fills four rows whenever _sfarmName is non-null, even when it is "", with the reals joined
     * by "<br>"; a null name gives an empty summary.
     */
    public PageSummary getSummary()
    {
	
	PageSummary pgs = new PageSummary();
	if(_sfarmName!=null ) 
	{
	    String summ="<b><font color=0066CC>Server Farm </font></b>";
	    String sf="Name              : "+_sfarmName;
	    String ar= "Associated Reals  : ";
	    String reals="";
	    
	    for(int i=0;i<assoReals.length;i++)
	    {
		reals=reals+assoReals[i]+"<br>";
	    }
	    pgs._summary=new String[4];
	    pgs._summary[0]=summ;
	    pgs._summary[1]=sf;
	    pgs._summary[2]=ar;
	    pgs._summary[3]=reals;
	}
	return pgs;
    }

    // Rethrows any throwable unchanged without requiring a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
	throw (T) thrown;
    }
}
