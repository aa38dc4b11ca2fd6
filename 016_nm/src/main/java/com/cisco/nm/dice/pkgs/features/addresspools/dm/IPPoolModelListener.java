/*
 * Callback that lets other code reject a change to the IP pool model.
 */
package com.cisco.nm.dice.pkgs.features.addresspools.dm;

import com.cisco.nm.dice.DiceException;

public interface IPPoolModelListener {

  public void validateIPPoolModelChange(Object evtObj) throws DiceException;
}
