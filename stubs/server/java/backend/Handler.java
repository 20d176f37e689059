package backend;

import com.google.gson.JsonObject;

/** One route: the envelope's data in, the reply's data out (serialized by Gson). */
interface Handler {
    Object handle(JsonObject data) throws ApiError;
}
