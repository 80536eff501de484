import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;

public class Preclm_TestTest {
	// The single check: 200 and 401 are ok, another code an error, a bad URL its message
	@Test(timeout = 20000)
	public void getStatus() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		// Answers with the code that the path names
		server.createContext("/", x -> {
			x.sendResponseHeaders(Integer.parseInt(x.getRequestURI().getPath().substring(1)), -1);
			x.close();
		});
		server.start();
		String site = "http://localhost:" + server.getAddress().getPort() + "/";
		try {
			assertEquals("ok", Preclm_Test.getStatus(site + 200));
			assertEquals("ok", Preclm_Test.getStatus(site + 401));
			assertEquals("503 - Error", Preclm_Test.getStatus(site + 503));
		} finally {
			server.stop(0);
		}
		// A server that takes the connection but never answers
		try (ServerSocket silent = new ServerSocket(0)) {
			assertEquals("Read timed out", Preclm_Test.getStatus("http://localhost:" + silent.getLocalPort()));
		}
		assertEquals("no protocol: srv01.example", Preclm_Test.getStatus("srv01.example"));
	}

	// The report: rewritten in the working directory, two header lines, then a URL and its status a line
	@Test
	public void report() throws Exception {
		File dir = Files.createTempDirectory("preclm").toFile();
		File report = new File(dir, "PreCLM_Result.txt");
		Files.writeString(report.toPath(), "last run\n");
		String userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", dir.getPath());
		try {
			Preclm_Test.main(new String[0]);
		} finally {
			System.setProperty("user.dir", userDir);
		}
		List<String> lines = Files.readAllLines(report.toPath());
		assertEquals(26, lines.size());
		assertEquals("    Instance Name   \t\t\t \t \t\t   Status", lines.get(0));
		assertEquals("-----------------------------\t \t \t\t-------------------", lines.get(1));
		// The .example hosts resolve nowhere, so each status is the host's name
		for (String line : lines.subList(2, 26)) {
			assertTrue(line, line.matches("https://(srv\\d\\d\\.example)/\\S+\t\t\t\\1"));
		}
	}
}
