/*
 * Keeps one Retrofit instance that is built lazily. The first getClient call creates it against
 * BASE_URL, with Gson conversion and an OkHttp client whose interceptor adds two headers to each
 * request. Later calls return that same object.
 */
package com.dradevo.livecrkttv.admodels;

import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit = null;
  /**
   * Read once when the class loads, from the "backend.url" system property or else the default.
   * Retrofit's baseUrl rejects a URL whose path does not end in a slash.
   */
  public static final String BASE_URL = System.getProperty("backend.url", "http://cricketfeed.example/api/");

    public static Retrofit getClient() {
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(BASE_URL);


            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            // adds the app headers to every request
            httpClient.addInterceptor(chain -> {
                Request original = chain.request();

                Headers.Builder headersBuilder = original.headers().newBuilder();
                // Headers.Builder.add appends rather than replaces, so a request that already
                // carries either header sends both values.
                headersBuilder.add("Authorization", "com.dradevo.livecrkttv");

                headersBuilder.add("content-type", "application/json");
                Request request = original.newBuilder().headers(headersBuilder.build()).build();

                return chain.proceed(request);
            });

            // The connect and read waits are each 100 seconds, so a stalled server holds a call
            // that long before it fails.
            httpClient.connectTimeout(100, TimeUnit.SECONDS);
            httpClient.readTimeout(100, TimeUnit.SECONDS);

            retrofit = builder.client(httpClient.build()).addConverterFactory(GsonConverterFactory.create()).build();


        }
        return retrofit;
    }
}
