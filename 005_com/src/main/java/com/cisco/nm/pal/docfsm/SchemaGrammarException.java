/*
 * Checked exception for schema grammar failures, offering the standard message and cause
 * constructors.
 */
package com.cisco.nm.pal.docfsm;

public class SchemaGrammarException extends Exception {

    public SchemaGrammarException() {
        super();
    }

    public SchemaGrammarException(String message, Throwable cause) {
        super(message, cause);
    }

    public SchemaGrammarException(String message) {
        super(message);
    }

    public SchemaGrammarException(Throwable cause) {
        super(cause);
    }

}
