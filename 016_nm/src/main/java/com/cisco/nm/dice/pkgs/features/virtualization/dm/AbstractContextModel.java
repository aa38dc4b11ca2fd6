/*
 * Holds a device's contexts in a ContextCollection and offers read-only queries over it: all
 * names, all contexts, the count, the entry stored under the key "Admin", and a search by name.
 * Each query reads the shared _contextCollection directly, so it reflects whatever is stored there
 * at the moment of the call.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.dm;

import com.cisco.nm.dice.AbstractModelController;

import java.io.Serializable;

/**
 * Interface to the Context Collection Model
 */
public class AbstractContextModel extends AbstractModelController
  implements Serializable
{
  /**
   * Native Collection
   */
  public ContextCollection   _contextCollection  = new ContextCollection();
  public String[]                   _accessibleContextNames;
  public transient AbstractContextModel _backup;

  /**
   * The array is sized from getNumOfContexts before the loop and filled in the collection's value
   * order, so it lines up only if the collection does not change during the loop.
   */
  public String[] getAllContextsName() {
    int contextListSize = getNumOfContexts();
    String [] contextsName = new String [contextListSize];
    int i = 0;
    for (ContextCollectionValuesIterator e =
      _contextCollection.valuesIterator(); e.hasNext (); i++) {
      Context cx = e.next ();
      contextsName[i]= cx.getContextName();
    }
    return contextsName;
  }

  /**
   * Looks up by map key, not by the context's own name field.
   */
  public Context getAdminContext() {
    return _contextCollection.get("Admin");
  }

  public Context [] getAllContexts() {
    return _contextCollection.toArray();
  }

  public int getNumOfContexts() {
    return _contextCollection.size();
  }

  /**
   * A null or empty name returns null at once; otherwise a linear scan compares each context's
   * _contextName, so this can find a context whose map key differs from its name.
   */
  public Context getContext(String cName) {
    if (cName == null || cName.length() == 0) {
      return null;
    }
    for (ContextCollectionValuesIterator e =
           _contextCollection.valuesIterator(); e.hasNext ();) {
      Context cx = e.next();
      if (cx._contextName.equals(cName)) {
        return cx;
      }
    }
    return null;
  }

}
