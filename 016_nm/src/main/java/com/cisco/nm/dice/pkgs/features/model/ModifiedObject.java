/*
 * Pairs two versions of one object that ModelUtil.diff matched by identifier but found unequal.
 * toString prints both and labels a missing side as null.
 */
package com.cisco.nm.dice.pkgs.features.model;

public final class ModifiedObject {
    public Object _current = null;
    public Object _backup = null;

    public ModifiedObject() {

    }

    /**
     * diff passes the current object first and the matched backup second.
     */
    public ModifiedObject(Object c, Object b) {
        _current = c;
        _backup = b;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer("\nModifiedObject:");
        if (_current != null)  {
            buf.append("\n\t_current:" + _current);
        }
        else {
            buf.append("\n\t_current: is null");
        }
        
        if (_backup != null) {
            buf.append("\n\t_backup:" + _backup);
        }
        else {
            buf.append("\n\t_backup: is null");

        }
        return new String(buf);
    }
}
