package com.obtezo.security.lite.updateapp

import java.io.Serializable

//need to  update app info
data class UpdateAppInfoBto(
         var name: String? = null,
         var imgUrl: String? = null,
         var pName: String? = null,
         var fileSize: Long = 0L,
         var verCode: Long = 0L,
         var verName: String? = null,
         var verUptDes: String? = null,
         var verUptTime: String? = null  ) : Serializable
