// Backend stand-in for the river office's server (its real server can't be had here): serves the river list, file upload/show and report (readily-jobs) routes. Run: java stubs/server/BackendServer.java <port> <dataDir> [riversFile]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final String JSON = "application/json; charset=utf-8";
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final File riversFile;
    private final File dataDir;

    public BackendServer(int port, File riversFile, File dataDir) throws IOException {
        this.riversFile = riversFile;
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java stubs/server/BackendServer.java <port> <dataDir> [riversFile]");
            System.exit(2);
        }
        File rivers = new File(args.length > 2 ? args[2] : "stubs/server/rivers.json");
        new BackendServer(Integer.parseInt(args[0]), rivers, new File(args[1])).start();
        System.out.println("listening on 127.0.0.1:" + args[0] + ", data in " + args[1]);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        int status;
        try {
            if (method.equals("GET") && path.equals("/api/rivers")) {
                status = send(ex, 200, JSON, Files.readAllBytes(riversFile.toPath()));
            } else if (method.equals("POST") && path.equals("/api/files")) {
                status = upload(ex);
            } else if (method.equals("GET") && path.equals("/api/file-show/path")) {
                status = show(ex);
            } else if (method.equals("POST") && path.equals("/api/readily-jobs")) {
                status = report(ex);
            } else {
                status = error(ex, 404, "not found");
            }
        } catch (Exception e) {
            status = error(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
        System.out.println(method + " " + ex.getRequestURI() + " -> " + status);
    }

    private int upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return error(ex, 400, "no multipart boundary");
        }
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary), -1)) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            // Headers are UTF-8 on the wire; the body string is ISO_8859_1, so re-decode them.
            String headers = new String(part.substring(0, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String name = param(headers, "name");
            String fileName = param(headers, "filename");
            if (!"file".equals(name) || fileName == null) {
                continue;
            }
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            File dir = new File(dataDir, "files");
            dir.mkdirs();
            String base = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
            String stored = System.nanoTime() + "-" + base;
            Files.write(new File(dir, stored).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
            String json = "{\"fileName\":\"" + esc(fileName) + "\",\"filePath\":\"" + esc("files/" + stored) + "\"}";
            return send(ex, 200, JSON, json.getBytes(StandardCharsets.UTF_8));
        }
        return error(ex, 400, "no file part");
    }

    private int show(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String path = null;
        for (String kv : query == null ? new String[0] : query.split("&")) {
            if (kv.startsWith("filepath=")) {
                path = URLDecoder.decode(kv.substring(9), StandardCharsets.UTF_8);
            }
        }
        File root = dataDir.getCanonicalFile();
        File f = path == null ? null : new File(root, path).getCanonicalFile();
        if (f == null || !f.isFile() || !f.toPath().startsWith(root.toPath())) {
            return error(ex, 404, "no such file");
        }
        String type = Files.probeContentType(f.toPath());
        return send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(f.toPath()));
    }

    private int report(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!body.startsWith("{")) {
            return error(ex, 400, "expected a JSON object");
        }
        String rest = body.substring(1).trim();
        byte[] answer;
        synchronized (this) {
            File dir = new File(dataDir, "reports");
            dir.mkdirs();
            String[] existing = dir.list();
            int id = (existing == null ? 0 : existing.length) + 1;
            answer = ("{\"id\":" + id + (rest.startsWith("}") ? "" : ",") + rest).getBytes(StandardCharsets.UTF_8);
            Files.write(new File(dir, id + ".json").toPath(), answer);
        }
        return send(ex, 200, JSON, answer);
    }

    private static String param(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?i)[;\\s]" + key + "=\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(headers);
        return m.find() ? m.group(1).replace("%22", "\"") : null;
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static int error(HttpExchange ex, int status, String message) throws IOException {
        return send(ex, status, JSON, ("{\"error\":\"" + esc(message) + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        return status;
    }
}
