/*
 * Chooses the transport implementation at run time by probing for classes by name rather than
 * referencing them, so only the chosen class is ever loaded.
 */
package cz.elvafen.api.http;

/**
 * Factory for the default transport.
 *
 * <p>Java&nbsp;11+ gets the JDK {@code java.net.http.HttpClient}.
 * Everything else &ndash; Android and older JVMs &ndash; gets
 * {@code HttpURLConnection}. Nothing here imports {@code java.net.http},
 * so the class loads on all of those runtimes and the choice is made
 * lazily.</p>
 */
public final class HttpTransports {

    private HttpTransports() {
    }

    public static HttpTransport createDefault() {
        if (isAndroid()) {
            return new UrlConnectionTransport();
        }
        try {
            Class.forName("java.net.http.HttpClient");
            // JdkHttpTransport is loaded by name and built through its no-argument constructor.
            // Any Throwable, linkage errors included, falls back to the HttpURLConnection
            // transport.
            return (HttpTransport) Class.forName("cz.elvafen.api.http.JdkHttpTransport")
                    .getDeclaredConstructor().newInstance();
        } catch (Throwable t) {
            return new UrlConnectionTransport();
        }
    }

    public static boolean isAndroid() {
        try {
            Class.forName("android.os.Build");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
