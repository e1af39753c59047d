package com.zenvenia.ad.core.data

object YqAdConst {
    /** Set by the app; platforms pick the network types that allow direct download by it. */
    var downloadConfirm = false
}
