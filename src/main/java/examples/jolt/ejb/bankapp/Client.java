/*
 * Parses the command line into deferred teller commands, each with a label, then plays the host:
 * it deploys a TellerBeanHomeImpl, wraps it in the stubs a client would receive, creates one
 * teller session named by the first argument and runs the commands in order, printing one line
 * each. Invalid arguments print the usage and exit with status 1 before anything is deployed.
 */
package examples.jolt.ejb.bankapp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import weblogic.rmi.extensions.RemoteObjectReference;

/**
 *
 * The example: deploys the teller home in the stand-in application server, then, as its client,
 * opens a teller session and runs the teller commands given on the command line.
 *
 */
public class Client {

    static final String USAGE = "usage: Client TELLER_NAME [deposit ACCOUNT AMOUNT | withdraw ACCOUNT AMOUNT"
        + " | balance ACCOUNT | begin | commit | rollback]...";

    /** One teller command; begin, commit and rollback give no result. */
    private interface Command {
        /**
         * Returns the teller's result, or null for the commands that give none, which main prints
         * as done.
         */
        TellerResult run(Teller teller) throws Exception;
    }

    public static void main(String[] args) throws Exception {
        List<String> labels = new ArrayList<>();
        List<Command> commands = new ArrayList<>();
        try {
            if (args.length == 0) {
                throw new IllegalArgumentException("no teller name");
            }
            // Starts at 1 because args[0] is the teller name; each case moves i past its own
            // operands, so the next iteration lands on the next command word.
            for (int i = 1; i < args.length; i++) {
                int start = i;
                switch (args[i]) {
                    case "deposit": {
                        // A missing operand raises ArrayIndexOutOfBoundsException and a bad number
                        // NumberFormatException; both are RuntimeExceptions, so they end in the
                        // usage message below.
                        int account = Integer.parseInt(args[++i]);
                        double amount = Double.parseDouble(args[++i]);
                        // The lambda only captures the parsed values; nothing reaches the teller
                        // until every argument has parsed.
                        commands.add(teller -> teller.deposit(account, amount));
                        break;
                    }
                    case "withdraw": {
                        int account = Integer.parseInt(args[++i]);
                        double amount = Double.parseDouble(args[++i]);
                        commands.add(teller -> teller.withdraw(account, amount));
                        break;
                    }
                    case "balance": {
                        int account = Integer.parseInt(args[++i]);
                        commands.add(teller -> teller.balance(account));
                        break;
                    }
                    case "begin":
                        commands.add(teller -> { teller.begin(); return null; });
                        break;
                    case "commit":
                        commands.add(teller -> { teller.commit(); return null; });
                        break;
                    case "rollback":
                        commands.add(teller -> { teller.rollback(); return null; });
                        break;
                    default:
                        throw new IllegalArgumentException("unknown command " + args[i]);
                }
                // Joins the words this command consumed: for the arguments NAME deposit 10002 50,
                // start is 1 and i ends at 3, giving the label deposit 10002 50.
                labels.add(String.join(" ", Arrays.copyOfRange(args, start, i + 1)));
            }
        } catch (RuntimeException e) {
            System.err.println(USAGE);
            System.exit(1);
        }

        // The host's part: deploy the home, and hand the client its stub as the server would.
        TellerBeanHomeImpl deployed = new TellerBeanHomeImpl();
        deployed.deploy("examples.jolt.ejb.bankapp.TellerHome");
        TellerHome home = new TellerBeanHomeImpl_ServiceStub(
            new TellerBeanHomeImpl_WLStub(new RemoteObjectReference(deployed)));

        Teller teller = home.create(args[0]);
        System.out.println("Teller: " + teller.getTellerName());
        try {
            for (int c = 0; c < commands.size(); c++) {
                String line;
                try {
                    TellerResult result = commands.get(c).run(teller);
                    line = result == null ? "done"
                        : "account " + result.getAccount() + ", balance " + result.getBalance();
                } catch (ProcessingErrorException | TransactionErrorException e) {
                    line = e.getClass().getSimpleName() + ": " + e.getMessage();
                }
                System.out.println(labels.get(c) + ": " + line);
            }
        } finally {
            teller.remove();
        }
    }
}
