package com.cisco.nm.dice.pkgs.csmmgr.ui.features.ft;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.ft.FTModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.FieldOption;

/** The module's fault-tolerance settings as they stand, with a button that edits them (FTScreen). */
public class FTGrp extends GroupBD implements ModelChangeListener {
    Device _device;
    FTModel _ftModel;
    StringFieldBD _groupId = StringFieldBD.create("Group ID", ""), _vlanId = StringFieldBD.create("VLAN ID", ""),
        _failover = StringFieldBD.create("Failover Time (seconds)", ""),
        _heartbeat = StringFieldBD.create("Heartbeat Time (seconds)", ""),
        _priority = StringFieldBD.create("Priority", ""), _preempt = StringFieldBD.create("Preempt", "");

    public FTGrp(Device device, FTModel ftModel) {
        _device = device;
        _ftModel = ftModel;
        setLabel("Fault Tolerance");
        setHelpTag("edit_fault_tol");
        StringFieldBD[] fields = {_groupId, _vlanId, _failover, _heartbeat, _priority, _preempt};
        for (int i = 0; i < fields.length; i++) {
            fields[i]._options.incl(FieldOption.UNEDITABLE);
            add(fields[i]);
        }
        ButtonBD edit = new ButtonBD() {
            public void m$action() throws Exception {
                new FTScreen(_device).open();
                show();
            }
        };
        edit.setLabel("Edit...");
        add(edit);
        _ftModel.addChangeListener(this);
        show();
    }

    /** Shows the model's values; fault tolerance not configured shows empty fields. */
    void show() {
        boolean on = _ftModel.isftConfigured();
        _groupId.setVal(on ? "" + _ftModel.getGroupId() : "");
        _vlanId.setVal(on ? "" + _ftModel.getVlanId() : "");
        _failover.setVal(on ? "" + _ftModel.getFailoverTime() : "");
        _heartbeat.setVal(on ? "" + _ftModel.getHeartbeatTime() : "");
        _priority.setVal(on ? "" + _ftModel.getFtpriority() : "");
        _preempt.setVal(on ? (_ftModel.getPreempt() ? "enabled" : "disabled") : "");
    }

    public void modelChange(ModelController mc) {
        show();
    }
}
