/*
 * Declares an empty public class with no fields or methods.
 */
package com.cisco.nm.dice.transport;

public class ResponseParticle
{
}
