package com.cisco.nm.util;

/**
 * Prime capacities for the small hashed collections (SmallHashMap, SmallHashSet): a prime table
 * size spreads the hash codes over its buckets.
 */
public final class PrimeNumber {

    private PrimeNumber() {
    }

    /** Returns the smallest prime greater than n. */
    public static int greaterThan(int n) {
        int candidate = Math.max(n + 1, 2);
        while (!isPrime(candidate)) {
            candidate++;
        }
        return candidate;
    }

    private static boolean isPrime(int n) {
        if (n < 2) {
            return false;
        }
        for (int d = 2; (long) d * d <= n; d++) {
            if (n % d == 0) {
                return false;
            }
        }
        return true;
    }
}
