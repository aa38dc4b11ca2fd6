package com.cisco.nm.discovery.config.info;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/** 
 * DNSDomainFilter element: holds the included and excluded DNS domains
 * and an enabled flag.
 * 
 */
public class DNSDomainFilter implements java.io.Serializable {
	
	
	
	
	
	
	
	
	//----------------/
	//- Member Vars -/
	//----------------/
	
    /**
     * Holds value of property DNSIncluded.
     */
    private DNSIncluded _DNSIncluded;

    /**
     * Holds value of property DNSExcluded.
     */
    private DNSExcluded _DNSExcluded;

    /**
     * Holds value of property _enabled.
     */
    private boolean _enabled = false;
    
    /**
     * Keeps track of state for field: _enabled
     */
    private boolean _has_enabled;

 

 
	

	
	//-----------/
	//- Methods -/
	//-----------/

    /**
     * Method deleteEnabled
     */
    public void deleteEnabled() 
    {
        // Clears only the flag. _enabled keeps its last value, so getEnabled still returns it
        // afterwards.
        this._has_enabled= false;
    } //-- void deleteEnabled() 
    
     /**
     * Returns the value of field 'dNSExcluded'.
     * 
     * @return the value of field 'dNSExcluded'.
     */
    public com.cisco.nm.discovery.config.info.DNSExcluded getDNSExcluded() 
    {
        // May be null; no excluded list is created by default.
        return this._DNSExcluded;
    } //-- com.cisco.nm.discovery.config.info.DNSExcluded getDNSExcluded() 

    /**
     * Returns the value of field 'dNSIncluded'.
     * 
     * @return the value of field 'dNSIncluded'.
     */
    public com.cisco.nm.discovery.config.info.DNSIncluded getDNSIncluded() 
    {
        // May be null; no included list is created by default.
        return this._DNSIncluded;
    } //-- com.cisco.nm.discovery.config.info.DNSIncluded getDNSIncluded() 

    /**
     * Returns the value of field 'enabled'.
     * 
     * @return the value of field 'enabled'.
     */
    public boolean getEnabled() 
    {
        // Returns false both when never set and when set to false. hasEnabled tells the two apart.
        return this._enabled;
    } //-- boolean getEnabled() 

    /**
     * Method hasEnabled
     */
    public boolean hasEnabled() 
    {
        return this._has_enabled;
    } //-- boolean hasEnabled() 
    

    /**
     * Method isValid
     */
    public boolean isValid() 
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The reason for the failure is dropped. Call validate directly to see which rule
            // failed.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * @param out
     */
    public void marshal(java.io.Writer out) 
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler) 
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'dNSExcluded'.
     * 
     * @param dNSExcluded the value of field 'dNSExcluded'.
     */
    public void setDNSExcluded(com.cisco.nm.discovery.config.info.DNSExcluded dNSExcluded) 
    {
        this._DNSExcluded = dNSExcluded;
    } //-- void setDNSExcluded(com.cisco.nm.discovery.config.info.DNSExcluded) 

    /**
     * Sets the value of field 'dNSIncluded'.
     * 
     * @param dNSIncluded the value of field 'dNSIncluded'.
     */
    public void setDNSIncluded(com.cisco.nm.discovery.config.info.DNSIncluded dNSIncluded) 
    {
        this._DNSIncluded = dNSIncluded;
    } //-- void setDNSIncluded(com.cisco.nm.discovery.config.info.DNSIncluded) 

    /**
     * Sets the value of field 'enabled'.
     * 
     * @param enabled the value of field 'enabled'.
     */
    public void setEnabled(boolean enabled) 
    {
        this._enabled = enabled;
        // Any call, even with false, marks the value as present for hasEnabled until deleteEnabled
        // clears it.
        this._has_enabled = true;
    } //-- void setEnabled(boolean) 

    /**
     * Method unmarshal
     * @param reader
     */
    public static com.cisco.nm.discovery.config.info.DNSDomainFilter unmarshal(java.io.Reader reader) 
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new DNSDomainFilter from the XML on the reader. The cast holds because this
        // class is the one passed to the unmarshaller.
        return (com.cisco.nm.discovery.config.info.DNSDomainFilter) Unmarshaller.unmarshal(com.cisco.nm.discovery.config.info.DNSDomainFilter.class, reader);
    } //-- com.cisco.nm.discovery.config.info.DNSDomainFilter unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate() 
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 
   
}
