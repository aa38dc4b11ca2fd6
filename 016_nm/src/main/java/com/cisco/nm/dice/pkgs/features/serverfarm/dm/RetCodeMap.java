/*
 * Holds one return-code mapping: an id "min:max", an action type, and threshold, reset and resume
 * values. These default to -1 and an empty id when the one-argument constructor is used. The
 * constructors do not check their values. setThreshold, setReset and setResumeTime accept only -1
 * through Integer.MAX_VALUE and throw DiceException otherwise. getMin and getMax split the id at
 * its last colon, so "200:299" gives "200" and "299", while "302" gives "302" for both. A null id
 * passed to a constructor or setRetCodeId makes both getters throw.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;

public class RetCodeMap implements Serializable{

    String _retCodeId = "";
    RetCodeType _retcodetype;
    long _threshold = -1;
    long _reset = -1;
    long _resumeTime = -1;

    public RetCodeMap(String retC) {

        _retCodeId = retC;

    }

    public RetCodeMap(String retC, RetCodeType rt, long tc, long rs, long rt1) {

        _retCodeId=retC;
        _retcodetype = rt;
        _threshold = tc;
        _reset = rs;
        _resumeTime = rt1;
    }

    public RetCodeType getRetCodeType() {
        return _retcodetype;
    }

    public long getThreshold() {
        return _threshold;
    }

    public long getReset() {
        return _reset;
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

    public String getRetCodeId() {
        return _retCodeId;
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

    public void setReset(long reset) throws DiceException {

        if (reset < -1 || reset > 2147483647) {
            throw new DiceException ("Please enter valid return code reset value");
        }

        _reset = reset;
    }

    public void setResumeTime(long rt) throws DiceException {
        if (rt < -1 || rt > 2147483647) {
            throw new DiceException ("Please enter valid resume time");
        }

        _resumeTime = rt;
    }

    public void setRetCodeId(String id) {
        _retCodeId = id;
    }
}
