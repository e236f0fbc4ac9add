/*
 * Returns a fresh Glide RequestOptions on each call, set to center-crop or fit-center scaling.
 */
package com.evnorio.redvertising.utils;

import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static RequestOptions centerCrop(){
        return new RequestOptions().centerCrop();
    }

    public static RequestOptions fitCenter(){
        return new RequestOptions().fitCenter();
    }
}
