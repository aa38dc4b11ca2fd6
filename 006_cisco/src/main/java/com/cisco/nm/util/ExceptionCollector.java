package com.cisco.nm.util;

/**
  public class ExceptionCollector

  handler for compound exceptions

 ***/
public class ExceptionCollector implements ExceptionReceiverIf{

    /**
     * Null until the first receive. Holds either that single exception or a CompoundException.
     */
    Exception _exc;

    /**
      @param ex

      i would like this to be (throws Exception)
      and throw the compound exception if there are
      two or more encountered
     **/
    public void receive(Exception ex){
        // A single exception is kept as is. Only a second one triggers wrapping.
        if (_exc == null){
            _exc = ex;
        }else if (_exc instanceof CompoundException){
            ((CompoundException)_exc).add(ex);
        }else{
            // Relies on add returning the CompoundException itself.
            _exc = new CompoundException(_exc).add(ex);
        }//if
    }//receive()

    /**
      @return     boolean
    **/
    public boolean hasException(){
        return _exc != null;
    }//hasException()

    /**
      @return    Exception

      may be compound
     **/
    public Exception getException(){
        return _exc;
    }//getException()

}//class
