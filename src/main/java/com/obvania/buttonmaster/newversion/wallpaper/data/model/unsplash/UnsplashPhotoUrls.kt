/*
 * Gson model for a photo's urls object, keeping only the small and thumb strings.
 */
package com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash

import com.google.gson.annotations.SerializedName

data class UnsplashPhotoUrls(

    @SerializedName("small")
    val small: String,

    @SerializedName("thumb")
    val thumb: String
)
