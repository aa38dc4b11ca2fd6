/*
 * Validation callback that AAAModel.notifyAAAListeners invokes on each registered listener.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm;

import com.cisco.nm.dice.DiceException;

public interface AAAModelListener {
    void validateAAAModelChange(Object new_val) throws DiceException;
}
