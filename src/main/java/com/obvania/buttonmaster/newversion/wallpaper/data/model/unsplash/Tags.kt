/*
 * Gson model for a tag, holding its type and title strings.
 */
package com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash

import com.google.gson.annotations.SerializedName

data class Tags(

    @SerializedName("type")
    val type: String,

    @SerializedName("title")
    val title: String
)
