// Replacement of the B4A runtime: an HttpUtils2 job. The POST runs off the main thread; then
// JobDone(job) is raised on the target module on the main thread, failures included.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    private BA ba;
    private Object target;
    private byte[] response;

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        this._jobname = name;
        this.target = target;
        return "";
    }

    public String _poststring(final String link, final String text) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(text.getBytes(StandardCharsets.UTF_8));
                }
                if (connection.getResponseCode() / 100 == 2) {
                    try (InputStream in = connection.getInputStream()) {
                        response = in.readAllBytes();
                    }
                    _success = true;
                } else {
                    _errormessage = connection.getResponseCode() + " " + connection.getResponseMessage();
                }
            } catch (IOException e) {
                _errormessage = e.toString();
            }
            Common.CallSubDelayed2(ba, target, "JobDone", httpjob.this);
        }).start();
        return "";
    }

    public String _getstring() {
        return new String(response, StandardCharsets.UTF_8);
    }

    public String _release() {
        response = null;
        return "";
    }
}
