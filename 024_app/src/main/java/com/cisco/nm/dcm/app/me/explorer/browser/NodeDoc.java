/*
 * Extends NodeData with package-visible slots for a mouse handler, a scrollable tree and a
 * document object, all starting null.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.mouse.MouseActions;
import com.cisco.nm.dcm.app.me.library.guiobj.tree.ScrollableTree;

public class NodeDoc extends NodeData {
    static final long serialVersionUID = 20050620123451L;
    MouseActions mouse = null;
    ScrollableTree tree = null;
    Object doc = null;
}
