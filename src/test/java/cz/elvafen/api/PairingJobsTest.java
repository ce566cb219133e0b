/*
 * Exercises the client's pairing and token life cycle against the StandIn server. It covers
 * device-code pairing with polling and cancellation, an expired code, and browser sign-in with
 * PKCE plus its state and issuer checks. It also covers reading the connection, refresh and
 * rotation of tokens, losing and ending a pairing, and employee staff sessions. Several tests
 * build the client with a clock shifted through an AtomicLong, so that expiry and refresh margins
 * are reached without waiting. StandIn.status plays the operator, confirming a code by opening its
 * verification URI.
 */
package cz.elvafen.api;

import cz.elvafen.api.model.Connection;
import org.junit.jupiter.api.Test;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Pairing, tokens and the employee sign-in, against the stand-in server. */
class PairingJobsTest extends AgainstStandIn {

    @Test
    void pairsThroughTheDeviceCode() throws Exception {
        ProfirestApi api = standIn.client().build();
        Pairing pairing = api.pair(PairOptions.builder().deviceName("Bar 1").appVersion("2.0").build());
        assertTrue(pairing.getVerificationUriComplete().startsWith(standIn.url + "/activate?user_code="));
        // The operator has not opened the page yet, so a single poll reports that the device is
        // not connected.
        assertFalse(pairing.poll());
        // The operator confirms on another thread while awaitConnected blocks on this one, polling
        // at the one-second interval that StandIn sets.
        Thread operator = new Thread(() -> StandIn.status(pairing.getVerificationUriComplete()));
        operator.start();

        Map<String, Object> connection = pairing.awaitConnected();
        assertTrue(pairing.isConnected());
        assertEquals("Bar 1", ((Map<?, ?>) connection.get("device")).get("name"));
        assertEquals("2.0", ((Map<?, ?>) connection.get("device")).get("app_version"));
        assertTrue(api.isPaired());

        // Null options start a second code that is never confirmed, so its wait can only end
        // through cancel.
        Pairing waiting = api.pair(null);
        AtomicReference<Throwable> ended = new AtomicReference<>();
        Thread waiter = new Thread(() -> {
            try {
                waiting.awaitConnected();
            } catch (Throwable error) {
                ended.set(error);
            }
        });
        waiter.start();
        // The pause lets the waiter enter awaitConnected before cancel is called, so the
        // cancellation reaches a wait that is already blocked.
        Thread.sleep(200);
        waiting.cancel();
        waiter.join(5000);
        // The join has a timeout, so a waiter that never ends fails the assertion instead of
        // hanging the test.
        assertInstanceOf(CancellationException.class, ended.get());
    }

    @Test
    void anExpiredCodeIsRefused() {
        AtomicLong shift = new AtomicLong();
        ProfirestApi api = standIn.client().clock(() -> System.currentTimeMillis() + shift.get()).build();
        Pairing pairing = api.pair(null);
        StandIn.status(pairing.getVerificationUriComplete());
        // With the client's clock 601 s ahead, poll raises expired_token even though the operator
        // confirmed the code, and nothing is paired.
        shift.set(601_000);
        OAuthException expired = assertThrows(OAuthException.class, pairing::poll);
        assertEquals("expired_token", expired.getError());
        assertFalse(api.isPaired());
    }

    @Test
    void signsInThroughTheBrowserWithPkce() {
        ProfirestApi api = standIn.client().build();
        // open does not follow redirects, so the Location header still holds the callback with its
        // code, state and iss parameters.
        HttpURLConnection redirect = StandIn.open(api.authorizationUrl("http://127.0.0.1:9/callback", "orders"));
        String callback = redirect.getHeaderField("Location");
        assertTrue(callback.startsWith("http://127.0.0.1:9/callback?code="), callback);

        // A changed state is refused as invalid_request and a changed issuer is refused as well;
        // neither attempt pairs the client.
        OAuthException otherState = assertThrows(OAuthException.class,
                () -> api.completeAuthorization(callback.replaceAll("state=[^&]*", "state=forged")));
        assertEquals("invalid_request", otherState.getError());
        assertThrows(OAuthException.class,
                () -> api.completeAuthorization(callback.replaceAll("iss=[^&]*", "iss=http%3A%2F%2Fattacker")));
        assertFalse(api.isPaired());

        // The untouched callback completes the exchange, and the granted scopes are the ones that
        // were requested.
        Map<String, Object> connection = api.completeAuthorization(callback);
        assertEquals("register", ((Map<?, ?>) connection.get("client")).get("id"));
        assertEquals(List.of("orders"), api.getScopes());
        assertNotNull(api.getDeviceId());
        // The pending sign-in is used up.
        assertThrows(OAuthException.class, () -> api.completeAuthorization(callback));
    }

