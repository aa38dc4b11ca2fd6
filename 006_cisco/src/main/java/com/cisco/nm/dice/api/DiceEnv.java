package com.cisco.nm.dice.api;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * This interface describes the DICE environment.
 **/
public interface DiceEnv {
    
    /**
     * Returns an InputStream object for reading the data of a document.
     * only used in stateless version.
     * if this Interface is implemented by a stateful version and it
     * wants to disable this method for consistency reasons, it
     * should return null.
     * @param docId DiceDocId
     * @return InputStream
     * @exception Exception
     **/
    InputStream getDiceDocInputStream(DiceDocId docId) throws Exception;

    /**
     * Returns an OutputStream object for writing the data of a document.
     * only used in stateless version.
     * if this Interface is implemented by a stateful version and it
     * wants to disable this method for consistency reasons, it
     * should return null.
     * @param docId DiceDocId
     * @return OutputStream
     * @exception Exception
     **/
    OutputStream getDiceDocOutputStream(DiceDocId docId) throws Exception;

    /**
     * Loads the data of the document.
     * only used in a stateful version.
     * @param docId DiceDocId
     * @return byte[]
     * @exception Exception
     **/
    byte[] loadDiceDoc(DiceDocId docId) throws Exception;

    /**
     * Stores the data of the document.
     * only used in a stateful version.
     * @param docId DiceDocId
     * @param docData byte[]
     * @exception Exception
     **/
    void saveDiceDoc(DiceDocId docId, byte[] docData) throws Exception;
  
    /**
     * Loads user preferences.
     * @return byte[]
     * @exception Exception
     **/
    byte[] loadPreferences() throws Exception;
    
    /**
     * Stores the user preferences.
     * @param preferences byte[]
     * @exception Exception
     **/
    void savePreferences(byte [] preferences) throws Exception;

    /**
     * Launches help information for a topic.
     * @param topic String
     * @exception Exception
     **/
    void launchHelp(String topic) throws Exception;
    
    /**
     * 
     * This function is called whenever a DeviceManager object is closed.
     * A DeviceManager object is a factory for a set of DICE container.
     * If this dice environment is the last dice environment referenced
     * by the device manager, it can be used to cleanup global resources 
     * that where allocated in the initialization phase e. g. connection pools.
     * @param dm DeviceManager
     **/
    void deviceManagerClosed(DeviceManager dm);

    /**
     * This function is called whenever a DiceContainer object is closed.
     * If this dice environment is the last dice environment referenced
     * by the container, it can be used to cleanup resources 
     * that where allocated during the session e.g. connections in a connection pool.
     * @param dm DeviceManager
     * @param dc DiceContainer
     **/
    void diceContainerClosed(DeviceManager dm, DiceContainer dc);
}
