/*
 * Describes one license request for asyncObtainLicense: SKU selection, annotation, device id and
 * PAK type. Each field is null until its setter is called.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

public class LicenseRequest implements Serializable {

	private SKU[] sku_selection;
	private String annotation;
	private String device_id;
	private String pak_type;

	public LicenseRequest(){};
	
	public String getAnnotation() {	return annotation;}
	
	public void setAnnotation(String annotation) { this.annotation = annotation;}
	
	public String getDeviceID() { return device_id;	}
	
	public void setDeviceID(String device_id) {	this.device_id = device_id;}
	
	public SKU[] getSKUSelection() {return sku_selection;}
	
	public void setSKUSelection(SKU[] skuselection) {this.sku_selection = skuselection;}

	public String getPAKType() { return pak_type; }
	
	public void setPAKType(String type) { this.pak_type = type; }
}
