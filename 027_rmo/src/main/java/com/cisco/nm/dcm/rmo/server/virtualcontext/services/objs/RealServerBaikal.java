/*
 * Extends RealServer with two integer rates, rateBandwidth and rateConnection, declared through
 * annotations so the service framework can list these servers and carry the values. Listing walks
 * Serverfarm rows and then Realserver rows, with keys taken from Realserver key positions 0 and 1;
 * each rate is bound to a column of the Globalrealserver table.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

@ServiceObject.Service(attributes = {"rateBandwidth", "rateConnection"}, keys = {"name", "port"}, descShort = "Bailkal Real Server.")
@Mapping.OpList(
		tableRows = {
				@Mapping.TableRow(table = "Serverfarm", keyIndexes = "$(key Serverfarm 0)"),
				@Mapping.TableRow(table = "Realserver", keyIndexes = {"*", "*"})
		},
		cols = {},
		tableKeys = {
				@Mapping.TableKey(table = "Realserver", key = 0),
				@Mapping.TableKey(table = "Realserver", key = 1),
		}
)
public class RealServerBaikal extends RealServer {
    
  	// The Globalrealserver row is picked by ${name} alone, not by port, so entries that differ
  	// only by port address the same row; null means unset.
  	@ServiceObject.Attribute(dispName = "", descShort = "", valType = ServiceObject.Attribute.ValType.integer)
    @Mapping.Field(col = "Ratebandwidth", tableRows = @Mapping.TableRow(table = "Globalrealserver", keyIndexes = {"${name}"}))
    private Integer rateBandwidth;
  	
  	// Keyed like rateBandwidth by ${name} only; the Integer wrapper allows null, and no range is
  	// checked when a value is set.
  	@ServiceObject.Attribute(dispName = "", descShort = "", valType = ServiceObject.Attribute.ValType.integer)
    @Mapping.Field(col = "Rateconnection", tableRows = @Mapping.TableRow(table = "Globalrealserver", keyIndexes = {"${name}"}))
    private Integer rateConnection;

  	public Integer getRateBandwidth() {
		return rateBandwidth;
	}

	public void setRateBandwidth(Integer rateBandwidth) {
		this.rateBandwidth = rateBandwidth;
	}

	public Integer getRateConnection() {
		return rateConnection;
	}

	public void setRateConnection(Integer rateConnection) {
		this.rateConnection = rateConnection;
	}


}
