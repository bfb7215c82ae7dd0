/*
 * Gson model for a user object, mapping each JSON key to a same-named non-null property.
 */
package com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash

import com.google.gson.annotations.SerializedName

data class UnsplashUser(
    @SerializedName("id") val id: String,
    @SerializedName("username") val username: String,
    @SerializedName("name") val name: String,
    @SerializedName("portfolio_url") val portfolio_url: String,
    @SerializedName("links") val links: UserLinks
)
