/*
 * Holds the service root URL; a backend.url system property overrides the default.
 */
package com.dradevo.livecrkttv.interfaces;

public interface BaseUrl {

    String BASE_URL = System.getProperty("backend.url", "https://backend.example/api/");
}
