/*
 * Runs scheduler tasks on a loop: it waits until its scheduler has ready tasks, takes the next one
 * and runs it, catching exceptions so one failing task does not end the loop, until the global or
 * per-scheduler stop flag is set, then updates the scheduler's thread counters while holding its
 * lock.
 */
package com.cisco.nm.dcm.cs.ems.erl.util;

public class WorkerThread extends Thread{
	  
	Scheduler scheduler = null;
	
	public WorkerThread(Scheduler scheduler, String name){
		super (name);
		this.scheduler = scheduler;
	}
	
	public void run(){
		while(!Scheduler.STOP_ALL && !scheduler.STOP_THIS){
			try{
				waitUntilAsked(); // blocked here to wait for task
				Runnable runnable = scheduler.getNextTask();
				if(runnable != null){
					runnable.run();
				}
			}catch (Exception exception){
				exception.printStackTrace();
			}
		}
		synchronized(scheduler){
			scheduler.NUM_THREADS_STOPPED++;
			scheduler.TOTAL_THREADS--;
		}
	}
	
	synchronized void waitUntilAsked(){
		while(scheduler.ready_tasks.size() == 0 && !Scheduler.STOP_ALL && !scheduler.STOP_THIS){ //check stop flags as well to protect thread from sleeping forever
			try{
				// The 100 ms timeout rechecks the queue and stop flags even when no wakeUp
				// arrives.
				wait(100);
			}catch(InterruptedException ie){}
		}
	}
	
	synchronized void wakeUp(){
		notifyAll();
	}
}
