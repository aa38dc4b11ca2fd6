package com.cisco.nm.xms.security.util;

/**
 * Byte-pattern search by the Boyer-Moore bad-character rule: compile a pattern once, then search
 * buffers for it.
 */
public class BoyerMoore {
    private byte[] pattern = new byte[0];
    private int[] shift = new int[256];

    public void compile(String pat) {
        pattern = pat.getBytes();
        int m = pattern.length;
        for (int i = 0; i < 256; ++i) shift[i] = m;
        for (int i = 0; i < m - 1; ++i) shift[pattern[i] & 0xff] = m - 1 - i;
    }

    /**
     * Index of the first match within buf[off, off+len), or -1.
     */
    public int search(byte[] buf, int off, int len) {
        int m = pattern.length;
        int end = off + len;
        if (m == 0) return off;
        for (int p = off; p + m <= end; p += shift[buf[p + m - 1] & 0xff]) {
            int j = m - 1;
            while (j >= 0 && buf[p + j] == pattern[j]) --j;
            if (j < 0) return p;
        }
        return -1;
    }
}
