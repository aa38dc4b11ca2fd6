/*
 * Extends the base server-farm object with predictor tuning values. Most of them map into the
 * Predictor row pred1 under the farm's Serverfarm row, while partialThreshold and backInService
 * map straight to the Serverfarm row. The Service annotation lists only these added attributes but
 * keeps name, declared in ServerFarm, as the key. It repeats the parent's delete and list mappings
 * on Serverfarm unchanged. Every added field is boxed and starts null, and the only logic is the
 * fixed text each ResponseType constant returns.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/**
 * attributes holds only the fields declared here, and keys still names name, which comes from
 * ServerFarm, so the farm row index ${name} resolves against the inherited field.
 */
@ServiceObject.Service(attributes = {"snmpProbeName", "assessTime", "leastBandwidthSamples",
        "responseType", "responseSamples", "partialThreshold", "backInService"},
        descShort = "", keys = {"name"})
@Mapping.OpDelete(multiTableRows = {
        @Mapping.MultiTableRow(tableRows = {
                @Mapping.TableRow(table = "Serverfarm",
                        keyIndexes = "${name}"),
        }),
})

@Mapping.OpList(tableRows = {
        @Mapping.TableRow(table = "Serverfarm", keyIndexes = "*")},
        cols = {}, tableKeys = {
        @Mapping.TableKey(key = 0, table = "Serverfarm")
})
public class ServerFarmBaikal extends ServerFarm {

    // Each constant overrides toString with a lowercase hyphenated form. For example,
    // SYN_TO_SYNACK.toString() gives syn-to-synack while name() still gives SYN_TO_SYNACK, so
    // ResponseType.valueOf("syn-to-synack") throws IllegalArgumentException rather than finding
    // the constant.
    public enum ResponseType {
        APP_REQ_TO_RESP {
            @Override
            public String toString() {
                return "app-req-to-resp";
            }
        },
        SYN_TO_CLOSE {
            @Override
            public String toString() {
                return "syn-to-close";
            }
        },
        SYN_TO_SYNACK {
            @Override
            public String toString() {
                return "syn-to-synack";
            }
        }
    }


    // Column Prsnmpname in the pred1 Predictor row under the farm's Serverfarm row, like the
    // following fields up to responseSamples.
    @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.string)
    @Mapping.Field(col = "Prsnmpname", tableRows = {
            @Mapping.TableRow(table = "Serverfarm", keyIndexes = "${name}"),
            @Mapping.TableRow(table = "Predictor", keyIndexes = "pred1")
    })
    String snmpProbeName;
    @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.integer)
    @Mapping.Field(col = "Assesstime", tableRows = {
            @Mapping.TableRow(table = "Serverfarm", keyIndexes = "${name}"),
            @Mapping.TableRow(table = "Predictor", keyIndexes = "pred1")
    })
    private Integer assessTime;
    @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.integer)
    @Mapping.Field(col = "Leastbandwidthsamples", tableRows = {
            @Mapping.TableRow(table = "Serverfarm", keyIndexes = "${name}"),
            @Mapping.TableRow(table = "Predictor", keyIndexes = "pred1")
    })
    private Integer leastBandwidthSamples;
    // No default, unlike predictor and type in ServerFarm, so it stays null until set.
    @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.senum)
    @Mapping.Field(col = "Responsetype", tableRows = {
            @Mapping.TableRow(table = "Serverfarm", keyIndexes = "${name}"),
            @Mapping.TableRow(table = "Predictor", keyIndexes = "pred1")
    })
    private ResponseType responseType;
    @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.integer)
    @Mapping.Field(col = "Responsesamples", tableRows = {
            @Mapping.TableRow(table = "Serverfarm", keyIndexes = "${name}"),
            @Mapping.TableRow(table = "Predictor", keyIndexes = "pred1")
    })
    private Integer responseSamples;
    // This field and backInService name only the Serverfarm row, with no Predictor row beneath it.
    @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.integer)
    @Mapping.Field(col = "Partialthreshold", tableRows = {
            @Mapping.TableRow(table = "Serverfarm", keyIndexes = "${name}")
    })
    private Integer partialThreshold;
    @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.integer)
    @Mapping.Field(col = "Backinservice", tableRows = {
            @Mapping.TableRow(table = "Serverfarm", keyIndexes = "${name}")
    })
    private Integer backInService;

    public String getSnmpProbeName() {
        return snmpProbeName;
    }

    public void setSnmpProbeName(String snmpProbeName) {
        this.snmpProbeName = snmpProbeName;
    }

    public Integer getAssessTime() {
        return assessTime;
    }

    public void setAssessTime(Integer assessTime) {
        this.assessTime = assessTime;
    }

    public Integer getLeastBandwidthSamples() {
        return leastBandwidthSamples;
    }

    public void setLeastBandwidthSamples(Integer leastBandwidthSamples) {
        this.leastBandwidthSamples = leastBandwidthSamples;
    }

    public ResponseType getResponseType() {
        return responseType;
    }

    public void setResponseType(ResponseType responseType) {
        this.responseType = responseType;
    }

    public Integer getResponseSamples() {
        return responseSamples;
    }

    public void setResponseSamples(Integer responseSamples) {
        this.responseSamples = responseSamples;
    }

    public Integer getPartialThreshold() {
        return partialThreshold;
    }

    public void setPartialThreshold(Integer partialThreshold) {
        this.partialThreshold = partialThreshold;
    }

    public Integer getBackInService() {
        return backInService;
    }

    public void setBackInService(Integer backInService) {
        this.backInService = backInService;
    }

}
