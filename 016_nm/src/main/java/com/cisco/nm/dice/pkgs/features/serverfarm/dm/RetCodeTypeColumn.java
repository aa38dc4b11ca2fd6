package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Table column of RetCodeType. getVal treats the stored Integer as a position in getAll(), not as
 * the constant's value.
 */
public
class RetCodeTypeColumn
extends EnumColumnBD
	{
    /**
     * Append a value.
     *
     * @return value just inserted
     *
     */
    public RetCodeType appVal(RetCodeType v)
        {
        g$appBaseVal_FromImpl(v);
        return v;
        }

    /**
     * Add a value.
     *
     * @param row row where to add.
     *
     * @return value just inserted
     *
     */
    public RetCodeType addVal(int row, RetCodeType v)
        {
        g$addBaseVal_FromImpl(row, v);
        return v;
        }

    /**
     * Remove row's value.
     *
     * @return OLD value
     *
     */
    public RetCodeType removeVal(int row)
        {
        // The old value is read before removal so it can be returned.
        RetCodeType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
        }

    /**
     * Set/replace row's value.
     *
     * @return OLD value
     *
     */
    public RetCodeType setVal(int row, RetCodeType v)
        {
        RetCodeType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
        }

    /**
     * Get row's value.
     *
     * @return row's value
     *
     */
    public RetCodeType getVal(int row)
        {
        return RetCodeType.lookupIndex((Integer)baseGetVal(row));
        }

    public int g$getNumberOfLabels()
        {
        return RetCodeType.getAll().length;
        }

    /**
     * Column labels use getLabel, for example "count". RetCodeTypeField shows descriptions
     * instead.
     */
    public String g$getLabel(int i)
        {
        return RetCodeType.getAll()[i].getLabel();
        }

    public static RetCodeTypeColumn create(String alias)
        {
        RetCodeTypeColumn c = new RetCodeTypeColumn();
        c.setAlias(alias);
        return c;
        }
	}
