/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 uppercase hex characters,
 * returning null if hashing throws.
 */
package com.zalvazo.wenwan.util;

import java.security.MessageDigest;

public class HashUtils {

    public static String hash(String str) {

        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        try {
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently on differently configured systems.
            byte[] bytes = str.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);

            byte[] digest = messageDigest.digest();
            int j = digest.length;
            char buf[] = new char[j * 2];
            int k = 0;

            for (int i = 0; i < j; i++) {
                byte value = digest[i];
                // The byte is sign-extended before the shift, so the mask keeps only the high
                // nibble; for example, byte -1 (0xFF) gives 'F', 'F'.
                buf[k++] = hexDigits[value >>> 4 & 0xf];
                buf[k++] = hexDigits[value & 0xf];
            }
            return new String(buf);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }

}
