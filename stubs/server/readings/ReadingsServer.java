// Stand-in for the public readings server, which these machines cannot reach. It serves the four
// documents the app reads, each built on request from a readings file (see the README), and takes
// the request's path whatever host it names: runs and tests reach it as the JVM's HTTP proxy.
package readings;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReadingsServer {

    private static final String BASE = "/data/public_v2/CAQM/";
    private static final Pattern HOUR_PATH =
            Pattern.compile(Pattern.quote(BASE) + "(hours24|stationvalue)/(\\d{4}/\\d{2}/\\d{2}/\\d{2})00\\.json");
    private static final DateTimeFormatter PATH_HOUR = DateTimeFormatter.ofPattern("yyyy/MM/dd/HH");
    private static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("HH:00");

    /** A line of the readings file: readings[0] is the current hour's, readings[k] k hours before. */
    static class Station {
        String state;
        String location;
        String longitude;
        String latitude;
        String[] readings;

        String readingAt(LocalDateTime hour, LocalDateTime now) {
            long k = Duration.between(hour, now).toHours();
            return k >= 0 && k < readings.length ? readings[(int) k] : "N/A";
        }
    }

    private final HttpServer server;
    private final Path data;

    private ReadingsServer(Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ReadingsServer start(Path data) throws IOException {
        return new ReadingsServer(data);
    }

    /** Points the JVM's HTTP requests (OkHttp's among them) at this server. */
    public void setAsHttpProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        Matcher hourPath = HOUR_PATH.matcher(path);
        JSONObject body = new JSONObject();
        try {
            if (path.equals(BASE + "last24hours.json")) {
                body.put("24hour_api", table(read(), now, now));
            } else if (path.equals(BASE + "caqmstation.json")) {
                JSONArray info = new JSONArray();
                for (Station s : read()) {
                    info.put(s.location).put(s.state).put(s.longitude).put(s.latitude);
                }
                body.put("station_info_apims", info);
            } else if (hourPath.matches()) {
                LocalDateTime hour = LocalDateTime.parse(hourPath.group(2), PATH_HOUR);
                if (hourPath.group(1).equals("hours24")) {
                    body.put("24hour_api_apims", table(read(), hour, now));
                } else {
                    JSONArray values = new JSONArray();
                    for (Station s : read()) {
                        values.put(s.readingAt(hour, now));
                    }
                    body.put("api_apims", values);
                }
            } else {
                send(exchange, 404, "{\"error\": \"not found\"}");
                return;
            }
        } catch (Exception e) {
            send(exchange, 500, "{\"error\": " + JSONObject.quote(String.valueOf(e)) + "}");
            return;
        }
        send(exchange, 200, body.toString());
    }

    /** The header and one row a station for the 24 hours that end at {@code end}, oldest first. */
    private static JSONArray table(List<Station> stations, LocalDateTime end, LocalDateTime now) {
        JSONArray header = new JSONArray().put("State").put("Location");
        for (int h = 23; h >= 0; h--) {
            header.put(LABEL.format(end.minusHours(h)));
        }
        JSONArray table = new JSONArray().put(header);
        for (Station s : stations) {
            JSONArray row = new JSONArray().put(s.state).put(s.location);
            for (int h = 23; h >= 0; h--) {
                row.put(s.readingAt(end.minusHours(h), now));
            }
            table.put(row);
        }
        return table;
    }

    /** Reads the file anew for each request, so an edited file shows at the next request. */
    private List<Station> read() throws IOException {
        List<Station> stations = new ArrayList<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|");
            Station s = new Station();
            s.state = f[0].trim();
            s.location = f[1].trim();
            s.longitude = f[2].trim();
            s.latitude = f[3].trim();
            s.readings = f[4].trim().split("\\s+");
            stations.add(s);
        }
        return stations;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
