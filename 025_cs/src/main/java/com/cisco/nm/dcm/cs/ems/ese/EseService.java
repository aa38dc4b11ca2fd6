/*
 * Connects the event service engine to the platform's MBean service lifecycle. HA state changes
 * map onto readiness states, and stopping the service stops the engine if it is running. The
 * create, health-check and destroy hooks do nothing.
 */
package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.platform.ha.HaReadinessState;
import com.cisco.nm.dcm.cs.platform.ha.HaState;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.service.ServiceMBeanSupport;

public class EseService extends ServiceMBeanSupport implements EseServiceMBean 
{
	protected void createService() throws ServiceException
	{
	}

	protected void setServiceHaState(HaState state) throws ServiceException
	{
		// UNASSIGNED maps to STOPPED, while STANDBY and ACTIVE both map to RUNNING; any other
		// value throws. No engine start or stop happens here.
		switch(state)
		{
			case UNASSIGNED:
				setHaReadinessState(HaReadinessState.STOPPED);
				break;
			case STANDBY:
				setHaReadinessState(HaReadinessState.RUNNING);
				break;
			case ACTIVE:
				setHaReadinessState(HaReadinessState.RUNNING);
				break;
			default:
				throw new IllegalArgumentException("state value is invalid: " + state);
		}
	}

	protected void serviceHealthCheck(int checkType) throws ServiceException
	{
	}

	protected void stopService() throws ServiceException
	{
		// The engine is stopped only if it is running. Any failure is rethrown with its message
		// only, and the readiness state is then left unchanged.
		if(EseUtil.getEse().isRunning())
		{
			EseUtil.sysout("EseCap.stopService()", "cleaning up");
			try
			{
				EseUtil.getEse().stop();
			}
			catch (Throwable ex)
			{
				throw new ServiceException(ex.getMessage());
			}
		}
		setHaReadinessState(HaReadinessState.STOPPED);
	}

	/**
	 * Called when the mbean is about to be destroyed. undo stuff you did in {@link #createService()}.
	 */
	protected void destroyService() throws ServiceException
	{
	}
}
