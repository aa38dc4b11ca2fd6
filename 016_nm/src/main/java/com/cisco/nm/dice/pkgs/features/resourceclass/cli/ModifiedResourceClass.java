/*
 * Pairs the current and backup copies of one resource class whose contents differ, so delivery can
 * compare their properties.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.cli;

import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClass;

class ModifiedResourceClass
{
  
  public ResourceClass _current;
  public ResourceClass _backup;

  
  public ModifiedResourceClass(ResourceClass current, ResourceClass backup)
  {
    _current = current;
    _backup = backup;
  }

}
