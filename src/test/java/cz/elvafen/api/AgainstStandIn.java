package cz.elvafen.api;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/** Test classes whose client jobs run against one stand-in server each. */
abstract class AgainstStandIn {

    static StandIn standIn;

    @BeforeAll
    static void startStandIn() throws Exception {
        standIn = new StandIn(3600);
    }

    @AfterAll
    static void stopStandIn() {
        standIn.close();
    }
}
