/*
 * JMX management bean that holds tunable SNMP settings with their defaults, each exposed through a
 * getter and a setter. Every setter records the old value, stores the new one, then calls
 * notifyAttributeChange with the attribute name constant, the Java type name and both values, so
 * that listeners on the base bean see each change. instance() fetches the already registered bean
 * by this class's canonical name instead of creating one.
 */
package com.cisco.nm.pal.snmp;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

/**
 *
 *  The SNMP management bean
 *   
 */
public class SNMPMgmt extends JmxMgmtBean implements SNMPMgmtMBean
{
	// Attribute names
	public static final String USER_MIBS_LOCATION_ATTR = "UserMibsLocation";
	/**
	 * Attribute name constants, passed as the attribute name in change notifications;
	 * MAX_IN_PROGRESS_OPS, MAX_IN_PROGRESS_TASKS and MAX_DUP_QUEUED_TASKS serve the same role
	 * despite lacking the _ATTR suffix.
	 */
	public static final String PARSER_STACK_SIZE_ATTR = "ParserStackSize";
	public static final String TIMEOUT_MODEL_ATTR = "TimeoutModel";
	public static final String DISPATCH_THREAD_COUNT_ATTR = "DispatchThreadCount";
	public static final String MAX_IN_PROGRESS_OPS = "MaxInProgressOperations";
	public static final String MAX_IN_PROGRESS_TASKS = "MaxInProgressTasks";
	public static final String MAX_DUP_QUEUED_TASKS = "MaxIdenticalTasksQueued";
	public static final String POLL_DISPATCH_THREAD_COUNT_ATTR = "PollServiceDispatchThreadCount";
	public static final String POLL_USE_SEPERATE_INSTANCE_ATTR = "PollServiceSeperateInstance";
	public static final String POLL_TIMEOUT_MODEL_ATTR = "PollServiceTimeoutModel";

	/**
	 * Defaults: a "mibs" location, CONSTANT for both timeout models, and a parser stack size of 0.
	 */
	private String userMibsLocation = "mibs";
	private String timeoutModel = "CONSTANT";
	private String pollServiceTimeoutModel = "CONSTANT";
	private long parserStackSize = 0;

	/**
	 * The main service and the poll service each start with one dispatch thread.
	 */
	private int dispatchThreadCount = 1;
	private int pollServiceDispatchThreadCount = 1;

	/**
	 * Defaults of 300 in-progress operations and 300 in-progress tasks, and at most 2 identical
	 * tasks queued.
	 */
	private int maxInProgressOperations = 300;
	private int maxInProgressTasks = 300;
	private int maxIdenticalTasksQueued = 2;
	
	/**
	 * Held as a Boolean and unboxed by its getter; the setter autoboxes its primitive argument.
	 */
	private Boolean pollServiceSeperateInstance = Boolean.TRUE;
	/**
	 * Default constructor
	 */
	public SNMPMgmt()
	{
	}
	
	/**
	 * Return instance of our management bean
	 * @return the registered SNMP management bean
	 */
	public static SNMPMgmtMBean instance() {
		// The lookup is by canonical class name, so the bean must have been registered under that
		// name, and the cast requires that it implement SNMPMgmtMBean.
		return (SNMPMgmtMBean) JmxMgmt.getBeanByName(SNMPMgmt.class.getCanonicalName());
	}
	
	public String getUserMibsLocation()
	{
		return userMibsLocation;
	}
	
	public void setUserMibsLocation(String userMibsLocation)
	{
		// The old value is captured before assignment so that the notification carries both the
		// old and the new value.
		Object oldVal = this.userMibsLocation;
		this.userMibsLocation = userMibsLocation;
		super.notifyAttributeChange(USER_MIBS_LOCATION_ATTR, "java.lang.String", oldVal, userMibsLocation);
	}

	/*
	 * (non-Javadoc)
	 * @see com.cisco.nm.pal.snmp.SNMPMgmtMBean#getParserStackSize()
	 */
	public long getParserStackSize() {
		return parserStackSize;
	}

	/*
	 * (non-Javadoc)
	 * @see com.cisco.nm.pal.snmp.SNMPMgmtMBean#setParserStackSize(long)
	 */
	public void setParserStackSize(long parserStackSize) {
		// Boxed as Long to match the java.lang.Long type name given in the notification.
		Long oldVal = new Long(this.parserStackSize);
		this.parserStackSize = parserStackSize;
		super.notifyAttributeChange(PARSER_STACK_SIZE_ATTR, "java.lang.Long", oldVal, new Long(parserStackSize));
	}

