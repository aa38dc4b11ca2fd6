package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;

/*
 *  This class is for creating an object for entities with class backplane.
 */
public class NBackplaneEntity extends NBaseEntity implements Serializable
{
      //Normal Constructor of this entity which creates the Parent-Child hierarchy
      public NBackplaneEntity(NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse)
      {
            // All tree building happens in the base constructor, which recursively builds this
            // entity's children.
            super(nParentEntity, iEntityIndex, nStoreHouse);
      }


      //Constructor of this entity which creates the Parent-Child hierarchy when the 
      //indexing type is with a dot
      public NBackplaneEntity(NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse, String devStr)
      {
            super(nParentEntity, iEntityIndex, nStoreHouse, devStr);
      }
}
