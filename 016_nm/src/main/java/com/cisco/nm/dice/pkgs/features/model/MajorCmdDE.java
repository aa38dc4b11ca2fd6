/*
 * Top-level command definition; its extra addCmd overload lets it hold sub-major commands
 * alongside the minor ones accepted by ContainerCmdDE.
 */
package com.cisco.nm.dice.pkgs.features.model;

import com.cisco.nm.util.Log;
import com.cisco.nm.util.UtilEnv;

public class MajorCmdDE extends ContainerCmdDE {
    public MajorCmdDE() { 
    }

    public MajorCmdDE(String name, String javaImpl) {
        super(name, javaImpl);
    }
    
    public void addCmd(SubMajorCmdDE de) {
        _cmdList.add(de);
    }
    
    /**
     * Prints a banner before the inherited name and contents.
     */
    public void print() {
        if (UtilEnv.debug) {
        Log.println( "--------------------------------------------------");
        Log.println( "........ Major Command Definition Element ");
        super.print();
        }
        
    }
}
