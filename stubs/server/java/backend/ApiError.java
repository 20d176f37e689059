// Part of the backend stand-in: a replacement for the app's server, which can't be had here.
package backend;

/** A refused request: the reply carries this code and message and null data. */
public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
