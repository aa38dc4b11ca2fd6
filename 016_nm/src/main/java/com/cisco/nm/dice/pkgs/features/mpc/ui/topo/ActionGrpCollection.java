/*
 * Wraps an ordered Vector of ActionGrp objects. add appends them in call order, and getCollVector
 * returns the live field rather than a copy.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import java.util.Vector;

/**
 * The Collection of all the actiongrp objects .
 */
public class ActionGrpCollection {

  public Vector _actionGrpColl;

  public ActionGrpCollection() {
    _actionGrpColl = new Vector();
  }

  public void add(ActionGrp grp) {
    _actionGrpColl.add(grp);
  }

  public Vector getCollVector() {
    return _actionGrpColl;
  }

}
