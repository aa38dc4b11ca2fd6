/*
 * DiceException subtype that only passes its message to the superclass.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.DiceException;

public class CredException extends DiceException {
    public CredException(String message) {
        super(message);
    }
}
