/*
 * Dialog that collects a VLAN ID and name (media type is fixed to Ethernet and read-only) for a
 * VLANSelectionPanel. When saved, it adds the VLAN to that panel. Before adding, save runs a chain
 * of checks. The number must parse and pass the VLAN model's rules, and it must not be in
 * _preventedVLANs. It must also be new to the panel, and the name must be accepted by the panel.
 * Callers may set _listener, _uniqueId, _preventedVLANs and _errMsg before saving. These control
 * which numbers are refused and who is told that a number has been taken.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

public class MiniVLANCreateDlg extends DialogBD
{
	StringFieldBD _vlanNo, _vlanName, _mediaType;
	StdButtonBD _okBtn, _cancelBtn, _helpBtn;
    Device _device;
    
    VLANSelectionPanel _panel;
    public VLANSelListener _listener;
    public String _uniqueId;
    /**
     * VLAN numbers this dialog refuses. When null, no number is refused by this check.
     */
    public int[] _preventedVLANs;
    String _errMsg;
    
    public MiniVLANCreateDlg(Device device, VLANSelectionPanel vsp)
    {
    	_title = "Create VLAN ";
        _device = device;
        _panel = vsp;
    	constructUI();
    }
    
    public String getVlanNumber() {
    	return _vlanNo.getVal();
    }
    
    public String getVlanName() {
    		return _vlanName.getVal();
    }

    public void constructUI()
    {
    		_vlanNo = createStringFieldBD("VLAN ID");
    		_vlanName = createStringFieldBD("VLAN Name");
    		_mediaType = createStringFieldBD("Media Type");
    		_mediaType.setVal("Ethernet");
    		_mediaType._options.incl(FieldOption.READONLY);
    		
    		add(_vlanNo, getConstraints(0));
    		add(_vlanName, getConstraints(1));
    		add(_mediaType, getConstraints(2));

    		// The help button carries the help tag "vlan_create_vlan". OK and Cancel use the
    		// standard types.
    		_buttons= new ButtonBD[]{
    				_okBtn = new StdButtonBD(ButtonType.OK),
    				_cancelBtn = new StdButtonBD(ButtonType.CANCEL),
    				_helpBtn = new StdButtonBD(ButtonType.HELP, "vlan_create_vlan"),
    		};
    }
    
    private StringFieldBD createStringFieldBD(String alias)
	{
	    StringFieldBD sf = new StringFieldBD();
	    sf.setAlias(alias);
		return(sf);
	}
    
	/**
	 * Places each field in column 0 at row ypos. Weight (1.0, 0.0) lets fields stretch across the
	 * width but not down, with an inset of 5 on every side.
	 */
	private LayoutConstraints getConstraints(int ypos)
	{
		LayoutConstraints lc = new LayoutConstraints();
         lc.setGridx(0);
         lc.setGridy(ypos);
         lc.setGridwidth(1);
         lc.setGridheight(1);
         lc.setWeightx(1.0);
         lc.setWeighty(0.0);
         lc.setAnchor(AnchorType.CENTER);
         lc.setFill(FillType.BOTH);
         lc.setInsets(5,5,5,5);
         return(lc);
	}
    
    public void save() throws Exception
    {
        try {
	        // validateCreateVLAN either returns true or throws, so in practice this branch always
	        // runs when no exception occurs.
	        if (validateCreateVLAN()) {
	        	
	        		Log.println("validateCreateVLAN is done");
	        		// append the newly created vlan to the selection panel
	        		String vlanNum = this.getVlanNumber();
	        		String vlanName = this.getVlanName();
	        		// A missing name becomes an empty string before it reaches the panel.
	        		if (vlanName == null)
	        			vlanName = "";
	        		Log.println("calling addNewCreatedVLAN().. ");
	        		
	        		_panel.addNewCreatedVLAN(vlanNum, vlanName);
	        	
	        }
        } catch (DiceException ex) {
			// Only exceptions from the panel step land here. Validation failures are already
			// UIDExceptions.
			throw new UIDException("VLAN Error", ex);
        }
        
        Log.println("Done creating new VLAN");
        	 
    }
    
    private boolean validateCreateVLAN() throws Exception
    {
       try {
       	
    		String vlanNum = this.getVlanNumber();
    		String vlanName = this.getVlanName();

			// Non-numeric input such as "abc" throws NumberFormatException, which becomes "Please
			// enter a valid VLAN number" below.
			int vlanId = new Integer(vlanNum).intValue();
			
			VlanModel _vm = (VlanModel)_device.lookupModel(VlanModel.class);
			// validate vlanId and vlanName
			_vm.validateCreateVlan(vlanId, vlanName);

			// validate if vlanId has been prevented
    			boolean isFound = false;
    			// Linear scan. With _preventedVLANs = {5, 7}, entering 7 sets isFound and the save
    			// is refused.
    			if (_preventedVLANs != null) {
		    			for (int i= 0; i<_preventedVLANs.length; i++) {
		    				if (vlanId == _preventedVLANs[i]) {
		    					isFound = true;
		    					break;
		    				}
		    			}
		    		}
    			if (isFound) {
    				// The default message is stored in _errMsg, so later refusals reuse it unless
    				// a caller set its own.
    				if (_errMsg == null)
    					_errMsg = "Selection of this VLAN is not allowed.";
    				throw new DiceException(_errMsg);
    			}
    		
    			// prevent the vlan num from other choices
    			int[] pv = new int[1];
    			pv[0] = vlanId;
    			// The listener is told the number is taken before the panel's duplicate and name
    			// checks. If those checks fail, the number has still been reported.
    			if (_listener != null)
    				_listener.preventVLAN(pv, _uniqueId);


            // A false result from the panel means the number already exists there, so the
            // DiceException is filled with vlanId.
            if (!_panel.validateVlanId(vlanNum))
			{
					throw new DiceException("VLAN {0} already exists. Please choose a different number.",
					  new Integer(vlanId));
    		}


    		_panel.validateVlanName(vlanName, vlanNum);
    			
    		return true;
    		
         } catch (DiceException ex) {		
            throw new UIDException("Add VLAN Connection Error", ex);
        } catch (NumberFormatException nfex) {
            throw new UIDException("Please enter a valid VLAN number", nfex);
        }
        catch (Exception e){
        		Log.printStackTrace(e);
        		throw e;
        }
    }
}
