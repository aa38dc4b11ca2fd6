/*
 * A VLAN field whose value is a VLAN number string, or a list in multi-select mode, set through a
 * menu of select, create and clear actions. Select opens a cached VlanSelector built on the
 * device's VlanModel. Create opens MiniVLANCreateDlg, or VlansCreateDlg when _isL3VlanReq is
 * nonzero, and Clear empties the field. After each completed action the value is written with
 * setSelectedVLAN, and notifyVLANSelListener parses it into an int array for the registered
 * VLANSelListener. Names of VLANs created here are kept in _newCreatedVLANs, which is used for
 * duplicate-name checks and when creating them in the model.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;

public class VLANSelectionPanel extends SelectorFieldBD
{
    MenuButtonBD _vlanSelector;
    /**
     * When true, the field gets the menu button and can change only through it; when false, it is
     * read-only with no menu.
     */
    boolean _showSelector;

    // event notifier
    VLANSelListener _listener;
    Device _device;

    // selector dialog
    VlanSelector _selectorDlg;

    // create dialog
    MiniVLANCreateDlg _createDlg;
    VlansCreateDlg _vlanscreateDlg;
    
    VlanModel _vm;
    
    /**
     * Maps VLAN number strings to the names entered for VLANs created here. The Hashtable
     * constructor replaces it with the caller's table, so that table is shared, and
     * validateVlanName and addNewCreatedVLAN read it.
     */
    public Hashtable _newCreatedVLANs = new Hashtable();

    /**
     * Optional table handed to the selector group in place of the selector's own table.
     */
    TableBD _selectVLANs;

    public String _vlanLabel;

    /**
     * Set by preventSelection and copied into the selector or create dialog each time its menu
     * item runs, since the selector dialog is cached across opens.
     */
    int[] _preventedVLANs;
    String _preventErrMsg;
    String _uniqueId;

    boolean _isMultiSelect = false;
    /**
     * Copied into the selector group on every select action.
     */
    boolean _verifyDefaults = true;
    // Set this to 1 to restrict creation only from L3 vlans
    int _isL3VlanReq = 0;

    // for save command on Edit page.
    String _vlanNum;
    String _accStr;
    String _trunkStr;
    
    ActionMenuItemBD _clearVLAN;
    ActionMenuItemBD _selectVLAN;
    ActionMenuItemBD _createVLAN;

    public VLANSelectionPanel(boolean showSelector)
    {
        _showSelector = showSelector;
        constructUI();
    }

    public VLANSelectionPanel(boolean showSelector, String vlanLabel)
    {
        _showSelector = showSelector;
        _vlanLabel = vlanLabel;
        constructUI();
    }
    
    /**
     * Each constructor sets its fields before constructUI, because constructUI reads _vlanLabel
     * and _showSelector. A null device leaves _device unset, so setDevice must supply one before
     * getSelector or addNewCreatedVLAN needs the model.
     */
    public VLANSelectionPanel(boolean showSelector, String vlanLabel, Device device)
    {
        _showSelector = showSelector;
        _vlanLabel = vlanLabel;
        if (device != null)
            _device = device;
        constructUI();    
    }
    
    public VLANSelectionPanel(boolean showSelector, String vlanLabel, Device device, int isL3VlanReq)
    {
        _showSelector = showSelector;
        _vlanLabel = vlanLabel;
        if (device != null)
            _device = device;
        _isL3VlanReq = isL3VlanReq;    
        constructUI();    
    }
    
    public  VLANSelectionPanel(boolean showSelector, String vlanLabel, Device device, boolean isMultiSelect)
    {
        _showSelector = showSelector;
        _vlanLabel = vlanLabel;
        if (device != null)
            _device = device;
        
        // Set the multi select here
        _isMultiSelect = isMultiSelect;
        constructUI();    
    }
    
    public VLANSelectionPanel(boolean showSelector, Device device)
    {
        _showSelector = showSelector;
        if (device != null)
        {
            _device = device;
        }
        constructUI();
    }
    
    /**
     * Shares the caller's Hashtable of created VLANs instead of the empty one made at field
     * initialisation. A null data table keeps the selector's own table.
     */
    public VLANSelectionPanel(boolean showSelector, String vlanLabel, Hashtable newVLANs, TableBD data,
                              Device device)
    {
        _showSelector = showSelector;
        _vlanLabel = vlanLabel;
        _newCreatedVLANs = newVLANs;
        
        if (data != null)
            _selectVLANs = data;
        if (device != null)
            _device = device;
        constructUI();    
    }
    
    public void setDevice(Device device)
    {
        _device = device;
    }
    
    /**
     * Builds the VlanSelector once and then returns its cached group, so the listener, unique ID
     * and table are fixed at the first call; later setVlanSelListener or setId calls do not reach
     * it. The VlanModel is looked up from _device only if none was set.
     */
    public VlanSelectorGrp getSelector()
    {
        if (_selectorDlg != null)
            return _selectorDlg._grp;
        if (_vm == null)
            _vm = (VlanModel)_device.lookupModel(VlanModel.class);
        
        if (_isMultiSelect)
            _selectorDlg = new VlanSelector(_vm, _isMultiSelect);
        else
            _selectorDlg = new VlanSelector(_vm);
        _selectorDlg._listener = _listener;
        _selectorDlg._uniqueId = _uniqueId;
        if (_selectVLANs != null)
            _selectorDlg._grp.addTable(_selectVLANs);
        else
            _selectorDlg._grp.addTable(this.getSelector()._tbl);
            
        return _selectorDlg._grp;
    }

    public void preventSelection(int[] vlans, String errMsg)
    {
        _preventedVLANs = vlans;
        _preventErrMsg = errMsg;
    }
    /**
     * Enables Clear only when the field holds a value. An empty string still counts as a value
     * here, unlike in notifyVLANSelListener.
     */
    public void g$onDisplay()
    {
      if(getVal() != null)
        _clearVLAN.setEnabled(true);
      else
          _clearVLAN.setEnabled(false);  
    }
    protected void constructUI()
    {
        // Set the alias
        if (_vlanLabel != null)
            setAlias(_vlanLabel);
        else
            setAlias("Select VLAN");
        
        // Create the menu button
        _vlanSelector = new MenuButtonBD();
        _vlanSelector._label = "...";
    	
    	// setup the menu items
    	MenuBD vlanSelMenu = new MenuBD();
    	ActionMenuItemBD[] menuList = new ActionMenuItemBD[3];
        
    	// Select passes the current prevention and default-check settings to the selector before
    	// opening it. Only when getAction returns 0 does it write the chosen VLAN or VLAN list
    	// into the field and notify the listener.
    	_selectVLAN = new ActionMenuItemBD() {
    	    public void m$action() {
    	        //If Device is not null
    	        if( _device != null)
    	        {
    	            //get the VlanSelector object
    	           getSelector();
    	           if (_preventedVLANs != null)
    	            {
    	                _selectorDlg._grp._preventedVLANs = _preventedVLANs;
    	                _selectorDlg._grp._errMsg = _preventErrMsg;
    	            }
    	           _selectorDlg._grp._verifyDefaults = _verifyDefaults;
    	           _selectorDlg.open();
    	           if (_selectorDlg.getAction() == 0)
    	           {
     	               if (_isMultiSelect)
     	               {
     	                   // Construct the selected vlans as a string
     	                   IntSet vlans  = _selectorDlg._vlans;
     	                   if (Env.verbose && vlans != null) Log.println("Multi Select VLAN " + vlans.toString(", "));
     	                   // In multi-select mode the chosen set is written as text with ", " as
     	                   // the separator, which notifyVLANSelListener later hands back to
     	                   // IntSet.
     	                   if (vlans != null)
     	                       setSelectedVLAN(vlans.toString(", "));
     	               }
     	               else
     	               {
     	                   int vlan  = _selectorDlg._vlan;
     	                   if (Env.verbose) Log.println("Single Select VLAN " + vlan);
     	                   // A -1 leaves the field unchanged, yet the listener below is still
     	                   // notified with whatever value the field already holds.
     	                   if (vlan != -1)
     	                       setSelectedVLAN(String.valueOf(vlan));
     	               }
     	               notifyVLANSelListener();
    	           }
    	        }
    	        else
    	        {
    	            if (Env.verbose) Log.println("ERROR : fix it,device is nullin VLANSelectionPanel");
    	            //For Single Select
    	            setSelectedVLAN("30");
    	        }    
    	        
    	    }
    	};
    	_selectVLAN._alias = "Select VLAN...";
    	
    	// Create is built by createVLANMenu, so the choice between the two create dialogs is made
    	// at click time from _isL3VlanReq.
    	_createVLAN = createVLANMenu(this);
    	_createVLAN._alias = "Create VLAN...";
    	
    	_clearVLAN = new ActionMenuItemBD() {
    	    public void m$action() {
    	        clearSelectedVLAN();
    	        notifyVLANSelListener();
    	    }
    	};
    	_clearVLAN._alias = "Clear VLAN";
        // Clear starts disabled because the field is empty at construction; g$onDisplay and
        // notifyVLANSelListener toggle it afterwards.
        _clearVLAN.setEnabled(false);
    	
    	// The menu order is fixed: select, then create, then clear.
    	menuList[0] = _selectVLAN;
    	menuList[1] = _createVLAN;
    	menuList[2] = _clearVLAN;
    	    	
    	vlanSelMenu._items = menuList;
    	_vlanSelector._menu = vlanSelMenu;
    	
    	if (_showSelector)
    	{
    	    _menuBtn = _vlanSelector;
    	    _options.incl(FieldOption.UNEDITABLE);
    	}   
    	else 
    	    _options.incl(FieldOption.READONLY);
    }
    
    /**
     * Returns null for a null or empty value, otherwise the trimmed text. A value of only spaces
     * therefore comes back as an empty string, not null.
     */
    public String getSelectedVLAN()
    {
        if (getVal() != null) 
        {
            if (getVal().length() <= 0) 
            {
                return null;
            }
            return getVal().trim();
        }    
        else return null;
    }
  
    public void setSelectedVLAN(String vlan)
    {
    	setVal(vlan);
    }
  
    /**
     * Removes the selected VLAN's entry from _newCreatedVLANs before clearing, so its name no
     * longer counts in validateVlanName's duplicate check.
     */
    public void clearSelectedVLAN()
    {
        String vid = getSelectedVLAN();
        if (vid != null)
            _newCreatedVLANs.remove(vid);
        // now setting the value to null
        setSelectedVLAN(null);
    }
    
    public void setVlanSelListener(VLANSelListener listener)
    {
        _listener = listener;
    }
    
    public void setId(String uid)
    {
        _uniqueId = uid;
    }
    public String getId()
    {
        return _uniqueId;
    }
    
    /**
     * Sends the field's value to the listener as an int array, or null when the field is empty or
     * blank. It keeps Clear enabled only while a value is present.
     */
    private void notifyVLANSelListener()
    {
        String vlanID = getSelectedVLAN();
        if (Env.verbose) Log.println("Notifying VLAN selection listener " + vlanID);
        if ((vlanID != null) && (vlanID.length() > 0))
        {
            _clearVLAN.setEnabled(true);
            int[] selectV;
            if (_isMultiSelect)
            {
                IntSet is = new IntSet();
                // The separated list written by the select action is handed to IntSet, which turns
                // it into the array passed on.
                is.add(vlanID);
                selectV = is.toArray();
            }
            else
            {
                selectV = new int[1];
                // In single-select mode the value must be one integer; anything else makes the
                // Integer constructor throw NumberFormatException.
                selectV[0] = new Integer(vlanID).intValue();
            }
            if (_listener != null)
                _listener.vlanSelected(selectV, _uniqueId);
        }
        else //If no vlan is selected
        {
            _clearVLAN.setEnabled(false);
            if (Env.verbose) Log.println("Error condition. No vlan is selected. \n " +
                        				"VLAN selection listener is not notified.  \n " +
                        				"vlan is cleared.");
            if (_listener != null)
                _listener.vlanSelected(null, _uniqueId);          
        }
    }   
    
    /**
     * Returns the Create menu item. When _isL3VlanReq is 0 it uses MiniVLANCreateDlg, which
     * receives this panel; otherwise it uses VlansCreateDlg built with 1. Either way the
     * prevention settings, listener and unique ID are copied in before open. The field is set and
     * the listener notified only when getAction returns 0.
     */
    private ActionMenuItemBD createVLANMenu(VLANSelectionPanel vsp)
    {
        ActionMenuItemBD createVLAN = new ActionMenuItemBD() 
        {
            VLANSelectionPanel _vsp = vsp;

            public void m$action() 
            {
                if (_isL3VlanReq == 0)
                {
                    _createDlg = new MiniVLANCreateDlg(_device, vsp);
                    if (_preventedVLANs != null)
                    {
                        _createDlg._preventedVLANs = _preventedVLANs;
                        _createDlg._errMsg = _preventErrMsg;
                    }
    
                    _createDlg._listener = _listener;
                    _createDlg._uniqueId = _uniqueId;
                    _createDlg.open();
                    
                    if (_createDlg.getAction() == 0)
                    {
                        String vlanNum = _createDlg.getVlanNumber();
                        // Now make a call to set the L2 vlan
                        setSelectedVLAN(vlanNum);
                        notifyVLANSelListener();
                    }
                }
                else
                {
                    // If the L3 create dialog cannot be built, the failure is only logged and the
                    // field is left unchanged.
                    try
                    {
                         _vlanscreateDlg = new VlansCreateDlg(_device, 1);
                    }
                    catch (Exception ex)
                    {
                        Log.println("Unable to open the create VLAN dialog: " + ex);
                        return;
                    }
                    if (_preventedVLANs != null)
                    {
                        _vlanscreateDlg._preventedVLANs = _preventedVLANs;
                        _vlanscreateDlg._errMsg = _preventErrMsg;
                    }
    
                    _vlanscreateDlg._listener = _listener;
                    _vlanscreateDlg._uniqueId = _uniqueId;
                    _vlanscreateDlg.open();
                    
                    if (_vlanscreateDlg.getAction() == 0)
                    {
                        String vlanNum = _vlanscreateDlg.getVlanNumber();
                        // Now make a call to set the L2 vlan
                        setSelectedVLAN(vlanNum);
                        notifyVLANSelListener();
                    }
                }   
            }
        };

        return createVLAN;
    }
    
    /**
     * Returns false only when a VLAN is selected and its text equals vlanId; with nothing
     * selected, or a different VLAN, it returns true. The comparison is an exact string match, so
     * "010" and "10" differ.
     */
    public boolean validateVlanId(String vlanId)
    {
        if (getSelectedVLAN() != null)
        {
            if (!getSelectedVLAN().equals(vlanId))
                return true;
            else
                return false;
        }
        return true;
    }
    
    /**
     * Throws when the name is longer than 32 characters, or when another entry in _newCreatedVLANs
     * already has this exact name. Entries are compared by numeric ID, and the entry for vlanId
     * itself is skipped. A null name passes.
     */
    public void validateVlanName(String vlanName, String vlanId) throws DiceException 
    {
        if (vlanName != null) 
        {
            if (vlanName.length() > 32)
            {
                throw new DiceException(
                    "VLAN Name \"{0}\" is too long. Maximum number of characters allowed for name is {1,number,integer}.",
                    vlanName, new Integer(32));
            }
            Enumeration e = _newCreatedVLANs.keys();
            while (e.hasMoreElements())
            {
                String v = e.nextElement().toString();
                // Both IDs are parsed as integers, so keys and vlanId must be numeric strings or
                // NumberFormatException is thrown. For example, key "010" and vlanId "10" count as
                // the same VLAN and are not compared.
                if ((new Integer(v).intValue() != (new Integer(vlanId)).intValue()))
                {
                    String n = (String)_newCreatedVLANs.get(v);
                    if (vlanName.equals(n))
                    {
                        throw new DiceException(
                            "Cannot assign the name \"{0}\" for VLAN {1}. This name matches the name " +
                                "of VLAN {2}.",
                            vlanName, vlanId, String.valueOf(v));
                    }
                }
             }
           }
    }

    /**
     * A null ID is ignored, and a repeated ID replaces the earlier name. vlanName must be
     * non-null, since Hashtable rejects null values.
     */
    public void addNewCreatedVLAN(String vlanId, String vlanName)
    {
        if(vlanId != null)
            _newCreatedVLANs.put(vlanId, vlanName);    
    }
    
    /**
     * Creates the VLAN in the model under the name recorded in _newCreatedVLANs, but only when
     * checkVlan reports it absent. A null number does nothing, and the model is looked up from
     * _device on first use.
     */
    public void addNewCreatedVLAN(String vlanNum, boolean withDataModel) throws DiceException
    {
        if (_vm == null)
           _vm = (VlanModel)_device.lookupModel(VlanModel.class);
        
      if (vlanNum == null)
          return;
        String vlanName = (String)_newCreatedVLANs.get(vlanNum);
        int vlanId = new Integer(vlanNum).intValue();
        if (!_vm.checkVlan(vlanId))
           _vm.createVlan(vlanId, vlanName);
        }
    
    public void setUpdate(String vlanNum, String accStr, String trunkStr)
    {
        _vlanNum = vlanNum;
        _accStr = accStr;
        _trunkStr = trunkStr;
    }
    
    public VlanModel getVlanModel()
    {
        return _vm;
    }
    
    public void setVlanModel(VlanModel vm)
    {
        _vm = vm;
    }
}
