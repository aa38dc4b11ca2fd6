/*
 * Callback invoked on a drop, given the drop point, target node data, element name and dropped
 * data.
 */
package com.cisco.nm.dcm.app.me.library.api;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;

import java.awt.Point;

public interface IDragDrop {
    public void onDropTarget(Point location, NodeData nd, String elementName, Object data);
}
