// Stand-in for the MoPub banner view (the MoPub SDK is not served by the registries reached here):
// the members the older version's BaseActivity calls. An empty view: it loads and shows no ad.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
