package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.DiceWarning;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNRoutes;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute;
import com.cisco.nm.dice.pkgs.features.vrf.ui.VRFSelector;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

/**
 * This class is to create a new Static Route.
 */

public class StaticRouteDlg extends DialogBD
{
    Device _device;
    public IPAddressFieldBD _ipaddress ;
    public IPAddressFieldBD _nexthop ;
    NetmaskComboField _mask ;
    IntegerFieldBD _metric ;
    public BooleanFieldBD _defaultGateway ;
    boolean _isEdit;
    C6KWebVPN _webvpn;
    StaticRoute _sr;
    VRFSelector _vrfSel;
    BooleanFieldBD _vrfCheck;
    boolean isVRF = false;
    

    public StaticRouteDlg( Device _device, C6KWebVPN _webvpn, 
                            StaticRoute _sr, boolean isEdit)
    {
        super();
        this._device = _device ;
        this._webvpn = _webvpn ;
        this._sr = _sr ;
        // _isEdit must be set before constructUI, since constructDialogPages reads it to choose
        // read-only fields and prefill values.
        this._isEdit = isEdit;
        constructUI();
        if(_isEdit)
            _title = "Edit Static Route";
        else
            _title = "Add Static Route";
        setSize(300, 250);
    }

    void constructUI()
    {
        constructDialogPages();
        constructDialogButtons();
    }

