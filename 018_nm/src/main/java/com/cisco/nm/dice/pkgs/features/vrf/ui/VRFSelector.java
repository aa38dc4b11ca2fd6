package com.cisco.nm.dice.pkgs.features.vrf.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRFList;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This control is used to select a VRF from a list of VRF instances defined
 * on a device.
 */
public class VRFSelector extends SelectorFieldBD 
{
    private InterfaceModel _im;
    private VrfModel		  _vm;
    private Device 		  _device;

    private VRFDlg 		  _createDlg;

    private boolean		  _showRT = true;
    
    private VRFList		  _vlist;
    
    boolean	bladeCall = false;

    /**
     * Constructs a VRFSelector with RouteTarget enabled.
     * @param device The DICE Object for the managed device
     */
    public VRFSelector(Device device)
    {
    	_vlist = new VRFList();
        _device = device;

        // If the lookup or either wait throws, the stack trace is only printed and construction
        // goes on. The models that were not obtained stay null.
        try
        {
	        _im = (InterfaceModel)_device.lookupModel(InterfaceModel.class);
	        _vm = (VrfModel)_device.lookupModel(VrfModel.class);

	        // Waiting for the models
	        _im.waitForState(ModelState.CONSTRUCTED);
	        _vm.waitForState(ModelState.CONSTRUCTED);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        // The UI is built here, before the three-argument constructor sets _showRT, _vlist and
        // bladeCall. This is harmless because the menu actions read those fields only when
        // invoked.
        constructUI();
    }
    
    /**
     * Constructs a VRFSelector with RouteTarget configurable.
     * @param device The DICE Object for the managed device
     * @param showRT pass true to enable RouteTarget
     */
    public VRFSelector(Device device, boolean showRT)
    {
    	this(device);
        // Set after this(device), which has already built the UI. The Create action still uses the
        // new value because it reads _showRT at click time.
        _showRT = showRT;
    }

    /**
     * Constructs a VRFSelector that offers the VRFs of the given VRFList.
     * @param showRT pass true to enable RouteTarget
     */
    public VRFSelector(VRFList vlist,Device device, boolean showRT)
    {
	this(device,showRT);    
	_vlist = vlist;
	// Switches both the Select and Create actions to work from _vlist instead of the model's VRFs.
	bladeCall = true;
    }
    
    /**
     * Constructs the UI for VRFSelector
     * @invoked by the constructor of VRFSelector
     * @see #VRFSelector
     */
    public void constructUI ()
    {
        _menuBtn = constructMenuButton ();

        // The field cannot be typed into, so its value changes only through the menu items or
        // setValue.
        _options.incl (FieldOption.UNEDITABLE);

        setAlias ("VRF");
        setVal("");
    }
   
    /**
     * 
     * @return Instance of MenuButton for VRFSelctor
     */
    MenuButtonBD constructMenuButton()
    {
        ActionMenuItemBD buttonMenu[] = new ActionMenuItemBD[3];

        buttonMenu[0] = new ActionMenuItemBD()
        {
            public void m$action()
            {
                VRFSelectDlg dlg = new VRFSelectDlg (_vm);
                dlg.open ();
                
                // Action 0 is what doOK produces. The value is kept only if the user confirmed and
                // a name was chosen, since _vrfName stays "" otherwise.
                if (dlg.getAction () == 0) {
                    if (!dlg._vrfName.equals (""))
	                    {
	                        setVal (dlg._vrfName);
	                        // Drops any earlier Create dialog, so a later commit() does not create
	                        // a VRF that is no longer the selected value.
	                        _createDlg = null;
	                    }
                }
            }
        };

        buttonMenu[1] = new ActionMenuItemBD()
        {
            public void m$action()
            {
            	VRFDlg dlg;
            	if(bladeCall==false){	
            		dlg = new VRFDlg (_vm,null,false,false, false, _showRT);
            	}
            	else{
            		dlg = new VRFDlg (_vm, _vlist,null,false,false, true, _showRT);
            	}
                // The dialog is kept in _createDlg only when confirmed. The new VRF is applied only
                // when commit() is called.
                dlg.open ();
                
                int action = dlg.getAction ();
                
                // Check the status of the VRF Create Dialog
                if (action == 0) {
                	_createDlg = dlg;
                	setVal (_createDlg._vrfName.getVal ());                	
                }
                   
            }
        };

        buttonMenu[2] = new ActionMenuItemBD()
        {
            public void m$action()
            {
                setVal ("");
                _createDlg = null;
            }
        };

        buttonMenu[0]._alias = "Select VRF...";
        buttonMenu[1]._alias = "Create VRF...";
        buttonMenu[2]._alias = "Clear";

        MenuBD selMenu = new MenuBD ();
        selMenu._items = buttonMenu;

        MenuButtonBD mbd = new MenuButtonBD ();
        mbd.setLabel ("...");
        mbd._menu = selMenu;
 
        return mbd;
    }

    /**
     * Commits only a pending Create dialog. After a Select, _createDlg is null and nothing is
     * done.
     */
    public void commit()
    {
        if (_createDlg != null)
            _createDlg.commit();
    }

    /**
     * Sets the specified value. Sets the specified text as value of the
     * of the control.
     * @param value The VRF name
     */
    public void setValue(String value)
    {
        setVal(value);
    }

    /**
     * Dialog for selecting VRFs
     */    
    class VRFSelectDlg extends DialogBD
    {
        VrfModel  _vrfModel;
        TableBD    _tbl;
        StringColumnBD _vrfs;

        public String _vrfName="";
        
        public VRFSelectDlg(VrfModel vrfModel)
        {
            _vrfModel = vrfModel;
    	    _title = "Select VRFs";
    	    setHelpTag ("VRF-Wizard_WLS_VRF_Select");
            // Order matters: construct creates _vrfs and _buttons, which populate fills and
            // disables, and sorting comes after populate so every row is ordered.
            construct();
            populate();
	    _vrfs.sort (_tbl, true);
            setSize(300, 300);
        }
        
        private void construct()
        {
            _layoutMode = Orientation.VERTICAL;

            add (constructTableBD ());
            
            constructDialogButtons ();
        }
        
        private void constructDialogButtons ()
        {
            _buttons = new ButtonBD[3];
            _buttons[0] = new StdButtonBD (ButtonType.OK);
            _buttons[1] = new StdButtonBD (ButtonType.CANCEL);
            _buttons[2] = new StdButtonBD (ButtonType.HELP);
        }
        
        private GroupBD constructTableBD ()
        {
            GroupBD tblGrp = new GroupBD ();
            tblGrp.setLabel("VRFs");
            
            _tbl = new TableBD ();
            
            _vrfs = new StringColumnBD ();
            _vrfs.setLabel ("VRFs");
            _tbl.add (_vrfs);
            
            tblGrp.add (_tbl);
            
            return tblGrp;
        }


        void populate()
        {
        	if(bladeCall==false){
            VRF []vrfArr = _vrfModel.getVRFs();
        
        	// With no VRFs to choose from, OK is disabled, leaving Cancel as the only way out.
        	if (vrfArr.length == 0)
        	    _buttons[0].setEnabled (false);
                if (vrfArr != null) {
                    for (int i = 0; i < vrfArr.length; i++)
                        _vrfs.appVal(vrfArr[i].getName ());
                }
        	}
        	else{
        		// Names come from the Hashtable keys in no defined order. The sort in the
        		// constructor puts them in order.
        		Hashtable h = _vlist.getvrfList();
        		Enumeration names = h.keys();
        		while(names.hasMoreElements()){
        			String str = (String) names.nextElement();
        			_vrfs.appVal(str);
        		}
        	}
	   
        	}
        
        public void doOK()
        {
    	   // Closing with OK requires a selected row. Otherwise an error is shown and the dialog
    	   // stays open.
    	   if (_tbl.getSelectedRow () == -1) {
    	       UIDMessageDialog.showErrorDialog (0, null, "Select VRF", "Please select a VRF.");
    	       return;
    	   }

    	   int row = _tbl.getSelectedRow();
    	   _vrfName = _vrfs.getVal(row);

    	   super.doOK();
        }   
    }
}
