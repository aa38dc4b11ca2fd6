/*
 * Carries an error code and message that describe the outcome of an operation, and reads a
 * three-part text for that code (fault, cause, suggestion) from ClmUtils.getErrMsg. An integer
 * type code, set by the constructors, selects which subclass cast getItemCount and getStatusItem
 * perform to reach that subclass's item array. Callers can walk any Status the same way: call
 * getItemCount, then call getStatusItem for each index below that count. Instances are
 * Serializable, so the type code travels with the error fields.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

public class Status implements Serializable {
    /**
     * Type codes stored in the type field. Each value only selects a branch in the switches of
     * getItemCount and getStatusItem, and the codes are never exposed outside the class.
     */
    private static final int STATUS = 0;
    private static final int CLMJOBSTATUS = 1;
    private static final int DEVICESTATUS = 2;
    private static final int GROUPSTATUS = 3;
    private static final int IDSTATUS = 4;
    private static final int LICLINESTATUS = 5;
    private static final int LICENSESTATUS = 6;
    private static final int PAKSTATUS = 7;
    private static final int POLICYSTATUS = 8;
    private static final int PROGRESSSTATUS = 9;
    private static final int REHOSTINFOSTATUS = 10;
    private static final int REPORTSTATUS = 11;
    private static final int SCHEDULESTATUS = 12;

    /**
     * Starts at -1, which matches no switch case and would yield count 0 and item null. Both
     * constructors assign it: the no-argument one through init, and the two-argument one directly.
     */
    private int type = -1;

    /**
     * getFault, getCause and getSuggestion look up their text from this code through
     * ClmUtils.getErrMsg; none of them reads errorMessage.
     */
    private int errorCode;
    private String errorMessage;

    /**
     * init runs during construction, so its instanceof tests see the runtime class of the object
     * being built even when a subclass constructor invokes this one.
     */
    public Status() {
        init();
    }

    /**
     * Builds a plain status with no item array, so getItemCount returns 0 and getStatusItem
     * returns null.
     */
    public Status(int errorCode, String errorMsg) {
        type = STATUS;
        this.errorCode = errorCode;
        this.errorMessage = errorMsg;
    }

    private void init() {
        // The tests run in order and the first match wins, so the order of the branches decides
        // which code a given class receives.
        if (this instanceof IDStatus)
            type = IDSTATUS;
        else if (this instanceof Status)
            type = STATUS;
        else if (this instanceof ClmJobStatus)
            type = CLMJOBSTATUS;
        else if (this instanceof DeviceStatus)
            type = DEVICESTATUS;
        else if (this instanceof GroupStatus)
            type = GROUPSTATUS;
        else if (this instanceof LicLineStatus)
            type = LICLINESTATUS;
        else if (this instanceof LicenseStatus)
            type = LICENSESTATUS;
        else if (this instanceof PAKStatus)
            type = PAKSTATUS;
        else if (this instanceof PolicyStatus)
            type = POLICYSTATUS;
        else if (this instanceof ProgressStatus)
            type = PROGRESSSTATUS;
        else if (this instanceof RehostInfoStatus)
            type = REHOSTINFOSTATUS;
        else if (this instanceof ReportStatus)
            type = REPORTSTATUS;
        else if (this instanceof ScheduleStatus)
            type = SCHEDULESTATUS;
        return;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return;
    }

    /**
     * Looks up the text for the current error code and splits it on newlines into at most three
     * parts; part 0, trimmed, is the fault. Example: for "Disk full\nNo space\nFree some" it
     * returns "Disk full". Returns null when the lookup gives null or blank text, or when the
     * first part is blank.
     */
    public String getFault() {
        String fault = null;
        int target = 0;
        String msg = ClmUtils.getErrMsg(getErrorCode());
        if (msg != null && msg.trim().length() > 0) {
            // The limit 3 keeps any further newlines inside the last part, so "A\nB\nC\nD" splits
            // into "A", "B" and "C\nD".
            String[] substrs = msg.split("\\n", 3);
            if (substrs != null && substrs.length >= target + 1) {
                if (substrs[target] != null && substrs[target].trim().length() > 0) {
                    fault = substrs[target].trim();
                }
            }
        }
        return fault;
    }

    /**
     * Same lookup and split as getFault, but takes part 1. Text with no newline, such as "A",
     * gives a one-element array, fails the length check and yields null.
     */
    public String getCause() {
        String cause = null;
        int target = 1;
        String msg = ClmUtils.getErrMsg(getErrorCode());
        if (msg != null && msg.trim().length() > 0) {
            String[] substrs = msg.split("\\n", 3);
            if (substrs != null && substrs.length >= target + 1) {
                if (substrs[target] != null && substrs[target].trim().length() > 0) {
                    cause = substrs[target].trim();
                }
            }
        }
        return cause;
    }

    /**
     * Takes part 2, which holds everything after the second newline. For "A\nB" it returns null
     * because the array has only two parts.
     */
    public String getSuggestion() {
        String suggestion = null;
        int target = 2;
        String msg = ClmUtils.getErrMsg(getErrorCode());
        if (msg != null && msg.trim().length() > 0) {
            String[] substrs = msg.split("\\n", 3);
            if (substrs != null && substrs.length >= target + 1) {
                if (substrs[target] != null && substrs[target].trim().length() > 0) {
                    suggestion = substrs[target].trim();
                }
            }
        }
        return suggestion;
    }

    /**
     * Counts the entries of the subclass item array chosen by the type code. A null array, a plain
     * status and any unlisted code all give 0.
     */
    public int getItemCount() {
        int ct = 0;
        switch (type) {
            case CLMJOBSTATUS: {
                ClmJobStatus status = (ClmJobStatus) this;
                ClmJobStatusItem[] items = status.getClmJobStatusItems();
                if (items != null) {
                    ct = items.length;
                }
                break;
            }
            case DEVICESTATUS: {
                DeviceStatus status = (DeviceStatus) this;
                DeviceStatusItem[] items = status.getDeviceStatusItems();
                if (items != null) {
                    ct = items.length;
                }
                break;
            }
            case GROUPSTATUS: {
                GroupStatus status = (GroupStatus) this;
                GroupStatusItem[] items = status.getGroupStatusItems();
                if (items != null) {
                    ct = items.length;
                }
                break;
            }
            case IDSTATUS: {
                IDStatus status = (IDStatus) this;
                IDStatusItem[] items = status.getIDStatusItems();
                if (items != null) {
                    ct = items.length;
                }
                break;
            }
            case LICLINESTATUS: {
                IDStatus status = (IDStatus) this;
                IDStatusItem[] items = status.getIDStatusItems();
                if (items != null) {
                    ct = items.length;
                }
                break;
            }
            case LICENSESTATUS: {
                LicenseStatus status = (LicenseStatus) this;
                LicenseStatusItem[] items = status.getLicenseStatusItems();
                if (items != null) {
                    ct = items.length;
                }
                break;
            }
            case PAKSTATUS: {
                LicenseStatus status = (LicenseStatus) this;
                LicenseStatusItem[] items = status.getLicenseStatusItems();
                if (items != null) {
                    ct = items.length;
                }
                break;
            }
            case REHOSTINFOSTATUS: {
                RehostInfoStatus status = (RehostInfoStatus) this;
                RehostInfoStatusItem[] items = status.getRehostInfoStatusItems();
                if (items != null) {
                    ct = items.length;
                }
                break;
            }
            case SCHEDULESTATUS: {
                ScheduleStatus status = (ScheduleStatus) this;
                ScheduleStatusItem[] items = status.getScheduleStatusItems();
                if (items != null) {
                    ct = items.length;
                }
                break;
            }
            case STATUS:
            default: {
                ct = 0;
                break;
            }
        }
        return ct;
    }

    /**
     * Returns the entry at index from the same array getItemCount measures, so valid indexes run
     * from 0 to that count minus one. An index outside that range throws
     * ArrayIndexOutOfBoundsException, while a null array or a code with no items gives null. Each
     * item type must be assignable to Status for these returns to compile.
     */
    public Status getStatusItem(int index) {
        switch (type) {
            case CLMJOBSTATUS: {
                ClmJobStatus status = (ClmJobStatus) this;
                ClmJobStatusItem[] items = status.getClmJobStatusItems();
                if (items != null) {
                    return items[index];
                }
                break;
            }
            case DEVICESTATUS: {
                DeviceStatus status = (DeviceStatus) this;
                DeviceStatusItem[] items = status.getDeviceStatusItems();
                if (items != null) {
                    return items[index];
                }
                break;
            }
            case GROUPSTATUS: {
                GroupStatus status = (GroupStatus) this;
                GroupStatusItem[] items = status.getGroupStatusItems();
                if (items != null) {
                    return items[index];
                }
                break;
            }
            case IDSTATUS: {
                IDStatus status = (IDStatus) this;
                IDStatusItem[] items = status.getIDStatusItems();
                if (items != null) {
                    return items[index];
                }
                break;
            }
            case LICLINESTATUS: {
                IDStatus status = (IDStatus) this;
                IDStatusItem[] items = status.getIDStatusItems();
                if (items != null) {
                    return items[index];
                }
                break;
            }
            case LICENSESTATUS: {
                LicenseStatus status = (LicenseStatus) this;
                LicenseStatusItem[] items = status.getLicenseStatusItems();
                if (items != null) {
                    return items[index];
                }
                break;
            }
            case PAKSTATUS: {
                LicenseStatus status = (LicenseStatus) this;
                LicenseStatusItem[] items = status.getLicenseStatusItems();
                if (items != null) {
                    return items[index];
                }
                break;
            }
            case REHOSTINFOSTATUS: {
                RehostInfoStatus status = (RehostInfoStatus) this;
                RehostInfoStatusItem[] items = status.getRehostInfoStatusItems();
                if (items != null) {
                    return items[index];
                }
                break;
            }
            case SCHEDULESTATUS: {
                ScheduleStatus status = (ScheduleStatus) this;
                ScheduleStatusItem[] items = status.getScheduleStatusItems();
                if (items != null) {
                    return items[index];
                }
                break;
            }
            case STATUS:
            default: {
                break;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        String tmpStr = null;
        // Produces, for example, "errCode=5, errMsg=null" when no message is set, since string
        // concatenation prints a null reference as "null".
        tmpStr = new String("errCode=" + errorCode);
        tmpStr += ", errMsg=" + errorMessage;
        return tmpStr;
    }
}
