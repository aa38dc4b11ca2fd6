/*
 * Holds one device record as plain fields with a getter and setter each, on top of the common
 * fields inherited from Basene. There are three ways to build one: the full constructor fills
 * every field, the two-argument one fills only id and name through the superclass, and the
 * no-argument one leaves everything unset. Servicemodule points to a device of this type through
 * its cat6kiosdevice field.
 */
package com.cisco.nm.dcm.db;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Cat6kiosdevice extends Basene implements Serializable {

  /**
   * Kept as a boxed Integer, so it stays null until set, and getAddressType then returns null
   * rather than zero.
   */
  private Integer addressType;

  private String inputName;

  private String model;

  private String functionality;

  private String iosVersion;

  private String systemImage;

  private String vendorEquipmentType;

  /** full constructor */
  public Cat6kiosdevice(Long id, String name, String description,
      Date createdDate, Date modifiedDate, Integer version, String createdBy,
      String modifiedBy, String status, Integer addressType, String inputName,
      String model, String functionality, String iosVersion,
      String systemImage, String vendorEquipmentType) {
    // The nine common fields go to the Basene constructor first, as Java requires, before the
    // device-specific fields are assigned.
    super(id, name, description, createdDate, modifiedDate, version, createdBy,
        modifiedBy, status);
    this.addressType = addressType;
    this.inputName = inputName;
    this.model = model;
    this.functionality = functionality;
    this.iosVersion = iosVersion;
    this.systemImage = systemImage;
    this.vendorEquipmentType = vendorEquipmentType;

  }

  /** default constructor */
  public Cat6kiosdevice() {
  }

  /** constructor */
  public Cat6kiosdevice(Long id, String name) {
    // Only id and name are set, and every device field declared here stays null.
    super(id, name);
  }

  public Integer getAddressType() {
    return this.addressType;
  }

  public void setAddressType(Integer addressType) {
    this.addressType = addressType;
  }

  public String getInputName() {
    return this.inputName;
  }

  public void setInputName(String inputName) {
    this.inputName = inputName;
  }

  public String getModel() {
    return this.model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public String getFunctionality() {
    return this.functionality;
  }

  public void setFunctionality(String functionality) {
    this.functionality = functionality;
  }

  public String getIosVersion() {
    return this.iosVersion;
  }

  public void setIosVersion(String iosVersion) {
    this.iosVersion = iosVersion;
  }

  public String getSystemImage() {
    return this.systemImage;
  }

  public void setSystemImage(String systemImage) {
    this.systemImage = systemImage;
  }

  public String getVendorEquipmentType() {
    return this.vendorEquipmentType;
  }

  public void setVendorEquipmentType(String vendorEquipmentType) {
    this.vendorEquipmentType = vendorEquipmentType;
  }

  public String toString() {
    // Only the id goes into the text through ToStringBuilder, so an id of 5 gives output ending in
    // [id=5] and no device field appears.
    return new ToStringBuilder(this).append("id", getId()).toString();
  }

}
