package com.cisco.nm.util.mibservice;

/**
 * Reference to a whole MIB module: holds only the position of the
 * reference and the referenced module, without an identifier.
 */
public class MRef extends DRef {

    MRef () {
    }

    /**
     * _identifier stays null, which marks a reference to a whole module.
     */
    public MRef (int pos,String referencedModule) {
        _pos              = pos;
        _referencedModule= referencedModule;
    }

}
