// Stand-in for the maker's apps server, on loopback: a POST with the form field packagename is
// answered with the apps that apps.json beside this file lists; a GET is answered with the file of
// that name here (the apps' icons, the policy page).
package appsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class AppsServer {

    public static final int PORT = 8765;
    private static final File DIR = new File("stubs/appsserver");
    private static HttpServer server;

    /** Starts the server once; later calls find it running. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", exchange -> {
            File file;
            if (exchange.getRequestMethod().equals("POST")) {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                boolean named = false;
                for (String field : form.split("&")) {
                    named |= URLDecoder.decode(field, StandardCharsets.UTF_8).matches("packagename=.+");
                }
                file = named ? new File(DIR, "apps.json") : null;
            } else {
                String path = exchange.getRequestURI().getPath();
                file = new File(DIR, path.substring(path.lastIndexOf('/') + 1));
            }
            if (file == null || !file.isFile()) {
                exchange.sendResponseHeaders(file == null ? 400 : 404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }
}
