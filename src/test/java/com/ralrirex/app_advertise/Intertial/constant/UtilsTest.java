package com.ralrirex.app_advertise.Intertial.constant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {

    /** LockScreenActivity loads only these as they are; market links and bare hosts are rewritten. */
    @Test
    public void urlValidatorAcceptsOnlyAbsoluteHttpAndHttpsUrls() {
        assertTrue(Utils.urlValidator("https://example.com/apps/drums"));
        assertTrue(Utils.urlValidator("http://example.com"));
        assertFalse(Utils.urlValidator("market://details?id=com.example.drums"));
        assertFalse(Utils.urlValidator("example.com/apps"));
    }
}
