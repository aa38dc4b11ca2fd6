/*
 * Builds the port-settings page of a port setup wizard as two column groups: port mode,
 * description, MTU and flow control on the left, and admin status, speed, duplex, UDLD, link
 * negotiation and CDP on the right. Each display calls g$onDisplay, which clears the group and
 * runs constructUI again. Field objects are kept between displays and are recreated with device
 * defaults only when the shortened range of selected ports differs from the one seen last time, so
 * user edits survive a redisplay of the same selection. Choices come from the wizard's
 * InterfaceModel, and _wiz must be set before the first display.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.wizards;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.ConnectionMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.UDLDState;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.util.Log;

/**
 * The fields are package-visible so other wizard code can read the user's choices after the page
 * is shown.
 */
public class BasicParamGroup extends GroupBD {
  EnumFieldBD   _portMode          = null;
  ComboFieldBD  _send              = null;
  ComboFieldBD  _receive           = null;
  EnumFieldBD   _adminSt           = null;
  ComboFieldBD  _speed             = null;
  ComboFieldBD  _duplex            = null;
  public String _connMode          = null;
  StringFieldBD _desc              = null;
  IntegerFieldBD _mtu              = null;
  BooleanFieldBD _ifCdp            = null;
  BooleanFieldBD _ifUdld          = null;
  BooleanFieldBD _ifLNegot         = null;
  ComboFieldBD  _udld            = null;

  PortSetup_Wizard _wiz            = null;
  InterfaceModel   _im             = null;

  /**
   * Holds the port range text from the previous build, which constructUI compares to detect a
   * changed port selection.
   */
  private String _bkupSelectedPortsRange = null;

  public BasicParamGroup(String connMode) {
    this._connMode = connMode;
  }

