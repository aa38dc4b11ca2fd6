/*
 * An Interface subtype built from either a name or an index, each passed straight to the Interface
 * constructor.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import java.io.Serializable;

/**
 * L2 interface class
 */
public class L2Interface extends Interface implements Serializable {

    //constructor

    public L2Interface(String name) {
        super(name);
    }

    //constructor

    public L2Interface(int index) {
        super(index);
    }
}
