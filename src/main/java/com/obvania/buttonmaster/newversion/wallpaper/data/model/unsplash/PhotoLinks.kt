/*
 * Gson model for a photo's links object, holding its html and download_location strings.
 */
package com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash

import com.google.gson.annotations.SerializedName

data class PhotoLinks(

    @SerializedName("html")
    val html: String,

    @SerializedName("download_location")
    val download_location: String
)
