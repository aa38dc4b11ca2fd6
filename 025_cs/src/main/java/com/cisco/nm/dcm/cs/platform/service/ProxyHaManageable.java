/*
 * Adapts an MBean to the HA manager: it registers itself under the MBean's name and turns
 * administrative state changes into JMX calls on that MBean. Unlocking sets the MBean's HaState
 * attribute from the current role, and shutting down invokes stop. In both cases a one-shot
 * Listener waits for an HaReadinessState change to the expected value, then reports
 * stateTransitionComplete and detaches itself. Locking completes at once, and health is the
 * outcome of invoking healthCheck(1).
 */
package com.cisco.nm.dcm.cs.platform.service;

import com.cisco.nm.dcm.cs.platform.ha.HaReadinessState;
import com.cisco.nm.dcm.cs.platform.ha.HaState;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaAdministrativeState;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaManageableAdaptor;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaManager;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaManagerFactory;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaRole;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import javax.management.AttributeChangeNotification;
import javax.management.InstanceNotFoundException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

class ProxyHaManageable extends HaManageableAdaptor
{
  /**
   * Proxy over the same name and server as mbeanServer; its name string is also this object's HA
   * id.
   */
  protected MBeanProxy mbean;
  protected MBeanServer mbeanServer;
  protected LoggingService logger;
  
  public ProxyHaManageable(ObjectName name, MBeanServer mbeanServer)
  {
    setId(name.toString());
    mbean = new MBeanProxy(name, mbeanServer);
    this.mbeanServer = mbeanServer;
    logger = Logger.getLogger(getClass().getPackage().getName());
  }

  @Override
  public void register()
  {
    HaManager agent = HaManagerFactory.getManager();
    agent.register(getId(), this, this);
  }
  
  @Override
  public void setRole(HaRole role)
  {
    if (logger.isLogEnabled(Level.Debug))
      logger.debug("Role set to " + role + ", state is " + getAdministrativeState());
    super.setRole(role);
  }
  
  @Override
  public void setAdministrativeState(HaAdministrativeState state)
  {
    haAdministrativeState = state;

    // The role must already be set, because it picks the HaState pushed to the MBean; a null role
    // would fail at role.name() below.
    HaRole role = getRole();
    
    if (logger.isLogEnabled(Level.Debug))
      logger.debug("Admin state set to " + state + ", role is " + role.name());
    
    switch (state)
    {
      case LOCKED:
        // Nothing is sent to the MBean, so locking completes immediately.
        stateTransitionComplete();
        break;
        
      case UNLOCKED:
        HaState haState;
        switch (role)
        {
          case STANDBY:
            haState = HaState.STANDBY;
            break;
          case ACTIVE:
            haState = HaState.ACTIVE;
            break;
          // Any role other than STANDBY or ACTIVE logs an error and returns without touching the
          // MBean or completing the transition.
          default:
            logger.error("Unexpected HA admin state: " + state);
            return;
        }
        Listener running = new Listener(HaReadinessState.RUNNING);
        try
        {
          // The listener is attached before the attribute is set, so a readiness change fired
          // during the call is not missed; the transition completes once HaReadinessState becomes
          // RUNNING.
          addListener(running);
          mbean.setAttribute("HaState", haState);
        }
        catch (Throwable t)
        {
          logger.error("Could not set HaState for " + mbean.getName() + ", " + StackTrace.asString(t));
          // On failure the listener is removed and the transition stays incomplete; the exception
          // is only logged.
          dropListener(running);
        }
        break;
        
      case SHUTTING_DOWN:
        Listener stopped = new Listener(HaReadinessState.STOPPED);
        try
        {
          addListener(stopped);
          // Stopping completes only when the MBean reports HaReadinessState STOPPED.
          mbean.invoke("stop", null, null);
        }
        catch (Throwable t)
        {
          logger.error("Could not stop " + mbean.getName() + ", " + StackTrace.asString(t));
          dropListener(stopped);
        }
        break;
        
      default:
        logger.error("Received invalid HA admin state: " + state);
        break;
    }
  }
  
  @Override
  public boolean isHealthy()
  {
    Object[] args = new Object[1];
    // The argument is boxed, but the signature names the primitive int so that the server matches
    // healthCheck(int).
    args[0] = new Integer(1);

    String[] signature = new String[1];
    signature[0] = int.class.getName();
    try
    {
      mbean.invoke("healthCheck", args, signature);
    }
    catch (ServiceException ex)
    {
      // Only ServiceException counts as unhealthy; an unregistered MBean raises
      // IllegalStateException from invoke, and that propagates.
      return false;
    }
    
    return true;
  }
    
  /**
   * One-shot listener bound to a single target readiness state; each transition creates a fresh
   * instance, so removing it affects only that transition.
   */
  public class Listener implements NotificationListener
  {
    private HaReadinessState readinessState;
    
    Listener(HaReadinessState readinessState)
    {
      this.readinessState = readinessState;
    }
    
    public void handleNotification(Notification msg, Object handback)
    {
      if (logger.isLogEnabled(Level.Debug))
        logger.debug("handleNotification: " + msg);

      // Other notification types, other attributes and readiness values other than the target are
      // all ignored.
      if (!AttributeChangeNotification.ATTRIBUTE_CHANGE.equals(msg.getType()))
        return;
  
      AttributeChangeNotification event = (AttributeChangeNotification) msg;
      if (!event.getAttributeName().equals("HaReadinessState"))
        return;
      
      HaReadinessState state = (HaReadinessState) event.getNewValue();
      if (readinessState == state)
      {
        if (logger.isLogEnabled(Level.Debug))
          logger.debug("Notifying HA state transition complete (" + state + ")");
        // Completion is signalled before the listener detaches itself, so a failed removal cannot
        // suppress it.
        stateTransitionComplete();
        removeListener(this);
      }
    }

    private void removeListener(Listener listener)
    {
      try
      {
        mbeanServer.removeNotificationListener(mbean.getName(), listener);
      }
      catch (InstanceNotFoundException ex)
      {
        // If the MBean is gone the listener cannot be detached, and the error propagates out of
        // handleNotification.
        throw new IllegalStateException(ex.getMessage());
      }
      catch (ListenerNotFoundException ex)
      {
        logger.warning("Failed to remove notification listener, " + StackTrace.asString(ex));
      }
    }
  }
  
  private void addListener(Listener listener) throws IllegalStateException
  {
    try
    {
      // There is no filter or handback, so the listener sees every notification the MBean emits
      // and filters them itself.
      mbeanServer.addNotificationListener(mbean.getName(), listener, null, null);
    }
    catch (InstanceNotFoundException ex)
    {
      // An unregistered MBean makes the caller's try block fail, which drops the listener and logs
      // the error.
      throw new IllegalStateException(ex.getMessage());
    }
  }

  /**
   * Removes the listener of a failed call, so it cannot report a later, stale completion.
   */
  private void dropListener(Listener listener)
  {
    try
    {
      mbeanServer.removeNotificationListener(mbean.getName(), listener);
    }
    catch (Exception ex)
    {
      // Not added, or already removed on completion: nothing is left to remove.
    }
  }
}
