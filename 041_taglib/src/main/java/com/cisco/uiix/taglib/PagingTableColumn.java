package com.cisco.uiix.taglib;

/**
 * <p>Represents Column tag elements nested inside a Table Tag element.</p>
 *
 */
public class PagingTableColumn extends com.cisco.nm.uii.taglib.table.Column{


	private String extraHeader = null;
	
	public String getExtraHeader() {
	    return extraHeader;
	}

	public void setExtraHeader(String extraHeader) {
	    this.extraHeader = extraHeader;
	}
	
}
