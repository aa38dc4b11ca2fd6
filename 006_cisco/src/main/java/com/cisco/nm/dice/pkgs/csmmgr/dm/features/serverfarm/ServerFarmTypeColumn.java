package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column of ServerFarmType cells, stored through the base class as literal indexes.
 */
public class ServerFarmTypeColumn extends EnumColumnBD {
    
    /**
     * using this to assign a value to the field from another value
     * - this value is supposed to be returned as return value of the
     * func call
     */
    public ServerFarmType appVal (ServerFarmType v) {
    g$appBaseVal_FromImpl (v);
    return v;
    }

    /**
     *
     * using this to insert a value at certain index to the field then assign the new field with another value
     * - this value is supposed to be returned as the return value of the func call
     */
    public ServerFarmType addVal (int row, ServerFarmType v) {
    g$addBaseVal_FromImpl (row, v);
    return v;
    }

    /**
     *
     * using this to remove a value from a field
     * this function is different than setting a field value to null!
     * - return value is the removed value
     */
    public ServerFarmType removeVal (int i) {
    // Read the old value first, since it can no longer be fetched after the removal.
    ServerFarmType  ov = getVal(i);
    baseRemoveVal (i);
    return ov;
    }

    /**
     * using this to assign a row field with value
     * - return value is the old field value
     */
    public ServerFarmType setVal (int i, ServerFarmType v) {
    ServerFarmType  ov = getVal(i);
    g$setBaseVal_FromImpl (i, v);
    return ov;
    }

    public ServerFarmType getVal (int i) {
    // A null or out-of-range stored index gives null rather than an exception.
    return ServerFarmType.lookupIndex((Integer) baseGetVal (i));
    }

    /**
     * The count follows the current _All, so it includes literals added by extendWith.
     */
    public int g$getNumberOfLabels () {
    return ServerFarmType.getAll().length;
    }
    /**
     * The column shows labels, while ServerFarmTypeField shows descriptions. i must be below
     * g$getNumberOfLabels().
     */
    public String g$getLabel (int i) {
    return ServerFarmType.getAll()[i].getLabel();
    }

    public static ServerFarmTypeColumn create (String alias) {
    ServerFarmTypeColumn c = new ServerFarmTypeColumn();
    c.setAlias (alias);
    return c;
    }
}
