/* Stand-in for the union SDK's image loader: OooO00o(url) reads the image at a URL, null when it can't. */
package com.vivo.unionsdk.q;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class f {
    public Bitmap OooO00o(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
