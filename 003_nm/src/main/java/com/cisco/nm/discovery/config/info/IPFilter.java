package com.cisco.nm.discovery.config.info;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * <p>
 * 
 * Class IPFilter.</p>
 * 
 *
 */
public class IPFilter implements java.io.Serializable {

    // ------------------/
    // - Member Variables -/
    // ------------------/
    /**
     * Field _enabled
     */
    private boolean _enabled = false;

    /**
     * keeps track of state for field: _enabled
     */
    private boolean _has_enabled;

    /**
     * Field _IPIncluded
     */
    private IPIncluded _IPIncluded;

    /**
     * Field _IPExcluded
     */
    private IPExcluded _IPExcluded;

    // ----------------/
    // - Constructors -/
    // ----------------/
    /**
     * Constructor
     */
    public IPFilter() {
        // Enabled starts as false and unset. IPIncluded and IPExcluded start as null.
        super();
    }

    // -----------/
    // - Methods -/
    // -----------/
    /**
     * Method deleteEnabled.
     */
    public void deleteEnabled() {
        // Clears only the presence flag. _enabled keeps its last value, so getEnabled still
        // returns it afterwards.
        this._has_enabled = false;
    } // -- void deleteEnabled()

    /**
     * Method getEnabled.Returns the value of field 'enabled'.
     * 
     * @return the value of field 'Enabled'.
     */
    public boolean getEnabled() {
        // Returns false both when set to false and when never set. Use hasEnabled to tell those
        // two cases apart.
        return this._enabled;
    } // -- boolean getEnabled()

    /**
     * Method getIPExcluded.Returns the value of field 'IPExcluded'.
     * 
     * @return the value of field 'IPExcluded'.
     */
    public com.cisco.nm.discovery.config.info.IPExcluded getIPExcluded() {
        // Returns null when no IPExcluded has been set or read.
        return this._IPExcluded;
    } // -- com.cisco.nm.discovery.config.info.IPExcluded getIPExcluded()

    /**
     * Method getIPIncluded.Returns the value of field 'IPIncluded'
     * .
     * 
     * @return the value of field 'IPIncluded'.
     */
    public com.cisco.nm.discovery.config.info.IPIncluded getIPIncluded() {
        // Returns null when no IPIncluded has been set or read.
        return this._IPIncluded;
    } // -- com.cisco.nm.discovery.config.info.IPIncluded getIPIncluded()

    /**
     * Method hasEnabled.
     * 
     * @return true if the Enabled field has been set
     */
    public boolean hasEnabled() {
        return this._has_enabled;
    } // -- boolean hasEnabled()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     *         schema
     */
    public boolean isValid() {
        // Only ValidationException is reported as false. Other exceptions propagate.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Method marshal.
     * 
     * @param out a {@link java.io.Writer} object.
     * @throws org.exolab.castor.xml.MarshalException if any.
     * @throws org.exolab.castor.xml.ValidationException if any.
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    } // -- void marshal(java.io.Writer)

    /**
     * Method marshal.
     * 
     * @param handler a {@link org.xml.sax.ContentHandler} object.
     * @throws java.io.IOException if any.
     * @throws org.exolab.castor.xml.MarshalException if any.
     * @throws org.exolab.castor.xml.ValidationException if any.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    } // -- void marshal(org.xml.sax.ContentHandler)

    /**
     * Method setEnabled.Sets the value of field 'enabled'.
     * 
     * @param enabled the value of field 'enabled'.
     */
    public void setEnabled(final boolean enabled) {
        // Setting the value also records its presence. That is why setEnabled(false) leads to
        // Enabled="false" being written instead of the attribute being left out.
        this._enabled = enabled;

        this._has_enabled = true;
    } // -- void setEnabled(boolean)

    /**
     * Method setIPExcluded.Sets the value of field 'IPExcluded'.
     * 
     * @param IPExcluded the value of field 'IPExcluded'.
     */
    public void setIPExcluded(final com.cisco.nm.discovery.config.info.IPExcluded IPExcluded) {
        // Stores the given reference, and null clears the child.
        this._IPExcluded = IPExcluded;
    } // -- void setIPExcluded(com.cisco.nm.discovery.config.info.IPExcluded)

    /**
     * Method setIPIncluded.Sets the value of field 'IPIncluded'.
     * 
     * @param IPIncluded the value of field 'IPIncluded'.
     */
    public void setIPIncluded(final com.cisco.nm.discovery.config.info.IPIncluded IPIncluded) {
        // Stores the given reference, and null clears the child.
        this._IPIncluded = IPIncluded;
    } // -- void setIPIncluded(com.cisco.nm.discovery.config.info.IPIncluded)

    /**
     * Method unmarshal.
     * 
     * @param reader a {@link java.io.Reader} object.
     * @return the unmarshaled com.cisco.nm.discovery.config.info.IPFilter
     * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     */
    public static com.cisco.nm.discovery.config.info.IPFilter unmarshal(final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns a new IPFilter read from the reader and leaves this instance unchanged.
        return (com.cisco.nm.discovery.config.info.IPFilter) Unmarshaller.unmarshal(
                com.cisco.nm.discovery.config.info.IPFilter.class, reader);
    } // -- com.cisco.nm.discovery.config.info.IPFilter unmarshal(java.io.Reader)

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

}
