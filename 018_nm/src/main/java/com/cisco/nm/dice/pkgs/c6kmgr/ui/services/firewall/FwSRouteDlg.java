/*
 * A dialog that adds a new static route, or edits an existing one, on a firewall module or
 * context. The constructor sets the title and help tag from the edit flag, then builds the five
 * fields and the OK, Cancel and Help buttons and fills them. In edit mode the fields are preset
 * from the given route and the interface is read-only. doOK builds a route from the fields,
 * validates it and applies it to the model, and closes the dialog only if no DiceException was
 * thrown.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwSRoute;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class FwSRouteDlg extends DialogBD
{
    C6KFWSM _fwsm;
    /**
     * This is the route being edited; it is null in add mode and is read only when _isEdit is set.
     */
    FwSRoute _fwSRoute;
    /**
     * doOK sets this before validating, so it can hold a route that failed validation.
     * FwRouteTable reads it after the dialog closes.
     */
    FwSRoute _newfwSRoute = null; 
        
    ComboFieldBD _intName; 
    IPAddressFieldBD _ipAddress;
    NetmaskComboField  _mask;
    IPAddressFieldBD _destIP;
    IntegerFieldBD _met;

    boolean _isEdit;
    
    public FwSRouteDlg(C6KFWSM fwsm, FwSRoute fwSRoute, boolean edit)
    {
        super();
        _fwsm = fwsm;
        _fwSRoute = fwSRoute;
        _isEdit = edit;
        if (_isEdit)
        {
            _title = "Edit Static Route";
            setHelpTag("fwsm_route_edit");
        }
        else
        {
            _title = "Add Static Route";
            setHelpTag("fwsm_route_add");
        }
    	// construct must come first, because populate writes into the fields that construct
    	// creates.
    	construct();
    	populate();
    }
    
    private void construct()
    {
        _layoutMode = Orientation.VERTICAL;

        add(construct_upperGroup());
        constructDialogButtons();
    }

    void populate()
    {
        populate_upperGroup();
    }

    void populate_upperGroup()
    {
        String [] nameArr = _fwsm.getFwIntNames();
        // With a null name array the interface combo stays empty.
        if (nameArr != null)
            _intName.add(nameArr);
        if (_isEdit)
        {
            // When editing, the interface is fixed, and only the address, mask, next hop and
            // metric can change.
            _intName._options.incl(FieldOption.READONLY);
            _intName.setVal(_fwSRoute.getIntName());
            _ipAddress.setVal(_fwSRoute.getDestIPAddr());
            _mask.setVal(_fwSRoute.getDestIPMask().toString());
            _destIP.setVal(_fwSRoute.getGW());
            _met.setVal(_fwSRoute.getMetric());
        }
    }
    
    private GroupBD construct_upperGroup()
    {
        GroupBD upperGroup = new GroupBD();
        
        _intName = new ComboFieldBD();
        _intName.setAlias("Interface Name:");
        _intName.setWidth("Destination Address");
        _intName._options.incl(FieldOption.UNEDITABLE);
        
        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        _ipAddress.setWidth("Destination Address");
        
        _mask = new NetmaskComboField();
        _mask.setWidth("Destination Address");
        
        _destIP = new IPAddressFieldBD();
        _destIP.setAlias("Next Hop IP Address");
        _destIP.setWidth("Destination Address");
        
        _met = new IntegerFieldBD();
        _met.setAlias("Metric");
        _met.setWidth("Destination");
        
        upperGroup.add(_intName);
        upperGroup.add(_ipAddress);
        upperGroup.add(_mask);
        upperGroup.add(_destIP);
        upperGroup.add(_met);
        
        return upperGroup;
    }

    private void constructDialogButtons()
    {
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };
    }

    public void doOK()
    {
  		try
		{
            int met =0;
			String intName = _intName.getStringVal();
            String ipAddr = _ipAddress.getStringVal();            
			String ipMask = _mask.getStringVal();
            String dest = _destIP.getStringVal();
            
            // An empty metric defaults to 1
            if(_met.getVal() == null)
                met = 1;
            else
                met = _met.getVal().intValue();
            
            _newfwSRoute = new FwSRoute(intName, ipAddr, ipMask, dest, met);
            
            // Validation runs before the model is changed. An exception from either call skips
            // super.doOK, so the dialog stays open behind the error box.
            if (_isEdit)
			{
				_fwsm.validateeditSRoute(_fwSRoute, _newfwSRoute);
                _fwsm.editSRoute(_fwSRoute, _newfwSRoute);
            }
			else
			{
				// The interface is looked up by the chosen name and passed to both the validate
				// call and the add call.
				FwInterface fInt = _fwsm.getFwInterface(_newfwSRoute.getIntName());
				_fwsm.validateaddSRoute(_newfwSRoute, fInt);
                _fwsm.addSRoute(_newfwSRoute, fInt);
            }
        }
        catch(DiceException ex)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Static Route", ex.getMessage());
            return;
        }

        // This is reached only when the route was built, validated and applied without an
        // exception.
        super.doOK();
    }

}
