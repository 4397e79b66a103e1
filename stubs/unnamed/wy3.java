package unnamed;

import com.google.gson.Gson;

/** Stand-in for the app's JSON parser: hands on to Gson. */
public class wy3 {

    public <T> T a(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
