/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cisco.vnm.parser;

class XmlOpaqueClosure {}
