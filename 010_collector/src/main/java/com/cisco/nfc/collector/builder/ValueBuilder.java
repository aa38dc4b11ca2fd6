/*
 * Builder that also reports a configured usage string.
 */
package com.cisco.nfc.collector.builder;

public interface ValueBuilder 
extends Builder {

    public abstract String getUsage();

}
