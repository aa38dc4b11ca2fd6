/*
 * Holds the settings of one server farm as a service object keyed by name, with annotations tying
 * each mapped field to a column of the Serverfarm row indexed by ${name}. Some fields are also
 * tied to a Predictor row with the fixed index pred1. Delete is declared on the Serverfarm row
 * given by ${name`}`, and list on every Serverfarm row ("*"), with key 0 taken from Serverfarm.
 * The accessors are plain reads and writes, and the only logic is the field defaults.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObjectSkeleton;

/**
 Server farm service object, mapped to the Serverfarm table of the device.
 **/
@ServiceObject.Service(attributes = {"name", "type", "predictor", "leastConnsSlowStart", "probeNames", "realServers"},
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
public class ServerFarm extends ServiceObjectSkeleton {
    private static final long serialVersionUID = -1518011145937822135L;

    // Key attribute named in the Service keys; it carries no Mapping.Field, while every mapped
    // field below uses ${name} as its Serverfarm row index.
    @ServiceObject.Attribute(descShort = "The name of the Server Farm.", dispName = "Name", valType = ServiceObject.Attribute.ValType.string)
    private String name;


    public static enum Type {
        host, redirect
    }

    public static enum Predictor {
        roundrobin, leastconns, leastloaded, leastbandwidth, response
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // Defaults to host, so a farm whose type is never set still holds a value for the Type column.
    @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.senum)
    @Mapping.Field(col = "Type", tableRows = {
            @Mapping.TableRow(table = "Serverfarm",
                    keyIndexes = "${name}")
    })
    private Type type = Type.host;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    // Defaults to roundrobin; its mapping spans two rows, the farm's Serverfarm row and then the
    // Predictor row with the fixed index pred1, and names the column Type.
    @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.senum)
    @Mapping.Field(col = "Type", tableRows = {
            @Mapping.TableRow(table = "Serverfarm",
                    keyIndexes = "${name}"),
            @Mapping.TableRow(table = "Predictor",
                    keyIndexes = "pred1")
    })
    private Predictor predictor = Predictor.roundrobin;
    // Has no Mapping.Field annotation and is not listed in the Service attributes; boxed, so it
    // stays null until set.
    @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.bool)
    private Boolean probeEnable;
    // One array value for the ServerfarmProbes column, null until set; setProbeNames stores the
    // caller's array itself, so later changes to that array show through getProbeNames.
    @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.string)
    @Mapping.Field(col = "ServerfarmProbes", tableRows = {
            @Mapping.TableRow(table = "Serverfarm",
                    keyIndexes = "${name}")
    })
    private String[] probeNames;
    // Mapped as the inner table Realserver under the farm's Serverfarm row, so each element is a
    // nested RealServer service object rather than a column value.
    @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.serviceObject)
    @Mapping.InnerTable(table = "Realserver", tableRows = {
            @Mapping.TableRow(table = "Serverfarm",
                    keyIndexes = "${name}")})
    private RealServer[] realServers;
    // Boxed Integer, null until set, held in the same Serverfarm and pred1 Predictor rows as
    // predictor.
    @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.integer)
    @Mapping.Field(col = "Leastconnsslowstart", tableRows = {
            @Mapping.TableRow(table = "Serverfarm",
                    keyIndexes = "${name}"),
            @Mapping.TableRow(table = "Predictor",
                    keyIndexes = "pred1")
    })
    private Integer leastConnsSlowStart;


    public Predictor getPredictor() {
        return predictor;
    }

    public void setPredictor(Predictor predictor) {
        this.predictor = predictor;
    }

    public Boolean getProbeEnable() {
        return probeEnable;
    }

    public void setProbeEnable(Boolean probeEnable) {
        this.probeEnable = probeEnable;
    }

    public String[] getProbeNames() {
        return probeNames;
    }

    public void setProbeNames(String[] probeNames) {
        this.probeNames = probeNames;
    }

    // Returns the stored array itself, so a caller that edits it changes this object's state.
    public RealServer[] getRealServers() {
        return realServers;
    }

    public void setRealServers(RealServer[] realServers) {
        this.realServers = realServers;
    }

    public Integer getLeastConnsSlowStart() {
        return leastConnsSlowStart;
    }

    public void setLeastConnsSlowStart(Integer leastConnsSlowStart) {
        this.leastConnsSlowStart = leastConnsSlowStart;
    }


}
