/*
 * Abstract base for device data models whose subclasses fill in their data in init, which can run
 * on a ModelControllerThread. Progress is a ModelState held in _state: changeState sets it, wakes
 * threads blocked in waitForState on the same monitor and calls the state listeners, while
 * notifyChange tells change listeners about new data. Exceptions arrive in receive, which either
 * raises a fatal device error or collects them and moves the model to ERROR, so that waitForState
 * throws them. An optional public _backup field, found by reflection, holds a deep clone made by
 * backup.
 */
package com.cisco.nm.dice;

import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.CompoundException;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Set;
import java.util.Vector;

public abstract class ModelController implements Serializable, ExceptionReceiverIf {
  
  // +--------------------------------------------------------------------------------------------------------------+
  // |                                                                                                              |
  // |                                                 ALMOST CONSTANTS                                             |
  // |                                                                                                              |
  // +--------------------------------------------------------------------------------------------------------------+

  boolean _isUIModel;
  boolean _isActive;  
  boolean _hasBeenLoaded;
  
  // +--------------------------------------------------------------------------------------------------------------+
  // |                                                                                                              |
  // |                                                 UTILITIES                                                    |
  // |                                                                                                              |
  // +--------------------------------------------------------------------------------------------------------------+

  boolean hasBackupField() {
    try {
      // Class.getField throws NoSuchFieldException rather than returning null when no public
      // _backup field is declared or inherited, so that case reaches the catch and yields false.
      return getClass().getField("_backup") != null;
    } catch (Exception ex) {
      if (Env.debug) Log.printStackTrace(ex);
    }
    return false;
  }
  
  ModelController getBackup() {
    // Returns the current backup, or null when there is none or the field cannot be read.
    try {
      Field f = getClass().getField("_backup");
      if (f == null) return null;
      return (ModelController) f.get(this);
    } catch (Exception ex) {
      if (Env.debug) Log.printStackTrace(ex);
    }
    return null;
  }

  ModelController setBackup(ModelController bup) {
    // Stores bup in _backup when the field exists; returns null in every case, and failures are
    // logged only in debug mode.
    try {
      Field f = getClass().getField("_backup");
      f.set(this, bup);
    } catch (Exception ex) {
      if (Env.debug) Log.printStackTrace(ex);
    }
    return null;
  }

  void eraseBackup() {
    // The field is cleared before the old backup is destructed.
    try {
      Field f = getClass().getField("_backup");
      if (f != null) {
        Object o = f.get(this);
        f.set(this, null);
        ((ModelController) o).destruct();
      }
    } catch (Exception ex) {
      if (Env.debug) Log.printStackTrace(ex);
    }
  }
  
  /**
   * Returns 0 here; subclasses may override it.
   */
  protected int nofInitialRequests() { return 0; }

  /**
   * Transient, so Java serialization of a controller leaves out the device, the previous model and
   * the declared base models.
   */
  public transient Device _device;
  public String _name;
  /**
   * Set by ModelControllerContainer.add to the controller that was added just before this one.
   */
  public transient ModelController _prevModel;
  transient Set _declaredBaseModels;

  public ModelController() {
    // _name comes from Str.getUnqualifiedClassname applied to the runtime class name, so every
    // subclass gets a name without having to set one.
    _name = Str.getUnqualifiedClassname(getClass().getName());
  }

  public abstract void init() throws Exception;

  /**
   * Drops the references to the device, name and previous model, then clears _backup and destructs
   * the old backup, which in turn destructs its own backup.
   */
  protected void destruct() {
    _device = null;
    _name = null;
    _prevModel = null;
    try {
      Field f = getClass().getField("_backup");
      if (f != null) {
        Object o = f.get(this);
        f.set(this, null);
        // The instanceof test also skips a null backup.
        if (o instanceof ModelController) ((ModelController) o).destruct();
      }
    } catch (Exception ex) {
      if (Env.debug) Log.printStackTrace(ex);
    }
  }

  /**
   * Returns null here; changeState prints model data only when this returns non-null.
   */
  public String toAscii() { return null; }

  public String toString() { return super.toString() + " " + _name; }

  // +--------------------------------------------------------------------------------------------------------------+
  // |                                                                                                              |
  // |                                               MODEL CHANGE                                                   |
  // |                                                                                                              |
  // +--------------------------------------------------------------------------------------------------------------+

  // generation of model change events
  private transient Vector _modelChangeListenerVec = new Vector();
  /**
   * Created by receive on the first exception it collects; waitForState throws it when the model
   * enters ERROR.
   */
  transient CompoundException _discoveryExceptions;
  /**
   * Null until the first changeState call, which is the only place it is assigned.
   */
  ModelState _state;
  
  public void addChangeListener(ModelChangeListener l) {
    // The same listener can be added more than once, and it is then called once per registration.
    _modelChangeListenerVec.addElement(l);
  }
  
