package com.cisco.nm.discovery.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.discovery.adaptors.DefaultAdaptor;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.Param;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv2CredentialInfo;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

/** The shipped task configuration, read with its dependent file, then written (alone and merged with another) and read back. */
public class ConfigReaderTest {
    @Test
    public void readsMergesAndWrites() throws Throwable {
        File dir = Files.createTempDirectory("config").toFile();
        Files.copy(Path.of("target/classes/discovery/system-config.xml"), Path.of(dir.getPath(), "system-config.xml"));
        Files.writeString(Path.of(dir.getPath(), "config.xml"), Files.readString(Path.of("target/classes/discovery/config.xml"))
            .replace("/tmp/discovery/system-config.xml", dir + "/system-config.xml"));

        DiscoveryConfigInfo config = ConfigReader.getConfigInfo(dir + "/config.xml");
        assertEquals(2000, config.getDiscoveryEngine().getSNMPTimeout());
        assertEquals(6, config.getDataCollectors().getCollectorCount());
        assertEquals("DefaultAdaptor", config.getApplicationAdaptors().getAdaptor(0).getName());
        assertEquals("public", config.getCredentials().getSnmpCredential(0).getSNMPv2().getROCommunity());
        assertEquals("127.0.0.1", ConfigReader.getModuleByname("Neighbor", config).getSeedDevice(0).getDevice());

        ConfigWriter.writeConfig(dir + "/written.xml", config);
        assertFalse(Files.readString(Path.of(dir.getPath(), "written.xml")).contains(">public<"));
        DiscoveryConfigInfo back = ConfigReader.getConfigInfo(dir + "/written.xml");
        assertEquals("public", back.getCredentials().getSnmpCredential(0).getSNMPv2().getROCommunity());
        assertEquals(6, back.getDiscoveryModules().getModuleCount());
        assertEquals("RT", back.getDiscoveryModules().getOrder()[5].getOrderValue());

        // merged with a runtime configuration, the stored (encrypted) credentials are written once encrypted
        ConfigWriter.writeConfig(dir + "/written.xml", back, dir + "/merged.xml");
        assertEquals("public", ConfigReader.getConfigInfo(dir + "/merged.xml").getCredentials().getSnmpCredential(0).getSNMPv2().getROCommunity());
    }

    @Test
    public void defaultAdaptorTakesItsCredentialSetting() throws Throwable {
        DiscoveryConfigInfo config = DiscoveryConfigInfo.unmarshal(new FileReader("target/classes/discovery/system-config.xml"));
        config.setRootDirectory(Files.createTempDirectory("adaptor").toString());
        Param enabled = new Param();
        enabled.setName("CredentialEnabled");
        enabled.setValue("true");
        ConfigReader.getAdaptorByName("DefaultAdaptor", config).addParam(enabled);
        Param community = new Param();
        community.setName("SNMPv2ROCommunity");
        community.setValue("lab");
        ConfigReader.getAdaptorByName("DefaultAdaptor", config).addParam(community);

        DefaultAdaptor adaptor = new DefaultAdaptor();
        adaptor.initialize((DiscoveryEngineIf) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {DiscoveryEngineIf.class}, (proxy, method, args) -> config));
        assertTrue(adaptor.isProvidingDefaultCredentails());
        // the credentials handed out are the ones its parameters give, and only those
        CredentialInfo[] credentials = adaptor.getDefaultCredentials("127.0.0.1");
        assertEquals("lab", ((SNMPv2CredentialInfo) credentials[1]).getRoCommunity());
        assertFalse(credentials[0].isValid() || credentials[2].isValid());
        adaptor.cleanup();
    }
}
