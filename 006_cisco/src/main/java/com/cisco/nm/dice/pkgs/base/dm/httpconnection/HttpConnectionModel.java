/*
 * Sets up the HTTP service used to reach the device and records it on the device connection. init
 * delegates to httpInit, which reuses a service already on the connection. Otherwise it waits for
 * the previous model, builds the SSL socket factory and hostname verifier through fixHTTPCert, and
 * picks protocol and port from system properties. It then creates the service from those and the
 * constructor's personality. On every path httpInit ends by moving the linked abstract connection
 * model and then this model to CONSTRUCTED.
 */
package com.cisco.nm.dice.pkgs.base.dm.httpconnection;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.lib.httpsvc.HttpParams;
import com.cisco.nm.lib.httpsvc.HttpPersonality;
import com.cisco.nm.lib.httpsvc.HttpSvc;
import com.cisco.nm.lib.httpsvc.HttpSvcFactory;
import com.cisco.nm.util.Log;

import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HttpConnectionModel extends ModelController {
    /**
     * Not assigned in this class, yet dereferenced on every httpInit path, including when there is
     * no device connection, so it must be set before init runs.
     */
    transient AbstractConnectionModel _abstractConnectionModel;
    //record the type of http connection, construct httpsvc
    private HttpPersonality _httpPersonality;
    //what fixHTTPCert makes, for the device's connection only
    private transient SSLSocketFactory _sslSocketFactory;
    private transient HostnameVerifier _hostnameVerifier;


    public HttpConnectionModel(HttpPersonality httpPersonality) {
        _httpPersonality = httpPersonality;
    }

    //certify, ignore security warning on the device's connection
    public void fixHTTPCert() {
        HostnameVerifier hv =
                new HostnameVerifier() {
                    public boolean verify(String hostname, SSLSession sslSession) {
                        String peerHost = sslSession.getPeerHost();
                        System.out.println("Verifying [" + hostname + "]  on [" + peerHost + "]");
                        return true;
                    }
                };

        // Kept for httpInit, which hands it to the HTTP service together with _sslSocketFactory.
        _hostnameVerifier = hv;


        TrustManager[] trustAllCerts = new TrustManager[] {
            new X509TrustManager() {
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }

                public void checkClientTrusted(
                    X509Certificate[] certs, String authType) throws CertificateException {
                }

                public void checkServerTrusted(
                    X509Certificate[] certs, String authType) throws CertificateException {
                }
            }
        };

        // Keep the all-trusting trust manager for the device's connection
        try {
            // If getting or initialising the context throws, the exception is dropped.
            // _sslSocketFactory then keeps its earlier value, which is null on a first call, and
            // httpInit passes that value on.
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustAllCerts, new SecureRandom());
            _sslSocketFactory = sc.getSocketFactory();
        }
        catch (Exception e) {
        }

    }

    @Override
    public void init() throws Exception {
        httpInit();
    }

    //set up the device's httpsvc over https, or http when useHTTP is set
    public void httpInit() throws Exception {
        // With no device connection nothing is created and setConnected is not called, but both
        // models still reach CONSTRUCTED below.
        if (_device._dc == null) {
            if (Env.traceConnect)
                Log.println("nothing to connect to");
        } else {
            // An existing service is kept as is: no SSL setup or property lookup happens, yet the
            // connection is still marked connected.
            if (_device._dc.getHttpSvc() != null) {
                if (Env.traceConnect)
                    Log.println("reusing already existing connection");
            } else {
                if (_device._dc._hostname == null) {
                    throw new Exception("hostname not set");
                }
                // Blocks until the previous model is constructed before any service is built.
                if (_prevModel != null)
                    _prevModel.waitForState(ModelState.CONSTRUCTED);

                //fix http certification
                fixHTTPCert();

                String whichProtocol = "https";
                // Any value other than "false", ignoring case, selects plain http: "true" or ""
                // give http, while "FALSE" or an unset property keep https.
                String useHttp = System.getProperty("useHTTP");
                if(useHttp != null) {
                    if(!useHttp.equalsIgnoreCase("false")) {
                        whichProtocol = "http";
                    }
                }

                //use port 443 unless <hostname>.httpPortNumber is set
                int httpPort = 443;
                // The property name is per host, so hostname sw1 reads "sw1.httpPortNumber"; a
                // value that does not parse as an int leaves the port at 443.
                String usePortNumberStr = System.getProperty(_device._dc._hostname + ".httpPortNumber");
                if(usePortNumberStr != null) {
                    try {
                        httpPort = Integer.parseInt(usePortNumberStr);
                    } catch (Exception ex) {
                        httpPort = 443;
                    }
                }


                HttpSvc httpsvc = HttpSvcFactory.create(
                    new HttpParams()
                        .setBaseURL(new URL(whichProtocol, _device._dc._hostname, httpPort, "/"))
                        .setPersonality(_httpPersonality)
                        .setOfflineMode(Env.record, Env.playback, Env.cliImg)
                        .setSSL(_sslSocketFactory, _hostnameVerifier),
                    _device._dc.getDAARepository());
                if (Env.traceConnect)
                    Log.println("setting httpsvc to " + httpsvc);
                _device._dc.setHttpSvc(httpsvc);
            }
            if (Env.traceConnect)
                Log.println("connected");
            _abstractConnectionModel.setConnected();
        }

        //mark both models constructed
        _abstractConnectionModel.changeState(ModelState.CONSTRUCTED);
        // The abstract connection model changes state first, then this model.
        changeState(ModelState.CONSTRUCTED);
    }
}
