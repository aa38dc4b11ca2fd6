package com.cisco.nm.pal.snmp.service;

import com.cisco.nm.util.XmlUtilities;

import java.util.Collection;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Contains information regarding the current use of a semaphore guarding access to a particular agent.
 * 
 */
public class AgentSemaphoreState {

    /**
     * Number of SNMP requests referencing this semaphore object.
     */
    private int referenceCount;

    /**
     * The max number of permits available for this agent.
     */
    private int maxPermits;

    /**
     * Number of currently available permits.
     */
    private int numAvailablePermits;

    /**
     * Threads currently waiting to acquire a semaphore permit.
     */
    private List<String> threadsWaiting;

    /**
     * For informational purposes only, keep track of the thread currently holding this semaphore (if any).
     */
    private String currentThread;

    /**
     * For informational purposes only, keep track of time semaphore was last acquired.
     */
    private String lastAcquiredTime;

    /**
     * Keeps information on how request was invoked.
     */
    private AgentSemaphore.RefType requestType;

    /**
     * The list is stored as passed in, so callers must hand over a snapshot; getState in
     * AgentSemaphore passes a fresh copy of the waiting-thread names.
     */
    public AgentSemaphoreState(int refCount, int maxNumPermits, int numAvailPermits, List<String> waitingThreads,
            String currentThrd, String acquiredTime, AgentSemaphore.RefType reqType) {
        referenceCount = refCount;
        maxPermits = maxNumPermits;
        numAvailablePermits = numAvailPermits;
        threadsWaiting = waitingThreads;
        currentThread = currentThrd;
        lastAcquiredTime = acquiredTime;
        requestType = reqType;
    }

    public int getReferenceCount() {
        return referenceCount;
    }

    public int getMaxNumPermits() {
        return maxPermits;
    }

    public int getNumAvailablePermits() {
        return numAvailablePermits;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this state
     * object.
     */
    public Collection<String> getThreadsWaiting() {
        return threadsWaiting;
    }

    public String getCurrentThread() {
        return currentThread;
    }

    public String getAcquiredTime() {
        return lastAcquiredTime;
    }

    public AgentSemaphore.RefType getRequestType() {
        return requestType;
    }

    /**
     * Translate this object into XML.
     * 
     * @param doc
     *                XML document in which parent element resides.
     * @param deviceElement
     *                Parent device element that will contain this information.
     */
    public void asXML(Document doc, Element deviceElement) {
        // Counts go first as text children of the device element; the usage details go under a
        // separate child below.
        XmlUtilities.appendTextElement(doc, deviceElement, "maxPermits", Integer.toString(maxPermits));
        XmlUtilities.appendTextElement(doc, deviceElement, "availablePermits", Integer.toString(numAvailablePermits));
        XmlUtilities.appendTextElement(doc, deviceElement, "references", Integer.toString(referenceCount));

        Element usageInfo = doc.createElementNS(null, "usageInfo");
        deviceElement.appendChild(usageInfo);
        // Element names are written as spelled here ("Aquired"), so any consumer of this XML must
        // match that spelling.
        XmlUtilities.appendTextElement(doc, usageInfo, "lastAquiredByThread", currentThread);
        XmlUtilities.appendTextElement(doc, usageInfo, "lastAquiredTime", lastAcquiredTime);
        // Throws NullPointerException if the request type is null; AgentSemaphore always supplies
        // a value, starting with NONE.
        XmlUtilities.appendTextElement(doc, usageInfo, "invocationType", requestType.toString());

        // The threadsWaiting element is omitted entirely when the list is null or empty, rather
        // than written with no children.
        if ((threadsWaiting != null) && (!threadsWaiting.isEmpty())) {
            Element threadsElem = doc.createElementNS(null, "threadsWaiting");
            usageInfo.appendChild(threadsElem);
            for (String curThread : threadsWaiting) {
                XmlUtilities.appendTextElement(doc, threadsElem, "thread", curThread);
            }
        }
    }
}
