package com.obvania.buttonmaster.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.obvania.buttonmaster.item.ButtonItem;

import unnamed.GlideModuleBase;
import unnamed.ObjectHolder;
import unnamed.Registry;

/**
 * Glide module that adds handling for ButtonItem models.
 */
public class MyAppGlideModule extends GlideModuleBase {

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // Lets a ButtonItem be loaded as a Drawable through Glide.
        registry.register(ButtonItem.class, Drawable.class, new ObjectHolder(context, 28));
    }
}
