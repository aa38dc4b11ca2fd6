/*
 * Declares an empty public class in the TL1 handler package, holding no fields or methods.
 */
package com.cisco.nm.pal.customhandler.tl1;

public class TL1CommandRunnerDocument {
}
