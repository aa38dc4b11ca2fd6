package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.healthmonitor.CollectorStatsRMIListener;
import com.cisco.nfc.collector.reader.FlowReader;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Test helper: the collector as NFC.main starts it once its licence check has passed, and as
 * NFC.stop stops it when a line "stop" (or the end) arrives on standard input.
 */
public class CollectorBehindLicence {
    public static void main(String[] args) throws Exception {
        org.apache.log4j.BasicConfigurator.configure();
        org.apache.log4j.Logger.getRootLogger().setLevel(org.apache.log4j.Level.INFO);
        Configuration.getInstance();
        PacketProcessor.instance().start();
        OutputProcessor.instance().start();
        new CollectorStatsRMIListener();
        System.out.println("collector ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
        }
        Configuration.getInstance().pleaseStop();
        for (Object reader : Configuration.getInstance().getFlowReaders()) {
            ((FlowReader) reader).pleaseStop();
        }
        PacketProcessor.instance().pleaseStop();
        OutputProcessor.instance().pleaseStop();
        PacketProcessor.instance().flushOnShutdown();
        OutputProcessor.instance().flushOnShutdown();
        System.out.println("collector stopped");
        System.exit(0);
    }
}
