// Part of the backend stand-in (stubs/backend): an error reply the app shows (status 500, msg).
package stub.server;

public class Fail extends Exception {

    public Fail(String message) {
        super(message);
    }
}
