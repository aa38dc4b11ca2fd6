/*
 * Describes one SIP parameter map as a service object keyed by sipName, with each field annotated
 * to a column of the Sipparametermap row indexed by ${sipName}. The Boolean fields hold on/off and
 * logging flags, the two Action fields each hold a drop or reset choice, and TimeoutSipMedia holds
 * an integer. The list operation pairs every Sipparametermap row with the column value Type = sip,
 * the same text the hidden type field defaults to. Action.toAction turns text back into a
 * constant, and the accessors simply read and write the fields.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/**
 * Each string in attributes matches a field name exactly as written, such as isIm and
 * TimeoutSipMedia, not the accessor names getIm or getTimeoutSipMedia; keep them in step when
 * renaming a field. OpDelete targets the row given by ${sipName}, while OpList lists all rows and
 * names Type = sip.
 */
@ServiceObject.Service(descShort = "Sip Parameter Map", attributes = {"sipName", "type", "isIm",
        "maxForwardValidation", "isMaxForwardValidationLog", "isSoftwareVersionMask", "isSoftwareVersionLog",
        "strictHeaderValidation", "isStrictHeaderValidationLog", "isUriNonSipMask",
        "isUriNonSipLog", "TimeoutSipMedia"}, keys = {"sipName"})
@Mapping.OpDelete(multiTableRows = {
        @Mapping.MultiTableRow(tableRows = {
                @Mapping.TableRow(table = "Sipparametermap",
                        keyIndexes = "${sipName}"),
        }),
})
@Mapping.OpList(tableRows = {
        @Mapping.TableRow(table = "Sipparametermap", keyIndexes = "*")},
        cols = {@Mapping.ColVal(col = "Type",
                val = "sip")},
        tableKeys = @Mapping.TableKey(key = 0, table = "Sipparametermap"))
public class SipParameterMap implements ServiceObject {

