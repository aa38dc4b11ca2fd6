/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JToolBar;

/** A view action that can put its own button on a tool bar. */
public abstract class LxAbstractAction extends AbstractAction {
    protected LxAbstractAction(String name) {
        super(name);
    }

    public AbstractButton addTo(JToolBar bar) {
        JButton b = new JButton(this);
        bar.add(b);
        return b;
    }
}
