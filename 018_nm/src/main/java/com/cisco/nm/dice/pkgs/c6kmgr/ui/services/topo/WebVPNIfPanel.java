/*
 * Edits the WebVPN settings of one VLAN on a C6KWebVPN module: a sub-interface name, an IP
 * address, a mask and a gateway. constructUI must run first, because it creates the input fields
 * and lays them out according to _arrangement. The other methods read or write those fields.
 * populateUI copies a configured VLAN from the module into the fields, and validateConfig checks a
 * candidate WebVPNVlan that getWebVPNVlan builds from them. save and delete then change the
 * module's allowed VLANs and its WebVPNVlan entries, and edits to an existing entry go through a
 * deep clone that is handed to the module rather than changed in place.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNVlan;
import com.cisco.nm.dice.pkgs.features.vrf.ui.VRFSelector;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;
import java.util.Vector;

/**
 * A visual component to represent and edit a module
 */
public class WebVPNIfPanel extends ModuleConfigPanel {

    //Top level Panel
    public IPAddressFieldBD _ipAddress;
    public StringFieldBD _sinterface;
    public NetmaskComboField _mask;
    IPAddressFieldBD _gatewayFld;
    public GroupBD _vrfGrp;
    int _selectedVLAN;
    C6KWebVPN _webvpn;
    /**
     * Next-hop address kept apart from _gatewayFld: setNextHopAddress sets it and getGateway
     * returns it, and nothing here copies it to or from the field.
     */
    String _gateway = "";
    public boolean isVRFReq = false;
    /**
     * Null until assigned from outside; addVrfGrp wraps whatever this holds at the moment it runs.
     */
    public VRFSelector _vrfSel = null;

    /**
     * Keeps the module reference itself for every later model call; all lookups, adds, edits and
     * deletes go through it.
     */
    public WebVPNIfPanel(C6KWebVPN oldModule) {
        _webvpn = oldModule;
        _label = "WebVPN";
    }

    /**
     * Leaves _webvpn null, so setBlade must be called before populateUI, save, delete or any other
     * method that reaches the module.
     */
    public WebVPNIfPanel() {
        _label = "WebVPN";
    }

    public void setBlade(Blade blade) {
        // The cast throws ClassCastException for any Blade that is not a C6KWebVPN.
        _webvpn = (C6KWebVPN) blade;
    }

    public Blade getBlade() {
        return _webvpn;
    }

    public void makeFieldsRO() {
        // Requires constructUI to have run, since the fields are created there; _sinterface is not
        // touched here.
        _ipAddress._options.incl(FieldOption.READONLY);
        _mask._options.incl(FieldOption.READONLY);
        _gatewayFld._options.incl(FieldOption.READONLY);
    }

    public void setNextHopAddress(String addr) {
        _gateway = addr;
    }

    public void constructUI() {
        // Top level panel
        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        _ipAddress.setWidth("255.255.255.255");

        _mask = new NetmaskComboField(new String[]{"255.0.0.0", "255.255.0.0",
                    "255.255.255.0"});
        _mask._alias = "Mask";

        _gatewayFld = new IPAddressFieldBD();
        _gatewayFld.setAlias("Gateway");

        _sinterface = new StringFieldBD();
        _sinterface.setAlias("WebVPN Interface");
        // 1 = vertical layout, 2 = horizontal layout
        if (_arrangement == VERTICAL) {
            performLayout();
        } else if (_arrangement == HORIZONTAL) {
            performHorizontalLayout();
        }
    }

    private void performLayout() {
        // Vertical order is interface, address, mask, gateway, each added without explicit
        // constraints.
        add(_sinterface);
        add(_ipAddress);
        add(_mask);
        add(_gatewayFld);
    } //end performLayout

