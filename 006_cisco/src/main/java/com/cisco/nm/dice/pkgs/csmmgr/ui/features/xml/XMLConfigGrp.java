/*
 * Panel that shows the XML configuration from an XmlModel: read-only VLAN, port, client group and
 * status fields, a credentials table, and Enable/Disable and Edit buttons. The constructor builds
 * the widgets from the current config. populateXMLGroup refetches the config from the model and
 * rewrites the fields and the table; it runs from g$onDisplay and after an accepted edit. The
 * toggle button enables or disables XML on the config after a confirmation, and it keeps its own
 * label and the Edit button's state in step with that choice. _xmlCfg is shared by all these paths
 * and is replaced on each repopulate.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.xml;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml.XMLconfig;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml.XmlModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class XMLConfigGrp extends GroupBD {

  Device _device;
  XmlModel _xmlModel;
  XMLconfig _xmlCfg;
  StdButtonBD _xmlEdit;
  /**
   * Toggle button whose label, "Enable" or "Disable", names the action it will take next.
   */
  ButtonBD _xmlEnable;
  StringFieldBD _xmlvlanId;
  StringFieldBD _xmlport;
  StringFieldBD _xmlclGrp;
  StringFieldBD _xmlstatus;
  TableBD _xmlcredTbl;
  StringColumnBD _xmlusername;
  StringColumnBD _xmlpasswd;
  GroupBD _xmlGroup;
  GroupBD _xmlCfgGroup;

  public XMLConfigGrp(Device device, XmlModel xmlModel) {
    _device = device;
    _xmlModel = xmlModel;
    _xmlCfg = _xmlModel.getCfg();
    constructUI();
    this.setHelpTag("config_xml");
  }

  /**
   * The fields are repopulated each time. Only when XML is already configured are the toggle label
   * set to "Disable" and Edit enabled, since they start as "Enable" and disabled.
   */
  public void g$onDisplay() {
    populateXMLGroup();
    if (_xmlCfg.isXMLConfigured()) {
      _xmlEnable.setLabel("Disable");
      _xmlEdit.setEnabled(true);
      refresh();
    }
  }

  public void constructUI() {
    try {
      setLabel("XML Configuration");
      _xmlEdit =
          new StdButtonBD(ButtonType.EDIT) {

            // Opens the XmlScreen editor. An action code of 0 from the closed dialog triggers a
            // repopulate and refresh; other codes leave the panel as it was.
            public void m$action() throws Exception {
              DialogBD dlg = new XmlScreen(XMLConfigGrp.this._device);
              dlg.open();
              if (dlg.getAction() == 0) {
                XMLConfigGrp.this.populateXMLGroup();
                XMLConfigGrp.this.refresh();
              }
            }
          };
      _xmlEdit.setEnabled(false);
      _xmlEnable =
          new ButtonBD() {
            public void m$action() {

              // Each branch asks for confirmation and returns with nothing changed on NO_CLICKED.
              // Otherwise it switches XML on the config and sets the Edit button's state to match.
              if (XMLConfigGrp.this._xmlCfg.isXMLConfigured()) {
                int action =
                    UIDMessageDialog.showErrorDialog(
                        UIDMessageDialog.QUESTION,
                        getEngineIf().getMainFrame(),
                        "XML Configuration",
                        "This opearation will remove XML Configuration from the CSM Module.\n\n"
                            + "Do you want to continue ?");
                if (action == UIDMessageDialog.NO_CLICKED) return;
                XMLConfigGrp.this._xmlCfg.enableXML(false);
                XMLConfigGrp.this._xmlEdit.setEnabled(false);
                // Unqualified setLabel resolves to this anonymous button's own inherited method,
                // so it relabels the toggle rather than the group.
                setLabel("Enable");
                XMLConfigGrp.this.refresh();
              } else {
                int action =
                    UIDMessageDialog.showErrorDialog(
                        UIDMessageDialog.QUESTION,
                        getEngineIf().getMainFrame(),
                        "XML Configuration",
                        "This opearation will enable XML Configuration in the CSM Module.\n\n"
                            + "Do you want to continue ?");
                if (action == UIDMessageDialog.NO_CLICKED) return;
                XMLConfigGrp.this._xmlCfg.enableXML(true);
                XMLConfigGrp.this._xmlEdit.setEnabled(true);
                setLabel("Disable");
                XMLConfigGrp.this.refresh();
              }
            }
          };
      _xmlEnable.setLabel("Enable");

      ButtonGroupBD xmlButtonsGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
      ButtonBD[] xmlbtns = new ButtonBD[] {_xmlEnable, _xmlEdit};
      xmlButtonsGrp.add(xmlbtns);
      _xmlCfgGroup = constructXmlUI();
      // The config group sits in row 0 with full weight and fills both ways to take the spare
      // space. The button row below has no weight or fill and is anchored to the top right.
      this.add(
          _xmlCfgGroup,
          new LayoutConstraints()
              .setGridx(0)
              .setGridy(0)
              .setWeightx(1.0)
              .setWeighty(1.0)
              .setAnchor(AnchorType.NORTHWEST)
              .setFill(FillType.BOTH));
      this.add(
          xmlButtonsGrp,
          new LayoutConstraints()
              .setGridx(0)
              .setGridy(1)
              .setWeightx(0.0)
              .setWeighty(0.0)
              .setAnchor(AnchorType.NORTHEAST)
              .setFill(FillType.NONE));
    } catch (Throwable thrown) {
      // sneakyThrow never returns normally. The throw keyword only lets the compiler see that this
      // path ends, so checked throwables leave constructUI without being declared.
      throw sneakyThrow(thrown);
    }
  }

  GroupBD constructXmlUI() {

    GroupBD mainGroup = new GroupBD();

    GroupBD uppergroup = new GroupBD();
    GroupBD upper_left_Group = new GroupBD();
    GroupBD upper_right_Group = new GroupBD();

    _xmlvlanId = new StringFieldBD();
    _xmlvlanId.setAlias("VLAN ID");
    _xmlvlanId.setWidth("XXXXXXX");
    // A VLAN of 0 shows as "All", while 30 shows as "30". A port of 0 leaves the field unset here;
    // populateXMLGroup sets it to empty.
    int tempVlan = _xmlCfg.getVlan();
    if (tempVlan != 0) _xmlvlanId.setVal("" + tempVlan);
    else
      _xmlvlanId.setVal("All");
    _xmlvlanId._options.incl(FieldOption.READONLY);

    _xmlport = new StringFieldBD();
    _xmlport.setAlias("Port");
    _xmlport.setWidth("XXXXXXX");
    int tempPort = _xmlCfg.getPort();
    if (tempPort != 0) _xmlport.setVal("" + tempPort);
    _xmlport._options.incl(FieldOption.READONLY);

    upper_left_Group.add(_xmlvlanId);
    upper_left_Group.add(_xmlport);

    _xmlclGrp = new StringFieldBD();
    _xmlclGrp.setAlias("Client Group");
    _xmlclGrp.setWidth("XXXXXXXXXXXXXXXXXXX");
    // A null client group leaves the field holding whatever it already shows, both here and in
    // populateXMLGroup.
    if (_xmlCfg.getClientGrp() != null) _xmlclGrp.setVal(_xmlCfg.getClientGrp());
    _xmlclGrp._options.incl(FieldOption.READONLY);

    _xmlstatus = new StringFieldBD();
    _xmlstatus.setAlias("Status");
    _xmlstatus.setWidth("XXXXXXXXXXXXXXXX");
    _xmlstatus.setVal(_xmlCfg.getStatus().getDescr());
    _xmlstatus._options.incl(FieldOption.READONLY);

    upper_right_Group.add(_xmlclGrp);
    upper_right_Group.add(_xmlstatus);

    uppergroup._layoutMode = Orientation.HORIZONTAL;
    uppergroup.add(upper_left_Group);
    uppergroup.add(upper_right_Group);

    GroupBD lowergroup = new GroupBD();
    lowergroup.setLabel("Credentials");
    _xmlcredTbl = new TableBD();
    _xmlusername = new StringColumnBD();
    _xmlusername.setLabel("Username");
    _xmlpasswd = new StringColumnBD();
    _xmlpasswd.setLabel("Password");

    _xmlcredTbl.add(_xmlusername);
    _xmlcredTbl.add(_xmlpasswd);
    lowergroup.add(_xmlcredTbl);

    // The upper fields take only their natural height, with insets of 10 above and 5 below. The
    // credentials group gets all the spare weight and fills both ways.
    mainGroup.add(
        uppergroup,
        new LayoutConstraints()
            .setGridx(0)
            .setGridy(0)
            .setWeighty(0.0)
            .setWeightx(0.0)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.HORIZONTAL)
            .setInsets(10, 0, 5, 0));
    mainGroup.add(
        lowergroup,
        new LayoutConstraints()
            .setGridx(0)
            .setGridy(1)
            .setWeighty(1.0)
            .setWeightx(1.0)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.BOTH)
            .setInsets(5, 0, 0, 0));
    return mainGroup;
  }

  void populateCredentialTable() {
    _xmlcredTbl.clearRows();
    // getCredentials supplies the usernames, and each one becomes one row.
    String uname[] = _xmlCfg.getCredentials();
    for (int row = 0; row < uname.length; row++) {
      addRow(uname[row]);
    }
    _xmlcredTbl.refresh();
  }

  void addRow(String uname) {
    _xmlusername.appVal(uname);
    // The password cell comes from getCredInfo() keyed by username. Each listed username needs a
    // non-null entry there, because toString is called on the lookup result.
    _xmlpasswd.appVal(_xmlCfg.getCredInfo().get(uname).toString());
  }

  void populateXMLGroup() {
    // The config is refetched from the model first, so later reads and toggle actions use the
    // current object rather than the one captured at construction.
    _xmlCfg = _xmlModel.getCfg();
    int temp = _xmlCfg.getVlan();
    if (temp != 0) _xmlvlanId.setVal("" + temp);
    else
      _xmlvlanId.setVal("All");
    temp = _xmlCfg.getPort();
    if (temp != 0) _xmlport.setVal("" + temp);
    else
      _xmlport.setVal("");

    if (_xmlCfg.getClientGrp() != null) _xmlclGrp.setVal(_xmlCfg.getClientGrp());
    _xmlstatus.setVal(_xmlCfg.getStatus().getDescr());

    populateCredentialTable();
  }

  // Rethrows any throwable, checked or not, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
