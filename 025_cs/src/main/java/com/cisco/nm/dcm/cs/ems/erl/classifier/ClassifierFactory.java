/*
 * Singleton ThreadFactory that puts every thread it creates into one ThreadGroup named
 * ClassifierWorker. Each thread is named from the group's active count plus one.
 */
package com.cisco.nm.dcm.cs.ems.erl.classifier;

import java.util.concurrent.ThreadFactory;

public class ClassifierFactory implements ThreadFactory
{
    public static final String CLASSIFIER_WORKER = "ClassifierWorker";
        
    private ThreadGroup worker_grp;
    private static ClassifierFactory singleton;
    
    static { 
    	singleton = new ClassifierFactory();
    }
    
    // get worker group
    public final ThreadGroup getWorkerGroup() {
        return this.worker_grp;
    }
    
    // get the number of workers
    public final int getNumWorkers() {
        // Reports zero only if the group is null; otherwise it reports the group's live-thread
        // estimate.
        return (getWorkerGroup() == null) ? 
         0:
         getWorkerGroup().activeCount();
    }
    
    public static final ClassifierFactory getInstance() {
        return ClassifierFactory.singleton;
    }
    
    private ClassifierFactory() {
        this.worker_grp = new ThreadGroup("ClassifierWorker");
    }
    
    public final Thread newThread(final Runnable run) {
        // activeCount counts only started, live threads, so names can repeat: two threads created
        // before either starts are both named ClassifierWorker-1.
        final String name = "ClassifierWorker-" + (getWorkerGroup().activeCount() + 1);
        return new Thread(getWorkerGroup(), run, name);
    }

}
