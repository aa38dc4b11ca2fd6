/*
 * Shows a gateway choice whose layout depends on whether the VLAN is new. For a new VLAN there are
 * two radio options: use the given gateway kind as the default, or enter an explicit IP address.
 * Their change handlers keep exactly one option set and enable the address field only for the
 * explicit choice. For an existing VLAN there is a single gateway selector whose "..." button only
 * logs. The accessors read whichever fields the chosen layout created.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Env;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.util.Log;

public class GatewayPanel extends GroupBD {

    String _gatewayKind;
    /**
     * The initializer value is replaced by the constructor argument before constructUI reads it.
     */
    boolean  _isNewVLAN = true;

    IPAddressFieldBD _gateway;
    BooleanFieldBD _isDefault;
    BooleanFieldBD _isGateway;
    SelectorFieldBD _selGateway;

    /**
     * Both fields are assigned before constructUI, because it branches on _isNewVLAN and builds
     * the default label from _gatewayKind.
     */
    public GatewayPanel(String gatewayKind,boolean isNewVLAN) {
        _gatewayKind = gatewayKind;
        _isNewVLAN = isNewVLAN;
        constructUI();
    }    
    public void constructUI() {
        if (_isNewVLAN) {
            setLabel("Gateway");
    
            _gateway = new IPAddressFieldBD();
            _gateway._alias = null;
            _gateway.setWidth("255.255.255.255");
            _gateway.setEnabled(false);
    
            // Each handler sets the other radio to the opposite value and enables the address
            // field only when the explicit gateway option is on.
            _isDefault = new BooleanFieldBD() {
                public void g$onChange() {
                    if (getVal()) {
                        _gateway.setEnabled(false);
                        _isGateway.setVal(false);
                    } else {
                        _gateway.setEnabled(true);
                        _isGateway.setVal(true);
                    }
                }
            };
            _isDefault._alias = "Use " + _gatewayKind + " as Default Gateway";
            // The starting state is consistent: default on, explicit gateway off, and the address
            // field disabled at creation.
            _isDefault.setVal(true);
            _isDefault._options.incl(FieldOption.RADIO);
    
            _isGateway = new BooleanFieldBD() {
                public void g$onChange() {
                    if (getVal()) {
                        _gateway.setEnabled(true);
                        _isDefault.setVal(false);
                    } else {
                        _gateway.setEnabled(false);
                        _isDefault.setVal(true);
                    }
                }
            };
            _isGateway._alias = "Gateway";
            _isGateway.setVal(false);
            _isGateway._options.incl(FieldOption.RADIO);
    
            GroupBD gwGrp = new GroupBD();
            gwGrp._layoutMode = Orientation.HORIZONTAL;
            gwGrp.add(_isGateway);
            gwGrp.add(_gateway);
            
            add(_isDefault);
            add(gwGrp);
        } else {
            _selGateway = new SelectorFieldBD();
            _selGateway._alias = "Gateway";

            MenuButtonBD gtwyDtls = new MenuButtonBD() {
                protected void m$action() {
                    if (Env.verbose)
                        Log.println("Clicked Gateway Details");
                }
            };
            gtwyDtls.setLabel("...");
            _selGateway._menuBtn = gtwyDtls;
            add(_selGateway);
        }
    }

    /**
     * Returns false in the existing-VLAN layout, where _isDefault is never created.
     */
    public boolean isDefaultSelected() {
        if (_isDefault != null)
            return (_isDefault.getVal());
        else
            return false;
    }

    /**
     * In the new-VLAN layout this returns the address field text even when the default option is
     * chosen, so isDefaultSelected tells whether the value applies; it returns null only if
     * neither field exists.
     */
    public String getGateway() {
        if (_gateway != null)
            return (_gateway.getStringVal());
        else if (_selGateway != null)
            return (_selGateway.getStringVal());
        else
            return null;
    }
}
