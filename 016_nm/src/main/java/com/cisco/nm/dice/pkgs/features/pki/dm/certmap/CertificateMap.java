/*
 * Models a named certificate map as a list of entries kept in ascending sequence-number order,
 * plus a transient list of trustpoints that is not serialized. setName and setEntries push the
 * map's name into every entry, so each entry's generated commands carry the current name. The
 * generateCfg overloads produce CmdValues commands from the entries. Given a backup map,
 * generateCfg emits change commands for current entries first and delete commands for entries that
 * exist only in the backup after them.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.certmap;

import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Vector;

public class CertificateMap implements Serializable {

  String  _name;
  Vector  _mapEntries = new Vector();
  /**
   * Transient, so it is not serialized. Deserialization does not run the field initializer, so
   * readObject recreates it empty in a restored object.
   */
  transient Vector  _trustpoints = new Vector(); 

  CertificateMap() {
  }

  public CertificateMap(String name) {
    this();
    _name = name;
  }

  public String getName() {
    return _name;
  }

  public Vector getEntries() {
    return _mapEntries;
  }

  public Vector getTrustpoints() {
    return _trustpoints;
  }

  /**
   * Each entry keeps its own copy of the map name, so renaming must walk every entry or they would
   * generate commands under the old name.
   */
  public void setName(String name) {
    CertificateMapEntry  entry = null;
    _name = name;
    int count = _mapEntries.size();
    for(int idx = 0; idx < count; idx++) {
      entry = (CertificateMapEntry)(_mapEntries.elementAt(idx));
      entry._mapName = name;
    }
  }

  public void setEntries(Vector entries) {
    if(entries != null) {
      _mapEntries.removeAllElements();
      _mapEntries.addAll(entries);
      // A null argument leaves the entries untouched. Otherwise the list is replaced, and setName
      // stamps this map's name onto the incoming entries.
      setName(_name);
    }  
  }

  /**
   * Returns the index where the entry now sits, or the index of an existing entry with the same
   * sequence number, in which case nothing is inserted. For example, with sequences 10 and 30,
   * adding 20 stops at index 1 because 30 > 20 and inserts there. Adding another 30 returns 1 and
   * leaves the list unchanged.
   */
  public int addEntry(CertificateMapEntry  entry) {
    int entryCount = _mapEntries.size();
    int idx = 0;
    CertificateMapEntry  tmp = null;
    // find the insert position, keeping entries ordered by sequence number
    for(idx = 0; idx < entryCount; idx++) {
      tmp = (CertificateMapEntry)(_mapEntries.elementAt(idx));
      if(tmp._sequenceNumber > entry._sequenceNumber) break;
      if(tmp._sequenceNumber == entry._sequenceNumber) return idx;
    }
    if(idx == entryCount) _mapEntries.addElement(entry);
    else _mapEntries.insertElementAt(entry, idx);
    return idx;
  }

  public CertificateMapEntry getEntry(int  seqNum) {
    int entryCount = _mapEntries.size();
    int idx = 0;
    CertificateMapEntry  entry = null;
    for(idx = 0; idx < entryCount; idx++) {
      entry = (CertificateMapEntry)(_mapEntries.elementAt(idx));
      if(entry._sequenceNumber == seqNum) return entry;
    }
    return null;
  }

  /**
   * Returns -1 when no entry has this sequence number.
   */
  public int  getEntryIdx(int  seqNum) {
    int entryCount = _mapEntries.size();
    int idx = 0;
    CertificateMapEntry  entry = null;
    for(idx = 0; idx < entryCount; idx++) {
      entry = (CertificateMapEntry)(_mapEntries.elementAt(idx));
      if(entry._sequenceNumber == seqNum) return idx;
    } 
    return -1;
  }

  public int  removeEntry(CertificateMapEntry  entry) {
    return removeEntry(entry._sequenceNumber);
  }

  /**
   * Returns -1 when nothing matched. Otherwise it returns an index suited to reselecting a
   * neighbour. With sequences 10, 20 and 30, removing 20 returns 1, which now holds 30. Removing
   * 30, the last entry, returns 1, which holds 20. Removing the only entry returns -1, the same
   * value as a miss.
   */
  public int  removeEntry(int  sequenceNumber) {
    int entryCount = _mapEntries.size();
    int idx = 0;
    CertificateMapEntry  entry = null;
    for(idx = 0; idx < entryCount; idx++) {
      entry = (CertificateMapEntry)(_mapEntries.elementAt(idx));
      if(entry._sequenceNumber == sequenceNumber) {
        _mapEntries.removeElementAt(idx);
        break;
      }
    }
    if(idx == entryCount) return -1;
    if(idx == entryCount - 1) return idx - 1;
    else return idx;
  }

  /**
   * Get the entry sequence number at idx position.
   */
  public int  getEntrySeqNum(int  idx) {
    if (idx < 0 || idx >= _mapEntries.size()) return -1;
    return ((CertificateMapEntry)(_mapEntries.elementAt(idx)))._sequenceNumber;
  }

  /**
   * Restores the serialized fields, then gives the transient trustpoint list a fresh empty Vector
   * so addTrustpoint does not fail on a restored map.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    _trustpoints = new Vector();
  }

  public void addTrustpoint(Trustpoint tp) {
    _trustpoints.addElement(tp);
  }

  public void removeTrustpoint(Trustpoint tp) {
    removeTrustpoint(tp.getName());
  }

  /**
   * Removes only the first trustpoint whose name equals tpName. An unknown name changes nothing.
   */
  public void removeTrustpoint(String tpName) {
    int tpCount = _trustpoints.size();
    Trustpoint tp = null;
    for(int idx = 0; idx < tpCount; idx++) {
      tp = (Trustpoint)(_trustpoints.elementAt(idx));
      if(tp.getName().equals(tpName)) {
        _trustpoints.removeElementAt(idx);
        break;
      }
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  // Configuration services
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Generate CmdValues for the difference from a backup object.
   */
  Vector generateCfg(CertificateMap backup) {
    Vector cmds = null;
    // Without a backup, every entry is generated as new.
    if (backup == null) cmds = generateCfg();
    else {
      int entryCount = _mapEntries.size();
      CertificateMapEntry  entry = null;
      CmdValues  cmd = null;
      cmds = new Vector();
      for(int idx = 0; idx < entryCount; idx++) {
        entry = (CertificateMapEntry)(_mapEntries.elementAt(idx));
        // getEntry returns null for an entry absent from the backup, which makes the entry
        // generate its full configuration. A null result means the entry is unchanged, so no
        // command is added.
        cmd = entry.generateCfg(backup.getEntry(entry._sequenceNumber));
        if(cmd != null) cmds.addElement(cmd);
      }
      // process entry delete
      entryCount = backup._mapEntries.size();
      for(int idx = 0; idx < entryCount; idx++) {
        entry = (CertificateMapEntry)(backup._mapEntries.elementAt(idx));
        if(getEntry(entry._sequenceNumber) == null) {
          cmd = entry.generateDeleteCfg();
          cmds.addElement(cmd);
        }
      } // for entryCount
    }
    return cmds;
  }

  /**
   * Produces one full command per entry, in sequence-number order.
   */
  Vector generateCfg() {
    CertificateMapEntry  entry = null;
    Vector cmds = new Vector();
    int entryCount = _mapEntries.size();
    for(int idx = 0; idx < entryCount; idx++) {
      entry = (CertificateMapEntry)(_mapEntries.elementAt(idx)); 
      cmds.addElement(entry.generateCfg());
    }
    return cmds;
  }

  /**
   * Produces one delete command per entry, in sequence-number order.
   */
  Vector generateDeleteCfg() {
    CertificateMapEntry  entry = null;
    Vector cmds = new Vector();
    int entryCount = _mapEntries.size();
    for(int idx = 0; idx < entryCount; idx++) {
      entry = (CertificateMapEntry)(_mapEntries.elementAt(idx)); 
      cmds.addElement(entry.generateDeleteCfg());
    }
    return cmds;
  }

}
