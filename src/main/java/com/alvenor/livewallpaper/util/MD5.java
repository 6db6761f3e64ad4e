/*
 * Computes MD5 digests as 32-character lowercase hex strings, either for a file read in 8192-byte
 * chunks or for a string's bytes. checkMD5 builds on the file variant and treats its null result
 * as a mismatch.
 */
package com.alvenor.livewallpaper.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    private static final String TAG = "MD5";

    public static String calculateMD5(File aFile) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        InputStream is;
        try {
            is = new FileInputStream(aFile);
        } catch (FileNotFoundException e) {
            return null;
        }
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            BigInteger bigInt = new BigInteger(1, md5sum);
            // BigInteger drops leading zero bits, so a digest whose first byte is 0x0a gives only
            // 31 hex digits; %32s pads with a space, and the replace turns that space into the
            // missing 0.
            return String.format("%32s", bigInt.toString(16)).replace(' ', '0');
        } catch (IOException e) {
            // Read errors become an unchecked exception, unlike the null returned when setup
            // fails.
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Log.e(TAG, "Exception on closing MD5 input stream", e);
            }
        }
    }

    public static boolean checkMD5(String md5, File file) {
        // A null expected digest means no check was asked for, so it passes, while an empty one
        // fails.
        if (md5 == null) {
            return true;
        }
        if (TextUtils.isEmpty(md5) || file == null) {
            return false;
        }

        String calculatedDigest = calculateMD5(file);
        if (calculatedDigest == null) {
            return false;
        }

        // Case-insensitive, so an uppercase expected digest still matches the lowercase output.
        return calculatedDigest.equalsIgnoreCase(md5);
    }

    public static String calculateMD5(String input) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // getBytes() uses the platform default charset, so the digest of non-ASCII input depends
        // on that charset.
        messageDigest.update(input.getBytes());
        byte[] resultByte = messageDigest.digest();
        BigInteger bigInt = new BigInteger(1, resultByte);

        StringBuilder stringBuilder = new StringBuilder(bigInt.toString(16));
        while (stringBuilder.length() < 32) {
            stringBuilder.insert(0, "0");
        }

        return stringBuilder.toString();
    }
}
