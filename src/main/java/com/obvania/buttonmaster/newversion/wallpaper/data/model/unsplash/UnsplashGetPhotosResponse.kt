/*
 * Gson model of a paged photos response: the total count, the page count, and the photo items in
 * this page.
 */
package com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash

import com.google.gson.annotations.SerializedName

data class UnsplashGetPhotosResponse(

    @SerializedName("total")
    val total: Int,

    @SerializedName("total_pages")
    val totalPages: Int,

    @SerializedName("results")
    val results: List<UnsplashPhotoItem>
)
