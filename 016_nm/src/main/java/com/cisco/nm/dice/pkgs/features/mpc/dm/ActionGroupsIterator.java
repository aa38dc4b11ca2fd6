/*
 * Typed ListIterator over an ActionGroups list: next, previous and set cast to or take
 * ActionGroup, and the package-private constructor leaves creation to ActionGroups.iterator.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

public final class ActionGroupsIterator extends ListIteratorBase
{
    ActionGroupsIterator(ListIterator it)
    {
        _iterator = it;
    }

    public ActionGroup next()
    {
        return (ActionGroup) _iterator.next(); 
    }

    public ActionGroup previous()
    {
        return (ActionGroup) _iterator.previous(); 
    }

    public void set(ActionGroup e)
    {
        _iterator.set(e);
    }
}
