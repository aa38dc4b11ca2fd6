package com.cisco.nm.dice.pkgs.features.pki.ui.wizards;

/**
 * Acts as a handler for a bulk operation. Takes one object and executes it. A
 * bulk operation results from some large task and consists of various small
 * tasks. Each small task is represented as an instance of Object. A bulk
 * task can get result on execution of all of its small tasks or it can be
 * aborted halfway. This interface encapsulates all the functionality that
 * controlling a bulk task needs to support.
 */
public interface BulkTaskHandlerIf {
    /**
     * A compile-time constant, so code guarded by it is dropped when it is false.
     */
    public final static boolean DEBUG = false;

    /**
     * <p>
     * Retrieves the next object in the bulk task that is not skipped (can be
     * done using {@link #skipNext}) and executes the task.
     * <p>
     * Whenever a task for given object is finished, <code>getCurrIdx</code>
     * is incremented. An exception thrown by this method has nothing to do with
     * incrementing the index.
     * 
     * @return result of bulk task. Can be anything depending on the
     *         implementation.
     * @throws Exception
     *             any exception to be thrown
     * @see #getCurrIdx
     */
    public Object executeNext() throws Exception;

    /**
     * Skips the current object in the bulk task, so that the next unskipped
     * object is processed from {@link #executeNext}. Every skipped object
     * increments the getCurrIdx.
     */
    public void skipNext();

    /**
     * Executes the tasks for all the objects in the bulk task that were not
     * skipped and assembles the results in an array of Objects.
     * 
     * @return An array of results with one entry per successful object in the
     *         bulk task. Returned as an Object[] since it is upto the client of
     *         this method to interpret the individual objects.
     * @throws Exception
     *             throws any exceptions encountered during the operation
     */
    public Object[] executeAll() throws Exception;

    /**
     * Returns the index of the object that will come next to be processed by
     * <code>executeNext</code> or <code>skipNext</code> method. Essentially
     * this method will return the number of objects that have been either
     * handled or skipped.
     * 
     * @return the index of next item to be handled or skipped
     */
    public int getCurrIdx();
}
