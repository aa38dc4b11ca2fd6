/*
 * DiceException for context administration errors that carries a message and one parameter.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;

public class ContextAdminException extends DiceException {
    public ContextAdminException(String msg, String parameter) {
        super(msg, parameter);
    }
}
