/*
 * A package-private class with no fields or methods of its own.
 */
package com.cisco.vnm.engine;

class EngineClosure {

}