	public String getTimeoutModel()
	{
		return timeoutModel;
	}

	public void setTimeoutModel(String tModel)
	{
		Object oldVal = timeoutModel;
		timeoutModel = tModel;
		super.notifyAttributeChange(TIMEOUT_MODEL_ATTR, "java.lang.String", oldVal, timeoutModel);
	}

	public int getDispatchThreadCount() {
		return dispatchThreadCount;
	}

	public void setDispatchThreadCount(int threadCount) {
		// Integer settings follow one pattern: box the old value, assign, and notify with
		// java.lang.Integer and both boxed values.
		Integer oldVal = new Integer(this.dispatchThreadCount);
		this.dispatchThreadCount = threadCount;
		super.notifyAttributeChange(DISPATCH_THREAD_COUNT_ATTR, "java.lang.Integer", oldVal, new Integer(dispatchThreadCount));
	}

	public int getMaxInProgressOperations()
	{
		return this.maxInProgressOperations;
	}

	public void setMaxInProgressOperations(int maxInProgress)
	{
		// The notification reads the new value back from the field just assigned.
		Integer oldVal = new Integer(this.maxInProgressOperations);
		this.maxInProgressOperations = maxInProgress;
		super.notifyAttributeChange(MAX_IN_PROGRESS_OPS, "java.lang.Integer", oldVal, new Integer(this.maxInProgressOperations));
	}
	
	public int getMaxInProgressTasks()
	{
		return this.maxInProgressTasks;
	}

	public void setMaxInProgressTasks(int maxInProgress)
	{
		Integer oldVal = new Integer(this.maxInProgressTasks);
		this.maxInProgressTasks = maxInProgress;
		super.notifyAttributeChange(MAX_IN_PROGRESS_TASKS, "java.lang.Integer", oldVal, new Integer(this.maxInProgressTasks));
	}
	
	public int getMaxIdenticalTasksQueued() {
		return this.maxIdenticalTasksQueued;
	}

	public void setMaxIdenticalTasksQueued(int duplicateCount) {
		Integer oldVal = new Integer(this.maxIdenticalTasksQueued);
		// A value of 2 here allows at most two identical tasks in the queue; the setter imposes no
		// range check.
		this.maxIdenticalTasksQueued = duplicateCount;
		super.notifyAttributeChange(MAX_DUP_QUEUED_TASKS, "java.lang.Integer", oldVal, new Integer(this.maxIdenticalTasksQueued));
	}
	
	/**
	 * @return the pollServiceTimeoutModel
	 */
	public String getPollServiceTimeoutModel() {
		return pollServiceTimeoutModel;
	}

	/**
	 * @param timeoutModel the pollServiceTimeoutModel to set
	 */
	public void setPollServiceTimeoutModel(String timeoutModel) {
		// Same pattern as setTimeoutModel, but for the poll service's own timeout model.
		Object oldVal = pollServiceTimeoutModel;
		this.pollServiceTimeoutModel = timeoutModel;
	    super.notifyAttributeChange(POLL_TIMEOUT_MODEL_ATTR, "java.lang.String", oldVal, timeoutModel);
	}
	
	public int getPollServiceDispatchThreadCount() {
		return pollServiceDispatchThreadCount;
	}

	public void setPollServiceDispatchThreadCount(int threadCount) {
		// The poll service's thread count is independent of dispatchThreadCount.
		Integer oldVal = new Integer(this.pollServiceDispatchThreadCount);
		this.pollServiceDispatchThreadCount = threadCount;
		super.notifyAttributeChange(POLL_DISPATCH_THREAD_COUNT_ATTR, "java.lang.Integer", oldVal,
				new Integer(this.pollServiceDispatchThreadCount));
	}
	
	public boolean getPollServiceSeperateInstance() {
		return this.pollServiceSeperateInstance.booleanValue();
	}

	public void setPollServiceSeperateInstance(boolean useSeperateInstance) {
		// Copies the current state before the field is replaced, so the notification gets a
		// distinct old value.
		Boolean oldVal = new Boolean(this.pollServiceSeperateInstance.booleanValue());
		this.pollServiceSeperateInstance = useSeperateInstance;
		super.notifyAttributeChange(POLL_USE_SEPERATE_INSTANCE_ATTR, "java.lang.Boolean", oldVal,
				this.pollServiceSeperateInstance);
	}
}
