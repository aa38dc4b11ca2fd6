/*
 * Builds the "Loadbalancing" form group for one action group of a virtual server. It stacks three
 * parts: a read-only VIP status field, a VIPAdvGrp made from the same action group, and a
 * VirtualServerPolicyGrp for the policy map named by the group's load-balancing pmap action. The
 * constructor stores the device and action group and looks up the MPC model before it calls
 * constructUI, because constructUI reads all three fields. getAction does the lookup of actions by
 * type.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_pmap;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class LoadbalancingActionGrp extends GroupBD {
    
    Device _device;
    ActionGroup _actionGrp;
    AbstractMPCModel _mpcModel;
    StringFieldBD _adminStatus;
    VIPAdvGrp _advGrp;
    VirtualServerPolicyGrp _policyGrp;
    
    /**
     * Creates a new instance of LoadbalancingActionGrp
     */
    public LoadbalancingActionGrp(Device device, ActionGroup actionGrp) {
        _device = device;
        _actionGrp = actionGrp;
        // This has to run before constructUI, which passes the model to the policy group.
        _mpcModel = (AbstractMPCModel)_device.getModel(AbstractMPCModel.class);
        constructUI();
    }
    
    protected void constructUI() {
        // When the group has no pmap action, the policy group is given a null policy name.
        Action_L3_L4_load_balancing_pmap pmap = (Action_L3_L4_load_balancing_pmap)getAction(_actionGrp, ActionType.L3_L4_load_balancing_pmap);
        _policyGrp = new VirtualServerPolicyGrp(_mpcModel, pmap!=null ? pmap._pMapName : null);
        _adminStatus = new StringFieldBD();
        _adminStatus.setAlias("VIP Status");
        _adminStatus.setLabel("VIP Status");
        _adminStatus._options.incl(FieldOption.READONLY);
        // The status depends only on whether a vipInservice action is present. When it is missing
        // the field shows "Out of Service".
        if (getAction(_actionGrp, ActionType.L3_L4_load_balancing_vipInservice) != null) {
            _adminStatus.setVal("In Service");
        }
        else {
            _adminStatus.setVal("Out of Service");
        }
        _advGrp = new VIPAdvGrp(_actionGrp);
        
        GroupBD grp = new GroupBD();
        grp.add(_adminStatus);
        // The three parts go in grid rows 0, 1 and 2 of this group, each filling horizontally or
        // in both directions.
        add(grp, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL).setInsets(0, 10, 5, 5));
        add(_advGrp, GBCHelper.getGBC(0, 1, 0, 1, 1.0, 0.0, FillType.BOTH).setInsets(0, 5, 5, 5));
        add(_policyGrp, GBCHelper.getGBC(0, 2, 0, 1, 1.0, 1.0, FillType.BOTH).setInsets(0, 5, 5, 5));
        setLabel("Loadbalancing");
        setImage(Descr.getInstance().getResource("images/content/vserver_leaf.gif"));
    }

    /**
     * Returns the first action of the given type in the group, or null.
     */
    public Action getAction(ActionGroup actionGrp, ActionType actionType) {
        com.cisco.nm.dice.pkgs.features.mpc.dm.ActionsIterator itr = actionGrp._actions.iterator();
        itr = actionGrp._actions.iterator();
        while (itr.hasNext()) {
            Action action = itr.next();
            // Types are compared with ==, and the first matching action is returned.
            if (action._actionType == actionType) {
                return action;
            }
        }
        return null;
    }
}
