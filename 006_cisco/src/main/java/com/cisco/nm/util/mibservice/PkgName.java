package com.cisco.nm.util.mibservice;

/** Simple struct keeping alias/package name and pointer to outer alias
 *  scope.
 */
class PkgName {

    /**
     * Following _prev walks outward through the enclosing alias scopes.
     */
    PkgName _prev;
    String _repr;

    PkgName(PkgName prev, String repr) {
	_prev = prev;
	_repr = repr;
    }
}
