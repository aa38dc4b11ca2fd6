/*
 * Keeps the attribute id path passed to setElementData in attrName.
 */
package com.cisco.nm.dcm.app.me.library.apd;

public class DsElement {
    public String attrName = null;
    public void setElementData(String attrIdPath, NodeData nd){
        attrName = attrIdPath;
    }
}
