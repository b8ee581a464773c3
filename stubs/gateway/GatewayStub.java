package gateway;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the laser gateway and the um, vd, reb, crp and mh services behind it:
 * a query...Page api code answers the data file's matching rows, any other code echoes what it got.
 */
public class GatewayStub {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        Map<String, List<Map<String, Object>>> tables = MAPPER.readValue(new File(dataFile), new TypeReference<>() {});
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String apiCode = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> params = MAPPER.readValue(exchange.getRequestBody(), new TypeReference<>() {});
            Map<String, Object> answer = new HashMap<>();
            if (apiCode.matches("\\w+\\.\\w+\\.query\\w*Page\\w*")) {
                Map<String, Object> map = MAPPER.readValue(params.get("map"), new TypeReference<>() {});
                String[] parts = apiCode.split("\\.");
                List<Map<String, Object>> rows = tables.getOrDefault(parts[0] + "." + parts[1], List.of()).stream()
                        .filter(row -> map.entrySet().stream().allMatch(e -> !row.containsKey(e.getKey())
                                || Arrays.asList(String.valueOf(e.getValue()).split(",")).contains(String.valueOf(row.get(e.getKey())))))
                        .collect(Collectors.toList());
                answer.put("total", rows.size());
                if (map.get("page") != null && map.get("rows") != null) {
                    int size = Integer.parseInt(map.get("rows").toString());
                    int from = Math.min(rows.size(), (Integer.parseInt(map.get("page").toString()) - 1) * size);
                    rows = rows.subList(from, Math.min(rows.size(), from + size));
                }
                answer.put("list", rows);
            } else {
                System.out.println(apiCode + " " + params);
                answer.put("success", true);
                answer.put("msg", apiCode);
                answer.put("dataObj", params);
            }
            byte[] body = MAPPER.writeValueAsBytes(answer);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
