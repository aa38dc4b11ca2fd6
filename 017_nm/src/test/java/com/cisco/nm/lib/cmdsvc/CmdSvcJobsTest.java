package com.cisco.nm.lib.cmdsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.DAAUsageState;
import java.net.InetAddress;
import java.net.ServerSocket;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.device.CliDevice;

/** Log in, enable and run a command on a device's command line, over telnet and over SSH. */
public class CmdSvcJobsTest {
    static ServerSocket device;
    static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    @BeforeClass
    public static void startDevice() throws Exception {
        device = new CliDevice().serve(LOOPBACK, 0);
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.close();
    }

    static CmdSvc create(String protocol, int port, String password) throws Exception {
        CmdSvc cs = CmdSvcFactory.create(protocol, LOOPBACK, port, "ios");
        cs.setDAARepository(new MapRepository("r1", "admin", password, "enable"));
        return cs;
    }

    static void loginEnableShowVersion(CmdSvc cs) throws Exception {
        cs.connect("r1");
        assertEquals("Router>", cs.getPrompt());
        assertEquals(Platform.IOS, cs.getPlatform());
        cs.enable("r1");
        assertEquals("Router#", cs.getPrompt());
        String version = cs.send("show version").data;
        assertTrue(version, version.startsWith("Stand-in device software") && version.contains("STANDIN01"));
        cs.close();
    }

    @Test
    public void telnet() throws Exception {
        loginEnableShowVersion(create("telnet", device.getLocalPort(), "secret"));
    }

    /** A session left idle past its transport timeout still takes the next command. */
    @Test
    public void telnetTakesACommandAfterIdlingPastTheTimeout() throws Exception {
        ServerSocket idle = new CliDevice().serve(LOOPBACK, 0);
        CmdSvc cs = create("telnet", idle.getLocalPort(), "secret");
        cs.setInitialTransportTimeout(300);
        try {
            cs.connect("r1");
            cs.enable("r1");
            Thread.sleep(1000);
            cs.enterSubmode("configure terminal");
            cs.exitSubmode();
            cs.close();
        } finally {
            idle.close();
        }
    }

    @Test
    public void wrongPasswordGivesAuthException() throws Exception {
        try {
            create("telnet", device.getLocalPort(), "wrong").connect("r1");
            fail("logged in with a wrong password");
        } catch (AuthException expected) {
        }
    }

    /** A repository that, like discovery's, has no further credentials after a failed login. */
    @Test
    public void wrongPasswordWithNoFurtherCredentialsGivesAuthException() throws Exception {
        CmdSvc cs = CmdSvcFactory.create("telnet", LOOPBACK, device.getLocalPort(), "ios");
        cs.setDAARepository(new MapRepository("r1", "admin", "wrong", "enable") {
            public DAA getAttr(String id, DAAType type) {
                DAA a = super.getAttr(id, type);
                return a != null && a._usageState == DAAUsageState.FAILED ? null : a;
            }
        });
        try {
            cs.connect("r1");
            fail("logged in with a wrong password");
        } catch (AuthException expected) {
        }
    }

    @Test
    public void ssh() throws Exception {
        Sshd sshd = new Sshd();
        try {
            CmdSvc cs = CmdSvcFactory.create("ssh2", LOOPBACK, sshd.port, "ios");
            // sshd logs the user in; the device's command line needs no login of its own.
            cs.setDAARepository(new MapRepository("r1", Sshd.USER, Sshd.PASSWORD, "enable"));
            loginEnableShowVersion(cs);
        } finally {
            sshd.stop();
        }
    }

    /** A command after which the device ends the SSH session gives an error, not an endless wait. */
    @Test(timeout = 60000)
    public void sshSessionEndedByTheDeviceEndsTheSend() throws Exception {
        Sshd sshd = new Sshd();
        try {
            CmdSvc cs = CmdSvcFactory.create("ssh2", LOOPBACK, sshd.port, "ios");
            cs.setDAARepository(new MapRepository("r1", Sshd.USER, Sshd.PASSWORD, "enable"));
            cs.connect("r1");
            try {
                cs.send("exit");
                fail("the ended session gave output");
            } catch (CmdSvcException expected) {
            }
        } finally {
            sshd.stop();
        }
    }

    /** Two CmdSvcs on one device share its session, each in its own state. */
    @Test
    public void contextsShareTheSessionInTheirOwnState() throws Exception {
        CmdSvc enabled = create("telnet", device.getLocalPort(), "secret");
        CmdSvc plain = create("telnet", device.getLocalPort(), "secret");
        enabled.connect("r1");
        enabled.enable("r1");
        enabled.enterSubmode("configure terminal");
        plain.connect("r1");
        assertTrue(plain.send("show privilege").data.contains("level is 1"));
        enabled.exitSubmode();
        assertTrue(enabled.send("show privilege").data.contains("level is 15"));
        enabled.close();
        assertEquals("Router>", plain.getPrompt());
        assertTrue(plain.send("show privilege").data.contains("level is 1"));
        plain.close();
    }

    /** A strict dialog whose handler reads nothing after it ends, at an unchanged prompt, is no failure. */
    @Test
    public void strictDialogWithoutFlushEndsAtTheSamePrompt() throws Exception {
        CliDevice d = new CliDevice();
        d.command(CliDevice.Mode.USER, "clear counters", (c, a) -> { c.print("Clear counters [confirm]"); c.readLine(true); });
        ServerSocket s = d.serve(LOOPBACK, 0);
        CmdSvc cs = create("telnet", s.getLocalPort(), "secret");
        try {
            cs.connect("r1");
            assertEquals("", cs.send("clear counters", new PromptHandler() {
                boolean answered;
                public PromptHandlerAction handle(String out) {
                    answered = out.contains("[confirm]");
                    return answered ? new PromptHandlerAction("") : null;
                }
                public boolean done() { return answered; }
                public boolean flushWhenDone() { return false; }
                public boolean isStrictParse() { return true; }
            }).data);
            assertTrue(cs.send("show privilege").data.contains("level is 1"));
            cs.close();
        } finally {
            s.close();
        }
    }

    /** Checking the enable password enables and disables again: the session is left at level 1. */
    @Test
    public void verifyingTheEnablePasswordLeavesTheSessionDisabled() throws Exception {
        CmdSvc cs = create("telnet", device.getLocalPort(), "secret");
        cs.connect("r1");
        try {
            assertTrue(cs.verifyCred_Enable("r1", 15));
            assertTrue(cs.send("show privilege").data.contains("level is 1\r"));
        } finally {
            cs.close();
        }
    }
}
