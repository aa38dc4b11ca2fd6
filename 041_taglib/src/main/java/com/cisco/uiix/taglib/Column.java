/*
 * Holds the settings of one table column as plain properties, each with a default, so a column is
 * still usable when only some attributes are set. The getters return exactly what the setters
 * stored, with no checks or conversion.
 */
package com.cisco.uiix.taglib;

/**
 * <p>Represents Column tag elements nested inside a Table Tag element</p>
 *
 */

public class Column {
    

    private String header = "Column";

    /**
     * Return the header Attribute for this Tag.
     */
    public String getHeader() {
	return header;
    }
   
    /**
     * Sets the header Attribute for this Tag.
     */
    public void setHeader(String header) {
	this.header = header;
    }

	/**
	 * Width is kept as text and defaults to "50"; no unit is added here.
	 */
	protected String width = "50";
	
	public String getWidth() { return width; }

	
	public void setWidth(String width) {
	    this.width = width;
	}

	/**
	 * Sorting is stored as a string, not a boolean, and defaults to "false".
	 */
	protected String sorting = "false";

	public String getSorting() {
	    return sorting;
	}

	public void setSorting(String sorting) {
	    this.sorting = sorting;
	}

	protected String sortingDoneByApp = null;

	public String getSortingDoneByApp(){
	    return sortingDoneByApp;
	}

	public void setSortingDoneByApp(String sortingDoneByApp){
	    this.sortingDoneByApp = sortingDoneByApp;
	}

	protected String property = null;

	public String getProperty() {
	    return property;
	}

	public void setProperty(String property) {
	    this.property = property;
	}

	protected String linkProperty = null;

	public String getLinkProperty() {
	    return linkProperty;
	}

	public void setLinkProperty(String linkProperty) {
	    this.linkProperty = linkProperty;
	}


	/**
	 * Setting checkBoxName does not turn this flag on, so a checkbox column needs both setters
	 * called.
	 */
	protected boolean hasCheckBox = false;

	public boolean hasCheckBox() {
	    return hasCheckBox;
	}

	public void setHasCheckBox(boolean hasCheckBox) {
	    this.hasCheckBox = hasCheckBox;
	}

	protected String checkBoxName = null;

	public String getCheckBoxName(){
	    return checkBoxName;
	}

	public void setCheckBoxName(String checkBoxName) {
	    this.checkBoxName = checkBoxName;
	}

	protected String type = "text";

	public String getType() {
	    return type;
	}

	public void setType(String type) {
	    this.type = type;
	}


	
}
