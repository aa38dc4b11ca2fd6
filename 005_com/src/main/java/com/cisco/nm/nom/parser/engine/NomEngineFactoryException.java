/*
 * Checked exception that NomEngineFactory throws when createEngine or createRulesFactory gets an
 * engine type its switch does not handle; its constructors only pass message and cause on to
 * Exception.
 */
package com.cisco.nm.nom.parser.engine;

/**
 * Engine factory exception.
 *
 */
public class NomEngineFactoryException extends Exception {
    
    public NomEngineFactoryException() {
        super();
    }
    
    public NomEngineFactoryException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public NomEngineFactoryException(String message) {
        super(message);
    }
    
    public NomEngineFactoryException(Throwable cause) {
        super(cause);
    }
}
