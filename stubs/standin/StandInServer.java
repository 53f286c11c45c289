// Stand-in for the game's own server and for the country lookup service, which
// cannot be had here. The app reaches it through the JVM's standard HTTP proxy
// setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so every request
// arrives in proxy form with the absolute URL in the request line.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class StandInServer {

    private final int requestedPort;
    private final String initAnswer;
    private final String countryCode;
    private volatile ServerSocket serverSocket;

    public StandInServer(int port, String initAnswer, String countryCode) {
        this.requestedPort = port;
        this.initAnswer = initAnswer;
        this.countryCode = countryCode;
    }

    /** Binds to the loopback address and starts the (daemon) accept thread. */
    public StandInServer start() {
        try {
            serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind stand-in server on port " + requestedPort, e);
        }
        Thread acceptor = new Thread(this::acceptLoop, "stand-in-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public int getPort() {
        ServerSocket s = serverSocket;
        return s == null ? requestedPort : s.getLocalPort();
    }

    public void close() {
        ServerSocket s = serverSocket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }

    private void acceptLoop() {
        ServerSocket s = serverSocket;
        while (!s.isClosed()) {
            try {
                Socket client = s.accept();
                Thread t = new Thread(() -> handle(client), "stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (SocketException e) {
                if (s.isClosed()) {
                    return;
                }
            } catch (IOException e) {
                System.out.println("stand-in: accept failed: " + e);
            }
        }
    }

    private void handle(Socket client) {
        try (Socket c = client) {
            c.setSoTimeout(15000);
            InputStream in = c.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            int contentLength = 0;
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                    try {
                        contentLength = Integer.parseInt(line.substring(colon + 1).trim());
                    } catch (NumberFormatException ignored) {
                        contentLength = 0;
                    }
                }
            }
            for (int i = 0; i < contentLength; i++) {
                if (in.read() < 0) {
                    break;
                }
            }

            String[] parts = requestLine.split(" ");
            String method = parts[0];
            String url = parts.length > 1 ? parts[1] : "";
            String host = hostPart(url).toLowerCase(Locale.ROOT);

            String body;
            String contentType;
            if (host.startsWith("www.google.com")) {
                body = initAnswer;
                contentType = "text/plain";
            } else if (host.startsWith("ip-api.com")) {
                // Every ip-api.com request gets a success answer with only status and the fixed
                // countryCode given at construction, whereas the real service looks up the
                // caller's address and returns more fields, such as country and city.
                body = "{\"status\":\"success\",\"countryCode\":\"" + countryCode + "\"}";
                contentType = "application/json";
            } else {
                body = "OK";
                contentType = "text/plain";
            }

            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            String head = "HTTP/1.1 200 OK\r\n"
                    + "Content-Type: " + contentType + "\r\n"
                    + "Content-Length: " + bytes.length + "\r\n"
                    + "Connection: close\r\n"
                    + "\r\n";
            OutputStream out = c.getOutputStream();
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
            System.out.println("stand-in: " + method + " " + url + " -> " + body);
        } catch (IOException e) {
            System.out.println("stand-in: connection failed: " + e);
        }
    }

    /** The text between "http://" and the first '/' (or the end); the whole target if no scheme. */
    private static String hostPart(String url) {
        String rest = url;
        int scheme = rest.indexOf("://");
        if (scheme >= 0) {
            rest = rest.substring(scheme + 3);
        }
        int slash = rest.indexOf('/');
        return slash >= 0 ? rest.substring(0, slash) : rest;
    }

    /** Reads one CRLF- or LF-terminated line as ISO-8859-1; null at end of stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            if (b == '\n') {
                break;
            }
            buf.write(b);
        }
        if (b < 0 && buf.size() == 0) {
            return null;
        }
        String s = buf.toString(StandardCharsets.ISO_8859_1);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String init = args.length > 1 ? args[1] : "1,12";
        String country = args.length > 2 ? args[2] : "DE";
        StandInServer server = new StandInServer(port, init, country).start();
        System.out.println("stand-in server on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}
