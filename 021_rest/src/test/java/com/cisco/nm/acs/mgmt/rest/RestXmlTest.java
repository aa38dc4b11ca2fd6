package com.cisco.nm.acs.mgmt.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

import com.cisco.nm.acs.mgmt.rest.common.BaseObject;
import com.cisco.nm.acs.mgmt.rest.common.GroupInfo;
import com.cisco.nm.acs.mgmt.rest.common.RestResult;
import com.cisco.nm.acs.mgmt.rest.identity.Host;
import com.cisco.nm.acs.mgmt.rest.identity.User;
import com.cisco.nm.acs.mgmt.rest.identity.Users;
import com.cisco.nm.acs.mgmt.rest.networkdevice.Device;
import com.cisco.nm.acs.mgmt.rest.networkdevice.IPSubnetExcludeType;
import com.cisco.nm.acs.mgmt.rest.networkdevice.IPSubnetType;
import com.cisco.nm.acs.mgmt.rest.query.AndFilter;
import com.cisco.nm.acs.mgmt.rest.query.FilterOperation;
import com.cisco.nm.acs.mgmt.rest.query.Query;
import com.cisco.nm.acs.mgmt.rest.query.SimpleFilter;

public class RestXmlTest {

    private static String write(Object o) throws Exception {
        StringWriter out = new StringWriter();
        JAXBContext.newInstance(o.getClass()).createMarshaller().marshal(o, out);
        return out.toString();
    }

    private static <T> T read(Class<T> type, String xml) throws Exception {
        return type.cast(JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml)));
    }

    @Test
    public void deviceGoesToXmlAndBack() throws Exception {
        Device d = new Device();
        d.setName("edge-1");
        IPSubnetType net = new IPSubnetType();
        net.setIpAddress("10.1.0.0");
        net.setNetMask(16);
        IPSubnetExcludeType ex = new IPSubnetExcludeType();
        ex.setIpAddress("10.1.9.0");
        net.setIpSubnetExclude(ex);
        d.setSubnets(new IPSubnetType[] { net });
        GroupInfo g = new GroupInfo();
        g.setGroupType("Location");
        g.setGroupName("All Locations:Lab");
        d.setGroupInfo(new GroupInfo[] { g });

        String xml = write(d);
        assertTrue(xml, xml.contains("networkdevice.rest.mgmt.acs.nm.cisco.com"));
        Device back = read(Device.class, xml);
        assertEquals("edge-1", back.getName());
        assertEquals(16, back.getSubnets()[0].getNetMask());
        assertEquals("10.1.9.0", back.getSubnets()[0].getIpSubnetExclude().getIpAddress());
        assertEquals("All Locations:Lab", back.getGroupInfo()[0].getGroupName());
    }

    /** The criteria are declared abstract: the concrete filters must survive the trip. */
    @Test
    public void queryKeepsItsConcreteFilters() throws Exception {
        SimpleFilter f = new SimpleFilter();
        f.setPropertyName("name");
        f.setOperation(FilterOperation.STARTS_WITH);
        f.setValue("edge");
        AndFilter and = new AndFilter();
        and.setSimpleFilters(new SimpleFilter[] { f, f });
        Query q = new Query();
        q.setCriteria(and);

        Query back = read(Query.class, write(q));
        AndFilter c = (AndFilter) back.getCriteria();
        assertEquals(2, c.getSimpleFilters().length);
        assertEquals(FilterOperation.STARTS_WITH, c.getSimpleFilters()[1].getOperation());
    }

    @Test(expected = ClassCastException.class)
    public void usersRefuseAHost() {
        List<BaseObject> all = new ArrayList<BaseObject>();
        all.add(new User());
        all.add(new Host());
        new Users(all);
    }

    @Test
    public void resultMapsTheHttpCode() throws Exception {
        RestResult r = new RestResult();
        r.setHttpCode(404);
        assertEquals("CLIENT_ERROR", r.getStatusFamily());
        assertEquals(404, read(RestResult.class, write(r)).getHttpCode());
        // 422 has no Status constant: the number itself still goes to XML and back.
        r.setHttpCode(422);
        assertEquals(422, read(RestResult.class, write(r)).getHttpCode());
    }
}
