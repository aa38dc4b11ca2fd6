/*
 * Checked exception for NOM engine failures, such as in parseUpdate or ConfigTree command
 * generation; its constructors only pass message and cause on to Exception.
 */
package com.cisco.nm.nom.parser.engine;

/**
 * Engine exception.
 *
 */
public class NomEngineException extends Exception {
    
    public NomEngineException() {
        super();
    }
    
    public NomEngineException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public NomEngineException(String message) {
        super(message);
    }
    
    public NomEngineException(Throwable cause) {
        super(cause);
    }
    
}
