/*
 * Edits global spanning-tree, UDLD and VLAN policy settings for a device and delivers the changes
 * straight to it over a CLI session. The constructor builds checkbox and choice fields seeded from
 * the SystemModel. save() compares them with the model and asks the user to confirm, throwing
 * NullException on refusal. doStpSend() then runs addUserCommands(), which writes each changed
 * value back into the model and queues the matching CLI line, and sends the lines in order,
 * pausing after a mode change. doRefresh() reloads the device afterward only if doStpSend() queued
 * at least one command.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpMode;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModeField;
import com.cisco.nm.dice.pkgs.features.stp.dm.UdldMode;
import com.cisco.nm.dice.pkgs.features.stp.dm.UdldModeField;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.transport.CliContext;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class StpEditDlg extends DialogBD {
    StpModeField           _stpMode;
    BooleanFieldBD         _portFastEnabled;
    BooleanFieldBD         _uplinkFastEnabled;
    BooleanFieldBD         _backboneFastEnabled;
    BooleanFieldBD         _bpduGuardEnabled;
    BooleanFieldBD         _bpduFilterEnabled;
    BooleanFieldBD         _loopGuardEnabled;
    BooleanFieldBD         _etherGuardEnabled;
    BooleanFieldBD         _extSysIDEnabled;
    UdldModeField          _udldMode;
    BooleanFieldBD         _vlanAscend;
    BooleanFieldBD         _vlanNative;
    /**
     * Set by doStpSend() when at least one command was queued; doRefresh() does nothing while it
     * is false.
     */
    boolean                _deltaExists;
    /**
     * Serves as the baseline the fields are compared against; addUserCommands() overwrites its
     * values with the field values, so after a send the model and the dialog agree.
     */
    SystemModel            _systemModel;
    VlanModel              _vlanModel;
    Device                 _device;
    
    /**
     * Two horizontal rows: row A holds the STP mode choice in its left half, and row B, labelled
     * Enable/Disable, splits the remaining fields into a left and a right column.
     */
    GroupBD                topGroupA  = new GroupBD();
    GroupBD                leftGroupA  = new GroupBD();
    GroupBD                rightGroupA = new GroupBD();
    GroupBD                topGroupB  = new GroupBD();
    GroupBD                leftGroupB  = new GroupBD();
    GroupBD                rightGroupB = new GroupBD();

    public StpEditDlg(SystemModel systemModel, VlanModel vlanModel, Device device) {
        _title = "Edit Global STP Settings";
        _systemModel = systemModel;
        _vlanModel = vlanModel;
        _device = device;
        constructFields();
        setHelpTag("system_stp_edit");
    }

    /**
     * Buttons are created before the fields, and every field is seeded from the current model
     * value, which is what uiChanged() and addUserCommands() later compare against.
     */
    private void constructFields() {
        constructDialogButtons();

        _stpMode = StpModeField.create("STP Mode", _systemModel._stpMode);
        _stpMode._sampleString = new StringBuffer().append("     ").append(StpMode.RAPIDPVST.getDescr()).toString();
        leftGroupA.add(_stpMode);
        topGroupA._layoutMode = Orientation.HORIZONTAL;
        topGroupA.add(leftGroupA);
        topGroupA.add(rightGroupA);
        add(topGroupA);

        topGroupB.setLabel("Enable/Disable");
        leftGroupB.add(_etherGuardEnabled = BooleanFieldBD.create("Ether Channel Guard", _systemModel._etherGuardEnabled));
        // The Extended System ID box is shown only if _chassisMac1024 is set or the feature is
        // currently off; when hidden, _extSysIDEnabled stays null, which is why uiChanged() and
        // addUserCommands() test the same condition before reading it.
        if (_systemModel._chassisMac1024 || !_systemModel._extSysIDEnabled) {
            leftGroupB.add(_extSysIDEnabled   = BooleanFieldBD.create("Extended System ID", _systemModel._extSysIDEnabled));
            // The box is greyed out while the VLAN model reports extended VLANs, so its value
            // cannot be changed then.
            _extSysIDEnabled.setEnabled(!_vlanModel.isExtVlansExist());

        }
        leftGroupB.add(_portFastEnabled   = BooleanFieldBD.create("PortFast", _systemModel._portFastEnabled));
        leftGroupB.add(_bpduGuardEnabled  = BooleanFieldBD.create("BPDU Guard", _systemModel._bpduGuardEnabled));
        leftGroupB.add(_bpduFilterEnabled = BooleanFieldBD.create("BPDU Filter", _systemModel._bpduFilterEnabled));
        leftGroupB.add(_loopGuardEnabled  = BooleanFieldBD.create("Loop Guard", _systemModel._loopGuardEnabled));
        rightGroupB.add(_uplinkFastEnabled    = BooleanFieldBD.create("UplinkFast", _systemModel._uplinkFastEnabled));
        rightGroupB.add(_backboneFastEnabled  = BooleanFieldBD.create("BackboneFast", _systemModel._backboneFastEnabled));
        rightGroupB.add(_udldMode = UdldModeField.create("  UDLD", _systemModel._udldMode));
        _udldMode._sampleString = new StringBuffer().append("     ").append(UdldMode.AGGRESSIVE.getDescr()).toString();
        rightGroupB.add(_vlanAscend  = BooleanFieldBD.create("VLAN Alloc. Policy Ascending", _systemModel._vlanAscend));
        rightGroupB.add(_vlanNative  = BooleanFieldBD.create("VLAN dot1q Tagging Native", _systemModel._vlanNative));
        topGroupB._layoutMode = Orientation.HORIZONTAL;
        topGroupB.add(leftGroupB);
        topGroupB.add(rightGroupB);
        add(topGroupB);
    }
    /**
     * The first button is an anonymous ButtonBD that calls doOK() and is relabelled Deliver with
     * an image through index 0; Cancel and Help use the standard button types.
     */
    private void constructDialogButtons() {
        _buttons  = new ButtonBD[] {
            new ButtonBD() {
                public void m$action() {
		    doOK();
		}
            },
            new  StdButtonBD(ButtonType.CANCEL),
            new  StdButtonBD(ButtonType.HELP),
        };
	_buttons[0].setLabel("  Deliver ");
	_buttons[0].setImage(Descr.getInstance().getResource("images/instant_deliver.gif"));
    }

    /**
     * Returns true if any field other than STP mode differs from the model; the extended system ID
     * is compared only when its box was shown. For example, with all values equal and the box
     * hidden, the inner test passes on its first clause and the method returns false.
     */
    private boolean uiChanged() {
        if (_systemModel._portFastEnabled     ==_portFastEnabled.getVal() &&
            _systemModel._bpduGuardEnabled    ==_bpduGuardEnabled.getVal() &&
            _systemModel._bpduFilterEnabled   ==_bpduFilterEnabled.getVal() &&
            _systemModel._uplinkFastEnabled   ==_uplinkFastEnabled.getVal() &&
            _systemModel._backboneFastEnabled ==_backboneFastEnabled.getVal() &&
            _systemModel._loopGuardEnabled    ==_loopGuardEnabled.getVal() &&
            _systemModel._etherGuardEnabled   ==_etherGuardEnabled.getVal() &&
	    _systemModel._udldMode            ==_udldMode.getVal() &&
	    _systemModel._vlanAscend          ==_vlanAscend.getVal() &&
	    _systemModel._vlanNative          ==_vlanNative.getVal()) {
            // The extended system ID field only exists when it was shown in the dialog
            if (!_systemModel._chassisMac1024 && _systemModel._extSysIDEnabled ||
                _systemModel._extSysIDEnabled==_extSysIDEnabled.getVal()) {
                return false;
                }
            return true;
        }
        return true;
    }    
    /**
     * Only asks for confirmation; nothing is sent here. A changed STP mode gets the longer
     * warning, because the send waits for convergence, and skips uiChanged(); otherwise the
     * question appears only if some other field changed. Declining either dialog throws
     * NullException.
     */
    public void save() throws Exception {
        if (_systemModel._stpMode != _stpMode.getVal()) {
            boolean proceed = 
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, 
                                                 null, 
                                                 "Warning", 
                                                 "The commands will be sent to the device " +
                                                 "immediately. Sending the commands could take " +
                                                 "up 2 minutes.  Continue?") == UIDMessageDialog.YES_CLICKED;
            if (proceed == false)
                throw new NullException();
        } else {
            if (uiChanged()) {
                boolean proceed = 
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, 
                                                     null, 
                                                     "Warning", 
                                                     "The commands will be sent to the device immediately.  Continue?") == UIDMessageDialog.YES_CLICKED;
                    if (proceed == false)
                        throw new NullException();
            }
        }
    }
    /**
     * Runs the send on a new thread but joins it at once, so the caller is blocked until every
     * command has been sent, and only then closes the progress display.
     */
    public void doStpSend(final EngineIf engine) {

        class runProgress implements Runnable {
            EngineIf engine;
            public runProgress(EngineIf engine) {
                this.engine = engine;
            }
            public void run() {
                Vector commands = new Vector();
                try {
                    // Mutates the model before any command is sent, so the model already holds the
                    // new values even if the send below fails part way.
                    addUserCommands(commands);
                    CliContext confTCliContext = _device._dc.getConfTCliContext();
                    CmdSvc cmdsvc = confTCliContext.getCmdSvc();
                    int length = commands.size();
                    if (length > 0) {
                        _deltaExists = true;
                    }
                    for (int i = 0; i < length; i++) {
                        String c = (String)commands.elementAt(i);
                        Response response = cmdsvc.send(c);
                        // Commands go out in the order addUserCommands() queued them, and the mode
                        // command is queued first, so the 75-second wait, one progress step per
                        // second, happens before any other setting is delivered.
                        if (c.startsWith("spanning-tree mode")) {
                            int waitseconds = 75;
                            engine.getProgressIf().clear();
                            engine.getProgressIf().init(waitseconds);
                            engine.getProgressIf().info("Waiting for STP to converge...");
                            engine.getProgressIf().setContent("Delivering STP mode command.");
                            engine.getProgressIf().start(true);
                            for (int t = 0; t < waitseconds; ++t) {
                                Thread.sleep(1000);
                                engine.getProgressIf().next();
                            }
			    // The device's reply to the mode command is checked only after the wait; a reply
			    // containing the refusal text shows an error, but the loop still sends the
			    // remaining commands.
			    if (-1 != response.data.indexOf("not be changed")) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
								 null, 
								 "Error", 
								 "The spanning tree mode could not be changed.  Some active extended vlans exist and extended  System-ID is disabled for PVST/Rapid-PVST mode");
			    }
			    cmdsvc.send("\n");
			}
                    }

                }
                catch(Exception e) {
                    // Any exception, including an interrupted sleep or an error from a later send,
                    // stops the loop and reports a fatal device error; commands after the failing
                    // one are not sent.
                    if (Env.verbose) { 
                        e.printStackTrace();
                    }
                    _device.fatalError(new Exception("Unable to communicate with device."));
                }
            }
        }
        runProgress progress = new runProgress(engine);
        Thread t = new Thread(progress);
        t.start();
        try {
            // Blocks until the send thread finishes; an interrupt here is only logged, and the
            // progress display is closed either way.
            t.join();
        }
        catch(Exception ex) {
            Log.printStackTrace(ex);
        }
        engine.getProgressIf().exit();

    }

    /**
     * Starts a background reload of the device configuration and returns without waiting; it is
     * skipped entirely when no command was delivered.
     */
    public void doRefresh(final EngineIf engine) {
        if (_deltaExists == false) {
            return;
        }
        class runRefresh implements Runnable {
            EngineIf engine;
            public runRefresh(EngineIf engine) {
                this.engine = engine;
            }
            public void run() {
		engine.getProgressIf().clear();
		engine.getProgressIf().init(2);
		engine.getProgressIf().setContent("Please wait while the configuration is \nretrieved...");
		engine.getProgressIf().start(true);
		engine.getProgressIf().info("Refreshing...");
		// preRefresh is called both before and after the device refresh; a failed refresh is only
		// logged, so the progress display still steps and exits.
		engine.preRefresh(_frame);
		try {
		    _device.refresh();
		} 
		catch(Exception ex) {
		    Log.printStackTrace(ex);
		}
		engine.getProgressIf().next();
		engine.preRefresh(_frame);
		engine.getProgressIf().exit();
            }
        }
        runRefresh _refresh = new runRefresh(engine);
        new Thread(_refresh).start();
    }
    /**
     * Compares each field with the model; for each difference it copies the field value into the
     * model and appends one CLI line. Boolean settings use the same command with or without a
     * leading no. For example, turning PortFast off while BPDU Guard goes on yields no
     * spanning-tree portfast default followed by spanning-tree portfast bpduguard default.
     */
    public void addUserCommands(Vector commands) {
        if (_systemModel._stpMode != _stpMode.getVal()) {
            _systemModel._stpMode = _stpMode.getVal();
            commands.add(new StringBuffer().append("spanning-tree mode ").append(_systemModel._stpMode.getDescr()).toString());
        }
        if (_systemModel._portFastEnabled != _portFastEnabled.getVal()) {
            _systemModel._portFastEnabled = _portFastEnabled.getVal();
            commands.add(new StringBuffer().append("").append(_systemModel._portFastEnabled?"":"no ").
                         append("spanning-tree portfast default").toString());
        }
        if (_systemModel._bpduGuardEnabled != _bpduGuardEnabled.getVal()) {
            _systemModel._bpduGuardEnabled = _bpduGuardEnabled.getVal();
            commands.add(new StringBuffer().append("").append(_systemModel._bpduGuardEnabled?"":"no ").
                         append("spanning-tree portfast bpduguard default").toString());
        }
        if (_systemModel._bpduFilterEnabled != _bpduFilterEnabled.getVal()) {
            _systemModel._bpduFilterEnabled = _bpduFilterEnabled.getVal();
            commands.add(new StringBuffer().append("").append(_systemModel._bpduFilterEnabled?"":"no ").
                         append("spanning-tree portfast bpdufilter default").toString());
        }
        if (_systemModel._uplinkFastEnabled != _uplinkFastEnabled.getVal()) {
            _systemModel._uplinkFastEnabled = _uplinkFastEnabled.getVal();
            commands.add(new StringBuffer().append("").append(_systemModel._uplinkFastEnabled?"":"no ").
                         append("spanning-tree uplinkfast").toString());
        }
        if (_systemModel._backboneFastEnabled != _backboneFastEnabled.getVal()) {
            _systemModel._backboneFastEnabled = _backboneFastEnabled.getVal();
            commands.add(new StringBuffer().append("").append(_systemModel._backboneFastEnabled?"":"no ").
                         append("spanning-tree backbonefast").toString());
        }
        if (_systemModel._loopGuardEnabled != _loopGuardEnabled.getVal()) {
            _systemModel._loopGuardEnabled = _loopGuardEnabled.getVal();
            commands.add(new StringBuffer().append("").append(_systemModel._loopGuardEnabled?"":"no ").
                         append("spanning-tree loopguard default").toString());
        }
        if (_systemModel._etherGuardEnabled != _etherGuardEnabled.getVal()) {
            _systemModel._etherGuardEnabled = _etherGuardEnabled.getVal();
            commands.add(new StringBuffer().append("").append(_systemModel._etherGuardEnabled?"":"no ").
                         append("spanning-tree etherchannel guard misconfig").toString());
        }
        // UDLD has three states. Turning it off sends the no form of whichever mode was active, so
        // AGGRESSIVE to DISABLED yields no udld aggressive, while ENABLED to AGGRESSIVE sends only
        // udld aggressive. The model is updated after the old mode has been read.
        if (_systemModel._udldMode != _udldMode.getVal()) {
	    if (_udldMode.getVal() == UdldMode.DISABLED) {
		if (_systemModel._udldMode == UdldMode.ENABLED) {
		    commands.add("no udld enable");
		}
		if (_systemModel._udldMode == UdldMode.AGGRESSIVE) {
		    commands.add("no udld aggressive");
		}
	    }
	    if (_udldMode.getVal() == UdldMode.ENABLED) {
		commands.add("udld enable");
	    }
	    if (_udldMode.getVal() == UdldMode.AGGRESSIVE) {
		commands.add("udld aggressive");
	    }
	    _systemModel._udldMode = _udldMode.getVal(); 
        }
        // Ascending maps to removing the allocation policy line, and descending to setting it
        // explicitly.
        if (_systemModel._vlanAscend != _vlanAscend.getVal()) {
	    _systemModel._vlanAscend = _vlanAscend.getVal();
	    if (_systemModel._vlanAscend) { 
		commands.add("no vlan internal allocation policy");
	    }
	    else {
		commands.add("vlan internal allocation policy descending");
	    }
        }
        if (_systemModel._vlanNative != _vlanNative.getVal()) {
            _systemModel._vlanNative = _vlanNative.getVal();
            commands.add(new StringBuffer().append("").append(_systemModel._vlanNative?"":"no ").
                         append("vlan dot1q tag native").toString());
        }
        // When the Extended System ID box was not built, the field is null, so the method stops
        // before reading it; this check must stay last because every setting above still has to be
        // processed.
        if (!_systemModel._chassisMac1024 && _systemModel._extSysIDEnabled) {
            return;
        }
        if (_systemModel._extSysIDEnabled!=_extSysIDEnabled.getVal()) {   
            _systemModel._extSysIDEnabled = _extSysIDEnabled.getVal();
            commands.add(new StringBuffer().append("").append(_systemModel._extSysIDEnabled?"":"no ").
                         append("spanning-tree extend system-id").toString());
        }
    }
}