    private void constructDialogButtons()
    {
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                                    new StdButtonBD(ButtonType.CANCEL),
                                    new StdButtonBD(ButtonType.HELP)};
    }

    /**
     * Applies the current checkbox values to the dependent fields when the dialog is shown.
     * Example: editing a route with no VRF leaves _vrfCheck false, so the selector is cleared and
     * disabled.
     */
    public void g$onDisplay()
    {
        if(_defaultGateway.getVal()){
            _ipaddress.setVal(new IPAddress("0.0.0.0"));
            _ipaddress.setEnabled(false);
            _mask.setVal("0.0.0.0");
            _mask.setEnabled(false);
        }
        if(!_vrfCheck.getVal()){
            _vrfSel.setEnabled(false);
            _vrfSel.setVal("");
        }
    }

    private void constructDialogPages()
    {
        GroupBD group = new GroupBD();
        GroupBD vrfGrp = new GroupBD();
        // Horizontal layout puts the VRF checkbox and selector side by side in one row.
        vrfGrp._layoutMode = Orientation.HORIZONTAL;
        _ipaddress = new IPAddressFieldBD();
        _ipaddress.setWidth(" 255.255.255.255 ");
        _ipaddress.setAlias("IP Address");

        _mask = new NetmaskComboField();
        _mask.setVal("255.255.255.255");
        _mask.setWidth("  255.255.255.255   ");
        _mask.setAlias("Net Mask");

        _defaultGateway = new BooleanFieldBD() {
            public void g$onChange() {
                if(StaticRouteDlg.this._defaultGateway.getVal()){
                    StaticRouteDlg.this._ipaddress.setVal(new IPAddress("0.0.0.0"));
                    StaticRouteDlg.this._ipaddress.setEnabled(false);
                    StaticRouteDlg.this._mask.setVal("0.0.0.0");
                    StaticRouteDlg.this._mask.setEnabled(false);
                }
                else{
                    StaticRouteDlg.this._ipaddress.setEnabled(true);
                    StaticRouteDlg.this._mask.setEnabled(true);
                    StaticRouteDlg.this._ipaddress.setVal(null);
                    StaticRouteDlg.this._mask.setVal("255.255.255.255");
                }
    }
};
        

        _defaultGateway.setWidth("Default Gateway");
        _defaultGateway.setAlias("Default Gateway");

        _nexthop = new IPAddressFieldBD();
        _nexthop.setWidth(" 255.255.255.255 ");
        _nexthop.setAlias("Next Hop");

        _metric = new IntegerFieldBD();
        _metric.setWidth(" metric ");
        _metric.setAlias("Distance Metric");
        // The default of 1 and the 1-255 limits match the range named in validateEntries' metric
        // error.
        _metric.setVal(new Integer(1));
        _metric.setMin(1);
        _metric.setMax(255);

        // VRF choices come from the blade's VRF list.
        _vrfSel = new VRFSelector(_webvpn.getVRFList(), _device, true);
        // Besides enabling the selector, unchecking clears it to "", so an unchecked box passes ""
        // as the VRF to configureStaticRoute.
        _vrfCheck = new BooleanFieldBD(){
                public void g$onChange() {
                    if(getVal()) {
                        StaticRouteDlg.this.isVRF = true;
                        StaticRouteDlg.this._vrfSel.setEnabled(true);
                    } else {
                        StaticRouteDlg.this.isVRF = false;
                        StaticRouteDlg.this._vrfSel.setVal("");
                        StaticRouteDlg.this._vrfSel.setEnabled(false);
                    }
                }
            };
        _vrfCheck.setAlias("VRF");
        _vrfCheck.setLabelWidth("IP Address");
        vrfGrp.add(_vrfCheck, 
                   new LayoutConstraints().setGridx(0).setGridy(0).
                                           setWeightx(0.5).setWeighty(1.0).
                                           setFill(FillType.BOTH));
        vrfGrp.add(_vrfSel,
                    new LayoutConstraints().setGridx(1).setGridy(0).
                                           setWeightx(0.5).setWeighty(1.0).
                                           setFill(FillType.BOTH));


         
        // In edit mode only next hop, metric and VRF are editable.
        if(_isEdit){
            _ipaddress._options.incl(FieldOption.READONLY);
            _mask._options.incl(FieldOption.READONLY);
        }

        group.add(_defaultGateway);
        group.add(_ipaddress);
        group.add(_mask);
        group.add(_nexthop);
        group.add(_metric);
        group.add(vrfGrp);
        
        // The VRF box is checked only for a non-null, non-empty VRF name.
        if( _isEdit ) {
            _ipaddress.setVal(_sr.getPrefix());
            _mask.setVal(_sr.getMask().toString());
            _nexthop.setVal(_sr.getNextHopIp());
            _metric.setVal(_sr.getAdminDistance());
            
            _vrfSel.setVal(_sr.getVRFName());
            _vrfCheck.setVal(_sr.getVRFName() != null && !_sr.getVRFName().equals(""));
        }

        add(group);

    }

    /**
     * super.doOK runs only if validateEntries returns normally. Because validateEntries already
     * changes the route collection, the order matters.
     */
    public void doOK()
    {
        try
        {
            validateEntries() ;
            super.doOK() ;
        }
        catch (Exception e)
        {
            UIDMessageDialog.showErrorDialog(
                                UIDMessageDialog.ERROR,
                                _engine.getMainFrame(),
                                "Static Route Error", e.getMessage());
        }
    }

    /**
     * Checks run in order: destination prefix, mask, next hop, metric, and the first failure
     * throws UIDException. Only then is the route collection changed.
     */
    public void validateEntries() throws Exception
    {
        if(_ipaddress.getStringVal() == null)
        {
            throw new UIDException("Invalid static route destination " +
                                    "IP address.");
        }
        
        if(!_ipaddress.getStringVal().equals("0.0.0.0"))
        {
            if(!IPAddress.isLegalIPAddress(_ipaddress.getStringVal()))
            {
                throw new UIDException("Invalid static route destination " +
                                        "IP address.");
            }
            if(!_ipaddress.getVal().isValidHost())
            {
                throw new UIDException("Invalid static route destination " +
                                        "IP address.");
            }
        }
        if (_mask.getStringVal() == null)
        {
            throw new UIDException("Invalid static route destination " +
                                    "mask.");
        }
         if(!_mask.getStringVal().equals("0.0.0.0"))
        {
            if(!Netmask.isLegalNetmask(_mask.getStringVal()))
            {
                throw new UIDException("Invalid static route destination " +
                                        "mask.");
            }
        }
                  
        if(!IPAddress.isLegalIPAddress(_nexthop.getStringVal()))
        {
            throw new UIDException("Invalid next hop IP Address.");
        }
        if(!_nexthop.getVal().isValidHost())
        {
            throw new UIDException("Invalid next hop IP Address.");
        }

        if (_metric.getStringVal().equals(""))
        {
            throw new UIDException("Specify a Metric value from 1 to 255.");
        }

        // Edit path: the existing route is removed, the same object is reconfigured from the
        // fields, validated and added again. If validateAddRoute throws, the exception propagates
        // after the removal, so this method does not re-add the route.
        if( _isEdit )
        {
            StaticRoute srDel = new StaticRoute();//store identical to _sr for later removal
	        srDel = _sr;
            WebVPNRoutes src = _webvpn.getRouteCollection() ;

            //update changes in _sr
            src.removeRoute(srDel); //this is configured and should be removed
            _sr.configureStaticRoute(_nexthop.getVal(), _ipaddress.getVal().toString(), 
                    _mask.getStringVal(), _vrfSel.getVal());
            src.validateAddRoute(_sr);
            src.addRoute(_sr);
        }
        else
        {
            //ADD new SR.
            _sr = new StaticRoute() ;
            _sr.configureStaticRoute(_nexthop.getVal(), _ipaddress.getVal().toString(),
                    _mask.getStringVal(), _vrfSel.getVal());

            _sr.setAdminDistance(_metric.getVal());

            WebVPNRoutes src = _webvpn.getRouteCollection() ;
            boolean _defaultPrefix = _ipaddress.getStringVal().equals("0.0.0.0");
            boolean _defaultMask = _mask.getStringVal().equals("0.0.0.0");
            if(_defaultPrefix && _defaultMask){
                try{
                    src.doesDefaultRouteExist();
                }
                catch(DiceWarning e){
                    UIDMessageDialog messagebox1 = 
                        new UIDMessageDialog(UIDMessageDialog.QUESTION, 
                                _engine.getMainFrame(), "Static Route Error", e.getMessage());
                    // A non-zero answer returns normally without adding, so doOK still closes the
                    // dialog with no route added.
                    if (messagebox1.getReturnValue() != 0)
                        return;
                }
            }
            src.validateAddRoute(_sr);
            src.addRoute(_sr);
        }

    }


}
