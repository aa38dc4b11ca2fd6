package com.cisco.nm.dcm.cs.ems.erl.classifier;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Thread pool implementation, used by internal call back and other purposes.<br>
 * A task rejected by the executor, eg. because the queue is full, is added to the end of the waiting queue.
 * */
public class TaskPool implements ThreadFactory {
	private String TGroupName = "RMOCallBack";
	private int minum = 2;	// min threads waiting
	private int maximum = 20;// max simultaneous threads
	private int keepalive = 60; // in seconds
	private int queuesize = 2*maximum;
	private BlockingQueue<Runnable> taskq;
	private ThreadPoolExecutor tpe;
	private ThreadGroup tgrp = new ThreadGroup(TGroupName);

	
	@Override
	public final Thread newThread(Runnable runnable) {
		// Names use the group's live thread count, so a name can repeat once a thread ends.
		String name = TGroupName + "-" + (tgrp.activeCount()+1);
		return new Thread(tgrp, runnable, name);
	}
	
	/**
	 * Leaves taskq and tpe null, so addTask does nothing; used as the thread factory only.
	 */
	public TaskPool() {

	}
	
	public TaskPool(int low, int high, int alive, int qsize) {
		minum = low;
		maximum=high;
		keepalive = alive;
		queuesize = qsize;
		taskq = new ArrayBlockingQueue<Runnable>(queuesize);
		// A fresh TaskPool acts as thread factory, so threads join that instance's group, not this
		// one's.
		tpe = new ThreadPoolExecutor(minum, maximum, keepalive, TimeUnit.SECONDS, taskq, new TaskPool());
		tpe.prestartCoreThread();
	}
	
	public TaskPool(int low, int high, int alive) {
		// Queue holds twice the maximum thread count, e.g. 20 threads give a queue of 40.
		this(low, high, alive, 2*high);
	}
	
	public void addTask(Runnable r){
		if(r!=null && taskq!=null && tpe!=null)
		{
			try {
				tpe.execute(r);
		   }catch(RejectedExecutionException rex){
			   // the task is rejected, due to various reasons
			   // we will place the task in the waiting queue while some tasks in waiting queue 
			   // will be executed or thrown away
			   try {
				// Bypasses the executor; the queued task runs only once a worker takes it from the
				// queue.
				taskq.put(r);
			   } catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw rex;
			}
		   }
		}
	}
	
	public static void main(String[] args) {

	}

}
