/*
 * Holds a current and a backup Interface side by side, a pair like ModifiedObject but typed to
 * Interface, and renders both in toString.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;

class ModifiedIntfs
{

    public Interface _current;
    public Interface _backup;

    public ModifiedIntfs(Interface current, Interface backup)
    {
        _current = current;
        _backup = backup;
    }

    /**
     * A null half is left out rather than printed, so a missing backup shows as an empty section
     * after its label.
     */
    public String toString()
    {
        StringBuffer stringbuffer = new StringBuffer("ModifiedIntfs:");
        stringbuffer.append("\nCurrent:");
        if(_current != null)
            stringbuffer.append(_current);
        stringbuffer.append("\nbackup:");
        if(_backup != null)
            stringbuffer.append(_backup);
        return new String(stringbuffer);
    }
}
