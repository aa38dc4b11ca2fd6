package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import javax.swing.JList;

/**
 * The entries of an Actions cell value, one a line, each drawn by ActionListCellRenderer.
 * @see ActionCellRenderer
 */
public class ActionListPane extends JList {

    Actions _actions;

    public ActionListPane(Actions actions) {
        super(actions.toArray());
        _actions = actions;
        setCellRenderer(new ActionListCellRenderer());
        setVisibleRowCount(actions.toArray().length);
    }
}
