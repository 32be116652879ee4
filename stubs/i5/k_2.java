package i5;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ads SDK's AdView (the SDK is not served): a plain view of the ad's size that
 * shows a solid placeholder once an ad is loaded.
 */
public final class k_2 extends View {
    public j_2 adSize;
    public String adUnitId;
    public boolean loaded;

    public k_2(Context context) {
        super(context);
    }

    public void setAdSize(j_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : Math.round(adSize.width * density);
        int height = adSize == null ? 0 : Math.round(adSize.height * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
