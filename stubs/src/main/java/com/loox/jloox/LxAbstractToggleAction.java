/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

import java.awt.event.ActionEvent;
import javax.swing.AbstractButton;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/** An action with an on/off state; its tool tip swaps with the state. */
public abstract class LxAbstractToggleAction extends LxAbstractAction {
    private boolean state;
    private String originalTooltip, toggleTooltip;

    protected LxAbstractToggleAction(String name, boolean state) {
        super(name);
        this.state = state;
    }

    public boolean getState() { return state; }
    public void setOriginalTooltip(String t) { originalTooltip = t; }
    public void setToggleTooltip(String t) { toggleTooltip = t; }

    public AbstractButton addTo(JToolBar bar) {
        JToggleButton b = new JToggleButton(this);
        b.setSelected(state);
        bar.add(b);
        return b;
    }

    public void actionPerformed(ActionEvent e) {
        state = !state;
        String tip = state ? originalTooltip : toggleTooltip;
        if (tip != null) putValue(SHORT_DESCRIPTION, tip);
        stateChanged(state);
    }

    protected abstract void stateChanged(boolean on);
}
