package com.cisco.nm.pal.snmp.snmp4j;

import org.snmp4j.TimeoutModel;

/**
 * Makes the timeout model named by an SNMP setting: CONSTANT waits the target timeout on every
 * try, EXPONENTIAL doubles the wait on each retry.
 */
public class TimeoutModelFactory {

    public enum TimeoutModelType { CONSTANT, EXPONENTIAL }

    private final TimeoutModelType type;

    public TimeoutModelFactory(TimeoutModelType type) {
        this.type = type;
    }

    public TimeoutModel getTimeoutModel() {
        if (type == TimeoutModelType.EXPONENTIAL) {
            return new TimeoutModel() {
                public long getRetryTimeout(int retryCount, int totalNumberOfRetries, long targetTimeout) {
                    return targetTimeout << Math.min(retryCount, 30);
                }

                public long getRequestTimeout(int totalNumberOfRetries, long targetTimeout) {
                    long requestTimeout = 0;
                    for (int i = 0; i <= totalNumberOfRetries; i++)
                        requestTimeout += getRetryTimeout(i, totalNumberOfRetries, targetTimeout);
                    return requestTimeout;
                }
            };
        }
        return new TimeoutModel() {
            public long getRetryTimeout(int retryCount, int totalNumberOfRetries, long targetTimeout) {
                return targetTimeout;
            }

            public long getRequestTimeout(int totalNumberOfRetries, long targetTimeout) {
                return targetTimeout * (totalNumberOfRetries + 1);
            }
        };
    }
}
