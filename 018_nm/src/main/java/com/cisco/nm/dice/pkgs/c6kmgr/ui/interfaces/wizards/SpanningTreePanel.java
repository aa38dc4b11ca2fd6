/*
 * Builds a two-column panel of spanning tree port settings for the port setup wizard, then reports
 * and applies them. constructUI reads the wizard's connection and port mode strings, asks StpModel
 * for default Port Fast, BPDU Guard and BPDU Filter states, and shows each in a field that is
 * disabled when its default is null. populateUI recomputes those defaults for a new mode pair. The
 * stored defaults then decide which lines getSummary writes and which settings commit sends to
 * StpModel. Root Guard is a separate two-choice field that commit always applies, as either the
 * ROOT or the NONE guard state.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.ConnectionMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpGuardState;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpState;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpStateField;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;

public class SpanningTreePanel extends GroupBD {
  /**
   * Set only by the two-argument constructor; the one-argument constructor leaves it false.
   */
  public boolean _showRootGaurd = false;
  public StpStateField _portFast;
  public StpStateField _bpduGaurd;
  public StpStateField _bpduFilter;
  public EnumFieldBD _rootGaurd;
  PortSetup_Wizard _wizard;
  Device _device;
  /**
   * Defaults from StpModel for the current modes. A null default means the setting does not apply:
   * its field is disabled, and getSummary and commit skip it.
   */
  StpState _psd;
  StpState _bgd;
  StpState _bfd;
  StpGuardState _gd;
  GroupBD lhsGrp;
  GroupBD rhsGrp;

  // Constructor
  public SpanningTreePanel(PortSetup_Wizard wz) {
    _wizard = wz;
    constructUI();
  }

  public SpanningTreePanel(boolean showRootGaurd,PortSetup_Wizard wz) {
    _wizard = wz;
    _showRootGaurd = showRootGaurd;
    constructUI();
  }

  public void constructUI () {
    setLabel("Spanning Tree Parameters");

    // The mode strings are turned into enums by the wizard's static helpers, so the wizard's
    // _connModeStr and _portModeStr must be set before this panel is built.
    ConnectionMode c = PortSetup_Wizard.getConnMode(_wizard._connModeStr);
    PortMode p = PortSetup_Wizard.getPortMode(_wizard._portModeStr);

    lhsGrp = new GroupBD();
    rhsGrp = new GroupBD();

    _portFast = StpStateField.create("Port Fast", null);
    _psd = StpModel.portFastDefault(p, c);

    _portFast.setVal(_psd);
    _portFast.setWidth("123456789012345");
    lhsGrp.add(_portFast, getConstraints(0,0));
    // A null default leaves the field disabled. Unlike populateUI, this method never re-enables a
    // field, which is enough here because each field has just been created.
    if(_psd == null) _portFast.setEnabled(false);

    _bpduGaurd = StpStateField.create("BPDU Guard", null);
    _bgd = StpModel.bpduGuardDefault(p, c);

    _bpduGaurd.setVal(_bgd);
    _bpduGaurd.setWidth("123456789012345");
    lhsGrp.add(_bpduGaurd, getConstraints(0,1));
    if(_bgd == null) _bpduGaurd.setEnabled(false);

    _bpduFilter = StpStateField.create("BPDU Filter", null);
    _bfd = StpModel.bpduFilterDefault(p, c);

    _bpduFilter.setVal(_bfd);
    _bpduFilter.setWidth("123456789012345");
    rhsGrp.add(_bpduFilter, getConstraints(1,0));
    if(_bfd == null) _bpduFilter.setEnabled(false);

    // The count of 2 matches the two label strings. The anonymous field reads _labels by index in
    // g$getLabel, so a larger count would index past the array.
    _rootGaurd = createEnumFieldBD("Root Guard",new String[] {"Disabled", "Enabled"},2, null);
    _rootGaurd.setWidth("123456789012345");
    rhsGrp.add(_rootGaurd, getConstraints(1,1));

    // Port Fast and BPDU Guard sit in the left group, and BPDU Filter and Root Guard in the right;
    // the two groups go side by side at grid columns 0 and 1.
    add(lhsGrp, new LayoutConstraints()
        .setGridx(0)
        .setGridy(0)
        .setGridwidth(1)
        .setGridheight(1)
        .setWeightx(0)
        .setWeighty(1)
        .setAnchor(AnchorType.NORTHWEST)
        .setFill(FillType.BOTH)
        .setInsets(10,0,0,45));

    add(rhsGrp, new LayoutConstraints()
        .setGridx(1)
        .setGridy(0)
        .setGridwidth(1)
        .setGridheight(1)
        .setWeightx(0)
        .setWeighty(1)
        .setAnchor(AnchorType.NORTHWEST)
        .setFill(FillType.BOTH)
        .setInsets(10,10,0,45));

    _layoutMode = Orientation.HORIZONTAL;
  }

  public void clear() {
    this.lhsGrp.clear();
    this.rhsGrp.clear();
  }

  /**
   * Unlike constructUI, this sets the enabled state both ways, so a field disabled for one mode
   * pair becomes editable again when the new default is non-null. Root Guard is left unchanged.
   */
  public void populateUI(ConnectionMode c, PortMode p) {
    _psd = StpModel.portFastDefault(p, c);

    _portFast.setVal(_psd);
    if(_psd == null) _portFast.setEnabled(false);
    else _portFast.setEnabled(true);

    _bgd = StpModel.bpduGuardDefault(p, c);

    _bpduGaurd.setVal(_bgd);
    if(_bgd == null) _bpduGaurd.setEnabled(false);
    else _bpduGaurd.setEnabled(true);

    _bfd = StpModel.bpduFilterDefault(p, c);

    _bpduFilter.setVal(_bfd);
    if(_bfd == null) _bpduFilter.setEnabled(false);
    else _bpduFilter.setEnabled(true);
  }

  private EnumFieldBD createEnumFieldBD(String alias, String[] labels, int numLabels, String units) {

    // The subclass answers the label count and the labels from the captured arguments rather than
    // from a fixed enum.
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
    ef.setWidth("1234567890");
    if (units != null) {
      ef.setUnits(units);
    }
    return ef;
  }

  private LayoutConstraints getConstraints(int gridx, int gridy) {
    LayoutConstraints constraints = new LayoutConstraints();
    constraints.setGridx(gridx);
    constraints.setGridy(gridy);
    constraints.setGridwidth(1);
    constraints.setGridheight(1);
    constraints.setWeightx(1.0);
    constraints.setWeighty(0.5);
    constraints.setAnchor(AnchorType.NORTHWEST);
    constraints.setFill(FillType.BOTH);
    constraints.setInsets(0, 0, 0, 0);
    return constraints;
  }
  private LayoutConstraints getConstraints2(int gridx, int gridy) {
    LayoutConstraints constraints = new LayoutConstraints();
    constraints.setGridx(gridx);
    constraints.setGridy(gridy);
    constraints.setGridwidth(1);
    constraints.setGridheight(1);
    constraints.setWeightx(0);
    constraints.setWeighty(1);
    constraints.setAnchor(AnchorType.NORTHWEST);
    constraints.setFill(FillType.BOTH);
    constraints.setInsets(10, 0, 0, 75);
    return constraints;
  }

  /**
   * Slots 0 to 3 hold Port Fast, BPDU Guard, BPDU Filter and Root Guard in that order. A slot
   * stays null when its default is null or when Root Guard is hidden, so callers must skip null
   * entries.
   */
  public String[] getSummary() {
    String[] summary = new String[4];
    if (_psd != null) {
      summary[0] = "Port Fast: "+ _portFast.getVal().getDescr();
    }
    if (_bgd != null) {
      summary[1] = "BPDU Gaurd: "+ _bpduGaurd.getVal().getDescr();
    }
    if (_bfd != null) {
      summary[2] = "BPDU Filter: " + _bpduFilter.getVal().getDescr();
    }
    if (_rootGaurd.isVisible()) {
      summary[3] = "Root Gaurd: " + _rootGaurd.getStringVal();
    }
    return summary;
  }

  public void commit(String intfName) throws DiceException {
    StpModel stp = (StpModel)_device.lookupModel(StpModel.class);

    if (_psd != null) {
      stp.setPortFast(intfName, _portFast.getVal());
    }
    if (_bgd != null) {
      stp.setBpduGuard(intfName, _bpduGaurd.getVal());
    }
    if (_bfd != null) {
      stp.setBpduFilter(intfName, _bpduFilter.getVal());
    }

    // Any value other than "Enabled", including "Disabled", sets the guard to NONE, so every
    // commit writes a guard state for the interface.
    if("Enabled".equals(_rootGaurd.getStringVal())) {
      stp.setGuard(intfName, StpGuardState.ROOT);
    } else {
      stp.setGuard(intfName, StpGuardState.NONE);
    }
  }


}
