/*
 * A short example of the client: pairs the device (once; the tokens stay in a file), shows the
 * connection, signs an employee in, creates and lists items, follows the events for a few seconds
 * and signs the employee out.
 *
 * Run after the build, with the stand-in server running:
 *   java -cp target/classes examples/QuickStart.java http://127.0.0.1:8080 register 1234
 */
import cz.elvafen.api.EventWatcher;
import cz.elvafen.api.FileStorage;
import cz.elvafen.api.PairOptions;
import cz.elvafen.api.Pairing;
import cz.elvafen.api.ProfirestApi;
import cz.elvafen.api.WatchOptions;
import cz.elvafen.api.model.Connection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class QuickStart {
    public static void main(String[] args) throws Exception {
        ProfirestApi api = ProfirestApi.builder()
                .baseUrl(args[0])
                .clientId(args[1])
                .storage(new FileStorage("quickstart-tokens.json"))
                .build();

        if (!api.isPaired()) {
            Pairing pairing = api.pair(PairOptions.builder().deviceName("Example register").build());
            System.out.println("Enter the code " + pairing.getUserCode() + " or open " + pairing.getVerificationUriComplete());
            pairing.awaitConnected();
        }

        Connection connection = api.connection(Connection::fromJson);
        System.out.println("Restaurant " + connection.device.restaurantId + ", device " + connection.device.id
                + " (" + connection.device.name + "), scopes " + connection.scopes);

        api.signInStaff(api.getRestaurantId(), Map.of("method", "pin", "secret", args[2]));
        System.out.println("Signed in: " + api.getStaff().getEmployeeName());

        api.post("/orders", Map.of("table", "5", "note", "first"));
        System.out.println("Orders: " + api.all("/orders").size());

        List<Map<String, Object>> arrived = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
        EventWatcher watcher = api.watchEvents(WatchOptions.builder().onEvents(arrived::addAll).build()).start();
        Thread.sleep(1000);
        api.post("/orders", Map.of("table", "7", "note", "second"));
        Thread.sleep(2000);
        watcher.stop();
        watcher.join(5000);
        for (Map<String, Object> event : arrived) {
            System.out.println("Event " + event.get("type") + ": " + event.get("data"));
        }

        api.signOutStaff();
        System.out.println("Signed out.");
    }
}
