package com.cisco.nm.util.mibservice;

/** organizationally identical to an OBJECT, but simply holds an unresolved
 *  object id.
 */
class UnresolvedBaseOBJECT extends OBJECT {

    int[] _subIds;

    /**
     * Not linked into any tree; the array is kept as given.
     */
    UnresolvedBaseOBJECT(int[] subIds) {_subIds = subIds;}

}
