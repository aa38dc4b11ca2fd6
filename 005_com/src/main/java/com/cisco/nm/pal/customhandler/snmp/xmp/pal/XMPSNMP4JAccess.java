/*
 * Adapts the SNMP4JAccess interface to the shared SNMPSessionManager. buildTargetFromParams turns
 * request parameters into an SNMP4J Target for version 1, 2c or 3, and both getCarrier methods
 * return one stateless carrier whose calls each fetch the manager from SNMPSessionManagerRef.
 * Asynchronous sends go through XMPSNMP4JCompletionListener, which forwards completion to the
 * caller's callback and ties cancellation of the caller's function to the request's future. The
 * singleton manager is created on first use, so the first target build or send triggers its
 * initialization.
 */
package com.cisco.nm.pal.customhandler.snmp.xmp.pal;

import com.cisco.nm.expression.function.FunctionCanceledCallback;
import com.cisco.nm.expression.function.FunctionCanceledRegistration;
import com.cisco.nm.pal.customhandler.snmp.xmp.CompletionListener;
import com.cisco.nm.pal.customhandler.snmp.xmp.SNMPSessionManager;
import com.cisco.nm.pal.customhandler.snmp.xmp.SNMPv3UserCredentials;
import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.SNMPRequestParameters;
import com.cisco.nm.pal.snmp.snmp4j.PDUCompletionListener;
import com.cisco.nm.pal.snmp.snmp4j.SNMP4JAccess;
import com.cisco.nm.pal.snmp.snmp4j.SNMP4JCarrier;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.UnknownHostException;
import java.util.concurrent.Future;

import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.TcpAddress;
import org.snmp4j.smi.TransportIpAddress;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.util.PDUFactory;
import org.snmp4j.util.TableUtils;

public class XMPSNMP4JAccess implements SNMP4JAccess {

    /**
     * Shared by every caller and keeps no state, and because it looks up the manager on each call,
     * a manager replaced through SNMPSessionManagerRef is used from then on.
     */
    private static final SNMP4JCarrier CARRIER = new SNMP4JCarrier() {

        // Nothing to release here, since the session manager's lifetime is handled by
        // SNMPSessionManagerRef.
        public void cleanup() {
        }

        public TableUtils getTableUtils(PDUFactory pduFactory) {
            return SNMPSessionManagerRef.getInstance().getSNMPSessionManager().getTableUtils(pduFactory);
        }

        public ResponseEvent sendPDU(Target target, PDU pdu) throws IOException {
            return SNMPSessionManagerRef.getInstance().getSNMPSessionManager().sendPDU(pdu, target);
        }

        @Override
        public void sendAsync(PDUCompletionListener<ResponseEvent> callback, Target target, PDU requestPDU, FunctionCanceledRegistration cancelReg) {
            // The listener is built before sending because the request may complete, and call
            // onDone, before sendPDU even returns its future.
            XMPSNMP4JCompletionListener listener = new XMPSNMP4JCompletionListener(callback);
            Future<ResponseEvent> future = SNMPSessionManagerRef.getInstance().getSNMPSessionManager().sendPDU(requestPDU, target, target, listener);
            // Runs after the send, and if the request already finished, setFuture sees the flag
            // and registers no cancel callback.
            listener.setFuture(future, cancelReg);
        }

        public TableUtils getTableUtils(Target target, PDUFactory pduFactory) {
            return SNMPSessionManagerRef.getInstance().getSNMPSessionManager().getTableUtils(target, pduFactory);
        }        
    };

    /**
     * Bridges one asynchronous request: onDone and setFuture lock the same instance, so whichever
     * runs first decides whether a cancel callback is ever registered, and onDone removes it again
     * once the result is delivered.
     */
    private static class XMPSNMP4JCompletionListener implements CompletionListener<ResponseEvent>, FunctionCanceledCallback {

        private PDUCompletionListener<ResponseEvent> callback;
        private Future<ResponseEvent> future;
        private FunctionCanceledRegistration cancelRegistraion;
        /**
         * Set by onDone and read under the lock by setFuture.
         */
        private boolean finished=false;

        public XMPSNMP4JCompletionListener(PDUCompletionListener<ResponseEvent> callback) {
            this.callback = callback;
        }

        public void setFuture(Future<ResponseEvent> future, FunctionCanceledRegistration cancelReg) {
            synchronized (this) {
                // A request that already finished needs no future and no cancel callback.
                if (finished) return;
                this.future = future;
                cancelRegistraion = cancelReg;
                cancelRegistraion.addCancelCallback((FunctionCanceledCallback) this);
            }
        }

        public void canceled() {
            // Invoked through the cancel registration, and interrupts the request with
            // mayInterruptIfRunning true.
            future.cancel(true);
        }

        @Override
        public synchronized void onDone(Future<ResponseEvent> future) {
            // Set under the lock, so a setFuture arriving later skips registration.
            finished = true;
            callback.onDone(future);
            // Null when completion came before setFuture, in which case nothing was registered.
            if (cancelRegistraion != null)
                cancelRegistraion.removeCancelCallback((FunctionCanceledCallback) this);
        }

    }

