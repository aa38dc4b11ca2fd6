/*
 * Accumulates exceptions passed to receive. The first one is kept as it is, the second wraps it in
 * a CompoundException, and any later ones are added to that compound.
 */
package com.cisco.nm.util;

// Collects a set of exceptions into a compound exception.

public class ExceptionCollector implements ExceptionReceiverIf {

    Exception _exc;


    public void receive(Exception ex){

        if (_exc == null){
            _exc = ex;
        }else if (_exc instanceof CompoundException){
            ((CompoundException)_exc).add(ex);
        }else{
            // The result of add is stored as the new exception, so the compound holds both the
            // earlier exception and the new one.
            _exc = new CompoundException(_exc).add(ex);
        }
    }

    public boolean hasException(){ return _exc != null; }

    public Exception getException(){ return _exc; }
}
