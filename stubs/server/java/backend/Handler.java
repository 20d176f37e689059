// Part of the backend stand-in: a replacement for the app's server, which can't be had here.
package backend;

import com.google.gson.JsonObject;

/** One route: the envelope's data in, the reply's data out (serialized by Gson). */
interface Handler {
    Object handle(JsonObject data) throws ApiError;
}
