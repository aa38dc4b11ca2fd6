/*
 * Plain holder for a prefix text, a value text and their image paths, filled by
 * MatchConditionRow.getSrcDestSvc.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

class TwoLabel {
  String _type;
  String _typePicture;
  String _value;
  String _valuePicture;
  
  public TwoLabel() {
  }
  
}
