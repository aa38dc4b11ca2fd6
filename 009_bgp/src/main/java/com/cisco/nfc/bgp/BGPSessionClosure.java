/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cisco.nfc.bgp;

class BGPSessionClosure {}
