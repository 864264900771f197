package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the map SDK's geocoding client. It hands the lookup on to Android's Geocoder on a
 * background thread and reports on the main thread: result code 0 with the address when one is
 * found, 1 with no result otherwise. An app shares one Geocoder, which a run may set up.
 */
public class GeocodeSearch {
    public static final int FOUND = 0;
    public static final int NOT_FOUND = 1;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }

    private static final Map<Context, Geocoder> GEOCODERS = new WeakHashMap<>();
    private final Context context;
    private OnGeocodeSearchListener listener;

    /** The app's Geocoder. */
    public static synchronized Geocoder geocoder(Context context) {
        Context app = context.getApplicationContext();
        Geocoder geocoder = GEOCODERS.get(app);
        if (geocoder == null) {
            geocoder = new Geocoder(app);
            GEOCODERS.put(app, geocoder);
        }
        return geocoder;
    }

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                RegeocodeResult result = null;
                try {
                    List<Address> found = geocoder(context).getFromLocation(
                            query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        result = new RegeocodeResult(new RegeocodeAddress(found.get(0)));
                    }
                } catch (Exception e) {
                    result = null;
                }
                final RegeocodeResult answer = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRegeocodeSearched(answer, answer != null ? FOUND : NOT_FOUND);
                        }
                    }
                });
            }
        }).start();
    }
}
