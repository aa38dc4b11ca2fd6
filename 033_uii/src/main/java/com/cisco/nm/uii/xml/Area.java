/*
 * A Vector with no added members; Cee.getArea casts its stored Vector to this type.
 */
package com.cisco.nm.uii.xml;

import java.util.Vector;

public class Area extends Vector {
}
