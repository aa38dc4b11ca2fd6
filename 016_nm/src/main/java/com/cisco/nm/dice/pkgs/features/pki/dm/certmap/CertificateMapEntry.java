/*
 * Models one sequence-numbered entry of a named certificate map, holding an ordered list of match
 * criteria. It can be built from a parsed map command whose mode subcommands become criteria.
 * isValid checks a candidate criterion against existing ones for contradictions before it is
 * added. The generateCfg methods build a "crypto ca certificate map" command carrying the map name
 * and sequence number, with criteria as mode subcommands. Given a backup, generateCfg emits only
 * the criteria added and deleted since then.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.certmap;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class CertificateMapEntry implements Serializable {

  String  _mapName;
  int     _sequenceNumber;
  Vector  _matchCriteria = new Vector();

  CertificateMapEntry() {
  }

  /**
   * A non-numeric "seqNumber" makes parseInt throw out of the constructor. A subcommand that
   * cannot become a criterion is logged and skipped, so the remaining criteria are still loaded.
   */
  CertificateMapEntry(CmdValues  cmd) {
    this();
    ConfigValues subcfg = null;
    CmdValues subcmd = null;
    CertificateMapCriterion  criterion = null;
    _mapName = cmd.getValue("mapName");
    _sequenceNumber = Integer.parseInt(cmd.getValue("seqNumber"));
    subcfg = cmd.getModeCmdsValues();
    if(subcfg != null) {
      int subcmdCount = subcfg.numCmds();
      for(int idx = 0; idx < subcmdCount; idx++) {
        subcmd = subcfg.getCmdValues(idx);
        try {
          criterion = new CertificateMapCriterion(subcmd);
          _matchCriteria.addElement(criterion);
        } catch (Exception  ex) {
          Log.printStackTrace(ex);
        }
      }
    }
  }

  public CertificateMapEntry(String  mapName, int  sequenceNumber) {
    this();
    _mapName = mapName;
    _sequenceNumber = sequenceNumber;
  }

  public String getMapName() {
    return _mapName;
  }

  public int getSequenceNumber() {
    return _sequenceNumber;
  }

  public Vector getCriteria() {
    return _matchCriteria;
  }

  /**
   * Returns null for an index outside the list.
   */
  public CertificateMapCriterion getCriterion(int criterionIdx) {
    if(criterionIdx < 0 || criterionIdx >= _matchCriteria.size()) return null;
    return (CertificateMapCriterion) _matchCriteria.elementAt(criterionIdx);
  }

  public void addCriteria(CertificateMapCriterion criterion) 
  throws Exception {
    _matchCriteria.addElement(criterion);
  }

  /**
   * Removes the first criterion equal by attribute, condition and value, which need not be the
   * same object.
   */
  public void removeCriteria(CertificateMapCriterion criterion) {
    _matchCriteria.removeElement(criterion);
  }

  public void removeCriterion(int criterionIdx) {
    if(criterionIdx < 0 || criterionIdx >= _matchCriteria.size()) return;
    _matchCriteria.removeElementAt(criterionIdx);
  }

  // Check whether criterion conflicts with entry _matchCriteria.
  public boolean isValid(CertificateMapCriterion criterion) {
    Vector currCriteria = null;
    int contrary = CertificateMapCriterion.getContrary(criterion.matchCondition);
    boolean  valid = true;

    switch(criterion.certAttr) {

    case CertificateMapCriterion.CERT_ATTR_SUBJECT_NAME:
    case CertificateMapCriterion.CERT_ATTR_ALT_SUBJECT_NAME:
    case CertificateMapCriterion.CERT_ATTR_UNSTRUCT_NAME:
      // refer to contrary of the new criterion.condition and contrary of any name
      if(getCriteria(criterion.certAttr, contrary, criterion.matchVal).size() != 0
          || getCriteria(CertificateMapCriterion.CERT_ATTR_NAME, contrary, criterion.matchVal).size() != 0)
        valid = false;
      break;

    case CertificateMapCriterion.CERT_ATTR_NAME:
      // refer to contrary of the new criterion.condition
      if(getCriteria(criterion.certAttr, contrary, criterion.matchVal).size() != 0
          || getCriteria(CertificateMapCriterion.CERT_ATTR_SUBJECT_NAME, contrary, criterion.matchVal).size() != 0
          || getCriteria(CertificateMapCriterion.CERT_ATTR_ALT_SUBJECT_NAME, contrary, criterion.matchVal).size() != 0
          || getCriteria(CertificateMapCriterion.CERT_ATTR_UNSTRUCT_NAME, contrary, criterion.matchVal).size() != 0)
        valid = false;
      break;

    case CertificateMapCriterion.CERT_ATTR_ISSUER_NAME:
      if(getCriteria(criterion.certAttr, contrary, criterion.matchVal).size() != 0)
        valid = false;
      break;

    }  
    return valid;
  }

  // Returns a vector of CertificateMapCriterion objects with matching attr/condition/val.
  Vector getCriteria(int  attr, int  matchCondition, Object  matchVal) {
    CertificateMapCriterion  criterion = null;
    Vector criteria = new Vector();
    for(int idx = 0; idx < _matchCriteria.size(); idx++) {
      criterion = (CertificateMapCriterion) _matchCriteria.elementAt(idx);
      if(criterion.certAttr == attr 
          && criterion.matchCondition == matchCondition
          && matchVal.equals(criterion.matchVal))
        criteria.add(criterion);
    }
    return criteria;
  }

  // Returns a vector of CertificateMapCriterion objects with matching attr.
  Vector getCriteria(int  attr) {
    CertificateMapCriterion  criterion = null;
    Vector criteria = new Vector();
    for(int idx = 0; idx < _matchCriteria.size(); idx++) {
      criterion = (CertificateMapCriterion) _matchCriteria.elementAt(idx);
      if(criterion.certAttr == attr) criteria.add(criterion);
    }
    return criteria;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Configuration services
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Generate CmdValues for the criteria added and deleted since a backup entry.
   */
  CmdValues generateCfg(CertificateMapEntry  backup) {
    CmdValues cmd = null;
    ConfigValues subcfg = null;
    if(backup == null) {
      cmd = generateCfg();
    } else {
      CertificateMapCriterion  criterion = null;
      Vector backupCriteria = new Vector();
      subcfg = new ConfigValues();
      // process added criterion
      backupCriteria.addAll(backup.getCriteria());
      int criteriaCount = _matchCriteria.size();
      for(int idx = 0; idx < criteriaCount; idx++) {
        criterion = (CertificateMapCriterion) _matchCriteria.elementAt(idx);
        if(!backupCriteria.contains(criterion)) {
          // added criterion
          subcfg.addCmdValues(criterion.generateCfg());
        } else backupCriteria.removeElement(criterion);
      }
      // process deleted criterion
      criteriaCount = backupCriteria.size();
      for(int idx = 0; idx < criteriaCount; idx++) {
        criterion = (CertificateMapCriterion) backupCriteria.elementAt(idx);
        subcfg.addCmdValues(criterion.generateDeleteCfg());
      }
      // With no added or deleted criteria, null is returned, and CertificateMap.generateCfg then
      // skips this entry.
      if(subcfg.numCmds() != 0) {
        cmd = new CmdValues("crypto");
        cmd.setValue("ca", "ca");
        cmd.setValue("certificate", "certificate");
        cmd.setValue("map", "map");
        cmd.setValue("mapName", _mapName);
        cmd.setValue("seqNumber", "" + _sequenceNumber);
        cmd.setModeCmdsValues(subcfg);
      }
    }
    return cmd;
  }

  /**
   * When the entry has no criteria, no mode subcommands are attached, leaving just the map header.
   */
  CmdValues generateCfg() {
    CmdValues cmd = null;
    ConfigValues subcfg = null;
    cmd = new CmdValues("crypto");
    cmd.setValue("ca", "ca");
    cmd.setValue("certificate", "certificate");
    cmd.setValue("map", "map");
    cmd.setValue("mapName", _mapName);
    cmd.setValue("seqNumber", "" + _sequenceNumber);
    int criteriaCount = _matchCriteria.size();
    if(criteriaCount != 0) {
      CertificateMapCriterion  criterion = null;
      subcfg = new ConfigValues();
      for(int idx = 0; idx < criteriaCount; idx++) {
        criterion = (CertificateMapCriterion) _matchCriteria.elementAt(idx);
        subcfg.addCmdValues(criterion.generateCfg());
      }
      cmd.setModeCmdsValues(subcfg);
    }
    return cmd;
  }

  /**
   * Deleting the header command alone is used to remove the whole entry, so its criteria are not
   * listed.
   */
  CmdValues generateDeleteCfg() {
    CmdValues cmd = null;
    cmd = new CmdValues("crypto");
    cmd.setValue("ca", "ca");
    cmd.setValue("certificate", "certificate");
    cmd.setValue("map", "map");
    cmd.setValue("mapName", _mapName);
    cmd.setValue("seqNumber", "" + _sequenceNumber);
    // action 2: delete
    cmd.setAction(2);
    return cmd;
  }

}
