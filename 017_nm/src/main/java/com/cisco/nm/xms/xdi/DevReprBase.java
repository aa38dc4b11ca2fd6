package com.cisco.nm.xms.xdi;

import com.cisco.nm.xms.xdi.ags.AG;

import java.util.Vector;

/**
   A subclass of DevReprBase provides access to AG instances when SdiException instances
   or its subclasses are thrown.
*/

public class DevReprBase extends PlainDevRepr {
  /**
   * Not serialized, so both getters return null after deserialization.
   */
  transient AGMetaData[] _agMDs;

  DevReprBase() {}

  /**
   * Returns null rather than an empty array when nothing matches. An entry can be null when its AG
   * was never obtained.
   */
  private AG[] getAGs(boolean hasException) {
    if(_agMDs == null)
      return null;
    Vector found = new Vector();
    for(int i = 0; i < _agMDs.length; i++) {
      AGMetaData agMD = _agMDs[i];
      if(agMD != null &&
         (agMD._exception != null) == hasException)
        found.addElement(agMD._ag);
    }
    if(found.size() == 0)
      return null;
    AG[] ags = new AG[found.size()];
    found.copyInto(ags);
    return ags;
  }

  /**
     Get AG instances corresponding to the Exceptions thrown by
     SdiInterface and AdiInterface.
     @return the list of AG instances that matches the list of
     the thrown Exception instances from subclasses of SdiException.
     if no AG is found to match any of the Exceptions thrown from
     SdiInterface and AdiInterface, then a null array is returned.
  */
  public AG[] getFailedAGs() {
    return getAGs(true);
  }

  /**
     Get AG instances that cause no Exception thrown by
     SdiInterface and AdiInterface.
     @return the list of AG instances that have no matching Exception
     instances thrown from SdiInterface and AdiInterface.
     If all AGs are found to match Exceptions thrown from
     SdiInterface and AdiInterface, then a null array is returned.
  */
  public AG[] getSuccessfulAGs() {
    return getAGs(false);
  }
}
