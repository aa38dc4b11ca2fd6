package com.cisco.nfc.collector.builder;

/**
 * This interface is implemented by builders that take information from a flow and
 * map it onto an object that belongs to the class <code>AggField</code>.
 */
public interface KeyBuilder extends Builder {
}
