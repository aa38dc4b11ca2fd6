package com.cisco.nm.xms.xdi.transport.ftp;

import com.oroinc.net.ProtocolCommandEvent;
import com.oroinc.net.ProtocolCommandListener;
import java.io.PrintWriter;

/**
 * Prints the protocol's dialogue: each command line sent and each reply received.
 */
public class PrintCommandListener implements ProtocolCommandListener
{
    private PrintWriter _writer;

    public PrintCommandListener(PrintWriter writer)
    {
        _writer = writer;
    }

    public void protocolCommandSent(ProtocolCommandEvent event)
    {
        _writer.print(event.getMessage());
        _writer.flush();
    }

    public void protocolReplyReceived(ProtocolCommandEvent event)
    {
        _writer.print(event.getMessage());
        _writer.flush();
    }
}
