/*
 * Builds a new Retrofit client on every call, reading the base URL from a string resource through
 * the application context and decoding response bodies with Gson.
 */
package network;

import my.name.facts.Application;
import my.name.facts.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the server named by R.string.base_url.
 */
public final class RetrofitClientProvider {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(Application.getContext().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
