/*
 * Signs a parameter map by hashing a canonical string built from it.
 */
package com.pellatec.smallcredit.utils.net;

import com.pellatec.smallcredit.util.MD5Util;

import java.util.Map;
import java.util.TreeMap;

/**
 * The signature of a request's parameters: the MD5 of "key=value" pairs sorted by key and joined
 * with '&', leaving out null values.
 */
public class Signature {

    public static String getSignature(Map<String, String> parameters) {
        StringBuilder text = new StringBuilder();
        // The TreeMap copy sorts keys in String order without changing the caller's map. For
        // example, {userid=5, content=hi} becomes content=hi&userid=5 before hashing.
        for (Map.Entry<String, String> parameter : new TreeMap<String, String>(parameters).entrySet()) {
            if (parameter.getValue() != null) {
                // The separator goes before every pair except the first, so a skipped null value
                // never leaves a stray '&'.
                text.append(text.length() == 0 ? "" : "&").append(parameter.getKey()).append('=').append(parameter.getValue());
            }
        }
        return MD5Util.string2MD5(text.toString());
    }
}