    private void performHorizontalLayout() {
        // All fields sit in row 0, columns 0 to 4, and column 3 holds a blank label that spaces
        // the mask from the gateway. The interface, address and gateway columns weigh 0.7 and the
        // mask and spacer 0.3, so most extra width goes to the first three.
        add(_sinterface, new LayoutConstraints().setGridx(0).setGridy(0).
                setGridwidth(1).setGridheight(1).setWeightx(0.7).
                setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).
                setFill(FillType.NONE).setInsets(0, 0, 0, 0));
        add(_ipAddress, new LayoutConstraints().setGridx(1).setGridy(0).
                setGridwidth(1).setGridheight(1).setWeightx(0.7).
                setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).
                setFill(FillType.NONE).setInsets(0, 0, 0, 0));
        add(_mask, new LayoutConstraints().setGridx(2).setGridy(0).setGridwidth(1).
                setGridheight(1).setWeightx(0.3).setWeighty(0.0).
                setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).
                setInsets(0, 0, 0, 0));
        add(LabelBD.create("      ", null), new LayoutConstraints().
                setGridx(3).setGridy(0).setGridwidth(1).setGridheight(1).
                setWeightx(0.3).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).
                setFill(FillType.NONE).setInsets(0, 0, 0, 0));
        add(_gatewayFld, new LayoutConstraints().setGridx(4).setGridy(0).
                setGridwidth(1).setGridheight(1).setWeightx(0.7).
                setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).
                setFill(FillType.NONE).setInsets(0, 0, 0, 0));
    } //end performHorizontalLayout

    public String getIPAddress() {
        return _ipAddress.getStringVal();
    }

    public String getMask() {
        return _mask.getStringVal();
    }

    /**
     * Builds a one-cell constraint at (x, y) with zero weights, north anchor, no fill and no
     * insets; performHorizontalLayout builds its constraints inline instead.
     */
    private LayoutConstraints getConstraints(int x, int y) {
        LayoutConstraints c = new LayoutConstraints();
        c.setGridx(x);
        c.setGridy(y);
        c.setGridwidth(1);
        c.setGridheight(1);
        c.setWeightx(0.0);
        c.setWeighty(0.0);
        c.setAnchor(AnchorType.NORTH);

        c.setFill(FillType.NONE);
        c.setInsets(0, 0, 0, 0);
        return c;
    }

    public void populateUI(int vlan) {
        if (Descr.debugTopo) {
            Log.println("populateUI for " + this.getClass().getName() +
                    " called");
        }

        // For an unconfigured VLAN this returns at once and leaves whatever the fields already
        // hold.
        WebVPNVlan webvpnVlan = _webvpn.getWebVPNVlan(vlan);
        if (webvpnVlan == null) {
            return;
        }

        // Each model value is copied only when it is non-null and non-empty, so a blank value in
        // the model does not clear a field set earlier; address and gateway are wrapped in
        // IPAddress first.
        if ((webvpnVlan.getSubInterface() != null) && (webvpnVlan.
                getSubInterface().length() != 0)) {
            _sinterface.setVal(webvpnVlan.getSubInterface());
        }

        if ((webvpnVlan.getIPAddress() != null) && (webvpnVlan.getIPAddress().
                length() != 0)) {
            _ipAddress.setVal(new IPAddress(webvpnVlan.getIPAddress()));
        }

        if ((webvpnVlan.getIPMask() != null) && (webvpnVlan.getIPMask().length() !=
                0)) {
            _mask.setVal(webvpnVlan.getIPMask());
        }

        if ((webvpnVlan.getGateway() != null) && (webvpnVlan.getGateway().length() !=
                0)) {
            _gatewayFld.setVal(new IPAddress(webvpnVlan.getGateway()));
        }

    }

    public void validateConfig(int vlan) throws Exception {
        // action 3 is delete; nothing to validate
        if (_action == DELETE) {
            return;
        }



        // The candidate is built before any model check: a clone of the stored entry updated from
        // the fields, or a new entry when the VLAN has none. Exceptions from this step and from
        // validateAddAllowedVlan are not caught here and reach the caller directly.
        WebVPNVlan webvpnVlan = getWebVPNVlan(vlan);
        //Validate whether Model is prepared to Add the Vlan/Interface List
        //It does not have any relevance to the data enetered by the user in panel
        _webvpn.validateAddAllowedVlan(vlan);

        //Verify Modify/Add Process, if those high level validations are passed at caller level
        WebVPNVlan dataModelWebVPNVlan = _webvpn.getWebVPNVlan(vlan);

        // An existing entry selects the edit check and a missing one the add check; either way the
        // candidate comes from the fields.
        try {
            if (dataModelWebVPNVlan != null) {
                _webvpn.verifyEditWebVPNVlan(webvpnVlan);
            } else {
                _webvpn.verifyAddWebVPNVlan(webvpnVlan);
            }
        } catch (Exception objException) {
            Object[] errArgs = new Object[1];
            errArgs[0] = new Integer(vlan);
            String message = objException.getMessage();
            StringBuffer warnMessage = new StringBuffer(message);
            warnMessage.append("\n");
            warnMessage.append(MessageFormat.format("Exception", errArgs));

            // On a failed check the user is asked whether to continue. Yes only logs and returns
            // normally, so validation counts as passed; any other answer throws NullException to
            // stop the caller.
            int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                    getEngineIf().getMainFrame(), "Exception", warnMessage.
                    toString());
            if (returnVal != UIDMessageDialog.YES_CLICKED) {
                throw new NullException();
            } else {
                Log.println("YES_CLICKED in Error dialog");
            }
        }
    }


    /**
     * This saves Vlan configurations to the data model. Creates new WebVPNVlan
     * if WebVPNVlan is not mapped to the Vlan selected.
     */
    public void save(int vlan) throws Exception {
        if (Descr.debugTopo) {
            Log.println("Save action of WebVPNACTION " + _action);
        }

        // The VLAN joins the module's allowed list before its entry is added or edited.
        _webvpn.addAllowedVlan(vlan);

        configureWebVPNVlan(vlan);
    }

    /**
     * This deletes Vlan configurations from the data model. Deletes
     * WebVPNVlan if it is configured in the dataModel for Selected Vlan.
     */
    public void delete(int vlan) throws Exception {
        if (Descr.debugTopo) {
            Log.println("Deleting WebVPN Vlan interface");
        }
        WebVPNVlan webvpnVlan = _webvpn.getWebVPNVlan(vlan);

        // The VLAN leaves the allowed list in both branches; the WebVPNVlan itself is deleted only
        // when one is configured, and its absence is only logged.
        if (webvpnVlan != null) {
            _webvpn.deleteAllowedVlan(vlan);

            _webvpn.deleteWebVPNVlan(webvpnVlan);
        } else {
            _webvpn.deleteAllowedVlan(vlan);
            if (Descr.debugTopo) {
                Log.println(
                        "Data model returned null interface for vlan as WebVPNVlan is not configured " +
                        vlan);
            }
        }
    }

    /**
     * True exactly when the module holds a WebVPNVlan for this VLAN; the panel fields play no
     * part.
     */
    public boolean isConfigured(int vlan) {
        WebVPNVlan webvpnVlan = _webvpn.getWebVPNVlan(vlan);
        if (webvpnVlan == null) {
            return false;
        }
        return true;
    }

    public WebVPNVlan getWebVPNVlan(int vlan) throws DiceException {
        // Leaves the model unchanged: the result is either a new entry or a deep clone, both
        // filled from the fields.
        WebVPNVlan dataModelWebVPNVlan = _webvpn.getWebVPNVlan(vlan);

        if (dataModelWebVPNVlan == null) {
            // A new entry takes all four fields, including the interface name.
            WebVPNVlan newWebVPNVlan = new WebVPNVlan(vlan);
            newWebVPNVlan.setSubInterface(_sinterface.getStringVal());
            newWebVPNVlan.setIPAddress(_ipAddress.getStringVal());
            newWebVPNVlan.setIPMask(_mask.getStringVal());
            newWebVPNVlan.setGateway(_gatewayFld.getStringVal());
            return newWebVPNVlan;
        }


        WebVPNVlan clonedWebVPNVlan = null;

        try {
            clonedWebVPNVlan = (WebVPNVlan) Cloner.deepClone(dataModelWebVPNVlan);
        } catch (Exception ex) {
            Log.println("Cloning of WebVPNVlan Failed");

            Log.println(ex.getMessage());
        }
        // For an existing entry the interface name stays as stored; only address, mask and gateway
        // come from the fields.
        clonedWebVPNVlan.setIPAddress(_ipAddress.getStringVal());
        clonedWebVPNVlan.setIPMask(_mask.getStringVal());
        clonedWebVPNVlan.setGateway(_gatewayFld.getStringVal());
        return clonedWebVPNVlan;
    }

    /**
     * Registers the VLAN as allowed, then adds an entry built from the fields; configureWebVPNVlan
     * calls this only when the module has no entry for the VLAN.
     */
    private void addWebVPNVlan(int vlan) throws DiceException {
        if (Descr.debugTopo) {
            Log.println("ADD action called for WebVPNVlan");
        }
        _webvpn.addAllowedVlan(vlan);

        WebVPNVlan webvpnVlan = getWebVPNVlan(vlan);
        _webvpn.addWebVPNVlan(webvpnVlan);

    }

    /**
     * Adds a new WebVPNVlan, or edits the one already configured for the vlan
     */
    public void configureWebVPNVlan(int vlan) throws DiceException {
        WebVPNVlan webvpnVlan = _webvpn.getWebVPNVlan(vlan);

        // A missing entry is added through addWebVPNVlan; an existing one is cloned, updated from
        // the fields and passed to editWebVPNVlan.
        if (webvpnVlan == null) {
            //Not configured WebVPNVlan
            addWebVPNVlan(vlan);
            return;
        }

        //Already configured WebVPNVlan
        WebVPNVlan clonedWebVPNVlan = null;

        try {
            clonedWebVPNVlan = (WebVPNVlan) Cloner.deepClone(webvpnVlan);
        } catch (Exception ex) {
            Log.println("Cloning of WebVPNVlan Failed");

            Log.println(ex.getMessage());
            // If cloning fails the error is logged and the edit is dropped without an exception,
            // so the model keeps its old values.
            return;
        }
        clonedWebVPNVlan.setIPAddress(_ipAddress.getStringVal());
        clonedWebVPNVlan.setIPMask(_mask.getStringVal());
        clonedWebVPNVlan.setGateway(_gatewayFld.getStringVal());

        _webvpn.editWebVPNVlan(clonedWebVPNVlan);
    }

    public int getSlotNumber() {
        return _webvpn.getSlotNumber();
    }

    //Methods for getting the summary of the object stored in data model
    public String[] getConsolidatedSummary(WebVPNVlan webvpnVlan) {
        // Null input gives null here, unlike getSummary, which returns a single empty line.
        if (webvpnVlan == null) {
            return null;
        }
        int count;
        Vector summaryContainer = new Vector();
        String[] vlanSummary = getSummary(webvpnVlan);

        // Copies the getSummary lines one by one, so the result holds the same three lines in the
        // same order.
        for (count = 0; count < vlanSummary.length; count++) {
            summaryContainer.addElement(vlanSummary[ count]);
        }

        String[] summary = new String[summaryContainer.size()];
        summaryContainer.copyInto(summary);
        return summary;
    } //end getConsolidatedSummary

    /**
     * Lines are HTML fragments indented with &nbsp;. Null input yields one empty string rather
     * than null. The gateway is not listed.
     */
    public String[] getSummary(WebVPNVlan webvpnVlan) {
        if (webvpnVlan == null) {
            return (new String[]{""});
        }
        Vector summaryContainer = new Vector();
        // Lines come in the order interface, address, mask; a null model value shows up as the
        // text null through string concatenation.
        String subInterface = "&nbsp;&nbsp;WebVPN Interface - " +
                webvpnVlan.getSubInterface();
        String ipAddr = "&nbsp;&nbsp;IP Address - " + webvpnVlan.getIPAddress();
        String mask = "&nbsp;&nbsp;Mask - " + webvpnVlan.getIPMask();
        summaryContainer.addElement(subInterface);
        summaryContainer.addElement(ipAddr);
        summaryContainer.addElement(mask);
        String[] summary = new String[summaryContainer.size()];
        summaryContainer.copyInto(summary);
        return summary;

    }

    public void addVrfGrp() {
        // Each call builds a new group and adds it to the panel again.
        _vrfGrp = new GroupBD();
        _vrfGrp.setLabel("VRF");
        _vrfGrp.add(_vrfSel);

        add(_vrfGrp);
    }

    public String getGateway() {
        return _gateway;
    }
}
