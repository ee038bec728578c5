/*
 * Serves files over HTTP on the loopback address. Each request's path is cut to its last name:
 * overview.json gets a generated list, another name starting with imprint. that is a file in the
 * folder gets its bytes, and anything else gets 404 with no body.
 */
package stub;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * STAND-IN for the imprint service: a small HTTP server on 127.0.0.1 that serves the imprint JSON
 * files of its folder (imprint.CC_ll.json) and, at /overview.json, the overview that lists them.
 *
 * java stubs/imprint/stub/ImprintStub.java [--port 50180] [--dir stubs/imprint]
 */
public class ImprintStub {
    private final int port;
    private final File dir;
    private HttpServer server;

    public ImprintStub(int port, File dir) {
        this.port = port;
        this.dir = dir;
    }

    public static void main(String[] args) throws Exception {
        int port = 50180;
        String dir = "stubs/imprint";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--dir")) dir = args[i + 1];
        }
        new ImprintStub(port, new File(dir)).start();
        System.out.println("Imprint stand-in on http://127.0.0.1:" + port + "/overview.json");
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String name = new File(exchange.getRequestURI().getPath()).getName();
            File file = new File(dir, name);
            byte[] body = null;
            if (name.equals("overview.json")) {
                body = overview().getBytes(StandardCharsets.UTF_8);
            } else if (name.startsWith("imprint.") && file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
            System.out.println("imprint <- GET " + exchange.getRequestURI() + (body == null ? " 404" : " 200"));
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** One entry for each imprint file: key "CC_ll", value its URL. */
    private String overview() {
        String[] names = dir.list((d, n) -> n.matches("imprint\\.[A-Z]{2}_[a-z]{2}\\.json"));
        Arrays.sort(names);
        StringBuilder sb = new StringBuilder("{\"entries\":[");
        for (int i = 0; i < names.length; i++) {
            String key = names[i].substring(8, 13);
            sb.append(i > 0 ? "," : "").append("{\"key\":\"").append(key).append("\",\"value\":\"http://127.0.0.1:")
                    .append(port).append('/').append(names[i]).append("\"}");
        }
        return sb.append("]}").toString();
    }
}
