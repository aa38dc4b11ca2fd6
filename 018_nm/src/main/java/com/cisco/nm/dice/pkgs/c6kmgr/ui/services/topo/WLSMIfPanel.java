/*
 * Shows and edits one WLSM control VLAN as four fields: interface name, IP address, netmask and
 * gateway. constructUI must run first, because the other methods use the fields it creates.
 * populateUI copies a WLSMVlan from the blade model into the fields. After validateConfig checks
 * the entries against the blade, save builds a new WLSMVlan from the field strings and hands it to
 * the blade, while delete removes the VLAN by number. The blade in _wlsm is set by the constructor
 * or setBlade and is shared by every model-facing method; _action and _arrangement are inherited
 * fields that steer validation and layout.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSMVlan;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

/**
 * GUI panel for WLSM control VLAN
 *  
 */
public class WLSMIfPanel extends ModuleConfigPanel
{
    // View part of the service background image
    protected StringFieldBD _interface;

    /**
     * Address entry field; constructUI sizes it to fit the widest dotted address text.
     */
    protected IPAddressFieldBD _ipAddress;

    protected NetmaskComboField _mask;

    protected IPAddressFieldBD _gateway;

    /**
     * Read by constructUI to decide whether the interface field is created at all.
     */
    boolean _showInterface = true;

    boolean _checkMultipleVlans = true;

    // The data model part of the background image
    C6KWLSM _wlsm;

	// The device
    Device _device;
	
    // Sample text used to size the address fields
    public static final String IfName_Sample_String = "255.255.255.255";

    // the other module involved in link(if any)
    Blade _otherModule;

    /**
     * Binds the blade model and device; no fields exist until constructUI is called.
     */
    public WLSMIfPanel(C6KWLSM msfcModel, Device device)
    {
        super();
        _wlsm = msfcModel;
        _label = "WLSM";
        _device = device;
    }

    /**
     * With this constructor the blade must be supplied through setBlade before populateUI, save,
     * delete, validateConfig or getSlotNumber is used.
     */
    public WLSMIfPanel()
    {
        super();
        _label = "WLSM";
    }

    public void setDevice(Device device)
    {
        _device = device;
    }

    public void setBlade(Blade wlsm)
    {
        // The cast requires a C6KWLSM; any other Blade subtype throws ClassCastException here.
        this._wlsm = (C6KWLSM) wlsm;
    }

    public void setOtherModuleInLink(Blade wlsm)
    {
        this._otherModule = wlsm;
    }

    public void checkMultipleVlans(boolean check)
    {
        _checkMultipleVlans = check;
    }

    public Blade getBlade()
    {
        return _wlsm;
    }

    public void setVlan(int vlan)
    {
        // Builds the text with a space, e.g. vlan 10 gives "VLAN 10".
        String vlanOnInterface = "VLAN" + " "
                + Integer.toString(vlan);
        _interface.setVal(vlanOnInterface);
    }

    public String getIPAddress()
    {
        return _ipAddress.getStringVal();
    }

    public String getMask()
    {
        return _mask.getStringVal();
    }

    public boolean hasUserEnteredData()
    {
        if (getIPAddress() == null && getMask() == null)
            return false;
        else if (getIPAddress() != null && getIPAddress().length() <= 0)
            return false;
        else if (getMask() != null && getMask().length() <= 0)
            return false;
        else
            return true;
    }

    /**
     * Adds READONLY to each field's options, so it must follow constructUI.
     */
    public void makeFieldsRO()
    {
        _interface._options.incl(FieldOption.READONLY);
        _ipAddress._options.incl(FieldOption.READONLY);
        _mask._options.incl(FieldOption.READONLY);
        _gateway._options.incl(FieldOption.READONLY);

    }

    /**
     * The mask combo offers three preset masks; _arrangement picks the layout, and a value other
     * than VERTICAL or HORIZONTAL adds no fields to the panel.
     */
    public void constructUI()
    {
        if (_showInterface)
        {
            _interface = new StringFieldBD();
            _interface.setAlias("Interface");
            _interface._options.incl(FieldOption.READONLY);
        }
        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        _ipAddress.setWidth(IfName_Sample_String);

        _mask = new NetmaskComboField(new String[] { "255.0.0.0",
                "255.255.0.0", "255.255.255.0" });
        _gateway = new IPAddressFieldBD();
        _gateway.setAlias("Gateway");
        _gateway.setWidth(IfName_Sample_String);

        // 1 = vertical arrangement, 2 = horizontal arrangement
        if (_arrangement == VERTICAL)
        {
            performLayout();
        }
        else if (_arrangement == HORIZONTAL)
        {
            performHorizontalLayout();
        }
    }

    private void performLayout()
    {
        add(_interface);
        add(_ipAddress);
        add(_mask);
        add(_gateway);
    }

