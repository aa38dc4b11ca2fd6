package com.cisco.nm.dcm.cs.ems.erl.normalizer;

import com.cisco.nm.dcm.cs.ems.erl.classifier.ClassifierFactory;
import com.cisco.nm.dcm.cs.ems.erl.classifier.SnmpTrapClassifier;
import com.cisco.nm.dcm.cs.ems.erl.classifier.SyslogClassifier;
import com.cisco.nm.dcm.cs.ems.erl.notification.Notification;
import com.cisco.nm.dcm.cs.ems.erl.notification.SnmpNotification;
import com.cisco.nm.dcm.cs.ems.erl.notification.SyslogNotification;
import com.cisco.nm.dcm.cs.ems.erl.util.PropertyManager;
import com.cisco.nm.dcm.cs.ems.exception.DcmErlNormalizerException;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 
 * NormalizerImpl consumes a stream of notifications and converts them
 * to the claimed RMO delta
 * 
 * 
 */
public class NormalizerImpl implements Normalizer {
  // property names for the classifier thread pool sizes
  private  String NOMALIZER_CORETHREADS = "NOMALIZER_CORETHREADS";
  /**
   * Both names are looked up with this spelling in PropertyManager.
   */
  private  String NOMALIZER_MAXTHREADS = "NOMALIZER_MAXTHREADS";

  /**
   * 
   * input normalization queue
   * 
   */
  private LinkedBlockingQueue<Runnable> inputq;

  private LinkedBlockingQueue<Runnable> getInputQ() {
    return inputq;
  }

  private void initInputQ() {
    inputq = new LinkedBlockingQueue<Runnable>();
  }

  // classifier handle
  private ThreadPoolExecutor classifier_engine;

  /*
   * (non-Javadoc)
   * 
   * @see com.cisco.nm.dcm.cs.ems.erl.normalizer.Normalizer#getClassifier()
   */
  public final ThreadPoolExecutor getClassifier() {
    return classifier_engine;
  }

  /**
   *  Initialize the notification classifier engine
   */
  private final void initClassifier() {
    // Threads above the core count exit after 10 idle seconds.
    long threadKeepAlive = 10;
    TimeUnit unit = TimeUnit.SECONDS;

    int coreThreads = 10;
    int maxThreads = 20;
    
    try {
      coreThreads = Integer.parseInt(PropertyManager.getProperty(NOMALIZER_CORETHREADS));
      // If either value is missing or not a number, both sizes fall back to 10 and 20, even when
      // the core size was already read.
      maxThreads = Integer.parseInt(PropertyManager.getProperty(NOMALIZER_MAXTHREADS));
    } catch (Exception exp) {
      // restore the default pool sizes
      coreThreads = 10;
      maxThreads = 20;
    }

    ThreadFactory tfactory = ClassifierFactory.getInstance();
    // The queue is unbounded, so the pool never grows past its core size and offers never fail for
    // capacity.
    classifier_engine = new ThreadPoolExecutor(
        coreThreads, maxThreads, threadKeepAlive, unit, getInputQ(), tfactory);
    
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.cisco.nm.dcm.cs.ems.erl.normalizer.Normalizer#normalize(com.cisco.nm.dcm.cs.ems.erl.notification.SyslogNotification)
   */
  public boolean normalize(SyslogNotification note) {
    // offer is inherently thread-safe
    Runnable r = new SyslogClassifier(note);
    // Adding straight to the executor's queue bypasses execute(); the task is only run because all
    // core threads were prestarted.
    return getInputQ().offer(r);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.cisco.nm.dcm.cs.ems.erl.normalizer.Normalizer#normalize(com.cisco.nm.dcm.cs.ems.erl.notification.SnmpNotification)
   */
  public boolean normalize(SnmpNotification note) {
    Runnable r = new SnmpTrapClassifier(note);
    return getInputQ().offer(r);
  }

  public boolean normalize(BlockingQueue<Notification> notes) {
    // Enqueues nothing and always reports success.
    return true;
  }

  /**
   * 
   * normalizer is the normalizer singleton
   * 
   */
  private static NormalizerImpl normalizer;

  /**
   * 
   * getInstance() instantiates and returns a Normalizer instance
   * 
   * @return - the single handle on the normalizer process
   * @throws DcmErlNormalizerException
   */
  public static final synchronized NormalizerImpl getInstance()
      throws DcmErlNormalizerException {
    // Synchronized so that concurrent callers share a single normalizer and thread pool.
    if (normalizer == null)
      normalizer = new NormalizerImpl();
    return normalizer;
  }

  /**
   * Singleton constructor
   * 
   * @throws DcmErlNormalizerException
   */
  private NormalizerImpl() throws DcmErlNormalizerException {
    this.initInputQ();
    this.initClassifier();
    // start() must follow both inits, or its null check throws.
    this.start();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.cisco.nm.dcm.cs.ems.erl.normalizer.Normalizer#start()
   */
  public final void start() throws DcmErlNormalizerException {
    if (getInputQ() == null
        || getClassifier() == null)
      throw new DcmErlNormalizerException(
          "Attempt to start Normalizer in invalid state");
    // Without this, queued tasks would wait because no worker exists to take them.
    this.getClassifier().prestartAllCoreThreads();
  }

  public int numNormalizedNotifications() {
    return 0;
  }

  public int numPendingNotifications() {
    return this.getInputQ().size();
  }

  public int numRejectedNotifications() {
    return 0;
  }

  /**
   * 
   * Polls an empty bounded queue forever.
   * 
   * @param args
   *            unused
   * @throws InterruptedException
   *             if the polling thread is interrupted
   */
  public static void main(String[] args) throws InterruptedException {
    // Capacity is 2 but nothing is ever added, so every poll times out after 2 ms and the loop
    // never ends.
    LinkedBlockingQueue<String> bl = new LinkedBlockingQueue<String>(2);
    while (true) {

      bl.poll(2, TimeUnit.MILLISECONDS);

    }
  }

}
