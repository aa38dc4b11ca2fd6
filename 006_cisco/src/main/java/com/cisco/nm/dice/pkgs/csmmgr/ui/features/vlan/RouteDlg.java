package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vlan;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMRoute;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

/**
 * The class implements the dialog box for creating or editing a static route
 */
public class RouteDlg extends DialogBD
{
    CSMVlan _csmVlan;
    CSMRoute _route;
    
    IPAddressFieldBD _ipAddress;
    NetmaskComboField _mask;
    IPAddressFieldBD _nextHop;
    boolean _isEdit;
    
    public RouteDlg(CSMVlan csmVlan, CSMRoute route, boolean isEdit) {
        this._csmVlan = csmVlan;
        this._route = route;
        this._isEdit = isEdit;
        
        // Fields must be built before populateUI sets their values.
        constructUI();
        
        this._title = "Add Static Route";
        if(this._isEdit){
            this._title = "Edit Static Route";
            populateUI();
        }
    }
   
    /**
     * This method is called to  create the dialog window.
     * It calls methods to construct the dialog page and dialog
     * buttons.
     */
    public void constructUI() {
        constructDialogPage();
        constructDialogButtons();
    }
    
    
    /**
     * Construct the page for the dialog: create the destination IP,
     * mask and next hop fields and add them to the dialog.
     */
     
    void constructDialogPage() {
        //
        // Create the fields in the dialog and add them to the dialog
        //
       _ipAddress = new IPAddressFieldBD();
       _ipAddress.setAlias("Destination IP");
       _ipAddress.setWidth("   255.255.255.255  ");
                
       _mask = new NetmaskComboField();
       _mask.setWidth("   255.255.255.255  ");

       _nextHop = new IPAddressFieldBD();
       _nextHop.setAlias("Next Hop");
       _nextHop.setWidth("   255.255.255.255  ");
       
       this.add(_ipAddress);
       this.add(_mask);   
       this.add(_nextHop);
    }
    
    /**
     * Configure the OK and Cancel buttons in the button bar for the dialog
     */
    private void constructDialogButtons() {
        StdButtonBD      okBtn, cancelBtn;
        
        // Create the OK and Cancel buttons

        okBtn = new StdButtonBD(ButtonType.OK);
        cancelBtn = new StdButtonBD(ButtonType.CANCEL);

        _buttons = new ButtonBD[] {okBtn, cancelBtn};
    }
    
    void populateUI()
    {
        // Edit mode needs a non-null route, since its values fill the fields.
        this._ipAddress.setVal(_route.getDIP());
        this._mask.setVal(_route.getDestIPMask());
        this._nextHop.setVal(_route.getNHIP());
    }
    
  
    /**
     * Checks every field before changing the VLAN; any failure shows an error and returns without
     * super.doOK, so the dialog stays open.
     */
    public void doOK() {
        try {
            if(!IPAddress.isLegalIPAddress(_ipAddress.getStringVal())){
                throw new DiceException("You have not entered a valid destination IP address.");
            }
            
            // Checked on its own so the equals call below never sees null.
            if(_mask.getStringVal() == null){
                throw new DiceException("You have not entered a valid subnet mask.");
            }
            
            if(!Netmask.isLegalNetmask(_mask.getStringVal())){
                if(!_mask.getStringVal().equals("0.0.0.0"))
                    throw new DiceException("You have not entered a valid subnet mask.");
            }
            
            if(!IPAddress.isLegalIPAddress(_nextHop.getStringVal())){
                throw new DiceException("You have not entered a valid next hop IP address.");
            }            

            // replace the edited route only once the input is valid
            if(this._isEdit){
                this._csmVlan.deleteRoute(this._route);
            }

            // The route is built from the field strings, not the parsed values.
            this._csmVlan.addRoute(new CSMRoute(_ipAddress.getStringVal(), 
                                                _mask.getStringVal(), 
                                                _nextHop.getStringVal()));
        }
        catch (DiceException ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Add Static Route", 
                                             ex.getMessage());
            return;
        }

        // call the superclass since we are a dialog
        super.doOK();
    }
}
