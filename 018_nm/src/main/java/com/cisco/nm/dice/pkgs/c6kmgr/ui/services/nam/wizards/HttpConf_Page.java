/*
 * Wizard step that edits a C6KNAM module's management VLAN, HTTP and secure HTTP server switches
 * and ports, Telnet and SSH, SNMP community strings and, when the module reports showWebUser, web
 * user credentials. load gets the module from the owning NAMSetup_Wizard, then builds the widgets
 * and fills them from the module only on the first call, so later visits keep what the user typed.
 * save runs validateData and wraps a DiceException as a UIDException. commit writes the widget
 * values back to the module, and getSummary renders them as text lines for the summary page. The
 * two server toggles are radio options whose change handlers keep at most one on and enable or
 * disable the web user fields.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KNAM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.DiceWarning;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FieldOptionSet;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.util.Vector;

/**
 * Configures Multiple parameters required for a NAM to come on Net
 */

public class HttpConf_Page extends AbstractNAMWizardPage implements VLANSelListener
{
  Device                _device;
  C6KNAM                _nam;
  /**
   * Default step number; NAMSetup_Wizard overwrites it through setStepNumber.
   */
  int                   _stepNumber      = 2;
  /**
   * Used by constructUI only when no title or description has been set yet.
   */
  String                _stepTitle       = "Configure Access Parameters ";
  String                _pageDescription = "Configure access parameters on module to enble access using HTTP, Telnet and SNMP. Configure a management VLAN for management traffic.";

  VLANSelectionPanel    _managementVLAN;
  GroupBD               _http;
  GroupBD               _serverGroup;
  BooleanFieldBD        _httpServer;
  BooleanFieldBD        _httpSecServer;
  IntegerFieldBD        _httpPort;
  IntegerFieldBD        _httpSecPort;
  GroupBD               _protocolGroup;
  GroupBD               _commStrings;
  BooleanFieldBD        _telnet;
  BooleanFieldBD        _ssh;
  StringFieldBD         _roString;
  StringFieldBD         _rwString;
  StringFieldBD         _webUser;
  PasswordFieldBD       _webPassword;
  PasswordFieldBD       _confirmedPassword;

  /**
   * Only the device is stored here. The widget fields stay null until load runs, so populateUI,
   * validateData, commit and getSummary need load to have run first.
   */
  public HttpConf_Page (Device device)
  {
    _device = device;
    setHelpTag("NAM_Setup_Wizard_Access_Config");
  }

  public void load()
  {
    // _nam is refreshed on every load, ahead of the null check, because constructAccessParams and
    // the change handlers read it.
    _nam = ((NAMSetup_Wizard) getWizard()).getNAMModule();
    // _http doubles as the built-once flag: constructAccessParams sets it, so construction and
    // population from the module happen only on the first load.
    if (_http == null) {
      constructUI();
      populateUI();
    }
  }

  public void populateUI()
  {
    // A management VLAN of 0 means none is set, so the panel keeps its default; commit uses the
    // same 0 convention to remove the VLAN.
    if (_nam.getManagementVLAN() != 0) {
      _managementVLAN.setSelectedVLAN(String.valueOf(_nam.getManagementVLAN()));
    }
    _httpServer.setVal(_nam.getHttpServer());
    _httpSecServer.setVal(_nam.getHttpSecServer());
    // The web user fields exist only when showWebUser is true. They start enabled only if at least
    // one server is on; for example, HTTP off and secure HTTP off gives disabled fields.
    if (_nam.showWebUser()) {
    if (!_nam.getHttpServer() && !_nam.getHttpSecServer())
      enableWebUserParams(false);
    else
      enableWebUserParams(true);
    }

    _httpPort.setVal(_nam.getHttpPort());
    _httpSecPort.setVal(_nam.getHttpSecPort());
    _telnet.setVal(_nam.getTelnet());
    _ssh.setVal(_nam.getSSH());
    // Without crypto support the secure server toggle and SSH are disabled and the secure port is
    // marked read-only, though the module's values are still shown in them.
    if (!_nam.isCryptoEnabled()) {
      _httpSecServer.setEnabled(false);
      _ssh.setEnabled(false);
      _httpSecPort._options.incl(FieldOption.READONLY);
    }
    // Password and confirmation both start with the stored password, so the two fields begin
    // equal.
    if (_nam.showWebUser()) {
    _webUser.setVal(_nam.getWebUser());
    _webPassword.setVal(_nam.getWebPassword());
    _confirmedPassword.setVal(_nam.getWebPassword());
    }
  }

