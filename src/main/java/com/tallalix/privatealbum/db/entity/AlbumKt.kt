/*
 * Album type values stored in Album.type; the JvmName gives Java callers an AlbumKt class.
 */
@file:JvmName("AlbumKt")

package com.tallalix.privatealbum.db.entity

const val ALBUM_TYPE_IMAGE = 0  //album内的内容为image

const val ALBUM_TYPE_VIDEO = 1 //album内的内容为video
