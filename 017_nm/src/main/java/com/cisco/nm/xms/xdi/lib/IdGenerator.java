/*
 * Builds a 64-bit id from the local host's hash, the current thread's hash and the clock, then
 * pauses 10 ms before returning.
 */
package com.cisco.nm.xms.xdi.lib;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;

/** Class to generate a unique ID 
 *
 */
public class IdGenerator {

    /** 
     * Generate unique ID
     *
     * @return a long built from the local host, the current thread and
     * the current time.
     */
    public static long generate() {
        long beg  = 0;
        long nextId = 0;
        int  port = 0;
        try {
            // If the host lookup fails, bits 40 to 55 stay zero.
            InetAddress local = InetAddress.getLocalHost();
            nextId |= local.hashCode();
            nextId &= 255L;
            // The low byte of the host hash lands in bits 48 to 55.
            nextId <<= 48L;

            long upper = 0;
            upper |= local.hashCode();
            upper &= 0xFF00L;
            // Bits 8 to 15 of the same hash land in bits 40 to 47.
            upper <<= 32L;
            nextId |= upper;
        } catch (UnknownHostException ex) {
        }
        port |= Thread.currentThread().hashCode();
        port &= 0xFF;
        long threadBits = 0;
        threadBits |= (long) port;
        // The low byte of the thread hash lands in bits 32 to 39.
        threadBits <<= 32L;
        nextId |= threadBits;
        long num = new Date().getTime();
        // Only 24 bits of milliseconds are kept, so this part repeats every 16,777,216 ms, about
        // 4.66 hours.
        num &= 0xFFFFFFL;
        nextId |= num;
        try {
            // The pause makes consecutive calls on one thread read different clock values.
            Thread.sleep(10);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        return Math.abs(nextId);
    }

    public static void main(String[] args) {
        for (int i=0; i<10; i++) {
            System.out.println("The next id is:" + Long.toHexString(IdGenerator.generate()));
        }
    }
}
