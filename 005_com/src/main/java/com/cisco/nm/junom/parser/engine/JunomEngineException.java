/*
 * Checked exception that JunomEngine.parseUpdate declares; each of its four constructors passes
 * its message and cause unchanged to NomEngineException.
 */
package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.nom.parser.engine.NomEngineException;

public class JunomEngineException extends NomEngineException {

    public JunomEngineException() {
        super();
    }

    public JunomEngineException(String message, Throwable cause) {
        super(message, cause);
    }

    public JunomEngineException(String message) {
        super(message);
    }

    public JunomEngineException(Throwable cause) {
        super(cause);
    }

} // class JunomEngineException
