package com.cisco.nm.dice.api;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.transport.Delivery;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.nm.uid.base.UIDConfigurator;
import com.cisco.nm.uid.base.UIDFrameConfigurator;
import com.cisco.nm.util.ProgressIf;

import java.io.OutputStream;

/**
 * This interface describes a DICE container.
 **/
public interface DiceContainer {

    /**
     * Sets the object that represents a device.
     * @param param DeviceParamIf
     **/
    void setDeviceParam(DeviceParamIf param);

    /**
     * Registers a data model.
     * @param mc ModelController
     **/
    void registerModel(ModelController mc);

    /**
     * Registers a UI model.
     * @param mc ModelController
     **/
    void registerUIModel(ModelController mc);

    /**
     * Initiates the package with the given package descriptor.
     * @param pd PkgDescr
     * @exception Exception
     **/
    void initWith(PkgDescr pd) throws Exception;

    /**
     * Links models of this container.
     **/
    void linkModels();
    
    /**
     * Sets the visible property to the given value.
     * @param value boolean
     **/
    void setVisible(boolean value);

    /**
     * Determines whether the DICE window is visible.
     * @return boolean
     **/
    boolean isVisible();

    /**
     * Returns the id of the related document in the database.
     * @return DiceDocId
     **/
    DiceDocId getDocId();

    /**
     * Sets the id of the related document in the database.
     * @param docId DiceDocId
     **/
    void setDocId(DiceDocId docId);

    /**
     * Loads the document with the given id from the database.
     * @param id DiceDocId
     * @exception Exception
     * @exception DiceException
     **/
    void load(DiceDocId id) throws Exception, DiceException;

    /**
     * Loads the document from the zipped version of the document.
     * @param docData byte[]
     * @exception DiceException
     **/
    void load(byte[] docData) throws DiceException;

    /**
     * Reloads the document.
     * @exception Exception
     **/
    void reload() throws Exception;

    /**
     * Saves the document to the document storage.
     * @exception Exception
     * @exception DiceException
     **/
    void save() throws Exception, DiceException;

    /**
     * Returns a zipped version of the document.
     * @return byte[]
     * @exception Exception
     * @exception DiceException
     **/
    byte[] toByteArray() throws Exception, DiceException;

    /**
     * Returns the number of initial discovery requests about the device managed by the DICE container.
     * @return int
     **/
    int getNumberOfInitialDiscoveryRequests();

    /**
     * Sets the protocol to use in all communications with the device.
     * @param protocol Protocol
     * @exception Exception
     **/
    void setProtocol(Protocol protocol) throws Exception;

    /**
     * Sets the device context used in all communications with the device.
     * @param deviceContext DeviceContext
     * @exception Exception
     **/
    void setDeviceContext(DeviceContext deviceContext) throws Exception;

    /**
     * Starts the discovery based on the given device context.
     * @param deviceContext DeviceContext
     * @exception Exception
     **/
    void discover(DeviceContext deviceContext) throws Exception;

    /**
     * Starts the discovery based on the given device context.
     * Use the given protocol in all communications with the device.
     * @param deviceContext DeviceContext
     * @param protocol Protocol
     * @exception Exception
     **/
    void discover(DeviceContext deviceContext, Protocol protocol) throws Exception;

    /**
     * Refreshes the discovered view of the device objects like e.g. interfaces, acl, vlans etc.
     * @exception Exception
     **/
    void refresh() throws Exception;

    /**
     * Rebases models.
     * @exception Exception
     **/
    void rebase() throws Exception;

    /**
     * Rebases models of the current DICE container.
     * @param other DiceContainer 
     * @exception Exception
     **/
    void rebase(DiceContainer other) throws Exception;

    /**
     * Waits for the DICE objects have been constructed.
     * @exception Exception
     **/
    void waitForConstruction() throws Exception;

    /**
     * Disconnects.
     * @exception Exception
     **/
    void disconnect() throws Exception;

    /**
     * Closes the DICE container.
     **/
    void close();

    /**
     * Returns the associated DeviceContext.
     * @return DeviceContext
     **/
    DeviceContext getDeviceContext();

    /**
     * Returns the running configuration as string.
     * 
     * @return String
     * @exception DiceException
     */
    String getRunningConfig() throws DiceException;

    /**
     * Determines if the underlying data model is modified by a user.
     * @return boolean
     **/
    boolean isUserModified();

    /**
     * Returns a data model of the specified class.
     * @param controllerClass Class
     * @return ModelController, of the class asked for
     **/
    <T extends ModelController> T getDataModel(Class<T> controllerClass);

    /**
     * Generates a delivery object based on the difference between the running config of the current base config.
     * @return Delivery
     * @exception Exception
     **/
    Delivery generateDelivery() throws Exception;

    /**
     * Generates a delivery object based on the difference between the running configs of the two given container instances.
     * @param otherContainer DiceContainer
     * @return Delivery
     * @exception Exception
     **/
    Delivery generateDelivery(DiceContainer otherContainer) throws Exception;

    /**
     * Sets the progress receiver.
     * @param progress ProgressIf
     **/
    void setProgressReceiver(ProgressIf progress);

    /**
     * Returns the progress receiver.
     * @return ProgressIf
     **/
    ProgressIf getProgressReceiver();

    /**
     * Sets the stream for logging raw communication.
     * @param raw OutputStream
     * @exception Exception
     **/
    void setRawLogStream(OutputStream raw) throws Exception;

    /**
     * Returns the OutputStream for logging raw communication.
     * @return OutputStream
     * @exception Exception
     **/
    OutputStream getRawLogStream() throws Exception;

    /**
     * Sets the Device Access Agent (DAA) repository.
     * @param daaRepository DAARepositoryIf
     **/
    void setDAARepository(DAARepositoryIf daaRepository);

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

    /**
     * register the CloseRequestHandler
     * @param handler CloseRequestHandler
     **/
    void setCloseRequestHandler(CloseRequestHandler handler);
}
