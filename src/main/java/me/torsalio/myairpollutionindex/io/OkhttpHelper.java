package me.torsalio.myairpollutionindex.io;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking HTTP GET for the background tasks.
 */
public class OkhttpHelper {

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Returns {status code as decimal text, body}. A request that gets no answer returns code "0"
     * and the error text as body.
     */
    public static String[] processGetRequest(String url) {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            // Error statuses come back too. The body is read before the response closes.
            return new String[]{String.valueOf(response.code()), response.body().string()};
        } catch (IOException e) {
            // A null message becomes the text "null".
            return new String[]{"0", String.valueOf(e.getMessage())};
        }
    }
}
