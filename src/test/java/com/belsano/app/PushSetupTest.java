/*
 * Calls PushSetup's static methods directly to check token errors, that a failed save keeps the
 * earlier cache, and how roles and links map to page URLs.
 */
package com.belsano.app;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PushSetupTest {

    private final Context c = RuntimeEnvironment.getApplication();

    private static String tokenError() {
        String[] why = new String[1];
        // The task runs its listener at once, so why[0] is set on return; a token fails the test.
        PushSetup.getToken(token -> fail(token), e -> why[0] = e);
        return why[0];
    }

    @Test
    public void a_tokenErrors() {
        assertEquals("No FirebaseApp is initialised in this process.", tokenError());
        // A config without senderId is accepted, but the token then fails.
        assertTrue(PushSetup.saveAndInit(c, "{\"apiKey\":\"k\",\"appId\":\"a\",\"projectId\":\"p\"}"));
        assertEquals("No sender id in the Firebase options.", tokenError());
    }

    @Test
    public void b_badConfigCachesNothing() {
        PushSetup.saveAndInit(c, "{\"role\":\"Client\"}");
        assertFalse(PushSetup.saveAndInit(c, "not json"));
        assertTrue(PushSetup.lastError.startsWith("Firebase settings could not be read: "));
        // The unreadable JSON left the earlier "Client" role in place, lower-cased.
        assertEquals("client", PushSetup.roleFolder(c));
    }

    @Test
    public void c_rolesAndLinks() {
        // This returns false, yet the role still sets the folder below.
        assertFalse(PushSetup.saveAndInit(c, "{\"role\":\"Provider\"}"));
        String base = "https://push.example/belsano/";
        // Absolute links are kept; one starting with "/" goes under the role folder.
        assertEquals("http://x/y", PushSetup.pageUrl(c, "http://x/y"));
        assertEquals(base + "provider/orders/7.html", PushSetup.pageUrl(c, "/orders/7.html"));
        // Null or empty picks the role's notifications page.
        assertEquals(base + "provider/notifications.html", PushSetup.pageUrl(c, null));
        assertEquals(base + "provider/notifications.html", PushSetup.pageUrl(c, ""));
        PushSetup.saveAndInit(c, "{\"role\":\"provider\"}");
        // After lowercase "provider" is saved, a link without "/" falls back to splash.
        assertEquals(base + "splash.html", PushSetup.pageUrl(c, "orders/7.html"));
        assertEquals(base + "x", PushSetup.pageUrl(c, base + "x"));
    }
}
