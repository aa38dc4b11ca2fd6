/*
 * Tree node for one interface macro, labelled and aliased with the macro name. Selecting the node
 * shows that macro's group in the right pane of the main screen's split pane. The group comes from
 * the screen's macro table, keyed by macro name.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.uid.base.TreeNodeBD;

public class MacroTreeNode extends TreeNodeBD {
    String _macro ; 
    InterfacesMainScreen _mainScreen ; 
    Device _device ; 

    MacroTreeNode(String macro, Device device, InterfacesMainScreen mainScreen) {
	_macro = macro ; 
	_mainScreen = mainScreen ; 
	_device = device ; 
	setAlias(macro) ; 
	setLabel(macro) ; 
	setImage(Descr.getInstance().getResource("images/switch/tree_intf_range.gif")) ; 
    }
   
    /**
     * When the other node reports ascending, this label is compared to the other label. Otherwise
     * the operands swap, which reverses the order.
     */
    protected int compareTo(TreeNodeBD node) {
	String n1Label = node._label; 
	String n2Label = _label; 

        return node.isAscending() ? n2Label.compareTo(n1Label) : 
	    n1Label.compareTo(n2Label);
    }
    
    public void m$action() {
	MacroGrp macroGrp = (MacroGrp)_mainScreen._macroTbl.get(_macro)  ; 

	// create and cache the macro group on first selection
	if (macroGrp == null) {
	    macroGrp = new MacroGrp(_device, _macro) ; 
	    _mainScreen._macroTbl.put(_macro, macroGrp) ; 
	}
	_mainScreen._mainSplitPane.setRight(macroGrp) ; 
    }
}
