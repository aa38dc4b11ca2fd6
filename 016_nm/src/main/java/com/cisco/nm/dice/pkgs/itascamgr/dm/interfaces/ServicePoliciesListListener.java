package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

/** A <code>ServicePoliciesListListener</code> instance represents an
 * interface for implementing listeners to a model.  A
 * <code>ServicePoliciesList</code> may have many such listeners to
 * change events generated in the model.
 **/
public interface ServicePoliciesListListener
{

    /**
     * Check if a <code>ServicePolicy</code> may be added to this list.
     *
     * Classes implementing this method should allow or disallow
     * additions to this list. This may be useful if the elements of
     * the list implement model interfaces, and each element needs to
     * be checked for conformance with some given model or subset of a
     * model. This, however, may not be the best place to make
     * validation checks; be sure to check the existing listeners to
     * make sure no redundant checks occur. Leave validation and and
     * conformance checks to model item creation.
     *
     * @param element a <code>ServicePolicy</code> that is about to be
     *     added to the list.
     *
     * @return <code>null</code> to remain neutral on whether or not
     * the <code>ServicePolicy</code> can be added.
     **/
    Checkpoint checkAddElement(ServicePolicy element);

    /**
     * Check if a <code>ServicePolicy</code> may be removed from this list.
     *
     * Classes implementing this method should allow or disallow
     * removals to this list. This may be useful if the elements of
     * the list implement model interfaces, and each element needs to
     * be checked for conformance with some given model or subset of a
     * model. This, however, may not be the best place to make
     * validation checks; be sure to check the existing listeners to
     * make sure no redundant checks occur. Leave validation and and
     * conformance checks to model item removal.
     *
     * @param element a <code>ServicePolicy</code> that is about to be
     *     removed from the list.
     *
     * @return <code>null</code> to remain neutral on whether or not
     * the <code>ServicePolicy</code> can be removed.
     **/
    Checkpoint checkRemoveElement(ServicePolicy element);

    /**
     * Counterpart callback method of prior check-add method, being
     * used after the <code>ServicePolicy</code> has been added to this list.
     *
     * Listeners could use this point to update other related
     * properties maintained in memory that may be checked in the
     * prior check-add method. Do <b>not</b> allow or disallow
     * additions here since the change has already occured.
     *
     * @param element a <code>ServicePolicy</code> that has been added to this list.
     **/
    void elementAdded(ServicePolicy element);

    /**
     * Counterpart callback method of prior check-remove method.
     * This method is used after the <code>ServicePolicy</code> has been
     * removed from this list.
     *
     * Listeners could use this point to update other related
     * properties maintained in memory that may be checked in the
     * prior check-remove method. Do <b>not</b> allow or disallow
     * removals here since the change has already occured.
     *
     * @param element a <code>ServicePolicy</code> that has been removed
     *     to this list.
     **/
    void elementRemoved(ServicePolicy element);
      
}
