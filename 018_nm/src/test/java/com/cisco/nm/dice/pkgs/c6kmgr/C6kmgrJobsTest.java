package com.cisco.nm.dice.pkgs.c6kmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.api.DiceFactory;
import com.cisco.nm.dice.api.SimpleDiceEnvImpl;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.transport.Delivery;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.nm.util.CredentialedHostname;
import com.cisco.nm.util.DefaultProgress;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;

import stubs.device.CatalystSwitch;
import stubs.device.CliDevice;

/**
 * c6kmgr, with the models its screens use (the package's Descr and PkgDescr, as dice.Main and the
 * server join them), against the stand-in c6k switch on telnet port 23: it reads the switch,
 * creates a VLAN as the VLAN create dialog does, and the VLAN shows in the switch's configuration.
 */
public class C6kmgrJobsTest {
    ServerSocket server;

    @After
    public void stop() throws Exception {
        if (server != null)
            server.close();
    }

    @Test
    public void readsTheSwitchCreatesAVlanAndRefusesABadOne() throws Exception {
        CliDevice d = new CliDevice();
        CatalystSwitch c6k = new CatalystSwitch(d);
        server = d.serve(InetAddress.getLoopbackAddress(), 23);
        Env.createUI = false;
        SimpleRepository repo = new SimpleRepository();
        repo.load(new CredentialedHostname("admin:secret:enable@127.0.0.1"));
        DiceContainer c = DiceFactory.createDeviceManager(new SimpleDiceEnvImpl(), repo,
            new com.cisco.nm.dice.PkgDescr[] {Descr.getInstance(), PkgDescr.getInstance()}).createHeadlessDiceContainer();
        c.discover(new DeviceContext("127.0.0.1"), Protocol.TELNET);
        c.waitForConstruction();
        assertEquals("Cat6k", ((SystemModel) c.getDataModel(SystemModel.class))._hostname);
        VlanModel vm = (VlanModel) c.getDataModel(VlanModel.class);
        assertEquals("servers", vm.getVlan(10)._name);
        try {
            vm.validateCreateVlan(20, "web servers");
            fail("a VLAN name with a space is taken");
        } catch (DiceException refused) {
        }
        vm.validateCreateVlan(20, "web");
        vm.createVlan(20, "web");
        Delivery delivery = c.generateDelivery();
        assertTrue(delivery.hasSomethingToDeliver());
        delivery.deliver(new DefaultProgress().setQuiet(true));
        c.close();
        String config = c6k.runningConfig();
        assertTrue(config, config.contains("vlan 20\r\n name web\r\n"));
        assertFalse(config, config.contains("web servers"));
    }
}
