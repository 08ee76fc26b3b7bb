/*
 * Builds a Retrofit client whose base URL comes from the api.url system property, falling back to
 * a built-in default. Gson converts the JSON replies into the model objects named in ApiCalls.
 */
package telrevio.girlsnumber.Activity.Api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Instance {
    private static Retrofit retrofit;
    public static final String localDB = "telrevio.Api";

    /**
     * A fresh client is built on every call. The endpoint paths in ApiCalls are relative and
     * resolve against this base URL, which must end in a slash, as the default does.
     */
    public static Retrofit getRetrofit(){
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "http://api.example/Api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }
}
