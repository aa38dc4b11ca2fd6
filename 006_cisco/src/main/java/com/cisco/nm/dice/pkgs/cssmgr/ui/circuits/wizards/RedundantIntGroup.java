/*
 * Provides the redundancy panel used by circuit wizards. The inherited tree of circuits and IP
 * interfaces sits on the left, a table of redundant interfaces on the right, and there are Add and
 * Remove buttons. The selected tree node's alias names an IP interface, and its parent's alias
 * names a circuit, which is looked up in vlans unless a circuit is already fixed. Add opens a
 * dialog, checks the redundant address against the interface subnet, and then writes the entry
 * into the interface and the table. Remove deletes the selected table row from both.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VirtualRouter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.RedundantAddressDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards.RedundancyConfigGroup;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.util.Hashtable;

abstract class RedundantIntGroup extends RedundancyConfigGroup
{
    /**
     * Index 0 is Add and index 1 is Remove. Both start disabled; setButtons turns on Add, and a
     * table selection turns on Remove.
     */
    ButtonBD[]                 buttons;
    /**
     * Reference to the enclosing instance, used inside the anonymous button classes to reach the
     * inherited tree and the fields below.
     */
    RedundantIntGroup          thisScreen = this;
    RedundantIntTable         redIntTab;
    /**
     * Circuits keyed by name. The key used is the alias of the selected tree node's parent.
     */
    Hashtable                 vlans;
    /**
     * Circuit that Add and Remove work on. When null, it is resolved from vlans on first use and
     * then kept for later clicks.
     */
    Vlan                       circuit;

    public RedundantIntGroup(Device device)
    {
        super(device);
        this.add(getButtonGrp());
        // Selecting any table row enables Remove; Remove disables itself again after deleting a
        // row.
        redIntTab = new RedundantIntTable(device)
        {
            public void g$onSelect()
            {
                buttons[1].setEnabled(true);
            }
        };
        GroupBD tableGroup = new GroupBD();
        tableGroup.add(redIntTab);
        setRight(tableGroup);
    }

    public RedundantIntGroup(Device device, Hashtable vlans)
    {
        super(device);
        this.vlans = vlans;
        this.add(getButtonGrp());
        redIntTab = new RedundantIntTable(device)
        {
            public void g$onSelect()
            {
                buttons[1].setEnabled(true);
            }
        };
        GroupBD tableGroup = new GroupBD();
        tableGroup.add(redIntTab);
        setRight(tableGroup);
    }

    public void clearRightTable()
    {
        redIntTab.clearTableAndRefresh();
    }

    /**
     * With y_n true the group is bound to one circuit. The first value of vlans becomes circuit,
     * so vlans must hold at least one entry. The circuit field then shows its name with its menu
     * button hidden, and the tree is built for that circuit only.
     */
    public RedundantIntGroup(Device device, Hashtable vlans, boolean y_n)
    {
        super(device, true);
        this.vlans = vlans;
        this.add(getButtonGrp());
        redIntTab = new RedundantIntTable(device)
        {
            public void g$onSelect()
            {
                buttons[1].setEnabled(true);
            }
        };
        GroupBD tableGroup = new GroupBD();
        tableGroup.add(redIntTab);
        setRight(tableGroup);
        if (y_n)
        {
            this.circuit = (Vlan) vlans.values().toArray()[0];
            ckts.setVal(circuit.getName());
            ckts.setAlias("Circuit");
            ckts.setMenuBtnVisible(false);
            createTreeNodes(circuit);
        }
    }

    private ButtonGroupBD getButtonGrp()
    {
        buttons = new ButtonBD[]
        {
            new StdButtonBD(ButtonType.ADD)
            {
                public void m$action() throws Exception
                {
                    // The dialog gets 3 while no circuit is fixed and 4 once one is, together with
                    // the alias of the selected interface node.
                    int intType = 3;

                    if (thisScreen.circuit != null)
                    {
                        intType = 4;
                    }

                    RedundantAddressDlg dlg = new RedundantAddressDlg(device, intType, thisScreen.ipIntTree.getSelectedNode()._alias, circuit);

                    dlg.open();
                    // The interface is changed only when the dialog reports action 0.
                    if (dlg.getAction() == 0)
                    {
                        RedundantInterface rInt = dlg.getRedundantInterface();
                        String cktName = thisScreen.ipIntTree.getSelectedNode()._parent._alias;
                        if (circuit == null)
                            circuit = (Vlan) vlans.get(cktName);
                        if (circuit == null)
                            return; // Circuit not present
                        IPInterface ipInt = circuit.getIPInterface(thisScreen.ipIntTree.getSelectedNode()._alias);
                        VirtualRouter vr = dlg.getVirtualRouter();
                        // The router ID is turned into a string key, and the router is attached
                        // only if the interface has none with that ID, so repeats are skipped.
                        // This step runs before the address check below.
                        if (vr != null && ipInt.getVirtualRouter(vr.getID() + "") == null)
                            ipInt.addVirtualRouter(vr);
                        // The redundant address is verified against the interface address and
                        // subnet mask. If it fails, a UIDException wrapping a DiceException is
                        // thrown, and neither the interface nor the table receives the entry.
                        if (!IPAddress.verifyAddress(new IPAddress(ipInt.getIPAddress()), new Netmask(ipInt.getSubnetMask()), rInt.getRedundantAddress()))
                        {
                            throw new UIDException("VIP-VIF Redundancy cktcktWizard Error", new DiceException("Invalid redundant VIP address for IP Interface " + ipInt.getIPAddress() + "(" + ipInt.getSubnetMask() + ")" + " Specify a valid VIP address."));
                        }
                        else
                        {
                            // The model is updated first, then the table; the explicit refresh is
                            // needed because addRow appends without redrawing.
                            ipInt.addRedundantInterface(rInt);
                            redIntTab.addRow(rInt);
                            redIntTab.refresh();
                            redIntTab.getRowIndexofAddr(rInt.getRedundantAddress().toString());
                        }
                    }
                }
            }, new ButtonBD()
            {
                public void m$action() throws Exception
                {
                    // Resolves the IP interface the same way Add does, then lets the table delete
                    // its selected row from that interface.
                    String cktName = thisScreen.ipIntTree.getSelectedNode()._parent._alias;
                    if (circuit == null)
                        circuit = (Vlan) vlans.get(cktName);
                    if (circuit == null)
                        return; // Circuit not present
                    IPInterface ipInt = circuit.getIPInterface(thisScreen.ipIntTree.getSelectedNode()._alias);
                    redIntTab.removeRedInt(ipInt);
                    buttons[1].setEnabled(false);
                }
            } };
        buttons[1].setLabel("Remove");
        buttons[0].setEnabled(false);
        buttons[1].setEnabled(false);
        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(buttons);
        return btnGrp;
    }

    /**
     * Puts the component into the right side of the inherited split pane.
     */
    public void setRight(ComponentBD comp)
    {
        splitPane.setRight(comp);
    }

    /**
     * Fills the table with the redundant interfaces of the IP interface selected in the tree.
     */
    public void setRight()
    {
        Vlan ckt = null;
        String cktName = "";
        try
        {
            // A node without a parent throws here. The exception is swallowed, cktName keeps its
            // initial value, and a circuit that is not found then ends the method.
            cktName = ipIntTree.getSelectedNode()._parent._alias;

        }catch(Exception e){}
        // Unlike Add and Remove, this lookup always goes through vlans and ignores the circuit
        // field.
        ckt = (Vlan) vlans.get(cktName);
        if (ckt == null)
            return; // Circuit not present
        IPInterface ipInt = ckt.getIPInterface(ipIntTree.getSelectedNode()._alias);
        redIntTab.updateDetails(ipInt.getRedundantIPInt());
    }

    public void setButtons()
    {
        buttons[0].setEnabled(true);
    }
}
