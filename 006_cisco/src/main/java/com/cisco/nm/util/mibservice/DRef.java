package com.cisco.nm.util.mibservice;

/**
 * Used for holding information about a MIB definition referenced by
 * another MIB: the position of the reference, the identifier being
 * referenced and the module it is referenced from.
 */
public class DRef {

/**
 * Position of the reference.
 */
public int    _pos;
/**
 * Identifier being referenced.
 */
public String _identifier;
/**
 * Module being referenced.
 */
public String _referencedModule;

    /**
     * Leaves all fields at their defaults, for subclasses such as MRef that set the fields
     * themselves.
     */
    DRef () {
    }

    /**
     * Updates initial values: position, identifier and referenced module.
     * @param pos position of this token in text being parsed
     * @param identifier MIB definition being referenced
     * @param referencedModule MIB referencing into
     */
    public DRef (int pos,String identifier,String referencedModule) {
        // Values are stored without checks, so null is kept as given.
        _pos              = pos;
        _identifier       = identifier;
        _referencedModule = referencedModule;
    }
    
}
