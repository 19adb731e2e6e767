package com.tallalix.libadsprovider.ads.admob.impl.nativead

/**
 * Look of a TemplateView. The callers only build the default style.
 */
class NativeTemplateStyle private constructor() {
    class Builder {
        fun build(): NativeTemplateStyle = NativeTemplateStyle()
    }
}
