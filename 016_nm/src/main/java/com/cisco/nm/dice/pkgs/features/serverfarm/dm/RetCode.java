/*
 * Holds one return-code entry: an id of the form "min:max" with an action type, a threshold and a
 * resume time. The constructors store values without checks. The two range setters accept -1
 * through Integer.MAX_VALUE and throw DiceException otherwise. getMin and getMax split the id at
 * its last colon, so "500:599" gives "500" and "599", while "404" gives "404" for both. The bounds
 * come back as strings and are not parsed.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;

public class RetCode implements Serializable{

    String _retCodeId;
    RetCodeType _retcodetype;
    long _threshold;
    long _resumeTime;

    public RetCode(String retC) {

        _retCodeId = retC;

    }

    public RetCode(String retC, RetCodeType rt, long tc, long rt1) {

        _retCodeId=retC;
        _retcodetype = rt;
        _threshold = tc;
        _resumeTime = rt1;
    }

    public RetCodeType getRetCodeType() {
        return _retcodetype;
    }

    public long getThreshold() {
        return _threshold;
    }

    public long getresumeTime() {
        return _resumeTime;
    }


    public String getMin() {
        int separatorIdx = _retCodeId.lastIndexOf(":");
        String min = _retCodeId;

        if (separatorIdx != -1) {
            min = _retCodeId.substring(0, separatorIdx);
        }
        return min;
    }


    public String getMax() {
        int separatorIdx = _retCodeId.lastIndexOf(":");
        String max = _retCodeId;

        if (separatorIdx != -1) {
            max = _retCodeId.substring(separatorIdx + 1);
        }
        return max;
    }

    public void setRetCodeType(RetCodeType rt) throws DiceException {
        _retcodetype = rt;
    }

    public void setThreshold(long threshold) throws DiceException {
        if (threshold < -1 || threshold > 2147483647) {
            throw new DiceException ("Please enter valid return code threshold");
        }

        _threshold = threshold;
    }



    public void setResumeTime(long rt) throws DiceException {
        if (rt < -1 || rt > 2147483647)
            throw new DiceException ("Please enter valid resume time");

        _resumeTime = rt;
    }
}
