package com.cisco.nm.dice.api;

import java.io.Serializable;

/**
 * This interface defines a document identifier.
 * These identifiers are used to (temporarily) store dice files.
 **/
public interface DiceDocId extends Serializable {
}
