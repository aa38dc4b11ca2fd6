/*
 * Single-value holder for an XMLAuth constant, stored by position and resolved back through
 * XMLAuth.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

import com.cisco.nm.uid.base.EnumFieldBD;

public class XMLAuthField extends EnumFieldBD
{
  public final XMLAuth setVal(XMLAuth val)
  {
    // The old value is read first so it can be returned.
    XMLAuth ov = getVal();
    g$setBaseVal_FromImpl(val);
    return ov;
  }

  public final XMLAuth getVal()
  {
    return XMLAuth.lookupIndex(g$getIndex());
  }

  public final String getStringVal()
  {
    XMLAuth xa = getVal();
    // Null when no value is set.
    return xa == null ? null : xa.toString();
  }

  public final int g$getNumberOfLabels()
  {
    return XMLAuth.getAll().length;
  }

  public final String g$getLabel(int i)
  {
    // Offers descriptions rather than labels.
    return XMLAuth.getAll()[i].getDescr();
  }

  public static XMLAuthField create(String alias, XMLAuth val)
  {
    XMLAuthField fld = new XMLAuthField();
    fld.setAlias(alias);
    fld.setVal(val);
    return fld;
  }

}
