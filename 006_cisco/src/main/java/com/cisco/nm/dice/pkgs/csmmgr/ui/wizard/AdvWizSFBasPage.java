/*
 * Lets the user pick or create a server farm for the virtual server being built by the wizard,
 * shows that farm's associated real servers, and hands the chosen farm back to the wizard. The
 * constructor looks up four device models, waits for each to be constructed, and then calls
 * construct() to build the layout. g$onDisplay and the selector's load keep the chosen farm in
 * step with the wizard's cloned virtual server whenever the virtual server name changes, and
 * populateServerFarm rebuilds the reals table for a farm. save validates the farm and stores it on
 * the wizard, and getSummary reports the name plus the reals captured by save.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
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
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class AdvWizSFBasPage extends CsmWizardPage
{    
		Device _device;
		ServerFarmModel _sfModel;
		RealServerModel _rsModel;
		MapModel _mapModel;
		NatpoolModel _poolModel;
		/**
		 * Working farm that the embedded dialog and reals table operate on; populateServerFarm
		 * replaces it whenever the selected farm changes.
		 */
		ServerFarm _sfarm;
		String _stepTitle = "<html><br><b> Step 4 of 4: Configure Default Policy</b><br></html>";
		String _descr = "Configure Server Farm by specifying the name. You can configure and associate multiple\n" +
		"Real Servers to the Server Farm and delete the association of existing Real Servers.\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n";  		
		
		/**
		 * Real server names shown by getSummary; set at construction and refreshed in save,
		 * emptied when no farm is chosen.
		 */
		String [] assoReals;
		/**
		 * Uneditable selector showing the farm name; its value changes only through the menu
		 * actions or the virtual-server sync logic.
		 */
		SelectorFieldBD sfarmSel;		
		/**
		 * Chosen farm name: null before any choice, "" after syncing to a virtual server without a
		 * farm; save treats null or blank as no farm.
		 */
		String _sfarmName;		
		/**
		 * Dialog whose reals table and buttons are embedded in the page; recreated each time the
		 * farm is repopulated.
		 */
		ServerFarmDlg adds;
		RealsTable _rsTbl;
		/**
		 * Becomes true only on the first sync to a farm taken from the virtual server, while
		 * _visitedVs is still empty; choosing a different farm from the menu clears it.
		 */
		boolean _isAssoSF = false;
		  
		/**
		 * Trimmed farm names already synced from the wizard's virtual server; the reals group's
		 * load consults it to decide whether to rebuild the table.
		 */
		Vector _visitedVs = new Vector();
		
		/**
		 * Last virtual server name the sync logic handled; starting at "" makes the first
		 * non-blank name trigger a sync.
		 */
		String _vsName;
		GroupBD sfMainGroup = new GroupBD ();
		GroupBD realGroup = new GroupBD();
		/**
		 * Once any synced virtual server has a farm this stays true, and the reals group then
		 * rebuilds on every load.
		 */
		boolean _isAssociatedToVs = false;
		
	public AdvWizSFBasPage (Device dev) throws Exception
	{
		_device = dev;
		
		_vsName ="";
		
		// The static Class field caches the lookup so classForName runs only on first use;
		// waitForState then blocks until the model reaches CONSTRUCTED.
		_sfModel = ((ServerFarmModel)_device.lookupModel(serverFarmModelClass == null ? (serverFarmModelClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel")) : serverFarmModelClass));
		_sfModel.waitForState(com.cisco.nm.dice.ModelState.CONSTRUCTED);
    
		_rsModel = ((RealServerModel)_device.lookupModel(rsModelClass == null ? (rsModelClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel")) : rsModelClass));
		_rsModel.waitForState(com.cisco.nm.dice.ModelState.CONSTRUCTED);

		_mapModel = ((MapModel)_device.lookupModel(mapModelClass == null ? (mapModelClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel")) : mapModelClass));
		_mapModel.waitForState(com.cisco.nm.dice.ModelState.CONSTRUCTED);

		_poolModel = ((NatpoolModel)_device.lookupModel(natpoolModelClass == null ? (natpoolModelClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel")) : natpoolModelClass));
		_poolModel.waitForState(com.cisco.nm.dice.ModelState.CONSTRUCTED);
    
		// Starts from an empty farm so the dialog, table and assoReals have a farm before anything
		// is selected.
		ServerFarm sf = new ServerFarm().cloneServerFarm();
		adds = new ServerFarmDlg ( _device,_sfModel, _rsModel, _mapModel, _poolModel,sf,true,false);
		_sfarm = sf;
		// The dialog's own table is kept so the reals group can embed it directly.
		_rsTbl = adds._rsTbl;
		assoReals = _sfarm.getRealsName();
		
		// construct relies on the models and dialog set above, so it must run last.
		construct();
	    setHelpTag("bsc_stp_defpol");
	  }

	
	    /**
	     * Resyncs only when the wizard's virtual server name is non-blank and differs from the
	     * last one handled. Example: last "vs1", now "vs2" with farm "SF1" and _sfarmName "SF2":
	     * the selector shows SF1, SF1's reals are loaded, and SF1 is added to _visitedVs. A null
	     * farm name leaves everything as it is, while a blank one clears the selector and loads an
	     * empty farm.
	     */
	    public void g$onDisplay()
	      throws Exception
	    {
	    	final String old_vsname = _vsName;
	    	_vsName = ( (SLBAdvancedWizardCreation) getWizard())._vserverName;
	    	if(_vsName == null  || _vsName.trim().length() <=0 )
	    		return;
	    	if(_vsName.equals(old_vsname))
	    		return;
	    	
	    	final String old_vsname1 = old_vsname;
	    	_vsName = ( (SLBAdvancedWizardCreation) getWizard())._vserverName;
	    	if(_vsName == null  || _vsName.trim().length() <=0 )
	    		return;
	    	if(_vsName.equals(old_vsname1))
	    		return;
	    	String sfnm = ((SLBAdvancedWizardCreation) getWizard())._VServerCloned.getServerFarm();
	    	
	    	if(sfnm == null )
	    		return;
	    	if(sfnm.trim().length() > 0 )
	    	{
	    		_isAssociatedToVs = true;
	    		if(_sfarmName == null || !_sfarmName.equals(sfnm.trim()))
	    		{
	    			if(_visitedVs.contains(sfnm.trim()))
	    				_isAssoSF = false;
	    			else
	    				_isAssoSF = true;
	    			// Any earlier visit forces the flag false, so it can be true only on the very
	    			// first sync.
	    			if(_visitedVs.size() > 0)
	    				_isAssoSF = false;
	    	
	    			sfarmSel.setVal(sfnm);
	    			_sfarmName = sfnm ;
	    			populateServerFarm(_sfarmName,realGroup);
	    		}
	    		// The farm is recorded even when it already matched _sfarmName.
	    		_visitedVs.add(sfnm.trim());
	    	}
	    	
	    	else if(_sfarmName == null || (_sfarmName != null && !_sfarmName.equals(sfnm.trim()) ))
    		{
	    		// The virtual server has no farm, so the selection is cleared and an empty farm's
	    		// reals are shown.
	    		_isAssoSF = false;
    			sfarmSel.setVal("");
    			_sfarmName = "" ;
    			populateServerFarm(_sfarmName,realGroup);
    		}
	}

	/**
	 * Stacks the step title, description, farm selector and reals group in rows 0 to 3 of
	 * sfMainGroup, which becomes the page's root content.
	 */
	public  void construct()
	{
		String str = "";
		_group = new GroupBD();
		sfMainGroup = new GroupBD ();
		GroupBD sfarmGroup = new GroupBD ();
		// This local group shadows the realGroup field; it is the instance placed in the layout
		// and given to the selector's menu actions.
		GroupBD realGroup = new GroupBD (){
			public void load ()
			{
				String sfnme = "";
				sfnme = ((SLBAdvancedWizardCreation) getWizard())._VServerCloned.getServerFarm();
				// Rebuild the reals table unless this farm was already shown for an unassociated page
				if(sfnme == null || !_visitedVs.contains(sfnme.trim()) || _isAssociatedToVs)
				{
					this.clear ();
		    		ServerFarm sf = new ServerFarm();
					// Rebuilt around the current _sfarm, so after populateServerFarm the table
					// reflects the newly chosen farm.
					adds = new ServerFarmDlg ( _device,_sfModel, _rsModel, _mapModel, _poolModel,_sfarm,true,false);
					_rsTbl = adds._rsTbl;
					 
					_rsTbl.populateTable();
				}
				add(_rsTbl);
		
				// Real server buttons appear only when a farm name is set, so the no-farm case
				// shows just the table.
				if(_sfarmName != null  && _sfarmName.trim().length() > 0)
					add(adds.constructRTButtons());

			}};
			
		str = "Associated Real Servers";
		realGroup.setLabel(str);
		constructServerFarmName (realGroup);
		sfarmGroup.add(sfarmSel,
				new LayoutConstraints().setGridx(0).setGridy(0).setAnchor(
						AnchorType.NORTHWEST).setWeightx(1.0).setWeighty(1.0).setFill(
								FillType.HORIZONTAL));
		LabelBD note = new LabelBD();
			note.setText(_descr);
		
		sfMainGroup.add(
			createLabelBD(_stepTitle),
				new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(
						0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		
		sfMainGroup.add(
			note,
				new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(
						0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(0, 10, 0, 0));
		sfMainGroup.add(
				sfarmGroup,
				new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(
						1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST)
						.setFill(FillType.VERTICAL).setInsets(10, 10, 0, 0));

			// This is the only row with vertical weight, so the reals group takes the extra
			// height.
			sfMainGroup.add(
					realGroup,
					new LayoutConstraints().setGridx(0).setGridy(3).setWeightx(
							1.0).setWeighty(0.4).setAnchor(AnchorType.NORTHWEST)
							.setFill(FillType.BOTH).setInsets(5, 10, 0, 0));
		
		_group.add(sfMainGroup);
	}
 	public ButtonBD createButtonBD(String alias) 
 	{
    ButtonBD b= new ButtonBD();
    b.setLabel(alias);
    return b;
 	}
	  
	  /**
	   * The field width is sized from the alias text itself.
	   */
	  private StringFieldBD createStringFieldBD(String alias)
	  {
		  StringFieldBD sf = new StringFieldBD ();
		    sf.setAlias(alias);
		    sf.setWidth(alias);

		    return sf;
	  }
	  
	  /**
	   * The label count is fixed at 2, so labels needs at least two entries or g$getLabel goes out
	   * of bounds.
	   */
	  private EnumFieldBD createEnumFieldBD(final String alias,final String labels[])
	  {
	    EnumFieldBD ef = new EnumFieldBD() {
	      String [] _labels = labels;
	      
	      public int g$getNumberOfLabels ()
	      {              
	        return 2;
	      }
	      
	      public String g$getLabel (int i)
	      {
	        return _labels[i];
	      }};
	    
	    ef.setAlias(alias);
	    ef.setWidth ("12345678901234567890");

	    return ef;
	  }
	  
	  public LabelBD createLabelBD(String text)
	  {
	    LabelBD lbl = new LabelBD ();
	    lbl.setText(text);

	    return lbl;
	  }
	  
	  /**
	   * Builds the "..." menu button with select and create actions, plus the uneditable selector
	   * that the menu is attached to; both actions repopulate realGrp.
	   */
	  private void constructServerFarmName (final GroupBD realGrp)
	  {
		    MenuButtonBD menu = new MenuButtonBD ();
		    menu.setLabel("...");
		    
		    ActionMenuItemBD[] vsOps = new ActionMenuItemBD[2];

	    //  Make them.

	    vsOps[0] = new ActionMenuItemBD() {
	        public void m$action ()
	          throws Exception
	        {
	        	// Only action code 0 from the dialog applies the chosen name.
	        	String[] farms = _sfModel.getFarmNames();
	        	 ServerFarmSelectDlg dlg = new ServerFarmSelectDlg (_device,farms);
	 		  dlg.open ();

	 		  if (dlg.getAction() == 0)
	 		  {
	 			 _sfarmName = dlg.value;
	 			 sfarmSel.setVal(_sfarmName);
					  String sfnme = "";
						try
						{
						sfnme = ((SLBAdvancedWizardCreation) getWizard())._VServerCloned.getServerFarm();
						// The flag is cleared when the pick differs from the virtual server's farm
						// or either name is null; otherwise it keeps its value.
						if(_sfarmName == null || sfnme == null || (_sfarmName != null && !_sfarmName.equals(sfnme.trim()) ))
		    			_isAssoSF = false;
	 			 populateServerFarm(_sfarmName,realGrp);
						}
						catch(Exception ex)
						{
							// Failures are logged rather than rethrown, so the menu action returns
							// normally.
							Log.printStackTrace(ex);
						}
						
	 		  } 
	        }};

	    vsOps[0].setLabel ("Select Server Farm...");
	    vsOps[0].setAlias("Select Server Farm...");

	    vsOps[1] = new ActionMenuItemBD() {
	        public void m$action ()
	          throws Exception
	        {
	        	
	      	  ServerFarmCreateDlg dlg = new ServerFarmCreateDlg (null,_sfModel);
	  		  dlg.open ();

	  		  // The new farm is applied only when the dialog is accepted with a name that differs
	  		  // from the current one.
	  		  if ((dlg.getAction() == 0) && !dlg._sfarm.equals(_sfarmName))
	  		  {
	  			  
	  			 _sfarmName = dlg._sfarm.toString ();
	  			 sfarmSel.setVal(_sfarmName);
	  			 String sfnme = "";
					try
					{
					sfnme = ((SLBAdvancedWizardCreation) getWizard())._VServerCloned.getServerFarm();
					if(_sfarmName == null || (_sfarmName != null && !_sfarmName.equals(sfnme.trim()) ))
					{
						_isAssoSF = false;
		    		}
	  			 populateServerFarm(_sfarmName,realGrp);
					}
					catch(Exception ex)
					{
						Log.printStackTrace(ex);
					}
	  		  } 
	        }};

	    vsOps[1].setLabel ("Create Server Farm...");
	    vsOps[1].setAlias("Create Server Farm...");

	    MenuBD addVsMenu = new MenuBD();
	    addVsMenu._items = vsOps;
	    
	    // With zero existing farms the select item is disabled; a null name array leaves it
	    // enabled.
	    if(_sfModel.getFarmNames() != null && _sfModel.getFarmNames().length == 0)
	    {
	    	addVsMenu._items[0].setEnabled(false);
	    }
	    menu._menu = addVsMenu;
	    // Its load repeats g$onDisplay's sync but sets the selector's own value and repopulates
	    // the displayed reals group.
	    sfarmSel = new SelectorFieldBD () 
	    {
	    	public void load ()
	    	  throws Exception
			{
	    	final String old_vsname = _vsName;
	    	_vsName = ( (SLBAdvancedWizardCreation) getWizard())._vserverName;
	    	if(_vsName == null   || _vsName.trim().length() <=0 )
	    		return;
	    	if(_vsName.equals(old_vsname))
	    		return;
	    	
	    	String sfnm = ((SLBAdvancedWizardCreation) getWizard())._VServerCloned.getServerFarm();
	    	if(sfnm == null )
	    		return;
	    	if(sfnm.trim().length() > 0 )
	    	{
	    	_isAssociatedToVs = true;
	    	if(_sfarmName == null || !_sfarmName.equals(sfnm.trim()))
	    	{
	    		if(_visitedVs.contains(sfnm.trim()))
	    			_isAssoSF = false;
	    		else
	    			_isAssoSF = true;
	    		if(_visitedVs.size() > 0)
	    			_isAssoSF = false;
	    	
	    		setVal(sfnm);
	    		_sfarmName = sfnm    ;
	    		populateServerFarm(_sfarmName,realGrp);
	    	}
	    	_visitedVs.add(sfnm.trim());
	    	
	    	}
	    	
	    	else if(_sfarmName == null || (_sfarmName != null && !_sfarmName.equals(sfnm.trim()) ))
	    		{
	    			_isAssoSF = false;
	    			setVal("");
	    			_sfarmName = "" ;
	    			populateServerFarm(_sfarmName,realGrp);
	    		}
	    }
	    };
	    sfarmSel._menuBtn = menu;
	    sfarmSel.setAlias("Default Server Farm");
	    // Marked uneditable so the name can only come from the menu or the sync logic; the width
	    // is sized from a 30-character sample string.
	    sfarmSel._options.incl(FieldOption.UNEDITABLE);
	    sfarmSel.setWidth("123456789012345678901234567890");
	  }
	  /**
	   * Uses the model's farm via cloneServerFarm when the name exists, otherwise a new empty
	   * farm, which also covers "" and unknown names. It then rebuilds the dialog and table, and
	   * clears, reloads and refreshes realGrp so the new table replaces the old one.
	   */
	  public void populateServerFarm(String farm,GroupBD realGrp) throws Exception
      {
		  ServerFarm sf = new ServerFarm();
		      if(_sfModel.isFarmExist(farm))
		      	sf = _sfModel.getServerFarm(farm).cloneServerFarm();
		      
		  _sfarm = sf;
		  if(sf != null)
		  {
		  adds = new ServerFarmDlg ( _device,_sfModel, _rsModel, _mapModel, _poolModel,sf,true,false);
		  _rsTbl = adds._rsTbl;
		  _rsTbl.populateTable();
	      realGrp.clear();
	      realGrp.load();
	      realGrp.refresh();
		}
	  }
	    			public void save ()
	    				throws Exception
	    			  {
	    				try
	    				{
	    				if(_sfarmName != null  && _sfarmName.trim().length() > 0)
	    				{
	    				if(_sfarmName.length() > 15)
	    				throw new DiceException("Server Farm Name cannot exceed 15 characters");
	    				
	    				String[] realips = _sfarm.getIPRealsName();
	    				String ipadd="";
	    				for (int i = 0; i < realips.length; i++)
						{
	    					ipadd=realips[i].substring(0,realips[i].lastIndexOf(":"));
	    					IPAddress ripadd=null;
	    					try
	    					{
	    					ripadd = new IPAddress(ipadd);
	    				
							if(((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getIPAddress() != null )
							{
								
							if(ripadd.equals(((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getIPAddress()))
								throw new DiceException("Real Server IP address is clashing with Client VLAN IP Address");
							}
							if(((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getAliasIP() != null )
							{
							if(((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getAliasIP().contains(ripadd))
	    						throw new DiceException("Real Server IP address is clashing with Client VLAN Alias IP Address");
							}
							if(((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getGateway() != null )
							{
							if(((SLBAdvancedWizardCreation) getWizard())._cVlanCloned.getGateway().contains(ripadd))
	    						throw new DiceException("Real Server IP address is clashing with Client VLAN Gateway");
							}
							
							if(((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getIPAddress() != null )
							{
								
							if(ripadd.equals(((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getIPAddress()))
								throw new DiceException("Real Server IP address is clashing with Server VLAN IP Address");
							}
							if(((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getAliasIP() != null )
							{
							if(((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getAliasIP().contains(ripadd))
	    						throw new DiceException("Real Server IP address is clashing with Server VLAN Alias IP Address");
							}
							if(((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getGateway() != null )
							{
							if(((SLBAdvancedWizardCreation) getWizard())._sVlanCloned.getGateway().contains(ripadd))
	    						throw new DiceException("Real Server IP address is clashing with Server VLAN Gateway");
							}
							
							if(((SLBAdvancedWizardCreation) getWizard())._VServerCloned.getIPAddress() != null )
							{
								
							if(ripadd.equals(((SLBAdvancedWizardCreation) getWizard())._VServerCloned.getIPAddress()))
								throw new DiceException("Real Server IP address is clashing with Client Virtual Server IP Address");
							}
	    					}
	    					catch(DiceException e)
	    					{
	    						// Rethrown as a DiceException so the outer handler passes the
	    						// message through instead of wrapping it; any other exception
	    						// while checking one real skips that real.
	    						throw new DiceException(e.getMessage());
	    					}
	    					catch(Exception ex)
	    					{}
	    					
						}
	    				
	    				// Only after every real passes does the farm get its name and reach the
	    				// wizard, along with the model.
	    				_sfarm.setName(_sfarmName) ;
	    				assoReals = _sfarm.getRealsName();
	    				((SLBAdvancedWizardCreation) getWizard())._sfModel = _sfModel ;
	    				((SLBAdvancedWizardCreation) getWizard())._sfarmCloned = _sfarm;
	    				}
	    				else
	    				{
	    				// No farm chosen: the wizard's farm and model are cleared and the summary
	    				// lists no reals.
	    				assoReals = new String[0];
		    			((SLBAdvancedWizardCreation) getWizard())._sfModel = null ;
	    				((SLBAdvancedWizardCreation) getWizard())._sfarmCloned = null;
	    				}
	    				}
	    				catch(DiceException e)
	    				{
	    					throw new DiceException(e.getMessage());
	    				}
	    				catch(Exception ex)
						{
							// Any non-DiceException failure is wrapped under a generic wizard
							// error title.
							throw new UIDException("Advanced Setup Wizard Error", ex);
						}
	    			  }
	    			
	    			/**
	    			 * Left empty; the page passes its results to the wizard only in save.
	    			 */
	    			public void commit ()
	    				throws DiceException
	    			  {
	    			  }
	  /**
	   * Fills four summary lines whenever _sfarmName is non-null, including "". Reals are joined
	   * with "<br>", so {"r1","r2"} gives "r1<br>r2<br>". A null name returns an empty
	   * PageSummary.
	   */
	  public PageSummary getSummary()
	  {
	    PageSummary pgs = new PageSummary();
	    if(_sfarmName != null)
	    {
	      String summ = "<b><font color=0066CC>Server Farm </font></b>";

	      String sf = "Name              : " + _sfarmName;
	      String ar = "Associated Reals  : ";
	      String reals = "";
	     for(int i=0;i<assoReals.length;i++)
	      reals += assoReals[i]+"<br>";
	     
	     pgs._summary = new String[4];
	     pgs._summary[0] = summ;
	     pgs._summary[1] = sf;
	     pgs._summary[2] = ar;
	     pgs._summary[3] = reals;
	    }
	    return pgs;
	  }  		  

	  /**
	   * Lazily filled caches for the model classes used by the constructor's lookups.
	   */
	  static Class serverFarmModelClass;
	  static Class rsModelClass;
	  static Class mapModelClass;
	  static Class natpoolModelClass;


	/**
	 * Converts the checked ClassNotFoundException into a NoClassDefFoundError carrying it as
	 * cause, so the lookup expressions need no try block.
	 */
	static Class classForName (String className)
	{
	  try
	  {
	    return Class.forName(className);
	  }
	  catch (ClassNotFoundException e)
	  {
	    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	  }
	}


	}