  /**
   * Construct the UI
   */
  public void constructUI()
  {
    // The title and description are set only when absent, so values already present when load runs
    // are kept.
    if (getStepTitle() == null) {
      setStepTitle(_stepTitle);
    }

    if (getDescription() == null) {
      setDescription(_pageDescription,Constants.Wizard_Descr_sampleString);
    }
    // Both construct methods must create their groups before performLayout places them.
    constructAccessParams();
    constructTelnetSNMPParams();
    performLayout();
  }

  public void vlanSelected(int[] vlan, String panelId)
  {
    // Do Nothing
  }
  /**
   * Checks only the first VLAN of the array against the module; a DiceException from
   * validateManagementVLAN propagates back to the selection panel.
   */
  public void preventVLAN(int[] vlan, String panelId) throws DiceException
  {
    _nam.validateManagementVLAN(vlan[0]);
  }

  private void constructAccessParams()
  {
    _http = new GroupBD();

    // This page is registered as the panel's listener, so the panel can call preventVLAN and
    // vlanSelected.
    _managementVLAN = new VLANSelectionPanel(true, "Management VLAN", _device);
    _managementVLAN.setVlanSelListener(this);
    _http.add(_managementVLAN);

    GroupBD portGroup = new GroupBD();
    portGroup._layoutMode = Orientation.HORIZONTAL;

    _httpPort = new IntegerFieldBD();
    _httpPort.setAlias("HTTP Port");
    _httpPort.setLabelWidth("Management VLAN");
    _httpPort.setWidth("6500000");
    portGroup.add(_httpPort);

    _httpSecPort = new IntegerFieldBD();
    _httpSecPort.setAlias("HTTP Secure Port");
    _httpSecPort.setWidth("6500000");
    portGroup.add(_httpSecPort);

    _http.add(portGroup);

    _serverGroup = new GroupBD();
    _serverGroup.setLabel("HTTP Server");
    _serverGroup._layoutMode = Orientation.HORIZONTAL;

    // Selecting HTTP clears secure HTTP and enables the web user fields; clearing it disables them
    // only when secure HTTP is also off.
    _httpServer = new BooleanFieldBD() {
      public void g$onChange()
      {
        if (_value) {
        _httpSecServer.setVal(false);
          enableWebUserParams(true);
        } else {
          if (_nam.showWebUser() && !_httpSecServer.getVal())
            enableWebUserParams(false);
        }
      }
    };
    _httpServer.setAlias("HTTP");
    // RADIO sets how the toggle is shown; the onChange handlers are what clear the other toggle
    // when one is selected.
    _httpServer._options = new FieldOptionSet().incl(FieldOption.RADIO);
    _serverGroup.add(_httpServer);

    // Selecting secure HTTP clears the HTTP toggle, and with showWebUser the web user fields are
    // enabled after any change of this toggle.
    _httpSecServer = new BooleanFieldBD() {
      public void g$onChange()
      {
        if (_value) {
        _httpServer.setVal(false);
      }
      if (_nam.showWebUser()) {
          enableWebUserParams(true);
      } else {
          if (_nam.showWebUser() && !_httpServer.getVal())
            enableWebUserParams(false);
      }
      }
    };
    _httpSecServer._options = new FieldOptionSet().incl(FieldOption.RADIO);
    _httpSecServer.setAlias("Secure HTTP");
    _serverGroup.add(_httpSecServer);

    // The notice and the three credential fields are built only when showWebUser is true;
    // otherwise they stay null, which is why every later use of them is guarded by showWebUser.
    if (_nam.showWebUser()) {
      LabelBD warning = new LabelBD();
    warning.setImage(Descr.getInstance().getResource("images/informational16.gif"));
    warning.setText("Web user commands will not be visible in the delivery dialog box. " +
        "The web user will only be configured if the device prompts for it while " +
        "enabling the HTTP/secure HTTP server.");
    warning.setWidth(Constants.Wizard_Descr_sampleString);
    // The notice spans four columns in row 1 under the radio buttons in row 0; user and password
    // share row 2 at columns 0 and 2, and confirmation goes to row 3.
    _serverGroup.add(warning, new LayoutConstraints().setGridx(0).setGridy(1)
      .setGridheight(1).setGridwidth(4).setWeighty(1).setWeightx(1)
      .setFill(FillType.NONE));

    _webUser = new StringFieldBD();
    _webUser.setAlias("Web User:");
    _serverGroup.add(_webUser, new LayoutConstraints().setGridx(0).setGridy(2)
      .setGridheight(1).setGridwidth(1).setWeighty(1).setWeightx(1)
      .setFill(FillType.NONE));

    _webPassword = new PasswordFieldBD();
    _webPassword.setAlias("Password:");
    _serverGroup.add(_webPassword, new LayoutConstraints().setGridx(2).setGridy(2)
      .setGridheight(1).setGridwidth(1).setWeighty(1).setWeightx(1)
      .setFill(FillType.NONE));

    _confirmedPassword = new PasswordFieldBD();
    _confirmedPassword.setAlias("Confirm Password:");
    _serverGroup.add(_confirmedPassword, new LayoutConstraints().setGridx(0).setGridy(3)
      .setGridheight(1).setGridwidth(1).setWeighty(1).setWeightx(1)
      .setFill(FillType.NONE));
    }
  }

