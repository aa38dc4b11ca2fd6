/*
 * Emits "svclc vlan-group" commands for the VLANs that differ between this group and a baseline
 * group bk. Each method takes a set difference of the two groups' _v_ranges and adds one command
 * only when that difference is non-empty, always under this group's number. For example, if this
 * group holds 10-11 and bk holds 11-12, generateDelete emits VLAN 12 and generateAdd emits VLAN
 * 10.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class ItascaVlanGroup extends VlanGroup  implements Serializable {

	public ItascaVlanGroup(int vgId, String vlans) throws DiceException {

		super(vgId, vlans);
	}

	public ItascaVlanGroup(int vgId) throws DiceException {

		super(vgId);
	}	

    /**
     * Takes the VLANs that are in bk but absent here; action 2 marks the command apart from the
     * one generateAdd builds.
     */
    void generateDelete(ConfigValues msfcValues, ItascaVlanGroup bk) {
        
        IntSet temp = new IntSet();
        temp.add(bk._v_ranges.toArray());        
        temp.removeAll(_v_ranges);
        
		if (!temp.isEmpty()) {

			CmdValues cmd = new CmdValues("svclc");
			cmd.setAction(2);

		    cmd.addValue("vlan-group", "vlan-group"); //keyword whose value is the keyword itself

			cmd.addValue("groupNumber", String.valueOf(_vg_Id));
			cmd.addValue("vlanRange", temp.toString());

			msfcValues.addCmdValues(cmd);
        }
    }

	/**
	 * Takes the VLANs that are here but absent from bk; unlike generateDelete, it sets no action.
	 */
	void generateAdd(ConfigValues msfcValues, VlanGroup bk) {
			
		IntSet temp = new IntSet();

		temp.add(_v_ranges.toArray());
			
		temp.removeAll(bk._v_ranges);
          

		if (!temp.isEmpty()) {

			CmdValues cmd = new CmdValues("svclc");

			cmd.addValue("vlan-group", "vlan-group"); //keyword whose value is the keyword itself

			cmd.addValue("groupNumber", String.valueOf(_vg_Id));
			cmd.addValue("vlanRange", temp.toString());

			msfcValues.addCmdValues(cmd);
		}
	}
}
