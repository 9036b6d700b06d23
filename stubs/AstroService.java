/*
 * Stand-in for the astro web service that CGlobal.getAstro calls; the real one can't be reached
 * here. Serves GET /tellAstro?ID=n on 127.0.0.1, answering one line
 * <data1>...</data1><data2>...</data2> with sign n's two texts from stubs/astro-texts.txt
 * (id|text1|text2 a line), and an empty reply for an id it doesn't know.
 * Run from the project folder: java stubs/AstroService.java PORT (0 takes a free port).
 * Point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 */
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Hashtable;

public class AstroService {
	public static void main(String[] args) throws Exception {
		Hashtable<String, String> replies = new Hashtable<String, String>();
		for (String line : Files.readAllLines(Paths.get("stubs", "astro-texts.txt"), StandardCharsets.UTF_8)) {
			String[] parts = line.split("\\|");
			if (parts.length == 3)
				replies.put(parts[0], "<data1>" + parts[1] + "</data1><data2>" + parts[2] + "</data2>\n");
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/tellAstro", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String reply = replies.getOrDefault(query != null && query.startsWith("ID=") ? query.substring(3) : "", "");
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("AstroService listening on 127.0.0.1:" + server.getAddress().getPort());
	}
}
