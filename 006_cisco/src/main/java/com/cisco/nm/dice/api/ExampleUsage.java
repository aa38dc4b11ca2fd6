/*
 * Shows both halves of a round trip: one method discovers a device and saves it under a string
 * document id, the other loads that id into a fresh container.
 */
package com.cisco.nm.dice.api;

import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.dice.transport.DeviceContext;

public class ExampleUsage {

    public static void serverSide() throws Exception {
        DeviceManager dm = DiceFactory.createDeviceManager(
            new SimpleDiceEnvImpl(), new SimpleRepository()
        );
        DiceContainer dev  = dm.createDiceContainer();
        dev.discover(new DeviceContext("mydevice"));
        // The id must be set before save, since save passes _docId to the environment.
        dev.setDocId(new DiceDocStringId("mydevice.dice"));
        dev.save();
        dev.close();
    }
    
    public static void clientSide() throws Exception {
        DeviceManager dm = DiceFactory.createDeviceManager(
            new SimpleDiceEnvImpl(), new SimpleRepository()
        );
        DiceContainer dev  = dm.createDiceContainer();
        dev.load(new DiceDocStringId("mydevice.dice"));
        dev.close();
    }
}
