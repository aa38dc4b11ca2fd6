/*
 * Wraps one match condition of a class map as a grid row, so a renderer can pull display text from
 * it. Each getter checks the condition's _type tag and, only on a match, casts _cond to the
 * matching subclass and reads its string form; other types yield null or a label pair of nulls.
 * getValueAt hands back the row itself for every column, so column renderers call these getters
 * rather than receiving a prepared cell value. The device, service policy and class map are stored
 * alongside, but nothing here reads them.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchConditionType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_access_list;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_destination_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_source_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Mgmt_destination_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Mgmt_protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Mgmt_source_addr;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePolicy;
import com.jidesoft.grid.AbstractRow;

/**
 * Class representing a Match Condition
 */
public class MatchConditionRow extends AbstractRow {
  Device _device;
  ClassMap _cMap;
  MatchCondition _cond;
  ServicePolicy _servicePolicy;

  /**
   * Stores the four references as given with no null checks; a null cond makes every getter below
   * throw a NullPointerException on _cond._type.
   */
  public MatchConditionRow(Device device, ServicePolicy servicePolicy, ClassMap cMap, MatchCondition cond) {
    _device = device;
    _servicePolicy = servicePolicy;
    _cMap = cMap;
    _cond = cond;
  }

  /**
   * Returns the row itself whatever columnIndex is; the per-column text comes from the getters
   * below.
   */
  public Object getValueAt(int columnIndex) {
    return this;
  }
  
  public String getACLName() {
    // The cast relies on _type matching the concrete class; any other type returns null instead of
    // being cast.
    if(_cond._type == MatchConditionType.L3_L4_classification_access_list) {
      MatchCondition_L3_L4_classification_access_list acl = (MatchCondition_L3_L4_classification_access_list)_cond;
      return acl._aclName;
    } else {
      return null;
    }
  }
  
  public String getVIPText() {
    // Same pattern as getACLName: only a virtual-address condition gives text, everything else
    // gives null.
    if(_cond._type == MatchConditionType.L3_L4_classification_virtual_addr) {
      MatchCondition_L3_L4_classification_virtual_addr vip = (MatchCondition_L3_L4_classification_virtual_addr)_cond;
      return vip.getVIPAsStr();
    } else {
      return null;
    }
  }
 
  /**
   * Builds a label pair where _type holds the prefix text, _value the condition's string and
   * _valuePicture an image path; _typePicture is null in every branch. The classification and
   * management variants of source and destination give the same prefix and image and differ only
   * in the cast. For example, a classification port condition yields "Service = " with
   * getPortAsStr() and images/service.png.
   */
  public TwoLabel getSrcDestSvc() {
    TwoLabel tlbl = new TwoLabel();
    
    if(_cond._type == MatchConditionType.L3_L4_classification_source_addr) {
      tlbl._type = "Source = ";
      tlbl._typePicture = null;
      MatchCondition_L3_L4_classification_source_addr src = (MatchCondition_L3_L4_classification_source_addr)_cond;
      tlbl._value = src.getIPAddMaskAsStr();
      tlbl._valuePicture = "images/ip.png";
    } else if(_cond._type == MatchConditionType.L3_L4_Mgmt_source_addr) {
      tlbl._type = "Source = ";
      tlbl._typePicture = null;
      MatchCondition_Mgmt_source_addr src = (MatchCondition_Mgmt_source_addr)_cond;
      tlbl._value = src.getIPAddMaskAsStr();
      tlbl._valuePicture = "images/ip.png";
    } else if(_cond._type == MatchConditionType.L3_L4_classification_destination_addr) {
      tlbl._type = "Destination = ";
      tlbl._typePicture = null;
      MatchCondition_L3_L4_classification_destination_addr dest = (MatchCondition_L3_L4_classification_destination_addr)_cond;
      tlbl._value = dest.getIPAddMaskAsStr();
      tlbl._valuePicture = "images/ip.png";
    } else if(_cond._type == MatchConditionType.L3_L4_Mgmt_destination_addr) {
      tlbl._type = "Destination = ";
      tlbl._typePicture = null;
      MatchCondition_Mgmt_destination_addr dest = (MatchCondition_Mgmt_destination_addr)_cond;
      tlbl._value = dest.getIPAddMaskAsStr();
      tlbl._valuePicture = "images/ip.png";
    } else if(_cond._type == MatchConditionType.L3_L4_classification_port) {
      tlbl._type = "Service = ";
      tlbl._typePicture = null;
      MatchCondition_L3_L4_classification_port port = (MatchCondition_L3_L4_classification_port)_cond;
      tlbl._value = port.getPortAsStr();
      tlbl._valuePicture = "images/service.png";
    } else if(_cond._type == MatchConditionType.L3_L4_Mgmt_protocol) {
      tlbl._type = "Protocol = ";
      tlbl._typePicture = null;
      MatchCondition_Mgmt_protocol protocol = (MatchCondition_Mgmt_protocol)_cond;
      tlbl._value = protocol.getPortAsStr();
      tlbl._valuePicture = "images/service.png";
    } else if(_cond._type == MatchConditionType.any) {
      tlbl._type = "Any";
      tlbl._typePicture = null;
      tlbl._value = null;
      tlbl._valuePicture = "images/any.png";
    } else {
      tlbl._type = null;
      tlbl._typePicture = null;
      tlbl._value = null;
      tlbl._valuePicture = null;
    }
    
    return tlbl;
  }
}
