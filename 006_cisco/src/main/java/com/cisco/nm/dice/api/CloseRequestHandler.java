package com.cisco.nm.dice.api;

/**
 * This class defines a hook which DICE calls to inform the client
 * when a user pressed the close button.
 **/
public interface CloseRequestHandler  {

    /**
     * Determines whether the container can be closed meaning details 
     * can be checked and validated as a pre-condition.  
     * @param dc DiceContainer
     * @return boolean - true for closing the container
     **/
    boolean handleCloseRequest(DiceContainer dc);
}
