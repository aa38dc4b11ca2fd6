package com.cisco.nm.uii.taglib.datatype;

/**
 * Holds programmatic settings for a MAC tag. Each property has a *Set flag, so the tag overrides
 * only the values the caller explicitly set, and an explicit null or false still counts as set.
 */
public class MAC extends UIIProgrammableComponent
{

	////////////////////////VALIDATE METHOD//////////////////////////

	protected String _strValidateMethod = null;
	/**
	 * True only after setValidateMethodName is called, even if it was called with null.
	 */
	protected boolean _bValidateMethodSet = false;

	/**
	* Returns the value that is set in this object as the validate method name.
	* @return An instance of String
	*/
	public String getValidateMethodName()
	{
		return this._strValidateMethod;
	}
	/**
	* Call this method to set the validate method name for the MAC tag, rendered by this MAC object.
	* This name needs to be set only if some extra validation needs to be done for the MAC field.
	* @param strValidateMethod An instance of String that contains the validate method name
	*/
	public void setValidateMethodName(String strValidateMethod)
	{
		this._strValidateMethod = strValidateMethod;
		this._bValidateMethodSet = true;
	}
	/**
	* Returns a boolean value which indicates whether the validate method is set or not
	* @return true if method is set in this object, else false
	*/
	public boolean isValidateMethodSet()
	{
		return this._bValidateMethodSet;
	}
	
	////////////////////////END VALIDATE METHOD//////////////////////////


	///////////////////////EVENT HANDLER/////////////////////////////////
	protected String  _strOnChangeEventHandler = null;
	/**
	 * Defaults to false, so no handler is considered set until setOnChangeHandler is called.
	 */
	protected boolean _bOnChangeEventHandlerSet ;
	/**
	* Returns that name of the OnChange event handler that is set in this object
	* @return Name of the method to wrap as onChange event handler
	*/
	public String getOnChangeHandler()
	{
		return _strOnChangeEventHandler;
	}
	
	/**
	* Call this method to specify an method name which will be wrapped as onChange event handler of the text box rendered by the corresponding MAC tag.
	* @param strOnChangeEventHandler An instance of String that contains method name
	*/
	public void setOnChangeHandler(String strOnChangeEventHandler)
	{
		this._strOnChangeEventHandler = strOnChangeEventHandler;
		this._bOnChangeEventHandlerSet = true;
	}
	/**
	* Returns a boolean value which indicates whether onChange event handler method is set or not
	* @return true if method is set in this object, else false
	*/
	public boolean isOnChangeHandlerSet()
	{
		return _bOnChangeEventHandlerSet;
	}
        
	///////////////////////END EVENT HANDLER/////////////////////////////

        
        ///////////////////////SIZE PROPERTY/////////////////////////////
  
  protected int _nSize = 0;
  /**
   * Stays false until setSize is called, so a size of 0 is never treated as an explicit setting
   * unless it was set.
   */
  protected boolean _bSizeSet=false;
    
  
  /**
   * Returns the size of the Textbox
   * @return int representing size of the Textbox
   */   
    public int getSize()
    {
        return _nSize;
    }

/**
   * Sets the size of the Textbox
   * @param nSize size of the Textbox
   */   
    public void setSize(int nSize)
    {
      this._nSize = nSize;
      this._bSizeSet  = true;
    }
    
    /**
    * Returns a boolean value which indicates whether size attribute is set or not
    * @return true if size attribute is set, otherwise returns false
    */
      public boolean isSizeSet()
      {
        return _bSizeSet;
      }
      
  //////////////////SIZE PROPERTY**Ends here **//////////////////

  //////////////////Value Property**Read Here**///////////////////
      protected String _strValue = null;
      protected boolean _bValueSet=false;
          
      /**
      * Returns the String representation value of the MAC.
      * @return String representing the value of the MAC
      */  
        public String getValue()
        {
            return _strValue;
        }
      
    /**
       * Sets the value of the MAC
       * @param strValue String representation of the MAC
       */   
        public void setValue(String strValue)
        {
          this._strValue = strValue;
          this._bValueSet  = true;
        }
        
        /**
        * Returns a boolean value which indicates whether the value property is set in this object or not
        * @return true if value is set in this object, else false
        */  
          public boolean isValueSet()
          {
            return _bValueSet;
          }
    

  //////////////////OtherAttributes because Validation**Read Here**///////////////////

        protected boolean _bAllowBlankValue = false;
        protected boolean _bAllowBlankValueSet = false;
       /** 
        * Returns true if blank value is allowed, otherwise method returns false
        * @return true /false
        */ 
        public boolean getAllowBlankValue()
        {
          return _bAllowBlankValue;
        }

       /**
       * Call this method to indicate that mac can have blank value
       */  
        public void allowBlankValue()
        {
          // Both allowBlankValue and disallowBlankValue mark the property as set. Calling either
          // one overrides the tag's own attribute.
          _bAllowBlankValue=true;
          _bAllowBlankValueSet = true;
        }    
       /**
       * Call this method to indicate that MAC cannot be blank
       */   
        public void disallowBlankValue()
        {
          _bAllowBlankValue = false;
          _bAllowBlankValueSet = true;
        }  

        public boolean isAllowBlankValueSet()
        {
          return _bAllowBlankValueSet;
        }
protected String _strErrorLabel = null;
  protected boolean _bErrorLabelSet = false;
  /**
   * Returns the name of the Tag which will be used in error message
   * title
   * @return String representing the Tag name used in the error message
   * title.This is used in validation method.
   */	
  public String getErrorLabel()
  {
    return _strErrorLabel;
  }
  /**
   * Sets the name of the Tag which will be used in error message 
   * @param strErrorLabel String representing the Tag name used in the error
   * message
   */	
  public void setErrorLabel(String strErrorLabel)
  {
	this._strErrorLabel = strErrorLabel;
  	// Setting a null or empty label still marks the label as set.
  	this._bErrorLabelSet = true;
  }
  
  /**
   * Returns a boolean value which indicates whether the errorLabel is set or not
   * 
   * @return true if errorLabel is set in this object, false if not
   */
  public boolean isErrorLabelSet()
  {
  	return _bErrorLabelSet;
  }



	/**
	* Constructor
	* @param strID A string id to bind to this object. This string should match the property value that will be used in the tag
	*/
	public MAC(String strID)
	{
		super();
		_strID = strID;
	}

	/**
	* Empty constructor is marked private.
	*/
	private MAC()
	{
	}
}
