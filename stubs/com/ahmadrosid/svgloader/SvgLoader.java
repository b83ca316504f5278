// Stand-in for SvgLoader (not served): fetches an SVG with OkHttp off the main thread, renders it with AndroidSVG into an ImageView.
package com.ahmadrosid.svgloader;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SvgLoader {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private Activity activity;

    public static SvgLoader pluck() {
        return new SvgLoader();
    }

    public SvgLoader with(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** On failure the view is left as it is. */
    public void load(String url, final ImageView target) {
        final Activity activity = this.activity;
        // Each call downloads the file again, with no cache and no placeholder or error image,
        // unlike the library, which loads through Glide and takes images from setPlaceHolder.
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("SvgLoader", "download failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    SVG svg = SVG.getFromInputStream(response.body().byteStream());
                    final PictureDrawable drawable = new PictureDrawable(svg.renderToPicture());
                    activity.runOnUiThread(() -> {
                        // PictureDrawable is not drawn on a hardware layer
                        target.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        target.setImageDrawable(drawable);
                    });
                } catch (Exception e) {
                    Log.w("SvgLoader", "could not show " + url, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
