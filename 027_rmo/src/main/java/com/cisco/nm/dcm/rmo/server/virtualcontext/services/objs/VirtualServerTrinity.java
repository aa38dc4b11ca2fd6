/*
 * Exposes a virtual server variant whose only extra attribute is vipAdvertise, keyed by name and
 * seqNo. It is deleted through its Classmap row and listed from Classmap and Matchcondition rows
 * of type virtual-address. It adds no fields; the overrides read and write vipAdvertise and
 * distance inherited from VirtualServer.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

@ServiceObject.Service(descShort = "Trinity Virtual Server",
        attributes = { "vipAdvertise"},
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
public class VirtualServerTrinity extends VirtualServer
{

    // Forces vipAdvertise to none once the parent constructor has run.
    public VirtualServerTrinity() {
        super();
        setVipAdvertise(VipAdvertise.none);
    }

    // Stores the value unchanged, null included.
    @Override
    public void setVipAdvertise(VipAdvertise vipAdvertise) {
        this.vipAdvertise = vipAdvertise;
    }

    @Override
    public VipAdvertise getVipAdvertise() {
        return this.vipAdvertise;
    }

    @Override
    public Integer getDistance() {
        return this.distance;
    }

    @Override
    public void setDistance(Integer distance) {
        this.distance = distance;
    }

}
