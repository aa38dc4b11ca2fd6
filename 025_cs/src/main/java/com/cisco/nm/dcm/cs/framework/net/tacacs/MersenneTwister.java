package com.cisco.nm.dcm.cs.framework.net.tacacs;

import java.util.Random;

/**
 * The MT19937 pseudo-random generator, as a java.util.Random.
 */
public class MersenneTwister extends Random {
    private static final long serialVersionUID = 1L;
    private static final int N = 624, M = 397;
    private int[] mt;
    private int mti;

    public MersenneTwister() {
        this(System.nanoTime());
    }

    public MersenneTwister(long seed) {
        super(seed);
    }

    public synchronized void setSeed(long seed) {
        if (mt == null)
            mt = new int[N];
        mt[0] = (int) seed;
        for (mti = 1; mti < N; mti++)
            mt[mti] = 1812433253 * (mt[mti - 1] ^ (mt[mti - 1] >>> 30)) + mti;
    }

    protected synchronized int next(int bits) {
        if (mti >= N) {
            for (int k = 0; k < N; k++) {
                int y = (mt[k] & 0x80000000) | (mt[(k + 1) % N] & 0x7fffffff);
                mt[k] = mt[(k + M) % N] ^ (y >>> 1) ^ ((y & 1) != 0 ? 0x9908b0df : 0);
            }
            mti = 0;
        }
        int y = mt[mti++];
        y ^= y >>> 11;
        y ^= (y << 7) & 0x9d2c5680;
        y ^= (y << 15) & 0xefc60000;
        y ^= y >>> 18;
        return y >>> (32 - bits);
    }
}
