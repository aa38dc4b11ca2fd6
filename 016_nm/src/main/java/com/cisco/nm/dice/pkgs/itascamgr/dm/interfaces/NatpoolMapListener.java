package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

/** A <code>NatpoolMapListener</code> instance represents an
 * interface for implementing listeners to a model.  A
 * <code>NatpoolMap</code> may have many such listeners to
 * change events generated in the model.
 **/
public interface NatpoolMapListener
{

    /**
     * Check if a <code>Natpool</code> may be added to this map.
     *
     * Classes implementing this method should allow or disallow
     * additions to this map. This may be useful if the values of the
     * map implement model interfaces, and each value needs to be
     * checked for conformance with some given model or subset of a
     * model. This, however, may not be the best place to make
     * validation checks; be sure to check the existing listeners to
     * make sure no redundant checks occur. Leave validation and and
     * conformance checks to model item creation.
     *
     * @param element a <code>Natpool</code> that is about to be
     *     added to the map.
     *
     * @return <code>null</code> to remain neutral on whether or not
     * the <code>Natpool</code> can be added.
     **/
    Checkpoint checkAddElement(Natpool element);

    /**
     * Check if a <code>Natpool</code> may be removed from this map.
     *
     * Classes implementing this method should allow or disallow
     * removals to this map. This may be useful if the values of the
     * map implement model interfaces, and each value needs to be
     * checked for conformance with some given model or subset of a
     * model. This, however, may not be the best place to make
     * validation checks; be sure to check the existing listeners to
     * make sure no redundant checks occur. Leave validation and and
     * conformance checks to model item removal.
     *
     * @param element a <code>Natpool</code> that is about to be
     *     removed from the map.
     *
     * @return <code>null</code> to remain neutral on whether or not
     * the <code>Natpool</code> can be removed.
     **/
    Checkpoint checkRemoveElement(Natpool element);

    /**
     * Counterpart callback method of prior check-add method, being
     * used after the <code>Natpool</code> has been added to this map.
     *
     * Listeners could use this point to update other related
     * properties maintained in memory that may be checked in the
     * prior check-add method. Do <b>not</b> allow or disallow
     * additions here since the change has already occured.
     *
     * @param element a <code>Natpool</code> that has been added to this map.
     **/
    void elementAdded(Natpool element);

    /**
     * Counterpart callback method of prior check-remove method.
     * This method is used after the <code>Natpool</code> has been
     * removed from this map.
     *
     * Listeners could use this point to update other related
     * properties maintained in memory that may be checked in the
     * prior check-remove method. Do <b>not</b> allow or disallow
     * removals here since the change has already occured.
     *
     * @param element a <code>Natpool</code> that has been removed
     *     to this map.
     **/
    void elementRemoved(Natpool element);
      
}
