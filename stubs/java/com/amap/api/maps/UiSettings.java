// Stand-in for AMap's com.amap.api.maps.UiSettings.
package com.amap.api.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled;

    /**
     * Only records the flag here; AMap's UiSettings shows or hides the button.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
