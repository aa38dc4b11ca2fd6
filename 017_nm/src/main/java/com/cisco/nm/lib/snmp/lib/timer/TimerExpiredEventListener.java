/*
 * Callback interface that is passed the TimerEntry whose timer has expired.
 */
package com.cisco.nm.lib.snmp.lib.timer;

import java.util.EventListener;

public interface TimerExpiredEventListener extends EventListener
{
    void handleTimerExpiredEvent(TimerEntry timerentry);
}
