package com.cisco.acs.positron.migration.positronimporter.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

public class DtoXmlTest {

    private static <T> T trip(Class<T> type, T value, String mustContain) throws Exception {
        JAXBContext ctx = JAXBContext.newInstance(ObjectFactory.class, type);
        StringWriter out = new StringWriter();
        ctx.createMarshaller().marshal(new JAXBElement<T>(new QName("", "item"), type, value), out);
        assertTrue(out.toString(), out.toString().contains(mustContain));
        return ctx.createUnmarshaller().unmarshal(new StreamSource(new StringReader(out.toString())), type).getValue();
    }

    @Test
    public void guestPortalKeepsItsTypedSettings() throws Exception {
        ObjectFactory f = new ObjectFactory();
        GuestPortalImpl p = new GuestPortalImpl();
        p.setId("gp-1");
        p.getRest().add(f.createGuestPortalImplName("Sponsored"));
        p.getRest().add(f.createGuestPortalImplCoaDelay(5));
        p.getRest().add(f.createGuestPortalImplByodEnabled(Boolean.TRUE));

        GuestPortalImpl back = trip(GuestPortalImpl.class, p, "<coaDelay>5</coaDelay>");
        assertEquals("gp-1", back.getId());
        assertEquals(3, back.getRest().size());
        assertEquals("Sponsored", back.getRest().get(0).getValue());
        assertEquals(Integer.valueOf(5), back.getRest().get(1).getValue());
        assertEquals(Boolean.TRUE, back.getRest().get(2).getValue());
    }

    @Test
    public void remediationKeepsDocumentOrder() throws Exception {
        ObjectFactory f = new ObjectFactory();
        AvasDefUpdateRemediationImpl r = new AvasDefUpdateRemediationImpl();
        r.getRest().add(f.createAvasDefUpdateRemediationImplRemediationOption("update"));
        r.getRest().add(f.createAvasDefUpdateRemediationImplProductName("ClamAV"));

        AvasDefUpdateRemediationImpl back = trip(AvasDefUpdateRemediationImpl.class, r, "<productName>ClamAV");
        assertEquals("remediationOption", back.getRest().get(0).getName().getLocalPart());
        assertEquals("ClamAV", back.getRest().get(1).getValue());
    }

    @Test
    public void coaUsesTheUppercaseMacElementNames() throws Exception {
        CoAType c = new CoAType();
        c.setType(ComCiscoProfilerImCOATYPEENUM.PORTBOUNCE);
        c.setMACSpoofingDetectionEnabled(true);

        CoAType back = trip(CoAType.class, c, "<MACSpoofingDetectionEnabled>true<");
        assertEquals(ComCiscoProfilerImCOATYPEENUM.PORTBOUNCE, back.getType());
        assertTrue(back.isMACSpoofingDetectionEnabled());
    }
}
