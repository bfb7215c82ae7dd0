package com.obvania.buttonmaster.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;
import com.obvania.buttonmaster.item.ButtonItem;

import unnamed.ObjectHolder;

/**
 * Glide module that adds handling for ButtonItem models. It is found through its manifest
 * meta-data (value "GlideModule"), as no annotation processor generates the app module.
 */
public class MyAppGlideModule extends AppGlideModule implements GlideModule {

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // Lets a ButtonItem be loaded as a Drawable through Glide.
        registry.append(ButtonItem.class, Drawable.class, new ObjectHolder(context, 28));
    }
}