  public void removeChangeListener(ModelChangeListener l) {
    _modelChangeListenerVec.removeElement(l);
  }
  
  public void notifyChange() {
    // Runs on the caller's thread without taking the monitor and calls listeners in the order they
    // were added; an exception from a listener propagates to the caller and skips the listeners
    // after it.
    Enumeration e = _modelChangeListenerVec.elements();
    while (e.hasMoreElements()) {
      ModelChangeListener l = (ModelChangeListener) e.nextElement();
      l.modelChange(this);
    }
  }
  
  public void receive(Exception ex) {
    // A command-service exception on a device with a UI is treated as fatal to the device.
    // Anything else, including every exception when _device is null or headless, is collected and
    // puts the model into ERROR.
    if (_device != null && !_device._isHeadless && ex instanceof CmdSvcException) {
      Log.printStackTrace(ex);
      // authentication exceptions are passed on unchanged
      if (ex instanceof AuthException) {
        /* do nothing */
      } else {
        // Other command-service exceptions are replaced by a generic connection message; the
        // original was already logged above.
        ex = new Exception("Connection lost while reading from device.");
      }
      _device.fatalError(ex);
    } else {
      if (_discoveryExceptions == null) {
        _discoveryExceptions = new CompoundException();
      }
      _discoveryExceptions.add(ex);
      // Entering ERROR wakes the threads in waitForState, which then throw the collected
      // exceptions; an exception that arrives while already in ERROR is still added but changes no
      // state.
      changeState(ModelState.ERROR);
    }
  }
  
  // +--------------------------------------------------------------------------------------------------------------+
  // |                                                                                                              |
  // |                                              STATE MACHINE                                                   |
  // |                                                                                                              |
  // +--------------------------------------------------------------------------------------------------------------+

  private transient Vector _modelStateChangeListenerVec = new Vector();
  
  public ModelState getState() { return _state; }

  void trace() {
    System.out.println("      _modelChangeListenerVec      = " + _modelChangeListenerVec);
    System.out.println("      _state                       = " + _state);
    System.out.println("      _modelStateChangeListenerVec = " + _modelStateChangeListenerVec);
  }
  
  public synchronized void changeState(ModelState state) {
    // Setting the current state again does nothing, so listeners and waiters see each transition
    // only once.
    if (state == _state) return;
    if (Env.traceThreads) Log.println("state change " + _state + " --> " + state + " " + this);
    // Entering CONSTRUCTED prints the model data and the device CLI context when the matching Env
    // flags are set; printing failures are logged only in debug mode.
    if (state == ModelState.CONSTRUCTED) {
      if (Env.showModelData) {
        String s = toAscii();
        if (s != null) System.out.print(this + "\n" + s);
      }
      if (Env.showCliContext) {
        try {
          Log.println("\n" + _device._dc.getCliContext().toAscii());
        } catch (Exception ex) {
          if (Env.debug) Log.printStackTrace(ex);
        }
      }
    }
    _state = state;
    // Runs after _state is set so that woken waitForState threads see the new value.
    notifyAll();
    // Listeners are called while the monitor is held; an exception from one listener is logged so
    // the rest still run.
    Enumeration e = _modelStateChangeListenerVec.elements();
    while (e.hasMoreElements()) {
      ModelStateChangeListener l = (ModelStateChangeListener) e.nextElement();
      try {
        l.modelStateChange(this);
      } catch (Exception ex) {
        Log.printStackTrace(ex);
      }
    }
  }
 
  public synchronized void addStateChangeListener(ModelStateChangeListener l) {
    _modelStateChangeListenerVec.addElement(l);
  }
  
  public synchronized void removeStateChangeListener(ModelStateChangeListener l) {
    _modelStateChangeListenerVec.removeElement(l);
  }

  public void waitForState(ModelState state) throws Exception {
    // Env.modelTimeout is in seconds; a value of 30 gives 30000 ms.
    waitForState(state, 1000 * Env.modelTimeout);
  }
  
