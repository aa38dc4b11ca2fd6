package com.cisco.nm.dcm.cs.ems.erl.normalizer;

import com.cisco.nm.dcm.cs.ems.erl.notification.Notification;
import com.cisco.nm.dcm.cs.ems.erl.notification.SnmpNotification;
import com.cisco.nm.dcm.cs.ems.erl.notification.SyslogNotification;
import com.cisco.nm.dcm.cs.ems.exception.DcmErlNormalizerException;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;

/**
 * 
 * Normalizer is the interface definition for task receipt from the
 * north bound interface.
 * 
 * A task is an instance of a legacy EMS notification.  This unit supports both
 * syslog and SNMP notifications.
 * 
 */
public interface Normalizer {
  /**
   * 
   * Start starts an instance of the Normalization process.
   * 
   * @throws DcmErlNormalizerException
   */
  public void start() throws DcmErlNormalizerException;

  /**
   * 
   * getClassifier returns the classifier class being used to process
   * incoming tasks
   * 
   * @return task normalization executor
   */
  public ExecutorService getClassifier();

  /**
   * 
   * normalize appends a Syslog Notification to the ERL Inbox for
   * further processing
   * 
   * @param note
   *            - notification to be enqueued
   * @return true on successful enqueueing, false if enqueueing failed
   * @throws DcmErlNormalizerException
   *             internal error
   */
  public boolean normalize(SyslogNotification note)
      throws DcmErlNormalizerException;

  /**
   * 
   * normalize pushes a bag of events into the ERL Inbox
   * 
   * @param notes -
   *            a vector of events to be enqueued
   * @return true on a successful complete enqueueing of the vector of events
   */
  boolean normalize(BlockingQueue<Notification> notes);

  /**
   * Like the syslog variant, queues an SNMP trap for classification.
   */
  public abstract boolean normalize(SnmpNotification note)
      throws DcmErlNormalizerException;

  /**
   * 
   * numPendingNotifications returns the number of notifications currently
   * QUEUED for normalization
   * 
   * @return number of notifications pending for service
   */
  public int numPendingNotifications();

  /**
   * 
   * numRejectedNotifications returns the number of notification rejected
   * during the last round of normalization Such notification have
   * intentionally not been normalized The responsibility of the caller
   * (usually ERL) is to decide what to do with them
   * 
   * @return the number of rejected notifications
   */
  public int numRejectedNotifications();

  /**
   * 
   * numNormalizedNotifications returns the number of notification
   * successfully authorized and filtered during the last round of
   * normalization These are the events that have passed through the ERL
   * intact.
   * 
   * @return the number of successfully normalized notifications
   */
  public int numNormalizedNotifications();

}