    // Key of the object, written to the Name column and used through ${sipName} as the row index
    // by every mapped field in this class.
    @ServiceObject.Attribute(dispName = "SIP Parameter Map", descShort = "SIP Parameter Maps.",
            valType = Attribute.ValType.string)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Sipparametermap",
                    keyIndexes = {"${sipName}"})
    }, col = "Name")
    private String sipName;

    public String getSipName() {
        return sipName;
    }

    public void setSipName(String sipName) {
        this.sipName = sipName;
    }

    // Hidden attribute defaulting to sip, the same value OpList names for the Type column; setType
    // stores any string without checking it.
    @ServiceObject.Attribute(dispName = "Type", descShort = "Parameter-Map Type.",
            valType = Attribute.ValType.string, isHidden = true)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Sipparametermap",
                    keyIndexes = {"${sipName}"})
    }, col = "Type")
    private String type = "sip";

    // Boxed Boolean, so null is possible and distinct from false; this holds for every Boolean
    // field in this class, none of which has a default.
    @ServiceObject.Attribute(dispName = "Handle Instant Messaging", descShort = "handleIm",
            valType = Attribute.ValType.bool)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Sipparametermap",
                    keyIndexes = {"${sipName}"})
    }, col = "Im")
    private Boolean isIm;


    // Both constants override toString to return text equal to their own name; toAction matches
    // against that text, so changing a toString changes what toAction accepts.
    public static enum Action {
        drop {
            @Override
            public String toString() {
                return "drop";
            }
        },
        reset {
            @Override
            public String toString() {
                return "reset";
            }
        };

        /**
         * Finds a constant by its toString text, ignoring case. Null gives null, "RESET" or
         * "Reset" gives reset, and text matching no constant, such as "deny", also gives null
         * instead of throwing as Action.valueOf would.
         */
        public static Action toAction(String value) {
            if (value == null) {
                return null;
            }
            for (Action action : values()) {
                if (action.toString().equalsIgnoreCase(value)) {
                    return action;
                }
            }
            return null;
        }
    }


    // Shares the Action type with strictHeaderValidation; null until set, and stored in the
    // Maxforwardvalidation column.
    @ServiceObject.Attribute(dispName = "drop or reset maxForwardValidation",
            descShort = "drop or reset maxForwardValidation.",
            valType = Attribute.ValType.senum)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Sipparametermap",
                    keyIndexes = {"${sipName}"})
    }, col = "Maxforwardvalidation")
    private Action maxForwardValidation;

    @ServiceObject.Attribute(dispName = "Log Max Forward Validation",
            descShort = "log MaxForwardValidation", valType = Attribute.ValType.bool)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Sipparametermap",
                    keyIndexes = {"${sipName}"})
    }, col = "Maxforwardvalidationlog")
    private Boolean isMaxForwardValidationLog;

    @ServiceObject.Attribute(dispName = "Mask Software Version",
            descShort = "mask software version.",
            valType = Attribute.ValType.bool)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Sipparametermap",
                    keyIndexes = {"${sipName}"})
    }, col = "Softwareversionmask")
    private Boolean isSoftwareVersionMask;

    @ServiceObject.Attribute(dispName = "Log Software Version",
            descShort = "Log Software Version",
            valType = Attribute.ValType.bool)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Sipparametermap",
                    keyIndexes = {"${sipName}"})
    }, col = "Softwareversionlog")
    private Boolean isSoftwareVersionLog;

    @ServiceObject.Attribute(dispName = "Strict Header Validation", descShort = "Strict Header Validation",
            valType = Attribute.ValType.senum)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Sipparametermap",
                    keyIndexes = {"${sipName}"})
    }, col = "Strictheadervalidation")
    private Action strictHeaderValidation;

    @ServiceObject.Attribute(dispName = "Log Strict Header Validation",
            descShort = "Log Strict Header Validation.", valType = Attribute.ValType.bool)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Sipparametermap",
                    keyIndexes = {"${sipName}"})
    }, col = "Strictheadervalidationlog")
    private Boolean isStrictHeaderValidationLog;

    @ServiceObject.Attribute(dispName = "Uri Non Sip Mask", descShort = "UriNonSipMask.",
            valType = Attribute.ValType.bool)

    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Sipparametermap",
                    keyIndexes = {"${sipName}"})
    }, col = "Urinonsipmask")
    private Boolean isUriNonSipMask;

    @ServiceObject.Attribute(dispName = "Uri Non Sip Log", descShort = "UriNonSipLog.",
            valType = Attribute.ValType.bool)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Sipparametermap",
                    keyIndexes = {"${sipName}"})
    }, col = "Urinonsiplog")
    private Boolean isUriNonSipLog;

    // Capitalised field name, matching the TimeoutSipMedia string in the attributes list; boxed
    // Integer, null until set, for the Timeoutsipmedia column.
    @ServiceObject.Attribute(dispName = "SIP media pinhole timeout",
            descShort = "TimeoutSipMedia", valType = Attribute.ValType.integer)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Sipparametermap",
                    keyIndexes = {"${sipName}"})
    }, col = "Timeoutsipmedia")
    private Integer TimeoutSipMedia;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    // Accessor names drop the field's is prefix: getIm and setIm work on isIm, and the same
    // pattern holds for the other Boolean flags.
    public Boolean getIm() {
        return isIm;
    }

    public void setIm(Boolean im) {
        isIm = im;
    }

    public Action getMaxForwardValidation() {
        return maxForwardValidation;
    }

    public void setMaxForwardValidation(Action maxForwardValidation) {
        this.maxForwardValidation = maxForwardValidation;
    }

    public Boolean getMaxForwardValidationLog() {
        return isMaxForwardValidationLog;
    }

    public void setMaxForwardValidationLog(Boolean maxForwardValidationLog) {
        isMaxForwardValidationLog = maxForwardValidationLog;
    }

    public Boolean getSoftwareVersionMask() {
        return isSoftwareVersionMask;
    }

    public void setSoftwareVersionMask(Boolean softwareVersionMask) {
        isSoftwareVersionMask = softwareVersionMask;
    }

    public Boolean getSoftwareVersionLog() {
        return isSoftwareVersionLog;
    }

    public void setSoftwareVersionLog(Boolean softwareVersionLog) {
        isSoftwareVersionLog = softwareVersionLog;
    }

    public Action getStrictHeaderValidation() {
        return strictHeaderValidation;
    }

    public void setStrictHeaderValidation(Action strictHeaderValidation) {
        this.strictHeaderValidation = strictHeaderValidation;
    }

    public Boolean getStrictHeaderValidationLog() {
        return isStrictHeaderValidationLog;
    }

    public void setStrictHeaderValidationLog(Boolean strictHeaderValidationLog) {
        isStrictHeaderValidationLog = strictHeaderValidationLog;
    }

    public Boolean getUriNonSipMask() {
        return isUriNonSipMask;
    }

    public void setUriNonSipMask(Boolean uriNonSipMask) {
        isUriNonSipMask = uriNonSipMask;
    }

    public Boolean getUriNonSipLog() {
        return isUriNonSipLog;
    }

    public void setUriNonSipLog(Boolean uriNonSipLog) {
        isUriNonSipLog = uriNonSipLog;
    }

    public Integer getTimeoutSipMedia() {
        return TimeoutSipMedia;
    }

    public void setTimeoutSipMedia(Integer timeoutSipMedia) {
        TimeoutSipMedia = timeoutSipMedia;
    }


}
