/*
 * Checks the offline approval helper, which does three things: it verifies a manager's PIN against
 * a one-byte check value, turns a receipt into a newline-joined message, and signs that message
 * with a key derived from the PIN. The material helper builds the employee map that the helper
 * reads. The receipt and payment helpers build loosely typed receipt maps, so the rules for totals
 * and odd amounts can be tested. The signing test recomputes the signature with the JDK's own
 * PBKDF2 and HMAC, which pins down the exact algorithm and parameters.
 */
package cz.elvafen.api;

import cz.elvafen.api.model.MoneyInput;
import cz.elvafen.api.model.ReceiptCreate;
import cz.elvafen.api.model.ReceiptPaymentInput;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OfflineApprovalsTest {

    /**
     * This salt is used both by material and by the JDK recomputation in the signing test; if the
     * two used different bytes, the signatures would not match.
     */
    private static final byte[] SALT = "register-salt-01".getBytes(StandardCharsets.UTF_8);

    /** The key material as the server hands it out, computed here from the PIN. */
    private static Map<String, Object> material(String pin) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SALT, "HmacSHA256"));
        Map<String, Object> approval = new LinkedHashMap<>();
        approval.put("salt", java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(SALT));
        approval.put("iterations", 1000L);
        // The check is only the first byte of the HMAC over the prefixed PIN, masked to the range
        // 0..255 and stored as a Long.
        approval.put("check", (long) (mac.doFinal(("profirest-offline-check|" + pin).getBytes(StandardCharsets.UTF_8))[0] & 0xff));
        Map<String, Object> employee = new LinkedHashMap<>();
        employee.put("id", "emp_1");
        employee.put("offline_approval", approval);
        return employee;
    }

    private static Map<String, Object> receipt(Object... payments) {
        Map<String, Object> receipt = new LinkedHashMap<>();
        receipt.put("id", "rcp_1");
        receipt.put("number", 7L);
        // The expected message shows this null as "null", while the absent issued_at key appears
        // as "undefined".
        receipt.put("approved_by_id", null);
        receipt.put("payments", Arrays.asList(payments));
        return receipt;
    }

    private static Map<String, Object> payment(Object amount) {
        Map<String, Object> money = new LinkedHashMap<>();
        money.put("amount", amount);
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("amount", money);
        return payment;
    }

    @Test
    void approvesWithTheManagersPinOffline() throws Exception {
        Map<String, Object> manager = material("4711");
        assertTrue(OfflineApprovals.verifyPin(manager, "4711"));
        assertFalse(OfflineApprovals.verifyPin(manager, "4712"));

        // The total is 100 + 50.5 = 150.5, so the string amount is counted as a number.
        Map<String, Object> receipt = receipt(payment(100L), payment("50.5"));
        assertEquals("profirest-offline-approval\nrcp_1\n7\nundefined\nnull\n150.5", OfflineApprovals.message(receipt));

        String signature = OfflineApprovals.sign(manager, "4711", receipt);
        // A 32-byte HMAC-SHA256 in unpadded base64url takes ceil(256 / 6) = 43 characters.
        assertEquals(43, signature.length());
        assertTrue(signature.matches("[A-Za-z0-9_-]+"));
        // The same signature from the JDK's own PBKDF2 and HMAC.
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec("4711".toCharArray(), SALT, 1000, 256)).getEncoded();
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        assertEquals(java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString(mac.doFinal(OfflineApprovals.message(receipt).getBytes(StandardCharsets.UTF_8))), signature);

        // Changing one amount from 100 to 101 changes the total in the message, and so the
        // signature.
        assertNotEquals(signature, OfflineApprovals.sign(manager, "4711", receipt(payment(101L))));
    }

    @Test
    void messageOfAReceiptCreate() {
        MoneyInput amount = new MoneyInput();
        amount.amount = 12000L;
        amount.currency = "CZK";
        ReceiptPaymentInput card = new ReceiptPaymentInput();
        card.method = "card";
        card.amount = amount;
        ReceiptCreate receipt = new ReceiptCreate();
        receipt.id = "rcp_2";
        receipt.number = 8L;
        receipt.issuedAt = "2026-12-16T10:00:00Z";
        receipt.approvedById = "emp_1";
        // The same payment appears twice, so the total is 12000 + 12000 = 24000; the currency is
        // not part of the message.
        receipt.payments = List.of(card, card);
        assertEquals("profirest-offline-approval\nrcp_2\n8\n2026-12-16T10:00:00Z\nemp_1\n24000", OfflineApprovals.message(receipt));
    }

    @Test
    void amountsFollowJavaScriptNumberRules() {
        // The expected total 3.5 is 2.5 from the trimmed string plus 1 from true; the hex string,
        // the null amount and the entry that is not a map add nothing.
        Map<String, Object> odd = receipt(payment(" 2.5 "), payment(true), payment("0x10"), payment(null), "not a payment");
        assertTrue(OfflineApprovals.message(odd).endsWith("\n3.5"));
        // Totals are laid out as JavaScript prints them, never in Java's exponent form.
        assertTrue(OfflineApprovals.message(receipt(payment(12345678.5))).endsWith("\n12345678.5"));
        assertTrue(OfflineApprovals.message(receipt(payment("0.0001"))).endsWith("\n0.0001"));
        // A plain string is refused as a receipt, and an employee map without offline_approval is
        // refused when verifying a PIN.
        assertThrows(IllegalArgumentException.class, () -> OfflineApprovals.message("text"));
        assertThrows(IllegalArgumentException.class, () -> OfflineApprovals.verifyPin(new LinkedHashMap<>(), "1"));
    }
}
