/*
 * Typed wrapper over a ListIterator that casts each element to ActionGroupType. Its
 * package-private constructor lets only this package create one, as ActionGroupTypes.iterator
 * does.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

public final class ActionGroupTypesIterator extends ListIteratorBase {
    ActionGroupTypesIterator(ListIterator it) {
	_iterator = it;
    }
    public ActionGroupType next()               { return (ActionGroupType)_iterator.next();     }
    public ActionGroupType previous()           { return (ActionGroupType)_iterator.previous(); }
    public void         set(ActionGroupType e)  { _iterator.set(e);                     }
}
