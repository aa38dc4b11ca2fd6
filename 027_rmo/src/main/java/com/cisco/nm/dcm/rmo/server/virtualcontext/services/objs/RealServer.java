/*
 * Describes a real server inside a server farm, keyed by name and port. Its attributes come from
 * two places. Port, weight and state map to the Realserver row keyed by name and port beneath the
 * Serverfarm row given by $(key Serverfarm 0). IpAddr, webHostRedirection and redirectCode map to
 * the Globalrealserver row keyed by name alone. Delete targets only the Realserver row, and
 * listing matches every Realserver row under that farm with no column filter.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObjectSkeleton;

/**
 * Real Servers belonging to ServerFarm.
 */
@ServiceObject.Service(descShort = "Real Server.",
attributes = {"name", "ipAddr", "port", "weight", "state",
    "redirectCode", "webHostRedirection"},
keys = {"name", "port"}
)

@Mapping.OpDelete(
multiTableRows = @Mapping.MultiTableRow(tableRows = {
    @Mapping.TableRow(keyIndexes = "$(key Serverfarm 0)", table = "Serverfarm"),
    @Mapping.TableRow(keyIndexes = {"${name}", "${port}"}, table = "Realserver")}))

@Mapping.OpList(tableRows = {
    @Mapping.TableRow(keyIndexes = "$(key Serverfarm 0)", table = "Serverfarm"),
    @Mapping.TableRow(keyIndexes = {"*", "*"}, table = "Realserver")},
        cols = {
        },
tableKeys = {@Mapping.TableKey(key = 0, table = "Realserver"),
    @Mapping.TableKey(key = 1, table = "Realserver")})
public class RealServer extends ServiceObjectSkeleton {

    // Fixes the serialization id so that serialized instances keep the same identifier while the
    // class shape is unchanged.
    private static final long serialVersionUID = -3580011596185794475L;

    /**
     * Possible value for state attribute of a RealServer object.
     */
    public static enum State {

        /**
         * Unlike RedirectCode, these constants keep the default toString, so each prints as its
         * own name, as OOS prints 'OOS'.
         */
        IS, OOS, ISS;
    }

    public static enum RedirectCode {

        /**
         * The text form of C301 is '301', while name() still returns 'C301'.
         */
        C301 {
            @Override
            public String toString() {
                return "301";
            }
        },
        C302 {
            @Override
            public String toString() {
                return "302";
            }
        };
    }
    // Has no column mapping; it fills ${name} in both the Realserver and Globalrealserver row
    // keys.
    @ServiceObject.Attribute(descShort = "The name of the Real Server.",
    dispName = "Name", valType = ServiceObject.Attribute.ValType.string)
    private String name;
    // Read from Globalrealserver keyed by name only, so RealServer objects with the same name but
    // different ports name the same row for this field.
    @ServiceObject.Attribute(dispName = "IP Adress", descShort = "The IP Address.",
    valType = ServiceObject.Attribute.ValType.ipAddr)
    @Mapping.Field(
    col = "Ipaddress",
    tableRows = @Mapping.TableRow(keyIndexes = "${name}", table = "Globalrealserver"))
    private String ipAddr;
    // Primitive int, so an unset port reads as 0 and fills ${port} with 0; the port is also the
    // second half of the key.
    @ServiceObject.Attribute(dispName = "Port", descShort = "The port.", valType = ServiceObject.Attribute.ValType.integer)
    @Mapping.Field(
    col = "Port",
    tableRows = {@Mapping.TableRow(keyIndexes = "$(key Serverfarm 0)"
                , table = "Serverfarm"),
                @Mapping.TableRow(keyIndexes = {"${name}", "${port}"}
                , table = "Realserver")}
                )
    private int port;
    @ServiceObject.Attribute(dispName = "Webhost Redirection",
    descShort = "The Webhost Redirection URI.", valType = ServiceObject.Attribute.ValType.string)
    @Mapping.Field(
    col = "Webhostredirection",
    tableRows = @Mapping.TableRow(keyIndexes = "${name}", table = "Globalrealserver"))
    private String webHostRedirection;
    // A senum limited to the two RedirectCode constants, kept in the Globalrealserver row located
    // by name.
    @ServiceObject.Attribute(dispName = "Redirection Code", descShort = "The Redirection Code.",
    valType = ServiceObject.Attribute.ValType.senum)
    @Mapping.Field(
    col = "Redirectioncode",
    tableRows=@Mapping.TableRow(keyIndexes = "${name}", table = "Globalrealserver"))
    private RedirectCode redirectCode;
    // Has an empty display name and description; as a primitive int it defaults to 0.
    @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.integer)
    @Mapping.Field(
    col = "Weight",
    tableRows=
    {
    @Mapping.TableRow(keyIndexes = "$(key Serverfarm 0)",table = "Serverfarm"),
        @Mapping.TableRow(keyIndexes = {"${name}", "${port}"}, table = "Realserver")
    })
    private int weight;
    // A per-farm value from the Realserver row, unlike ipAddr, which is located by name alone.
    @ServiceObject.Attribute(dispName = "State", descShort = "State of the server.",
    valType = ServiceObject.Attribute.ValType.senum)
    @Mapping.Field(
    col = "State",
    tableRows =  {
         @Mapping.TableRow(keyIndexes = "$(key Serverfarm 0)", table = "Serverfarm"),
         @Mapping.TableRow(keyIndexes = {"${name}", "${port}"}, table = "Realserver")
    })
    private State state;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the ipAddr
     */
    public String getIpAddr() {
        return ipAddr;
    }

    /**
     * @param ipAddr the ipAddr to set
     */
    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    /**
     * @return the port
     */
    public int getPort() {
        return port;
    }

    /**
     * @param port the port to set
     */
    public void setPort(int port) {
        // Changing the port changes which Realserver row the key and the port, weight and state
        // fields name.
        this.port = port;
    }

    /**
     * @return the webHostRedirection
     */
    public String getWebHostRedirection() {
        return webHostRedirection;
    }

    /**
     * @param webHostRedirection the webHostRedirection to set
     */
    public void setWebHostRedirection(String webHostRedirection) {
        this.webHostRedirection = webHostRedirection;
    }

    /**
     * @return the redirectCode
     */
    public RedirectCode getRedirectCode() {
        return redirectCode;
    }

    /**
     * @param redirectCode the redirectCode to set
     */
    public void setRedirectCode(RedirectCode redirectCode) {
        this.redirectCode = redirectCode;
    }

    /**
     * @return the weight
     */
    public int getWeight() {
        return weight;
    }

    /**
     * @param weight the weight to set
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * @return the state
     */
    public State getState() {
        return state;
    }

    /**
     * @param state the state to set
     */
    public void setState(State state) {
        this.state = state;
    }


}
