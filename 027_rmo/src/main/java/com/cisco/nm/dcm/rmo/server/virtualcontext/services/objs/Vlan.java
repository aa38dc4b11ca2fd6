/*
 * Maps a VLAN to rows of the Trinityvlan table. Listing reads every row and takes key 0 of each as
 * vlanId. adminStatus is read from and written to the Adminstatus column of the row whose key is
 * ${vlanId}, so the row it addresses depends on vlanId.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

@ServiceObject.Service(
         attributes = { "vlanId", "adminStatus"},
         keys={"vlanId"},
         descShort = "")
@Mapping.OpList( 
        cols = {},
        tableKeys = { @Mapping.TableKey(key = 0, table = "Trinityvlan")}, 
        tableRows = { @Mapping.TableRow(keyIndexes = "*", table = "Trinityvlan")})
public class Vlan implements ServiceObject {
      
    // The two values the senum attribute adminStatus can take.
    public enum AdminStatus {
        up, down;
    }
    
    // The only key, with no Field mapping of its own; its value fills the ${vlanId} placeholder in
    // the adminStatus mapping.
    @ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.integer, dispName = "", descShort = "")
    private Integer vlanId;
    
    @ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.senum, dispName = "", descShort = "")
    @Mapping.Field(col = "Adminstatus", tableRows = @Mapping.TableRow(keyIndexes = { "${vlanId}" }, table = "Trinityvlan"))
    private AdminStatus adminStatus;

    public Integer getVlanId() {
        return this.vlanId;
    }

    public void setVlanId(Integer vlanId) {
        this.vlanId = vlanId;
    }

    public AdminStatus getAdminStatus() {
        return this.adminStatus;
    }

    public void setAdminStatus(AdminStatus adminStatus) {
        this.adminStatus = adminStatus;
    }
}//end Vlan
