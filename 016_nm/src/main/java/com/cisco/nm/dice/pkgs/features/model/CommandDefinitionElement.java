package com.cisco.nm.dice.pkgs.features.model;

import com.cisco.nm.util.Log;
import com.cisco.nm.util.UtilEnv;

/**
 * One entry of a command definition file: the command name and the class name implementing it.
 * Either may be null.
 */
abstract public class CommandDefinitionElement {
    // Name of the Command Description Element (DE)
    public String _cmdName = null;
    // Command Java Impl. class ( with package info.)
    public String _cmdJavaImpl = null;
    public CommandDefinitionElement() {
    }
    
    public CommandDefinitionElement(String n, String javaImpl) {
        _cmdName = n;
        _cmdJavaImpl = javaImpl;
    }
    
    /**
     * Prints only when debug is on; subclasses call this for the shared fields.
     */
    public void print() {
        if (UtilEnv.debug) {
        Log.println("...... Command Name: " + _cmdName);
        Log.println("...... Java Implementation Class: " + _cmdJavaImpl);
    }
    }
}
