/*
 * Gson model for one photo: its id plus nested urls, links and user objects. The JSON keys urls
 * and user are mapped to renamed properties.
 */
package com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash

import com.google.gson.annotations.SerializedName

data class UnsplashPhotoItem(

    @SerializedName("id")
    val id: String,

    @SerializedName("urls")
    val unsplashPhotoUrls: UnsplashPhotoUrls,

    @SerializedName("links")
    val links: PhotoLinks,

    @SerializedName("user")
    val unsplashUser: UnsplashUser
)
