/*
 * Declares a package-private class with no fields or methods.
 */
package com.cisco.nfc.collector;

class PortsClosure
{
}