  public void constructUI() {

    // On the first build this backup is null, so equals returns false and the selection counts as
    // changed, which makes every field below be created.
    String newPortRange = IfName.createShortenIntfRange(_wiz._selectedPorts);
    boolean portSelectionChanged = !newPortRange.equals(_bkupSelectedPortsRange);
    _bkupSelectedPortsRange = newPortRange;

	  _layoutMode = Orientation.HORIZONTAL;
	  GroupBD lhsGrp = new GroupBD();

    if (_wiz == null)
      Log.println("Error in Basic Param Group , Wiz is null");
    _im = (InterfaceModel)_wiz._device.lookupModel(InterfaceModel.class);
    // The port mode list depends on the connection mode: host links offer three modes, switch
    // links omit Routed, and router links omit Trunk. The field is built once and is not rebuilt
    // when the ports change. If no mode matches, _portMode stays as it was.
    if (_connMode == ConnectionMode.switch_to_host.getDescr()) {
      if (_portMode == null)
        _portMode = createEnumFieldBD("Port Mode", new String[] {
          "Access", "Trunk", "Routed" }, 3, null);
    }
    else if (_connMode == ConnectionMode.switch_to_switch.getDescr()) {
      if (_portMode == null)
        _portMode = createEnumFieldBD("Port Mode", new String[] {
          "Access", "Trunk" }, 2, null);
    }
    else if (_connMode == ConnectionMode.switch_to_router.getDescr()) {
      if (_portMode == null)
        _portMode = createEnumFieldBD("Port Mode", new String[] {
          "Access", "Routed" }, 2, null);
    }
    lhsGrp.add(_portMode, getSpaceConstraints(0, 1));

    if (this._desc == null)
      this._desc = createStringFieldBD("Description", null, null);
    lhsGrp.add(this._desc, getSpaceConstraints(0, 2));
    // MTU is reset to the interface default whenever the selected ports change, unlike
    // Description, which keeps its text.
    if (_mtu == null || portSelectionChanged) {
      _mtu = new IntegerFieldBD();
      _mtu.setAlias("MTU ");
      _mtu.setUnits("bytes");
      _mtu.setVal(Interface.getDefaultMTU());
      _mtu.setWidth("123456789012345");
    }
    lhsGrp.add(_mtu, getSpaceConstraints(0, 3));

    GroupBD fcGroup = new GroupBD();
    fcGroup.setLabel("Flow Control");

    String[] sf = getSndFlow();
    // A null list means the capability lookup failed or returned nothing, so a disabled empty text
    // field takes the place of the combo.
    if (sf != null) {
        if (_send == null || portSelectionChanged) {
          _send = createComboFieldBD("Send", sf, _im.getDevDefaultSndFlowCon(sf));
          _send._options.incl(FieldOption.UNEDITABLE);
        }
        fcGroup.add(_send);
    }
    else {
      StringFieldBD dummySend = this.createStringFieldBD("Send", null, null);
      dummySend.setEnabled(false);
      fcGroup.add(dummySend);
    }

    String[] rf = getRcvFlow();
    if (rf != null) {
        if (_receive == null || portSelectionChanged) {
          _receive = createComboFieldBD("Receive", rf, _im.getDevDefaultRcvFlowCon(rf));
          _receive._options.incl(FieldOption.UNEDITABLE);
        }
        fcGroup.add(_receive);
    }
    else {
      StringFieldBD dummyRecv = this.createStringFieldBD("Receive", null, null);
      dummyRecv.setEnabled(false);
      fcGroup.add(dummyRecv);
    }
    // Row 4 is left unused, and the flow-control box spans two columns with a top inset of 10.
    lhsGrp.add(fcGroup, getConstraints(0, 5, 10));


    GroupBD rhsGrp = new GroupBD();
    if (_adminSt == null || portSelectionChanged)
      _adminSt = createEnumFieldBD("Admin Status", new String[] {
        "Up", "Down" }, 2, null);
    rhsGrp.add(_adminSt, getSpaceConstraints(0, 0));

    String[] sv = getSpeedCap();
    final String[] dv = getDupCap();
    // The speed combo's change handler rewrites the duplex list. "auto" speed forces a single
    // disabled "auto" duplex, a known duplex list is restored with its first entry selected, and
    // with no list the duplex field shows one blank disabled entry.
    if (_speed == null || portSelectionChanged) {
      _speed = new ComboFieldBD() {
        public void g$onChange() {
          String currentSelection = getStringVal();
          if (currentSelection.equalsIgnoreCase("auto")) {
            BasicParamGroup.this._duplex.clear();
            BasicParamGroup.this._duplex.add("auto");
            BasicParamGroup.this._duplex.update();
            BasicParamGroup.this._duplex.setEnabled(false);
          }
          else if (dv != null) {
            BasicParamGroup.this._duplex.clear();
            BasicParamGroup.this._duplex.add(dv);
            BasicParamGroup.this._duplex.update();
            BasicParamGroup.this._duplex.setEnabled(true);
            BasicParamGroup.this._duplex.setVal(dv[0]);
          }
          else {
            BasicParamGroup.this._duplex.clear();
            BasicParamGroup.this._duplex.add("");
            BasicParamGroup.this._duplex.update();
            BasicParamGroup.this._duplex.setEnabled(false);
          }
        }
      };
      _speed.setAlias("Speed");
      _speed.setWidth("1234567890123");
      _speed._options.incl(FieldOption.UNEDITABLE);
      _speed.setUnits("Mbps");

      if (sv == null) {
        this._speed.setEnabled(false);
        _speed.add("");
      }
      else {
        _speed.add(sv);
        // Every entry equal to "auto" (ignoring case) is selected. For example,
        // {"10","100","auto"} ends with "auto", and a list without "auto" keeps the combo's
        // default selection.
        for (int i = 0; i < sv.length; i++)
          if (sv[i].equalsIgnoreCase("auto"))
            _speed.setVal(sv[i]);
      }
    }
    rhsGrp.add(_speed, getSpaceConstraints(0, 1));

    if (_duplex == null || portSelectionChanged) {
      _duplex = new ComboFieldBD();
      _duplex.setAlias("Duplex");
      _duplex.setWidth("1234567890123");
      _duplex._options.incl(FieldOption.UNEDITABLE);
      // Duplex is created after speed, so its initial state follows the speed value already
      // chosen. An "auto" speed locks duplex to "auto", both lists present gives the duplex list
      // with dv[0] selected, and otherwise one blank disabled entry is shown.
      if (_speed.getStringVal() != null && _speed.getStringVal().equalsIgnoreCase("auto")) {
        _duplex.clear();
        _duplex.add("auto");
        _duplex.update();
        _duplex.setEnabled(false);
      }
      else if (dv != null && sv != null) {
        _duplex.clear();
        _duplex.add(dv);
        _duplex.update();
        _duplex.setVal(dv[0]);
      }
      else {
        _duplex.setEnabled(false);
        _duplex.add("");
      }
    }
    rhsGrp.add(_duplex, getSpaceConstraints(0, 2));

    GroupBD edCdpUdld = new GroupBD();
    edCdpUdld.setLabel("Enable/Disable");
    // The CDP, UDLD and link negotiation checkboxes all start checked on a new selection.
    // setCDP_UDLD may then turn some of them off.
    if (_ifCdp == null || portSelectionChanged) {
      _ifCdp = new BooleanFieldBD();
      _ifCdp.setVal(true);
      _ifCdp._alias = "Enable CDP";
    }

    if (_ifUdld == null || portSelectionChanged) {
      _ifUdld = new BooleanFieldBD();
      _ifUdld.setVal(true);
      _ifUdld._alias = "UDLD";
    }

    if (_ifLNegot == null || portSelectionChanged) {
      _ifLNegot = new BooleanFieldBD();
      _ifLNegot.setVal(true);
      _ifLNegot._alias = "Link Negotiation";
    }

    edCdpUdld.add(_ifCdp);
    if (this._udld == null || portSelectionChanged) {
      // The UDLD combo starts with an empty value, and setCDP_UDLD gives it a real state right
      // after creation.
      this._udld = createComboFieldBD("UDLD", getUDLDCap(), "");
      _udld.setAlias("UDLD");
      _udld.setWidth("  Aggressive  ");
      _udld._options.incl(FieldOption.UNEDITABLE);
    }
    edCdpUdld.add(this._udld);

    // This runs only after the fields above were recreated, so the connection-mode defaults
    // replace fresh values and never a user's edits on the same selection.
    if (portSelectionChanged) setCDP_UDLD();

    rhsGrp.add(_udld, getSpaceConstraints(0, 4));
    // link negotiation is placed before CDP
    if (getLNegot()) {
      rhsGrp.add(_ifLNegot, getSpaceConstraints(0, 5));
    }
    rhsGrp.add(_ifCdp, getConstraints(0, 6, 4));

    // The left and right groups sit in grid columns 0 and 2 with equal weights and a 20-pixel top
    // inset.
    this.add(lhsGrp, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(20, 0, 0, 0));
    this.add(rhsGrp, new LayoutConstraints().setGridx(2).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(20, 0, 0, 0));

  }

