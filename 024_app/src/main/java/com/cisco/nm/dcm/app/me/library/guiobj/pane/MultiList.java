package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * A list whose items the caller adds to and removes from its {@link DefaultListModel}, laid out
 * in as many columns as the caller sets (HORIZONTAL_WRAP).
 */
public class MultiList extends JList {

    static final long serialVersionUID = 20050620123465L;

    public MultiList() {
        super(new DefaultListModel());
    }
}
