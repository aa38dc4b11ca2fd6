/*
 * Wraps a single RetCodeType as a field. getVal reads the index back through
 * RetCodeType.lookupIndex and returns null when the index is null or out of range. The labels
 * offered come from getDescr, so the count constant shows as "Increment".
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public
class RetCodeTypeField
extends EnumFieldBD
	{
    /**
     * Set value of a field.
     *
     * @return OLD value
     *
     */
    public final RetCodeType setVal(RetCodeType v)
        {
        RetCodeType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
        }

    /**
     * Get value of a field.
     *
     * @return current value
     *
     */
    public final RetCodeType getVal()
        {
        return RetCodeType.lookupIndex(g$getIndex());
        }

    public final String getStringVal()
        {
        RetCodeType v = getVal();
        return v == null ? null : v.toString();
        }

    public final int g$getNumberOfLabels()
        {
        return RetCodeType.getAll().length;
        }

    public final String g$getLabel(int i)
        {
        return RetCodeType.getAll()[i].getDescr();
        }

    public static RetCodeTypeField create(String alias, RetCodeType value)
        {
        RetCodeTypeField f = new RetCodeTypeField();
        f.setAlias(alias);
        // The alias is set first and the initial value after it. The old value that setVal returns
        // is dropped here.
        f.setVal(value);
        return f;
        }
    }
