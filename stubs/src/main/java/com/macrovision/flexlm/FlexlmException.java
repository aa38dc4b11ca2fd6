/*
 * Stand-in for the FLEXlm licensing library, which is not served: a licence check through it is
 * always refused. See README.md, "Stand-ins".
 */
package com.macrovision.flexlm;

/** A licensing failure. */
public class FlexlmException extends Exception {

    public FlexlmException(String message) {
        super(message);
    }
}