    /**
     * Maps a privacy protocol name ignoring case: null gives NONE, "AES" and "AES128" both give
     * AES128, and any unlisted name raises ERROR_UNKNOWN_PRIVICY_PROTOCOL for the device.
     */
    private SNMPv3UserCredentials.PrivType privType(String privProtocolString, String deviceId) throws SNMPRequestException {
        if (privProtocolString == null)
            return SNMPv3UserCredentials.PrivType.NONE;
        if (privProtocolString.equalsIgnoreCase("DES"))
            return SNMPv3UserCredentials.PrivType.DES;
        else if (privProtocolString.equalsIgnoreCase("AES") || privProtocolString.equalsIgnoreCase("AES128"))
            return SNMPv3UserCredentials.PrivType.AES128;
        else if (privProtocolString.equalsIgnoreCase("AES192"))
            return SNMPv3UserCredentials.PrivType.AES192;
        else if (privProtocolString.equalsIgnoreCase("AES256"))
            return SNMPv3UserCredentials.PrivType.AES256;
        else
            throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_UNKNOWN_PRIVICY_PROTOCOL, deviceId, "Unkown privacy protocol: " + privProtocolString);
    }

    /**
     * Same scheme for authentication: null gives NONE, MD5 and SHA match ignoring case, and
     * anything else raises ERROR_UNKNOWN_AUTHENTICATION_PROTOCOL.
     */
    private SNMPv3UserCredentials.AuthType authType(String authProtocolString, String deviceId) throws SNMPRequestException {
        if (authProtocolString == null)
            return SNMPv3UserCredentials.AuthType.NONE;
        if (authProtocolString.equalsIgnoreCase("MD5"))
            return SNMPv3UserCredentials.AuthType.MD5;
        else if (authProtocolString.equalsIgnoreCase("SHA"))
            return SNMPv3UserCredentials.AuthType.SHA;
        else
            throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_UNKNOWN_AUTHENTICATION_PROTOCOL, deviceId, "Unkown authentication protocol: " + authProtocolString);
    }

    /**
     * Builds the target in three steps: parse the full protocol string into an address, coerce the
     * address to the transport named by getProtocol, then create a target for the version string.
     * Every failure is reported as SNMPRequestException carrying the device id.
     */
    public Target buildTargetFromParams(final SNMPRequestParameters params) throws SNMPRequestException {
        Address address = GenericAddress.parse(params.getFullProtocolString());
        String deviceIpAddress = params.getDeviceIpAddress();
        if (address == null) {
            // distinguish an unresolvable host from an otherwise unusable address
            try {
                // Only the resolution outcome matters; the resolved address is discarded, and both
                // branches throw ERROR_UNKNOWN_HOST, differing only in their message.
                Inet4Address.getByName(deviceIpAddress);
            } catch (UnknownHostException e) {
                throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_UNKNOWN_HOST, params.getDeviceId(),
                                   "Unable to create SNMP target address, because host \"" +
                                   deviceIpAddress + "\" is unknown.");
            }
            throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_UNKNOWN_HOST, params.getDeviceId(),
                               "Unable to create SNMP target address based on host \"" +
                               deviceIpAddress + "\".");
        }
        String transportProtocol = params.getProtocol();
        // Rebuilds the address with the same IP and port when its parsed type disagrees with the
        // requested transport, e.g. a TCP address with protocol "udp" becomes a UdpAddress. The
        // match is case-sensitive, and non-IP addresses or other protocol names are kept
        // unchanged.
        if ("udp".equals(transportProtocol) && !(address instanceof UdpAddress) &&
                address instanceof TransportIpAddress) {
            TransportIpAddress tip = (TransportIpAddress) address;
            address = new UdpAddress(tip.getInetAddress(), tip.getPort());
        } else if ("tcp".equals(transportProtocol) && !(address instanceof TcpAddress) &&
                address instanceof TransportIpAddress) {
            TransportIpAddress tip = (TransportIpAddress) address;
            address = new TcpAddress(tip.getInetAddress(), tip.getPort());
        }

        String version = params.getVersion();
        SNMPSessionManager snmp = SNMPSessionManagerRef.getInstance().getSNMPSessionManager();
        // Version strings must match exactly: "1" and "2c" use the read community, "3" uses user
        // credentials, and anything else raises ERROR_UNKNOWN_SNMP_VERSION.
        if (version.equals("1")) {
            return snmp.createSNMPv1Target(address, params.getReadCommunity(), params.getTimeout(), params.getRetries());
        } else if (version.equals("2c")) {
            return snmp.createSNMPv2cTarget(address, params.getReadCommunity(), params.getTimeout(), params.getRetries());
        } else if (version.equals("3")) {
            // Protocol names are mapped first, so an unknown auth or privacy protocol fails before
            // createSNMPv3Target is called.
            SNMPv3UserCredentials credentials = new SNMPv3UserCredentials(params.getSecurityName(),
                                  authType(params.getAuthProtocol(), params.getDeviceId()),
                                  params.getAuthPassphrase(),
                                  privType(params.getPrivProtocol(), params.getDeviceId()),
                                  params.getPrivPassphrase());
            try {
                return snmp.createSNMPv3Target(address, credentials, params.getTimeout(),  params.getRetries());
            } catch (IOException e) {
                // An IOException from createSNMPv3Target is wrapped as ERROR_REQUEST_FAILED, with
                // the cause kept.
                throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_REQUEST_FAILED, params.getDeviceId(),
                                       "Failed to perform SNMP GET Request for authEngineId: " + e.getMessage(), e);
            }
        } else {
            throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_UNKNOWN_SNMP_VERSION, params.getDeviceId(),
                               "Unknown SNMP version string: " + version);
        }
    }

    /**
     * The parameters are ignored, and every request shares CARRIER.
     */
    public SNMP4JCarrier getCarrier(SNMPRequestParameters params) throws SNMPRequestException {
        return CARRIER;
    }

    /**
     * Likewise ignores the target.
     */
    public SNMP4JCarrier getCarrier(Target target) throws SNMPRequestException {
        return CARRIER;
    }

}
