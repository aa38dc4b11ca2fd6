/*
 * Adapts JSch's DH interface to DhGroupExchange. JSch hands in p and g, reads the local public
 * value e, passes in the peer's value f and reads the shared secret k. init() must run first so
 * the random source exists. The exchange object is built on first use from p and g and is kept
 * afterwards, so later setP or setG calls do not change it.
 */
package com.cisco.nm.pal.ssh;

import ch.ethz.ssh2.crypto.dh.DhGroupExchange;
import com.jcraft.jsch.DH;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Delegates JSch DH calls to PAL's DhGroupExchange implementation
 */
public class PalDH implements DH {

    /**
     * Set by init() and used only when the exchange is first built.
     */
    private SecureRandom secureRandom;

    /**
     * Stays null until ensureInited() first runs, which needs p and g to be set.
     */
    private DhGroupExchange dhGroupExchange;

    /**
     * Prime and generator as two's-complement big-endian bytes, read through new
     * BigInteger(byte[]).
     */
    private byte[] p;

    private byte[] g;

    /**
     * Cached shared secret, computed once from the exchange.
     */
    private byte[] k;

    /**
     * Cached local public value; the first getE() call fixes it.
     */
    private byte[] e;

    /**
     * Peer's public value, kept so checkRange() can test it.
     */
    private byte[] f;
    public void init() throws Exception {
        secureRandom = new SecureRandom();
    }

    public void setP(byte[] p) {
        this.p = p;
    }

    public void setG(byte[] g) {
        this.g = g;
    }

    public byte[] getE() throws Exception {
        ensureInited();
        if(e == null) {
            e = dhGroupExchange.getE().toByteArray();
        }
        return e;
    }

    /**
     * The field is stored before the exchange is built, so checkRange can still read f even if
     * ensureInited throws.
     */
    public void setF(byte[] f) {
        this.f = f;
        ensureInited();
        dhGroupExchange.setF(new BigInteger(f));
    }

    public byte[] getK() throws Exception {
        ensureInited();
        if(k == null) {
            k = dhGroupExchange.getK().toByteArray();
        }
        return k;
    }

    /**
     * Builds and seeds the exchange once. If p or g is still null it throws, so every caller needs
     * both setters to have run first.
     */
    private void ensureInited() {
        if(dhGroupExchange == null) {
            if(p == null || g == null) {
                throw new RuntimeException("Cannot initialize DH without setting both p and g");
            }
            dhGroupExchange = new DhGroupExchange(new BigInteger(p), new BigInteger(g));
            dhGroupExchange.init(secureRandom);
        }
    }

    /**
     * Both public values must lie strictly between 1 and p - 1, or the exchange is refused.
     */
    public void checkRange() throws Exception {
        // Throws if setP has not been called, since p would be null.
        BigInteger pMinusOne = new BigInteger(p).subtract(BigInteger.ONE);
        // Tests our own e, which getE builds if needed, and the peer's f. Each must satisfy 1 < v
        // < p-1; for p = 23, only 2 to 21 pass.
        for (byte[] value : new byte[][] { getE(), f }) {
            BigInteger v = new BigInteger(value);
            if (v.compareTo(BigInteger.ONE) <= 0 || v.compareTo(pMinusOne) >= 0)
                throw new Exception("Invalid DH value");
        }
    }
}
