/*
 * Shows one VLAN group as a tree node whose alias and label are the group id. Selecting the node
 * replaces the page's table area with that group's VLAN table. Before building the table it
 * fetches the group again by id from the blade's services, and model changes do the same, so the
 * node always works on current data. Selecting also resets the shared page state: the
 * root-selected flag and assign table are cleared, the new table is stored, and edit, delete and
 * assign are disabled or hidden.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;

public class VGTreeNodeBD extends TreeNodeBD implements ModelChangeListener {
    C6KFWSM _blade;
    /**
     * Replaced by a fresh lookup on every model change and on every selection, so other code
     * should not keep this reference.
     */
    VlanGroup _vlangroup;
    GroupBD _tableGroup;
    FWSMPage _page;

    public VGTreeNodeBD(C6KFWSM blade, VlanGroup vlangroup, GroupBD tableGroup, FWSMPage page) {
        _blade = blade;
        _vlangroup = vlangroup;
        _page = page;
        _tableGroup = tableGroup;
        setAlias(String.valueOf(vlangroup.getId()));
        setImage(Descr.getInstance().getResource("images/vlan_grp16.gif"));
        _label = String.valueOf(vlangroup.getId());
    }

    public void modelChange(ModelController mc) {
        if (Descr.service) Log.println("Service Model changed");
        if (_vlangroup != null) {
            // The lookup is by id, so the node keeps following the same group even when the model
            // rebuilds its group objects.
            _vlangroup = _blade.getServices().getVGFromVGId(_vlangroup.getId());
        }
    }

    /**
     * Orders nodes by the numeric value of their labels, so each label must be an integer string;
     * the constructor sets it from the group id, and any other text makes parseInt throw. Example:
     * other node "10", this node "2": in ascending order 10 > 2 gives -1, so 2 sorts first; in
     * descending order the result is 1.
     */
    protected int compareTo(TreeNodeBD node) {
        int n1Label = Integer.parseInt(node._label);
        int n2Label = Integer.parseInt(_label);

        if (node.isAscending()) {
            if (n1Label == n2Label) {
                return 0;
            }
            return (n1Label > n2Label) ? -1 : 1;
        }
        if (n1Label == n2Label) {
            return 0;
        }
        return (n1Label > n2Label) ? 1 : -1;
    }

    public void m$action() throws Exception {
        //
        // This function is used to refresh the VG table with this VLAN Group table.
        //

        _page._error.setText("Misconfigured VLAN\n");
        // Fetched again by id so the table shows the current model rather than the group captured
        // when the node was created.
        _vlangroup = _blade.getServices().getVGFromVGId(_vlangroup.getId());
        VGTableGroup vgGroup = new VGTableGroup(_blade, _vlangroup, _page);
        // Clearing first leaves exactly one table in the group, placed at cell 0,0 and stretched
        // both ways.
        _tableGroup.clear();
        _tableGroup.add(vgGroup.constructTable(), new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH).setAnchor(AnchorType.EAST));
        _page._vgRootNodeSelected = false;
        _page._vgAssignGroup = null;
        _page._vgGroup = vgGroup;
        _page._edit.setEnabled(false);
        _page._delete.setEnabled(false);
        _page._assignBtn.setVisible(false);
        _tableGroup.refresh();
    }
}
