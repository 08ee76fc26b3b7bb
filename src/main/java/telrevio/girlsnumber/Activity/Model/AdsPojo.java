/*
 * Carries eight string IDs, banner1 to banner3 and int1 to int5, exposed only through getters.
 * Their names equal the JSON keys of the ads_finder answer in SplashTest, whose values end up
 * saved under b1 to b3 and i1 to i5.
 */
package telrevio.girlsnumber.Activity.Model;

public class AdsPojo {

    /**
     * No setters exist, so only the eight-argument constructor or code in this package can set
     * these fields.
     */
    String banner1, banner2, banner3, int1, int2, int3, int4, int5;

    /**
     * Every field stays null with this constructor, so each getter returns null until the fields
     * are assigned.
     */
    public AdsPojo() {

    }

    /**
     * All eight parameters are Strings, so swapping two arguments still compiles and silently
     * mixes up the IDs.
     */
    public AdsPojo(String banner1, String banner2, String banner3, String int1, String int2, String int3, String int4, String int5) {
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.banner3 = banner3;
        this.int1 = int1;
        this.int2 = int2;
        this.int3 = int3;
        this.int4 = int4;
        this.int5 = int5;
    }

    public String getBanner1() {
        return banner1;
    }

    public String getBanner2() {
        return banner2;
    }

    public String getBanner3() {
        return banner3;
    }

    public String getInt1() {
        return int1;
    }

    public String getInt2() {
        return int2;
    }

    public String getInt3() {
        return int3;
    }

    public String getInt4() {
        return int4;
    }

    public String getInt5() {
        return int5;
    }
}