   /**
    * Returns early when showWebUser is false because the credential fields were never created in
    * that case.
    */
   private void enableWebUserParams(boolean enable)
   {
     if (_nam.showWebUser()==false)
       return;

     _webUser.setEnabled(enable);
     _webPassword.setEnabled(enable);
     _confirmedPassword.setEnabled(enable);
   }

  private void constructTelnetSNMPParams()
  {
    _protocolGroup = new GroupBD();
    _protocolGroup.setLabel("Protocols");
    _protocolGroup._layoutMode = Orientation.HORIZONTAL;

    _telnet = new BooleanFieldBD();
    _telnet.setAlias("Telnet");
    _protocolGroup.add(_telnet);

    _ssh = new BooleanFieldBD();
    _ssh.setAlias("SSH");
    _protocolGroup.add(_ssh);

    _commStrings = new GroupBD();
    _commStrings.setLabel("SNMP Community Strings");
    _commStrings._layoutMode = Orientation.HORIZONTAL;

    _roString = new StringFieldBD();
    _roString.setAlias("Read-Only");
    _roString.setWidth("12345678901234567890");
    _commStrings.add(_roString);

    _rwString = new StringFieldBD();
    _rwString.setAlias("Read-Write");
    _rwString.setWidth("12345678901234567890");
    // Read-Write is given an explicit column 3, while Read-Only uses the group's default
    // placement.
    _commStrings.add(_rwString, new LayoutConstraints().setGridx(3).setGridy(0)
         .setGridheight(1).setGridwidth(1).setWeighty(1).setWeightx(1)
         .setFill(FillType.NONE));
  }