    @Test
    void readsTheConnectionAndItsState() {
        ProfirestApi api = standIn.paired();
        // connection takes a mapper; Connection::fromJson turns the JSON map into the typed model.
        Connection connection = api.connection(Connection::fromJson);
        assertEquals("Pokladna", connection.client.name);
        assertEquals(List.of("rst_1"), connection.restaurantIds);
        assertEquals("acc_1", connection.accountId);
        // After the read, the client's own getters agree with the connection on the restaurant,
        // the device and the scopes.
        assertTrue(api.isPaired());
        assertEquals("rst_1", api.getRestaurantId());
        assertEquals(connection.device.id, api.getDeviceId());
        assertEquals(List.of("orders", "events", "staff"), api.getScopes());
    }

    @Test
    void refreshesRotatesAndLosesTokens() throws Exception {
        AtomicLong shift = new AtomicLong();
        List<ProfirestException> unpaired = Collections.synchronizedList(new ArrayList<>());
        ProfirestApi api = standIn.client().clock(() -> System.currentTimeMillis() + shift.get())
                .onUnpaired(unpaired::add).build();
        StandIn.pair(api);
        Map<String, Object> first = api.state();

        // A token outside the refresh margin is used as it is.
        api.connection();
        assertEquals(first.get("access_token"), api.state().get("access_token"));

        // Inside the margin it is refreshed before the call, and the refresh token rotates.
        shift.set((3600 - 30) * 1000L);
        // The clock now runs 3570 s ahead, which the test expects to fall inside the refresh
        // margin, so this call refreshes before it is sent.
        api.connection();
        Map<String, Object> second = api.state();
        assertNotEquals(first.get("access_token"), second.get("access_token"));
        assertNotEquals(first.get("refresh_token"), second.get("refresh_token"));
        // The server now refuses the first refresh token, which shows that the refresh rotated it.
        assertEquals("invalid_grant", standIn.refresh(first.get("refresh_token")).get("error"));

        // A refused access token is refreshed once and the call repeated.
        api.saveState(Map.of("access_token", "refused"));
        // The restaurant id can still be read after saveState, so saveState replaced only the
        // access token; the refused token then costs one refresh and one repeat of the call.
        assertEquals("rst_1", api.getRestaurantId());
        assertNotNull(api.connection());
        assertNotEquals("refused", api.state().get("access_token"));

        // A fixed access token skips the storage and the refresh.
        String access = (String) api.state().get("access_token");
        // A builder given a fixed access token sends it as it is; when that token is refused, the
        // caller sees invalid_token instead of a refresh.
        assertNotNull(ProfirestApi.builder().baseUrl(standIn.url).accessToken(access).build().connection());
        ApiException fixed = assertThrows(ApiException.class,
                () -> ProfirestApi.builder().baseUrl(standIn.url).accessToken("refused").build().connection());
        assertEquals("invalid_token", fixed.getCode());

        // Another party uses the refresh token first: the pairing is lost.
        standIn.refresh(api.state().get("refresh_token"));
        // An expires_at of 0 forces a refresh before the next call, and that refresh uses the
        // token the other party has just consumed.
        api.saveState(Map.of("expires_at", 0L));
        ApiException lost = assertThrows(ApiException.class, api::connection);
        // The failed refresh ends the pairing: the call fails with not_paired, onUnpaired fires
        // exactly once, and the restaurant id is kept.
        assertEquals("not_paired", lost.getCode());
        assertFalse(api.isPaired());
        assertEquals(1, unpaired.size());
        assertEquals("rst_1", api.getRestaurantId());
    }

