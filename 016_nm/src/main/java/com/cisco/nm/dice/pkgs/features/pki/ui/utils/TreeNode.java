/*
 * Attaches an arbitrary object to a tree node; getUserObject returns whatever setUserObject last
 * stored, or null before that.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.utils;

import com.cisco.nm.uid.base.TreeNodeBD;

/**
 * <code>TreeNode</code> carries a user object.
 */
public class TreeNode extends TreeNodeBD {
    public Object _obj;

    public Object getUserObject() {
        return _obj;
    }

    public void setUserObject(Object obj) {
        _obj = obj;
    }
}
