package com.dradevo.livecrkttv;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;

import standin.backend.BackendStandIn;

/**
 * Starts the backend stand-in (stubs/backend) once per test JVM on a free port of 127.0.0.1 and points the app at it
 * through the {@code backend.url} system property. Call {@link #start()} before the app makes its first call.
 */
public final class LocalBackend {
    /** Where the running stand-in is recorded; a system property, so every Robolectric sandbox finds the same one. */
    private static final String RUNNING = "backend.stand-in.url";

    private LocalBackend() {
    }

    /** Returns the stand-in's base URL, http://127.0.0.1:PORT/api/, after setting backend.url to it. */
    public static synchronized String start() {
        String url = System.getProperty(RUNNING);
        if (url == null) {
            try {
                url = BackendStandIn.start(0, Paths.get(System.getProperty("basedir", "."), "stubs", "backend", "data")).baseUrl();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(RUNNING, url);
        }
        System.setProperty("backend.url", url);
        return url;
    }
}
