/*
 * Describes an RTSP parameter map as a service object whose fields are bound by annotations to one
 * Rtspparametermap row, picked by the map name. Listing takes every row of that table and keeps
 * those whose Type column holds rtsp, while deletion removes the single row keyed by rtspName. The
 * framework reaches the values through the getters and setters; the type field has no accessor in
 * this class and is set only by its initializer.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

@ServiceObject.Service(attributes = { 
	"rtspName",
        "type",
	"isRtspCaseInsensitive",
  		"rtspHeaderMaxParseLength"
	}, keys = {"rtspName"}, descShort = "Rtsp Parameter Maps")


@Mapping.OpDelete(multiTableRows = @Mapping.MultiTableRow(tableRows = @Mapping.TableRow(table = "Rtspparametermap", keyIndexes = "${rtspName}")))
@Mapping.OpList(
        tableRows = {
        	@Mapping.TableRow(table = "Rtspparametermap", keyIndexes = {
                "*"
        	})
        },
        tableKeys = {
        @Mapping.TableKey(table = "Rtspparametermap", key = 0)
        },
        cols = {
        @Mapping.ColVal(col = "Type", val = "rtsp")
        }
        )
public class RtspParameterMapBaikal implements ServiceObject{
	
    // The only key and also a listed attribute; every Field mapping in this class selects its row
    // with ${rtspName}, so this value must be set before the others can be located.
    @ServiceObject.Attribute(dispName = "Parameter Maps", descShort = "Parameter Maps.", valType = ServiceObject.Attribute.ValType.string)
    @Mapping.Field(tableRows = @Mapping.TableRow(table = "Rtspparametermap", keyIndexes = {"${rtspName}"}), col = "Name")
    private String rtspName;
    public String getRtspName() {
		return rtspName;
	}
	public void setRtspName(String rtspName) {
		this.rtspName = rtspName;
	}

    // Hidden attribute fixed to rtsp by its initializer, the same text the list operation filters
    // on; nothing in this class changes it.
    @ServiceObject.Attribute(dispName = "Type", descShort = "Parameter-Map Type.", valType = ServiceObject.Attribute.ValType.string, isHidden = true)
    @Mapping.Field(tableRows = @Mapping.TableRow(table = "Rtspparametermap", keyIndexes = "${rtspName}"), col = "Type")
    private String type = "rtsp";

    
    // Boolean wrapper, so null means not configured, which differs from an explicit false.
    @ServiceObject.Attribute(dispName = "Case-insensitive", descShort = "", valType = ServiceObject.Attribute.ValType.bool)
    @Mapping.Field(tableRows = @Mapping.TableRow(table = "Rtspparametermap", keyIndexes = {"${rtspName}"}), col = "Rtspcaseinsensitive")
    private Boolean isRtspCaseInsensitive;
    public Boolean getIsRtspCaseInsensitive() {
		return isRtspCaseInsensitive;
	}
	public void setIsRtspCaseInsensitive(Boolean isRtspCaseInsensitive) {
		this.isRtspCaseInsensitive = isRtspCaseInsensitive;
	}
	
  // Integer wrapper, null when unset; the setter stores any value, including negatives, without
  // checking it.
  @ServiceObject.Attribute(dispName = "rtspHeaderMaxParseLength", descShort = "rtspHeaderMaxParseLength", valType = ServiceObject.Attribute.ValType.integer)
  @Mapping.Field(tableRows = @Mapping.TableRow(table = "Rtspparametermap", keyIndexes = {"${rtspName}"}), col = "Rtspheadermaxparselength")
  private Integer rtspHeaderMaxParseLength;

  public Integer getRtspHeaderMaxParseLength() {
    return rtspHeaderMaxParseLength;
  }

  public void setRtspHeaderMaxParseLength(Integer rtspHeaderMaxParseLength) {
    this.rtspHeaderMaxParseLength = rtspHeaderMaxParseLength;
  }



}