  private synchronized void waitForState(ModelState state, long timeout) throws Exception {
    // Registers this wait in the device's _waitingCallerMap, together with the source location
    // from Log.getCaller(2), so that a timeout message can include the waiters reported by
    // getWaitingTable.
    ModelStateWaitInfo mswi = new ModelStateWaitInfo(Str.getSourceInfo(Log.getCaller(2)), this, state);
    _device._waitingCallerMap.put(mswi, Boolean.TRUE);

    long timeoutTS = System.currentTimeMillis() + timeout;
    while (_state != state) {
      if (Env.traceThreads) Log.println("waiting for " + this + " to reach state " + state);
      try { 
    	  // wait releases the monitor so that changeState can run, and the 10 s bound makes the
    	  // loop recheck the device and the deadline even without a notify. With a 30 s timeout
    	  // and no state change, the TimeoutException comes at the first wake-up after the
    	  // deadline, between 30 and 40 s in.
    	  wait(10000);
      } catch (Exception ex) { 
    	 Log.printStackTrace(ex);
      }      
      // Returns without an exception when the device is gone or closing, even though the state was
      // not reached.
      if (_device == null || _device.isClosing()) return;
      if (_state == ModelState.ERROR) { _device._waitingCallerMap.remove(mswi); throw _discoveryExceptions; }
      // A modelTimeout of 0 or less disables the deadline.
      if (Env.modelTimeout > 0 && System.currentTimeMillis() > timeoutTS && _device != null) {
        String s = _device.getWaitingTable("   ");
        _device._waitingCallerMap.remove(mswi);
        throw new TimeoutException("caused by model " + _name + "; waiters:\n" + s);
      }
    }
    // Also removed on success so that the waiting table lists only current waiters.
    _device._waitingCallerMap.remove(mswi);
    if (Env.traceThreads) Log.println(this + " has reached state " + state);
  }

  // +--------------------------------------------------------------------------------------------------------------+
  // |                                                                                                              |
  // |                                                 THREADS                                                      |
  // |                                                                                                              |
  // +--------------------------------------------------------------------------------------------------------------+

  public static void printThreads() {
    // Threads that are ModelControllerThread instances are printed as "model" followed by their
    // thread class name, and all other threads by their name; null slots left by Thread.enumerate
    // are skipped.
    try {
      int n = Thread.activeCount();
      Thread[] ths = new Thread[n];
      Thread.enumerate(ths);
      StringBuffer sb = new StringBuffer();
      sb.append("+---------------------------\n");
      for (int i=0; i < ths.length; i++) {
        Thread th = ths[i];
        if (th != null) {
          if (th instanceof ModelControllerThread) {
            sb.append("model " + Str.getUnqualifiedClassname(th.getClass().getName()) + "\n");
          } else {
            sb.append("| " + th.getName() + "\n");
          }
        }
      }
      System.out.print(sb.toString());
    } catch (Exception ex) {
      Log.printStackTrace(ex);
    }
  }

  // +--------------------------------------------------------------------------------------------------------------+
  // |                                                                                                              |
  // |                                                   BACKUP                                                     |
  // |                                                                                                              |
  // +--------------------------------------------------------------------------------------------------------------+
  
  protected void backup() throws Exception {
    // Does nothing when the class has no public _backup field or when the field already holds a
    // backup, so only the first call after an erase stores a copy. Because the field is null when
    // the clone is made, the deep clone carries no nested backup. Other failures are wrapped in a
    // CompoundException that names the model.
    Field f;
    try {
      f = getClass().getField("_backup");
    } catch (NoSuchFieldException nsfex) {
      if (Env.debug)
        Log.println("no backup field in " + this);
      return;
    }
    try {
      Object o = f.get(this);
      if (o != null) {
        if (Env.traceModelBackingup) Log.println("already backed up " + this);
        return;
      }
      if (Env.traceModelBackingup) Log.println("backing up " + this);
      long t0 = System.currentTimeMillis();
      f.set(this, Cloner.deepClone(this));
      if (Env.traceModelBackingup) Log.println("backed up " + this + " in msecs=" + (System.currentTimeMillis() - t0));
    } catch (Exception ex) {
      if (Env.debug) Log.printStackTrace(ex);
      throw new CompoundException("unable to backup " + _name, ex);
    }
  }
  
  /**
   * Empty here; subclasses may override it.
   */
  protected void reinitializeTransients(ModelController original) throws Exception {
  }

  public void postBackup() { }

  // +--------------------------------------------------------------------------------------------------------------+
  // |                                                                                                              |
  // |                                                   REFRESH                                                    |
  // |                                                                                                              |
  // +--------------------------------------------------------------------------------------------------------------+
  
  public void preRefresh() { }
  
  public void postRefresh() { }

  // +--------------------------------------------------------------------------------------------------------------+
  // |                                                                                                              |
  // |                                                   REBASE                                                     |
  // |                                                                                                              |
  // +--------------------------------------------------------------------------------------------------------------+
  
  public void preRebase() { }

  public void postRebase() { }
  
  // +--------------------------------------------------------------------------------------------------------------+
  // |                                                                                                              |
  // |                                                  VARIOUS                                                     |
  // |                                                                                                              |
  // +--------------------------------------------------------------------------------------------------------------+
  
  protected void postLoad() throws Exception {
    // Recreates both listener vectors empty. Deserialization does not restore transient fields,
    // and field initializers of a Serializable class do not run during it, so without this both
    // vectors would be null; no earlier listeners remain.
    _modelChangeListenerVec = new Vector();
    _modelStateChangeListenerVec = new Vector();
  }
  
  protected void generateDelivery() { }
  
} // ModelController
