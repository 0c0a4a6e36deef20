/*
 * Checks SignUtils' signatures against MD5 values the test computes itself.
 */
package com.obsalin.app.net.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUtilsTest {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes. %032x pads with zeros because BigInteger drops
     * leading zero digits.
     */
    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void signsSortedParametersWithTheKeyAndAddsTheToken() throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("pagesize", "10");
        p.put("curpage", "2");
        p.put("classifyid", "3");
        String url = SignUtils.md5sing("http://sys.venue.example/api/table/list/article", p);

        // The expected input has the parameters sorted by name whatever the map's order, joined as
        // k=v with &, and &key= plus the key at the end. md5sing also writes the token into the
        // map and into the URL.
        String expected = md5("classifyid=3&curpage=2&pagesize=10&key=SIGN_KEY_PLACEHOLDER");
        assertEquals(expected, p.get("signtoken"));
        assertTrue(url.startsWith("http://sys.venue.example/api/table/list/article?"));
        assertTrue(url.contains("signtoken=" + expected));
        assertTrue(url.contains("classifyid=3") && url.contains("curpage=2") && url.contains("pagesize=10"));
    }

    @Test
    public void openidTokenIsMd5OfTheTwoMd5s() throws Exception {
        // The openid token is the MD5 of the openid's MD5 followed by the key's MD5.
        assertEquals(md5(md5("oid-1") + md5("SIGN_KEY_PLACEHOLDER")), SignUtils.md5Openidsign("oid-1"));
    }
}
