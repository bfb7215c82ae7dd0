/*
 * Gson model holding a single link string under the "html" key.
 */
package com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash

import com.google.gson.annotations.SerializedName

data class UserLinks(
    @SerializedName("html") val html: String // Link URL
)
