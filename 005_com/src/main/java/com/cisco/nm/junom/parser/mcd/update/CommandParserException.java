package com.cisco.nm.junom.parser.mcd.update;

import com.cisco.nm.nom.parser.engine.NomEngineException;

/**
 * Thrown when a configuration command cannot be parsed into an update.
 */
public class CommandParserException extends NomEngineException {

    private static final long serialVersionUID = 1L;

    public CommandParserException(String message) {
        super(message);
    }

    public CommandParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
