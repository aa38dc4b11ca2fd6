package com.cisco.nm.uid.base;

/**
* This class has some extra methods needed by BDFieldBDs
 * 
 */

@SuppressWarnings("serial") 
public abstract class FieldBD extends LabeledTypedBD {
    /** Field options */
    public FieldOptionSet _options = new FieldOptionSet();


    /** Returns the value the field currently shows, as a string */
    abstract public String getStringVal();

    /**
       Called internally when the value changes
    */
    protected void notifyChange() {
        // A value change is sent as VALUE_CHANGE_EVENT, while update() sends REPAINT_EVENT. Both
        // go through the engine.
        notifyChange(new UIDEvent(this, UIDEvent.VALUE_CHANGE_EVENT));
    }

    public void update() {
        notifyChange(new UIDEvent(this, UIDEvent.REPAINT_EVENT));
    }
    public void notifyChange(UIDEvent evt) {
        // Uses getEngineIf() directly, so an engine must be attached before any value change or
        // update.
        getEngineIf().notifyChange(evt);
    }
    /**
     * Tooltip text of the field
     */
     public String _toolTip;

     public void setToolTip(String toolTip) {
         _toolTip = toolTip;
     }
    /**
    * This variable is used to set the string length for the label for the field.
    Eg: In case of a Text Field, the width of the Label is specified as
    * "Test" which is corresponding to the width of the Label
	*/
	public String _sampleLabelString;


  /**
    * This variable is used to set the string length for the field.
    Eg: In case of a Text Field, the width of the text field is specified as
    * "Test" which is corresponding to the width of the TextField
	*/
	public String _sampleString;

	/**
	 * Only stores the sample; the label width is derived from this text elsewhere.
	 */
	public void setLabelWidth(String str) {
          _sampleLabelString = str;
      }

    /**
     * Only stores the sample; the field width is derived from this text elsewhere.
     */
    public void setWidth(String sample) {
        _sampleString = sample;
    }
}
