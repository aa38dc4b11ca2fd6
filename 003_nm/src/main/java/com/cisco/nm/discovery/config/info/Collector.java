package com.cisco.nm.discovery.config.info;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/** 
 * Collector element: holds the name and the class name of a collector.
 * 
 */
public class Collector implements java.io.Serializable {
	
	
	
	
	
	
	
	
	
	
	//----------------/
	//- Member Vars -/
	//----------------/
	
   /**
     * Holds value of property className.
     */
    private String _className;
	
	/**
      * Holds value of property name.
      */
    private String _name;

 

 
	

	
	//-----------/
	//- Methods -/
	//-----------/
	
	/**
      * Returns the value of field 'className'. The field
      * 'className' has the following description: className
      * 
      * @return the value of field 'className'.
     */
    public java.lang.String getClassName() {
        // May be null until setClassName is called or the XML supplies a value; no default is set
        // here.
        return this._className;
    } //-- java.lang.String getClassName() 
	
	/**
	  * Returns the value of property name.
	  * 
	  * @return String - property name.
	 */
	public String getName () {
		// Also null until set. Nothing here checks that the name and class name are given
		// together.
		return _name;
	} //-- java.lang.String getName() 
	
	 
	 /**
      * Method isValid.
      * @return boolean
     */
    public boolean isValid() {
        try {
            // Validation is handed to a new Castor Validator, which checks this object against the
            // rules of its class descriptor.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // Any validation failure is reported only as false, and the exception with its message
            // is dropped. Call validate directly to learn the cause.
            return false;
        }
        return true;
    } //-- boolean isValid() 
   
	
    
	/**
    * Method marshal.
    * @param out 
    * @throws org.exolab.castor.xml.MarshalException 
    * @throws org.exolab.castor.xml.ValidationException 
   */
  public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
  {
      Marshaller.marshal(this, out);
  } 
  
  
  /**
   * Method marshal.
   * @param handler 
   * @throws java.io.IOException if an IOException occurs during marshaling
   * @throws org.exolab.castor.xml.ValidationException if this
   * object is an invalid instance according to the schema
   * @throws org.exolab.castor.xml.MarshalException if object is
   * null or if any SAXException is thrown during marshaling
   */
  public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
  {
      Marshaller.marshal(this, handler);
  } 
    
  /**
     * Sets the value of field 'className'. The field
     * 'className' has the following description: className
     * 
     * @param className the value of field 'className'.
    */
  public void setClassName(String className) {
        this._className = className;
  } //-- void setClassName(java.lang.String) 
  
  
  /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: name
     * 
     * @param name the value of field 'name'.
  */
  public void setName(java.lang.String name) {
        this._name = name;
  } //-- void setName(java.lang.String) 
  
  
    /**
     * Method unmarshal.
     * @param reader
     * @return com.cisco.nm.discovery.config.info.Collector
     * @throws org.exolab.castor.xml.MarshalException 
     * @throws org.exolab.castor.xml.ValidationException 
    */
    public static com.cisco.nm.discovery.config.info.Collector unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
        // Builds a new Collector from the XML on the reader. The cast holds because this class is
        // the one passed to the unmarshaller.
        return (com.cisco.nm.discovery.config.info.Collector) Unmarshaller.unmarshal(com.cisco.nm.discovery.config.info.Collector.class, reader);
    } //-- com.cisco.nm.discovery.config.info.Collector unmarshal(java.io.Reader) 
    
    /**
     * Method validate.
     * @throws org.exolab.castor.xml.ValidationException
    */
    public void validate() throws org.exolab.castor.xml.ValidationException 
    {
        // A fresh Validator is made on every call, so calls share no validator state.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate()    
   
}
