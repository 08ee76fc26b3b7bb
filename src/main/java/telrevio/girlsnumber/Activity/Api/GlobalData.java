/*
 * Asks the given Context's ConnectivityManager whether an active network exists and is connected.
 */
package telrevio.girlsnumber.Activity.Api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class GlobalData {
    private Context context;

    public GlobalData(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, so this returns false instead of throwing.
        return info != null && info.isConnected();
    }
}
