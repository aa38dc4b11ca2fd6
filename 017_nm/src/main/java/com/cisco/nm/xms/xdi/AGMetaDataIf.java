package com.cisco.nm.xms.xdi;

import com.cisco.nm.xms.xdi.ags.AGID;

/**
   Use AGMetaDataIf instances to preserve information that is required
   to manage the entire lifecycle of an AG.
*/

public interface AGMetaDataIf {
  /**
     Gets the ID of the associated AG.
     @return the ID of the associated AG;
  */
  public AGID getAGID();

  /**
     Gets the name of the Java class of the AGI implementator.
     @return the name of the Java class of the AGI implementator;
  */
  public String getAgiName();
}
