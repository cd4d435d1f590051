/*
 * Stand-in for the ad server that RefreshTask asks (http://ads.example:7500): a small HTTP server
 * on this machine that answers each post with the ad sources given to it when it starts.
 *   java -cp target/classes adserver.AdServer "HOUSEAD:0;BAIDU:1:<app id>:<secret>"
 */
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class AdServer {
	public static final int PORT = 7500;

	public static HttpServer start(String adSources) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		server.createContext("/ad/getadinit_new.php", exchange -> {
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			System.out.println("AdServer: " + exchange.getRequestMethod() + " " + form + " -> " + adSources);
			byte[] answer = adSources.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args[0]);
		System.out.println("AdServer listening on 127.0.0.1:" + PORT);
	}
}
