package com.cisco.nm.pal.cli.transport.tl1comm;

import com.cisco.nm.pal.cli.session.CliSessionDescription;
import com.cisco.nm.pal.cli.session.tl1.message.TL1AutonomousMessage;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorCharBuffer;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncNotificationCallback;
import com.cisco.nm.pal.cli.transport.expect.tl1.TL1Expect;
import com.cisco.nm.pal.cli.transport.expect.tl1.TL1ExpectResult;

//
// This class is used to parse AID responses and convert them into autonomous messages.
// It is used as the callback for the transport provider when autonomous reads are enabled.
//
public class TL1AutonomousMessageProviderFilter implements CliTransportProviderAsyncNotificationCallback {

    private CliTransportProviderAsyncNotificationCallback notificationCallback;
    private TL1AutonomousMessageProviderFilterCallback filterCallback;
    private CliSessionDescription cliSession;
    private CliTransportCommunicatorCharBuffer buffer;
    private TL1Expect tl1Expect;

    public TL1AutonomousMessageProviderFilter(
            CliSessionDescription         cliSession,
            CliTransportCommunicatorCharBuffer    buffer,
            TL1AutonomousMessageProviderFilterCallback filterCallback)
    {
        this.cliSession       = cliSession;
        this.buffer           = buffer;
        this.filterCallback   = filterCallback;

        // The 0 is a constructor argument to TL1Expect whose meaning is not shown here; only
        // autonomous messages complete a match, so acknowledgements and output responses stay in
        // the buffer for the regular reader.
        tl1Expect = new TL1Expect(0);
        tl1Expect.setCompleteOnAutonomous(true);
        tl1Expect.setCompleteOnAcknowledgement(false);
        tl1Expect.setCompleteOnOutputResponse(false);
    }

    //  
    // The transport provider is giving us data to process.
    // Extract out any AID responses and mark them as autonomous messages.
    // 
    public void transportDataAvailable() {
        boolean autonomousFound = false;
        // Loops until no match completes, so several autonomous messages arriving in one read are
        // all extracted before the downstream callback sees the remaining data.
        do {
            autonomousFound = false;
            String buf = buffer.toString();
            // The buffer snapshot is matched from offset 0, so only a message at the head of the
            // buffer is consumed on each pass.
            TL1ExpectResult expectResult = tl1Expect.attemptMatch(cliSession,buf,buf,0);
            if (expectResult != null && expectResult.isCompleting()) {
                buffer.removeFirstElements(expectResult.getElementsMatched());
                // The cast relies on the expect completing only on autonomous messages, as
                // configured in the constructor.
                filterCallback.autonomousMessageReceived((TL1AutonomousMessage)expectResult.getTl1OutputMessage());
                autonomousFound = true;
            }
        } while (autonomousFound);

        // The downstream callback is notified only after autonomous messages are stripped, so it
        // sees just the data left behind.
        if (notificationCallback != null) {
            notificationCallback.transportDataAvailable();
        }
    }

    // 
    // Underlying transport had disconnected.  Send the notification through.
    // 
    public void transportDisconnected(Throwable reason) {
        // Disconnect goes to the filter callback only when no downstream callback is set, so it is
        // never reported through both paths.
        if (notificationCallback != null) {
            notificationCallback.transportDisconnected(reason);
        } else {
            filterCallback.autonomousMessageTransportDisconnected();
        }
    }

    //
    // Set a callback to use for notification. 
    // If 'null' is given then the callback for the Filter is used.
    //
    public void setNotificationCallback(CliTransportProviderAsyncNotificationCallback notificationCallback) {
        this.notificationCallback = notificationCallback;
    }
}
