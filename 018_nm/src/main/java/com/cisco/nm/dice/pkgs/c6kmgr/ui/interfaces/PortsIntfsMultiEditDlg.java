package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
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
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;

/**
 *
 *  This is the dialog that pops up when a user wants to edit the configuration
 *  for multiple ports/interfaces. They would be able to go into this dialog if
 *  they clicked the 'Edit' button with more than one row selected in the
 *  Ports/Interfaces table.
 *  If only one row is selected in the table, and the 'Edit' button is
 *  selected, a different dialog (the edit dialog) would pop up.
 *
 *  Unlike the single port/interface edit dialog, this dialog is more limited in
 *  the features it offers. It doesn't display current values of configuration.
 *  It only allows the user to edit the Port Mode, Description and Admin
 *  Status for the selected ports/interfaces. Whatever is entered in this dialog
 *  would be applied to all the selected ports/interfaces. A user cannot choose
 *  different options for different ports.
 *
 */
public class PortsIntfsMultiEditDlg extends DialogBD
{
  StringFieldBD _intfName;
  StringFieldBD _descr;
  AdminStatusField _adminStatus;
  ComboFieldBD _portCfgType;
  InterfaceModel _im;
  public Interface[] _intfs;

  public PortsIntfsMultiEditDlg(InterfaceModel im, Interface[] intfs)
  {
    _title = "Edit Multiple Ports ";
    _im = im;
    _intfs = intfs;
    setSize(300, 230);
    setSize(ClientType.SOL, 300, 250);

    LabelBD msgString = new LabelBD();
    msgString.setImage(Descr.getInstance().getResource("images/informational16.gif"));
    msgString.setText("The configuration in this dialog box will be applied to all selected ports/interfaces.");
    // The width is measured from a sample string, not from the message text.
    msgString.setWidth("The configuration done in this dialog will be");

    // Names are joined with commas, the last comma is dropped, and IfName shortens the list into
    // ranges. This needs at least one interface; PortsIntfsEditBtn opens this dialog only with two
    // or more.
    String intfNames = getIntfNames(_intfs);
    _intfName = StringFieldBD.create("Name", intfNames);
    _intfName._options.incl(FieldOption.READONLY);
    _descr = StringFieldBD.create("Description", null);
    // There is no initial value, and an empty choice is allowed. Leaving the field empty makes
    // getVal() return null, which save() treats as no admin status change.
    _adminStatus = AdminStatusField.create("Admin Status", null);
    _adminStatus._options.incl(FieldOption.ALLOW_EMPTY_ENUM);
    _adminStatus.setWidth("xdownx");

    // Mode capabilities come from the model for the whole set. If there are none, or only one, the
    // combo is disabled.
    String modeVals[] = _im.getPortModeCap(_intfs);
    _portCfgType = createComboField("Mode", modeVals, "xRoutedx");
    if (modeVals == null || modeVals.length == 1)
    {
      _portCfgType.setEnabled(false);
    }

    add(msgString, new LayoutConstraints()
      .setGridx(0)
      .setGridy(0)
      .setGridwidthRemainder()
      .setFill(FillType.HORIZONTAL));
    add(_intfName);
    add(_descr);
    add(_adminStatus);
    add(_portCfgType);

    StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
    helpBtn.setHelpTag("ports_interfaces_multi_edit");
    _buttons = new ButtonBD[]{
                 new StdButtonBD(ButtonType.OK),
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
    // An empty entry is always appended and preselected, so by default the port mode is left
    // unchanged. When vals is null, it is the only entry.
    cf.add("");
    cf.setWidth(wid);
    cf._options.incl(FieldOption.UNEDITABLE);
    cf.setVal("");
    return cf;
  }

  private String getIntfNames(Interface[] intfs)
  {
    String intfNames = new String();

    int n = intfs.length;
    for (int i = 0; i < n; i++)
    {
      intfNames = intfNames.concat(intfs[i]._name + ",");
    }

    return IfName.createShortenIntfRange(intfNames.substring(0, intfNames.length() - 1));
  }

   /**
   * This method calls the appropriate API or subApi on the data model to make
   * the necessary configuration changes and also update the InterfaceModel appropriately.
   */
  public void save() throws Exception
  {
    try
    {
      boolean pmChange = false; // whether Port Mode changed
      String mode = _portCfgType.getStringVal();
      PortMode portMode = null;
      // an empty mode leaves the port mode unchanged
      if (_portCfgType.isEnabled() && (mode != null && mode.length() > 0))
      {
        portMode = PortMode.lookupEnum(mode);
        _im.validatePortMode(_intfs, portMode);
        pmChange = true;
      }

      boolean dChange = false; // whether description changed
      String ds = _descr.getVal();
      // An empty description means "leave unchanged", so this dialog cannot clear existing
      // descriptions.
      if (ds != null && ds.length() > 0)
      {
        Interface.validateDescription(ds);
        dChange = true;
      }

      boolean asChange = false; // whether admin status changed
      AdminStatus as = _adminStatus.getVal();
      if (as != null)
      {
        asChange = true;
      }

      // Port mode and description are validated before this loop, so a validation failure leaves
      // every interface untouched.
      int n = _intfs.length;
      for(int i = 0; i < n; i++)
      {
        if (dChange)
        {
          _intfs[i].setDescription(ds);
        }

        if (asChange)
        {
          _intfs[i].setAdminStatus(as);
        }

        if(pmChange)
        {
          Interface newIntf = _intfs[i].setPortMode(portMode);
          _im.editIntf(newIntf);
          if (PortMode.trunk == portMode)
          {
            ((L2Trunk)newIntf).removeCryptoInsideVlans();
          }
        }
       else if (dChange || asChange)
        {
          _im.editIntf(_intfs[i]);
        }
      }
    }
    catch (DiceException ex)
    {
      // DiceException is rewrapped so the UI shows it under this dialog's title.
      throw new UIDException("Edit Multiple Ports Error", ex);
    }
  }

}
