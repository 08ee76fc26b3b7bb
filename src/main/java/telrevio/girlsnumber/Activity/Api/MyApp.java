/*
 * An Application subclass that only runs the default startup.
 */
package telrevio.girlsnumber.Activity.Api;

import android.app.Application;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
