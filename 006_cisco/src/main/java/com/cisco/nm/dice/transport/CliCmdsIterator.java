/*
 * Wraps a list iterator of CliCmds and casts each element on next and previous; set replaces the
 * element last returned by next or previous, following ListIterator rules.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

/**
 * Strongly typed list iterator for CliCmds.
 */
public final class CliCmdsIterator extends ListIteratorBase
{
    CliCmdsIterator(ListIterator it)
    {
        super();
        _iterator = it;
    }

    public CliCmd next()
    {
        return (CliCmd) _iterator.next();
    }

    public CliCmd previous()
    {
        return (CliCmd) _iterator.previous();
    }

    public void set(CliCmd e)
    {
        _iterator.set(e);
    }
}
