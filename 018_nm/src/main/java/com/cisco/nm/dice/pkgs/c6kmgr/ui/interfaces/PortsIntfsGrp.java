package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.wizards.PortSetup_Wizard;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * This is the main configuration group in the 'ports/interfaces' panel. This
 * panel houses all the site specific components required for configuring a
 * port/interface on a Catalyst 6500. So this panel is comprised of the
 * 'Setup Wizard' button, the 'Ports/Interfaces' table and the 'Edit' and
 * 'Reset' buttons below it.
 *
 */
public class PortsIntfsGrp extends GroupBD
{
    public Device _device;
    InterfaceModel _im;

    PortsInterfacesTbl _tbl;
    PortsIntfsEditBtn _editBtn;
    ButtonBD _resetBtn;
    InterfacesMainScreen _mainScreen;

    public StringFieldBD _portName;
    public StringFieldBD _descr;
    public StringFieldBD _hwType;
    public StringFieldBD _aStatus;
    public StringFieldBD _oStatus;
    public StringFieldBD _portMode;

    /**
     * Constructor - initializes more site specific components
     */
    public PortsIntfsGrp(Device device, InterfacesMainScreen mainScreen)
    {
        // construct() runs inside this(device), before _mainScreen is set. The Setup Wizard button
        // reads _mainScreen only when clicked, so it sees this value.
        this(device);

        _mainScreen = mainScreen;
    }

    public PortsIntfsGrp(Device device)
    {
        _device = device;
        // The interface model is looked up from the device by its class.
        _im = (InterfaceModel) _device.lookupModel(com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel.class);

        construct();
        setHelpTag("ports_all");
    }

    /**
     * Places the Setup Wizard button, the table and its Edit and Reset
     * buttons on the panel.
     */
    public void construct()
    {

        add(constructSetupBtn());

        GroupBD tblGrp = new GroupBD();

        _tbl = new PortsInterfacesTbl(_im)
        {
            public void refresh()
            {
                // Edit and Reset stay disabled after every refresh until g$onSelect sees a
                // selected row again.
                PortsIntfsGrp.this._editBtn.setEnabled(false);
                PortsIntfsGrp.this._resetBtn.setEnabled(false);
                super.refresh();
            }

            public void g$onSelect() throws Exception
            {
                // The base call runs first so the selected names are recorded before the buttons
                // are toggled.
                super.g$onSelect();
                int selectedRowCount = getSelectedRowCount();
                if (selectedRowCount > 0)
                {
                    PortsIntfsGrp.this._editBtn.setEnabled(true);
                    PortsIntfsGrp.this._resetBtn.setEnabled(true);
                }
                else
                {
                    PortsIntfsGrp.this._editBtn.setEnabled(false);
                    PortsIntfsGrp.this._resetBtn.setEnabled(false);
                }
            }
        };

        tblGrp.setLabel("Ports/Interfaces");

        tblGrp.add(_tbl);
        tblGrp.add(constructBtns());

        add(tblGrp);
    }

    /**
     *  Creates the launch Wizard button on the Main screen of the interfaces
     *  feature.  Clicking this button will cause the Port Setup Wizard to pop up.
     *
     */
    public ButtonGroupBD constructSetupBtn()
    {
        ButtonBD setupBtn = new ButtonBD()
            {
                public void m$action()
                {
                    // _mainScreen is null if this group was built with the one-argument
                    // constructor.
                    PortSetup_Wizard wiz =
                        new PortSetup_Wizard(PortsIntfsGrp.this._device, PortsIntfsGrp.this._mainScreen);

                    wiz.construct();
                    wiz.open();
                }
            };

        setupBtn.setLabel("Setup Wizard");

        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD[] buttonList = new ButtonBD[]
                                                 {
                                                     setupBtn
                                                 };
        btnGrp.add(buttonList);

        return btnGrp;
    }

    private ButtonGroupBD constructBtns()
    {

        // Both buttons start disabled; only a row selection enables them. The table creates its
        // own PortsIntfsEditBtn for m$action, separate from the one shown here.
        _resetBtn = new ResetBtn(_tbl, _device, _im);
        _resetBtn.setEnabled(false);

        _editBtn = new PortsIntfsEditBtn(_tbl, _im);
        _editBtn.setEnabled(false);

        ButtonBD[] buttonList = new ButtonBD[]
        {
            _editBtn,
            _resetBtn
        };
        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(buttonList);
        return btnGrp;
    }

    /**
     * This method will cause the table to refresh its contents.
     */
    void refreshTblData()
    {
        _tbl.refresh();
        return;
    }
}
