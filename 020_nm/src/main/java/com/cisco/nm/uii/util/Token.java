package com.cisco.nm.uii.util;

import java.security.SecureRandom;

import javax.servlet.http.HttpServletRequest;

/**
 * Makes the one-time tokens that name a request's stored report data and that tie a please-wait
 * page to its session: letters and digits only, so that they can stand in a file name.
 */
public class Token {

    private static final SecureRandom random = new SecureRandom();

    public static String createToken(HttpServletRequest request) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuffer sb = new StringBuffer(32);
        for (int i = 0; i < bytes.length; i++)
            sb.append(Character.forDigit((bytes[i] >> 4) & 0xf, 16)).append(Character.forDigit(bytes[i] & 0xf, 16));
        return sb.toString();
    }
}
