/*
 * Describes a virtual server variant to the service framework through annotations alone. The
 * Service annotation exposes vipAdvertise and three parameter-map names, keyed by name and seqNo.
 * OpDelete removes the Classmap row keyed by ${name}, and OpList walks Classmap and Matchcondition
 * rows limited to Matchconditiontype virtual-address. The three parameter-map fields share one
 * column and one Policymap, Rule, Action path, and differ only in the Actiontype value they match,
 * so each selects its own Action row. The vipAdvertise and distance fields come from
 * VirtualServer, and the overrides here read and write them directly.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

@ServiceObject.Service(descShort = "Baikal Virtual Server",
        attributes = { "vipAdvertise", "genericParameterMapBaikal", "rtspParameterMapBaikal", "sipParameterMap"},
        keys = { "name", "seqNo"})
@Mapping.OpDelete(multiTableRows = @Mapping.MultiTableRow(
        tableRows = { @Mapping.TableRow(keyIndexes = { "${name}" }, table = "Classmap") }))
@Mapping.OpList(tableRows = { 
		@Mapping.TableRow(keyIndexes = { "*" }, table = "Classmap" ),
        @Mapping.TableRow(keyIndexes = { "*" }, table = "Matchcondition" )},
cols = @Mapping.ColVal(col = "Matchconditiontype", val = "virtual-address"),
tableKeys = { 
    @Mapping.TableKey(key = 0, table = "Classmap"),
    @Mapping.TableKey(key = 0, table = "Matchcondition") })
public class VirtualServerBaikal extends VirtualServer
{

    // Sets vipAdvertise to none after super() returns, so every new instance starts with that
    // value whatever the parent constructor did.
    public VirtualServerBaikal() {
        super();
        setVipAdvertise(VipAdvertise.none);
    }

    // Writes the inherited field with no check, so null is stored as given.
    @Override
    public void setVipAdvertise(VipAdvertise vipAdvertise) {
        this.vipAdvertise = vipAdvertise;
    }

    @Override
    public VipAdvertise getVipAdvertise() {
        return this.vipAdvertise;
    }

    // Returns the inherited distance as stored; being an Integer with no default set here, it can
    // be null.
    @Override
    public Integer getDistance() {
        return this.distance;
    }

    @Override
    public void setDistance(Integer distance) {
        this.distance = distance;
    }
    
    

    // Mapped to the Parametermapname column of the Action row whose Actiontype is
    // appl-parameter-generic; the field name must keep matching its entry in the Service
    // attributes list.
    @ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.string, descShort = "", dispName = "")
    @Mapping.FieldEx(col="Parametermapname",
                     columns={@Mapping.ColVal(col = "Actiontype", val = "appl-parameter-generic")},
                     tableRows={@Mapping.TableRow(keyIndexes = {"XXX"}, table="Policymap"), @Mapping.TableRow(keyIndexes = {"XXX"}, table="Rule"),
                                @Mapping.TableRow(keyIndexes={"XXX"}, table="Action")},
                    deleteOnNull=true)	
    private String genericParameterMapBaikal;

	public String getGenericParameterMapBaikal() {
		return genericParameterMapBaikal;
	}

	public void setGenericParameterMapBaikal(String genericParameterMapBaikal) {
		this.genericParameterMapBaikal = genericParameterMapBaikal;
	}

    // Same path and column as the generic map; only the Actiontype value appl-parameter-rtsp picks
    // a different Action row.
    @ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.string, descShort = "", dispName = "")
    @Mapping.FieldEx(col="Parametermapname",
                     columns={@Mapping.ColVal(col = "Actiontype", val = "appl-parameter-rtsp")},
                     tableRows={@Mapping.TableRow(keyIndexes = {"XXX"}, table="Policymap"), @Mapping.TableRow(keyIndexes = {"XXX"}, table="Rule"),
                                @Mapping.TableRow(keyIndexes={"XXX"}, table="Action")},
                    deleteOnNull=true)	
	private String rtspParameterMapBaikal;

    public String getRtspParameterMapBaikal() {
		return rtspParameterMapBaikal;
	}

	public void setRtspParameterMapBaikal(String rtspParameterMapBaikal) {
		this.rtspParameterMapBaikal = rtspParameterMapBaikal;
	}
	
	// Named without the suffix the other two carry, which matches its entry in the attributes
	// list; appl-parameter-sip is what separates its Action row from theirs.
	@ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.string, descShort = "", dispName = "")
    @Mapping.FieldEx(col="Parametermapname",
                     columns={@Mapping.ColVal(col = "Actiontype", val = "appl-parameter-sip")},
                     tableRows={@Mapping.TableRow(keyIndexes = {"XXX"}, table="Policymap"), @Mapping.TableRow(keyIndexes = {"XXX"}, table="Rule"),
                                @Mapping.TableRow(keyIndexes={"XXX"}, table="Action")},
                    deleteOnNull=true)	
	private String sipParameterMap;

	public String getSipParameterMap() {
		return sipParameterMap;
	}

	public void setSipParameterMap(String sipParameterMap) {
		this.sipParameterMap = sipParameterMap;
	}

	
	
}
