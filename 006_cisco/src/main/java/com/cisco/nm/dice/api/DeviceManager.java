package com.cisco.nm.dice.api;

import com.cisco.nm.uid.base.UIDConfigurator;
import com.cisco.nm.uid.base.UIDFrameConfigurator;

import javax.swing.JFrame;

/**
 * This interface describes a DeviceManager 
 **/
public interface DeviceManager {

    /**
     * Creates a DICE container.
     * @return DiceContainer
     * @exception Exception
     */
    DiceContainer createDiceContainer() throws Exception;

    /**
     * Creates a DICE container with a preferred frame.
     * @param frame JFrame
     * @return DiceContainer
     * @exception Exception
     */
    DiceContainer createDiceContainer(JFrame frame) throws Exception;

    /**
     * Creates a DICE container without any user interface.
     * @return DiceContainer
     * @exception Exception
     */
    DiceContainer createHeadlessDiceContainer() throws Exception;

    /**
     * Closes all DICE containers.
     **/
    void close();

    /**
     * Returns all DICE containers
     * @return DiceContainer[]
     **/
    DiceContainer[] getDiceContainers();

    /**
     * Returns the number of DICE containers
     * @return int
     **/
    int getNofDiceContainers();

    /**
     * Sets the frame configurator.
     * @param cfgr UIDFrameConfigurator
     **/
    void setFrameConfigurator(UIDFrameConfigurator cfgr);

    /**
     * Registers a configurator for a particular model object.
     * @param componentBDClass Class
     * @param cfgr UIDConfigurator
     **/
    void registerConfigurator(Class componentBDClass, UIDConfigurator cfgr);
}
