/*
 * Timer manager that hands each runnable given to execute to a ThreadManager, and keeps a static
 * default instance that is created lazily as "default" or replaced by setDefault.
 */
package com.cisco.nm.lib.snmp.lib.timer;

public class MultiThreadTimerManager extends TimerManager {
   public static final Class _Class = MultiThreadTimerManager.class;
   ThreadManager _myThreadManager;
   static MultiThreadTimerManager _instance;
   
    public MultiThreadTimerManager(String s) {
        this(s, ThreadManager.Instance());
    }
    
    public MultiThreadTimerManager(String s, ThreadManager threadmanager) {
    	super(s);
        _myThreadManager = threadmanager;
    }

   public static TimerManager Instance() {
      // Unlocked check; createDefault repeats it under the class lock so that concurrent first
      // calls build only one instance.
      if (_instance == null)
         createDefault();
      
      return _instance;
   }

   public synchronized static TimerManager createDefault() {
      if (_instance == null) 
         _instance = new MultiThreadTimerManager("default");       
         
      return _instance;
   }   

    protected void execute(Runnable runnable2) {
        _myThreadManager.add(runnable2);
    }
   
    public void setDefault() {
      _instance = this;
   }
   
}