  /**
   * Each top-level group gets its own row, spans the remaining columns, stretches horizontally but
   * not vertically, and sits top-left with insets of 5 on every side.
   */
  private LayoutConstraints getConstraints(int gridx, int gridy)
  {
    LayoutConstraints constraints = new LayoutConstraints();
    constraints.setGridx(gridx);
    constraints.setGridy(gridy);
    constraints.setGridwidthRemainder();
    constraints.setGridheight(1);
    constraints.setWeightx(1);
    constraints.setWeighty(0);
    constraints.setAnchor(AnchorType.NORTHWEST);
    constraints.setFill(FillType.HORIZONTAL);
    constraints.setInsets(5,5,5,5);
    return constraints;
  }

  public void performLayout()
  {
    // dummyGrp is an empty filler in row 4 with weighty 1 and FillType.BOTH, so spare vertical
    // space goes to it and the four real groups stay packed at the top.
    GroupBD bufferGrp = new GroupBD();
    GroupBD dummyGrp = new GroupBD();
    bufferGrp.add(_http, getConstraints(0,0));
    bufferGrp.add(_serverGroup, getConstraints(0,1));
    bufferGrp.add(_protocolGroup, getConstraints(0,2));
    bufferGrp.add(_commStrings, getConstraints(0,3));
    bufferGrp.add(dummyGrp, new LayoutConstraints().setGridx(0).setGridy(4)
      .setGridwidth(1).setGridheightRemainder().setWeightx(1).setWeighty(1)
        .setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5,0,0,0));
    constructPage(bufferGrp);
  }

  public int getStepNumber()
  {
    return _stepNumber;
  }
  public void setStepNumber(int stepNumber)
  {
    _stepNumber = stepNumber;
  }
  
  // Validates the page data, reporting failures as a wizard error.
  public void save() throws Exception
  {
    // Only DiceException is wrapped as a UIDException titled "Wizard Error"; anything else
    // validateData throws passes through as is.
    try
    {
      validateData();
    } catch (DiceException ex)
    {
      throw new UIDException("Wizard Error",ex);
    }
  }
 public void validateData() throws Exception
 {
   int vlanId = 0;
   // The VLAN is checked only when the panel has a value; if the selection does not parse, vlanId
   // stays 0 for the check.
   if (_managementVLAN.getVal() != null)
   {
     try
        {
          vlanId = Integer.parseInt(_managementVLAN.getSelectedVLAN());
        } catch (Exception e) {}
        try
        {
          // A DiceWarning is not fatal: the user is asked, and only an answer other than Yes
          // aborts the save by throwing NullException.
          _nam.completeValidateManagementVLAN(vlanId);
        } catch (DiceWarning e)
        {
          // show a Message dialog
      UIDMessageDialog messagebox1 = new UIDMessageDialog(UIDMessageDialog.QUESTION,
          null, "NAM Error", e.getMessage());
      if (messagebox1.getReturnValue() != UIDMessageDialog.YES_CLICKED)
      {
        throw new NullException();
      }
     }
   }
    // Checks run in a fixed order and stop at the first failure: HTTP port, secure port, community
    // strings, then web credentials. A missing port throws the matching "Please specify" message.
    if (_httpPort.getVal() != null)
   {
      _nam.validateHttpPort(_httpPort.getVal());
     if (_httpSecPort.getVal() != null)
    {
        _nam.validateHttpSecPort(_httpSecPort.getVal());
      // Empty or null community strings are skipped, so leaving both blank passes.
      if (_roString.getStringVal() != null && _roString.getStringVal().length() != 0)
        _nam.validateAddCommString(_roString.getStringVal());
      if (_rwString.getStringVal() != null && _rwString.getStringVal().length() != 0)
      {
          _nam.validateAddCommString(_rwString.getStringVal());
          // The read-write string must differ from the read-only one; for example, "public" in
          // both fails, while an empty read-write string skips this check.
          if (_rwString.getStringVal().equals(_roString.getStringVal()))
          throw new DiceException("Select different read write community string. " +
            "Read write community string is same as the read only community string.");
      }
      // Credentials are validated only when the fields exist and at least one server is on, the
      // same condition commit and getSummary use.
      if (_nam.showWebUser() && (_httpServer.getVal() || _httpSecServer.getVal()))
        _nam.validateWebCredentials(_webUser.getStringVal(),
          _webPassword.getStringVal(), _confirmedPassword.getStringVal());
    } else {
      throw new DiceException("Please specify an HTTP Secure Port.");
    }
   } else {
     throw new DiceException("Please specify an HTTP Port.");
   }
 }
  /**
   * Writes every widget value to the module with no validation of its own; validation happens in
   * save. NAMSetup_Wizard.save calls this for each content page.
   */
  public void commit() throws DiceException
  {
    _nam.setHttpServer(_httpServer.getVal());
    _nam.setHttpSecServer(_httpSecServer.getVal());
    _nam.setHttpPort(_httpPort.getVal());
    _nam.setHttpSecPort(_httpSecPort.getVal());
    _nam.setTelnet(_telnet.getVal());
    _nam.setSSH(_ssh.getVal());
    // A missing or unparsable selection leaves vlanId at 0, which removes the management VLAN
    // instead of setting one; parse failures are logged only when Descr.service is set.
    int vlanId = 0;
    try
    {
      if (_managementVLAN.getSelectedVLAN() != null)
        vlanId = Integer.parseInt(_managementVLAN.getSelectedVLAN());
    } catch (Exception e)
    {
      if (Descr.service)
        Log.printStackTrace(e);
    }
    if (vlanId != 0)
      _nam.setManagementVLAN(vlanId);
    else
      _nam.removeManagementVLAN();
    // Empty strings are skipped; the second argument is false for the read-only string and true
    // for the read-write one.
    if (_roString.getStringVal() != null && _roString.getStringVal().length() != 0)
       _nam.addCommString(_roString.getStringVal(), false);
    if (_rwString.getStringVal() != null && _rwString.getStringVal().length() != 0)
       _nam.addCommString(_rwString.getStringVal(), true);
    if (_nam.showWebUser() && (_httpServer.getVal() || _httpSecServer.getVal()))
      _nam.setWebCredentials(_webUser.getStringVal(),
          _webPassword.getStringVal(), _confirmedPassword.getStringVal());
  }
  /**
   * Builds one text line per setting in display order for WizardSummaryPage. Null VLAN and
   * community strings print as empty, the web user line follows the same condition as commit, and
   * no password is listed.
   */
  public PageSummary getSummary()
  {
    PageSummary pageSummary = new PageSummary();
    Vector summaryContainer = new Vector();
    summaryContainer.add(new String("Management VLAN: " +
        (_managementVLAN.getSelectedVLAN() != null ? _managementVLAN.getSelectedVLAN() : "")));
    summaryContainer.add(new String("HTTP Server: " +
        (_httpServer.getVal() ? "Enabled" : "Disabled")));
    summaryContainer.add(new String("HTTP Server Port: " + _httpPort.getStringVal()));
    summaryContainer.add(new String("HTTP Secure Server: " +
        (_httpSecServer.getVal() ? "Enabled" : "Disabled")));
    summaryContainer.add(new String("HTTP Secure Server Port: " +
        _httpSecPort.getStringVal()));
    if (_nam.showWebUser() && (_httpServer.getVal() || _httpSecServer.getVal()))
      summaryContainer.add(new String("Web User: " + _webUser.getStringVal()));
    summaryContainer.add(new String("Telnet: " + (_telnet.getVal() ? "Enabled" : "Disabled")));
    summaryContainer.add(new String("SSH: " + (_ssh.getVal() ? "Enabled" : "Disabled")));
    summaryContainer.add(new String("SNMP Read Only Community String: " +
        (_roString.getStringVal() != null ? _roString.getStringVal() : "")));
    summaryContainer.add(new String("SNMP Read Write Community String: " +
        (_rwString.getStringVal() != null ? _rwString.getStringVal() : "")));
    pageSummary._summary = (String[]) summaryContainer.toArray(new String[0]);
    return pageSummary;
  }
}
