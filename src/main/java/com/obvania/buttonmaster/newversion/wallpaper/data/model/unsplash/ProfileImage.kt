/*
 * Gson model for a profile image object holding three strings, keyed small, medium and large.
 */
package com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash

import com.google.gson.annotations.SerializedName

data class ProfileImage(

    @SerializedName("small")
    val small: String,

    @SerializedName("medium")
    val medium: String,

    @SerializedName("large")
    val large: String
)
