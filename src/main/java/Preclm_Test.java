import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class Preclm_Test {
	/**
	 * getStatus overwrites these shared fields on every call, so after the loop they hold only the
	 * last URL's values.
	 */
	static URL siteURL = null;
	static HttpURLConnection connection = null;
	static int code = 0;
	static String result = null;

	public static void main(String[] args) throws Exception {
		// List of Server URL's
		String[] urls = new String[] {"https://srv01.example/jazz/web",
				"https://srv02.example/jazz/web",
				"https://srv03.example/rdm/web",
				"https://srv04.example/ccm/web",
				"https://srv05.example/jazz/web",
				"https://srv06.example/jazz/web",
				"https://srv06.example/rqm/web",
				"https://srv07.example/jazz/web",
				"https://srv07.example/rm/web",
				
				"https://srv08.example/jazz/web",
				"https://srv09.example/ccm1/web",
				"https://srv09.example/qm1/web",
				"https://srv10.example/ccm/web",
				"https://srv11.example/jazz/web",
				"https://srv11.example/rqm/web",
				"https://srv12.example/jazz/web",
				"https://srv13.example/jazz/web",
				"https://srv14.example/jazz/web/console",
				"https://srv15.example/jazz/web/console",
				"https://srv16.example/jazz/web/console",
				"https://srv17.example/jazz/web/console",
				"https://srv18.example/jazz/web/console",
				"https://srv19.example/jazz/web/console",
				"https://srv20.example/jazz/web/console"};
// Fetching the working directory of the program
		final String source = System.getProperty("user.dir");
		
		//Clearing the notepad before start of execusion
		PrintWriter pw = new PrintWriter(source +"/PreCLM_Result.txt");
		pw.print("");
		pw.close();
		
		//Writing header  into .txt file 
		FileWriter fw = new FileWriter(source +"/PreCLM_Result.txt", true);
		// Append mode adds lines after the clearing above, so the file holds only this run's
		// output.
		BufferedWriter bw = new BufferedWriter(fw);
		bw.write("    Instance Name   \t\t\t \t \t\t   Status");
		bw.newLine();
		bw.write("-----------------------------\t \t \t\t-------------------");
		bw.newLine();

		// Validating server URL status and writing into .txt file
		for (int i = 0, size=urls.length; i < size; i++) {
			String result = getStatus(urls[i]);
			// The tabs keep the status roughly under the header's Status column.
			bw.write(urls[i] + "\t" +"\t" +"\t" + result);
			bw.newLine();
		}
		
//Closing the writer to save the notepad content
		bw.close();
	}

	public static String getStatus(String url) throws IOException {
		try {
			// Trying to connect the provided server URL
			siteURL =new URL(url);
			connection = (HttpURLConnection) siteURL.openConnection();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.connect();
			code = connection.getResponseCode();
			connection.disconnect();

			// Writing execusion results as per the server URL status codes
			if (code == HttpURLConnection.HTTP_OK) {
				result = "ok";
			} else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
				// A 401 still means the server answered, so it is reported as ok just like 200.
				result = "ok";
			} else {
				result = code + " - Error";
			}
		} catch (Exception e) {
			// Any failure, such as a bad URL or no connection, becomes the status text. If the
			// exception has no message, result is null and the file line ends in "null".
			result = e.getMessage();
		}
		return result;
	}
}
