/*
 * Root "VLAN Groups" tree node; selecting it replaces the page's table area with the group
 * assignment table built by VlanAssign. It sets the shared page fields the opposite way from a
 * group node: the root-selected flag is on, the assign table is stored and the group table is
 * cleared. The assign button is shown, but it stays disabled along with edit and delete until the
 * table's row-selection handler enables them.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.TreeNodeBD;

public class VGTreeRootBD extends TreeNodeBD {
    C6KFWSM _blade;
    GroupBD _tableGroup;
    FWSMPage _page;

    public VGTreeRootBD(C6KFWSM blade, GroupBD tableGroup, FWSMPage page) {
        _blade = blade;
        _tableGroup = tableGroup;
        _page = page;
        setAlias("VLAN Groups");
        setImage(Descr.getInstance().getResource("images/folder_vlangrp.gif"));
    }

    public void m$action() throws Exception {
        //
        // This function is used to refresh the VG table with the VLAN Assign dialog
        //
        VlanAssign vgAssign = new VlanAssign(_blade, _page);
        _tableGroup.clear();
        _tableGroup.add(vgAssign.constructTable(), new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH).setAnchor(AnchorType.NORTHEAST));
        _page._vgRootNodeSelected = true;
        _page._vgAssignGroup = vgAssign;
        _page._vgGroup = null;
        _page._error.setVisible(false);
        _page._assignBtn.setVisible(true);
        _page._edit.setEnabled(false);
        _page._delete.setEnabled(false);
        _page._assignBtn.setEnabled(false);
        _tableGroup.refresh();
    }
}
