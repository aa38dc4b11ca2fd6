/*
 * Declares an empty package-private class with no members.
 */
package com.cisco.nm.dcm.cs.platform.doe;

class OMDummyObject {
}
