package com.cisco.nm.dcm.cs.framework.base;

import com.cisco.nm.dcm.cs.platform.doe.DOE;

/**
 * Base interface for Management and Configuration module instances.
 * The interface is implemented by all managed objects to exchange events
 * across the configuration engine.
 */

public interface ModelObject {

    /**
     * Returns the unique identifier for the ManagedObject.
     *
     * @return the unique identifier for the ModelObject.
     */

    String getId();

    /**
     * Returns the unique primary key for the ModelObject.
     *
     * @return the unique primary key for the ModelObject.
     */

    Long getPrimaryKey();

    /**
     * Returns a boolean indicating if the object has a strong internal reference to itself.
	 *
     * @return A boolean indicating if the object has a strong internal reference to itself.
     */

    boolean isSticky();

  /**
	 * Returns a boolean indicating if this instance can be unloaded from memory.
	 *
	 * @return A boolean indicating if this instance can be unloaded from memory.
	 */

    boolean canUnload();

    /**
	 * Unloads the in memory representation of the ModelObject instance.
	 */

    void unload();

  /**
	 * Reloads the state associated with a ModelObject whose configuration is associated with the passed key.
	 * @param primaryKey  unique key for the instance associated with the configuration to be loaded.
	 * @exception com.cisco.nm.dcm.cs.framework.base.ModelException
	 */

    void reload(Long primaryKey)
        throws ModelException;

    /**
	 * Initializes the object.
	 *@param parentKey Key for the parent of the Object if any
	 *@param secInfo Security information associated with object.
	 * @exception com.cisco.nm.dcm.cs.framework.base.ModelException
	 */

    void init(Long parentKey, SecInfo secInfo)
        throws ModelException;

    /**
	 * Duplicates the configuration of another object.
	 * @param srcObj A ModelObject to be duplicated
	 *@param secInfo Security information associated with object.
	 */

    void dupConfig(ModelObject srcObj, SecInfo secInfo)
        throws ModelException;

    /**
	 * Called after the configuration of another object has been duplicated.
	 * @param srcObj A ModelObject to be duplicated
	 * @param secInfo Security information associated with object.
	 * @exception com.cisco.nm.dcm.cs.framework.base.ModelException
	 */

    void postDupConfig(ModelObject srcObj, SecInfo secInfo)
        throws ModelException;

    /**
     * Prepares the object to be deleted.
     */

    void onPrepareDelete();

  /**
     * Cause the object to be deleted
	 *
	 * @param secInfo Security information associated with object.
	 */

    void onDelete(SecInfo secInfo);

    /**
	 * The callback method used to exchange events between ManagedObjects.
	 */

    DOE.Event callback(DOE.Event reqEvent)
        throws ModelException;
}