  boolean getLNegot() {
    return _im.isLinkNegotiationApplicable(_wiz._selectedPorts);
  }

  private String[] getSpeedCap() {
    try {
      // Capability lookups return null on any exception after logging it, and constructUI treats
      // null as "no choices" by disabling the field.
      String[] speedVals = _im.getSpeedCapabilities(_wiz._selectedPorts);
      return speedVals;
    }
    catch (Exception e) {
      Log.printStackTrace(e);
      return null;
    }
  }

  private String[] getDupCap() {
    try {
      String[] dupVals = _im.getDuplexCapabilities(_wiz._selectedPorts);
      return dupVals;
    }
    catch (Exception e) {
      Log.printStackTrace(e);
      return null;
    }
  }

  /**
   * Host connections turn off CDP and the UDLD checkbox and set the combo to the disabled label.
   * Every other mode only sets the UDLD combo to enabled and leaves the checkboxes checked.
   */
  private void setCDP_UDLD() {
    if (_connMode == ConnectionMode.switch_to_host.getDescr()) {
      _ifCdp.setVal(false);
      _ifUdld.setVal(false);
      _udld.setVal(UDLDState.disabled.getLabel());
    }
    else
      _udld.setVal(UDLDState.enabled.getLabel());
  }

  private String[] getUDLDCap() {
    try {
      String[] udldVals = _im.getUDLDCap(_wiz._selectedPorts);
      return udldVals;
    }
    catch (Exception e) {
      Log.printStackTrace(e);
      return null;
    }
  }

