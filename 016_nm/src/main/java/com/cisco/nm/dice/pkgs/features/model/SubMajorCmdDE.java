/*
 * Nested container command definition; this addCmd overload lets sub-major elements nest inside
 * one another, beside the minor ones it inherits.
 */
package com.cisco.nm.dice.pkgs.features.model;

import com.cisco.nm.util.Log;
import com.cisco.nm.util.UtilEnv;

public class SubMajorCmdDE extends ContainerCmdDE {

    public SubMajorCmdDE() {
    }
    
    public SubMajorCmdDE(String name, String javaImpl) {
        super(name, javaImpl);
    }

    public void addCmd(SubMajorCmdDE de) {
        _cmdList.add(de);
    }

    public void print() {
        if (UtilEnv.debug) {
            Log.println("--------------------------------------------------");
            Log.println("........ SubMajor Command Definition Element ");
            super.print();
        }
    }
}
