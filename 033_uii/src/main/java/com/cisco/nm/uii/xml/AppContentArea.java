/*
 * A NavContentArea subtype that adds no fields or behaviour of its own.
 */
package com.cisco.nm.uii.xml;

public class AppContentArea extends NavContentArea {
}
