/*
 * Builds a request as an append-only linked list of AG IDs, each with a fetch strategy and a
 * persist flag, kept in call order. Every add method returns this for chaining. Overloads without
 * a strategy use SYNC, and the array overloads give every element the same strategy. AdiEngine
 * reads hasAGs, the persistence flag and createAGMetaDatas.
 */
package com.cisco.nm.xms.xdi;

import com.cisco.nm.xms.xdi.ags.AGID;

/**
   An instance of DevRequest indicates
   a request with a list of AGs all needed to be resolved.
*/

//TODO remove duplicate AGIDs

public class DevRequest {

  AGRequList _agRequList = new AGRequList();
  boolean _hasAGsForPersistence;

  private static final Strategy DEFAULT_STRATEGY =
      Strategy.SYNC;

  /**
   * All add paths end here, so each call appends a new entry, even for an AGID that is already
   * listed.
   */
  private AGRequData addAG(AGID agId, Strategy strategy) {
    AGRequData ard = _agRequList.add(agId);
    ard._strategy = strategy;
    return ard;
  }

  public DevRequest() {}

  public DevRequest(AGID agId, Strategy strategy) {
    addAG(agId, strategy);
  }

  public DevRequest(AGID agId) {
    addAG(agId, DEFAULT_STRATEGY);
  }

  public DevRequest(AGID[] agIds) {
    add(agIds, DEFAULT_STRATEGY);
  }

  public DevRequest add(AGID agId, Strategy strategy) {
    addAG(agId, strategy);
    return this;
  }

  public DevRequest add(AGID agId) {
    add(agId, DEFAULT_STRATEGY);
    return this;
  }

  public DevRequest add(AGID[] agIds) {
    add(agIds, DEFAULT_STRATEGY);
    return this;
  }

  public DevRequest add(AGID[] agIds, Strategy strategy) {
    for(int i = 0; i < agIds.length; i++)
      add(agIds[i], strategy);
    return this;
  }

  public DevRequest addForPersistence(AGID agId, Strategy strategy) {
    AGRequData ard = addAG(agId, strategy);
    if(ard != null)
      ard._toBePersisted = true;
    // Set for the whole request and never cleared; AdiEngine runs its persist pass only when it is
    // true.
    _hasAGsForPersistence = true;
    return this;
  }

  public DevRequest addForPersistence(AGID agId) {
    addForPersistence(agId, DEFAULT_STRATEGY);
    return this;
  }

  public DevRequest addForPersistence(AGID[] agIds, Strategy strategy) {
    for(int i = 0; i < agIds.length; i++)
      addForPersistence(agIds[i], strategy);
    return this;
  }

  public DevRequest addForPersistence(AGID[] agIds) {
    addForPersistence(agIds, DEFAULT_STRATEGY);
    return this;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("DevRequest{");
    for(AGRequData ard = _agRequList._head;
        ard != null;
        ard = ard._next) {
      sb.append(ard.toString());
      // Separators go only between entries, so a request with a single entry prints with no comma.
      if(ard._next != null)
        sb.append(",");
    }
    sb.append("}");
    return sb.toString();
  }

  boolean hasAGs() {
    return _agRequList._length > 0;
  }

  AGMetaData[] createAGMetaDatas() {
    int dst = 0;
    // _length counts every append, so the array is filled exactly, with one AGMetaData per entry
    // in list order.
    AGMetaData[] agMDs = new AGMetaData[_agRequList._length];
    for(AGRequData ard = _agRequList._head;
        ard != null;
        ard = ard._next)
      agMDs[dst++] = new AGMetaData(ard);
    return agMDs;
  }
}
