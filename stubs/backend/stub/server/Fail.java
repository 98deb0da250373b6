// Part of the backend stand-in (stubs/backend): an error reply the app shows (status 500, msg;
// NOT_LOGIN when the request has no valid login token).
package stub.server;

public class Fail extends Exception {

    public static final int NOT_LOGIN = 401;

    final int status;

    public Fail(String message) {
        this(500, message);
    }

    public Fail(int status, String message) {
        super(message);
        this.status = status;
    }
}
