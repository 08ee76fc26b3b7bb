/*
 * Declares the Retrofit endpoints this app calls. Two of them are form-encoded POSTs to the same
 * group path, one of which adds a category filter, and the third is a POST with no fields that
 * returns ad settings.
 */
package telrevio.girlsnumber.Activity.Api;

import telrevio.girlsnumber.Activity.Model.AdsPojo;
import telrevio.girlsnumber.Activity.Model.GetGroupPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiCalls {

    @FormUrlEncoded
    @POST("get_groupsplus_two")
    Call<GetGroupPojo> get_groups(

            @Field("limit") String limit
    );

    /**
     * Same path as get_groups; the only difference is the extra group_category form field sent
     * with the limit.
     */
    @FormUrlEncoded
    @POST("get_groupsplus_two")
    Call<GetGroupPojo> get_groupsCategory(
            @Field("group_category") String group_category,
            @Field("limit") String limit

    );

    @POST("ads_finder")
    Call<AdsPojo>ads();
}
