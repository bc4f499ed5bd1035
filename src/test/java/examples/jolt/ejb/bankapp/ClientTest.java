/*
 * Runs Client.main with standard output captured and compares its printed lines, split on any line
 * break, with the expected ones.
 */
package examples.jolt.ejb.bankapp;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ClientTest {

    @Test
    public void runsTheCommandsOfTheCommandLine() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Client.main(new String[] {"mallory", "balance", "10002", "withdraw", "10002", "1000",
                "begin", "deposit", "10002", "50", "rollback", "withdraw", "10002", "100"});
        } finally {
            System.setOut(stdout);
        }
        // Assumes account 10002 starts at 300.0: the withdrawal of 1000 is refused, the deposit
        // shows 350.0 inside the transaction, the rollback restores 300.0 and the last withdrawal
        // leaves 200.0.
        assertArrayEquals(new String[] {
            "Teller: mallory",
            "balance 10002: account 10002, balance 300.0",
            "withdraw 10002 1000: ProcessingErrorException: Insufficient funds in account 10002: the balance is 300.0",
            "begin: done",
            "deposit 10002 50: account 10002, balance 350.0",
            "rollback: done",
            "withdraw 10002 100: account 10002, balance 200.0",
        }, printed.toString().split("\\R"));
    }
}