    private void performHorizontalLayout()
    {
        // Grid placement: interface and address sit in column 0, rows 0 and 1, and mask and
        // gateway in column 2, rows 0 and 1; the x weights of 0.7 and 0.3 split any extra width
        // between the two columns.
        add(
                (_interface),
                new LayoutConstraints().setGridx(0).setGridy(0)
                        .setGridwidth(1).setGridheight(1).setWeightx(0.7)
                        .setWeighty(0.0).setAnchor(AnchorType.NORTHWEST)
                        .setFill(FillType.NONE).setInsets(0, 0, 0, 0));
        add(
                (_ipAddress),
                new LayoutConstraints().setGridx(0).setGridy(1)
                        .setGridwidth(1).setGridheight(1).setWeightx(0.7)
                        .setWeighty(0.0).setAnchor(AnchorType.NORTHWEST)
                        .setFill(FillType.NONE).setInsets(0, 0, 0, 0));
        add(
                (_mask),
                new LayoutConstraints().setGridx(2).setGridy(0).setGridwidth(1)
                        .setGridheight(1).setWeightx(0.3).setWeighty(0.0)
                        .setAnchor(AnchorType.NORTHWEST)
                        .setFill(FillType.NONE).setInsets(0, 0, 0, 0));
        add(
                (_gateway),
                new LayoutConstraints().setGridx(2).setGridy(1).setGridwidth(1)
                        .setGridheight(1).setWeightx(0.3).setWeighty(0.0)
                        .setAnchor(AnchorType.NORTHWEST)
                        .setFill(FillType.NONE).setInsets(0, 0, 0, 0));

    }

    /**
     * Builds a one-cell constraint at (x, y) with zero weights and BOTH fill.
     */
    private LayoutConstraints getConstraints(int x, int y)
    {
        LayoutConstraints lcb = new LayoutConstraints();
        lcb.setGridx(x);
        lcb.setGridy(y);
        lcb.setGridwidth(1);
        lcb.setGridheight(1);
        lcb.setWeightx(0.0);
        lcb.setWeighty(0.0);
        lcb.setAnchor(AnchorType.NORTHWEST);
        lcb.setFill(FillType.BOTH);
        lcb.setInsets(0, 0, 0, 0);
        return lcb;
    }

    /**
     * Each field is null-checked, so clear is safe to call before constructUI.
     */
    public void clear()
    {
        if (_interface != null)
            _interface.setVal("");
        if (_ipAddress != null)
            _ipAddress.setVal(null);
        if (_gateway != null)
            _gateway.setVal(null);
        if (_mask != null)
            _mask.setVal(""); // the mask is set to empty string, because
                              // setVal(null) doesn't work
    }

    /**
     * Sets the interface text without a space, e.g. vlan 10 gives "VLAN10", then fills only the
     * fields whose model values are non-null, so the other fields keep their earlier contents; it
     * returns after the interface text if the blade has no WLSMVlan for this number.
     */
    public void populateUI(int vlan)
    {
        if (Descr.debugTopo)
            Log.println("populateUI for " + getClass().getName() + " called");

        String vlanOnInterface = "VLAN" + Integer.toString(vlan);
        _interface.setVal(vlanOnInterface);

        WLSMVlan wlsmVlan = _wlsm.getWLSMVlan(vlan);
        if (wlsmVlan == null)
            return;

        if (wlsmVlan.getIPAddress() != null)
            _ipAddress.setVal(wlsmVlan.getIPAddress());

        if (wlsmVlan.getIPMask() != null)
            _mask.setVal(wlsmVlan.getIPMask().toString());

        if (wlsmVlan.getGateway() != null)
            _gateway.setVal(wlsmVlan.getGateway());

    }

    /**
     * Commits the changes to data model
     */
    public void save(int vlan) throws Exception
    {
        if (Descr.debugTopo)
        {
            Log.println("Save action of C6KWLSMACTION " + _action);
        }
        // Builds a fresh WLSMVlan from the field strings; verify runs before setControlVLAN, so if
        // verify throws, the blade is not updated.
        WLSMVlan wlsmVlan = new WLSMVlan(vlan);

        wlsmVlan.setIPAddress(new IPAddress(_ipAddress.getStringVal()));

        wlsmVlan.setIPMask(new Netmask(_mask.getStringVal()));

        wlsmVlan.setGateway(new IPAddress(_gateway.getStringVal()));

        wlsmVlan.setAdmin(true);

        wlsmVlan.verify();

        _wlsm.setControlVLAN(wlsmVlan);

    }

    public void delete(int vlan) throws Exception
    {
        if (Descr.debugTopo)
        {
            Log.println("Deleting SVI interface");
        }
        // Removal needs only the VLAN number; the field contents are ignored.
        _wlsm.removeControlVLAN(vlan);
    }

    /**
     * A helper method which validates the user's input.
     */
    public void validateConfig(int vlan) throws Exception
    {
        // action 3 is a delete, which needs no validation
        if (_action == DELETE)
        {
            return;
        }

        // The checks run in order (VLAN, address, mask, gateway), and the first one that throws
        // stops the rest and reaches the caller.
        _wlsm.validateSetControlVLAN(vlan);

        _wlsm.validateSetControlIP(_ipAddress.getStringVal());

        _wlsm.validateSetControlMask(_mask.getStringVal());

        _wlsm.validateSetGateway(_gateway.getStringVal());
    }

    public int getSlotNumber()
    {
        // Delegates to the blade, so a blade must already be set.
        return _wlsm.getSlotNumber();
    }
}