    @Test
    void unpairRevokesOnTheServer() throws Exception {
        ProfirestApi api = standIn.paired();
        Object refresh = api.state().get("refresh_token");
        // unpair revokes the refresh token on the server and clears the stored state under the
        // client's storage key.
        api.unpair();
        assertFalse(api.isPaired());
        assertNull(api.getStorage().get(api.getStorageKey()));
        assertEquals("invalid_grant", standIn.refresh(refresh).get("error"));
        assertEquals("not_paired", assertThrows(ApiException.class, api::connection).getCode());
    }

    @Test
    void signsAnEmployeeInAndOut() {
        AtomicLong shift = new AtomicLong();
        List<ApiException> ended = Collections.synchronizedList(new ArrayList<>());
        ProfirestApi api = standIn.client().clock(() -> System.currentTimeMillis() + shift.get())
                .onStaffExpired(ended::add).build();
        StandIn.pair(api);
        String current = "/restaurants/rst_1/staff-sessions/current";
        // staff(true) demands a staff session, so with nobody signed in the call fails with
        // staff_session_required.
        RequestOptions staffRequired = RequestOptions.builder().staff(true).build();
        assertEquals("staff_session_required", assertThrows(ApiException.class, () -> api.get(current, staffRequired)).getCode());

        // This time is taken before the sign-in, so the expiry checks below can allow 5 s of
        // slack.
        long now = System.currentTimeMillis();
        api.signInStaff("rst_1", Map.of("method", "pin", "secret", "1234"));
        Map<?, ?> session = (Map<?, ?>) api.get(current, staffRequired);
        assertEquals("emp_1", ((Map<?, ?>) session.get("employee")).get("id"));
        StaffInfo staff = api.getStaff();
        assertEquals("Jana Nováková", staff.getEmployeeName());
        assertEquals("rst_1", staff.getRestaurantId());
        // The session has a 300 s idle window and an absolute cap of 8 hours from sign-in.
        assertEquals(now + 300_000, staff.getExpiresAt(), 5000);
        assertEquals(now + 8 * 3600_000, staff.getMaxExpiresAt(), 5000);

        // Idle past the window: the sign-in ends once.
        shift.set(301_000);
        // At 301 s the idle window is over: the first getStaff ends the session and fires
        // onStaffExpired, while the second finds no session and fires nothing.
        assertNull(api.getStaff());
        assertNull(api.getStaff());
        assertEquals(1, ended.size());
        assertEquals("staff_session_expired", ended.get(0).getCode());

        shift.set(0);
        // PIN 5555 belongs to more than one employee, so employee_id picks the one meant.
        Map<String, Object> again = api.signInStaff("rst_1", Map.of("method", "pin", "secret", "5555", "employee_id", "emp_2"));
        api.signOutStaff();
        assertNull(api.getStaff());
        // After signOutStaff the server refuses the token from the sign-in result as expired, and
        // the listener count stays at one.
        ApiException gone = assertThrows(ApiException.class,
                () -> api.get(current, RequestOptions.builder().staffToken((String) again.get("token")).build()));
        assertEquals("staff_session_expired", gone.getCode());
        assertEquals(1, ended.size());
    }

    @Test
    void employeeSignInErrors() {
        ProfirestApi api = standIn.paired();
        assertEquals("staff_credentials_invalid",
                assertThrows(ApiException.class, () -> api.signInStaff("rst_1", Map.of("method", "pin", "secret", "0000"))).getCode());
        // The same PIN without employee_id is ambiguous and is answered with 409 and the code
        // staff_ambiguous.
        ApiException ambiguous = assertThrows(ApiException.class, () -> api.signInStaff("rst_1", Map.of("method", "pin", "secret", "5555")));
        assertEquals(409, ambiguous.getStatus());
        assertEquals("staff_ambiguous", ambiguous.getCode());
        // The failed sign-ins leave no staff session behind.
        assertNull(api.getStaff());
    }
}
