/*
 * Declares the server's Retrofit calls. Each returns a Call that sends nothing until it is
 * executed or enqueued, and the JSON reply fills the matching model class.
 */
package my.name.facts.retrofit;

import java.util.Map;

import my.name.facts.model.adsdialoguemodel;
import my.name.facts.model.adsidmodel;
import my.name.facts.model.factsmodel;
import my.name.facts.model.myadsmodel;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The server's calls. Each takes its path (decoded from AppConfig) as the URL.
 */
public interface ApiInterface {

    @GET
    Call<adsidmodel> getAdIds(@Url String url);

    @GET
    Call<adsdialoguemodel> getPromoDialog(@Url String url);

    @GET
    Call<myadsmodel> getAdCard(@Url String url);

    // name, gender and "langauge" are sent as form fields.
    @FormUrlEncoded
    @POST
    Call<factsmodel> getFacts(@Url String url, @FieldMap Map<String, String> params);
}