  private String[] getSndFlow() {
    try {
      String[] sndVals = _im.getSndFlowConCapabilities(_wiz._selectedPorts);
      return sndVals;
    }
    catch (Exception e) {
      Log.printStackTrace(e);
      return null;
    }
  }

  private String[] getRcvFlow() {
    try {
      String[] rcvVals = _im.getRcvFlowConCapabilities(_wiz._selectedPorts);
      return rcvVals;
    }
    catch (Exception e) {
      Log.printStackTrace(e);
      return null;
    }
  }
  
  /**
   * Reads the current selection, so it needs at least one prior constructUI call that set
   * _portMode.
   */
  public String getPortMode() {
    return _portMode.getStringVal();
  }

  /**
   * The anonymous enum field reports numLabels entries and serves label i from the captured array.
   * numLabels must not exceed labels.length, or g$getLabel fails on the last index. The callers in
   * constructUI pass matching counts.
   */
  private EnumFieldBD createEnumFieldBD(String alias, final String[] labels, final int numLabels, String units) {
    EnumFieldBD ef = new EnumFieldBD() {
      String[] _labels = labels;
      int _numLabels = numLabels;
      public int g$getNumberOfLabels() {
        return _numLabels;
      }
      public String g$getLabel(int i) {
        return _labels[i];
      }
    };
    ef.setAlias(alias);
    ef.setWidth("123456789012345");
    if (units != null)
    ef.setUnits(units);
    return ef;
  }

  /**
   * Create a StringFieldBD object with a label, value and an optional unit
   */
  public StringFieldBD createStringFieldBD(String label, String val, String units) {
    StringFieldBD sfBD = new StringFieldBD();
    sfBD.setAlias(label);
    sfBD.setVal(val);
    sfBD.setWidth("123456789012345");
    if (units != null) {
      sfBD.setUnits(units);
    }
    return sfBD;
  }

  private ComboFieldBD createComboFieldBD(String alias, String[] elements, String value) {
    ComboFieldBD c = new ComboFieldBD();
    c.setAlias(alias);
    c.add(elements);
    // The value is set after the elements are added, so it selects one of the listed entries, for
    // example the device default flow-control setting.
    c.setVal(value);
    c.setWidth("123456789012345");
    return c;
  }

  /**
   * Single-cell placement with a small vertical weight of 0.2 and no insets, used for ordinary
   * rows in either column.
   */
  private LayoutConstraints getSpaceConstraints(int gridx, int gridy) {
  LayoutConstraints constraints = new LayoutConstraints();
  constraints.setGridx(gridx);
  constraints.setGridy(gridy);
  constraints.setWeighty(0.2);
  constraints.setInsets(0,0,0,0);
  return constraints;
  }

  /**
   * Spans two columns, fills horizontally, takes full vertical weight, and uses h as the top
   * inset, for example 10 for flow control and 4 for CDP.
   */
  private LayoutConstraints getConstraints(int gridx, int gridy, int h) {
  LayoutConstraints constraints = new LayoutConstraints();
  constraints.setGridx(gridx);
  constraints.setGridy(gridy);
  constraints.setGridwidth(2);
  constraints.setGridheight(1);
  constraints.setWeightx(0.0);
  constraints.setWeighty(1.0);
  constraints.setAnchor(AnchorType.NORTHWEST);
  constraints.setFill(FillType.HORIZONTAL);
  constraints.setInsets(h, 0, 0, 0);
  return constraints;
  }

  public void g$onDisplay() throws Exception {
    // Clearing first keeps the rebuilt groups from being added next to those left from an earlier
    // display. refresh then shows the new layout.
    clear();
    constructUI();
    refresh();
  }

}
