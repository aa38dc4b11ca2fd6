/*
 * Table column whose cells hold CSMMode constants. Each cell is stored as the constant's position
 * and resolved through CSMMode.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan;

import com.cisco.nm.uid.base.EnumColumnBD;

public class CSMModeColumn extends EnumColumnBD
{
  public CSMMode appVal(CSMMode val)
  {
    g$appBaseVal_FromImpl(val);
    return val;
  }

  public CSMMode addVal(int row, CSMMode val)
  {
    g$addBaseVal_FromImpl(row, val);
    return val;
  }

  public CSMMode removeVal(int row)
  {
    // Fetched before removal, since afterwards the row refers to another entry.
    CSMMode ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public CSMMode setVal(int row, CSMMode val)
  {
    CSMMode ov = getVal(row);
    g$setBaseVal_FromImpl(row, val);
    return ov;
  }

  public CSMMode getVal(int row)
  {
    // An empty cell or a bad position gives null.
    Integer idx = (Integer)baseGetVal(row);
    return CSMMode.lookupIndex(idx);
  }

  public int g$getNumberOfLabels()
  {
    return CSMMode.getAll().length;
  }

  public String g$getLabel(int i)
  {
    // Shows labels, while CSMModeField shows descriptions.
    return CSMMode.getAll()[i].getLabel();
  }

  public static CSMModeColumn create(String alias)
  {
    CSMModeColumn col = new CSMModeColumn();
    col.setAlias(alias);
    return col;
  }
}
