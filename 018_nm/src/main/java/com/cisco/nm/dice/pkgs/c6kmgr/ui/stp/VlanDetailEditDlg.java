/*
 * Edits one VLAN's STP settings: the enable flag, plus a root setting chosen by radio button
 * between a macro root type and an explicit bridge priority. With extSysIDEnabled the priority is
 * picked from the StpBridgePriorityVal enum. Otherwise it is typed as an integer in 0-65535. save
 * writes the fields straight back into the given StpVlan, and calls notifyChange on the model only
 * when it stores a new priority.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.features.stp.dm.StpBridgePriorityVal;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpBridgePriorityValField;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpRoot;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpRootField;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpVlan;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.ParameterizedException;

public class VlanDetailEditDlg extends DialogBD
{
    StpModel   _stpModel;
    StpVlan _stpVlan;
    /**
     * Decides which priority field exists: only one of _efPriority and _ifPriority is created, and
     * save reads the matching one.
     */
    boolean       _extSysIDEnabled;

    BooleanFieldBD          _bfStpEnabled;
    StpRootField            _efRoot;
    StpBridgePriorityValField _efPriority;
    IntegerFieldBD          _ifPriority;
    VariantBD               _variant;


    public VlanDetailEditDlg(StpModel stpModel, StpVlan stpVlan, boolean extSysIDEnabled)
    {
        _stpModel = stpModel;
        _stpVlan = stpVlan;
        _extSysIDEnabled = extSysIDEnabled;
        _title = "Edit STP Settings";

        constructStdButtons();

        GroupBD group = new GroupBD();
        StringFieldBD sf;

        group.add(sf = StringFieldBD.create("VLAN Number", "" + _stpVlan._vlanNum));
        // The VLAN number is shown read-only; save never writes it back.
        sf._options.incl(FieldOption.READONLY);
        group.add(_bfStpEnabled = BooleanFieldBD.create("Enable STP", _stpVlan._stpEnabled));

        group.add(_variant = constructVariant());

        add(group);

        setSize(385, 220);
        setHelpTag("stp_vlan");
    }

    private VariantBD constructVariant() {
        GroupBD leftGroup = new GroupBD();
        GroupBD rightGroup = new GroupBD();
        ComboValue comboVal = new ComboValue();
        VariantBD var = new VariantBD();

        leftGroup.add(_efRoot = StpRootField.create("Root Type", _stpVlan._rootType));

        if (_extSysIDEnabled) {
            // The current priority is turned into an enum name by adding a "v" prefix, e.g. 32768
            // becomes "v32768". ALLOW_EMPTY_ENUM lets the field hold no value, which save treats
            // as leaving the priority unchanged.
            rightGroup.add(_efPriority = StpBridgePriorityValField.create(
                    "Bridge Priority",
                    StpBridgePriorityVal.lookupEnum("v" + _stpVlan._bridgePriority)
            ));
            _efPriority._options.incl(FieldOption.ALLOW_EMPTY_ENUM);
        } else {
            rightGroup.add(_ifPriority = IntegerFieldBD.create("Bridge Priority (0-65535)",
                    _stpVlan._bridgePriority));
        }

        String[] modes = { "via Macro", "via Bridge Priority" };

        comboVal = new ComboValue();
        comboVal.add(modes);

        // Radio index 0 shows leftGroup (root type) and index 1 shows rightGroup (priority). save
        // depends on this index order.
        var = new VariantBD();
        var._type = VariantType.RADIO;
        var._value = comboVal;
        var.setLabel("");
        var._alias = "Root Config";
        var._groups = new GroupBD[2];
        var._groups[0] = leftGroup;
        var._groups[1] = rightGroup;

        // The starting selection follows the VLAN's _useMacro flag.
        if (_stpVlan._useMacro) {
            var.i$setCurrIdx(0);
        } else {
            var.i$setCurrIdx(1);
        }

        return var;
    }

    private void constructStdButtons() {
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP) };
    }

    public void save() throws UIDException {
        // The root type is read up front but stored only when the macro option (index 0) is
        // selected.
        StpRoot root = _efRoot.getVal();

        // The enable flag is written for either option. It is already stored if the range check
        // below throws.
        _stpVlan._stpEnabled = _bfStpEnabled.getVal();

        if (0 == _variant.i$getCurrIdx()) {
            // A null root type keeps the old one, but macro mode is still switched on.
            if (root != null) {
                _stpVlan._rootType = root;
            }
            _stpVlan._useMacro = true;
        } else if (1 == _variant.i$getCurrIdx()) {
            if (_extSysIDEnabled) {
                StpBridgePriorityVal priority = _efPriority.getVal();

                // With no priority chosen, nothing is stored and nothing is notified, yet
                // _useMacro still becomes false below.
                if (priority != null) {
                    _stpVlan._bridgePriority = new Integer(priority.getValue());
                    _stpVlan._bridgePrioritySetManually = true;
                    _stpModel.notifyChange();
                }
            } else {
                Integer priority = _ifPriority.getVal();
                if (priority != null) {
                    // Out-of-range input such as 70000 or -1 throws before the priority or the
                    // macro flag changes.
                    if (priority.intValue() < 0 || priority.intValue() > 65535) {
                      throw new UIDException("Error", new ParameterizedException("Invalid bridge priority.\n" +
                                "Bridge priority must be number from 0 to 65535."));
                    }
                    _stpVlan._bridgePriority = priority;
                    _stpVlan._bridgePrioritySetManually = true;
                    // Only priority changes notify the model; changes to the enable flag or root
                    // type in this method do not.
                    _stpModel.notifyChange();
                }
            }
            _stpVlan._useMacro = false;
        }
    }
}
