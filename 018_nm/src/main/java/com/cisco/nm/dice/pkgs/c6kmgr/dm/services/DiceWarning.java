/*
 * DiceException used as a warning; its constructors pass a message and up to three parameters
 * straight to the superclass.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;

public class DiceWarning extends DiceException {
    public DiceWarning() { super(); }
    public DiceWarning(String msg) { super(msg); }
    public DiceWarning(String msg, String parameter) { super(msg, parameter); }
    public DiceWarning(String msg, String param1, String param2) { super(msg, param1, param2); }
    public DiceWarning(String msg, String param1, String param2, String param3) { super(msg, param1, param2, param3); }
}
