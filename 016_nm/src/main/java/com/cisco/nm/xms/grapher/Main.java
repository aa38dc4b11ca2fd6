/*
 * Declares an empty class with no fields, methods or entry point.
 */
package com.cisco.nm.xms.grapher;

public class Main {
}
