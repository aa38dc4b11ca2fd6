package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;

/**
 * This is the dialog that pops up when a user wants to edit the configuration
 * for a single port/interface. They would be able to go into this dialog if
 * they clicked the 'Edit' button with just a single row selected in the
 * Ports/Interfaces table.
 * If more than one row is selected in the table, and the 'Edit' button is
 * selected, a different dialog (the multi edit dialog) would pop up.
 * This dialog displays the current configuration for the selected
 * port/interface. Here, you can edit the Port Mode,
 * Description and Admin Status for the port/interface.
 *
 */
public class PortsIntfsEditDlg extends DialogBD
{
  StringFieldBD _intfName;
  StringFieldBD _descr;
  AdminStatusField _adminStatus;
  ComboFieldBD _portCfgType;
  InterfaceModel _im;
  public Interface _intf;

  /**
   * Constructor -
   * Create appropriate fields, set attributes for them and then add
   * them to the dialog box.
   * @param im
   * @param intf
   */
  public PortsIntfsEditDlg(InterfaceModel im, Interface intf)
  {
    _title = "Edit Ports/Interfaces ";
    _im = im;
    _intf = intf;
    setSize(250, 180);
    // The SOL client type gets a taller dialog: 200 instead of 180.
    setSize(ClientType.SOL, 250, 200);

    _intfName = StringFieldBD.create("Name", _intf._name);
    _intfName._options.incl(FieldOption.READONLY);
    _descr = StringFieldBD.create("Description", _intf._description);
    _adminStatus = AdminStatusField.create("Admin Status", _intf._adminStatus);
    // The width is measured from a sample string.
    _adminStatus.setWidth("xdownx");

    String modeVals[] = null;
    PortMode[] modes = _intf.getPortModeCap();
    // With no mode capabilities, the combo holds a single empty entry and is disabled, so save()
    // never changes the port mode.
    if (modes == null)
    {
      _portCfgType = createComboField("Mode", modeVals, "xRoutedx");
      _portCfgType.setEnabled(false);
    }
    else
    {
      modeVals = new String[modes.length];
      int n = modes.length;
      for (int i = 0; i < n; i++)
        {
          modeVals[i] = modes[i].getLabel();
        }
      _portCfgType = createComboField("Mode", modeVals, "xRoutedx");
      // Preselects the current mode. A single possible mode leaves nothing to choose, so the combo
      // is disabled.
      _portCfgType.setVal(_intf.getPortMode().getLabel());
      if (modeVals.length == 1)
      {
        _portCfgType.setEnabled(false);
      }
    }
    add(_intfName);
    add(_descr);
    add(_adminStatus);
    add(_portCfgType);

    StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
    helpBtn.setHelpTag("ports_interfaces_edit");
    _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK),
                              new StdButtonBD(ButtonType.CANCEL),
                              helpBtn};
  }

  private ComboFieldBD createComboField(String alias, String[] vals, String wid)
  {
    ComboFieldBD cf = new ComboFieldBD();
    cf.setAlias(alias);

    if (vals != null)
    {
      cf.add(vals);
    }
    else
    {
      cf.add("");
    }

    cf.setWidth(wid);
    cf._options.incl(FieldOption.UNEDITABLE);

    return cf;
  }

  /**
   * This method calls the appropriate API or subApi on the data model to make
   * the necessary configuration changes and also update the DM appropriately.
   */
  public void save() throws Exception
  {
    try
    {
      // All validation runs before any setter. If the description or port mode is rejected, this
      // call has not yet modified the interface.
      String ds = _descr.getVal();
      Interface.validateDescription(ds);

      boolean pmChange = false;
      PortMode portMode = null;
      String mode = _portCfgType.getStringVal();
      // an empty mode leaves the port mode unchanged
      if (_portCfgType.isEnabled() && (mode != null && mode.length() > 0)
          && !mode.equals(_intf.getPortMode().getLabel()))
      {
        portMode = PortMode.lookupEnum(mode);
        _intf.validateSetPortMode(portMode);
        pmChange = true;
      }

      _intf.setDescription(ds);
      _intf.setAdminStatus(_adminStatus.getVal());

      if (pmChange)
      {
        // setPortMode returns a new Interface object. The model receives that object, and _intf is
        // replaced so callers reading _intf afterwards see it. Crypto-inside VLANs are removed
        // only after the model has it.
        Interface newIntf = _intf.setPortMode(portMode);
        _im.editIntf(newIntf);
        _intf = newIntf;
        if (PortMode.trunk == portMode)
        {
          ((L2Trunk) newIntf).removeCryptoInsideVlans();
        }
      }
      else
      {
        _im.editIntf(_intf);
      }
    }
    catch (DiceException ex)
    {
      // DiceException is rewrapped so the UI shows it under the dialog's title.
      throw new UIDException("Edit Ports/Interfaces Error", ex);
    }
  }

}
