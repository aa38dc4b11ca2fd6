package com.cisco.nm.xms.xdi.interfaces;

/**
 * PersistorIf.persist and restore return nothing and declare no checked exception. Data read back
 * for one element, and any error about that element, can come back only through these objects
 * (setData, setException). getId is the value the persistor uses to match an element to its stored
 * data.
 */
public interface PersistorArgIf {
    /** 
     * Get name of the object associated with this persitence argument.
     * Depending on the implementation, the class that implements this
     * interface may decide to call this method to determine where to 
     * persit the data (getData). Thus, the contract of these two methods
     * (getName and getData) must be very clear. Probably, the implementations
     * should refer to the same repository (or some attributes in the 
     * implementation).
     *
     * @return name of the object associated with this persistence argument.
     */
    String getName();

    /** 
     * Get data associated with this persistence argument.
     * Similar to getName(), implementations should document if there is any
     * relationship between the two methods (name and data). Depending on
     * the implementation, the data could be directly set via the setData()
     * method. Implementations should set the data directly via this method
     * only if it incurs relatively low processing overhead. Otherwise,
     * the data should be retrieved on demand via the getData method only if
     * the implementation needs it.
     *
     * @return persistence data
     */
    byte[] getData() throws Exception;

    /** 
     * Set the data associated with this persistence argument. Note that
     * data checksum could be kept external to the data.
     *
     * @param data data to persist.
     */
    void setData(byte[] data);

    /** 
     * Set the exception associated with this persistence argument. The persistor
     * implementation does not set the exception for this object. 
     *
     * @param exp exception to set
     */
    void setException(Exception exp);

    /** 
     * Get the identifier associated with this persistence argument object. Same
     * identifier must be passed to the persistor to persist the data. 
     *
     * @return identifier
     */
    int getId();
}
