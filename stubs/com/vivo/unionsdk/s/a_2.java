/* Stand-in for the union SDK's shortcut entry: id, label, icon URL, link and order; sorts by order. */
package com.vivo.unionsdk.s;

import android.graphics.Bitmap;

public class a_2 implements Comparable<a_2> {
    public final String id;
    public final String label;
    public final String iconUrl;
    public final String link;
    public final int order;
    public Bitmap icon;

    public a_2(String id, String label, String iconUrl, String link, int order) {
        this.id = id;
        this.label = label;
        this.iconUrl = iconUrl;
        this.link = link;
        this.order = order;
    }

    public String OooOO0() {
        return iconUrl;
    }

    public void OooO00o(Bitmap bitmap) {
        icon = bitmap;
    }

    @Override
    public int compareTo(a_2 other) {
        return Integer.compare(order, other.order);
    }
}
